/*
 * Holds the single network configuration for the process. It is built from the saved environment
 * and country when the companion is first used, and is replaced through configure, which
 * CountryConfig.applyCountry calls after saving a new country.
 */
package app.account

import com.torderio.xiaofu.config.enumConfig.CountryEnum
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.config.networkConfig.NetworkConfigBean

class HttpConfig private constructor(){

    companion object {
        /**
         * 当前地区对应的网络配置
         */
        var networkConfig: NetworkConfigBean = ConfigFactory.createNetworkConfig(
            env = EnvironmentConfig.Config.currentEnvironment(),
            countryEnum = CountryConfig.Config.currentCountry()
        )
            /**
             * The private setter leaves configure as the only way to change this value.
             */
            private set

        /**
         * 根据环境和地区参数配置相关信息
         */
        fun configure(env: EnvironmentEnum, country: CountryEnum) {
            networkConfig = ConfigFactory.createNetworkConfig(env, country)
            val config = getNetworkConfigInstance()
            "HttpConfig -> config -> 设置 http 相关 : $config"
        }

        /**
         * 获取当前网络配置
         */
        fun getNetworkConfigInstance(): NetworkConfigBean {
            return networkConfig
        }
   }
}
