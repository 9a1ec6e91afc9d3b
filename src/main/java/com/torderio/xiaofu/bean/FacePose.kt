package com.torderio.xiaofu.bean

/**
 * The angles are strings, so parse them before any numeric comparison.
 */
data class FacePose(
    val pitch: String,//上下
    val roll: String,//左右
    val yam: String)//拍摄角度
