/*
 * Shows a full-face skin test report: it reads the test result, the recommended product list and
 * two flags from its arguments, passes them to a ViewModel shared with the hosting
 * AnalyticalResultActivityV4, and then fills in the header, score, sex, age, weak dimensions and
 * good dimensions. It hosts a FullFaceChildFragmentV4 in the ff_dimension container, acts as that
 * child's click listener, and forwards scroll and more-info events to an OnFullFaceChangeListener
 * supplied by the caller. Tapping a label in the report head collapses the app bars, waits for the
 * inner app bar to report COLLAPSED, and then scrolls the child to the matching dimension.
 * onCreateView must run before onActivityCreated, because the latter uses binding and viewModel.
 */
package com.torderio.xiaofu.fragment.analyticailDetailV4

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.torderio.xiaofu.R
import com.torderio.xiaofu.activity.AnalyticalResultActivityV4
import com.torderio.xiaofu.activity.AnalyticalResultPictureFullFaceActivity
import com.torderio.xiaofu.activity.CreateCustomerActivity
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.bean.CustomerBean
import com.torderio.xiaofu.bean.FullFaceData
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.databinding.SkinReportBinding
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.AgeUtil
import com.torderio.xiaofu.util.FullFaceDataUtil
import com.torderio.xiaofu.view.appbarlayout.AppBarStateChangeListener
import com.torderio.xiaofu.viewModel.FullFaceFragmentV4ViewModel

class FullFaceFragmentV4() : BaseFragment(), FullFaceChildFragmentV4.OnChildClickListener {
    /**
     * Read from the associated_hidden_score argument in onActivityCreated; false when the bundle
     * or key is absent.
     */
    private var associatedHiddenScore = false
    private var onFullFacetChangeListener: OnFullFaceChangeListener? = null
    var testResultV4: TestResultBeanV4? = null
    /**
     * Read from the improve_finish argument in initEvent and passed on when the child fragment is
     * first created.
     */
    private var improveFinish = false
    /**
     * The label-click listener still waiting for a COLLAPSED state; a newer label click replaces
     * it, so only one pending scroll exists at a time.
     */
    private var labelScrollListener: AppBarStateChangeListener? = null

    /**
     * Assigned in initEvent; clickItemTop, scrollCurrentDimenssionView and setBackTopState throw
     * if called before that.
     */
    lateinit var fullFaceChildFragmentV4: FullFaceChildFragmentV4

    lateinit var binding: SkinReportBinding
    /**
     * Set only by newInstance as a plain field, not through the bundle; every use goes through ?.
     * so a null value skips those calls.
     */
    var app_bar: AppBarLayout? = null


    private var rootView: View? = null
    private lateinit var viewModel: FullFaceFragmentV4ViewModel

    companion object {
        /**
         * Bundle keys written here are the ones read back in onActivityCreated and initEvent;
         * renaming one side breaks the other.
         */
        fun newInstance(testResultV4: TestResultBeanV4?, app_bar: AppBarLayout, productList: ArrayList<RecommendProduct>, associatedHiddenScore: Boolean, improveFinish: Boolean): FullFaceFragmentV4 {
            val fragment = FullFaceFragmentV4()
            fragment.app_bar = app_bar
            val bundle = Bundle()
            bundle.putSerializable("analytical_result_v4", testResultV4)
            bundle.putSerializable("analytical_product_list", productList)
            bundle.putBoolean("associated_hidden_score", associatedHiddenScore)
            bundle.putBoolean("improve_finish", improveFinish)
            fragment.arguments = bundle
            return fragment
        }
    }



