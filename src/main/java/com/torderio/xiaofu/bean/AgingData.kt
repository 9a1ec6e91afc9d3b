package com.torderio.xiaofu.bean

import java.io.Serializable

/** The aging prediction of a V4 test: the resized original, the faces 5 and 10 years on, and the results per dimension. */
class AgingData : Serializable {
    var hasAging: Boolean? = null
    var faceOriginalResizeUrl: String? = null
    var faceOriginal5Url: String? = null
    var faceOriginal10Url: String? = null
    var agingResults: MutableList<FullFaceData.SchemaResults>? = null
}
