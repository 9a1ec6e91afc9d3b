package app.config.country

import com.torderio.xiaofu.config.enumConfig.CountryEnum
import com.torderio.xiaofu.config.networkConfig.NetworkConfigBean
import com.torderio.xiaofu.config.networkConfig.NetworkConfigRepository
import oauth.ConfigProvider
import oauth.OAuthConfig

/**
 * Country bindings that app.account.ConfigFactory names beside the Java ones (MY, MX, NZ, PE, PH):
 * the country, the client id of each environment (dev, qa, uat, prod) and the third-party keys.
 * Hosts come from NetworkConfigProvider's region branches.
 */
abstract class CountryNetworkConfig(private val country: CountryEnum, private val clientIds: List<String>) :
    NetworkConfigRepository, ConfigProvider {
    override fun getCountry() = country
    override fun devConfig() = bean(clientIds[0])
    override fun qaConfig() = bean(clientIds[1])
    override fun uatConfig() = bean(clientIds[2])
    override fun prodConfig() = bean(clientIds[3])
    override fun getOAuthConfig() = OAuthConfig().apply {
        accessKey = "ACCESS_KEY_PLACEHOLDER_${country.name}"
        appId = "APP_ID_PLACEHOLDER_${country.name}"
        appSecret = "APP_SECRET_PLACEHOLDER_${country.name}"
    }
    override fun getQaOAuthConfig() = getOAuthConfig()
    override fun getStagingOAuthConfig() = getOAuthConfig()
    override fun getProdOAuthConfig() = getOAuthConfig()

    private fun bean(id: String) = NetworkConfigBean().apply { clientId = id }
}

private fun ids(c: CountryEnum) = listOf("dev", "qa", "uat", "prod").map { "CLIENT_ID_PLACEHOLDER_${c.name}_$it" }

class ChinaConfig : CountryNetworkConfig(CountryEnum.CN, ids(CountryEnum.CN))
class AuNetworkConfigs : CountryNetworkConfig(CountryEnum.AU, ids(CountryEnum.AU))
class HongKongConfig : CountryNetworkConfig(CountryEnum.HK, ids(CountryEnum.HK))
class KoreaConfig : CountryNetworkConfig(CountryEnum.KR, ids(CountryEnum.KR))
class SingaporeNetworkConfig : CountryNetworkConfig(CountryEnum.SG, ids(CountryEnum.SG))
class TaiwanNetworkConfig : CountryNetworkConfig(CountryEnum.TW, ids(CountryEnum.TW))
class ArNetworkConfigs : CountryNetworkConfig(CountryEnum.AR, ids(CountryEnum.AR))
class ColombiaConfig : CountryNetworkConfig(CountryEnum.CO, ids(CountryEnum.CO))
class BrazilConfig : CountryNetworkConfig(CountryEnum.BR, ids(CountryEnum.BR))

/** The keys of the countries that have none of their own. */
class DefaultOAuthConfigs : ConfigProvider {
    override fun getOAuthConfig() = OAuthConfig()
    override fun getQaOAuthConfig() = OAuthConfig()
    override fun getStagingOAuthConfig() = OAuthConfig()
    override fun getProdOAuthConfig() = OAuthConfig()
}
