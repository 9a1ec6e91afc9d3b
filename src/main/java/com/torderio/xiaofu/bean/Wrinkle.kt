/*
 * Immutable value pairing a wrinkle level with a wrinkle type id.
 */
package com.torderio.xiaofu.bean

data class Wrinkle(
    val level: Int,
    val wrinkleTypeId: Int,
)