    fun setOnFullFaceChangeListener(listener: OnFullFaceChangeListener?) {
        this.onFullFacetChangeListener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup runs only when onCreateView produced a view, because everything below touches
        // binding.
        if (view != null) {
            // 初始化数据
            testResultV4 = arguments?.getSerializable("analytical_result_v4") as TestResultBeanV4
            associatedHiddenScore = arguments?.getBoolean("associated_hidden_score") ?: false
            viewModel.recommendProducts = arguments?.getSerializable("analytical_product_list") as ArrayList<RecommendProduct>
            // ViewModel 初始化
            viewModel.assignTestResult(testResultV4!!)
            viewModel.assignLoadingDialog(httpLoadingDialog)
            viewModel.updateIsOtherContact()
            // 初始化事件
            initEvent()
            // initEvent runs first so fullFaceChildFragmentV4 exists before any label click can
            // call scrollCurrentDimenssionView.
            initLoadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewBinding 初始化
        binding = SkinReportBinding.inflateAndAttach(inflater, container, false)
        // ViewModel 初始化
        viewModel = ViewModelProviders.of(activity as AnalyticalResultActivityV4).get(FullFaceFragmentV4ViewModel::class.java)
        //单独设置背景色
        binding.root.setBackgroundColor(requireContext().getColor(R.color.report_background))
        return binding.root
    }

    /**
     * Returns the view's top edge in screen coordinates, the value judeBackTopState compares
     * against.
     */
    private fun getViewY(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }

    private fun initEvent() {
        improveFinish = arguments?.getBoolean("improve_finish") ?: false
        // EXPANDED re-enables nested scrolling; COLLAPSED and any in-between state disable it and
        // collapse the outer app_bar as well.
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: State?
            ) {
                if (state == State.EXPANDED) {
                    if (!binding.nestedScroll.isNestedScrollingEnabled) {
                        binding.nestedScroll.isNestedScrollingEnabled = true
                    }
                } else if (state == State.COLLAPSED) {
                    binding.nestedScroll.isNestedScrollingEnabled = false
                    app_bar?.setExpanded(false)
                } else {
                    binding.nestedScroll.isNestedScrollingEnabled = false
                    app_bar?.setExpanded(false)
                }
            }
        })

        // Reuses a child the fragment manager restored after recreation instead of adding a second
        // one; the listener is re-attached in both cases.
        val restoredChild = childFragmentManager.findFragmentById(R.id.ff_dimension) as? FullFaceChildFragmentV4
        fullFaceChildFragmentV4 = restoredChild ?: FullFaceChildFragmentV4.newInstance(improveFinish)
        fullFaceChildFragmentV4.setOnChildClickListener(this)
        if (restoredChild == null) {
            childFragmentManager.beginTransaction()?.add(R.id.ff_dimension, fullFaceChildFragmentV4)?.commitAllowingStateLoss()
        }
        // Both the photo card and the header tip open the picture viewer at index 0.
        binding.cvSeeOriginalImg.setOnClickListener { v: View? ->
            showFullPic(0)
        }

        binding.tvHeadTips.setOnClickListener { v: View? ->
            showFullPic(0)
        }

        // Starts customer creation prefilled with this result's sex, age and testing id, so an
        // anonymous report can be linked to a customer.
        binding.tvAnonymous.setOnClickListener {
            HttpUtil.anonymousShareTrack("CompleteInfoViaDetailPage")
            val intent = Intent(context, CreateCustomerActivity::class.java)
            intent.putExtra("improve_customer_information", true)
            intent.putExtra("anonymous_gender", testResultV4?.userSex)
            intent.putExtra("anonymous_age", testResultV4?.userAge)
            intent.putExtra("use_his_id", testResultV4?.testingId)
            intent.putExtra("test_type", 103)
            startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initLoadData() {
        // Sex code 1 shows the male icon; any other value, or a missing result, shows the female
        // icon.
        if (testResultV4 != null && testResultV4?.userSex == 1) {
            binding.ivSex.setImageResource(R.drawable.ic_sex_male)
        } else {
            binding.ivSex.setImageResource(R.drawable.ic_sex_female)
        }

        binding.tvAge.text =
            String.format(resources.getString(R.string.age_format), testResultV4?.userAge.toString())
        binding.tvScore.text = testResultV4?.totalScore

        // Registers three level, summary and icon slots in the ViewModel, which fills them in
        // updateLevelViews; this must precede setBadView.
        viewModel.levelTextViews.add(binding.llBadDimension.bad1Text)
        viewModel.levelTextViews.add(binding.llBadDimension.bad2Text)
        viewModel.levelTextViews.add(binding.llBadDimension.bad3Text)
        viewModel.summaryTextViews.add(binding.llBadDimension.bad1Description)
        viewModel.summaryTextViews.add(binding.llBadDimension.bad2Description)
        viewModel.summaryTextViews.add(binding.llBadDimension.bad3Description)
        viewModel.imageViews.add(binding.llBadDimension.icon1)
        viewModel.imageViews.add(binding.llBadDimension.icon2)
        viewModel.imageViews.add(binding.llBadDimension.icon3)
        setBadView()

        // Loads the original face photo cropped to a circle.
        Glide.with(activity!!)
            .load(testResultV4?.faceOriginalUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.rivOriginalImg)

        binding.skinReportHead.setTypeV4(true)
        binding.skinReportHead.setHeaderImage(R.drawable.skin_report_img_title_header)

        // The !! throws when the result carries no fullFaceData or deductions.
        binding.skinReportHead.animateLabelLines(
            FullFaceDataUtil.convertDeductions(
                viewModel.testResult?.fullFaceData?.deductions!!
            )
        )

        // Maps the clicked label's typeName to a typeCode through schemaResults, then to a
        // position in viewModel.dimensionViews; for example, if the third dimension view has that
        // code, index is 2.
        binding.skinReportHead.setOnLabelClickListener { typeName ->
            val list: List<FullFaceData.SchemaResults> =
                viewModel.testResult?.fullFaceData?.schemaResults ?: emptyList()
            // 尝试根据 typeName 找到对应的条目
            val typeCode = list.firstOrNull { it.typeName == typeName }?.typeCode
            val index = viewModel.dimensionViews.indexOfFirst { it.getTypeCode() == typeCode }
            // A label with no dimension view for its typeName leaves the layout untouched.
            if (index == -1) {
                "未找到匹配的 typeName: $typeName"
                return@setOnLabelClickListener
            }
            // Collapses the inner and activity app bars without animation, so COLLAPSED is reached
            // right away.
            binding.appBar.setExpanded(false, false)
            (activity as? AnalyticalResultActivityV4)?.collapseActivityAppBar(false)
            // Drops any listener left by an earlier label click so it cannot scroll to the old
            // dimension.
            labelScrollListener?.let { binding.appBar.removeOnOffsetChangedListener(it) }
            // 监听折叠状态
            val scrollListener = object : AppBarStateChangeListener() {
                override fun onStateChanged(
                    appBarLayout: AppBarLayout?,
                    state: State?
                ) {
                    if (state == State.COLLAPSED) {
                        // Scrolls only once the bar is fully collapsed, so the child's positions
                        // are measured in the collapsed layout.
                        scrollCurrentDimenssionView(index, true)
                        val fired = this
                        // Removal is posted so the listener list is not changed while AppBarLayout
                        // is still dispatching to it.
                        binding.appBar.post { binding.appBar.removeOnOffsetChangedListener(fired) }
                        // Clears the field only if no newer label click has replaced this listener
                        // in the meantime.
                        if (labelScrollListener === fired) labelScrollListener = null
                    }
                }
            }
            binding.appBar.addOnOffsetChangedListener(scrollListener)
            labelScrollListener = scrollListener
        }

        // Only an explicit true hides the score; false or null shows it.
        if (testResultV4?.hideScore == true) {
            binding.llScore.visibility = View.GONE
        } else {
            binding.llScore.visibility = View.VISIBLE
        }
        val userId = testResultV4?.userId
        // A null or empty userId means an anonymous test, so the complete-information link is
        // shown.
        if (TextUtils.isEmpty(userId)) {
            binding.tvAnonymous.visibility = View.VISIBLE
        } else {
            binding.tvAnonymous.visibility = View.GONE
        }
    }

    /**
     * Reports true when the full-face divider's screen Y is above the given threshold; for
     * example, a divider at 300 against 500 gives true. Does nothing without a listener.
     */
    private fun judeBackTopState(fullFaceScrollY: Int) {
        if (onFullFacetChangeListener == null) {
            return
        }
        val fullFaceY = getViewY(binding.ivLineFullFace)

        "fullface:  $fullFaceY"
        if (fullFaceY < fullFaceScrollY) {
            onFullFacetChangeListener!!.onFullFaceScrollY(true)
        } else {
            onFullFacetChangeListener!!.onFullFaceScrollY(false)
        }
    }


    /**
     * Marks each filter config shown unless its dimensionId is in the list (a null list shows
     * all), mutating the ViewModel's data in place, and returns that config as JSON.
     */
    private fun parseListToJson(list: ArrayList<String>?): String {
        viewModel.testResult?.fullFaceData?.dimensionFilterConfig?.forEach {
            it.isShow = list?.contains(it.dimensionId) != true
        }
        val gson = Gson()
        return gson.toJson(viewModel.testResult?.fullFaceData?.dimensionFilterConfig)
    }

    /**
     * The bad-dimension block is hidden when there are no deductions, while the good-dimension
     * list is rebuilt either way.
     */
    private fun setBadView() {
        viewModel.collectDeductions()
        viewModel.collectLevelNames()
        if (viewModel.deductions.size == 0) {
            binding.llBadDimension.badContent.visibility = View.GONE
        } else {
            binding.llBadDimension.badContent.visibility = View.VISIBLE
            viewModel.updateLevelViews()
        }
        setGoodDimension()
    }

    private fun setGoodDimension() {
        // Cleared first so repeated calls do not stack duplicate rows.
        binding.llGoodDimension.removeAllViews()
        for (name in viewModel.levelNames) {
            val view =
                LayoutInflater.from(activity).inflate(R.layout.item_good_dimension, null)
            val tv = view.findViewById<View>(R.id.tv_dimension_name) as TextView
            tv.text = name
            binding.llGoodDimension.addView(view)
        }
    }


    /**
     * position is passed as string_select_index to pick the initial layer; the layer URLs may be
     * null when the result has no layerUrl.
     */
    private fun showFullPic(position: Int) {
        HttpUtil.trackPageBehavior("PhoneTestReport", "ClickAvatar")
        val bundle = Bundle()
        bundle.putString("string_record_id", testResultV4?.testingId)
        bundle.putString("string_original_url", testResultV4?.faceOriginalUrl)
        bundle.putString("string_acne_layer_url", testResultV4?.layerUrl?.acneLayerUrl)
        bundle.putString("string_pigmentation_layer_url", testResultV4?.layerUrl?.pigmentationLayerUrl)
        bundle.putString("string_wrinkle_layer_url", testResultV4?.layerUrl?.wrinkleLayerUrl)
        bundle.putString("string_crow_feet_layer_url", testResultV4?.layerUrl?.crowfeetMaskPath)
        bundle.putInt("string_select_index", position)
        ActivityUtil.start(
            activity!!,
            AnalyticalResultPictureFullFaceActivity::class.java,
            bundle
        )
    }

    interface OnFullFaceChangeListener {
        fun setHideChangeProduct(list: ArrayList<String>?)
        fun onFullFaceScrollY(isTop: Boolean)

        /**
         * 点击了产品Item
         *
         * @param productChange 更换的产品bean
         */
        fun productChange(productChange: RecommendProduct)

        fun onFullFaceClickMoreInfo(typeCode: String)
    }

    /**
     * Collapses with animation and selects the first dimension in the child.
     */
    fun clickItemTop() {
        binding.appBar.setExpanded(false, true)
        scrollCurrentDimenssionView(0, true)

    }

    /**
     * dowhat is an index into the child's dimension list; setSelect is forwarded unchanged.
     */
    fun scrollCurrentDimenssionView(dowhat: Int, setSelect: Boolean) {
        fullFaceChildFragmentV4.setSelectView(dowhat, setSelect)
    }

    fun getOnFullFacetChangeListener(): OnFullFaceChangeListener? {
        return onFullFacetChangeListener
    }

    //客户信息补充后更新详情页信息
    fun setAgeInfo(customerBean: CustomerBean) {
        // Follows the same sex rule as initLoadData and recomputes the age from the customer's
        // birth date.
        if (customerBean.sex == 1) {
            binding.ivSex.setImageResource(R.drawable.ic_sex_male)
        } else {
            binding.ivSex.setImageResource(R.drawable.ic_sex_female)
        }
        binding.tvAge.text = String.format(resources.getString(R.string.age_format),
            "" + AgeUtil.getAge(customerBean.birthData))
    }

    /**
     * Uses the child's current scroll Y as the threshold for the back-to-top check.
     */
    fun setBackTopState() {
        judeBackTopState(fullFaceChildFragmentV4.getScrollViewY())
    }

    override fun onChildClickMoreInfo(typeCode: String) {
        onFullFacetChangeListener?.onFullFaceClickMoreInfo(typeCode)
    }

    /**
     * clickTop is ignored; every dimension click collapses the inner app bar with animation.
     */
    override fun onClickDimension(clickTop: Boolean) {
        binding.appBar.setExpanded(false, true)
    }

    /**
     * The child's reported value becomes the threshold compared with the divider's screen Y.
     */
    override fun onScrollY(currentSelectView: Int) {
        judeBackTopState(currentSelectView)
    }

    /**
     * Writes the same field as setOnFullFaceChangeListener; either setter replaces the listener,
     * and null detaches it.
     */
    fun setOnFullFacetChangeListener(onFullFacetChangeListener: OnFullFaceChangeListener?) {
        this.onFullFacetChangeListener = onFullFacetChangeListener
    }

}
