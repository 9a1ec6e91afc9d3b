/*
 * Shows a scrollable list of recommended products with pull-to-refresh, an optional banner header,
 * and a running total price reported to an OnProductChangeListener. onCreateView reads the
 * arguments, builds the list adapter and asks the view model for dimension ids. When
 * new_or_old_data is true, it also loads banner resources and wraps the list adapter so the banner
 * becomes a header. Quantity and selection changes arrive from the adapter, the detail popup and
 * EventBus. Each of these paths edits the shared recommendProductList in place and then calls
 * backTotalPrice, which recomputes the sum and saves the list through the view model.
 */
package com.torderio.xiaofu.fragment

import com.shinetech.banner.transforms.PageTransformer
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ScreenUtils
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.adapter.ResultSelectProductV4Adapter
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.bean.DimesionIdList
import com.torderio.xiaofu.bean.MessageProduct
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.resources.BannerJsonBean
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.databinding.BannerBinding2
import com.torderio.xiaofu.databinding.ProductResultBinding
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.view.HeaderAndFooterRecyclerViewAdapter
import com.torderio.xiaofu.view.RecyclerViewUtils
import com.torderio.xiaofu.view.banner.ProductPageBannerHolderView
import com.torderio.xiaofu.view.popupWindow.ProductDetailV4PopuWindow
import com.torderio.xiaofu.viewModel.ResultSelectProductFragmentModel
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnalyticalResultSelectProductV4Fragment : BaseFragment(), ResultSelectProductV4Adapter.SelectProductCallback,
    SwipeRefreshLayout.OnRefreshListener,  ProductDetailV4PopuWindow.CallbackData  {

    private lateinit var viewModel: ResultSelectProductFragmentModel
    private var rootView: View? = null
    var rcyResultProduct: RecyclerView? = null
    var srl: SwipeRefreshLayout? = null
    var adapter: ResultSelectProductV4Adapter? = null
    /**
     * Shared, mutable list that every callback edits in place. It stays null when no list argument
     * was given, and then most handlers do nothing to it.
     */
    var recommendProductList: ArrayList<RecommendProduct>? = null
    var userHisId: String? = null
    private lateinit var binding: ProductResultBinding
    private var onProductChangeListener: OnProductChangeListener? = null
    /**
     * Starts at 1, but onCreateView overwrites it from the "type" argument, falling back to 2 when
     * that key is missing.
     */
    private var product_type : Int? = 1
    /**
     * Chooses both the dimension-id source in requestListData and whether the banner header is
     * built.
     */
    private var new_or_old_data : Boolean? = false


    /**
     * Inflates a banner view and adds it as a list header straight away; its pages are filled in
     * later, when the resource LiveData emits. When no module resource is present, the banner
     * layout is hidden instead.
     */
    @SuppressLint("FragmentLiveDataObserve")

    private fun initProductBanner() {
        val binding = BannerBinding2.inflate(layoutInflater)
        val fd = binding.root

        viewModel.loadResource()

        viewModel.getResourceLiveData().observe(viewLifecycleOwner) { result: PagerResource ->
            if (ListUtil.isEmpty(result.moduleResources)) {
                binding.bannerLayout.visibility = View.GONE
            } else {

                binding.bannerLayout.visibility = View.VISIBLE

                val data = ArrayList<BannerJsonBean>()
                val constant = result.moduleResources.size
                "原始数组大小$constant"
                // Only resources with a bannerJson become pages, so data can be shorter than
                // moduleResources; the click handler below relies on this same filter.
                result.moduleResources.forEach {
                    if (it.bannerJson != null) {
                        val bannerJsonBean = BannerJsonBean()
                        bannerJsonBean.setImage(it.bannerJson.image)
                        bannerJsonBean.setTarget("H5")
                        bannerJsonBean.setVideo("")
                        bannerJsonBean.setCoverImg(it.bannerJson.image)
                        data.add(bannerJsonBean)
                    }

                }

                // Both views get the full screen width and 30 percent of it as height, so a 1080
                // px wide screen gives 1080 x 324.
                setViewWH(binding.banner)
                setViewWH(binding.bannerLayout)
                binding.banner.setLoPageTurningPoint(binding.indexPointLayout)
                binding.banner.setPageIndicator(
                    intArrayOf(
                        AppResources.DrawableRes.indicatorNormal,
                        AppResources.DrawableRes.indicatorSelected
                    )
                )

                val size = data.size
                "获取数量大小是$size"

                binding.banner.setPages<BannerJsonBean>(
                    { ProductPageBannerHolderView() }, data
                )

                binding.banner.setPageTransformer(PageTransformer())

                // The click position is used as an index into the resources that have a
                // bannerJson, which line up with the pages in data.
                binding.banner.setOnItemClickListener { position: Int ->
                    val pagePath = result.moduleResources.filter { it.bannerJson != null }[position].path
                    "获取pagePath      $pagePath"
                    onProductChangeListener?.bannerClick(pagePath!!)
                }

                // Pages loop endlessly, turn every 5000 ms, and each scroll animation also lasts
                // 5000 ms.
                binding.banner.setCanLoop(true)
                binding.banner.startTurning(5000)
                binding.banner.setScrollDuration(5000)
            }
        }

        // Wraps the adapter built by getAdapter, so this must run after requestListData has
        // created it. Later getAdapter calls only refresh the inner adapter, so the wrapper stays
        // attached to the RecyclerView.
        mHeaderAndFooterRecyclerViewAdapter = HeaderAndFooterRecyclerViewAdapter(adapter)
        rcyResultProduct?.adapter = mHeaderAndFooterRecyclerViewAdapter

        RecyclerViewUtils.setHeaderView(rcyResultProduct, fd)

        // The loading dialog closes once the header is attached, without waiting for the banner
        // resources to arrive.
        dismissLoadingDialog()
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun requestListData() {
        srl?.isRefreshing = false
        recommendProductList?.let { getAdapter(it) }
        // The observer body is empty; the loaded value is read later from the LiveData in editTag.
        viewModel.getDimensionIdsLiveData().observe(this) { _: DimesionIdList? ->
        }
        if (new_or_old_data == false)
        {
            userHisId?.let {
                viewModel.loadDimensionIds(it)
            }
        }
        else {
            product_type?.let {
                viewModel.loadDimensionIdsById(it)
            }
        }

    }

    fun backTotalPrice() {
        // Sends a null price when the list is null, and an empty symbol when it is null or empty.
        onProductChangeListener?.priceChange(moneySymbol, recommendProductList?.let { calculation(it) }
        )
    }

    /**
     * Sums price times num for items that are both selected and shown and have a non-empty price.
     * For example, "12.50" x 2 plus an unselected item gives "25.00". An empty list returns "0"
     * without saving anything.
     */
    fun calculation(recommendProductList: ArrayList<RecommendProduct>): String? {
        if (recommendProductList.size == 0) {
            return "0"
        } else {

            // Saves the whole list through the view model on every non-empty recalculation, so
            // every price update also persists the list.
            viewModel.saveProduct(recommendProductList, userHisId, new_or_old_data!!)

            var price = BigDecimal("0")
            recommendProductList.forEach {
                if (it.isSelect && it.isShow && !TextUtils.isEmpty(it.price)) {
                    price = price.add(BigDecimal(it.price).multiply(BigDecimal(it.num)))
                }
            }

            return "$price"
        }
    }

    /**
     * Creates the detail popup once and reuses it. It passes the latest dimension ids, which may
     * be null if they have not loaded yet. The "select_product" tag passed here is the one
     * selectData checks when the popup calls back.
     */
    override fun editTag(product: RecommendProduct?) {
        if (productDetailV4PopuWindow == null){
            productDetailV4PopuWindow = ProductDetailV4PopuWindow(activity,null)
        }
        var dimensionIds = viewModel.getDimensionIdsLiveData()?.value?.data
        productDetailV4PopuWindow?.setDetailData(product,"select_product", dimensionIds)
        productDetailV4PopuWindow?.setCallbackData(this)
        productDetailV4PopuWindow?.setIsHavaTag(false)
        productDetailV4PopuWindow?.showAtLocation(binding.root, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    interface OnProductChangeListener {
        fun priceChange(symbol: String?, price: String?)
        fun bannerClick(path: String)
    }

    /**
     * Uses the first item's currency followed by a space, so "CNY" gives "CNY ".
     */
    val moneySymbol: String
        get() {
            if (recommendProductList == null || recommendProductList?.size == 0) {
                return ""
            }
            return "" + recommendProductList?.get(0)?.currency + " "
        }
    /**
     * Returns a new list with the items that are both selected and shown, in list order.
     */
    val selectedProduct: ArrayList<RecommendProduct>
        get() {
            val newData = ArrayList<RecommendProduct>()
            recommendProductList?.forEach {
                if (it?.isSelect!!.and(it?.isShow!!)) {
                    newData.add(it)
                }
            }

            return newData
        }

    @Suppress(
        "DEPRECATION",
        "UNCHECKED_CAST"
    )
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ProductResultBinding.inflate(inflater, container, false)

        val view = binding.root

        // The view model is scoped to this fragment, so it survives configuration changes together
        // with the fragment.
        viewModel = ViewModelProviders.of(this).get(ResultSelectProductFragmentModel::class.java)

        // onCreateView can run again for the same instance, and EventBus rejects a second
        // registration of the same subscriber, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        rcyResultProduct = binding.rcyResultProduct
        srl = binding.srlResultProduct
        srl?.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN)
        srl?.setOnRefreshListener(this)
        // The list argument may be absent, in which case the list stays null.
        recommendProductList =
            arguments?.getSerializable("select_product_list") as ArrayList<RecommendProduct>?
        userHisId = arguments?.getString("userHisId")
        product_type = arguments?.getInt("type",2)
        new_or_old_data = arguments?.getBoolean("new_or_old_data",false)
        showLoadingDialog()
        setRecyleView(rcyResultProduct)
        requestListData()
        backTotalPrice()

        // Without the banner there is no header to wait for, so the dialog shown above is closed
        // here.
        if (new_or_old_data!!)
            initProductBanner()
        else
            dismissLoadingDialog()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(recommendProduct: RecommendProduct) {
        if (judgeExitence(recommendProduct)) {
            recommendProduct.isHandAdd = false
            recommendProductList?.forEach {

                if (it.skuId.equals(recommendProduct.skuId)) {
                    it!!.num = recommendProduct.num
                    it!!.status = 1

                    it!!.isShow = true
                }
            }
        } else {
            recommendProduct.isHandAdd = true
            recommendProductList?.add(0, recommendProduct)
        }
        adapter?.setProductData(recommendProductList, context, "13")
        adapter?.notifyDataSetChanged()
        backTotalPrice()
    }

    /**
     * Linear scan by skuId equality; a null list or no match returns false.
     */
    fun judgeExitence(product: RecommendProduct?): Boolean {
        if (recommendProductList != null) {
            recommendProductList!!.forEach {
                if (it.skuId.equals(product?.skuId)) {
                    return true
                }
            }
        }
        return false
    }

    override fun onRefresh() {
        requestListData()
    }

    /**
     * A product whose num reached 0 is announced with num "0" and removed from the list, and the
     * adapter re-reads the list. Otherwise matching skus are marked status 1. Either way the total
     * is recomputed.
     */
    override fun productListCallback(product: RecommendProduct?) {
        if (product != null && product?.num == 0) {
            val messageProduct = MessageProduct()
            messageProduct.setId(product?.skuId)
            messageProduct.setNum("0")
            EventBus.getDefault().post(messageProduct)

            recommendProductList?.remove(product)
            adapter?.parseRecommend(recommendProductList)
            adapter?.notifyDataSetChanged()
            backTotalPrice()
        } else {
            recommendProductList?.forEach {

                if (it.skuId == product?.skuId) {
                    it.status = 1
                }
            }
            backTotalPrice()
        }
    }

    override fun selectData(product: RecommendProduct?, tags: String?) {
        // Only callbacks carrying the tag set in editTag are handled. Item views refresh only when
        // the product has tags, but the price is always recomputed.
        if (tags.equals("select_product")) {
            val size = product?.tags?.size
            if (size!! > 0) {
                adapter?.notifyItemChange()
            }
            backTotalPrice()
        }
    }

    override fun selectProductNum(product: RecommendProduct?, status: Int, num: Int) {
        // The posted message uses the product's own num field, not the num parameter.
        val messageProduct = MessageProduct()
        messageProduct.setId(product?.skuId)
        messageProduct.setNum(product?.num.toString())
        EventBus.getDefault().post(messageProduct)

        backTotalPrice()
    }

    fun setOnProductChangeListener(onProductChangeListener: OnProductChangeListener?) {
        this.onProductChangeListener = onProductChangeListener
    }

    fun setRecyleView(view: RecyclerView?) {
        view?.setBackgroundColor(resources.getColor(AppResources.ColorRes.productListBackground))
        view?.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
    }

    companion object {

        /**
         * Packs the arguments under the keys that onCreateView reads back.
         */
        fun newInstance(
            recommendProductList: ArrayList<RecommendProduct>?,
            userHisId: String,
            product_type : Int,
            new_or_old_data : Boolean
        ): AnalyticalResultSelectProductV4Fragment {
            var fragment = AnalyticalResultSelectProductV4Fragment()
            var bundle = Bundle()
            bundle.putSerializable("select_product_list", recommendProductList)
            bundle.putString("userHisId", userHisId)
            bundle.putInt("type", product_type)
            bundle.putBoolean("new_or_old_data", new_or_old_data)
            fragment.arguments = bundle
            return fragment

        }
    }

    fun setViewWH(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.width = ScreenUtils.getScreenWidth()
        layoutParams.height = (ScreenUtils.getScreenWidth() * 0.3).toInt()
        view.layoutParams = layoutParams
    }

    var productDetailV4PopuWindow : ProductDetailV4PopuWindow? = null
    private var mHeaderAndFooterRecyclerViewAdapter: HeaderAndFooterRecyclerViewAdapter? = null

    /**
     * The first call creates the adapter and attaches it directly to the RecyclerView. Change
     * animations are turned off so notify calls redraw items without a cross-fade. Later calls
     * keep the same adapter and only swap its data.
     */
    fun getAdapter(listProduct: ArrayList<RecommendProduct>) {
        if (adapter == null) {
            adapter = ResultSelectProductV4Adapter()
            adapter!!.setProductData(listProduct, context, "13")
            rcyResultProduct!!.setAdapter(adapter)
            val itemAnimator = rcyResultProduct!!.getItemAnimator() as SimpleItemAnimator
            itemAnimator.supportsChangeAnimations = false // 关闭条目变化动画
            adapter!!.setSelectProductCallback(this)

        } else {
            adapter!!.setSelectProductCallback(this)
            adapter!!.setProductData(listProduct, context, "13")
            adapter!!.notifyDataSetChanged()
        }
    }
}
