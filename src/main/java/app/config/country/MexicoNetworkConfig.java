/*
 * Supplies network and OAuth settings for CountryEnum.MX through the NetworkConfigRepository and
 * ConfigProvider interfaces. The four per-environment methods each build a new NetworkConfigBean
 * with a client id that differs from the other three. The four OAuth getters all return a new
 * object from buildTokenConfig, so credentials do not vary by environment. The remaining methods
 * delegate to static helpers on the interfaces, passing this instance and their arguments and
 * returning the helpers' result. The class keeps no fields, so calls share no state and may happen
 * in any order.
 */
package app.config.country;

import androidx.annotation.NonNull;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum;
import com.torderio.xiaofu.config.networkConfig.NetworkConfigBean;
import com.torderio.xiaofu.config.networkConfig.NetworkConfigRepository;
import oauth.ConfigProvider;
import oauth.OAuthConfig;

public final class MexicoNetworkConfig implements NetworkConfigRepository, ConfigProvider {
    @Override
    @NonNull
    public NetworkConfigBean configureStandard(@NonNull EnvironmentEnum environment, @NonNull NetworkConfigBean config) {
        // Delegates to pushConfigUpdate with this instance; the incoming bean and environment go
        // through unchanged.
        return NetworkConfigRepository.BridgeDefaults.pushConfigUpdate(this, environment, config);
    }

    @Override
    @NonNull
    public NetworkConfigBean uatConfig() {
        // Each environment method sets its own client id; UAT, dev, QA and production all differ
        // here.
        NetworkConfigBean config = new NetworkConfigBean();
        config.setClientId("CLIENT_ID_PLACEHOLDER_1");
        return config;
    }

    @Override
    @NonNull
    public OAuthConfig getOAuthConfigFor(@NonNull EnvironmentEnum environment) {
        // Passes this instance and the environment to defaultOAuthFor, which decides which OAuth
        // config to return.
        return ConfigProvider.ConfigProviderDefaults.defaultOAuthFor(this, environment);
    }

    @Override
    @NonNull
    public NetworkConfigBean configureLatam(@NonNull EnvironmentEnum environment, @NonNull NetworkConfigBean config) {
        return NetworkConfigRepository.BridgeDefaults.pushConfigCommit(this, environment, config);
    }

    @Override
    @NonNull
    public OAuthConfig getOAuthConfig() {
        // Same values as the staging, QA and production getters, since each of the four calls
        // buildTokenConfig.
        return buildTokenConfig();
    }

    @Override
    @NonNull
    public NetworkConfigBean devConfig() {
        NetworkConfigBean config = new NetworkConfigBean();
        config.setClientId("CLIENT_ID_PLACEHOLDER_2");
        return config;
    }

    @Override
    @NonNull
    public CountryEnum getCountry() {
        // Constant country tag; it does not depend on the environment.
        return CountryEnum.MX;
    }

    @Override
    @NonNull
    public OAuthConfig getStagingOAuthConfig() {
        return buildTokenConfig();
    }

    @Override
    @NonNull
    public OAuthConfig getQaOAuthConfig() {
        return buildTokenConfig();
    }

    @Override
    @NonNull
    public OAuthConfig getProdOAuthConfig() {
        return buildTokenConfig();
    }

    @Override
    @NonNull
    public NetworkConfigBean defaultConfigFor(@NonNull EnvironmentEnum environment) {
        // Unlike resolveConfig, which calls applyConfigFor, this calls the defaultConfigFor helper
        // with the same arguments.
        return NetworkConfigRepository.BridgeDefaults.defaultConfigFor(this, environment);
    }

    @Override
    @NonNull
    public NetworkConfigBean prodConfig() {
        NetworkConfigBean config = new NetworkConfigBean();
        config.setClientId("CLIENT_ID_PLACEHOLDER_3");
        return config;
    }

    @Override
    @NonNull
    public NetworkConfigBean configureChina(@NonNull EnvironmentEnum environment, @NonNull NetworkConfigBean config) {
        // Of the four configure* methods, only this one calls pushConfigReset; otherwise they
        // share the same shape.
        return NetworkConfigRepository.BridgeDefaults.pushConfigReset(this, environment, config);
    }

    @Override
    @NonNull
    public NetworkConfigBean configureOverseas(@NonNull EnvironmentEnum environment, @NonNull NetworkConfigBean config) {
        return NetworkConfigRepository.BridgeDefaults.pushConfigSave(this, environment, config);
    }

    @Override
    @NonNull
    public NetworkConfigBean qaConfig() {
        NetworkConfigBean config = new NetworkConfigBean();
        config.setClientId("CLIENT_ID_PLACEHOLDER_4");
        return config;
    }

    @Override
    @NonNull
    public NetworkConfigBean resolveConfig(@NonNull EnvironmentEnum environment) {
        // Resolution is done entirely by applyConfigFor, which receives this instance and the
        // environment.
        return NetworkConfigRepository.BridgeDefaults.applyConfigFor(this, environment);
    }

    @NonNull
    public final OAuthConfig buildTokenConfig() {
        // A new OAuthConfig with access key, app id and secret is built per call, so callers never
        // share a returned object.
        OAuthConfig oauthConfig = new OAuthConfig();
        oauthConfig.setAccessKey("ACCESS_KEY_PLACEHOLDER_1");
        oauthConfig.setAppId("APP_ID_PLACEHOLDER_1");
        oauthConfig.setAppSecret("APP_SECRET_PLACEHOLDER_1");
        return oauthConfig;
    }
}
