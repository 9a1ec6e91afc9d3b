/*
 * Serializable immutable product line where only quantity and SKU number are non-null.
 */
package com.torderio.xiaofu.bean

import java.io.Serializable

data class Product(
    val num: Int,
    val price: Int?,
    val skuName: String?,
    val skuUnitName: String?,
    val skuNo: String,
    val url: String?,
    val currencySymbol: String?
) : Serializable
