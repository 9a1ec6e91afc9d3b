package com.torderio.xiaofu.bean

/**
 * Data class equality compares all four codes, so identical entries are equal.
 */
data class Acne(val acneTypeId: Int, // 痘痘类型
                val facePart: Int,// 面部区域id
                val level: Int,// 严重等级
                val number: Int) // 数量
