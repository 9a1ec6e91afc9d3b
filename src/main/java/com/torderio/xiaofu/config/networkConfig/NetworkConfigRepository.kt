/*
 * Builds an environment's network config in three steps: configFor picks the bean,
 * configureStandard hands it to applyEnvironment, and BackendHost.redirect takes the result last.
 * BridgeDefaults exposes these steps as static functions that take the repository as an argument.
 */
package com.torderio.xiaofu.config.networkConfig

import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum

interface NetworkConfigRepository : NetworkConfigSource, NetworkConfigProvider {
    /**
     * Order matters here: redirect receives the bean only after applyEnvironment has processed it.
     */
    fun applyConfigFor(env: EnvironmentEnum): NetworkConfigBean =
        BackendHost.redirect(configureStandard(env, configFor(env)))

    fun configureStandard(env: EnvironmentEnum, config: NetworkConfigBean): NetworkConfigBean =
        BridgeDefaults.pushConfigUpdate(this, env, config)

    /**
     * Returns configFor's bean with neither applyEnvironment nor redirect applied, while
     * resolveConfig runs the full chain.
     */
    fun defaultConfigFor(env: EnvironmentEnum): NetworkConfigBean = configFor(env)

    fun resolveConfig(env: EnvironmentEnum): NetworkConfigBean = applyConfigFor(env)

    /** The default bodies, for implementations that override a member and hand back to them. */
    object BridgeDefaults {
        /** The provider's own region bodies, reached without the overrides of r. */
        private fun base(r: NetworkConfigRepository) =
            object : NetworkConfigProvider { override fun getCountry() = r.getCountry() }

        @JvmStatic
        fun pushConfigUpdate(r: NetworkConfigRepository, env: EnvironmentEnum, config: NetworkConfigBean) =
            r.applyEnvironment(env, config)

        // Runs configureChina through the wrapper from base, so an override of configureChina in r
        // is skipped while r's getCountry is still used.
        @JvmStatic
        fun pushConfigReset(r: NetworkConfigRepository, env: EnvironmentEnum, config: NetworkConfigBean) =
            base(r).configureChina(env, config)

        @JvmStatic
        fun pushConfigSave(r: NetworkConfigRepository, env: EnvironmentEnum, config: NetworkConfigBean) =
            base(r).configureOverseas(env, config)

        @JvmStatic
        fun pushConfigCommit(r: NetworkConfigRepository, env: EnvironmentEnum, config: NetworkConfigBean) =
            base(r).configureLatam(env, config)

        @JvmStatic
        fun defaultConfigFor(r: NetworkConfigRepository, env: EnvironmentEnum) = r.configFor(env)

        @JvmStatic
        fun applyConfigFor(r: NetworkConfigRepository, env: EnvironmentEnum) = r.applyConfigFor(env)
    }
}
