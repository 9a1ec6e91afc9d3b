/*
 * Mutable holder for one named level range from start to end, with a type code and URL.
 */
package com.torderio.xiaofu.bean

class LevelRangesBean {
    var end: Int = 0//等级边界值

    var typeCode: String = ""
    var name: String = ""

    var start: Int = 0
    var url: String = ""
}
