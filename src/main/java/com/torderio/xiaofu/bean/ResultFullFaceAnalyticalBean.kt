/*
 * Immutable record of one full-face skin analysis, combining nested feature objects, per-region
 * lists, layer strings and integer results such as sex, skin age and skin type.
 */
package com.torderio.xiaofu.bean

/**
 * Every field is non-null with no default, so each value must be supplied at construction.
 */
data class ResultFullFaceAnalyticalBean(
    val acneLayer: String,
    val acnes: List<Acne>,
    val blackHead: BlackHead,
    val darkCircle: List<DarkCircle>,
    val eyebrow: Eyebrow,
    val eyeshape: Eyeshape,
    val facePose: FacePose,
    val facecolor: String,
    val faceshape: String,
    val fatGranule: List<FatGranule>,
    val furrows: Int,
    val imageQuality: ImageQuality,
    val moisture: List<Moisture>,
    val oil: List<Oil>,
    val originalImageUrl: String,
    val pigmentationLayer: String,
    val pigmentations: List<Pigmentation>,
    val pore: Pore,
    val pouch: Pouch,
    val sensitivity: Sensitivity,
    val sex: Int,
    val skinAge: Int,
    val skinType: Int,
    val wrinkleLayer: String,
    val wrinkles: List<Wrinkle>
)
