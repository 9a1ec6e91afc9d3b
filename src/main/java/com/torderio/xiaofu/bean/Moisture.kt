/*
 * Immutable value giving a moisture level for a face part and class code.
 */
package com.torderio.xiaofu.bean

data class Moisture(
    val className: Int,
    val facePart: Int,
    val level: Int
)
