/*
 * Pairs an integer facePart with an integer level; neither may be null.
 */
package com.torderio.xiaofu.bean

data class Oil(
    val facePart: Int,
    val level: Int,
)
