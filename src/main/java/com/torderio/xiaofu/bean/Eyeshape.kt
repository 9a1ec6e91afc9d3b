/*
 * Immutable eye-shape record holding eyelid, narrow and updown as integers.
 */
package com.torderio.xiaofu.bean

data class Eyeshape(val eyelid: Int,
                    val narrow: Int,
                    val updown: Int
)
