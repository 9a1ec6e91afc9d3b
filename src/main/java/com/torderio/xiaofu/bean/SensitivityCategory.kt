/*
 * Holds a face part code paired with a sensitivity level.
 */
package com.torderio.xiaofu.bean

data class SensitivityCategory(val facePart: Int, val level: Int)
