/*
 * Mutable holder of a tab title and integer resource, defaulting to empty and zero.
 */
package com.torderio.xiaofu.bean

class RecordTabBean {
    var title: String = ""
    var resource: Int = 0
}
