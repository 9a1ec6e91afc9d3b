/*
 * Picks one of four per-environment beans for an EnvironmentEnum value. The when has no else
 * branch, so this compiles only while every value of that enum has a branch here.
 */
package com.torderio.xiaofu.config.networkConfig

import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum

interface NetworkConfigSource {
    fun devConfig(): NetworkConfigBean
    fun qaConfig(): NetworkConfigBean
    fun uatConfig(): NetworkConfigBean
    fun prodConfig(): NetworkConfigBean
    fun configFor(env: EnvironmentEnum): NetworkConfigBean =
        when (env) {
            EnvironmentEnum.DEV -> devConfig()
            EnvironmentEnum.QA -> qaConfig()
            EnvironmentEnum.UAT -> uatConfig()
            EnvironmentEnum.PROD -> prodConfig()
        }
}
