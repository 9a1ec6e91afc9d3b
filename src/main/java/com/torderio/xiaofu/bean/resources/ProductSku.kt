/*
 * Holds one SKU's text, price, image lists and status as a serializable data class, plus mutable
 * selection and counter state kept outside the constructor.
 */
package com.torderio.xiaofu.bean.resources

import app.callbacks.Selectable
import java.io.Serializable

/**
 * SKU for item
 */
data class ProductSku(
    val application_tips: String,
    val confirmed: Boolean,
    val created_at: String,
    val desc: String,
    val desc_sa: String,
    val formula_name: String,
    val howit_works: String,
    val id: Int,
    val key_ingredients: String,
    val name: String,
    val oe_product_id: String,
    val oe_sku_id: String,
    val overview: String,
    val price: Int,
    val price_unit: String,
    val product_name: String,
    val rgb_code: String,
    val rgb_codes: List<Any>,
    val sale_unit: String,
    val shade_name: String,
    val sku_attrs: String,
    val sku_image_url: List<String>,
    val sku_image_url_pim: List<String>,
    val sku_thumbnail_url: List<String>,
    val status: Int,
    val updated_at: String
) : Serializable, Selectable {
    /**
     * Declared in the body, so it is left out of equals, hashCode and toString, and copy() resets
     * it to false.
     */
    override var isSelected: Boolean = false

    /**
     * Like isSelected, num (starting at 0) and count (starting at 1) are outside the data-class
     * fields, so equal SKUs compare equal whatever these hold.
     */
    var num = 0
    var count = 1
}
