/*
 * Builds the full-face analysis report inside a fragment from the test result held by an
 * activity-scoped FullFaceFragmentV4ViewModel. For each schema result with a handled type code it
 * inflates one detail view into a vertical layout, and it builds a tab row for every result except
 * codes "1" and "2". Tabs and scroll position are linked both ways: tapping a tab scrolls to the
 * view with the same type code, and scrolling moves the tab highlight using selectedViewIndex and
 * each DimensionView's isScrolled flag. Every detail view gets shared content from
 * currencySetData, including a product-recommendation switch. A confirmed change to that switch is
 * applied to every registered switch through the AnalyticalFullFaceResultAuxiliaryV4 singleton.
 * The fragment subscribes to EventBus in onActivityCreated, after onCreateView has obtained the
 * ViewModel, so CameraEvent can refresh recommended products; it unsubscribes in onDestroy.
 */
package com.torderio.xiaofu.fragment.analyticailDetailV4

import android.content.Intent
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
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import com.torderio.xiaofu.R
import com.torderio.xiaofu.activity.AnalyticalResultActivityV4
import com.torderio.xiaofu.activity.AnalyticalResultProductV4Activity
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.databinding.AcneDetailBinding
import com.torderio.xiaofu.databinding.BlackheadResultBinding
import com.torderio.xiaofu.databinding.FlowDimensionBinding
import com.torderio.xiaofu.databinding.MoistureDimensionBinding
import com.torderio.xiaofu.databinding.PigmentResultBinding
import com.torderio.xiaofu.databinding.PoreDetailBinding
import com.torderio.xiaofu.databinding.ReportResultBinding
import com.torderio.xiaofu.databinding.ReportResultBinding2
import com.torderio.xiaofu.databinding.SensitiveDetailBinding
import com.torderio.xiaofu.databinding.TextureDetailBinding
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.AnalyticalFullFaceResultAuxiliaryV4
import com.torderio.xiaofu.util.AppUtil
import com.torderio.xiaofu.util.DensityUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.ScreenUtils
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.view.DimensionView
import com.torderio.xiaofu.view.HintDialog
import com.torderio.xiaofu.view.MultiColorProgressBar
import com.torderio.xiaofu.view.ProspectDialog
import com.torderio.xiaofu.view.hetseekbarphoto.CurtainImageView
import com.torderio.xiaofu.view.hetseekbarphoto.SkinProblemModel
import com.torderio.xiaofu.viewModel.FullFaceFragmentV4ViewModel
import com.torderio.xiaofu.bean.FullFaceData
import app.analytics.CameraEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max

class FullFaceChildFragmentV4 : BaseFragment() {

    /**
     * Callbacks to the host: a more-info tap reports the dimension's type code, a tab tap always
     * passes true here, and every scroll change reports the previous vertical offset.
     */
    interface OnChildClickListener {
        fun onChildClickMoreInfo(typeCode: String)
        fun onClickDimension(type: Boolean)
        fun onScrollY(scrollY: Int)
    }

    companion object {
        /**
         * Stores the flag under "improve_finish". onActivityCreated reads it back and defaults to
         * false when there are no arguments, and false makes addChildViewItem show the prospect
         * dialog.
         */
        fun newInstance(improveFinish: Boolean): FullFaceChildFragmentV4 {
            val fullFaceChildFragment = FullFaceChildFragmentV4()
            val bundle = Bundle()
            bundle.putBoolean("improve_finish", improveFinish)
            fullFaceChildFragment.arguments = bundle
            return fullFaceChildFragment
        }
    }

