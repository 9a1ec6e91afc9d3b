package com.torderio.xiaofu.bean

import java.io.Serializable

/** The colour level that a device test measured on one face part. */
class ColorLevel : Serializable {
    var facePart: Int = 0
    var level: Int = 0
}
