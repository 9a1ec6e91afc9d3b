/*
 * Shows the recommended products passed in through the intent, lets the user select items and
 * change quantities, and keeps a price total and the order button's state in step with those
 * choices. Adapter callbacks lead into totalPrice, which calls calculation, and calculation also
 * hands the whole list to the view model's saveProduct before summing. selectedProduct rebuilds
 * the selected-and-shown subset from productList on every read, and both the share popup and order
 * placement use it. productList and viewModel must be set before initData runs, because initData
 * ends by calling totalPrice.
 */
package com.torderio.xiaofu.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.gyf.barlibrary.ImmersionBar
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.adapter.SurveyProductAdapter
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.databinding.ProductOrderBinding
import com.torderio.xiaofu.util.AppUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.OrderUtil
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.view.popupWindow.ResultSharePopupV4Window
import com.torderio.xiaofu.viewModel.SurveyProductModel
import java.math.BigDecimal
import app.analytics.CameraEvent
import app.analytics.ScoreDisplayEvent

class SurveyProductActivity : BaseActivity(),
    SurveyProductAdapter.SelectProductCallback, ResultSharePopupV4Window.CallbackData {

    /**
     * Created on the first getAdapter call and reused by later calls.
     */
    var surveyProductAdapter: SurveyProductAdapter? = null

    /**
     * The list from the intent: selectProductNum writes quantities into it, and every total,
     * currency symbol and selection is derived from it.
     */
    var productList: ArrayList<RecommendProduct>? = null
    /**
     * Null when the extra is absent, and goPlaceOrder dereferences it with !!.
     */
    var testingId: String? = ""
    private lateinit var viewModel: SurveyProductModel
    private var resultSharePopupWindow: ResultSharePopupV4Window? = null
    private lateinit var binding: ProductOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The target type is non-null, so a missing extra makes this cast throw.
        productList = intent.getSerializableExtra("select_product_list") as ArrayList<RecommendProduct>
        testingId = intent.getStringExtra("testing_id")

        // Must come before initData, because totalPrice reaches viewModel.saveProduct through
        // calculation.
        viewModel = ViewModelProviders.of(this).get(SurveyProductModel::class.java)
        initData()
        setRecyleView(binding.list)
        getAdapter(productList!!)
        // On API 35 and later, layout is edge-to-edge and the insets are applied by hand in the
        // listener below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val content: View = findViewById(android.R.id.content)
            ImmersionBar.with(this)
                .statusBarColor(AppResources.ColorRes.statusBar)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init()
            window.setDecorFitsSystemWindows(false)
            ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->

                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The title keeps its 50dp bar below the status bar. For example, if dp2px(50f)
                // gives 150 and the top inset is 72, the height becomes 222.
                binding.menuTitle.setPadding(0, systemBars.top, 0, 0)
                binding.menuTitle.layoutParams.height = ScreenSizeUtils.dp2px(50f) + systemBars.top
                // Only the bottom padding changes, so the content clears the navigation bar.
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    binding.root.paddingTop,
                    binding.root.paddingRight,
                    systemBars.bottom
                )
                insets
            }
        }
        // Runs on every API level, after the ImmersionBar setup on newer ones.
        window.statusBarColor =
            ContextCompat.getColor(this, AppResources.ColorRes.statusBar)
    }

    private fun initData() {

        // The goOrder view is shown only when the function config enables offline sale.
        if (AppUtil.getFunctionConfig().isOfflineSale) {
            binding.goOrder.visibility = View.VISIBLE
        } else {
            binding.goOrder.visibility = View.GONE
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }

        binding.shared.setOnClickListener { view ->
            if (resultSharePopupWindow == null) {
                resultSharePopupWindow = ResultSharePopupV4Window(this@SurveyProductActivity, null)
            }

            resultSharePopupWindow?.setShowOrHideNursingProgram(!ListUtil.isEmpty(selectedProduct))
            resultSharePopupWindow?.setShowOrHideCustomComment(
                intent.getBooleanExtra(
                    "hava_comment",
                    false
                )
            )
            resultSharePopupWindow?.setShowOrHideSurveyCard(false)
            resultSharePopupWindow?.setCallbackData(this)
            // Preselects item 1 when any product is selected, otherwise item 0.
            resultSharePopupWindow?.initSelectItem(if (!ListUtil.isEmpty(selectedProduct)) 1 else 0)
            resultSharePopupWindow?.showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }

        binding.goPlaceOrder.setOnClickListener {
            val orderUtil = OrderUtil()
            orderUtil.placeOrder(this, testingId!!, selectedProduct)
        }
        // Last: setOnClickListener makes the order button clickable again, and totalPrice decides
        // whether it is.
        totalPrice()
    }

    fun setRecyleView(view: RecyclerView?) {

        view?.setBackgroundColor(resources.getColor(AppResources.ColorRes.listBackground))
        view?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    fun getAdapter(listProduct: ArrayList<RecommendProduct>) {
        if (surveyProductAdapter == null) {
            surveyProductAdapter = SurveyProductAdapter()
            // On later calls the existing adapter gets the new data and a full refresh instead of
            // being replaced.
            surveyProductAdapter!!.setProductData(listProduct, this, "13")
            binding.list.adapter = surveyProductAdapter
            // Turning off change animations stops rows from cross-fading when a quantity update
            // rebinds them.
            val animation = binding.list.itemAnimator as SimpleItemAnimator?
            animation!!.supportsChangeAnimations = false
            surveyProductAdapter!!.setSelectProductCallback(this)
        } else {
            surveyProductAdapter!!.setSelectProductCallback(this)
            surveyProductAdapter!!.setProductData(listProduct, this, "13")
            surveyProductAdapter!!.notifyDataSetChanged()
        }
    }

    override fun productListCallback(product: RecommendProduct?) {
        totalPrice()
    }

    override fun selectProductNum(product: RecommendProduct?, position: Int, num: Int) {
        // Matches on skuId, so every entry that shares the product's skuId takes its quantity.
        productList?.forEach { it ->
            if (it.skuId.equals(product?.skuId)) {
                it.num = product?.num!!
            }
        }
        totalPrice()

    }

    override fun editTag(product: RecommendProduct?) {

    }

    /**
     * Returns the total as a plain string. For example, a selected and shown item with price
     * "12.50" and num 2 and another with price "3" and num 1 give "28.00". An empty list returns
     * "0" without saving.
     */
    fun calculation(recommendProductList: ArrayList<RecommendProduct>): String? {
        if (recommendProductList.size == 0) return "0"
        // Called on every recalculation, so the saved state follows each change in selection or
        // quantity.
        viewModel.saveProduct(recommendProductList, testingId)
        var allPrice: BigDecimal? = BigDecimal("0")
        for (currentProduct in recommendProductList) {
            // Items that are unselected, hidden or have an empty price add nothing. If none
            // contribute, the result is "0".
            if (currentProduct.isSelect && (currentProduct.isShow) && !TextUtils.isEmpty(
                    currentProduct.price
                )
            ) {
                if (allPrice != null) {
                    allPrice =
                        allPrice.add(currentProduct.price.toBigDecimal().multiply(BigDecimal(currentProduct.num)))
                }
            }
        }
        return allPrice.toString()
    }

    override fun selectStrWindow(shareType: String?, hideScore: Boolean) {
        // For this share type, neither the camera nor the score event is posted.
        if (shareType.equals("share_quick_order_ed")) {
            return
        }
        // Posts the full product list first, then the score display event with the chosen share
        // type and the hide flag.
        CameraEvent().withData(productList).post()
        val scoreDisplayEvent = ScoreDisplayEvent()
        scoreDisplayEvent.setActivity(this)
        scoreDisplayEvent.setHideScore(hideScore)
        scoreDisplayEvent.withData(shareType).post()
    }

    val selectedProduct: ArrayList<RecommendProduct>
        get() {
            val shareList1 = ArrayList<RecommendProduct>()
            if (productList != null) {
                for (recommendProduct in productList!!) {
                    if (recommendProduct.isSelect && recommendProduct.isShow) {
                        shareList1.add(recommendProduct)
                    }
                }
            }
            return shareList1
        }

    /**
     * 计算已选商品总价，并刷新价格显示和下单按钮状态
     */
    fun totalPrice() {
        val total = calculation(productList!!)
        val symbol = getMoneySymbol()
        // The symbol is empty only when productList is empty. A total such as "0.00", from a
        // selected item priced zero, does not equal "0" and takes the visible branch.
        if (total.equals("0") || symbol == "") {
            binding.total.visibility = View.GONE
            binding.allPrice.visibility = View.GONE
            binding.symbol.visibility = View.GONE
            // The text is updated even while hidden, so the views are current when they show
            // again.
            binding.symbol.text = symbol
            binding.allPrice.text = total
            binding.goPlaceOrder.setBackgroundResource(AppResources.DrawableRes.orderButtonDisabled)
            binding.goPlaceOrder.isClickable = false
        } else {
            binding.total.visibility = View.VISIBLE
            binding.allPrice.visibility = View.VISIBLE
            binding.symbol.visibility = View.VISIBLE
            binding.symbol.text = symbol
            binding.allPrice.text = total
            binding.goPlaceOrder.setBackgroundResource(AppResources.DrawableRes.orderButtonEnabled)
            binding.goPlaceOrder.isClickable = true
        }
    }

    /**
     * Takes the currency of the first item only and adds a trailing space. For example, "¥"
     * becomes "¥ ".
     */
    fun getMoneySymbol(): String {
        var symbol = ""
        if (null != productList && productList!!.size != 0) {
            val currency = productList!![0].currency
            symbol = "$currency "
        }
        return symbol
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Posted after super.onBackPressed, so the event carries the list as it stands when the
        // screen is left.
        CameraEvent().withData(productList).post()
    }
}