    private var rootView: View? = null
    /**
     * Set in initEvent to the status bar height plus 100dp in pixels. A view whose top is above
     * this screen y counts as scrolled under the tab bar, and getViewY subtracts it to get a
     * scroll distance.
     */
    private var baseHeight: Int = 0
    /**
     * Minimum vertical change in pixels between two scroll events before the tab highlight is
     * reconsidered; smaller moves are ignored.
     */
    private val SCROLL_LIMIT: Int = 40
    private var onChildClickListener: OnChildClickListener? = null
    private lateinit var binding: FlowDimensionBinding
    /**
     * Tab labels in schemaResults order, without codes "1" and "2". addTabChild rebuilds the list,
     * and selectTab and setSelectDimensionBg index into it.
     */
    var tvDimensionList: ArrayList<TextView> = arrayListOf()
    /**
     * Set to true only while the dialog's discard button restores a switch, so the switch listener
     * returns without reacting.
     */
    internal var dialogFlag = false
    /**
     * Previous scroll offset from the latest scroll event, not the current one; returned by
     * getScrollViewY.
     */
    private var oldScrollToY = 0
    /**
     * Index into viewModel.dimensionViews of the view the tabs treat as current. It is reset to 0
     * by changeViewVisibleStatus and moved by setSelectView and the scroll listener.
     */
    var selectedViewIndex = 0
    private var improveFinish = false
    private lateinit var viewModel: FullFaceFragmentV4ViewModel



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding=FlowDimensionBinding.inflate(inflater,container,false)
        // The cast requires the host to be AnalyticalResultActivityV4. Scoping the ViewModel to
        // that activity shares testResult and dimensionViews with it, and the ViewModel must exist
        // before onActivityCreated builds any views.
        val factory = ViewModelProviders.of(activity as AnalyticalResultActivityV4)
        viewModel = factory.get(FullFaceFragmentV4ViewModel::class.java)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Views are built only when the fragment has a view. The isRegistered check avoids a
        // second EventBus registration of the same instance, which EventBus rejects with an
        // exception.
        if (view != null) {
            improveFinish = arguments?.getBoolean("improve_finish") ?: false
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            initLoadData()
            initEvent()
        }
    }

    fun setOnChildClickListener(onChildClickListener: OnChildClickListener?) {
        this.onChildClickListener = onChildClickListener
    }

    /**
     * 加载数据
     */
    private fun initLoadData() {
        addChildViewItem()
    }

    private fun initEvent() {
        // Example: a 24 px status bar plus 100dp at density 3 (300 px) gives a baseHeight of 324.
        baseHeight = ScreenSizeUtils.getStatusBarHeight() + DensityUtil.dp2px(activity, 100f)
        setScrollEvent()
    }


    /**
     * 添加子项布局
     */
    private fun addChildViewItem() {
        // Takes the type codes of the first three deductions, or an empty list when there are
        // none. The filter keeps results in schemaResults order, not in deduction order.
        val selectedList = viewModel.testResult?.fullFaceData?.deductions?.map { it.typeCode }?.take(3) ?: listOf()
        val processedResults = viewModel.testResult?.fullFaceData?.schemaResults?.filter {
            selectedList.contains(it.typeCode)
        } ?: listOf()

        // The prospect dialog shows the filtered results and needs deductions to be present, since
        // they are forced non-null here.
        if (!improveFinish) {//没有皮肤提升
            val activity = requireActivity()
            val context = requireContext()
            val deductions = viewModel.testResult?.fullFaceData?.deductions!!
            ProspectDialog(activity, context, processedResults, deductions, viewModel).show()
        }
        binding.addViewLayout?.removeAllViews()
        addTabChild()
        // The singleton needs the context before the add functions run, because currencySetData
        // calls bindSchemaResult on it for each view.
        AnalyticalFullFaceResultAuxiliaryV4.getInstance().setContext(activity)

        // Only the type codes below get a view, and views are added in schemaResults order. Scroll
        // tracking and setSelectView rely on dimensionViews keeping that same order.
        viewModel.testResult?.fullFaceData?.schemaResults?.forEach {
            when(it.typeCode) {
                "9" -> addSkinType(it)
                "15" -> addSensitiveView(it)
                "11" -> addAcneView(it)
                "12" -> addBlackHead(it)
                "19" -> addPoreView(it)
                "14" -> addPigmentView(it)
                "31" -> addEyes(it)
                "32" -> addMoistureContent(it)
                "13" -> addFineLines(it)
            }
        }

        // Applies the dimension filter only when the ViewModel returns one; applying it also
        // resets selectedViewIndex.
        viewModel.getDimensionFilterIds(false)?.let { changeViewVisibleStatus(it) }
        // Runs after every view is added so that only the last view's divider is hidden.
        removeLastViewLine()
        if (AppUtil.isLogEnabled) {
            setMoreInfo(true)
        } else {
            setMoreInfo(false)
        }
    }

    /**
     *根据typecode 显示view
     */
    fun changeViewVisibleStatus(codeList: ArrayList<String>) {
        // Starts the selection at the first view again, then has the ViewModel change product
        // visibility for the given type codes.
        selectedViewIndex = 0
        viewModel.updateProductVisibility(codeList)
    }

    /**
     * 添加维度的tab布局
     */
    fun addTabChild() {
        tvDimensionList.clear()

        // Clears the old tabs before inflating new ones. Each tab is inflated without a parent, so
        // flDimension supplies its layout params on addView.
        binding.flDimension.removeAllViews()
        // schemaResults must be non-null here.
        viewModel.testResult?.fullFaceData?.schemaResults!!.forEach { bean ->
            if (bean.typeCode != "2" && bean.typeCode != "1") {
                val viewDimension =
                    LayoutInflater.from(activity).inflate(R.layout.item_full_face_dimension, null)
                val tvDimension = viewDimension.findViewById<TextView>(R.id.tv_dimension)
                tvDimension.text = bean.typeName
                tvDimensionList.add(tvDimension)
                // The host is notified and the tab is highlighted at once; the scroll itself runs
                // later from the posted task.
                tvDimension.setOnClickListener {
                    onChildClickListener?.onClickDimension(true)
                    // The scroll runs 300 ms after the click, to the dimension view of the tab's
                    // type code, looked up when the delayed task runs.
                    tvDimension.postDelayed({
                        // If no dimension view has the tab's type code, indexOfFirst returns -1
                        // and the tab is only highlighted, with no scroll.
                        viewModel.dimensionViews.indexOfFirst { it.getTypeCode() == bean.typeCode }
                            .takeIf { it >= 0 }?.let { setSelectView(it, false) }
                    }, 300)
                    setSelectDimensionBg(tvDimension)
                }
                binding.flDimension.addView(viewDimension)
            }
        }
        // The first tab starts highlighted, so at least one non-"1"/"2" result is expected.
        setSelectDimensionBg(tvDimensionList[0])
    }

    private fun addSkinType(data: FullFaceData.SchemaResults) {
        val viewDimension = TextureDetailBinding.inflate(layoutInflater)
        val dimensionView = viewDimension.root
        // The stored type code lets tab taps, more-info taps and findDimensionView find this view
        // later.
        dimensionView.setTypeCode(data.typeCode)
        viewDimension.apply {
            tvTextureName.text = data.typeName
            tvTextureTag.text = data.levelDeductionName
            // This dimension hides its detail block and curtain image, and its tag gets a fixed
            // color resource instead of a progress-bar color.
            skinDetialTexture.visibility = View.GONE
            includeReportResultCurrency.curtainView.visibility = View.GONE
            tvTextureTag.background =
                viewModel.createColorBackground(resources.getColor(R.color.skin_type_tag_bg))
            currencySetData(data, dimensionView)
        }

        binding.addViewLayout?.addView(dimensionView)
        viewModel.dimensionViews.add(dimensionView)
    }

    private fun addEyes(data: FullFaceData.SchemaResults) {
        val viewDimension = ReportResultBinding.inflate(layoutInflater)
        val dimensionView = viewDimension.root
        dimensionView.setTypeCode(data.typeCode)
        viewDimension.apply {
            darkCircleName.text = data.typeName
            darkCircleTag.text = data.levelDeductionName
            currencySetData(data, dimensionView)
            val activity=requireActivity()
            // Passes true for this dimension; addFineLines passes false. hetSubSchemaResults must
            // be non-null.
            viewModel.bindSubSchemaResults(activity,dimensionView,data.hetSubSchemaResults!!,true)
            setMaskAging(data,reportResultCurrency.curtainView,viewModel.testResult?.basemapPaths?.path3!!)
            // setDimension lets the progress bar set the tag's background color.
            setDimension(data,darkCircleTag,eyesProgress)
        }
        binding.addViewLayout?.addView(dimensionView)
        viewModel.dimensionViews.add(dimensionView)
    }

    private fun addPigmentView(data: FullFaceData.SchemaResults) {
        val viewDimension = PigmentResultBinding.inflate(layoutInflater)
        val dimensionView = viewDimension.root
        dimensionView.setTypeCode(data.typeCode)
        viewDimension.apply {
            tvPigmentName.text = data.typeName
            tvPigmentTag.text = data.levelDeductionName
            currencySetData(data, dimensionView)
            setMaskAging(data,includeReportResultCurrency.curtainView,viewModel.testResult?.basemapPaths?.path1!!)
            setDimension(data,tvPigmentTag,mcpDarkSpots)
        }

        binding.addViewLayout?.addView(dimensionView)
        viewModel.dimensionViews.add(dimensionView)
    }

    private fun addPoreView(data: FullFaceData.SchemaResults) {
        val viewDimension = PoreDetailBinding.inflate(LayoutInflater.from(context))
        val dimensionView = viewDimension.root
        dimensionView.setTypeCode(data.typeCode)
        viewDimension.apply {
            tvPoreName.text = data.typeName
            tvPoreTag.text = data.levelDeductionName
            skinDetailPore.visibility = View.GONE
            currencySetData(data, dimensionView)
            setMaskAging(data,includeReportResultCurrency.curtainView,viewModel.testResult?.basemapPaths?.path3!!)
            setDimension(data,tvPoreTag,mcpPore)
        }

        binding.addViewLayout?.addView(dimensionView)
        viewModel.dimensionViews.add(dimensionView)
    }

    private fun addBlackHead(data: FullFaceData.SchemaResults) {
        val viewDimension = BlackheadResultBinding.inflate(layoutInflater)
        val dimensionView = viewDimension.root
        dimensionView.setTypeCode(data.typeCode)
        viewDimension.apply {
            tvHeadName.text = data.typeName
            tvBlackHeadTag.text = data.levelDeductionName
            currencySetData(data, dimensionView)
            setMaskAging(data,includeReportResultCurrency.curtainView,viewModel.testResult?.basemapPaths?.path1!!)
            setDimension(data,tvBlackHeadTag,mcpBlackhead)
        }
        binding.addViewLayout?.addView(dimensionView)
        viewModel.dimensionViews.add(dimensionView)
    }

    private fun addSensitiveView(data: FullFaceData.SchemaResults) {
        val viewDimension = SensitiveDetailBinding.inflate(layoutInflater)
        val dimensionView = viewDimension.root
        dimensionView.setTypeCode(data.typeCode)
        viewDimension.apply {
            tvSentiveName.text = data.typeName
            tvSentiveTag.text = data.levelDeductionName
            currencySetData(data, dimensionView)
            // Gets an empty base path. Its progress bar is hidden, and its tag color depends on
            // level: level 2 gets one color and every other level gets the second.
            setMaskAging(data,includeReportResultCurrency.curtainView,"")
            mcpSensitive.visibility = View.GONE
            skinDetialAnce.visibility = View.GONE
            if(data.level==2){
                tvSentiveTag.background = viewModel.createColorBackground(-1028492)
            }else{
                tvSentiveTag.background = viewModel.createColorBackground(-11282554)
            }

        }

        binding.addViewLayout?.addView(dimensionView)
        viewModel.dimensionViews.add(dimensionView)
    }

    private fun addAcneView(data: FullFaceData.SchemaResults) {
        val viewDimension = AcneDetailBinding.inflate(layoutInflater)
        val dimensionView = viewDimension.root
        dimensionView.setTypeCode(data.typeCode)
        viewDimension.apply {
            acneName.text = data.typeName
            acneTag.text = data.levelDeductionName
            currencySetData(data, dimensionView)
            setMaskAging(data,reportResultCurrency.curtainView,viewModel.testResult?.basemapPaths?.path1!!)
            setDimension(data,acneTag,acneBar)
        }

        binding.addViewLayout?.addView(dimensionView)
        viewModel.dimensionViews.add(dimensionView)
    }


    /**
     * 添加细纹维度
     */
    private fun addFineLines(data: FullFaceData.SchemaResults) {//皱纹
        val viewDimension = ReportResultBinding2.inflate(layoutInflater)
        val dimensionView = viewDimension.root
        dimensionView.setTypeCode(data.typeCode)
        viewDimension.apply {
            lineasNameTv.text = data.typeName
            lineasTagTv.text = data.levelDeductionName
            currencySetData(data, dimensionView)
            setDimension(data,lineasTagTv,lineasProgressBar)
            val path = viewModel.testResult?.basemapPaths?.path2
            setMaskAging(data,includeReportResultCurrency.curtainView,path!!)
            val activity=requireActivity()
            viewModel.bindSubSchemaResults(activity,dimensionView,data.hetSubSchemaResults!!,false)
        }

        binding.addViewLayout?.addView(dimensionView)
        viewModel.dimensionViews.add(dimensionView)
    }

    /**
     * 添加皮肤水分维度
     */
    private fun addMoistureContent(data: FullFaceData.SchemaResults) {
        val viewDimension = MoistureDimensionBinding.inflate(layoutInflater)
        val dimensionView = viewDimension.root
        dimensionView.setTypeCode(data.typeCode)
        viewDimension.apply {
            moistureName.text = data.typeName
            moistureTag.text = data.levelDeductionName
            currencySetData(data, dimensionView)
            setMaskAging(data,currencyInclude.curtainView,viewModel.testResult?.basemapPaths?.path2!!)
            // Maps levels onto M_COLORS_3 in reverse: 1 gives index 2, 2 gives index 1, and 3 or
            // any other level gives index 0. For example, level 5 falls to index 0.
            when (data.level) {
                1 -> {
                    moistureTag.background =
                        viewModel.createColorBackground(MultiColorProgressBar.M_COLORS_3[2])
                }

                2 -> {
                    moistureTag.background =
                        viewModel.createColorBackground(MultiColorProgressBar.M_COLORS_3[1])

                }

                3 -> {
                    moistureTag.background =
                        viewModel.createColorBackground(MultiColorProgressBar.M_COLORS_3[0])
                }

                else -> {
                    moistureTag.background =
                        viewModel.createColorBackground(MultiColorProgressBar.M_COLORS_3[0])
                }
            }
        }

        binding.addViewLayout?.addView(dimensionView)
        viewModel.dimensionViews.add(dimensionView)
    }

    /**
     * Shows the curtain image only when maskUrls is non-null and non-empty, and hides it
     * otherwise. Callers pass basemap path1 for pigment, blackhead and acne, path2 for fine lines
     * and moisture, path3 for eyes and pores, and an empty string for sensitive.
     */
    fun setMaskAging(
        schemaResults: FullFaceData.SchemaResults,
        civView: CurtainImageView,
        basePath: String
    ) {
        var imageUrlList: ArrayList<String> = arrayListOf()
        if (schemaResults.maskUrls != null && (schemaResults.maskUrls?.size != 0)) {
            civView.visibility=View.VISIBLE
            imageUrlList = schemaResults.maskUrls as ArrayList<String>
            ScreenUtils.getInstance().setViewSize(civView, -1, -2)
            val modelData = SkinProblemModel()
            modelData.apply {
                orgImageFaceLocation=viewModel.testResult?.parseIntOrgimageFaceList()
                // faceOriginalUrl must be non-null whenever masks exist.
                userPicUrl=viewModel.testResult?.faceOriginalUrl!!
                basePicUrl=basePath
                maskPicUrl=""
                picList= imageUrlList
                problemType=schemaResults.typeCode
                progress=50
            }
            civView.setImgUri(modelData, activity)
        }else{
            civView.visibility=View.GONE
        }
    }

    /**
     * 设置一些具体的数据
     */
    private fun currencySetData(data: FullFaceData.SchemaResults, view: DimensionView) {
        val tvAdvice = view.findViewById<TextView>(R.id.tv_advice_info)
        val layoutConsultant = view.findViewById<View>(R.id.layout_consultant)
        val tvConsultantAdvice = view.findViewById<TextView>(R.id.tv_consultant_advice_info)
        val layoutSpecialistSuggest = view.findViewById<View>(R.id.layout_specialist_suggest)
        val layoutSuggestInfo = view.findViewById<View>(R.id.layout_suggest_info)
        val smSpecialistExpand = view.findViewById<ImageView>(R.id.sm_specialist_expand)
        val layoutProductRecommend = view.findViewById<View>(R.id.layout_product_recommend)
        val tvCopy = view.findViewById<View>(R.id.tv_copy)
        val sw = view.findViewById<Switch>(R.id.sw)
        // Empty advice hides its text view; other advice goes through fromHtml, which turns line
        // breaks into HTML breaks.
        if (!TextUtils.isEmpty(data.adviceInfo)) {
            tvAdvice.text = fromHtml(data.adviceInfo)
        } else {
            tvAdvice.visibility = View.GONE
        }
        // The consultant block shows only when its text is non-empty and viewModel.isOtherContact
        // is false; in every other case the block and its text are hidden.
        if (!TextUtils.isEmpty(data.consultantAdviceInfo)) {
            if (!viewModel.isOtherContact) {
                layoutConsultant.visibility = View.VISIBLE
                tvConsultantAdvice.visibility = View.VISIBLE
                tvConsultantAdvice.text = fromHtml(data.consultantAdviceInfo)
            } else {
                layoutConsultant.visibility = View.GONE
                tvConsultantAdvice.visibility = View.GONE
            }

        } else {
            layoutConsultant.visibility = View.GONE
            tvConsultantAdvice.visibility = View.GONE
        }

        layoutSuggestInfo.setOnClickListener {

            // Each tap flips the suggestion section: expanding turns the arrow 180 degrees, and
            // collapsing turns it back to 0.
            if (layoutSpecialistSuggest.visibility == View.GONE) {
                layoutSpecialistSuggest.visibility = View.VISIBLE
                smSpecialistExpand.rotation = 180F
            } else {
                layoutSpecialistSuggest.visibility = View.GONE
                smSpecialistExpand.rotation = 0F
            }
        }

        // Opens the product page with the shared recommended products plus this dimension's page
        // path and type code. "hava_comment" is true when the test result has no comment.
        layoutProductRecommend.setOnClickListener {
            val intent = Intent(activity, AnalyticalResultProductV4Activity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("select_product_list",viewModel.recommendProducts)
            bundle.putString("userHisId", viewModel.testResult?.testingId)
            bundle.putInt("type", 1)
            bundle.putBoolean("new_or_old_data", true)
            bundle.putString("product_page_path", data.pagePath)
            bundle.putString("product_dimenssion", data.typeCode)
            bundle.putInt("user_select_pos", 1)
            bundle.putBoolean("hava_comment", TextUtils.isEmpty(viewModel.testResult?.comment))
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // Fills the recommendation area at build time; onEventBus calls the same
        // loadSpecialProduct again when products change.
        AnalyticalFullFaceResultAuxiliaryV4.getInstance().bindSchemaResult(view, data)
        loadSpecialProduct(view, data)
        // Copies the consultant advice text, trimmed, even when that block is hidden.
        tvCopy.setOnClickListener {
            AppUtil.copyToClipboard(tvConsultantAdvice.text.toString().trim())
            ShortToast.showLongRes(R.string.data_copy_success)
        }
        // Adding the switch to the singleton's list lets a confirmed choice be pushed to every
        // dimension's switch through setSwitchesChecked.
        AnalyticalFullFaceResultAuxiliaryV4.getInstance().switches.add(sw)

        // The initial state comes from testResult.isShowProductRecommend, which must be non-null.
        // It is set before the listener is attached, so this first assignment does not open the
        // dialog.
        val isShow: Boolean=viewModel.testResult?.isShowProductRecommend!!
        sw.isChecked = isShow

        if (isShow) {
            layoutProductRecommend.visibility = View.VISIBLE
        } else {
            layoutProductRecommend.visibility = View.GONE
        }

        sw.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // changes made while restoring the switch after the dialog are ignored
                if (dialogFlag) {
                    return
                }
                // The product section follows the new switch state right away, before the dialog
                // is answered.
                if (sw.isChecked) {
                    layoutProductRecommend.visibility = View.VISIBLE
                } else {
                    layoutProductRecommend.visibility = View.GONE
                }
                // Every user toggle asks for confirmation before the setting is applied
                // everywhere; applying a confirmed choice asks nothing.
                if (!AnalyticalFullFaceResultAuxiliaryV4.getInstance().updatingSwitches) {
                    // Passes the dimension root view so the dialog can find this dimension's
                    // switch and product section again.
                    this@FullFaceChildFragmentV4.showRecommendProduct(isChecked, view)
                }
            }
        })
    }

    private fun setDimension( data: FullFaceData.SchemaResults,tvTag: TextView, itemProgress: MultiColorProgressBar) {
        // Level names come from the ranges for this type code. When there are none, the progress
        // bar is left unset and the tag keeps its current background.
        val levelList = AppUtil.getLevelNames(AppUtil.getLevelRangesByType(data.typeCode))
        if (levelList != null && levelList.isNotEmpty()) {
            itemProgress.setGrade(levelList, data.level)
            itemProgress.setColorCallBack { value ->
                tvTag.background = viewModel.createColorBackground(value)
            }
        }
    }

    fun setMoreInfo(isShow: Boolean) {
        viewModel.dimensionViews.forEach { dimensionView ->
            val layoutMoreInfo = dimensionView.findViewById<RelativeLayout>(R.id.layout_more_info)
            if (isShow) {
                layoutMoreInfo.visibility = View.VISIBLE
                layoutMoreInfo.setOnClickListener {
                    // Rapid repeat taps are dropped, and the tap reports the view's type code,
                    // which must have been set with setTypeCode.
                    if (onChildClickListener != null && !ScreenUtils.isRapidClick()) {
                        if (onChildClickListener != null) {
                            onChildClickListener!!.onChildClickMoreInfo(dimensionView.getTypeCode()!!)
                        }
                    }
                }
            } else {
                layoutMoreInfo.visibility = View.GONE
            }
        }
    }

    private fun getViewY(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Gives the scroll distance that brings the view's top to the baseHeight line. For
        // example, a top at screen y 1200 with baseHeight 324 gives 876.
        return location[1] - baseHeight
    }

    fun getScrollViewY(): Int {
        return oldScrollToY
    }

    /**
     * 设置flDimension 子项选中颜色
     */
    fun setSelectDimensionBg(tvSelect: TextView) {
        // Only the tab equal to tvSelect gets the selected color and background; every other tab
        // gets the normal style, and all of them do if tvSelect is not in the list.
        for (item in tvDimensionList) {
            if (item == tvSelect) {
                item.setTextColor(resources.getColor(R.color.dimension_selected_text))
                item.setBackgroundResource(R.drawable.bg_dimension_selected)
            } else {
                item.setTextColor(resources.getColor(R.color.dimension_normal_text))
                item.setBackgroundResource(R.drawable.bg_dimension_normal)
            }
        }
    }
    /**
     * Logs the switch click, then asks the user to confirm: the dialog title depends on whether
     * products are being shown or hidden.
     */
    internal fun showRecommendProduct(aimSetting: Boolean, view: View) {
        val sw = view.findViewById<Switch>(R.id.sw)
        val layoutProductRecommend = view.findViewById<View>(R.id.layout_product_recommend)
        HttpUtil.trackPageBehavior("PhoneTestReport", "ClickProductSwitch")
        val hintDialog = HintDialog(activity)
        hintDialog.setHintTitle(if (aimSetting) R.string.recommend_show_product else R.string.recommend_hide_product)
            .setHintButtonDoubleLeft(R.string.discard_update) {
                hintDialog.dismiss()
                // The flag stays true for the restore steps below, so any change event they fire
                // returns early.
                dialogFlag = true
                sw.isChecked = sw.isChecked
                // The product section is set to match the switch's current state.
                if (sw.isChecked) {
                    layoutProductRecommend.visibility = View.VISIBLE
                } else {
                    layoutProductRecommend.visibility = View.GONE
                }
                dialogFlag = false
            }
            .setHintButtonDoubleRight(
                R.string.btn_confirm
            ) {
                hintDialog.dismiss()
                // Applies the confirmed choice in this order: all registered switches, the tags,
                // tag visibility for each schema result and aging result type code, and finally
                // saving through the ViewModel. schemaResults and agingResults must be non-null.
                AnalyticalFullFaceResultAuxiliaryV4.getInstance().setSwitchesChecked(aimSetting)
                AnalyticalFullFaceResultAuxiliaryV4.getInstance().setShowTags(aimSetting)
                viewModel.testResult?.fullFaceData?.schemaResults!!.forEach {
                    AnalyticalFullFaceResultAuxiliaryV4.getInstance()
                        .setTagVisibility(it.typeCode, aimSetting)
                }
                viewModel.testResult?.agingData?.agingResults!!.forEach {
                    AnalyticalFullFaceResultAuxiliaryV4.getInstance()
                        .setTagVisibility(it.typeCode, aimSetting)
                }
                viewModel.saveProductRecommend(aimSetting)
            }.show()
    }

    private fun setScrollEvent() {
        // The lambda receives the scroll view, scrollX, scrollY, oldScrollX and oldScrollY; only
        // the vertical values are used.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY1 ->
            this@FullFaceChildFragmentV4.oldScrollToY = oldScrollY1
            onChildClickListener?.onScrollY(oldScrollY1)

            when {
                // oldScrollY1 超过限值，表明向上滚动
                oldScrollY1 > scrollY && oldScrollY1 - scrollY > SCROLL_LIMIT -> {
                    // At the first view there is nothing earlier to select.
                    if (selectedViewIndex <= 0) {
                        return@OnScrollChangeListener
                    }

                    // Skips every index except selectedViewIndex, so only the current view is
                    // checked. If its top has dropped below baseHeight and it was marked scrolled,
                    // the selection moves back one and the flag is cleared. Example: index 2 with
                    // its top at 400 and a baseHeight of 324 selects tab 1.
                    for (i in viewModel.dimensionViews.indices) {
                        val dimensionView = viewModel.dimensionViews.get(i)
                        if (i < selectedViewIndex) continue
                        if (i != selectedViewIndex) continue

                        if (!checkPositionOnScreen(dimensionView) && dimensionView.isScrolled) {
                            val index = i - 1
                            selectTab(max(index, 0))
                            selectedViewIndex = index
                            dimensionView.isScrolled = false
                        }

                        break
                    }
                }
                // oldScrollY1 超过限值，表明向下滚动
                oldScrollY1 < scrollY && scrollY - oldScrollY1 > SCROLL_LIMIT -> {
                    // Picks the first view, in list order, that has passed above baseHeight and is
                    // not yet marked. Marking it keeps it from being chosen again, so each
                    // qualifying event advances the selection by one view.
                    for (i in viewModel.dimensionViews.indices) {
                        val dimensionView = viewModel.dimensionViews.get(i)
                        if (checkPositionOnScreen(dimensionView) && !dimensionView.isScrolled) {
                            selectedViewIndex = i
                            selectTab(selectedViewIndex)
                            dimensionView.isScrolled = true
                            break
                        }
                    }
                }
            }
        })
    }

    /**
     * True when the view's top on screen is above the baseHeight line.
     */
    private fun checkPositionOnScreen(view: DimensionView): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1] < baseHeight
    }

    fun selectTab(index1: Int) {
        var index = index1;
        if (binding.flDimension == null) {
            return
        }
        // Clamps the index into the tab range. For example, 9 with six tabs becomes 5, and -1
        // becomes 0.
        if (index >= binding.flDimension.childCount) {
            index = binding.flDimension.childCount - 1
        } else if (index <= 0) {
            index = 0
        }

        if (binding.flDimension.childCount > 0 && binding.flDimension.getChildAt(
                index
            ) != null
        ) {
            setSelectDimensionBg(tvDimensionList[index])
        }
    }

    /**
     * 设置指定项是否选中
     */
    fun setSelectView(index: Int, isReport: Boolean) {
        // An empty list or an index past the end leaves selection and scroll unchanged.
        if (ListUtil.isEmpty(viewModel.dimensionViews) || index >= viewModel.dimensionViews.size || viewModel.dimensionViews.get(
                index
            ) == null
        ) {
            return
        }

        // Views before the target are marked scrolled, so the downward scroll logic does not
        // select them again.
        for (i in 0 until viewModel.dimensionViews.size) {
            if (i < index) {
                viewModel.dimensionViews.get(i).isScrolled = true
            }
        }

        // When moving back, the views after the target up to the old selection are unmarked.
        // Example: going from 4 to 1 clears views 2 to 4.
        if (selectedViewIndex > index) {
            for (i in 0 until viewModel.dimensionViews.size) {
                if (i > index && i <= selectedViewIndex) {
                    viewModel.dimensionViews.get(i).isScrolled = false
                }
            }
        } else {
            // When moving forward, the last index marks every view. Otherwise only views 0 to
            // index are marked; for example, size 5 and index 2 leave views 3 and 4 unmarked.
            if (viewModel.dimensionViews.size - 1 == index) {
                for (i in 0 until viewModel.dimensionViews.size) {
                    viewModel.dimensionViews.get(i).isScrolled = true
                }
            } else {
                for (i in 0 until viewModel.dimensionViews.size) {
                    viewModel.dimensionViews.get(i).isScrolled = i <= index
                }
            }

        }
        val view = viewModel.dimensionViews.get(index)
        // Measured before any scrolling starts, as a distance from the baseHeight line.
        val y = getViewY(view)
        selectedViewIndex = index

        // A report request scrolls to the tab row and highlights the first tab; otherwise the
        // scroll goes to the chosen view.
        if (isReport) {
            binding.scrollView.fling(getViewY(binding.flDimension))
            binding.scrollView.smoothScrollBy(0, getViewY(binding.flDimension))
            setSelectDimensionBg(tvDimensionList[0])
        } else {
            binding.scrollView.fling(y)
            binding.scrollView.smoothScrollBy(0, y)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in onActivityCreated.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(eventBus: CameraEvent) {
        viewModel.recommendProducts = eventBus.data as ArrayList<RecommendProduct>
        viewModel.refreshProductSelections()
        viewModel.removeUnmatchedProducts()
        viewModel.syncSelectedState()
        viewModel.testResult?.fullFaceData?.schemaResults!!.forEach {
            AnalyticalFullFaceResultAuxiliaryV4.getInstance().refreshProductData(it)
            loadSpecialProduct(viewModel.findDimensionView(it.typeCode!!),it)
        }
    }
    fun fromHtml(source: String?): Spanned? {
        // Returns null for null or empty input; currencySetData hides advice before calling this
        // in that case.
        if (source == null || source.length == 0) {
            return null
        }
        // CRLF is replaced first so each break becomes a single <br>; for example, "a\r\nb"
        // becomes "a<br>b". Without this, HTML parsing would drop the line breaks.
        val result =
            source.replace("\r\n", "\n").replace("\n", "<br>")
        // API 24 and later take a mode flag, and the legacy mode is used there; older versions use
        // the one-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(result)
        }
    }

    /**
     * Ignores a null view. An empty reminder hides the recommendation root; otherwise the root
     * shows and the reminder text goes into tvProductEmpty. v_recommend_empty is hidden in both
     * cases.
     */
    private fun loadSpecialProduct(view: View?, data: FullFaceData.SchemaResults) {
        if (view == null) {
            return
        }
        val vRecommendRoot = view.findViewById<View>(R.id.v_recommend_root)
        val vRecommendEmpty = view.findViewById<View>(R.id.v_recommend_empty)
        val tvProductEmpty = view.findViewById<TextView>(R.id.tv_product_empty)
        val productDes = AnalyticalFullFaceResultAuxiliaryV4.getInstance()
            .getConsultantReminder(data.recommendProducts)
        if (TextUtils.isEmpty(productDes)) {
            vRecommendRoot.visibility = View.GONE
            vRecommendEmpty.visibility = View.GONE
        } else {
            vRecommendRoot.visibility = View.VISIBLE
            vRecommendEmpty.visibility = View.GONE
            tvProductEmpty.visibility = View.VISIBLE
            tvProductEmpty.text = productDes
        }
    }

    fun removeLastViewLine(){
        // Every divider is shown first so that, after a rebuild, only the current last view ends
        // up without one; at least one view must exist.
        for (view in  viewModel.dimensionViews){
            view.findViewById<View>(R.id.v_line).visibility=View.VISIBLE
        }
        viewModel.dimensionViews[viewModel.dimensionViews.size-1].findViewById<View>(R.id.v_line).visibility=View.GONE
    }

}
