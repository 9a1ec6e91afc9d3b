/*
 * Immutable value holding an integer existence flag and a level.
 */
package com.torderio.xiaofu.bean

data class Pouch (
    val exist: Int,
    val level: Int
)
