/*
 * Holds one skin-test result and reshapes it for an analysis screen. rebuildRecommendProducts
 * flattens the products of every schema result into recommendProducts. applyRecommendToSchemas
 * pushes tagged products back into the schemas, pruneUnmatchedProducts drops schema products
 * missing from the flat list, and syncSelectState copies selection flags from the flat list into
 * the schemas. These steps all match products by trimmed skuId, so the flat list must be rebuilt
 * before pruning or syncing. initialize must run first, because testResult and the lateinit
 * context are read by nearly every method.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.google.gson.Gson
import com.torderio.xiaofu.R
import com.torderio.xiaofu.base.BaseHttpBean
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.AnalyticalPhotoBean
import com.torderio.xiaofu.bean.FullFaceData
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.ProductRecommend
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringUtil
import com.torderio.xiaofu.view.DimensionView

class AnalyticalDeviceFragmentV4Model(application: Application) : BaseViewModel(application) {

    /**
     * 检测结果实体
     */
    var testResult: TestResultBeanV4? = null

    /**
     * 检测记录的联系人是否为空或不是当前登录用户
     */
    var contactChanged = false

    /**
     * 记录每个部位的肤质等级
     */
    var colorLevelMap: HashMap<Int, Int>? = null

    /**
     * 维度View的集合
     */
    var dimensionViews: ArrayList<DimensionView> = ArrayList()
    /**
     * 推荐产品的数据集合
     */
    var recommendProducts: ArrayList<RecommendProduct> = ArrayList()

    /**
     * 可用的图片Map集合
     */
    var photoBeans: HashMap<Int, AnalyticalPhotoBean> = HashMap()

    lateinit var context: Context

    /**
     * 更新检测记录的联系人是否为空或不是当前登录用户
     */
    fun updateContactChanged() {
        val testResultContactId = testResult?.contactId
        // A blank id counts as changed. Otherwise the id is compared as text, so contactId "42"
        // against contact_id 42 gives "42" == "42" and contactChanged becomes false.
        contactChanged = if (StringUtil.isBlank(testResultContactId)) {
            true
        } else testResultContactId != "" + LoginUserInfoBean.get().contact_id
    }


    /**
     * 是否包含相同的sku
     *
     * @param product sku
     * @return 是否包含
     */
    private fun recommendListContainsSku(product: RecommendProduct): Boolean {
        val productSkuId = product.skuId

        for (p in recommendProducts) {

            val skuIdTrim = p.skuId
            // Both sides are trimmed, so " A1" matches "A1". The first matching entry settles the
            // result, and later entries are never reached.
            if (skuIdTrim.trim() == productSkuId.trim()) {
                // The first entry with this sku wins. If the incoming product has tags and the
                // kept one has none, the kept one takes the incoming tags.
                if (product.tags != null && p.tags == null) {
                    p.tags = product.tags
                }
                return true
            }
        }

        return false
    }

    fun initialize(testResult: TestResultBeanV4, context: Context) {
        this.testResult = testResult
        this.context = context
    }

    /**
     * 移除SchemaResults中不在推荐产品列表里的产品
     */
    fun pruneUnmatchedProducts() {
        // The !! on schemaResults throws when the result or its full-face data is absent. Each
        // schema's recommendProducts must also be non-null for the size check below.
        for (result in testResult?.fullFaceData?.schemaResults!!) {

            var index = 0
            // The size is read again on every pass, so the bound shrinks as products are removed.
            while (index < result.recommendProducts?.size!!) {
                val sku = result.recommendProducts!![index]
                if (!isInRecommendList(sku)) {
                    // remove takes out the first element equal to sku.
                    result.recommendProducts?.remove(sku)
                    // 移除后下标回退，避免跳过下一个产品
                    index--
                }
                index++
            }
        }
    }

    /**
     * 将推荐产品，应用到schema里
     */
    fun applyRecommendToSchemas() {
        // Every product is tried against every schema. Untagged products are skipped inside
        // applyProductToSchema, and the Boolean it returns is ignored here.
        for (product in recommendProducts) {
            for (schema in testResult?.fullFaceData?.schemaResults!!) {
                applyProductToSchema(product, schema)
            }
        }
    }

    /**
     * 根据typeCode取回对象的view
     *
     * @param typeCode typeCode匹配
     * @return View 对象
     */
    fun findDimensionView(typeCode: String): View? {

        for (dimensionView in dimensionViews) {

            // The first view whose typeCode equals the argument is returned. When none match, the
            // result is null.
            if (typeCode == dimensionView.typeCode) {
                return dimensionView
            }
        }

        return null
    }

    fun createCornerBackground(color: Int): GradientDrawable {

        val radius = 5f// 圆角半径
        val shape = GradientDrawable()
        // GradientDrawable takes the radius in pixels, so the corners do not scale with screen
        // density.
        shape.cornerRadius = radius
        shape.setColor(color)

        return shape
    }

    /**
     * 以schemaResults里的推荐产品及无标签产品重新构造推荐产品列表
     */
    fun rebuildRecommendProducts() {
        // Schema products are deduplicated by trimmed skuId, with the first occurrence kept.
        // Untagged products are appended afterwards without that check; a null noTagProducts
        // adds none.
        recommendProducts.clear()

        // clear has already run, so the list is left empty if the !! below throws.
        for (result in testResult?.fullFaceData?.schemaResults!!) {
            if (result.recommendProducts != null) {
                for (product in result.recommendProducts!!) {
                    if (!recommendListContainsSku(product)) {
                        recommendProducts.add(product)
                    }
                }
            }
        }

        // 添加无标签列表
        val noTagProducts = testResult?.fullFaceData?.noTagProducts ?: return
        if (!ListUtil.isEmpty(noTagProducts)) {
            for (product in noTagProducts) {
                // Untagged products may repeat a schema sku, which gives duplicates that later
                // trimmed-sku scans will all match.
                recommendProducts.add(product)
            }
        }
    }

    /**
     * 将手动添加的推荐产品更新到指定的schema信息里
     *
     * @param recommendProduct   手动添加的推荐产品
     * @param schemaResult 源schema
     */
    fun applyProductToSchema(
        recommendProduct: RecommendProduct,
        schemaResult: FullFaceData.SchemaResults
    ): Boolean {
        var applied = false
        // A product with no tags can never be placed in a schema.
        if (recommendProduct.tags == null)
            return false
        for (tag in recommendProduct.tags!!) {//找到自定义添加的那个tag
            // The product is applied only for tags whose dimensionId equals this schema's
            // typeCode. If the sku is already present and the product is hand-added, the existing
            // copy is replaced. If the sku is already present and the product is not hand-added,
            // nothing changes.
            if (tag.dimensionId == schemaResult.typeCode && hasSkuInSchema(
                    schemaResult,
                    recommendProduct
                )
                        && recommendProduct.isHandAdd
            ) {
                // Each remove is followed by add(0), so the size stays the same and the indices
                // stay valid. For example, [A, B, C] with incoming B' becomes [B', A, C]. At index
                // 2 the loop then sees C, which does not match.
                for (index in schemaResult.recommendProducts?.indices!!) {
                    val p = schemaResult.recommendProducts!![index]
                    // This match trims skuId on both sides, as hasSkuInSchema does.
                    if (p.skuId.trim { it <= ' ' } == recommendProduct.skuId.trim { it <= ' ' }) {
                        schemaResult.recommendProducts?.remove(p)
                        schemaResult.recommendProducts?.add(0, recommendProduct)
                    }
                }
                applied = true
            } else if (tag.dimensionId == schemaResult.typeCode && !hasSkuInSchema(
                    schemaResult,
                    recommendProduct
                )
            ) {
                // New products go to the front of the schema's list.
                schemaResult.recommendProducts?.add(0, recommendProduct)
                applied = true
            }
        }
        return applied
    }

    /**
     * 是否schema已经添加了某项产品
     *
     * @param schemaResult 源schema
     * @param product      产品
     * @return 是否添加
     */
    fun hasSkuInSchema(
        schemaResult: FullFaceData.SchemaResults,
        product: RecommendProduct
    ): Boolean {
        var flag = false

        // The whole list is scanned with no early exit, and a null recommendProducts throws at the
        // !!.
        for (sku in schemaResult.recommendProducts!!) {
            val recommendListSkuId = sku.skuId
            if (recommendListSkuId.trim { it <= ' ' } == product.skuId.trim { it <= ' ' }) {
                flag = true
            }
        }

        return flag
    }

    /**
     * 检测当前的sku是否在手动列表中
     *
     * @param product sku
     * @return 是否在列表中
     */
    fun isInRecommendList(product: RecommendProduct): Boolean {
        var flag = false

        // Matching is by trimmed skuId against the flat list built by rebuildRecommendProducts. An
        // empty flat list makes every product count as absent.
        for (recommendProduct in recommendProducts) {

            val skuId = recommendProduct.skuId
            if (skuId.trim { it <= ' ' } == product.skuId.trim { it <= ' ' }) {
                flag = true
            }
        }
        return flag
    }

    /**
     * 同步本地的状态选择
     */
    fun syncSelectState() {
        for (result in testResult?.fullFaceData?.schemaResults!!) {
            // Every schema copy of a sku gets the flag. If several flat entries share that trimmed
            // sku, the last one scanned decides the value.
            for (product in result.recommendProducts!!) {
                for (p in recommendProducts) {
                    if (product.skuId.trim { it <= ' ' } == p.skuId.trim { it <= ' ' }) {
                        product.isSelect = p.isSelect
                    }

                }
            }
        }
    }

    /**
     * 构造肤质等级map
     */
    fun buildColorLevelMap() {
        // On a null or empty list the method returns early and keeps whatever map, possibly null,
        // was built before.
        val colorLevels = testResult?.colorLevels ?: return
        if(colorLevels.isEmpty()) return
        colorLevelMap = HashMap()
        for (c in colorLevels) {
            // If several entries share a facePart, the later entry's level overwrites the earlier
            // one.
            colorLevelMap!![c.facePart] = c.level
        }
    }

    /**
     * 检测报告中是否显示产品推荐
     */
    fun saveProductRecommend(isDisplay: Boolean) {
        val productRecommend = ProductRecommend()
        productRecommend.setShowProductRecommend(isDisplay)
        // Only the server record is updated, and nothing on this model changes. Success and
        // log-out are ignored, and an error is shown to the user as a long toast.
        val body = Gson().toJson(productRecommend)
        HttpRequests.postTestRecordV3(
            body,
            testResult?.testingId,
            object : HttpCallback<BaseHttpBean<*>> {
                override fun onSuccess(
                    response: BaseHttpBean<*>?, code: Int,
                    message: String?
                ) {
                }

                override fun onError(errorBean: HttpErrorBean) {
                    ShortToast.showLong(errorBean.ErrorMessage)
                }

                override fun onLogOut() {

                }
            })
    }


    /**
     * Builds one bean for each of five face parts from the photo names. The beans are stored under
     * keys 1 to 5 even when a part has no photo, in which case its name and URLs stay unset.
     */
    fun buildPhotoBeans() {
        val forehead = AnalyticalPhotoBean()
        val leftface = AnalyticalPhotoBean()
        val rightface = AnalyticalPhotoBean()
        val nose = AnalyticalPhotoBean()
        val chin = AnalyticalPhotoBean()

        for (i in testResult?.skinPhotos?.indices!!) {
            val p = testResult?.skinPhotos?.get(i)!!
            // Matching is case-insensitive substring matching. The parts are checked in a fixed
            // order, so a name containing both "forehead" and "nose" goes to forehead.
            val name = p.name.lowercase()

            if (name.contains("forehead")) {
                forehead.name = context.getString(R.string.face_part_forehead)
                // "rgb" is checked before "pl", so a name with both sets the standard URL. A later
                // photo of the same part and kind overwrites the earlier one.
                if (name.contains("rgb")) {
                    forehead.photo_url_standard = p.photo_url
                } else if (name.contains("pl")) {
                    forehead.photo_url_polarized = p.photo_url
                }

            } else if (name.contains("leftface")) {
                leftface.name = context.getString(R.string.face_part_left_face)
                if (name.contains("rgb")) {
                    leftface.photo_url_standard = p.photo_url
                } else if (name.contains("pl")) {
                    leftface.photo_url_polarized = p.photo_url
                }

            } else if (name.contains("rightface")) {
                rightface.name = context.getString(R.string.face_part_right_face)
                if (name.contains("rgb")) {
                    rightface.photo_url_standard = p.photo_url
                } else if (name.contains("pl")) {
                    rightface.photo_url_polarized = p.photo_url
                }

            } else if (name.contains("nose")) {
                nose.name = context.getString(R.string.face_part_nose)
                if (name.contains("rgb")) {
                    nose.photo_url_standard = p.photo_url
                } else if (name.contains("pl")) {
                    nose.photo_url_polarized = p.photo_url
                }

            } else if (name.contains("chin")) {
                chin.name = context.getString(R.string.face_part_chin)
                if (name.contains("rgb")) {
                    chin.photo_url_standard = p.photo_url
                } else if (name.contains("pl")) {
                    chin.photo_url_polarized = p.photo_url
                }
            }
        }

        // Existing entries under these keys are replaced on every call, while entries under other
        // keys are left in place.
        photoBeans[1] = forehead
        photoBeans[2] = leftface
        photoBeans[3] = rightface
        photoBeans[4] = nose
        photoBeans[5] = chin
    }
}
