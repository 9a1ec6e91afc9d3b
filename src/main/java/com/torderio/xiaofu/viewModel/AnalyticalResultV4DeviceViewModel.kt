/*
 * Holds the state behind a device skin-test result screen: the result handed to init, plus the
 * product lists, photo maps, level names and summaries derived from it. Call init first, because
 * the other methods read context or testResult, usually through !!. The build and load methods
 * each fill one field from testResult. buildResultPicBean reads photoMap, so buildPhotoMap must
 * run before it. Product selection lives on the entries of recommendProducts: the update methods
 * change them, hasSelectedProduct and purchaseSelectedProducts read them, and saveProducts posts
 * them. Network results arrive through the LiveData fields or through callbacks.
 */
package com.torderio.xiaofu.viewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.CountryConfig
import app.account.EnvironmentConfig
import app.account.HttpConfig
import app.account.LocaleProvider
import app.analytics.PhoneAuthEvent
import app.constants.ListCacheKeys
import storage.PreferenceStore
import com.google.gson.Gson
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.activity.WebViewActivity
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.AnalyticalPhotoBean
import com.torderio.xiaofu.bean.AnalyticalResultPicBean
import com.torderio.xiaofu.bean.CompareImageBean
import com.torderio.xiaofu.bean.DeductionsBean
import com.torderio.xiaofu.bean.LoginBean
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.SaveProductBean
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.http.HttpContentUtil
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.OrderUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.view.LoadingDialog
import com.torderio.xiaofu.view.dialog.ResultSkinTipsDialogV4
import org.greenrobot.eventbus.EventBus

