/*
 * Prepares one full-face skin test result for display and keeps its product recommendations in
 * step with the app's own list. Most methods read testResult through force-unwraps, so
 * assignTestResult must run first; with no result, or no schemaResults, they throw
 * NullPointerException. recommendProducts is the app-side list, matched by trimmed SKU:
 * attachProductToSchema and refreshProductSelections push its entries into each schema result's
 * list, removeUnmatchedProducts prunes schema entries it lacks, and syncSelectedState copies its
 * isSelect flags across. collectDeductions fills deductions for updateLevelViews, which writes
 * into the caller-supplied view lists by index. The bind methods fill sub-result rows with Glide
 * images and colored badges built by the two drawable helpers.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.torderio.xiaofu.R
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.DeductionsBean
import com.torderio.xiaofu.bean.FullFaceData
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.ProductRecommend
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.StringUtil
import com.torderio.xiaofu.util.glidetransfor.GlideTransform
import com.torderio.xiaofu.view.DimensionView
import com.torderio.xiaofu.view.LoadingDialog
import com.torderio.xiaofu.view.MultiColorProgressBar

/**
 * V4全面肤质检测测试结果
 */
class FullFaceFragmentV4ViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Must be called before the other methods, since almost all of them force-unwrap testResult
     * and its fullFaceData.
     */
    fun assignTestResult(testResultBeanV4: TestResultBeanV4){
        this.testResult=testResultBeanV4
    }

    fun assignLoadingDialog(loadingDialog: LoadingDialog){
        this.loadingDialog=loadingDialog
    }



    var loadingDialog:LoadingDialog?=null

    var testResult: TestResultBeanV4? = null
    /**
     * Set by updateIsOtherContact; true when the result's contact is blank or differs from the
     * logged-in user's contact.
     */
    var isOtherContact:Boolean=false

    /**
     * Filled by collectLevelNames, at most three entries, with "" standing in for a missing
     * levelNameInfo.
     */
    var levelNames = ArrayList<String>()
    var deductions = ArrayList<DeductionsBean>()
    /**
     * levelTextViews, summaryTextViews and imageViews are index-aligned rows; updateLevelViews
     * reads indexes 0 to 2, so each needs three entries.
     */
    var levelTextViews = ArrayList<TextView>()
    var summaryTextViews = ArrayList<TextView>()
    var imageViews = ArrayList<ImageView>()
    /**
     * Searched by findDimensionView using each view's typeCode.
     */
    var dimensionViews = ArrayList<DimensionView>()
    /**
     * Reference list for SKU matching: its isSelect flags win in syncSelectedState, and schema
     * products whose SKU is absent here are dropped by removeUnmatchedProducts.
     */
    var recommendProducts: ArrayList<RecommendProduct> = ArrayList()//APP推荐的产品




    /**
     * 过滤维度ID列表
     */
    fun getDimensionFilterIds(isShow: Boolean): ArrayList<String> {
        val list = ArrayList<String>()
        // Yields an empty list when the result, its fullFaceData or the filter config is null; ids
        // are kept in config order, duplicates included.
        testResult?.fullFaceData?.dimensionFilterConfig?.let {
            it.forEach {
                 list.add(it.dimensionId)
            }
        }
        return list
    }







    /**
     * 根据SKUID判断产品是否已经关联，防止重复添加
     */
    fun hasSkuMatch(
        schemaResult: FullFaceData.SchemaResults,
        product: RecommendProduct
    ): Boolean {
        // Compares trimmed SKUs, so " A1 " matches "A1"; the loop scans the whole list without
        // stopping at a hit, and a null recommendProducts on the schema throws.
        var isHasMatch = false
        schemaResult.recommendProducts!!.let {
            for (i in it.indices) {
                val productRecommend = it[i]
                val skuId1 = productRecommend.skuId.trim()
                val skuId2 = product.skuId.trim()
                if (skuId1 == skuId2) {
                    isHasMatch = true
                }
            }
        }

        return isHasMatch
    }


    fun hasSkuMatchInList(product: RecommendProduct): Boolean {
        // Same trimmed-SKU test as hasSkuMatch, against the app-side list; an empty list gives
        // false.
        var isHasMatch = false
        for (i in recommendProducts.indices) {
            val productRecommend = recommendProducts[i]
            val skuId1 = productRecommend.skuId.trim()
            val skuId2 = product.skuId.trim()
            if (skuId1 == skuId2) {
                isHasMatch = true
            }
        }
        return isHasMatch
    }


    /**
     * 重新同步勾选状态到列表中
     */
    fun syncSelectedState() {

        // For every schema product, copies isSelect from each app product with the same trimmed
        // SKU; if several match, the last one wins, and products with no match keep their own
        // flag.
        for (i in testResult?.fullFaceData?.schemaResults?.indices!!) {
            var recommendProducts:ArrayList<RecommendProduct> =testResult?.fullFaceData?.schemaResults!![i].recommendProducts!!
            for (y in recommendProducts.indices) {
                val recommendProduct = recommendProducts[y]
                // The qualified this is needed because the local recommendProducts above shadows
                // the field.
                val productRecommend2 = this@FullFaceFragmentV4ViewModel.recommendProducts
                productRecommend2.forEach {
                    if (recommendProduct.skuId.trim() == it.skuId.trim()) {
                        recommendProduct.isSelect= it.isSelect
                    }
                }
            }

        }
    }




    /**
     * 保存产品展示开关状态
     */
    fun saveProductRecommend(isChecked:Boolean) {
        //同步开关状态
        val productRecommend = ProductRecommend()
        // The request body carries only the show flag, serialized with Gson, and is posted under
        // this result's testingId, which is passed through even when null.
        productRecommend.setShowProductRecommend(isChecked)
        val requestJsonString = Gson().toJson(productRecommend)
        HttpRequests.postTestRecordV3(requestJsonString,testResult?.testingId,SaveProductCallback())
    }




    /**
     * 添加该维度适合的关联产品
     */
    fun attachProductToSchema(
        recommendProduct: RecommendProduct,
        schemaResult: FullFaceData.SchemaResults
    ):Boolean {

        // Acts only on tags whose dimensionId equals the schema's typeCode. Returns true when the
        // product was inserted or moved to the front; a SKU already present on a product that is
        // not hand-added changes nothing.
        var isShow = false
        val tags = recommendProduct.tags
        // 避免空指针
        tags?.forEach {
            if (it.dimensionId == schemaResult.typeCode) {
                //判断app推荐产品在完整的推荐列表中是否有重复
                if (hasSkuMatch(schemaResult, recommendProduct)) {
                    //如果重复了,将手动添加的展示在列表第一个
                    if (recommendProduct.isHandAdd) {
                        //将手动添加的排列在智能推荐第一个
                        //当手动添加的产品出现在智能推荐列表中得时候，将手动添加的展示在第一个
                        for (j in schemaResult.recommendProducts?.indices!!) {
                            val productRecommend1 = schemaResult.recommendProducts!![j]
                            if (productRecommend1.skuId.trim() == recommendProduct.skuId.trim()) {
                                schemaResult.recommendProducts?.remove(productRecommend1)
                                schemaResult.recommendProducts?.add(0, recommendProduct)
                            }
                        }
                        isShow = true
                    }
                }

                // Re-checked after the move above, so a product just moved is not inserted a
                // second time; a second tag with the same dimensionId is likewise caught here.
                if (!hasSkuMatch(schemaResult, recommendProduct)) {
                    schemaResult.recommendProducts?.add(0, recommendProduct)
                    isShow = true
                }
            }
        }

        return isShow
    }




    /**
     * 移除不在APP推荐列表中的产品
     */
    fun removeUnmatchedProducts() {

        // Throws if any schema result has a null product list; an empty app-side list empties
        // every schema list.
        for (i in testResult?.fullFaceData?.schemaResults?.indices!!) {
            val schemaResult = testResult?.fullFaceData?.schemaResults!![i]
            var j = 0
            while (j < schemaResult.recommendProducts?.size!!) {
                val recommendProduct = schemaResult.recommendProducts!![j]
                if (!hasSkuMatchInList(recommendProduct)) {
                    schemaResult.recommendProducts?.remove(recommendProduct)
                    // Stepping back keeps j on the element that slid into the removed slot.
                    // Example: [A, B, C] with B unmatched removes B at j=1, j goes to 0 then 1, so
                    // C is still checked.
                    j--
                }
                j++
            }

        }
    }

    /**
     * Products with no tags keep their current isShow. Non-system products are always shown; a
     * system product is hidden only when every one of its tags is in dimensionIds. Example: tags
     * [d1, d2] with ids [d1] gives showCount 1, not 2, so it stays shown; ids [d1, d2] hide it.
     */
    fun updateProductVisibility(dimensionIds:ArrayList<String>) {

        recommendProducts.forEach {
            val tags=it.tags
            if (ListUtil.isEmpty(tags)){
                return@forEach
            }
            var showCount=0
            tags!!.forEach {
                 if (dimensionIds.contains(it.dimensionId)){
                     showCount +=1
                 }
            }
            if (!it.isSystem){
                it.isShow=true
                return@forEach
            }
            if(showCount!=it.tags.size){
                it.isShow=true
                return@forEach
            }
            it.isShow=false
        }
    }

    fun collectDeductions() {
        // Loops over the deductions count but reads schemaResults at the same index, so the two
        // lists must be index-aligned and schemaResults at least as long.
        val size = testResult?.fullFaceData?.deductions?.size!!
        for (i in 0 until size) {
            if (testResult?.fullFaceData?.schemaResults!![i]!!.typeCode!! == "2") {
                continue
            }
            if (testResult?.fullFaceData?.schemaResults!![i]!!.typeCode!! == "1") {
                continue
            }
            // Appends without clearing deductions first, so the three-entry cap also counts
            // entries left from an earlier call.
            deductions.add(testResult?.fullFaceData?.deductions!![i])
            if (deductions.size == 3) {
                // 只取前三个
                break
            }
        }
    }

    fun collectLevelNames() {
        // Walks schemaResults from last to first, skipping typeCode "1" and "2". Example: types
        // [1, a, b, 2, c] give level names in the order c, b, a.
        levelNames.clear()
        val schemaSize = testResult?.fullFaceData?.schemaResults?.size!!
        for (i in schemaSize - 1 downTo 0) {
            if (testResult?.fullFaceData?.schemaResults!![i]!!.typeCode!! == "2") {
                continue
            }
            if (testResult?.fullFaceData?.schemaResults!![i].typeCode!! == "1") {
                continue
            }
            if (testResult?.fullFaceData?.schemaResults!![i]!!.levelNameInfo == null) {
                levelNames.add("")
            } else {
                levelNames.add(testResult?.fullFaceData?.schemaResults!![i]!!.levelNameInfo!!)
            }
            if (levelNames.size == 3) { // 只取前三个
                return
            }
        }
    }



    fun updateIsOtherContact(){
          val contactId=testResult?.contactId
        isOtherContact = if (!StringUtil.isBlank(contactId)){
            // Prefixing "" turns the numeric contact_id into a string for comparison. Example:
            // contactId "42" and contact_id 42 give false, meaning the record is the user's own.
            contactId !=(""+LoginUserInfoBean.get().contact_id)
        }else{
            true
        }
    }



    /**
     * Offers every app product to every schema result; attachProductToSchema acts only where a tag
     * matches, and its return value is ignored here.
     */
    fun refreshProductSelections() {

        recommendProducts.let { products ->
            products.forEach {
                val schemaResults = testResult?.fullFaceData?.schemaResults!!
                schemaResults.forEachIndexed { index, schemaResult ->
                    attachProductToSchema(it, schemaResult)
                }
            }
        }

    }

    fun updateLevelViews() {
        // Branches on 3, 2 or 1 deductions; a count of 0, or more than 3, leaves all views
        // untouched.
        val deductionsSize = deductions.size
        if (deductionsSize == 3) {
            val summarySize = summaryTextViews.size
            for (i in 0 until summarySize) {
                // Each row has its own try, so a missing view or deduction at one index is logged
                // and the loop carries on.
                try {
                    levelTextViews[i].text = deductions[i].levelNameInfo
                    val summary = deductions[i].summary

                    summaryTextViews[i].text = formatSummary(summary)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } else if (deductions.size == 2) {
            val size=deductions.size
            for (i in 0 until size) {
                try {
                    levelTextViews[i].text = deductions[i].levelNameInfo
                    val summary = deductions[i].summary

                    summaryTextViews[i].text = formatSummary(summary)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // With two deductions, deductions.size is 2, so the third row's level text, summary
            // and image are hidden.
            levelTextViews[deductions.size].visibility = View.GONE
            summaryTextViews[deductions.size].visibility = View.GONE
            imageViews[deductions.size].visibility = View.GONE


        } else if (deductions.size == 1) {
            // No try here, so fewer than three entries in any view list throws.
            levelTextViews[0].text = deductions[0].levelNameInfo
            val summary = deductions[0].summary

            summaryTextViews[0].text = formatSummary(summary)

            levelTextViews[1].visibility = View.GONE
            summaryTextViews[1].visibility = View.GONE
            imageViews[1].visibility = View.GONE


            levelTextViews[2].visibility = View.GONE
            summaryTextViews[2].visibility = View.GONE
            imageViews[2].visibility = View.GONE


        }else{

        }
    }

    /**
     * 格式化描述内容，主要是格式化换行符
     *
     * @param summary 原描述内容
     * @return 格式化后的内容
     */
    fun formatSummary(summary: String?): Spanned? {
        // Null or empty input returns null, which clears the TextView it is assigned to.
        if (summary == null || summary.length == 0) {
            return null
        }
        // CRLF is collapsed first so "a\r\nb" becomes "a<br>b" rather than leaving a stray
        // carriage return. Any HTML already in the summary is interpreted by fromHtml too.
        val realSummary = summary
            .replace("\r\n", "\n")
            .replace("\n", "<br>")
        // API 24 and up use the flag overload of fromHtml; older versions use the single-argument
        // form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(realSummary, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(realSummary)
        }
    }

    fun findDimensionView(typeCode: String): View? {
        // Returns the first view whose typeCode equals the argument, or null when none does.
        for (dimensionView in dimensionViews) {
            if (typeCode == dimensionView.typeCode) {
                return dimensionView
            }
        }
        return null
    }

    /**
     * Takes a resolved color int, not a resource id, and sets a 5 px radius without dp conversion.
     */
    fun createColorBackground(color: Int): GradientDrawable {
        val radio = GradientDrawable()
        radio.cornerRadius = 5f
        radio.setColor(color)
        return radio
    }

    fun createRoundedBackground(context: Context, @ColorRes color: Int, radius: Float): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        // The radius is in dp and converted to pixels; 2 dp at density 3.0 gives 6 px.
        gradientDrawable.cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            radius,
            context.resources.displayMetrics
        )
        gradientDrawable.setColor(ContextCompat.getColor(context, color))
        return gradientDrawable
    }




    /**
     * Binds three rows, or four when isEyeShow is set; a listInfo longer than the row count throws
     * IndexOutOfBoundsException.
     */
    fun bindSubSchemaResultsPadded(context: Context, view: View, listInfo: List<FullFaceData.HetSubSchemaResults>, isEyeShow: Boolean) {
        val ivIds = ArrayList<ImageView>()
        val tvIds = ArrayList<TextView>()
        val titleIds = ArrayList<TextView>()
        ivIds.add(view.findViewById(R.id.iv1))
        ivIds.add(view.findViewById(R.id.iv2))
        ivIds.add(view.findViewById(R.id.iv3))
        tvIds.add(view.findViewById(R.id.levelTv1))
        tvIds.add(view.findViewById(R.id.levelTv2))
        tvIds.add(view.findViewById(R.id.levelTv3))
        titleIds.add(view.findViewById(R.id.summary_tv1))
        titleIds.add(view.findViewById(R.id.summary_tv2))
        titleIds.add(view.findViewById(R.id.summary_tv3))
        if (isEyeShow) {
            ivIds.add(view.findViewById(R.id.iv4))
            tvIds.add(view.findViewById(R.id.levelTv4))
            titleIds.add(view.findViewById(R.id.summary_tv4))
        }
        val topSize = listInfo.size
        for (i in 0 until topSize) {

            titleIds[i].text = listInfo[i].name

            val hetSubSchemaResults = listInfo[i]
            // The badge color is counted back from the end of the palette: M_COLORS_4[4 -
            // resultNum] maps resultNum 2 to index 2 and 4 to index 0. This holds only for
            // resultNum 2 to 4, or 2 to 3 for the three-color palette.
            if (hetSubSchemaResults.resultNum > 1) { // 图片匹配结果为1时，显示为【无】
                Glide.with(context).load(hetSubSchemaResults.url).into(ivIds[i])
                tvIds[i].text = hetSubSchemaResults.resultName
                tvIds[i].visibility = View.VISIBLE
                val resultNum = hetSubSchemaResults.resultNum
                if (isEyeShow) {
                    // Dark circle and pouch results use the three-color palette only when
                    // isEyeShow is set; otherwise every type uses the four-color one.
                    if (hetSubSchemaResults.typeCode == "eye_darkcircle" ||
                        hetSubSchemaResults.typeCode == "eye_pouch"
                    ) {
                        tvIds[i].background =
                                createColorBackground(MultiColorProgressBar.M_COLORS_3[3 - resultNum])
                    } else {
                        tvIds[i].background =
                                createColorBackground(MultiColorProgressBar.M_COLORS_4[4 - resultNum])
                    }
                } else {
                    tvIds[i].background =
                            createColorBackground(MultiColorProgressBar.M_COLORS_4[4 - resultNum])
                }
                titleIds[i].setTextColor(context.resources.getColor(R.color.result_title_text))
            } else {
                // Results of 1 or less load the image through GlideTransform and show a "无" badge
                // padded with spaces on a 2 dp rounded background.
                Glide.with(context).load(hetSubSchemaResults.url)
                    .apply(RequestOptions.bitmapTransform(GlideTransform()))
                    .into(ivIds[i])
                tvIds[i].visibility = View.VISIBLE
                titleIds[i].setTextColor(context.resources.getColor(R.color.result_title_text_none))
                tvIds[i].text = "  无  "
                tvIds[i].background =
                        createRoundedBackground(context, R.color.result_none_background, 2.0f)
            }
        }


    }

    /**
     * Same binding as bindSubSchemaResultsPadded, except the "无" badge has no padding spaces and
     * uses a 3 dp radius.
     */
    fun bindSubSchemaResults(context: Context, view: View, listInfo: List<FullFaceData.HetSubSchemaResults>, isEyeShow: Boolean) {
        val ivIds = ArrayList<ImageView>()
        val tvIds = ArrayList<TextView>()
        val titleIds = ArrayList<TextView>()
        ivIds.add(view.findViewById(R.id.iv1))
        ivIds.add(view.findViewById(R.id.iv2))
        ivIds.add(view.findViewById(R.id.iv3))
        tvIds.add(view.findViewById(R.id.levelTv1))
        tvIds.add(view.findViewById(R.id.levelTv2))
        tvIds.add(view.findViewById(R.id.levelTv3))
        titleIds.add(view.findViewById(R.id.summary_tv1))
        titleIds.add(view.findViewById(R.id.summary_tv2))
        titleIds.add(view.findViewById(R.id.summary_tv3))
        if (isEyeShow) {
            ivIds.add(view.findViewById(R.id.iv4))
            tvIds.add(view.findViewById(R.id.levelTv4))
            titleIds.add(view.findViewById(R.id.summary_tv4))
        }
        val topSize = listInfo.size
        for (i in 0 until topSize) {

            titleIds[i].text = listInfo[i].name

            val hetSubSchemaResults = listInfo[i]
            if (hetSubSchemaResults.resultNum > 1) { // 图片匹配结果为1时，显示为【无】
                Glide.with(context).load(hetSubSchemaResults.url).into(ivIds[i])
                tvIds[i].text = hetSubSchemaResults.resultName
                tvIds[i].visibility = View.VISIBLE
                val resultNum = hetSubSchemaResults.resultNum
                if (isEyeShow) {
                    if (hetSubSchemaResults.typeCode == "eye_darkcircle" ||
                        hetSubSchemaResults.typeCode == "eye_pouch"
                    ) {
                        tvIds[i].background =
                                createColorBackground(MultiColorProgressBar.M_COLORS_3[3 - resultNum])
                    } else {
                        tvIds[i].background =
                                createColorBackground(MultiColorProgressBar.M_COLORS_4[4 - resultNum])
                    }
                } else {
                    tvIds[i].background =
                            createColorBackground(MultiColorProgressBar.M_COLORS_4[4 - resultNum])
                }
                titleIds[i].setTextColor(context.resources.getColor(R.color.result_title_text))
            } else {
                Glide.with(context).load(hetSubSchemaResults.url)
                    .apply(RequestOptions.bitmapTransform(GlideTransform()))
                    .into(ivIds[i])
                tvIds[i].visibility = View.VISIBLE
                tvIds[i].text = "无"

                tvIds[i].background = createRoundedBackground(context, R.color.result_none_background, 3f)
                titleIds[i].setTextColor(context.resources.getColor(R.color.result_title_text_none))
            }
        }


    }

}
