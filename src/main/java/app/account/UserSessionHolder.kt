package app.account

import com.torderio.xiaofu.config.enumConfig.CountryEnum
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import oauth.OAuthConfig

/**
 * Third-party keys (app id, secret) of the current country and environment, kept beside
 * HttpConfig and configured with it by CountryConfig.applyCountry.
 */
class UserSessionHolder private constructor() {
    companion object {
        private var config: OAuthConfig = ConfigFactory.createThirdLibConfig(
            EnvironmentConfig.Config.currentEnvironment(), CountryConfig.Config.currentCountry()
        )

        fun configure(env: EnvironmentEnum, country: CountryEnum) {
            config = ConfigFactory.createThirdLibConfig(env, country)
        }

        fun getInstance(): OAuthConfig = config
    }
}
