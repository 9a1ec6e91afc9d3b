package com.torderio.xiaofu.config.networkConfig

import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum

interface NetworkConfigSource {
    val devConfig: NetworkConfigBean
    val qaConfig: NetworkConfigBean
    val uatConfig: NetworkConfigBean
    val prodConfig: NetworkConfigBean
    /**
     * The when has no else branch, so adding an EnvironmentEnum value stops compilation until it
     * is mapped here.
     */
    fun configFor(env: EnvironmentEnum): NetworkConfigBean =
        when (env) {
            EnvironmentEnum.DEV -> devConfig
            EnvironmentEnum.QA -> qaConfig
            EnvironmentEnum.UAT -> uatConfig
            EnvironmentEnum.PROD -> prodConfig
        }
}
