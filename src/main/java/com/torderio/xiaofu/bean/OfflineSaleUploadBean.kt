/*
 * Serializable sale record whose equality, hashCode and copy cover only customer id, name and the
 * nullable product list.
 */
package com.torderio.xiaofu.bean

import java.io.Serializable

data class OfflineSaleUploadBean(val customerId: String, val customerName: String, val products: List<Product>?) :
    Serializable {
    /**
     * These three properties are outside the constructor, so two records differing only here
     * compare equal.
     */
    var createTime: String = ""
    var useHisId: String = ""
    var priceUnit: String = ""
}
