/*
 * Serializable holder of a product entry to be saved; setJavaBean fills it from a
 * RecommendProduct, copying count, ids, tags, marked flag and status.
 */
package com.torderio.xiaofu.bean

import java.io.Serializable

class SaveProductBean : Serializable {
    //卖点
    var tags: List<Tags>? = null

    //购买数量
    var amount: Int? = 0

    //产品ID
    var productId: String? = ""

    //是否标记
    var isMarked: Boolean? = false

    //sku ID
    var skuId: String? = ""

    //状态
    var status: Int? = 0

    /**
     * Overwrites all six fields at once, replacing any values set earlier.
     */
    fun setJavaBean(recommendProduct: RecommendProduct) {
        this.amount = recommendProduct.num
        this.productId = recommendProduct.productId
        this.skuId = recommendProduct.skuId
        this.tags = recommendProduct.tags
        // Source names differ from the ones used here.
        this.isMarked = recommendProduct.isSelect
        this.status = recommendProduct.status
    }
}
