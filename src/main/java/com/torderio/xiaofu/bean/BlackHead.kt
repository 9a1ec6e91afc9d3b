/*
 * Immutable blackhead record with a level and a number, compared by value.
 */
package com.torderio.xiaofu.bean

data class BlackHead(
    val level:Int,
    val number:Int
)
