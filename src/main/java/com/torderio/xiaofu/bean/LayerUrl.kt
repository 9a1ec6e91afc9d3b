package com.torderio.xiaofu.bean

import java.io.Serializable

/** The analysis layers of a V4 test photo: acne, pigmentation, wrinkle and crow's-feet masks. */
class LayerUrl : Serializable {
    var acneLayerUrl: String? = null
    var pigmentationLayerUrl: String? = null
    var wrinkleLayerUrl: String? = null
    var crowfeetMaskPath: String? = null
}
