/*
 * Immutable value pairing a fat granule type code with its level and count.
 */
package com.torderio.xiaofu.bean

data class FatGranule (
    val fatGranuleType: Int,
    val level: Int,
    val number: Int
)
