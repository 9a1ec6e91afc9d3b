/*
 * Supplies network settings for CountryEnum.NZ through the NetworkConfigRepository and
 * ConfigProvider interfaces. The dev, QA, UAT and production methods each build a new
 * NetworkConfigBean that sets only a client id, and all four set the same value. The configure*,
 * defaultConfigFor, resolveConfig and getOAuthConfigFor methods pass this instance and their
 * arguments to static helpers on the two interfaces and return the helper's result unchanged. The
 * class has no fields, so its methods share no state and need no call order.
 */
package app.config.country;

import androidx.annotation.NonNull;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum;
import com.torderio.xiaofu.config.networkConfig.NetworkConfigBean;
import com.torderio.xiaofu.config.networkConfig.NetworkConfigRepository;
import oauth.ConfigProvider;
import oauth.OAuthConfig;

import kotlin.NotImplementedError;

public final class NewZealandNetworkConfig implements NetworkConfigRepository, ConfigProvider {
    @Override
    @NonNull
    public NetworkConfigBean configureStandard(@NonNull EnvironmentEnum environment, @NonNull NetworkConfigBean config) {
        // Forwards this instance, the environment and the bean to pushConfigUpdate and returns its
        // result.
        return NetworkConfigRepository.BridgeDefaults.pushConfigUpdate(this, environment, config);
    }

    @Override
    @NonNull
    public NetworkConfigBean uatConfig() {
        NetworkConfigBean config = new NetworkConfigBean();
        // A new bean per call; the client id here matches the dev, QA and production beans.
        config.setClientId("CLIENT_ID_PLACEHOLDER_7");
        return config;
    }

    @Override
    @NonNull
    public OAuthConfig getOAuthConfigFor(@NonNull EnvironmentEnum environment) {
        // Leaves the per-environment choice to defaultOAuthFor, handing it this instance and the
        // environment.
        return ConfigProvider.ConfigProviderDefaults.defaultOAuthFor(this, environment);
    }

    @Override
    @NonNull
    public NetworkConfigBean configureLatam(@NonNull EnvironmentEnum environment, @NonNull NetworkConfigBean config) {
        // Calls pushConfigCommit; the other configure* methods differ only in which helper they
        // use.
        return NetworkConfigRepository.BridgeDefaults.pushConfigCommit(this, environment, config);
    }

    @Override
    @NonNull
    public OAuthConfig getOAuthConfig() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    @NonNull
    public NetworkConfigBean devConfig() {
        NetworkConfigBean config = new NetworkConfigBean();
        config.setClientId("CLIENT_ID_PLACEHOLDER_7");
        return config;
    }

    @Override
    @NonNull
    public CountryEnum getCountry() {
        // Fixed country tag for this provider, independent of environment.
        return CountryEnum.NZ;
    }

    @Override
    @NonNull
    public OAuthConfig getStagingOAuthConfig() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    @NonNull
    public OAuthConfig getQaOAuthConfig() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    @NonNull
    public OAuthConfig getProdOAuthConfig() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    @NonNull
    public NetworkConfigBean defaultConfigFor(@NonNull EnvironmentEnum environment) {
        // Calls defaultConfigFor on BridgeDefaults, not applyConfigFor as resolveConfig does, with
        // the same arguments.
        return NetworkConfigRepository.BridgeDefaults.defaultConfigFor(this, environment);
    }

    @Override
    @NonNull
    public NetworkConfigBean prodConfig() {
        NetworkConfigBean config = new NetworkConfigBean();
        config.setClientId("CLIENT_ID_PLACEHOLDER_7");
        return config;
    }

    @Override
    @NonNull
    public NetworkConfigBean configureChina(@NonNull EnvironmentEnum environment, @NonNull NetworkConfigBean config) {
        // Calls pushConfigReset with this instance, the environment and the bean.
        return NetworkConfigRepository.BridgeDefaults.pushConfigReset(this, environment, config);
    }

    @Override
    @NonNull
    public NetworkConfigBean configureOverseas(@NonNull EnvironmentEnum environment, @NonNull NetworkConfigBean config) {
        // Calls pushConfigSave and returns its bean.
        return NetworkConfigRepository.BridgeDefaults.pushConfigSave(this, environment, config);
    }

    @Override
    @NonNull
    public NetworkConfigBean qaConfig() {
        NetworkConfigBean config = new NetworkConfigBean();
        config.setClientId("CLIENT_ID_PLACEHOLDER_7");
        return config;
    }

    @Override
    @NonNull
    public NetworkConfigBean resolveConfig(@NonNull EnvironmentEnum environment) {
        // Resolution is done by applyConfigFor, which receives this instance.
        return NetworkConfigRepository.BridgeDefaults.applyConfigFor(this, environment);
    }
}
