/*
 * Holds the state of an aging-face result screen and reconciles each dimension's product list in
 * the test result against the shared recommendProducts list. insertRecommendProduct, driven by
 * applyRecommendProducts, uses containsSku to add or move products to the front of matching
 * dimensions; filterRecommendProducts uses isRecommended to drop the rest, and syncSelectState
 * copies selection flags across. These methods dereference agingResults and each dimension's list
 * with !!, so initTestResult must supply a result with both present first. It also posts a
 * show-recommendation flag and derives display names, inverted levels and dimension views.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import android.view.View
import com.google.gson.Gson
import com.torderio.xiaofu.base.BaseHttpBean
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.bean.FullFaceData
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.ProductRecommend
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringUtil
import com.torderio.xiaofu.view.DimensionView
import com.torderio.xiaofu.view.LoadingDialog

class AgingFaceFragmentV4ViewModel(application: Application) : BaseViewModel(application) {
    var testResultBean: TestResultBeanV4? = null
    var loadingDialog: LoadingDialog? = null
    var contactChanged = false
    var dimensionViews = ArrayList<DimensionView>()
    var recommendProducts = ArrayList<RecommendProduct>()

    fun initTestResult(testResultBeanV4: TestResultBeanV4) {
        testResultBean = testResultBeanV4
    }

    fun updateContactChanged() {
        val oldContactId = testResultBean?.contactId
        // A blank stored contactId always counts as changed; otherwise the flag is set when it
        // differs from the logged-in contact_id rendered as text.
        contactChanged = if (StringUtil.isBlank(oldContactId)) true else oldContactId != LoginUserInfoBean.get().contact_id.toString() + ""
    }

    fun applyRecommendProducts() {
        for (recommendProduct in recommendProducts) {
            // Every recommended product is offered to every aging result, so a product whose tags
            // name several dimensions lands in each of them.
            testResultBean?.agingData?.agingResults!!.forEach {
                insertRecommendProduct(recommendProduct, it)
            }
        }
    }

    fun isRecommended(product: RecommendProduct): Boolean {
        var isRecommend = false
        for (item in recommendProducts) {
            // SKUs are compared after trimming characters up to the space character, so " A1 "
            // matches "A1"; the loop does not stop at the first match, but the result is the same.
            val sku1 = product.skuId.trim { it <= ' ' }
            val sku2 = item.skuId.trim { it <= ' ' }
            if (sku1 == sku2)
                isRecommend = true
        }
        return isRecommend
    }

    /**
     * Removes from every dimension the products that are not in [recommendProducts].
     */
    fun filterRecommendProducts() {
        testResultBean?.agingData?.agingResults!!.forEach {
            var i = 0
            while (i < it.recommendProducts!!.size) {
                val product = it.recommendProducts!![i]
                if (!isRecommended(product)) {
                    it.recommendProducts?.remove(product)
                    // Stepping back after a removal keeps i on the element that shifted into the
                    // freed slot: with [a, b] and a removed, i returns to 0 and b is checked
                    // there.
                    i--
                }
                i++
            }
        }
    }

    /**
     * Copies the 'isSelect' state from [recommendProducts] to the matching products of each dimension.
     */
    fun syncSelectState() {
        testResultBean?.agingData?.agingResults!!.forEach { r ->
            r.recommendProducts!!.forEach { p ->
                recommendProducts.forEach {
                    if (p.skuId.trim { it <= ' ' } == it.skuId.trim { it <= ' ' })
                        // If the same SKU appears more than once in recommendProducts, the last
                        // match's isSelect wins.
                        p.isSelect = it.isSelect
                }
            }
        }
    }

    /**
     * the recommend products will contain the return item,
     * so move the recommend product to the first item in the recommend products of dimension.
     */
    fun insertRecommendProduct(recommendProduct: RecommendProduct, schemaResult: FullFaceData.SchemaResults): Boolean {
        var inserted = false
        if (recommendProduct.tags == null)
            return false

        // Each tag whose dimensionId equals this result's typeCode is handled by exactly one of
        // the two branches below, depending on whether the SKU is already listed.
        recommendProduct.tags!!.forEach { tag ->
            if (tag.dimensionId == schemaResult.typeCode && containsSku(schemaResult, recommendProduct)) {
                // An already listed product is only moved when it was added by hand: the listed
                // entry with the same SKU is replaced by this product at index 0, keeping the list
                // size unchanged; otherwise nothing changes and it is not counted.
                if (recommendProduct.isHandAdd) {
                    for (i in schemaResult.recommendProducts!!.indices) {
                        val product = schemaResult.recommendProducts!![i]
                        if (product.skuId.trim { it <= ' ' } == recommendProduct.skuId.trim { it <= ' ' }) {
                            schemaResult.recommendProducts?.remove(product)
                            schemaResult.recommendProducts?.add(0, recommendProduct)
                        }
                    }
                    inserted = true
                }
            }
            // After the first branch the SKU is always listed, so this branch fires only for
            // products absent from the dimension, which are added at the front.
            if (tag.dimensionId == schemaResult.typeCode && !containsSku(schemaResult, recommendProduct)) {
                schemaResult.recommendProducts?.add(0, recommendProduct)
                inserted = true
            }
        }
        return inserted
    }

    fun containsSku(schemaResult: FullFaceData.SchemaResults, product: RecommendProduct): Boolean {
        var contains = false
        for (item in schemaResult.recommendProducts!!) {
            if (item.skuId.trim { it <= ' ' } == product.skuId.trim { it <= ' ' })
                contains = true
        }
        return contains
    }
    
    fun saveProductRecommend(showProductRecommend: Boolean) {
        val productRecommend = ProductRecommend()
        productRecommend.setShowProductRecommend(showProductRecommend)
        // The serialized flag is posted against the current testingId; success is ignored and
        // errors are shown as a long toast.
        val strPReData = Gson().toJson(productRecommend)
        HttpRequests.postTestRecordV3(strPReData, testResultBean?.testingId, object : HttpCallback<BaseHttpBean<*>> {
            override fun onLogOut() {}

            override fun onSuccess(bean: BaseHttpBean<*>?, code: Int, message: String?) {
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }

        })
    }

    fun getTypeNames(): ArrayList<String> {
        val typeNames = ArrayList<String>()
        testResultBean?.agingData?.agingResults?.forEach { res ->
            typeNames.add(res.typeName!!)
        }
        return typeNames
    }

    fun getAgingLevels(): ArrayList<Int> {
        val agingLevels = ArrayList<Int>()
        testResultBean?.agingData?.agingResults?.forEach { res ->
            agingLevels.add(5 - res.level)
        }
        return agingLevels
    }

    fun assignLoadingDialog(loadingDialog: LoadingDialog) {
        this.loadingDialog = loadingDialog
    }

    fun findDimensionView(typeCode: String): View? {
        // Returns the first view whose typeCode matches, or null when none does.
        dimensionViews.forEach {
            if (typeCode == it.typeCode)
                return it
        }
        return null
    }
}
