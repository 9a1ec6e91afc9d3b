package app.config

import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum

/** Sets the environment the app runs in (app.account.EnvironmentConfig). */
interface EnvironmentProvider {
    fun applyEnvironment(env: EnvironmentEnum)
}
