/*
 * Immutable dark-circle record of level, position and type, compared by value.
 */
package com.torderio.xiaofu.bean

data class DarkCircle(val level: Int, val position: Int, val type: Int)
