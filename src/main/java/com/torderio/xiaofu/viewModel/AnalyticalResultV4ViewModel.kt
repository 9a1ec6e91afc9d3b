/*
 * Holds one analysis test result and the recommended products built from it, and publishes the
 * results of content and network requests through LiveData. The shared state is testResult and
 * recommendProducts. setTestResult has to come before loadProducts, collectDeductions and
 * updateSchemaProductSelection, because those unwrap nested result fields with !! and throw when
 * they are missing. loadProducts fills the product list, and it then passes through visibility
 * filtering, user selection, and finally ordering or saving. Each request that takes a
 * LoadingDialog shows it before the call and dismisses it in every callback branch.
 */
package com.torderio.xiaofu.viewModel

import app.account.CountryConfig
import app.account.EnvironmentConfig
import app.account.HttpConfig
import app.account.LocaleProvider
import app.analytics.PhoneAuthEvent
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.torderio.xiaofu.R
import com.torderio.xiaofu.activity.WebViewActivity
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.CustomerBean
import com.torderio.xiaofu.bean.DeductionsBean
import com.torderio.xiaofu.bean.LoginBean
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.SaveProductBean
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.http.HttpBaseUtil
import com.torderio.xiaofu.http.HttpContentUtil
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.OrderUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.view.LoadingDialog
import java.util.Locale

