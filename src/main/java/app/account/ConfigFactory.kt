/*
 * Maps an environment and a country to network and OAuth configuration objects, and answers region
 * questions by deferring to CountryConfig's current country. Each create call builds a new config
 * object of the country's class and resolves it for the given environment, so nothing is cached
 * here. HttpConfig.configure feeds createNetworkConfig, and every region check reads the current
 * country again when it is called.
 */
package app.account

import app.config.country.ArNetworkConfigs
import app.config.country.AuNetworkConfigs
import app.config.country.BrazilConfig
import app.config.country.ChinaConfig
import app.config.country.ColombiaConfig
import app.config.country.DefaultOAuthConfigs
import app.config.country.HongKongConfig
import app.config.country.KoreaConfig
import app.config.country.MalaysiaNetworkConfig
import app.config.country.MexicoNetworkConfig
import app.config.country.NewZealandNetworkConfig
import app.config.country.PeruNetworkConfig
import app.config.country.PhilippinesNetworkConfig
import app.config.country.SingaporeNetworkConfig
import app.config.country.TaiwanNetworkConfig
import oauth.OAuthConfig
import com.torderio.xiaofu.config.enumConfig.CountryEnum
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.config.networkConfig.NetworkConfigBean

class ConfigFactory {
    companion object Factory {

        //region http 网络请求相关

        /**
         * 根据当前运行时的环境和地区创建相关的网络配置前缀等
         *
         * @param env               环境
         * @param countryEnum       地区
         *
         * @return 网络配置
         */
        fun createNetworkConfig(env: EnvironmentEnum, countryEnum: CountryEnum): NetworkConfigBean {
            val envCode = env.environmentCode()
            val countryCode = countryEnum.countryCode()
            "ConfigFactory -> createNetworkConfig -> env:\t$envCode \tcountry:\t$countryCode"

            // This when is an expression over the enum with no else, so it must stay exhaustive:
            // adding a CountryEnum constant stops the build until a branch is added here.
            return when(countryEnum) {
                CountryEnum.AU -> AuNetworkConfigs().resolveConfig(env)
                CountryEnum.CN -> ChinaConfig().resolveConfig(env)
                CountryEnum.HK -> HongKongConfig().resolveConfig(env)
                CountryEnum.KR -> KoreaConfig().resolveConfig(env)
                CountryEnum.MY -> MalaysiaNetworkConfig().resolveConfig(env)
                CountryEnum.NZ -> NewZealandNetworkConfig().resolveConfig(env)
                CountryEnum.PH -> PhilippinesNetworkConfig().resolveConfig(env)
                CountryEnum.SG -> SingaporeNetworkConfig().resolveConfig(env)
                CountryEnum.TW -> TaiwanNetworkConfig().resolveConfig(env)
                CountryEnum.MX -> MexicoNetworkConfig().resolveConfig(env)
                CountryEnum.AR -> ArNetworkConfigs().resolveConfig(env)
                CountryEnum.PE -> PeruNetworkConfig().resolveConfig(env)
                CountryEnum.CO -> ColombiaConfig().resolveConfig(env)
                CountryEnum.BR -> BrazilConfig().resolveConfig(env)
            }
        }

        //endregion

        /** Whether the privacy terms must be accepted before the SDKs start: in mainland China. */
        fun isPrivacyRequired(): Boolean = CountryConfig.isChina()

        //region 第三方 lib 相关

        /**
         * 根据当前运行时的环境和地区创建相关的三方库配置
         *
         * @param env               环境
         * @param countryEnum       地区
         *
         * @return 三方库配置
         */
        fun createThirdLibConfig(env: EnvironmentEnum, countryEnum: CountryEnum): OAuthConfig {
            val envCode = env.environmentCode()
            val countryCode = countryEnum.countryCode()
            "ConfigFactory -> createThirdLibConfig -> env:\t$envCode \tcountry:\t$countryCode"

            // Unlike createNetworkConfig, this when has an else, so AU, NZ and KR fall to
            // DefaultOAuthConfigs, and so would any constant added later, with no compile error.
            return when (countryEnum) {
                CountryEnum.CN -> ChinaConfig().getOAuthConfigFor(env)
                CountryEnum.HK -> HongKongConfig().getOAuthConfigFor(env)
                CountryEnum.MY -> MalaysiaNetworkConfig().getOAuthConfigFor(env)
                CountryEnum.PH -> PhilippinesNetworkConfig().getOAuthConfigFor(env)
                CountryEnum.SG -> SingaporeNetworkConfig().getOAuthConfigFor(env)
                CountryEnum.TW -> TaiwanNetworkConfig().getOAuthConfigFor(env)
                CountryEnum.MX -> MexicoNetworkConfig().getOAuthConfigFor(env)
                CountryEnum.AR -> ArNetworkConfigs().getOAuthConfigFor(env)
                CountryEnum.PE -> PeruNetworkConfig().getOAuthConfigFor(env)
                CountryEnum.CO -> ColombiaConfig().getOAuthConfigFor(env)
                CountryEnum.BR -> BrazilConfig().getOAuthConfigFor(env)
                else -> DefaultOAuthConfigs().getOAuthConfigFor(env)
            }
        }

        /**
         * 是否为海外地区
         */
        fun isOverseasRegion(): Boolean {
            // True for CN as well as for the eight countries that CountryConfig.isOverseas lists
            // (KR, TW, HK, PH, MY, SG, AU, NZ), so only MX, AR, PE, CO and BR return false.
            return CountryConfig.Config.isOverseas() || CountryConfig.isChina()
        }

        /**
         * 是否为中国地区
         */
        fun isChinaRegion(): Boolean {
            return CountryConfig.isChina()
        }

        /**
         * 判断是否为马来西亚，新加坡，菲律宾
         */
        fun isMySgPhRegion(): Boolean {
            // One lookup, then code comparisons: for example, a saved PH gives a code equal to
            // PH.countryCode() and the result is true, while TW gives false.
            val code = CountryConfig.currentCountryCode()
            return code == CountryEnum.MY.countryCode() || code == CountryEnum.SG.countryCode() || code == CountryEnum.PH.countryCode()
        }

        /**
         * Grade titles wrap over two lines where they are written in English (MY, SG, PH).
         */
        fun isMultiLineTitle(): Boolean = isMySgPhRegion()

        /**
         * 判断是否为马来西亚，新加坡，台湾，香港，菲律宾，墨西哥
         */
        fun isMySgTwHkPhMxRegion(): Boolean {
            // The country is read once, so all six comparisons test the same value, with no
            // repeated detection per operand.
            val code = CountryConfig.currentCountryCode()
            return code == CountryEnum.MY.countryCode() || code == CountryEnum.SG.countryCode() || code == CountryEnum.TW.countryCode() ||
                    code == CountryEnum.HK.countryCode() || code == CountryEnum.PH.countryCode() || code == CountryEnum.MX.countryCode()
        }

        /**
         * 判断是否为中国
         */
        fun isChinaCountry(): Boolean {
            // Gives the same result as isChinaRegion, since both defer to CountryConfig.isChina().
            return CountryConfig.isChina()
        }

        //endregion
    }
}
