/*
 * Builds the aging part of a face analysis result inside a scroll view: a row of tabs, plus one
 * section per aging result with a level bar, advice texts, four sub-result selectors that swap an
 * overlaid face image, and a product-recommendation switch. Every section shares the
 * activity-scoped view model. The tabs, the scroll handling and the event handling all index into
 * its testResultBean and its dimensionViews list. A helper from getInstance receives each
 * section's switch and is told about every confirmed switch change. onActivityCreated builds the
 * tabs and sections first and only then attaches the scroll listener. Tab clicks and scrolling
 * keep selectedViewIndex, the highlighted tab and each section's scrolled mark in step, and
 * EventBus camera events refresh the product reminders of sections already built.
 */
package com.torderio.xiaofu.fragment.analyticailDetailV4

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import com.torderio.xiaofu.R
import com.torderio.xiaofu.activity.AnalyticalResultActivityV4
import com.torderio.xiaofu.activity.AnalyticalResultProductV4Activity
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.bean.FullFaceData
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.databinding.FlowDimensionBinding
import com.torderio.xiaofu.databinding.LinesResultBinding
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.AnalyticalFullFaceResultAuxiliaryV4
import com.torderio.xiaofu.util.AppUtil
import com.torderio.xiaofu.util.DensityUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.ScreenUtils
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.view.CircleImageView
import com.torderio.xiaofu.view.DimensionView
import com.torderio.xiaofu.view.HintDialog
import com.torderio.xiaofu.view.MultiColorProgressBar
import com.torderio.xiaofu.view.hetseekbarphoto.CurtainImageView
import com.torderio.xiaofu.view.hetseekbarphoto.SkinProblemModel
import com.torderio.xiaofu.viewModel.AgingFaceFragmentV4ViewModel
import app.analytics.CameraEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Must be hosted by AnalyticalResultActivityV4, because onCreateView casts its activity to that
 * type to reach the shared view model.
 */
class AgingChildFragmentV4 : BaseFragment() {

    private lateinit var binding: FlowDimensionBinding
    private var rootView: View? = null
    private lateinit var viewModel: AgingFaceFragmentV4ViewModel

    /**
     * Tab TextViews in agingResults order; a tab's position is also used as a section index into
     * viewModel.dimensionViews.
     */
    var tvDimensionList = ArrayList<TextView>()
    /**
     * Read by the switch listener so that the cancel button's own revert of isChecked does not run
     * the listener's body again.
     */
    var dialogFlag = false // 撤销开关状态期间为 true
    /**
     * Index in viewModel.dimensionViews of the section whose tab is highlighted; the scroll
     * listener steps it and setSelectView sets it.
     */
    var selectedViewIndex = 0

    private var oldScrollToY = 0
    /**
     * Screen y of the line below the top chrome, in px: status bar height plus 100dp, e.g. 24 +
     * 300 = 324 at density 3. A section counts as reached once its top passes above this line.
     */
    private var baseHeight = 0

    /* 距离检测（滑动靠近） */
    private val SCROLL_LIMIT = 30

