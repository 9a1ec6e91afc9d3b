/*
 * Immutable value pairing a pore level with a count.
 */
package com.torderio.xiaofu.bean

data class Pore(
    val level: Int,
    val number: Int
)