class AnalyticalResultV4DeviceViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 测试结果bean
     */
    var testResult: TestResultBeanV4? = null
    /**
     * Must run before any method that reads context or testResult. Reading the lateinit context
     * earlier throws UninitializedPropertyAccessException, and most testResult reads use !!.
     */
    fun init(testResultBeanV4: TestResultBeanV4, context: Context){
        this.testResult = testResultBeanV4
        this.context = context
    }

    /**
     * Read by buildPhotoMap for the localized part names and by showSkinTipsDialog as the dialog's
     * context.
     */
    lateinit var context:Context
    /**
     * 肤质推荐产品列表
     */
    var recommendProducts: ArrayList<RecommendProduct> = ArrayList()
    /**
     * Maps facePart to level. It stays null until buildColorLevelMap runs.
     */
    var colorLevelMap: HashMap<Int, Int>? = null

    /**
     * 检查产品列表是否包含指定产品
     * @param recommendProduct 要检查的产品
     * @return 如果列表已包含该产品，返回true，否则返回false
     */
    private fun containsProduct(recommendProduct: RecommendProduct): Boolean {
        // Compares trimmed skuIds, so " A1" and "A1" count as the same product. Each check scans
        // the whole list, so rebuilding costs time proportional to the square of the product
        // count.
        for (product1 in recommendProducts) {
            if (product1.skuId.trim() == recommendProduct.skuId.trim()) {
                // When a duplicate carries tags and the kept entry has none, the duplicate's tags
                // are copied onto the kept entry.
                if (recommendProduct.tags != null && product1.tags == null) product1.tags= ArrayList(recommendProduct.tags!!)
                return true
            }
        }
        return false
    }

    /**
     * Set only by fetchModuleResources.
     */
    private val _moduleResourceLiveData = MutableLiveData<PagerResource>()
    val moduleResourceLiveData: LiveData<PagerResource>
        get() = _moduleResourceLiveData
    fun fetchModuleResources(){
        HttpContentUtil.fetchTestResultVideo(object : HttpCallback<PagerResource>{
            override fun onSuccess(data: PagerResource?, code: Int, msg: String?) {
                // The value is set only when resources exist. Errors, logout, or an empty list
                // keep the previous value, so observers see no change.
                if(data != null && ListUtil.isNotEmpty(data.moduleResources)){
                    _moduleResourceLiveData.value = data
                }
            }

            override fun onError(error: HttpErrorBean) {

            }

            override fun onLogOut() {
            }
        })

    }

    /**
     * Filled by fetchPagerResource and read by requestInvitationLogId.
     */
    private val _pagerResourceLiveData = MutableLiveData<PagerResource>()
    val pagerResourceLiveData: LiveData<PagerResource>
        get() = _pagerResourceLiveData

    /**
     * 重新构建推荐产品列表
     */
    fun rebuildRecommendProducts(){
        // Cleared first so that repeated rebuilds do not pile up entries.
        recommendProducts.clear()
        // Throws if fullFaceData or schemaResults is null. Products keep first-seen order and
        // appear once across schemas. For example, schemas [s1,s2] and [s2,s3] give [s1,s2,s3].
        for (item in testResult!!.fullFaceData!!.schemaResults!!) {
            if (item.recommendProducts != null) {
                for (product in item.recommendProducts!!) {
                    val isExist: Boolean = containsProduct(product!!)
                    if (!isExist) {
                        recommendProducts.add(product)
                    }
                }
            }
        }
        // These are appended without the containsProduct check. A sku found both here and in a
        // schema therefore appears twice.
        if (!ListUtil.isEmpty(testResult!!.fullFaceData!!.noTagProducts)) {
            for (product in testResult!!.fullFaceData!!.noTagProducts!!) {
                recommendProducts.add(product)
            }
        }
    }

    /**
     * 产品列表里是否有选中的产品
     */
    fun hasSelectedProduct(): Boolean {
        for (recommendProduct in recommendProducts) {
            if (recommendProduct.isSelect) return true
        }
        return false
    }

    /**
     * 去下单
     */
    fun purchaseSelectedProducts(activity: Activity?){
        // A missing or destroyed activity makes this a no-op, so no order is placed.
        if (activity == null || activity.isDestroyed) return
        val orderUtil = OrderUtil()
        val list = ArrayList<RecommendProduct>()
        // Only selected entries go to the order, in list order.
        for (recommendProduct in recommendProducts) {
            if (recommendProduct.isSelect) list.add(recommendProduct)
        }
        // Registered before placeOrder. Whenever OrderUtil reports a url and shareId, they are
        // forwarded together with this result's testingId to the statistics call.
        orderUtil.setTrackingCallback { url, shareId ->
            HttpUtil.trackEksStatistics(
                "device",
                "ResultPageShare",
                "RCStoreCodeShare",
                "",
                url,
                testResult?.testingId,
                shareId,
                ""
            )
        }
        // Throws ClassCastException if the activity is not a BaseActivity. The !! throws if there
        // is no result or no testingId.
        orderUtil.placeOrder(
            activity as BaseActivity,
            testResult?.testingId!!,
            list
        )
    }

    /**
     * 分享报告
     */
    fun shareReport(activity: Activity){
        val language = LocaleProvider.getLanguage().languageCode()
        val countryCode = CountryConfig.Config.currentCountryCode().uppercase()
        // For example, language code "en" with country "us" gives "en_US".
        val langCode = language + "_" + countryCode
        val baseUrl: String = HttpConfig.networkConfig.baseWebUrl

        // Parameters are joined as plain text without encoding. A null testingId becomes the text
        // "null".
        var url: String =
            (baseUrl + "V3H5/page/skinSa3/comment.html?consultantOpen=1&lang=" + langCode + "&useHisId=" + testResult?.testingId + "&access_token=" +
                    LoginBean.get().access_token)
        // In China on production, every "prod-" substring anywhere in the URL is removed,
        // including any inside the query or the token.
        if (CountryConfig.Config.isChina() && (EnvironmentConfig.Config.currentEnvironment() == EnvironmentEnum.PROD)) {
            url = url.replace("prod-", "")
        }
        // WebViewActivity receives the page under the bundle key "url".
        Bundle().run {
            putString("url", url)
            ActivityUtil.startActivity(activity, WebViewActivity::class.java, this)
        }
        // Posted after the web page has been launched.
        EventBus.getDefault().post(PhoneAuthEvent())

    }

    /**
     * 构建颜色等级
     */
    fun buildColorLevelMap(){
        // A fresh map is made on every call. With no levels it stays empty rather than null.
        colorLevelMap = HashMap()
        val levels = testResult?.colorLevels

        if (levels == null || levels.size == 0) {
            return
        }
        for (level in levels) {
            // When several levels share a facePart, the last one in the list wins.
            colorLevelMap!![level.facePart] = level.level
        }

    }

    /**
     * 更新选择的product
     */
    fun updateProductSelection(product: RecommendProduct){
        // Matches on untrimmed skuId, unlike containsProduct. Every matching entry is updated, and
        // status becomes 1 whether the product was selected or deselected.
        for (recommendProduct in recommendProducts) {
            if (recommendProduct.skuId == product.skuId) {
                recommendProduct.isSelect = product.isSelect
                recommendProduct.status = 1
            }

        }
    }

    /**
     * 保存产品
     */
    fun saveProducts(){
        // Every product is posted, selected or not, each converted through
        // SaveProductBean.setJavaBean.
        val products: MutableList<SaveProductBean> =
            java.util.ArrayList()
        for (recommendProduct in recommendProducts) {
            val sb: SaveProductBean = SaveProductBean()
            sb.setJavaBean(recommendProduct)
            products.add(sb)
        }
        val json = Gson().toJson(products)
        // The JSON list is posted under this result's testingId, with SaveProductCallback handling
        // the reply.
        HttpRequests.postTestRecordV2(json, testResult?.testingId, SaveProductCallback())

    }

    /**
     * 返回结果的面部照片列表，转为本地的bean
     */
    var photoMap: HashMap<Int,AnalyticalPhotoBean> = HashMap()
    /**
     * Keys are fixed: 1 forehead, 2 left face, 3 right face, 4 nose, 5 chin. The existing map is
     * reused, so keys are overwritten rather than cleared.
     */
    fun buildPhotoMap(){
        // With no photos, photoMap is left unchanged and buildResultPicBean gets nothing new.
        if (testResult?.skinPhotos == null || testResult?.skinPhotos?.size == 0) {
            return
        }
        val photoTfz = AnalyticalPhotoBean()
        val photoBbqj = AnalyticalPhotoBean()
        val photoDxwj = AnalyticalPhotoBean()
        val photoBabw = AnalyticalPhotoBean()
        val photoXbw = AnalyticalPhotoBean()

        testResult!!.skinPhotos?.let {
            for (i in it.indices) {
                val photo = it[i]
                // The lowercased name is matched by substring, and the first part in this else-if
                // order wins. Within a part, "rgb" selects the standard URL and "pl" the polarized
                // one; other names are ignored. For example, "Forehead_RGB" sets the forehead's
                // standard URL. A later photo of the same part and kind overwrites an earlier one.
                val photoType = photo.name.lowercase()
                if (photoType.contains("forehead")) {
                    photoTfz.name = this.context.getString(AppResources.StringRes.forehead)
                    if (photoType.contains("rgb")) {
                        photoTfz.photo_url_standard = photo.photo_url
                    } else if (photoType.contains("pl")) {
                        photoTfz.photo_url_polarized = photo.photo_url
                    }
                } else if (photoType.contains("leftface")) {
                    photoBbqj.name = this.context.getString(AppResources.StringRes.left_face)
                    if (photoType.contains("rgb")) {
                        photoBbqj.photo_url_standard = photo.photo_url
                    } else if (photoType.contains("pl")) {
                        photoBbqj.photo_url_polarized = photo.photo_url
                    }
                } else if (photoType.contains("rightface")) {
                    photoDxwj.name = this.context.getString(AppResources.StringRes.right_face)
                    if (photoType.contains("rgb")) {
                        photoDxwj.photo_url_standard = photo.photo_url
                    } else if (photoType.contains("pl")) {
                        photoDxwj.photo_url_polarized = photo.photo_url
                    }
                } else if (photoType.contains("nose")) {
                    photoBabw.name = this.context.getString(AppResources.StringRes.nose)
                    if (photoType.contains("rgb")) {
                        photoBabw.photo_url_standard = photo.photo_url
                    } else if (photoType.contains("pl")) {
                        photoBabw.photo_url_polarized = photo.photo_url
                    }
                } else if (photoType.contains("chin")) {
                    photoXbw.name = this.context.getString(AppResources.StringRes.chin)
                    if (photoType.contains("rgb")) {
                        photoXbw.photo_url_standard = photo.photo_url
                    } else if (photoType.contains("pl")) {
                        photoXbw.photo_url_polarized = photo.photo_url
                    }
                }
            }
        }

        // All five keys are set even when a part had no photo. Such a bean keeps an unset name and
        // unset URLs.
        photoMap[1] = photoTfz
        photoMap[2] = photoBbqj
        photoMap[3] = photoDxwj
        photoMap[4] = photoBabw
        photoMap[5] = photoXbw
    }

    //分析结果层级名称
    var levelNames: ArrayList<String> = ArrayList()

    //结果评价汇总
    var deductions: ArrayList<DeductionsBean> = ArrayList()

    /**
     * 总结评价，3个级别名（level_text）控件
     */
    var levelNameViews = ArrayList<TextView>()

    /**
     * 总结评价，3个汇总(summary)控件
     */
    var summaryViews = ArrayList<TextView>()

    /**
     * 只用来控制显示与隐藏
     */
    var imageViews = ArrayList<ImageView>()
    /**
     * Expects at least three views in each view list, indexed by slot. Two deductions hide slot 2,
     * and one deduction hides slots 1 and 2. Zero, or more than three, changes nothing.
     * loadDeductions keeps at most two, so the three-item branch only runs if deductions is filled
     * some other way.
     */
    fun bindLevelViews(){
        if (deductions.size == 3) {
            for (i in summaryViews.indices) {
                // A failing slot is printed and skipped, so the other slots still bind.
                try {
                    levelNameViews[i].text = deductions[i].levelNameInfo
                    summaryViews[i].text = formatSummaryHtml(deductions[i].summary)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (deductions.size == 2) {
            for (i in deductions.indices) {
                try {
                    levelNameViews[i].text = deductions[i].levelNameInfo
                    summaryViews[i].text = formatSummaryHtml(deductions[i].summary)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            levelNameViews[2].visibility = View.GONE
            summaryViews[2].visibility = View.GONE
            imageViews[2].visibility = View.GONE
        } else if (deductions.size == 1) {
            // Not guarded like the branches above: a missing view here throws out of the method.
            levelNameViews[0].text = deductions[0].levelNameInfo
            summaryViews[0].text = formatSummaryHtml(deductions[0].summary)
            levelNameViews[1].visibility = View.GONE
            summaryViews[1].visibility = View.GONE
            imageViews[1].visibility = View.GONE
            levelNameViews[2].visibility = View.GONE
            summaryViews[2].visibility = View.GONE
            imageViews[2].visibility = View.GONE
        } else if (deductions.size == 0) {
        }
    }

    /**
     * 测试方案产品列表产品打钩
     */
    fun updateSchemaProductSelection(product: RecommendProduct){
        // Mirrors updateProductSelection onto the per-schema lists. The !! throws if any schema
        // has a null product list.
        for (item in testResult!!.fullFaceData!!.schemaResults!!) {
            for (innerItem in item.recommendProducts!!) {
                if (innerItem.skuId == product.skuId) {
                    innerItem.isSelect = product.isSelect
                    innerItem.status = 1
                }
            }
        }
    }

    /**
     * 装分析结果层级名
     */
    fun loadLevelNames() {
        // Cleared so that repeated loads do not append.
        levelNames.clear()
        // Walks schemaResults from last to first, skipping typeCode 1 and 2. With typeCodes
        // [1,3,4,5], it visits 5 then 4 and yields their names in that order. A null typeCode
        // throws here, outside the try.
        for (i in (testResult!!.fullFaceData!!.schemaResults!!.size - 1) downTo 0) {
            if (testResult!!.fullFaceData!!.schemaResults!![i]?.typeCode!! == "2" || testResult!!.fullFaceData!!.schemaResults!![i]?.typeCode!! == "1") continue
            try {
                // A null levelNameInfo throws inside the try; it is printed and the entry is
                // skipped.
                if (!TextUtils.isEmpty(testResult!!.fullFaceData!!.schemaResults!![i].levelNameInfo!!)
                ) levelNames.add(testResult!!.fullFaceData!!.schemaResults!![i].levelNameInfo!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Stops once two names are collected or the first entry has been visited.
            if (levelNames.size == 2 || i == 0) {
                break
            }
        }
    }

    /**
     * 将结果评价中的换行转为<br>后解析为HTML
     * @param summary 服务器返回的deductions中每一条数据中的summary(结果评价)
     * @return summary为null或空时返回null
     */
    fun formatSummaryHtml(summary: String?): Spanned? {
        // Returning null clears the TextView's text.
        if (summary == null || summary.isEmpty()) {
            return null
        }
        // CRLF is normalized first so each line break becomes exactly one <br>. For example,
        // "a\r\nb" becomes "a<br>b".
        var summaryFormat = summary.replace("\r\n", "\n")
        summaryFormat = summaryFormat.replace("\n", "<br>")
        // FROM_HTML_MODE_LEGACY is only available from Android N. Older versions use the
        // single-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(summaryFormat, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(summaryFormat)
        }
    }
    /**
     * 取类型不为1和2的结果评价，最多2个
     */
    fun loadDeductions(){
        // Reads deductions and schemaResults in parallel by index. Each deduction is kept or
        // skipped according to the schema at the same position, which throws if schemaResults is
        // shorter. With typeCodes [1,2,3,4,5] and deductions d0..d4, the result is [d2,d3].
        // Nothing is cleared, so a second call appends more.
        for (i in 0 until testResult?.fullFaceData?.deductions?.size!!) {
            if (testResult?.fullFaceData?.schemaResults!![i]!!.typeCode!! == "2") continue
            if (testResult?.fullFaceData?.schemaResults!![i]!!.typeCode!! == "1") continue
            deductions.add(testResult?.fullFaceData?.deductions!![i])

            if (deductions.size == 2) break
        }
    }

    fun fetchPagerResource(){
        HttpContentUtil.fetchAIFlowShareDetail(object : HttpCallback<PagerResource> {
            override fun onError(error: HttpErrorBean) {
                // The error message is shown as a long toast, and the LiveData keeps its old
                // value.
                com.torderio.xiaofu.util.ShortToast.showLong(error.ErrorMessage)
            }

            override fun onSuccess(data: PagerResource?, code: Int, msg: String) {
                // The value is set even when data is null, which clears the previous resource for
                // observers.
                _pagerResourceLiveData.value = data
            }

            override fun onLogOut() {
            }


        })
    }

    fun requestInvitationLogId(httpDialog: LoadingDialog,activity: Activity){
        if(pagerResourceLiveData!=null){
            // Without resources, it returns before the dialog is shown, so nothing needs
            // dismissing.
            if(ListUtil.isEmpty(pagerResourceLiveData.value?.moduleResources)) return
            httpDialog.show()
            // Uses the first resource only. The second argument joins moduleId and resourceId with
            // a comma: moduleId 12 and resourceId 34 give "12,34", and a null moduleId gives
            // "null,34". The dialog is handed to InvitionLogIdCallback along with this view model
            // and the activity.
            HttpRequests.postPosterContent(
                pagerResourceLiveData.value?.moduleResources?.get(0)?.path,
                pagerResourceLiveData.value?.moduleId.toString() + "," + pagerResourceLiveData.value?.moduleResources?.get(0)?.resourceId,
                "Result",
                false,
                InvitionLogIdCallback(httpDialog, this, activity)
            )

        }
    }
    private val _resultResourceLiveData = MutableLiveData<PagerResource>()
    val resultResourceLiveData: LiveData<PagerResource>
        get() = _resultResourceLiveData

    /**
     * 按方案类型，把各部位的维度结果填入对应部位的照片bean
     */
    fun buildResultPicBean(): HashMap<Int, AnalyticalResultPicBean> {
        // One pic bean per photoMap entry, so an empty photoMap yields an empty map and no
        // dimensions are filled.
        val map = HashMap<Int, AnalyticalResultPicBean>()
        photoMap.forEach { (key, value) ->
            map[key] = AnalyticalResultPicBean(value)
        }
        // Each typeCode fills one dimension field. For every part key, the result whose facePart
        // equals that key is used; a part with no result gets null. For example, typeCode "3" with
        // results for parts 1 and 4 sets minGan on keys 1 and 4 only. A later schema with the same
        // typeCode overwrites the field, and unlisted typeCodes are ignored.
        testResult?.fullFaceData?.schemaResults?.forEach { item ->
            when (item.typeCode) {
                "1" -> map.forEach { (key, value) ->
                    value.ganZhaoDu = item.xfFacePartResults?.find { xfFacePartResults -> xfFacePartResults.facePart == key }
                        ?.toDimensionBean()
                }
                "2" -> map.forEach { (key, value) ->
                    value.fuZhi = item.xfFacePartResults?.find { xfFacePartResults -> xfFacePartResults.facePart == key }
                        ?.toDimensionBean()
                }
                "3" -> map.forEach { (key, value) ->
                    value.minGan = item.xfFacePartResults?.find { xfFacePartResults -> xfFacePartResults.facePart == key }
                        ?.toDimensionBean()
                }
                "4" -> map.forEach { (key, value) ->
                    value.maoKong = item.xfFacePartResults?.find { xfFacePartResults -> xfFacePartResults.facePart == key }
                        ?.toDimensionBean()
                }
                "5" -> map.forEach { (key, value) ->
                    value.tanXing = item.xfFacePartResults?.find { xfFacePartResults -> xfFacePartResults.facePart == key }
                        ?.toDimensionBean()
                }
                "21" -> map.forEach { (key, value) ->
                    value.guanghua = item.xfFacePartResults?.find { xfFacePartResults -> xfFacePartResults.facePart == key }
                        ?.toDimensionBean()
                }
                "22" -> map.forEach { (key, value) ->
                    value.jinzhi = item.xfFacePartResults?.find { xfFacePartResults -> xfFacePartResults.facePart == key }
                        ?.toDimensionBean()
                }
                "23" -> map.forEach { (key, value) ->
                    value.baixi = item.xfFacePartResults?.find { xfFacePartResults -> xfFacePartResults.facePart == key }
                        ?.toDimensionBean()
                }
            }
        }
        return map
    }

    fun loadSampleImages(callback: (ArrayList<CompareImageBean>) -> Unit){
        // A non-empty cached list is handed to the callback synchronously, and the method returns
        // without a request. A null or empty cache falls through to the network.
        val cache = PreferenceStore.getInstance()
        cache.getList(ListCacheKeys.blueDeviceImagesKey, CompareImageBean::class.java)
            ?.takeIf {
                it.isNotEmpty()
            }?.let {
                //如果有缓存，回调数据，不重复请求
                val arrayList = ArrayList<CompareImageBean>()
                arrayList.addAll(it)
                callback.invoke(arrayList)
                return
            }
        //没有缓存时请求HTTP接口
        HttpUtil.getCompareImagesByTag(object : HttpCallback<Array<CompareImageBean>> {
            override fun onSuccess(data: Array<CompareImageBean>?, code: Int, msg: String?) {
                if (data != null) {
                    callback.invoke(ArrayList(data.asList()))
                }
            }

            override fun onError(error: HttpErrorBean) {
            }

            override fun onLogOut() {
            }
        },"2")

    }

    /**
     * Requests resources for typeCode and opens the dialog only when some exist, using the context
     * from init and passing flag through unchanged.
     */
    fun showSkinTipsDialog(typeCode: String, flag:Boolean){
        HttpContentUtil.fetchPagerByTypeCode(typeCode,object : HttpCallback<PagerResource> {
            override fun onSuccess(data: PagerResource?, code: Int, msg: String) {
                if (!ListUtil.isEmpty(data?.moduleResources)) {
                    ResultSkinTipsDialogV4(context, data?.moduleResources,flag).show()
                }

            }

            // Request errors show a long toast and no dialog.
            override fun onError(error: HttpErrorBean) {
                ShortToast.showLong(error.ErrorMessage)
            }

            override fun onLogOut() {
            }

        })
    }

    /**
     * 转换短链接
     */
    fun transformShortUrl(url: String, requestCode: String, httpDialog: LoadingDialog, activity: Activity) {
        // The loading text is set and the dialog shown before the request.
        // TransformShortUrlCallback receives the request code, activity, this view model, the
        // dialog and the original url.
        httpDialog.setLoadingText(activity.getString(AppResources.StringRes.loading_short_url)).show()
        HttpUtil.fetchShortUrl(url, TransformShortUrlCallback(requestCode, activity, this, httpDialog, url))
    }

}

/**
 * One face part's result as the photo screens read it: the result number is the level (1 to 5),
 * the result name its label.
 */
private fun com.torderio.xiaofu.bean.FullFaceData.HetSubSchemaResults.toDimensionBean(): AnalyticalResultPicBean.DimensionBean {
    val dimensionBean = AnalyticalResultPicBean.DimensionBean()
    dimensionBean.level = resultNum
    dimensionBean.levelName = resultName
    return dimensionBean
}
