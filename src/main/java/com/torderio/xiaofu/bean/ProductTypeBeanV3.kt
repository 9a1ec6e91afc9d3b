/*
 * Holds a product type's name and tag plus a selection flag starting false.
 */
package com.torderio.xiaofu.bean

import app.callbacks.Selectable

class ProductTypeBeanV3 (
    var name: String? = null,
    var tag: String? = null
): Selectable {
    override var isSelected: Boolean = false
}
