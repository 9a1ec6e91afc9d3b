/*
 * Immutable pair of left and right eyebrow values, compared by value.
 */
package com.torderio.xiaofu.bean

data class Eyebrow(val left:Int,
                   val right:Int)
