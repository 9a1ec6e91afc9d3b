/*
 * Immutable value giving a pigmentation type's level on one face part.
 */
package com.torderio.xiaofu.bean

data class Pigmentation (
    val facePart: Int,
    val level: Int,
    val pigmentationTypeId: Int
)
