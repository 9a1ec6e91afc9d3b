package com.torderio.xiaofu.config.networkConfig

import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum

interface NetworkConfigRepository : NetworkConfigSource, NetworkConfigProvider {
    /**
     * Looks up the bean for env, then returns whatever configureStandard returns for it.
     */
    fun applyConfigFor(env: EnvironmentEnum): NetworkConfigBean =
        configureStandard(env, configFor(env))
}
