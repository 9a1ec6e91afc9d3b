/*
 * An implementation defines only the four getters; the default method routes an environment to one
 * of them through the nested helper.
 */
package oauth;

import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum;

/** OAuth keys of one country, per environment (implemented by app.config.country.*). */
public interface ConfigProvider {
    OAuthConfig getOAuthConfig();

    OAuthConfig getQaOAuthConfig();

    OAuthConfig getStagingOAuthConfig();

    OAuthConfig getProdOAuthConfig();

    default OAuthConfig getOAuthConfigFor(EnvironmentEnum environment) {
        return ConfigProviderDefaults.defaultOAuthFor(this, environment);
    }

    final class ConfigProviderDefaults {
        private ConfigProviderDefaults() {
        }

        public static OAuthConfig defaultOAuthFor(ConfigProvider provider, EnvironmentEnum environment) {
            // QA maps to the QA keys, UAT to the staging keys and PROD to production; any other
            // constant falls back to getOAuthConfig. A null environment throws
            // NullPointerException at the switch.
            switch (environment) {
                case QA:
                    return provider.getQaOAuthConfig();
                case UAT:
                    return provider.getStagingOAuthConfig();
                case PROD:
                    return provider.getProdOAuthConfig();
                default:
                    return provider.getOAuthConfig();
            }
        }
    }
}