class AnalyticalResultV4ViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Null until setTestResult or setTestResultNullable runs, and most methods read it as they go.
     */
    private var testResult: TestResultBeanV4? = null
    /**
     * Written by getClickSkinArticle on success, so it records whether the most recently loaded
     * article came from a skin-age click.
     */
    private var articleFlag = false
    val videoPagerData = MutableLiveData<PagerResource>()
    private val logIdData = MutableLiveData<Int>()
    val pagerResourceData = MutableLiveData<PagerResource>()
    /**
     * Shared by reference: getRecommendProducts hands out this same instance, and loadProducts
     * clears and refills it in place, so earlier holders see the new contents.
     */
    private var recommendProducts = ArrayList<RecommendProduct>()
    /**
     * collectDeductions appends to whichever list is current at the time, and setDeductions swaps
     * in a new list.
     */
    private var deductions = ArrayList<DeductionsBean>()
    private val skinArticleData = MutableLiveData<PagerResource>()

    fun getArticleFlag(): Boolean {
        return articleFlag
    }

    /**
     * Returns false for an empty list and true as soon as one product is selected.
     */
    fun hasSelectedProduct(): Boolean {
        for (item in recommendProducts) {
            if (item.isSelect) return true
        }
        return false
    }


    /**
     * The lang parameter joins the language code and the upper-cased country, so "en" and "us"
     * give "en_US". PhoneAuthEvent is posted after the web page is started.
     */
    fun openCommentPage(activity: Activity) {
        val lang = LocaleProvider.getLanguage().languageCode()
        val country = CountryConfig.Config.currentCountryCode().uppercase(Locale.getDefault())

        val langCode = "${lang}_$country"
        var url = "${HttpConfig.networkConfig.baseWebUrl}V3H5/page/skinSa3/comment.html?consultantOpen=1&lang=$langCode&useHisId=${testResult?.testingId}&access_token=${LoginBean.get().access_token}"
        // Only in the China production environment, every "prod-" in the URL is removed.
        if (CountryConfig.Config.isChina()&&EnvironmentConfig.Config.currentEnvironment() == EnvironmentEnum.PROD){
            url = url.replace("prod-", "" )
        }
        val bundle = Bundle()
        bundle.putString("url", url)
        ActivityUtil.startActivity(activity, WebViewActivity::class.java, bundle)
        org.greenrobot.eventbus.EventBus.getDefault().post(PhoneAuthEvent())
    }

    /**
     * 创建订单
     */
    fun shareOrder(activity: Activity?) {
        // Keeps only the selected products, in list order.
        val recommendProductSelect : ArrayList<RecommendProduct> = ArrayList()
        val orderUtil = OrderUtil()
        recommendProducts.forEach {
            if (it.isSelect) {
                recommendProductSelect.add(it)
            }
        }
        // Runs only while the activity is alive. It must be a BaseActivity, and testResult must
        // have a testingId, or the cast or the !! throws.
        if (activity != null && !activity.isDestroyed) {
            orderUtil.setTrackingCallback(object : OrderUtil.OrderTrackingCallback {
                override fun onTrackEvent(storeUrl: String, storeCode: String) {
                    val homeTypeName = "ResultPageShare"
                    val homeSubTypeName = "RCStoreCodeShare"
                    // Reads testResult when the tracking event fires, not when the order was
                    // placed.
                    val testResult = getTestResult()
                    HttpUtil.trackEksStatistics("survey", homeTypeName, homeSubTypeName, "", storeUrl, testResult?.testingId, storeCode, "")
                }
            })
            orderUtil.placeOrder(activity as BaseActivity,testResult?.testingId!!,recommendProductSelect)
        }
    }

    /**
     * Matches on the exact skuId, untrimmed. Every match takes the incoming selection and gets
     * status 1.
     */
    fun updateProductSelection(product: RecommendProduct) {
        recommendProducts.forEach { p ->
            if (p.skuId == product.skuId) {
                p.isSelect = product.isSelect
                p.status = 1
            }
        }
    }

    fun fetchLogId(customerBean: CustomerBean, httpDialog: LoadingDialog) {
        httpDialog.show()
        HttpBaseUtil.getUseHisCount(testResult?.testingId, customerBean.userid, object : HttpCallback<Int> {
            override fun onSuccess(t: Int?, resultCode: Int, resultMessage: String?) {
                // The count can arrive null and is published as is.
                logIdData.setValue(t)
                httpDialog.dismiss()
            }

            override fun onError(e: HttpErrorBean) {
                httpDialog.dismiss()
            }

            override fun onLogOut() {
                httpDialog.dismiss()
            }

        })
    }

    /**
     * 保存产品
     */
    fun saveProduct() {
        // Every product is serialized, whether selected or not, into a JSON array of
        // SaveProductBean and posted with the testingId.
        val list = ArrayList<SaveProductBean>()
        recommendProducts.forEach {
            val saveProductBean = SaveProductBean()
            saveProductBean.setJavaBean(it!!)
            list.add(saveProductBean)
        }
        val gson = Gson().toJson(list)
        HttpRequests.postTestRecordV2(gson, testResult?.testingId, SaveProductCallback())
    }

    fun setDeductions(deductions: ArrayList<DeductionsBean>) {
        this.deductions = deductions
    }

    fun getDeductions(): ArrayList<DeductionsBean> {
        return deductions
    }

    fun getLogIdData(): LiveData<Int> {
        return logIdData
    }

    fun setArticleFlag(flag: Boolean) {
        this.articleFlag = flag
    }

    fun getSkinArticleData(): LiveData<PagerResource> {
        return skinArticleData
    }

    /**
     * 获取当前点击的皮肤肌龄文章
     */
    fun getClickSkinArticle(httpDialog: LoadingDialog, typeCode: String, isClickSkinAge: Boolean) {
        httpDialog.show()
        HttpContentUtil.fetchPagerByTypeCode(
            typeCode,
            object : HttpCallback<PagerResource> {
                override fun onSuccess(t: PagerResource?, resultCode: Int, resultMessage: String) {
                    httpDialog.dismiss()
                    // The flag is set before the value is posted, so an observer of
                    // skinArticleData that calls getArticleFlag sees the matching flag.
                    setArticleFlag(isClickSkinAge)
                    skinArticleData.setValue(t)
                }

                override fun onError(e: HttpErrorBean) {
                    httpDialog.dismiss()
                    ShortToast.showLong(e.ErrorMessage)
                }

                override fun onLogOut() {
                    httpDialog.dismiss()
                }
            })
    }

    fun fetchPagerResource() {
        // Shows no dialog, and a logout is ignored.
        HttpContentUtil.fetchAIFlowShareDetail(object : HttpCallback<PagerResource> {
            override fun onSuccess(t: PagerResource?, resultCode: Int, resultMessage: String) {
                pagerResourceData.setValue(t)
            }

            override fun onError(e: HttpErrorBean) {
                ShortToast.showLong(e.ErrorMessage)
            }

            override fun onLogOut() {}

        })
    }

    fun getInvitionLogId(httpDialog: LoadingDialog, activity: Activity) {
        if (pagerResourceData != null) {
            // Returns before the dialog is shown when there is no resource list or the list is
            // empty.
            if (ListUtil.isNullOrEmpty(pagerResourceData.getValue()?.moduleResources)) {
                return
            }
            httpDialog.show()
            // Uses only the first module resource. The second argument joins moduleId and
            // resourceId with a comma, so ids 12 and 345 give "12,345".
            HttpRequests.postPosterContent(pagerResourceData.getValue()?.moduleResources?.get(0)?.path, "${pagerResourceData.getValue()?.moduleId},${pagerResourceData.getValue()?.moduleResources?.get(0)?.resourceId}", "Result", false, FullFaceInvitionLogIdCallback(httpDialog, this, activity))
        }
    }

    /**
     * 获取是否显示或者被过滤的维度id
     * isShow true  显示
     * isShow false  不显示
     */
    fun getDimensionIdsByShow(isShow: Boolean): ArrayList<String> {
        // Returns an empty list when testResult, fullFaceData or its config is null.
        val codeList = ArrayList<String>()
        testResult?.fullFaceData?.dimensionFilterConfig?.forEach {
            if (isShow == it.isShow)
                codeList.add(it.dimensionId)
        }
        return codeList
    }

    /**
     * 更新产品的isShow
     */
    fun updateProductVisibility(codeList: ArrayList<String>) {
        // Products with null or empty tags keep their current isShow. A system product is hidden
        // only when every one of its tags is in codeList. With tags A and B and codeList [A],
        // count is 1 of 2, so the product is shown; with codeList [A, B], 2 equals 2, so it is
        // hidden.
        recommendProducts.forEach { product ->
            if (!ListUtil.isNullOrEmpty(product.tags)) {
                var count = 0
                val tagsList = product.tags
                tagsList.forEach { tag ->
                    if (codeList.contains(tag.dimensionId)) count++
                }
                // Non-system products are always shown, whatever their tags.
                if (!product.isSystem) {
                    product.isShow = true
                    return@forEach
                }
                if (count == product.tags.size) {
                    product.isShow = false
                } else {
                    product.isShow = true
                }
            }
        }
    }

    fun getRecommendProducts(): ArrayList<RecommendProduct> {
        return recommendProducts
    }

    /**
     * Replaces the reference, so a later loadProducts clears the list the caller passed in.
     */
    fun setRecommendProducts(recommendProducts: ArrayList<RecommendProduct>) {
        this.recommendProducts = recommendProducts
    }

    /**
     * 获取测试结果
     */
    fun getTestResult(): TestResultBeanV4? {
        return testResult
    }

    fun setTestResult(testResult: TestResultBeanV4) {
        this.testResult = testResult
    }

    /**
     * Unlike setTestResult, this also accepts null to clear the result.
     */
    fun setTestResultNullable(testResult: TestResultBeanV4?) {
        this.testResult = testResult
    }

    fun transformShortUrl(url: String, requestCode: String, httpDialog: LoadingDialog, activity: Activity) {
        // The callback gets the original url and requestCode, together with this ViewModel.
        httpDialog.setLoadingText(activity.getString(R.string.pk)).show()
        HttpUtil.fetchShortUrl(url, FullFaceTransformShortUrlCallback(httpDialog, requestCode, activity, this, url))
    }

    fun collectDeductions() {
        // Pairs deductions[i] with schemaResults[i], so schemaResults must be at least as long as
        // deductions. Entries whose typeCode is "1" or "2" are skipped. Collection stops once the
        // list holds 3 entries, and entries already in the list count toward that. With typeCodes
        // "1","3","4","5","6", indices 1, 2 and 3 are added and the loop stops.
        for (i in 0 until testResult?.fullFaceData?.deductions!!.size) {
            if (testResult?.fullFaceData?.schemaResults!![i]!!.typeCode!! != "2" &&
                testResult?.fullFaceData?.schemaResults!![i]!!.typeCode!! != "1") {
                deductions.add(testResult?.fullFaceData?.deductions!![i])
                if (deductions.size == 3) break
            }
        }
    }

    fun fetchPagerResourceData(): LiveData<PagerResource> {
        return pagerResourceData
    }

    fun getVideo(httpDialog: LoadingDialog) {
        httpDialog.show()
        HttpContentUtil.fetchTestResultVideo(object : HttpCallback<PagerResource> {
            override fun onSuccess(t: PagerResource?, resultCode: Int, resultMessage: String?) {
                httpDialog.dismiss()
                // dismiss runs before the value is posted, so observers react with the dialog
                // already closed.
                videoPagerData.setValue(t)
            }

            override fun onError(e: HttpErrorBean) {
                httpDialog.dismiss()
                ShortToast.showLong(e.ErrorMessage)
            }

            override fun onLogOut() {
                httpDialog.dismiss()
            }
        })
    }

    fun getVideoPagerData(): LiveData<PagerResource> {
        return videoPagerData
    }

    /**
     * A linear scan over the kept products, so loadProducts does work proportional to the square
     * of the product count. On a match it can also fill in tags on the kept copy, as a side
     * effect.
     */
    private fun isDuplicateSku(product: RecommendProduct): Boolean {
        for (loadedProduct in recommendProducts) {
            // Matches on the trimmed skuId, so " A1" and "A1" count as the same product. When the
            // incoming copy has tags and the kept one has none, the kept one takes the incoming
            // tags.
            if (loadedProduct.skuId.trim() == product.skuId.trim()) {
                if (product.tags != null && loadedProduct.tags == null) {
                    loadedProduct.tags = product.tags
                }
                return true
            }
        }
        return false
    }

    /**
     * 汇总推荐产品并刷新显示状态
     */
    fun loadProducts() {
        // Clears the shared instance rather than creating a new one. Sources are read in order:
        // schema results, then aging results, then noTagProducts. The first product seen for a
        // skuId wins. fullFaceData.schemaResults must be non-null.
        val products = recommendProducts
        products.clear()
        testResult?.fullFaceData?.schemaResults!!.forEach {
            if (it.recommendProducts != null) {
                it.recommendProducts!!.forEach { product ->
                    if (!isDuplicateSku(product!!))
                        products.add(product)
                }
            }
        }
        testResult?.agingData?.agingResults?.forEach {
            if (it.recommendProducts != null) {
                it.recommendProducts!!.forEach { product ->
                    if (!isDuplicateSku(product!!))
                        products.add(product)
                }
            }
        }
        if (!ListUtil.isNullOrEmpty(testResult?.fullFaceData?.noTagProducts)) {
            // noTagProducts skip the duplicate check, so they are added even when a matching skuId
            // is already present.
            testResult?.fullFaceData?.noTagProducts!!.forEach {
                products.add(it)
            }
        }
        // Runs after the list is complete, hiding system products whose tags all fall in
        // dimensions configured as not shown.
        updateProductVisibility(getDimensionIdsByShow(false))
    }

    /**
     * loadProducts adds the same objects it finds in schemaResults, so for the kept products this
     * touches the same instances as updateProductSelection. Schema copies dropped as duplicates
     * are updated only here.
     */
    fun updateSchemaProductSelection(product: RecommendProduct) {
        testResult?.fullFaceData?.schemaResults!!.forEach { result ->
            result.recommendProducts?.forEach { p ->
                if (p.skuId == product.skuId) {
                    p.isSelect = product.isSelect
                    p.status = 1
                }
            }
        }
    }
}
