/*
 * Keeps the app's runtime environment in its own preference file as the environment code, and
 * reads it back on every request. applyEnvironment only writes the value and does not touch
 * HttpConfig. The shown path that rebuilds the network config with the saved environment is
 * CountryConfig.applyCountry.
 */
package app.account

import app.config.EnvironmentProvider
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.util.SpUtils

/**
 * The constructor is private, so callers reach everything through the Config companion.
 */
class EnvironmentConfig private constructor() {

    companion object Config : EnvironmentProvider {
        /** 标记环境信息的 sp 文件名 */
        private const val ENV_SP_NAME = "Environment_mk"
        /** 标记环境信息使用的 key */
        private const val ENV_KEY = "environment"

        //region 运行环境相关

        /**
         * 获取当前保存的用户的运行环境
         */
        private fun getSavedEnvironment(): String? {
            // With nothing saved, the DEV code is returned, so a fresh install runs against DEV.
            return SpUtils.getSp(ENV_SP_NAME).getString(ENV_KEY, EnvironmentEnum.DEV.environmentCode())
        }

        /**
         * 保存当前运行的环境
         *
         * @param env
         */
        private fun saveEnvironment(env: EnvironmentEnum) {
            return SpUtils.getSp(ENV_SP_NAME).putString(ENV_KEY, env.environmentCode())
        }

        /**
         * 使用的当前 app 运行时环境
         *
         * @return 当前环境类型
         */
        fun currentEnvironment(): EnvironmentEnum {
            var env: EnvironmentEnum
            // Matches the stored code to one of the four constants. A stored code that matches
            // none of DEV, QA, UAT or PROD also reads as DEV.
            when (getSavedEnvironment()) {
                EnvironmentEnum.DEV.environmentCode() -> env = EnvironmentEnum.DEV
                EnvironmentEnum.QA.environmentCode() -> env = EnvironmentEnum.QA
                EnvironmentEnum.UAT.environmentCode() -> env = EnvironmentEnum.UAT
                EnvironmentEnum.PROD.environmentCode() -> env = EnvironmentEnum.PROD
                else -> env = EnvironmentEnum.DEV
            }
            "EnvironmentConfig -> currentEnv -> ${env.environmentCode()} "

            return env

        }

        /**
         * 获取当前运行时环境的编码
         *
         * @return 当前环境编码
         */
        fun currentEnvironmentCode(): String {
            return currentEnvironment().environmentCode()
        }

        /**
         * 获取当前运行时环境的名字
         *
         * @return 当前环境的名字
         */
        fun currentEnvironmentName(): String {
            return currentEnvironment().environmentName()
        }

        /**
         * 保存当前的运行环境
         *
         * @param env 需要保存的运行环境
         *
         */
        override fun applyEnvironment(env: EnvironmentEnum) {
            val envCode = env.environmentCode()
            "EnvironmentConfig -> applyEnv -> 设置 app 运行环境 : $envCode"
            saveEnvironment(env)
        }

        //endregion

    }
}
