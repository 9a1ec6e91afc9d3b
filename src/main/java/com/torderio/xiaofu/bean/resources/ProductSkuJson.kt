/*
 * Wraps a mutable SKU list so it travels as one serializable object.
 */
package com.torderio.xiaofu.bean.resources

import java.io.Serializable

data class ProductSkuJson(
    val list: MutableList<ProductSku>
): Serializable
