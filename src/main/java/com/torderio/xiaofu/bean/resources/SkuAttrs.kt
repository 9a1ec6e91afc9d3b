/*
 * Plain class, so instances compare by identity, not attribute name and value.
 */
package com.torderio.xiaofu.bean.resources

import java.io.Serializable

class SkuAttrs : Serializable {
    var attrName : String = ""
    var attrValue : String = ""
}
