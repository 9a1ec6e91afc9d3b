/*
 * Immutable pairing of sensitivity categories with an integer type id.
 */
package com.torderio.xiaofu.bean

data class Sensitivity(
    val sensitivityCategory: List<SensitivityCategory>,
    val typeId: Int
)
