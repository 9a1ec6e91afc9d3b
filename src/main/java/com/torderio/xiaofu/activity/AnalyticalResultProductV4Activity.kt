/*
 * Shows the products recommended from an analysis result as one or two ViewPager pages: selected
 * products, and all products when new_or_old_data is true. Two tab text views mirror the pager.
 * onCreate reads the intent extras and then calls initTitle, initView and initData in that order.
 * initView must run before initData, because initData's performClick calls need the tab listeners
 * that initView sets. The selected-products fragment reports totals through priceChange, which
 * shows the price bar and enables the order button. Share and back actions post analytics events
 * built from recommendProductList.
 */
package com.torderio.xiaofu.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import app.analytics.CameraEvent
import app.analytics.ScoreDisplayEvent
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.adapter.FragmentAdapter
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.databinding.OrderPageBinding
import com.torderio.xiaofu.fragment.AnalyticalResultAllProductV4Fragment
import com.torderio.xiaofu.fragment.AnalyticalResultSelectProductV4Fragment
import com.torderio.xiaofu.util.AppUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.OrderUtil
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.view.popupWindow.ResultSharePopupV4Window
import com.torderio.xiaofu.viewModel.AnalyticalResultProductViewModel

class AnalyticalResultProductV4Activity : BaseActivity(),
    AnalyticalResultSelectProductV4Fragment.OnProductChangeListener,
    ResultSharePopupV4Window.CallbackData {

    private lateinit var binding: OrderPageBinding

    private lateinit var viewModel: AnalyticalResultProductViewModel

    /**
     * Comes from the product_page_path extra. A missing extra becomes the text "null" through
     * toString. It is passed to the all-products fragment.
     */
    private lateinit var pagePath: String

    /**
     * Used both for building the fragments and for placing the order. A missing userHisId extra
     * turns into the string "null".
     */
    private lateinit var useHisId: String

    /**
     * onCreate replaces this initial value with the type extra, which defaults to 2. Only the
     * value 1 makes the share popup call setVisibilityScore.
     */
    private var productType: Int = 1

    /**
     * When true, initData adds the all-products page and allProductFragment is assigned. When
     * false, that tab is hidden and the field stays unassigned.
     */
    private var newOrOldData: Boolean = false

    /**
     * Stays null unless the analytical_result_v4 extra really is a TestResultBeanV4. The share
     * popup receives this value either way.
     */
    var testResultV4: TestResultBeanV4? = null

    /**
     * The same list is handed to both fragments and posted with every CameraEvent.
     */
    var recommendProductList: ArrayList<RecommendProduct>? = null

    private lateinit var selectProductFragment: AnalyticalResultSelectProductV4Fragment

    private lateinit var allProductFragment: AnalyticalResultAllProductV4Fragment

    /**第一次进该页面，需要选中的position*/
    private var position: Int? = 0

    /**
     * Created lazily on the first share click and reused on later clicks.
     */
    private var resultSharePopupWindow: ResultSharePopupV4Window? = null

    /**
     * Receives callbacks from the share popup. A null shareType fails the equals test, so it still
     * sends both events. Every other type posts a CameraEvent and then a ScoreDisplayEvent
     * carrying this activity, the hide-score flag and the share type.
     */
    override fun selectStrWindow(shareType: String?, hideScore: Boolean) {
        // This share type sends no analytics at all.
        if (shareType.equals("share_quick_order_ed")) {
            return
        }
        CameraEvent()
            .withData(recommendProductList)
            .post()
        val event = ScoreDisplayEvent()
        event.setActivity(this)
        event.setHideScore(hideScore)
        event.withData(shareType)
            .post()
    }

    /**
     * Switches to the all-products page and then matches the banner path there. allProductFragment
     * is assigned only when newOrOldData is true, so this relies on that page existing.
     */
    override fun bannerClick(pagePath: String) {
        binding.tvAllProduct.performClick()
        allProductFragment.matchingItem(pagePath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // String extras pass through toString, so a missing value is stored as the text "null"
        // rather than as null.
        useHisId = intent.getStringExtra("userHisId").toString()
        productType = intent.getIntExtra("type", 2)
        newOrOldData = intent.getBooleanExtra("new_or_old_data", false)
        viewModel = ViewModelProviders.of(this).get(AnalyticalResultProductViewModel::class.java)
        recommendProductList = intent.getSerializableExtra("select_product_list") as ArrayList<RecommendProduct>
        position = intent.getIntExtra("user_select_pos", 0)
        pagePath = intent.getStringExtra("product_page_path").toString()

        val serializable = intent.getSerializableExtra("analytical_result_v4")
        (serializable as? TestResultBeanV4)?.let {
            testResultV4 = it
        }

        initTitle()
        initView()
        initData()
    }

    private fun initTitle() {
        super.initView(true)
        // Pushes the title bar down by the status bar height through its top margin. The cast
        // expects the bar's parent to be a RelativeLayout.
        val toolBar = findViewById<FrameLayout>(AppResources.IdRes.title_bar) as View
        val layoutParams = toolBar.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = ScreenSizeUtils.getStatusBarHeight()
        toolBar.layoutParams = layoutParams
    }

    private fun initView() {
        //分享
        binding.ivShared.setOnClickListener { v: View ->
            if (resultSharePopupWindow == null) {
                resultSharePopupWindow = ResultSharePopupV4Window(
                    this@AnalyticalResultProductV4Activity,
                    testResultV4
                )
            }

            if (productType == 1) {
                resultSharePopupWindow?.setVisibilityScore()
            }

            // The popup is reconfigured on every click, because the fragment's selection can
            // change between clicks. For example, an empty selection hides the nursing program and
            // starts the popup on item 0; one or more selected products show it and start on item
            // 1.
            resultSharePopupWindow?.setShowOrHideNursingProgram(!ListUtil.isEmpty(selectProductFragment.selectedProduct))
            resultSharePopupWindow?.setShowOrHideCustomComment(
                intent.getBooleanExtra(
                    "hava_comment",
                    false
                )
            )
            resultSharePopupWindow?.setShowOrHideSurveyCard(false)

            resultSharePopupWindow?.setCallbackData(this@AnalyticalResultProductV4Activity)
            resultSharePopupWindow?.initSelectItem(if (ListUtil.isEmpty(selectProductFragment.selectedProduct)) 0 else 1)
            resultSharePopupWindow?.showAtLocation(v, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }

        //返回
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The order bar appears only when the function config enables offline sale.
        if (AppUtil.getFunctionConfig().isOfflineSale) {
            binding.rlGoOrder.visibility = View.VISIBLE
        } else {
            binding.rlGoOrder.visibility = View.GONE
        }

        //下单
        binding.tvGoPlaceOrder.setOnClickListener {
            // Orders whatever the selected-products fragment holds at the moment of the click.
            val orderUtil = OrderUtil()
            orderUtil.placeOrder(this, useHisId, selectProductFragment.selectedProduct)
        }

        // These are the tab defaults; initData overrides them with the initial position.
        binding.tvSelectProduct.apply {
            isSelected = true
            setTextBoldFlag(this, true)
        }
        binding.tvAllProduct.apply {
            setTextBoldFlag(this, false)
            isSelected = false
        }

        // Each tab click keeps three things together: the selected state, the pager page and the
        // stroke-bold text.
        binding.tvSelectProduct.setOnClickListener {
            binding.tvSelectProduct.isSelected = true
            binding.tvAllProduct.isSelected = false
            binding.vpProduct.setCurrentItem(0)
            setTextBoldFlag(binding.tvSelectProduct, true)
            setTextBoldFlag(binding.tvAllProduct, false)
        }
        binding.tvAllProduct.setOnClickListener {
            binding.tvSelectProduct.isSelected = false
            binding.tvAllProduct.isSelected = true
            binding.vpProduct.setCurrentItem(1)
            setTextBoldFlag(binding.tvSelectProduct, false)
            setTextBoldFlag(binding.tvAllProduct, true)
        }
        // The total label is followed by a tab character so the price that follows it is set
        // apart.
        binding.tvTotal.text = "${
            getString(
                AppResources.StringRes.total_price_label
            )
        }${"\t"}"
    }

    /**
     * The fragments and titles lists are filled in parallel, so index 0 is always the
     * selected-products page and index 1, when present, is all products.
     */
    private fun initData() {
        val titles = arrayListOf<String>()
        val fragments = arrayListOf<Fragment>()

        selectProductFragment =
            AnalyticalResultSelectProductV4Fragment.newInstance(
                recommendProductList,
                intent.getStringExtra("userHisId").toString(),
                productType,
                newOrOldData
            )
        fragments.add(selectProductFragment)
        selectProductFragment.setOnProductChangeListener(this)
        titles.add(getString(AppResources.StringRes.selected_product_title))

        //查看全部产品列表
        if (newOrOldData) {
            allProductFragment =
                AnalyticalResultAllProductV4Fragment.newInstance(
                    intent.getStringExtra("userHisId").toString(),
                    recommendProductList,
                    pagePath,
                    intent.getStringExtra("product_dimenssion"),
                    productType,
                    newOrOldData
                )
            fragments.add(allProductFragment)
            titles.add(getString(AppResources.StringRes.all_product_title))
            binding.tvAllProduct.visibility = View.VISIBLE
        } else {
            binding.tvAllProduct.visibility = View.GONE

            // With only one tab showing, the remaining tab is centered.
            binding.tvSelectProduct.gravity = Gravity.CENTER;
        }


        binding.vpProduct.adapter = FragmentAdapter(supportFragmentManager, fragments, titles)
        // With at most two pages, a limit of 1 keeps the other page alive while the current one is
        // shown.
        binding.vpProduct.offscreenPageLimit = 1

        binding.vpProduct.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            // Reuses the tab click handlers so that swiping updates the tab styling the same way
            // tapping does.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.tvSelectProduct.performClick()
                } else {
                    binding.tvAllProduct.performClick()
                }
            }

            override fun onPageScrollStateChanged(state: Int) { }
        })

        // Jumps to the requested page without animation before the tab state is synced below.
        position?.let {
            binding.vpProduct.setCurrentItem(it, false)
        }

        //根据初始位置选中对应的标签
        if (position == 0) {
            binding.tvSelectProduct.performClick()
        } else {
            binding.tvAllProduct.performClick()
        }
        binding.vpProduct.setCanSlide(true)
    }

    override fun priceChange(totalPrice: String?, buyPrice: String?) {
        //购买价格为0或总价为空时隐藏价格并禁用下单按钮
        if (buyPrice.equals("0") || totalPrice.equals(
                ""
            )
        ) {
            binding.tvTotal.visibility = View.GONE
            binding.tvBuyPrice.visibility = View.GONE
            binding.tvAllPrice.visibility = View.GONE

            // The text is still written while the views are hidden, so the fields always hold the
            // latest values.
            binding.tvAllPrice.text = totalPrice
            binding.tvBuyPrice.text = buyPrice
            binding.tvGoPlaceOrder?.setBackgroundResource(AppResources.DrawableRes.order_button_disabled_bg)
            binding.tvGoPlaceOrder?.isClickable = false
        } else {
            binding.tvTotal.visibility = View.VISIBLE
            binding.tvBuyPrice.visibility = View.VISIBLE
            binding.tvAllPrice.visibility = View.VISIBLE

            binding.tvAllPrice.text = totalPrice
            binding.tvBuyPrice.text = buyPrice
            binding.tvGoPlaceOrder?.setBackgroundResource(AppResources.DrawableRes.order_button_enabled_bg)
            binding.tvGoPlaceOrder?.isClickable = true
        }

    }

    /**
     * The event is posted after the default back handling, and it carries the product list as it
     * stands at that moment.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        CameraEvent()
            .withData(recommendProductList)
            .post()
    }

    /**
     * Returns true as soon as any recommended product is marked selected. A null or empty list
     * gives false.
     */
    private fun checkSelectProduct(): Boolean {
        recommendProductList?.forEach {
            if (it.isSelect)
                return true
        }
        return false
    }

    /**
     * Simulates bold by stroking the glyph outlines with a width of 2 on the view's own Paint.
     * Turning it off restores FILL and a width of 1.
     */
    fun setTextBoldFlag(textView: TextView, isBold: Boolean) {
        if (isBold) {
            val tp = textView.paint
            tp.style = Paint.Style.FILL_AND_STROKE
            tp.strokeWidth = 2f
        } else {
            val tp = textView.paint
            tp.style = Paint.Style.FILL
            tp.strokeWidth = 1f
        }
    }
}