    companion object {
        fun newInstance() =
            AgingChildFragmentV4()

        /** The first local text's click (CurtainClickListener): selects it, shows its detail and mask. */
        @Suppress("UNCHECKED_CAST")
        fun onFirstTextSelected(
            fragment: AgingChildFragmentV4, contentRef: kotlin.jvm.internal.Ref.ObjectRef<*>, view: View,
            results: FullFaceData.SchemaResults, civView: CurtainImageView, clickedView: View
        ) {
            // Casts the referenced element to the list of sub-result TextViews and repeats the
            // default selection of currencySetData: text 0 bold, detail and mask from sub-result
            // 0; throws if hetSubSchemaResults is null or empty.
            fragment.setTvSelectStyle(contentRef.element as ArrayList<TextView>, 0)
            fragment.setMarkPartInfo(view, results.hetSubSchemaResults?.get(0)!!)
            fragment.setMaskAging(results, civView, results.hetSubSchemaResults?.get(0)?.maskUrls)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FlowDimensionBinding.inflate(inflater, container, false)
        // Scoped to the host activity, so every fragment fetching it this way shares
        // testResultBean, dimensionViews and recommendProducts; a host of another type throws
        // ClassCastException.
        viewModel = ViewModelProviders.of(activity as AnalyticalResultActivityV4).get(AgingFaceFragmentV4ViewModel::class.java)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (view != null) {
            initLoadData()
        }
    }

    private fun initLoadData() {
        // dp2px converts the 100dp, so baseHeight is in screen pixels, the same unit
        // getLocationOnScreen reports.
        baseHeight = ScreenSizeUtils.getStatusBarHeight() + DensityUtil.dp2px(activity, 100f)
        addChildView()
        // Attached only after the sections exist, because the listener walks
        // viewModel.dimensionViews.
        setScrollEvent()
    }

    private fun addChildView() {
        addTabChild()
        // The helper gets the context before any section calls bindSchemaResult or registers its
        // switch on it.
        AnalyticalFullFaceResultAuxiliaryV4.getInstance().setContext(activity)
        // Only type codes 34, 35 and 36 get a section, while addTabChild makes a tab for every
        // result, so tab and section indexes line up only when every aging result has one of these
        // codes.
        viewModel.testResultBean?.agingData?.agingResults?.forEach {
            when (it.typeCode) {
                "34" -> addLinesYoung(it)
                "35" -> addCompactYoung(it)
                "36" -> addEyesYoung(it)
            }
        }
        removeLastViewLine()
    }

    /**
     * 添加皱纹维度
     */
    private fun addLinesYoung(results: FullFaceData.SchemaResults) {
        // Inflates the shared layout, tags the root with its type code, fills it, then appends it
        // to the layout and to dimensionViews. addCompactYoung and addEyesYoung repeat these steps
        // unchanged.
        val lb = LinesResultBinding.inflate(layoutInflater)
        val view = lb.root
        view.typeCode = results.typeCode

        currencySetData(results, view)
        //皱纹度分级
        setDimension(results, lb.tvTextureTag, lb.mcpLines)

        binding.addViewLayout.addView(view)
        // dimensionViews keeps the same order as addView, which lets the scroll listener walk
        // sections from top to bottom.
        viewModel.dimensionViews?.add(view)
    }

    /**
     * 添加紧致度维度
     */
    private fun addCompactYoung(results: FullFaceData.SchemaResults) {
        val lb = LinesResultBinding.inflate(layoutInflater)
        val view = lb.root
        view.typeCode = results.typeCode

        currencySetData(results, view)
        //维度分级
        setDimension(results, lb.tvTextureTag, lb.mcpLines)

        binding.addViewLayout.addView(view)
        viewModel.dimensionViews?.add(view)
    }

    /**
     * 添加眼部维度
     */
    private fun addEyesYoung(results: FullFaceData.SchemaResults) {
        val lb = LinesResultBinding.inflate(layoutInflater)
        val view = lb.root
        view.typeCode = results.typeCode

        currencySetData(results, view)
        //维度分级
        setDimension(results, lb.tvTextureTag, lb.mcpLines)

        binding.addViewLayout.addView(view)
        viewModel.dimensionViews?.add(view)
    }

    /**
     * 皱纹，紧致度。眼周通用设置数据
     */
    private fun currencySetData(results: FullFaceData.SchemaResults, view: View) {
        // Every lookup is inside this section's own root, so each section keeps its own views and
        // listeners.
        val tvAdvice = view.findViewById<TextView>(R.id.tv_advice)
        val llConsultantAdvice = view.findViewById<View>(R.id.ll_consultant_advice)
        val tvConsultantAdvice = view.findViewById<TextView>(R.id.tv_consultant_advice)
        val llExpand = view.findViewById<View>(R.id.ll_expand)
        val llExpandContent = view.findViewById<View>(R.id.ll_expand_content)
        val ivArrow = view.findViewById<ImageView>(R.id.iv_arrow)
        val rlMark = view.findViewById<View>(R.id.rl_mark)
        val llCopy = view.findViewById<View>(R.id.ll_copy)
        val productSwitch = view.findViewById<Switch>(R.id.product_switch)
        val tvDimensionName = view.findViewById<TextView>(R.id.tv_dimension_name)
        val tvTypeName = view.findViewById<TextView>(R.id.tv_type_name)
        val tvLevelDes = view.findViewById<TextView>(R.id.tv_level_des)
        val tvLeftEye = view.findViewById<TextView>(R.id.tv_left_eye)
        val tvRightEye = view.findViewById<TextView>(R.id.tv_right_eye)
        val tvMouth = view.findViewById<TextView>(R.id.tv_mouth)
        val groupImage = view.findViewById<CurtainImageView>(R.id.civ_group_image)
        val selectTextView = ArrayList<TextView>()

        tvTypeName.text = results.typeName
        tvLevelDes.text = results.levelDeductionName

        if (!TextUtils.isEmpty(results.adviceInfo)) {
            // fromHtml turns line breaks into <br> before parsing, so multi-line advice keeps its
            // breaks.
            tvAdvice.text = fromHtml(results.adviceInfo)
        } else {
            tvAdvice.visibility = View.GONE
        }

        /* 洞察未改变 且 有顾问建议数据 才设置 */
        if (!TextUtils.isEmpty(results.consultantAdviceInfo)) {
            if (!viewModel.contactChanged) {
                llConsultantAdvice.visibility = View.VISIBLE
                tvConsultantAdvice.visibility = View.VISIBLE
                tvConsultantAdvice.text = fromHtml(results.consultantAdviceInfo)
            } else {
                llConsultantAdvice.visibility = View.GONE
                tvConsultantAdvice.visibility = View.GONE
            }
        } else {
            llConsultantAdvice.visibility = View.GONE
            tvConsultantAdvice.visibility = View.GONE
        }

        // Each click flips the content between GONE and VISIBLE and turns the arrow to 180 or 0
        // degrees to match. Any state other than GONE counts as open.
        llExpand.setOnClickListener {
            if (llExpandContent.visibility == View.GONE) {
                llExpandContent.visibility = View.VISIBLE
                ivArrow.rotation = 180f
            } else {
                llExpandContent.visibility = View.GONE
                ivArrow.rotation = 0f
            }
        }

        AnalyticalFullFaceResultAuxiliaryV4.getInstance().bindSchemaResult(view, results)

        //加载特膳产品介绍
        loadSpecialProduct(view, results)

        //复制
        llCopy.setOnClickListener {
            // Copies the consultant text even when that block is hidden, in which case the view
            // holds whatever text the layout gave it.
            val text = tvConsultantAdvice.text.toString().trim()
            AppUtil.copyToClipboard(text)
            ShortToast.showLongRes(R.string.copy_success)
        }

        //前往购买
        rlMark.setOnClickListener {
            // Opens the product page with the shared recommendProducts and this section's page
            // path and type code. hava_comment is true when the result has no comment; type and
            // user_select_pos are both fixed at 1.
            val intent = Intent(activity, AnalyticalResultProductV4Activity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("select_product_list", viewModel.recommendProducts)
            bundle.putString("userHisId", viewModel.testResultBean?.testingId)
            val type = 1
            bundle.putInt("type", type)
            bundle.putBoolean("new_or_old_data", true)
            bundle.putString("product_page_path", results.pagePath)
            bundle.putString("product_dimenssion", results.typeCode)
            bundle.putInt(
                "user_select_pos",
                1
            )
            bundle.putBoolean(
                "hava_comment",
                TextUtils.isEmpty(viewModel.testResultBean?.comment)
            )
            intent.putExtras(bundle)
            startActivity(intent)
        }

        //设置皱纹局部
        tvDimensionName.text = results.hetSubSchemaResults?.get(0)?.name
        // Needs at least four sub-results: indexes 0 to 3 fill the dimension text and the three
        // local texts, and a non-null list shorter than four throws here.
        tvLeftEye.text = results.hetSubSchemaResults?.get(1)?.name
        tvRightEye.text = results.hetSubSchemaResults?.get(2)?.name
        tvMouth.text = results.hetSubSchemaResults?.get(3)?.name

        selectTextView.add(tvDimensionName)
        selectTextView.add(tvLeftEye)
        selectTextView.add(tvRightEye)
        selectTextView.add(tvMouth)
        // The four texts run the same three steps with their own index, so entry i of
        // selectTextView always matches sub-result i.
        tvDimensionName.setOnClickListener {
            // 选中样式
            setTvSelectStyle(selectTextView, 0)
            //局部详情
            setMarkPartInfo(view, results.hetSubSchemaResults?.get(0)!!)
            //局部遮罩
            setMaskAging(results, groupImage, results.hetSubSchemaResults?.get(0)?.maskUrls)
        }
        tvLeftEye.setOnClickListener {
            // 选中样式
            setTvSelectStyle(selectTextView, 1)
            //局部详情
            setMarkPartInfo(view, results.hetSubSchemaResults?.get(1)!!)
            //局部遮罩
            setMaskAging(results, groupImage, results.hetSubSchemaResults?.get(1)?.maskUrls)
        }
        tvRightEye.setOnClickListener {
            // 选中样式
            setTvSelectStyle(selectTextView, 2)
            //局部详情
            setMarkPartInfo(view, results.hetSubSchemaResults?.get(2)!!)
            //局部遮罩
            setMaskAging(results, groupImage, results.hetSubSchemaResults?.get(2)?.maskUrls)
        }
        tvMouth.setOnClickListener {
            // 选中样式
            setTvSelectStyle(selectTextView, 3)
            //局部详情
            setMarkPartInfo(view, results.hetSubSchemaResults?.get(3)!!)
            //局部遮罩
            setMaskAging(results, groupImage, results.hetSubSchemaResults?.get(3)?.maskUrls)
        }

        // 默认选中 皱纹 样式
        setTvSelectStyle(selectTextView, 0)
        // Runs while building, so each section opens with sub-result 0 selected and its mask
        // loaded.
        setMarkPartInfo(view, results.hetSubSchemaResults?.get(0)!!)
        setMaskAging(results, groupImage, results.hetSubSchemaResults?.get(0)?.maskUrls)

        // 标签开关 - 产品开关控制
        AnalyticalFullFaceResultAuxiliaryV4.getInstance().switches.add(productSwitch)
        // The switch is added to the helper's list before its state is set; the starting state
        // comes from isShowProductRecommend, which must be non-null.
        productSwitch.isChecked = viewModel.testResultBean?.isShowProductRecommend!!
        if (viewModel.testResultBean?.isShowProductRecommend!!) {
            rlMark.visibility = View.VISIBLE
        } else {
            rlMark.visibility = View.GONE
        }

        // 产品开关时间监听
        productSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // The cancel button sets dialogFlag around its revert, so that revert returns here
                // without touching rlMark or asking again.
                if (dialogFlag) {
                    return
                }
                // rlMark follows the new state at once, before any confirmation; cancel puts both
                // back.
                rlMark.visibility = if (productSwitch.isChecked) View.VISIBLE else View.GONE
                // No dialog opens while the helper's updatingSwitches flag is set; only a toggle
                // made while it is clear asks for confirmation.
                if (!AnalyticalFullFaceResultAuxiliaryV4.getInstance().updatingSwitches) {
                    showRecommendProduct(isChecked, view)
                }
            }
        })
    }

    /**
     * 设置局部皱纹具体内容
     */
    fun setMarkPartInfo(childView: View, hetTestResultBean: FullFaceData.HetSubSchemaResults) {
        val tvMarkContent: TextView = childView.findViewById(R.id.tv_mark_content)
        val ivMarkColor: View = childView.findViewById(R.id.iv_mark_color)
        val civMarkColor: CircleImageView = childView.findViewById(R.id.civ_mark_color)
        // resultNum 1 shows only the name; any other count appends the result name, e.g. name A
        // and resultName B give "A B".
        if (hetTestResultBean.resultNum == 1) {
            tvMarkContent.text = hetTestResultBean.name
        } else {
            tvMarkContent.text = hetTestResultBean.name.toString() + " " + hetTestResultBean.resultName
        }
        ivMarkColor.visibility = View.VISIBLE
        // Color.parseColor accepts forms such as #RRGGBB and throws on text it cannot read; an
        // empty maskRgb leaves the dot from the previous selection.
        if (!TextUtils.isEmpty(hetTestResultBean.maskRgb)) {
            civMarkColor.background = getGradientDrawableOval(Color.parseColor(hetTestResultBean.maskRgb))
        }
    }

    fun setMaskAging(
        schemaResults: FullFaceData.SchemaResults,
        civView: CurtainImageView,
        maskUrls: List<String>?
    ) {
        civView.visibility = View.VISIBLE
        var list = ArrayList<String>()
        // Uses the sub-result's own mask list when its first entry is non-empty. Otherwise it
        // falls back to one base map picked by type code prefix: 34 uses path2, 36 uses path3, and
        // 35 or any other code uses path1.
        if (maskUrls != null && maskUrls.isNotEmpty() && !TextUtils.isEmpty(maskUrls[0])) {
            list = maskUrls as ArrayList<String>
        } else {
            when {
                schemaResults.typeCode.startsWith("34") -> list.add(viewModel.testResultBean?.basemapPaths?.path2!!)
                schemaResults.typeCode.startsWith("35") -> list.add(viewModel.testResultBean?.basemapPaths?.path1!!)
                schemaResults.typeCode.startsWith("36") -> list.add(viewModel.testResultBean?.basemapPaths?.path3!!)
                else -> list.add(viewModel.testResultBean?.basemapPaths?.path1!!)
            }
        }
        // Width matches the parent and height wraps, so the image spans the section width.
        ScreenUtils.getInstance().setViewSize(civView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val model = SkinProblemModel()
        model.clearData()
        model.orgImageFaceLocation = viewModel.testResultBean?.parseIntOrgimageFaceList()
        model.userPicUrl = viewModel.testResultBean?.faceOriginalUrl!!
        // basePicUrl follows the same prefix mapping as the fallback, so with no masks picList
        // repeats the base map.
        when {
            schemaResults.typeCode.startsWith("34") -> model.basePicUrl = viewModel.testResultBean?.basemapPaths?.path2
            schemaResults.typeCode.startsWith("35") -> model.basePicUrl = viewModel.testResultBean?.basemapPaths?.path1
            schemaResults.typeCode.startsWith("36") -> model.basePicUrl = viewModel.testResultBean?.basemapPaths?.path3
            else -> model.basePicUrl = viewModel.testResultBean?.basemapPaths?.path1
        }
        model.maskPicUrl = ""
        model.picList = list
        model.problemType = schemaResults.typeCode
        model.progress = 50

        // The model is rebuilt on every call, so each sub-result selection reloads the image from
        // scratch.
        civView.setImgUri(model, activity)

    }

    /**
     * 产品推荐开关切换确认弹窗
     */
    fun showRecommendProduct(IsCheck: Boolean, view: View) {
        // Looks up the switch and rlMark within the given section root, so cancel reverts only
        // that section.
        val rlMark = view.findViewById<View>(R.id.rl_mark)
        val productSwitch = view.findViewById<Switch>(R.id.product_switch)
        HttpUtil.trackPageBehavior("PhoneTestReport", "ClickProductSwitch")
        val dialog = HintDialog(activity)
        // The title asks about showing when the switch went on and about hiding when it went off.
        val hintStr =
            if (IsCheck) R.string.show_product_recommend_hint else R.string.hide_product_recommend_hint
        dialog.setHintTitle(hintStr)
            .setHintButtonDoubleLeft(R.string.cancel) {
                dialog.dismiss()
                // Order matters: dialogFlag is raised before flipping isChecked so the listener
                // returns at once, and lowered after rlMark is restored.
                dialogFlag = true
                // 取消按钮 撤销开闭状态
                productSwitch.isChecked = !productSwitch.isChecked
                if (productSwitch.isChecked) {
                    rlMark.visibility = View.VISIBLE
                } else {
                    rlMark.visibility = View.GONE
                }
                dialogFlag = false
            }
            .setHintButtonDoubleRight(R.string.confirm) {
                // On confirm the choice spreads past this section: the helper gets the state for
                // its switches and tags, every full-face and aging type code gets its tag
                // visibility set, and the view model saves it.
                dialog.dismiss()
                //  控制打开模块视图显示或隐藏
                AnalyticalFullFaceResultAuxiliaryV4.getInstance()
                    .setSwitchesChecked(IsCheck)
                AnalyticalFullFaceResultAuxiliaryV4.getInstance().setShowTags(IsCheck)
                // 控制产品推荐视图显示或隐藏
                val schemaResults: List<FullFaceData.SchemaResults> =
                    viewModel.testResultBean?.fullFaceData?.schemaResults!!
                for (s in schemaResults) {
                    AnalyticalFullFaceResultAuxiliaryV4.getInstance().setTagVisibility(s.typeCode, IsCheck)
                }
                val agingResults: List<FullFaceData.SchemaResults> =
                    viewModel.testResultBean?.agingData?.agingResults!!
                for (s in agingResults) {
                    AnalyticalFullFaceResultAuxiliaryV4.getInstance().setTagVisibility(s.typeCode, IsCheck)
                }
                viewModel.saveProductRecommend(IsCheck)
            }
            .show()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check stops a repeated onStart from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering in onDestroy rather than onStop keeps events arriving while the fragment
        // is stopped.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(eventBus: CameraEvent) {
        // The event data must be a list of RecommendProduct. It replaces the shared list, and the
        // apply, filter and sync steps run on it in that order before any section is refreshed.
        viewModel.recommendProducts = eventBus.data as ArrayList<RecommendProduct>
        viewModel.applyRecommendProducts()

        viewModel.filterRecommendProducts()

        viewModel.syncSelectState()

        val agingResults: List<FullFaceData.SchemaResults> =
            viewModel.testResultBean?.agingData?.agingResults!!
        // Each aging result refreshes the helper's product data and reloads its section's
        // reminder; if findDimensionView returns null, loadSpecialProduct returns early.
        for (s in agingResults) {
            AnalyticalFullFaceResultAuxiliaryV4.getInstance().refreshProductData(s)
            val typeCode: String = s.typeCode!!
            val view = viewModel.findDimensionView(typeCode)
            loadSpecialProduct(view, s)
        }
    }

    private fun loadSpecialProduct(
        view: View?,
        results: FullFaceData.SchemaResults
    ) {
        // Finds views through the nullable root and only then checks for null, so callers may pass
        // a missing section.
        val civView1 = view?.findViewById<ImageView>(R.id.iv_special_product)
        val llSpecialProduct = view?.findViewById<View>(R.id.ll_special_product)
        val tvSpecialProduct = view?.findViewById<TextView>(R.id.tv_special_product)
        if (view == null) {
            return
        }

        val reminds = AnalyticalFullFaceResultAuxiliaryV4
            .getInstance().getConsultantReminder(results.recommendProducts)
        // The block shows only when the helper builds a non-empty reminder from the result's
        // products; the image stays hidden in both branches and only the text is used.
        if (TextUtils.isEmpty(reminds)) {
            llSpecialProduct?.visibility = View.GONE
            civView1?.visibility = View.GONE
        } else {
            llSpecialProduct?.visibility = View.VISIBLE
            civView1?.visibility = View.GONE
            tvSpecialProduct?.visibility = View.VISIBLE
            tvSpecialProduct?.text = reminds
        }
    }


    /**
     * 设置维度等级 及颜色
     */
    private fun setDimension(
        results: FullFaceData.SchemaResults,
        view: TextView,
        bar: MultiColorProgressBar
    ) {
        // Level names come from the type's level ranges. With none, the bar and tag keep their
        // layout state; otherwise the bar is graded at the result's level and its color callback
        // paints the tag's rounded background.
        val typeCode = results.typeCode
        val rs = AppUtil.getLevelRangesByType(typeCode)
        val levels = AppUtil.getLevelNames(rs)
        if (levels != null && levels.size > 0) {
            bar.setGrade(levels, results.level)
            bar.setColorCallBack { color -> view.background = getGradientDrawable(color) }
        }
    }

    /**
     * 初始化渐变画笔
     */
    private fun getGradientDrawable(color: Int): GradientDrawable {
        // cornerRadius is in pixels, so the corners are 5px at every density.
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = 5f // 画笔圆角
        gradientDrawable.setColor(color) // 画笔颜色
        return gradientDrawable
    }

    /**
     * 初始化渐变画笔 圆型
     */
    private fun getGradientDrawableOval(color: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = 5f // 画笔圆角
        // The OVAL shape gives the round color dot set by setMarkPartInfo.
        gradientDrawable.shape = GradientDrawable.OVAL
        gradientDrawable.setColor(color) // 画笔颜色
        return gradientDrawable
    }

    private fun setScrollEvent() {
        // Every change updates oldScrollToY and reaches the parent listener before the direction
        // checks. A change of 30px or less in one callback moves no tab, e.g. 500 to 480 is
        // ignored while 500 to 460 counts as upward.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            oldScrollToY = oldScrollY

            onOnChildScrollListener?.onScrollY(oldScrollY)

            if (oldScrollY > scrollY && oldScrollY - scrollY > SCROLL_LIMIT) {// 往上滑动
                // The first section has nothing above it to step back to.
                if (selectedViewIndex <= 0) return@OnScrollChangeListener
                // The loop acts only when i equals selectedViewIndex, so it checks just the
                // current section.
                var i = 0
                val l = viewModel.dimensionViews?.size
                l?.let {
                    while (i < it) {
                        val view = viewModel.dimensionViews!![i]
                        if (i >= selectedViewIndex) {
                            if (i == selectedViewIndex) {
                                /* 检测是不是在屏幕上 则取消 focus */
                                if (!checkPositionOnScreen(view) && view.isScrolled()) {
                                    // Steps back when the current section's top has dropped below
                                    // baseHeight and the section is marked scrolled. The previous
                                    // tab is highlighted, the index drops by one, and the mark is
                                    // cleared so the next downward scroll can select the section
                                    // again.
                                    val index = i - 1
                                    selectTab(Math.max(index, 0))
                                    selectedViewIndex = index
                                    view.setScrolled(false)
                                }
                                break
                            }
                        }
                        i++
                    }
                }
            } else if (oldScrollY < scrollY && scrollY - oldScrollY > SCROLL_LIMIT) {// 往下滑动
                // Downward: the first section in list order whose top has passed above baseHeight
                // and is still unmarked becomes current and is marked, so each section is picked
                // once per pass down.
                var i = 0
                val size = viewModel.dimensionViews?.size
                size?.let {
                    while (i < it) {
                        val view = viewModel.dimensionViews!![i]
                        if (checkPositionOnScreen(view)) {
                            if (!view.isScrolled()) {
                                selectedViewIndex = i
                                selectTab(i)
                                view.setScrolled(true)
                                break
                            }
                        }
                        i++
                    }
                }
            }
        })
    }

    /**
     * 检测视图是否在屏幕区域
     */
    private fun checkPositionOnScreen(view: DimensionView): Boolean {
        // True once the view's top is above the baseHeight line, e.g. a top at y 200 with
        // baseHeight 324 gives true, and a top at y 400 gives false.
        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)
        return viewLocation[1] < baseHeight
    }

    private fun getViewY(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Distance to scroll so the view's top lands on the baseHeight line: a view at screen y
        // 1000 with baseHeight 324 gives 676, and a negative value scrolls back up.
        return location[1] - baseHeight
    }

    /**
     * 添加tab子项
     */
    fun addTabChild() {
        // Clears the row and tvDimensionList first, so rebuilding never duplicates tabs;
        // agingResults must be non-null and non-empty, because tvDimensionList[0] is read at the
        // end.
        binding.flDimension.removeAllViews()
        tvDimensionList.clear()
        viewModel.testResultBean?.agingData?.agingResults!!.forEach { bean ->
            val inflate = LayoutInflater.from(activity).inflate(R.layout.item_aging_dimension_tab, null)
            val tvDimensionItem = inflate.findViewById<View>(R.id.tv_dimension) as TextView
            tvDimensionItem.text = bean.typeName
            tvDimensionList.add(tvDimensionItem)
            tvDimensionItem.setOnClickListener {
                // The parent is told about the click before the delayed scroll starts.
                onOnChildScrollListener?.onClickDimension(true)
                setSelectDimensionBg(tvDimensionItem)
                // The scroll runs 300ms later. The section index is the result's position found by
                // indexOf, so equal results map to the first one.
                tvDimensionItem.postDelayed({
                    val indexOf = viewModel.testResultBean?.agingData?.agingResults!!.indexOf(bean)
                    setSelectView(indexOf, false)
                }, 300)
            }
            binding.flDimension.addView(inflate)
        }
        setSelectDimensionBg(tvDimensionList[0])
    }

    /**
     * 移除最后一项 分割线
     */
    fun removeLastViewLine() {
        // Shows every divider first, so only the current last section lacks one even on repeated
        // calls; it needs at least one section or indexing size - 1 throws.
        viewModel.dimensionViews?.forEach { it.findViewById<View>(R.id.view_line).visibility = View.VISIBLE }
        val view = viewModel.dimensionViews!![viewModel.dimensionViews!!.size - 1]
        view.findViewById<View>(R.id.view_line).visibility = View.GONE
    }


    /**
     * 设置tab标签选中样式
     */
    fun setSelectDimensionBg(tvSelect: TextView) {
        // Views compare by identity, so only the passed tab gets the selected style.
        tvDimensionList.forEach {
            if (it == tvSelect) {
                it.setTextColor(resources.getColor(R.color.dimension_tab_selected))
                it.setBackgroundResource(R.drawable.bg_dimension_tab_selected)
            } else {
                it.setTextColor(resources.getColor(R.color.dimension_tab_normal))
                it.setBackgroundResource(R.drawable.bg_dimension_tab_normal)
            }
        }
    }

    /**
     * Returns the last oldScrollY seen by the scroll listener, not the live position.
     */
    val scrollViewY: Int
    get() = oldScrollToY


    /**
     * 设置点击tag 选中对应tab标签 及 当前scrollView的位置
     */
    fun setSelectView(selectedViewIndex: Int, isFirst: Boolean) {
        // The parameter shadows the field: the plain name is the target and this.selectedViewIndex
        // the current section. Empty lists, out-of-range targets and hidden sections are ignored.
        if (ListUtil.isEmpty(viewModel.dimensionViews)) {
            return
        }

        if (selectedViewIndex >= viewModel.dimensionViews!!.size) {
            return
        }

        val childAt = viewModel.dimensionViews!![selectedViewIndex] ?: return

        if (childAt.visibility == View.GONE) {
            return
        }

        // Sections above the target are always marked scrolled, so upward scrolling can step back
        // over them.
        for (i in 0 until viewModel.dimensionViews!!.size) {
            if (i < selectedViewIndex) {
                viewModel.dimensionViews!![i].setScrolled(true)
            }
        }

        // Moving up, e.g. from 2 to 0, clears the marks of sections 1 and 2 so downward scrolling
        // selects them again; the target keeps its mark.
        if (this.selectedViewIndex > selectedViewIndex) {// 向上点击
            for (i in 0 until viewModel.dimensionViews!!.size) {
                if (i > selectedViewIndex && i <= this.selectedViewIndex) {
                    viewModel.dimensionViews!![i].setScrolled(false)
                }
            }
        } else {// 向下点击
            // Moving down marks the target and everything above it. With target 1 of 3 the marks
            // become true, true, false, and a last-section target marks all of them.
            if (viewModel.dimensionViews!!.size - 1 == selectedViewIndex) {// 是否是最后一项
                for (i in 0 until viewModel.dimensionViews!!.size) {
                    viewModel.dimensionViews!![i].setScrolled(true)
                }
            } else {
                for (i in 0 until viewModel.dimensionViews!!.size) {
                    viewModel.dimensionViews!![i].setScrolled(i <= selectedViewIndex)
                }
            }

        }
        // Measured before any scrolling starts, since getViewY reads the current screen position.
        val scrollToY = getViewY(childAt)
        // smooth不精准，采用fling+smooth 方式
        this.selectedViewIndex = selectedViewIndex
        // isFirst scrolls to the tab row instead and highlights the first tab, whatever the
        // target.
        if (isFirst) {
            binding.scrollView.fling(getViewY(binding.flDimension))
            binding.scrollView.smoothScrollBy(0, getViewY(binding.flDimension))
            setSelectDimensionBg(tvDimensionList[0])
        } else {
            binding.scrollView.fling(scrollToY)
            binding.scrollView.smoothScrollBy(0, scrollToY)
        }
    }

    /**
     * 外部设置tab状态
     */
    public fun selectTab(index: Int) {
        // Clamps the index to the tab range, e.g. 5 with three tabs gives 2 and -1 gives 0, then
        // highlights that tab; with no tabs nothing changes.
        var positionTab = index
        positionTab.toString()

        if (binding.flDimension == null) {
            return
        }
        if (positionTab >= binding.flDimension.childCount) {
            positionTab = binding.flDimension.childCount - 1
        } else if (positionTab <= 0) {
            positionTab = 0
        }

        if (binding.flDimension.childCount > 0) {
            run {
                if (binding.flDimension.getChildAt(positionTab) != null) {
                    // tvDimensionList and the row's children are filled in the same loop, so the
                    // same index picks matching entries.
                    val tvSelect = tvDimensionList[positionTab]
                    setSelectDimensionBg(tvSelect)
                }
            }
        }
    }

    /**
     * Every call goes through ?., so a missing listener is simply skipped.
     */
    private var onOnChildScrollListener: OnChildScrollListener? = null

    fun setOnChildScrollListener(onOnChildScrollListener: OnChildScrollListener?) {
        this.onOnChildScrollListener = onOnChildScrollListener
    }

    /**
     * onClickDimension and onScrollY are called from this fragment's tab clicks and scroll
     * listener.
     */
    public interface OnChildScrollListener {
        fun onClickDimension(isClickDimension: Boolean)
        fun onScrollY(scrollY: Int)
        fun onChildClickMoreInfo(tagCode: String)
    }

    /**
     * Null or empty input gives null. CR LF becomes LF first so each break yields one <br>, e.g. a
     * CR LF b gives a<br>b; HTML parsing would otherwise fold newlines into spaces. API 24 and up
     * passes the legacy mode flag.
     */
    fun fromHtml(checkStr: String?): Spanned? {
        if (checkStr == null || checkStr.isEmpty()) return null
        val str = checkStr
            .replace("\r\n", "\n")
            .replace("\n", "<br>")

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(str)
        }
    }

    /**
     * 设置tv选中样式
     */
    fun setTvSelectStyle(textList: ArrayList<TextView>, index: Int) {
        // An index outside the list leaves every text in the normal style.
        for ((i, view) in textList.withIndex()) {
            if (index == i) {
                view.typeface = Typeface.defaultFromStyle(Typeface.BOLD) // 加粗
                view.setTextColor(resources.getColor(R.color.sub_tab_selected))
            } else {
                view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL) // 正常
                view.setTextColor(resources.getColor(R.color.sub_tab_normal))
            }
        }
    }


}
