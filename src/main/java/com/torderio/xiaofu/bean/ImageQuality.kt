/*
 * Immutable pair of integer codes for blur and lighting, compared by value.
 */
package com.torderio.xiaofu.bean

data class ImageQuality(
    val blurType: Int,
    val lightType: Int
)
