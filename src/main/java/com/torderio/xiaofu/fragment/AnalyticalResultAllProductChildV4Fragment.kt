/*
 * Shows a product list in a RecyclerView with pull-to-refresh, and turns a tapped item into a
 * RecommendProduct that is posted over EventBus. The items come from ResultProductFragmentModel,
 * loaded by the "tag" argument. An item is either matched by SKU against the products passed in,
 * or built fresh from the moduleResource field. When the page path equals the tag and a type code
 * is given, tags whose dimensionId equals that code are added. The arguments must be read in
 * onCreateView before the first load, and moduleResource must be set before parseRecommendProduct,
 * because createProduct reads that field.
 */
package com.torderio.xiaofu.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.adapter.ProductRecommendV4Adapter
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.bean.DimesionIdList
import com.torderio.xiaofu.bean.MessageProduct
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.Tags
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.view.popupWindow.ProductDetailV4PopuWindow
import com.torderio.xiaofu.viewModel.ResultProductFragmentModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnalyticalResultAllProductChildV4Fragment : BaseFragment(), ProductRecommendV4Adapter.SelectProductCallback,
    SwipeRefreshLayout.OnRefreshListener, ProductDetailV4PopuWindow.CallbackData {

    var tvConclusion: TextView? = null
    var rcyResultProduct: RecyclerView? = null
    private var rootView: View? = null
    private lateinit var viewModel: ResultProductFragmentModel

    var userHisId: String? = ""
    var srl: SwipeRefreshLayout? = null
    /**
     * The item currently being handled. createProduct builds from it, and selectData writes the
     * chosen quantity back into it.
     */
    var moduleResource: com.torderio.xiaofu.bean.resources.ModuleResource? = null
    var ProductDetailV4PopuWindow: ProductDetailV4PopuWindow? = null
    var adapter: ProductRecommendV4Adapter? = null
    var tagName: String? = null
    /**
     * Products already selected, passed in through the arguments; productExisteList searches them
     * by SKU.
     */
    var recommendProductList: ArrayList<RecommendProduct>? = null
    var dimesionIdList: DimesionIdList? = null
    private var pagePath: String? = ""
    private var typeCode: String? = ""
    /**
     * Reset to false before each detail popup; parseRecommendProduct sets it to true when the
     * product already carries every matching tag.
     */
    private var isHavaTag: Boolean? = false

    companion object {
        fun newInstance(
            tag: String?,
            userHisId: String?,
            selectProductList: java.util.ArrayList<RecommendProduct>?,
            productPagePath: String?,
            productDimenssion: String?,
            tagAllBean: DimesionIdList?,
        ): AnalyticalResultAllProductChildV4Fragment {
            // These keys must match the ones read back in onCreateView.
            return AnalyticalResultAllProductChildV4Fragment().apply {
                val args = Bundle()
                args.putString("tag", tag)
                args.putSerializable("select_product_list", selectProductList)
                args.putString("product_page_path", productPagePath)
                args.putString("product_dimenssion", productDimenssion)
                args.putString("userHisId", userHisId)
                args.putSerializable("tagallbean", tagAllBean)
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view is kept across view recreation, so inflating, getting the view model,
        // registering with EventBus and the first load happen only on the first call. That is why
        // the unregister is in onDestroy and not onDestroyView.
        if (rootView == null) {
            rootView =
                inflater.inflate(AppResources.LayoutRes.fragment_analytical_result_all_product_child_v4, container, false)
            if (rootView != null) {
                viewModel =
                    ViewModelProviders.of(this).get(ResultProductFragmentModel::class.java)
                EventBus.getDefault().register(this)
                rcyResultProduct = rootView!!.findViewById(AppResources.IdRes.rcy_result_product) as RecyclerView
                srl = rootView!!.findViewById(AppResources.IdRes.srl) as SwipeRefreshLayout
                srl?.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN)
                srl?.setOnRefreshListener(this)
                tagName = arguments?.getString("tag")
                userHisId = arguments?.getString("userHisId")
                // Both serializable arguments must be present, since the casts are to non-null
                // types and a missing value would throw here.
                recommendProductList =
                    arguments?.getSerializable("select_product_list") as ArrayList<RecommendProduct>
                dimesionIdList = arguments?.getSerializable("tagallbean") as DimesionIdList
                pagePath = arguments?.getString("product_page_path")
                typeCode = arguments?.getString("product_dimenssion")
                setRecyleView(rcyResultProduct)
                requestListData()
            }
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRefresh() {
        requestListData()
    }

    private fun requestListData() {
        // The refresh spinner is stopped at once, not when data arrives.
        srl?.isRefreshing = false
        // Removing the old observer first keeps refreshes from stacking observers, each of which
        // would rebuild the adapter on every update.
        this.viewModel.getResourceLiveData().removeObservers(this)
        this.viewModel.getResourceLiveData().observe(this, Observer<PagerResource> { moduleResources ->
            getAdapter(moduleResources.moduleResources)
        })
        this.viewModel.loadResource(tagName)
    }

    fun setRecyleView(recyclerView: RecyclerView?) {
        recyclerView?.setBackgroundColor(resources.getColor(AppResources.ColorRes.product_list_background))
        recyclerView?.setLayoutManager(LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false))
    }

    fun getAdapter(listProduct: List<com.torderio.xiaofu.bean.resources.ModuleResource>) {
        // On the first result the adapter is created and attached; after that the same adapter
        // gets the new data and is told to redraw.
        if (adapter == null) {
            adapter = ProductRecommendV4Adapter()
            adapter!!.setProductData(listProduct, context, "13")
            rcyResultProduct!!.setAdapter(adapter)
            adapter?.setSelectProductCallback(this)
        } else {
            adapter?.setSelectProductCallback(this)
            adapter?.setProductData(listProduct, context, "13")
            adapter?.notifyDataSetChanged()
        }
    }

    override fun selectProductNum(
        moduleResource: com.torderio.xiaofu.bean.resources.ModuleResource?,
        postion: Int,
        num: Int,
    ) {
        // createProduct reads the moduleResource field, so the tapped item is swapped in only for
        // the parse and the previous value is restored. A later selectData then still updates the
        // item from the last popup.
        val previousResource = this.moduleResource
        this.moduleResource = moduleResource
        val recommendProduct = parseRecommendProduct(moduleResource)
        this.moduleResource = previousResource
        EventBus.getDefault().post(recommendProduct)
    }

    override fun addProductToSelect(moduleResource: com.torderio.xiaofu.bean.resources.ModuleResource?) {
        // Kept so that selectData can write the quantity back after the popup returns.
        this.moduleResource = moduleResource
        isHavaTag = false
        ProductDetailV4PopuWindow = ProductDetailV4PopuWindow(activity, matchingTag())
        val recommendProduct = parseRecommendProduct(moduleResource)
        ProductDetailV4PopuWindow?.setDetailData(
            recommendProduct, "select_all_product",
            dimesionIdList?.data
        )
        ProductDetailV4PopuWindow?.setCallbackData(this)
        // The value comes from the parseRecommendProduct call just above, which may have set it to
        // true.
        ProductDetailV4PopuWindow?.setIsHavaTag(isHavaTag!!)
        ProductDetailV4PopuWindow?.showAtLocation(rootView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun selectData(recommendProduct: RecommendProduct?, type: String?) {
        // Only "select_all_product" is handled; a null type becomes empty and matches nothing. A
        // null product throws at the non-null assertion.
        when (type.orEmpty()) {
            "select_all_product" -> {
                moduleResource?.num = recommendProduct?.num!!
                adapter?.notifyDataSetChanged()
                EventBus.getDefault().post(recommendProduct)
            }
        }
    }


    fun parseRecommendProduct(product: com.torderio.xiaofu.bean.resources.ModuleResource?): RecommendProduct? {
        var recommendProduct = productExisteList(product)
        // This condition is the exact negation of the one in matchingTag. On this branch no tags
        // match, so only a missing product needs building.
        if (!pagePath.equals(tagName, ignoreCase = false) || TextUtils.isEmpty(typeCode)) {
            if (recommendProduct == null) {
                recommendProduct = createProduct()
            }
        } else {
            // The existing product's tag list is changed in place, so the object in
            // recommendProductList changes too. Example: matching tags [t1, t2] and a product
            // holding only t1: t2 is added, tageCount is 1, and isHavaTag is left unchanged. If
            // the product already held both, the count is 2, which equals the size, and isHavaTag
            // becomes true.
            if (recommendProduct != null) {
                val matchingTagList = matchingTag()
                var tageCount = 0
                if (matchingTagList != null) {
                    for (tags in matchingTagList) {
                        if (!recommendProduct.tags.contains(tags))
                            recommendProduct.tags.add(tags)
                        else
                            tageCount++
                    }
                }
                // every matching tag was already on the product
                if (matchingTagList != null && matchingTagList.size == tageCount) {
                    isHavaTag = true
                }
            } else {
                recommendProduct = createProduct()
            }
        }
        return recommendProduct
    }

    /**
     * This is a linear scan comparing trimmed SKU ids, and the last match wins. It returns null
     * when the list is null, when nothing matches, or when the item or its resourceId is null.
     */
    fun productExisteList(product: com.torderio.xiaofu.bean.resources.ModuleResource?): RecommendProduct? {
        var productList: RecommendProduct? = null
        if (recommendProductList != null) {
            for (p in recommendProductList!!) {
                if (p.skuId.trim() == product?.resourceId?.trim()) {
                    productList = p
                }
            }
        }
        return productList
    }

    /**
     * Every value comes from the moduleResource field, not from a parameter. A null num or
     * skuAttrs throws. A null id becomes the text "null".
     */
    fun createProduct(): RecommendProduct? {
        val product = RecommendProduct()
        product.currency = moduleResource?.skuJson?.price_unit
        product.productName = moduleResource?.resourceName
        product.productId = moduleResource?.id.toString()
        product.skuId = moduleResource?.resourceId
        // The thumbnail is the first SKU image, or an empty string when there are none.
        product.thumbImgUrl = if (moduleResource?.skuJson != null && moduleResource?.skuJson?.sku_image_url != null
            && moduleResource?.skuJson?.sku_image_url?.size!! > 0
        ) {
            moduleResource?.skuJson?.sku_image_url?.get(0)
        } else {
            ""
        }
        // desc_sa is preferred whenever it is non-empty, and desc is used otherwise.
        product.description = if (TextUtils.isEmpty(moduleResource?.skuJson?.desc_sa)) moduleResource?.skuJson?.desc else moduleResource?.skuJson?.desc_sa
        product.price = moduleResource?.skuJson?.price.toString()
        product.currency = moduleResource?.skuJson?.price_unit
        product.tags = matchingTag()
        product.specifications = moduleResource?.skuJson?.sale_unit
        product.recommendReason = ""
        product.num = moduleResource?.num!!
        product.isSelect = true
        product.isShow = true
        product.skuAttrs = moduleResource?.skuJson?.skuAttrs!!
        product.status = 1

        return product
    }

    /**
     * This always returns a new list. The list stays empty unless pagePath equals tagName
     * (case-sensitive) and typeCode is non-empty. In that case it holds each entry of
     * dimesionIdList.data whose dimensionId equals typeCode.
     */
    fun matchingTag(): ArrayList<Tags>? {
        val selectTags = ArrayList<Tags>()
        if (pagePath.equals(tagName, ignoreCase = false) && !TextUtils.isEmpty(typeCode)) {
            if (dimesionIdList != null) {
                if (dimesionIdList!!.data != null) {
                    for (i in dimesionIdList!!.data!!) {
                        if (typeCode.equals(i.dimensionId, ignoreCase = false)) {
                            selectTags.add(i)
                        }
                    }
                }
            }
        }
        return selectTags
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(messageProduct: MessageProduct) {
    }
}
