/*
 * Builds a scrolling skin-report screen from the serialized test result, with one card for each
 * recognised schema result. Each card is appended to the container and also to the shared view
 * model's dimensionViews list, in the same order, and that list drives scroll tracking, selection,
 * the dash-line pass and the more-info toggles. Every card gets a level bar colour, optional zone
 * chips, advice text and a product-recommendation switch. A switch change goes through a
 * confirmation dialog and is then applied to all switches through the auxiliary singleton. The
 * scroll listener and setSelectView keep selectedViewIndex and each card's isScrolled flag in step
 * and report the selected index to the host, while an EventBus subscription swaps in new
 * recommended products and redraws each card's reminder.
 */
package com.torderio.xiaofu.fragment.analyticailDetailV4.device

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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import com.torderio.xiaofu.R
import com.torderio.xiaofu.activity.AnalyticalResultAnPingCompareActivity
import com.torderio.xiaofu.activity.AnalyticalResultDeviceActivityV4
import com.torderio.xiaofu.activity.AnalyticalResultProductV4Activity
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.bean.AnalyticalPhotoBean
import com.torderio.xiaofu.bean.AnalyticalResultDetailBean
import com.torderio.xiaofu.bean.CompareImageBean
import com.torderio.xiaofu.bean.FullFaceData
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.databinding.AddViewScrollBinding
import com.torderio.xiaofu.databinding.CompactnessReportBinding
import com.torderio.xiaofu.databinding.DrynessReportBinding
import com.torderio.xiaofu.databinding.NameItemBinding
import com.torderio.xiaofu.databinding.PoreDetailBinding
import com.torderio.xiaofu.databinding.SensitiveDetailBinding
import com.torderio.xiaofu.databinding.SmoothnessDimensionBinding
import com.torderio.xiaofu.databinding.TextureDetailBinding
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.AnalyticalFullFaceResultAuxiliaryV4
import com.torderio.xiaofu.util.AppUtil
import com.torderio.xiaofu.util.DensityUtil
import com.torderio.xiaofu.util.FullFaceDataUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.ScreenUtils
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.view.DimensionView
import com.torderio.xiaofu.view.FlowLayout
import com.torderio.xiaofu.view.HintDialog
import com.torderio.xiaofu.view.MultiColorProgressBar
import com.torderio.xiaofu.view.hetseekbarphoto.CurtainImageView
import com.torderio.xiaofu.viewModel.AnalyticalDeviceFragmentV4Model
import app.account.CountryConfig.Config
import app.analytics.CameraEvent
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 分析结果-肌肤数据fragment(v4)
 *
 */
class AnalyticalDeviceFragmentV4 : BaseFragment() {


	/**
	 * Screen-Y threshold, set in initEvent to the status bar height plus 85dp. A card whose top is
	 * above it counts as reached, and getViewY measures scroll distance from it. It stays 0 until
	 * initEvent runs.
	 */
	private var baseHeight: Int = 0

	private lateinit var binding: AddViewScrollBinding

	private var rootView: View? = null

	/**
	 * Minimum scroll delta in pixels before the listener acts. For example, 300 to 330 (30) is
	 * ignored, while 300 to 350 (50) is handled.
	 */
	private val SCROLL_LIMIT = 40

	/**
	 * Index into viewModel.dimensionViews of the card last reported to the host as selected. Only
	 * the scroll listener and setSelectView change it.
	 */
	var selectedViewIndex = 0

	/**
	 * True only while the dialog's cancel button flips the switch back, so onCheckedChanged skips
	 * that programmatic change instead of opening another dialog.
	 */
	var dialogFlag: Boolean = false

	/**
	 * Keyed by level 0 to 4. Cleared and refilled by handleSampleImageList before each compare
	 * screen opens, then passed in that screen's bundle.
	 */
	var sampleStandardBeans: HashMap<Int, CompareImageBean> = HashMap()     // 标准光图集合

	var samplePolarizedBeans: HashMap<Int, CompareImageBean> = HashMap()    // 偏振光图集合

	var viewModel: AnalyticalDeviceFragmentV4Model? = null

	var testResultV4: TestResultBeanV4? = null

	/**
	 * onChildScrollType receives "device_scroll_click" with a card index when the selection
	 * changes. onChildClickMoreInfo receives the tapped card's typeCode.
	 */
	interface OnDeviceScrollListener {
		fun onChildScrollType(eventName: String?, position: Int?)
		fun onChildClickMoreInfo(typeCode: String)
	}

	private var onOnDeviceScrollListener: OnDeviceScrollListener? = null

	fun setOnDeviceScrollListener(onOnDeviceScrollListener: OnDeviceScrollListener?) {
		this.onOnDeviceScrollListener = onOnDeviceScrollListener
	}

	companion object {

		/**
		 * create instance for fragment
		 * @param testResultV4
		 * @return
		 */
		fun newInstance(testResultV4: TestResultBeanV4): AnalyticalDeviceFragmentV4 {

			// The result is stored under "analytical_result_v4", the key onActivityCreated reads
			// back.
			val fragment = AnalyticalDeviceFragmentV4()
			val bundle = Bundle()
			bundle.putSerializable("analytical_result_v4", testResultV4)
			fragment.arguments = bundle

			return fragment
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding =
			AddViewScrollBinding.inflate(inflater, container, false)
		// The model is scoped to the host activity, which the cast requires to be
		// AnalyticalResultDeviceActivityV4, so this fragment shares its card list and
		// recommendations with that activity.
		viewModel =
			ViewModelProviders.of(activity as AnalyticalResultDeviceActivityV4).get(
				AnalyticalDeviceFragmentV4Model::class.java)
		return binding.root
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		if (view == null) {
			return
		}
		// Reads back the bean stored by newInstance.
		testResultV4 = arguments?.getSerializable("analytical_result_v4") as TestResultBeanV4

		// Initialisation, the colour level map and contactChanged are prepared before any card is
		// built. currencySetData reads contactChanged while building, and the zone chips read
		// colorLevelMap on click.
		viewModel?.initialize(testResultV4!!, activity!!)
		viewModel?.buildColorLevelMap()

		viewModel?.updateContactChanged()

		// Registered here and unregistered in onDestroy, so product events only reach this
		// fragment between those two points.
		EventBus.getDefault().register(this)

		// Cards must be built before the dash-line and more-info passes. removeLastViewLine calls
		// lastOrNull(), which leaves nothing hidden when there is no card.
		initLoadData()
		// Sets baseHeight and the scroll listener after the cards exist, since the listener walks
		// dimensionViews.
		initEvent()
		removeLastViewLine() // 移除最后一个维度下的间隔线
		viewModel?.rebuildRecommendProducts()
		// The more-info row is shown only in test mode. This runs last so every built card is
		// covered.
		setMoreInfo(AppUtil.isTestMode)
	}

	/**
	 * load report views
	 */
	private fun initLoadData() {
		addChildViewItem()
	}

	/**
	 * add report view list to scroll view
	 */
	private fun addChildViewItem() {
		// The context is set before any card calls bindSchemaResult on the singleton.
		AnalyticalFullFaceResultAuxiliaryV4.getInstance().setContext(activity)
		// Card order follows schemaResults, and any typeCode not listed gets no card. Indices in
		// dimensionViews therefore count only built cards. Codes 21 and 23 share the smoothness
		// layout.
		viewModel?.testResult?.fullFaceData?.schemaResults?.forEach {
			when (it.typeCode) {
				"21" -> addSmoothness(it) // 平滑度
				"22" -> addCompactness(it) // 紧致度
				"23" -> addWhiteness(it) // 亮泽度
				"24" -> addDryness(it)  // 干燥
				"8" -> addSkinType(it)  // 肌肤类型
				"4" -> addPore(it) // 毛孔
				"3" -> addSensitiveView(it) // 肌肤敏感
			}
		}
	}

	/**
	 * Wiring shared by every card: advice text, consultant advice, copy button, collapsible
	 * consultant comment, the product page button, the reminder, and the recommendation switch.
	 * The switch is registered with the auxiliary singleton so a confirmed change can reach every
	 * card.
	 */
	private fun currencySetData(it: FullFaceData.SchemaResults, view: View) {
		val skinDetailAudiencesTv = view.findViewById<TextView>(R.id.skinDetailAudiencesTv)
		val nestedContentTv = view.findViewById<TextView>(R.id.nestedContentTv)
		val nestedContentLayout = view.findViewById<LinearLayout>(R.id.llNestedContent)
		val nestedContentCopyTv = view.findViewById<TextView>(R.id.nestedContentCopyTv)
		val compareImageView = view.findViewById<CurtainImageView>(R.id.civ_zone_diff_compare)
		val rlCommentToConsultant =
			view.findViewById<RelativeLayout>(R.id.rlCommentToConsultant)
		val llCommentToConsultant =
			view.findViewById<LinearLayout>(R.id.llCommentToConsultant)
		val ivConsultantArrow = view.findViewById<ImageView>(R.id.ivConsultantArrow)
		val rlProductRecommend = view.findViewById<RelativeLayout>(R.id.rlProductRecommend)
		val sProductRecommend = view.findViewById<Switch>(R.id.sProductRecommend)

		// The compare image is always hidden on these cards.
		compareImageView.visibility = View.GONE

		if (!TextUtils.isEmpty(it.adviceInfo)) {
			skinDetailAudiencesTv.setText(fromHtml(it.adviceInfo))
		} else {
			skinDetailAudiencesTv.visibility = View.GONE
		}

		// 顾问有建议,且联系信息未变化时才显示
		if (!TextUtils.isEmpty(it.consultantAdviceInfo)) {
			// Consultant advice is shown only when the contact info has not changed, and
			// contactChanged must be set by updateContactChanged beforehand.
			if (!viewModel?.contactChanged!!) {
				nestedContentLayout.visibility = View.VISIBLE
				nestedContentTv.visibility = View.VISIBLE
				nestedContentTv.setText(fromHtml(it.consultantAdviceInfo))
			} else {
				nestedContentLayout.visibility = View.GONE
				nestedContentTv.visibility = View.GONE
			}
		} else {
			nestedContentLayout.visibility = View.GONE
			nestedContentTv.visibility = View.GONE
		}

		nestedContentCopyTv.setOnClickListener {
			AppUtil.copyToClipboard(nestedContentTv.text.toString().trim())
			ShortToast.showLongRes(R.string.comment_copy_success)
		}

		// Tapping toggles the comment block. The arrow is rotated 180 degrees while expanded and 0
		// while collapsed.
		rlCommentToConsultant.setOnClickListener {
			if (llCommentToConsultant.visibility == View.GONE) {
				llCommentToConsultant.visibility = View.VISIBLE
				ivConsultantArrow.rotation = 180.0f
			} else {
				llCommentToConsultant.visibility = View.GONE
				ivConsultantArrow.rotation = 0.0f
			}
		}

		// Inside this lambda, it is still the card's schema result, because the click parameter is
		// ignored. pagePath and typeCode therefore come from this card.
		rlProductRecommend.setOnClickListener { _ ->
			val intent = Intent(activity, AnalyticalResultProductV4Activity::class.java)
			val bundle = Bundle()
			bundle.putSerializable("select_product_list", viewModel?.recommendProducts)
			bundle.putString("userHisId", viewModel?.testResult?.testingId)
			bundle.putInt("type", 2)
			bundle.putBoolean("new_or_old_data", true)
			bundle.putString("product_page_path", it.pagePath)
			bundle.putString("product_dimenssion", it.typeCode)
			bundle.putInt("user_select_pos", 1)
			// The flag is computed as TextUtils.isEmpty(comment), so it is true when the result
			// has no comment.
			bundle.putBoolean(
				"hava_comment",
				TextUtils.isEmpty(viewModel?.testResult?.comment)
			)
			intent.putExtras(bundle)
			startActivity(intent)
		}

		loadSpecialProduct(view, it)
		AnalyticalFullFaceResultAuxiliaryV4.getInstance().bindSchemaResult(view, it)
		// Each card adds its switch, so the singleton's switches list grows by one for each card
		// built.
		AnalyticalFullFaceResultAuxiliaryV4.getInstance().switches.add(sProductRecommend)
		//恢复默认状态
		sProductRecommend.isChecked = viewModel?.testResult?.isShowProductRecommend!!
		AnalyticalFullFaceResultAuxiliaryV4.getInstance()
			.setShowTags(viewModel?.testResult?.isShowProductRecommend!!)
		if (viewModel?.testResult?.isShowProductRecommend!!) {
			rlProductRecommend.visibility = View.VISIBLE
		} else {
			rlProductRecommend.visibility = View.GONE
		}
		//设置开关状态
		sProductRecommend.setOnCheckedChangeListener(
			object : CompoundButton.OnCheckedChangeListener {
				override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
					// changes made by the dialog itself are ignored
					if (dialogFlag) {
						return
					}
					// The panel follows the switch at once. If the dialog's cancel runs, it flips
					// both back.
					rlProductRecommend.visibility =
						if (sProductRecommend.isChecked) View.VISIBLE else View.GONE
					// a confirmed choice applied to every switch asks nothing
					if (!AnalyticalFullFaceResultAuxiliaryV4.getInstance().updatingSwitches) {
						showRecommendProduct(isChecked, view)
					}
				}
			}
		)
	}


	/**
	 * Shows the consultant reminder text for a card. A null view, as from a failed card lookup in
	 * onEventBus, returns before anything is touched. The image is hidden in both branches.
	 */
	private fun loadSpecialProduct(view: View?, it: FullFaceData.SchemaResults) {
		val nestedProductLayout = view?.findViewById<LinearLayout>(R.id.llRecommend)
		val recommendImage = view?.findViewById<ImageView>(R.id.iv21)
		val recommendText = view?.findViewById<TextView>(R.id.tv21)
		if (view == null) return
		val reminderMessage =
			AnalyticalFullFaceResultAuxiliaryV4.getInstance()
				.getConsultantReminder(it.recommendProducts)

		if (TextUtils.isEmpty(reminderMessage)) {
			nestedProductLayout?.visibility = View.GONE
			recommendImage?.visibility = View.GONE
		} else {
			nestedProductLayout?.visibility = View.VISIBLE
			recommendImage?.visibility = View.GONE
			recommendText?.visibility = View.VISIBLE
			recommendText?.text = reminderMessage
		}
	}

	/**
	 * converts line breaks to <br> and parses the text as HTML
	 * @param htmlString
	 */
	fun fromHtml(htmlString: String?): Spanned? {
		// Null or empty input returns null. Otherwise "a\r\nb" becomes "a\nb" and then "a<br>b"
		// before parsing, so line breaks survive HTML rendering.
		if (htmlString == null || htmlString.length == 0) return null
		var htmlString = htmlString
		htmlString = htmlString!!.replace("\r\n", "\n")
		htmlString = htmlString.replace("\n", "<br>")
		val spannedText: Spanned
		// API 24 and later take the mode flag, and older versions use the single-argument call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			spannedText = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
		} else {
			spannedText = Html.fromHtml(htmlString)
		}
		return spannedText
	}

	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
	}

	/**
	 * 加入平滑度
	 * 平滑度有子项
	 *
	 * @param smoothnessBean
	 */
	private fun addSmoothness(smoothnessBean: FullFaceData.SchemaResults) {
		// Each add method inflates its layout, tags the root with typeCode for setMoreInfo, sets
		// the name and level tag, and fills the card. It then adds the root to the container and
		// to dimensionViews in the same order, so list index matches child order.
		val smoothnessBinding = SmoothnessDimensionBinding.inflate(layoutInflater)
		val view = smoothnessBinding.root
		// setMoreInfo reads this tag to report which card's more-info was tapped.
		view.typeCode = smoothnessBean.typeCode
		smoothnessBinding.tvSmoothName.text = smoothnessBean.typeName
		smoothnessBinding.tvSmoothTag.text = smoothnessBean.levelDeductionName
		setDimension(smoothnessBean, smoothnessBinding.tvSmoothTag, smoothnessBinding.mcpSmoothness)

		val flowLayout = smoothnessBinding.flLayoutSmoothness
		addFlowView(flowLayout, smoothnessBean)
		currencySetData(smoothnessBean, view)

		binding.addViewLayout.addView(smoothnessBinding.root)
		viewModel?.dimensionViews?.add(smoothnessBinding.root)
	}

	/**
	 * 加入紧致度
	 * 紧致度有子项
	 *
	 * @param compactnessBean
	 */
	private fun addCompactness(compactnessBean: FullFaceData.SchemaResults) {
		val compactnessBinding = CompactnessReportBinding.inflate(layoutInflater)
		val view = compactnessBinding.root
		view.typeCode = compactnessBean.typeCode
		compactnessBinding.compactnessName.text = compactnessBean.typeName
		compactnessBinding.compactnessTag.text = compactnessBean.levelDeductionName
		setDimension(compactnessBean, compactnessBinding.compactnessTag, compactnessBinding.compactnessBar)

		val flowLayout = compactnessBinding.compactnessLayout
		addFlowView(flowLayout, compactnessBean)
		currencySetData(compactnessBean, view)

		binding.addViewLayout.addView(compactnessBinding.root)
		viewModel?.dimensionViews?.add(compactnessBinding.root)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventBus(eventBus: CameraEvent) {
		viewModel?.recommendProducts = eventBus.data as ArrayList<RecommendProduct>
		viewModel?.applyRecommendToSchemas()
		viewModel?.pruneUnmatchedProducts()
		viewModel?.syncSelectState()
		viewModel?.testResult?.fullFaceData?.schemaResults!!.forEach {
			AnalyticalFullFaceResultAuxiliaryV4.getInstance().refreshProductData(it)
			val dim = viewModel?.findDimensionView(it.typeCode!!)
			loadSpecialProduct(dim, it)
		}
	}


	private fun initEvent() {
		// For example, a 72px status bar at 3x density gives 72 + 255 = 327.
		baseHeight = ScreenSizeUtils.getStatusBarHeight() + DensityUtil.dp2px(activity, 85f)

		setScrollEvent()
	}

	/**
	 * set scrolling event
	 */
	private fun setScrollEvent() {
		binding.scrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
			// 向上滑动
			if (oldScrollY > scrollY && oldScrollY - scrollY > SCROLL_LIMIT) {
				// With nothing above index 0, there is nothing to step back to.
				if (selectedViewIndex <= 0) {
					return@setOnScrollChangeListener
				}
				for (i in 0..viewModel?.dimensionViews!!.lastIndex) {
					val view = viewModel?.dimensionViews!![i]

					if (i >= selectedViewIndex) {
						if (i == selectedViewIndex) {
							if (!checkPositionOnScreen(view)) {
								if (view.isScrolled) {
									onOnDeviceScrollListener?.onChildScrollType(
										"device_scroll_click",
										max(i - 1, 0)
									)
									selectedViewIndex = i - 1
									view.isScrolled = false
								}
							}
						}
						break
					}
				}
			} else if (oldScrollY < scrollY && scrollY - oldScrollY > SCROLL_LIMIT) {  // 向下滑动
				for (i in 0..viewModel?.dimensionViews!!.lastIndex) {
					val view = viewModel?.dimensionViews!![i]
					if (checkPositionOnScreen(view)) {
						if (!view.isScrolled) {
							selectedViewIndex = i
							onOnDeviceScrollListener?.onChildScrollType("device_scroll_click", i)
							view.isScrolled = true
							break
						}
					}
				}
			}
		}
	}

	fun removeLastViewLine() {
		// All lines are made visible first so that only the current last card's line is hidden. A
		// repeat call after more cards are added moves the hidden line.
		viewModel?.dimensionViews?.forEach {
			val view = it.findViewById<View>(R.id.dash_line)
			view?.visibility = View.VISIBLE
		}
		val lastView = viewModel?.dimensionViews?.lastOrNull()
		val line = lastView?.findViewById<View>(R.id.dash_line)
		line?.visibility = View.GONE
	}

	/**
	 * set children item view into device
	 * @param position
	 */
	fun setSelectView(position: Int) {
		// Returns without scrolling for an empty list, an index past the end, or a card whose
		// visibility is GONE.
		if (ListUtil.isEmpty(viewModel?.dimensionViews) || position >= viewModel?.dimensionViews?.size!!) { // 列表为空 或者 position越界
			return
		}
		val selectedView = viewModel?.dimensionViews!![position] ?: return
		if (viewModel?.dimensionViews!![position].visibility == View.GONE) {
			return
		}
		// position是点击的position, selectedViewIndex是当前的, 向下滚动时要跳过多个item时先进行判断
		for (i in viewModel?.dimensionViews!!.indices) {
			if (i < position) {
				viewModel?.dimensionViews!![i]?.isScrolled = true
			}
		}

		// When jumping back, cards after the target up to the old selection are unmarked so they
		// can be selected again. With selection 4 and target 1, cards 2 to 4 become false, card 0
		// becomes true, and card 1 keeps its flag.
		if (selectedViewIndex > position) {
			for (i in viewModel?.dimensionViews!!.indices) {
				if (i > position && i <= selectedViewIndex) {
					viewModel?.dimensionViews!![i]?.isScrolled = false
				}
			}
		} else if (viewModel?.dimensionViews!!.size - 1 == position) {
			for (i in viewModel?.dimensionViews!!.indices) {
				viewModel?.dimensionViews!![i]?.isScrolled = true
			}
		} else {
			// Otherwise cards 0 to position are marked and the rest are unmarked. For target 2 of
			// 5, cards 0 to 2 become true and cards 3 and 4 become false.
			for (i in viewModel?.dimensionViews!!.indices) {
				viewModel?.dimensionViews!![i]?.isScrolled = i <= position
			}
		}

		// The distance is measured before scrolling, from the card's current top to baseHeight, so
		// a positive value moves content up by that many pixels.
		val viewY = getViewY(viewModel?.dimensionViews!![position])
		selectedViewIndex = position
		binding.scrollView.fling(viewY)
		binding.scrollView.smoothScrollBy(0, viewY)
	}

	/**
	 * Check if the current view is on the current screen
	 * @param view
	 * @return
	 */
	private fun checkPositionOnScreen(view: DimensionView): Boolean {
		val location = IntArray(2)
		view.getLocationOnScreen(location)
		// The comparison is strict. For example, a top at 300 against 327 is on screen, while a
		// top at exactly 327 is not.
		return location[1] < baseHeight
	}

	/**
	 * get the view Y position
	 */
	private fun getViewY(view: View): Int {
		val location = IntArray(2)
		view.getLocationOnScreen(location)
		// For example, a card top at 900 with baseHeight 327 gives 573.
		return location[1] - baseHeight
	}

	/**
	 * 毛孔
	 *
	 * @param skinPoreBean
	 */
	private fun addPore(skinPoreBean: FullFaceData.SchemaResults) {
		val poreBinding =
			PoreDetailBinding.inflate(layoutInflater)
		val view = poreBinding.root
		view.typeCode = skinPoreBean.typeCode
		poreBinding.tvPoreName.text = skinPoreBean.typeName
		poreBinding.tvPoreTag.text = skinPoreBean.levelDeductionName
		setDimension(skinPoreBean, poreBinding.tvPoreTag, poreBinding.mcpPore)
		poreBinding.skinDetailPore.setHeaderImage(R.drawable.ic_skin_detail_header)
		poreBinding.skinDetailPore.setLeftMargin(5)
		poreBinding.skinDetailPore.resizeViews()

		// Face-part labels come from the schema and its level list. An empty result hides the
		// detail view instead of drawing it empty.
		val labelModels = FullFaceDataUtil.convertSchemaToFaceParts(skinPoreBean, AppUtil.getLevelBeanList(skinPoreBean.typeCode))
		if (ListUtil.isEmpty(labelModels)) {
			poreBinding.skinDetailPore.visibility = View.GONE
		} else {
			poreBinding.skinDetailPore.visibility = View.VISIBLE
			poreBinding.skinDetailPore.setTypeV4(true)
			poreBinding.skinDetailPore.addLabelLines(labelModels)
		}
		currencySetData(skinPoreBean, view)

		binding.addViewLayout.addView(poreBinding.root)
		viewModel?.dimensionViews?.add(poreBinding.root)
	}

	/**
	 * 加入敏感
	 *
	 * @param sensitiveBean
	 */
	private fun addSensitiveView(sensitiveBean: FullFaceData.SchemaResults) {
		val sensitiveBinding =
			SensitiveDetailBinding.inflate(layoutInflater)
		val view = sensitiveBinding.root
		view.typeCode = sensitiveBean.typeCode
		sensitiveBinding.tvSentiveName.text = sensitiveBean.typeName
		sensitiveBinding.tvSentiveTag.text = sensitiveBean.levelDeductionName
		setDimension(sensitiveBean, sensitiveBinding.tvSentiveTag, sensitiveBinding.mcpSensitive)
		sensitiveBinding.skinDetialAnce.setHeaderImage(R.drawable.ic_skin_detail_header)
		sensitiveBinding.skinDetialAnce.setLeftMargin(5)
		sensitiveBinding.skinDetialAnce.resizeViews()
		// Uses the same face-part conversion as pores. No labels hides the detail view.
		val labelModels = FullFaceDataUtil.convertSchemaToFaceParts(sensitiveBean, AppUtil.getLevelBeanList(sensitiveBean.typeCode))

		if (ListUtil.isEmpty(labelModels)) {
			sensitiveBinding.skinDetialAnce.visibility = View.GONE
		} else {
			sensitiveBinding.skinDetialAnce.visibility = View.VISIBLE
			sensitiveBinding.skinDetialAnce.setTypeV4(true)
			sensitiveBinding.skinDetialAnce.addLabelLines(labelModels)
		}
		currencySetData(sensitiveBean, view)

		binding.addViewLayout.addView(sensitiveBinding.root)
		viewModel?.dimensionViews?.add(sensitiveBinding.root)
	}

	private fun selectPhotoBean(facePart: Int): AnalyticalPhotoBean? {
		// Returns null when facePart has no entry. buildPhotoBeans must fill the map first, as
		// startAnalyticalResultPicActivity does.
		return viewModel?.photoBeans?.get(facePart)
	}

	/**
	 * 肌肤类型
	 *
	 * @param skinTypeBean
	 */
	private fun addSkinType(skinTypeBean: FullFaceData.SchemaResults) {
		val textureBinding =
			TextureDetailBinding.inflate(layoutInflater)
		val view = textureBinding.root
		view.typeCode = skinTypeBean.typeCode
		textureBinding.tvTextureName.text = skinTypeBean.typeName
		textureBinding.tvTextureTag.text = skinTypeBean.levelDeductionName

		// set tag background color
		textureBinding.tvTextureTag.background =
			viewModel?.createCornerBackground(resources.getColor(R.color.texture_tag_bg))

		textureBinding.skinDetialTexture.setHeaderImage(R.drawable.ic_texture_detail_header)
		textureBinding.skinDetialTexture.setLeftMargin(5)
		textureBinding.skinDetialTexture.resizeViews()
		// Labels are grouped by zone here rather than by face part. No labels hides the detail
		// view.
		val labelModels = FullFaceDataUtil.convertSchemaToZones(skinTypeBean, AppUtil.getLevelBeanList(skinTypeBean.typeCode))
		if (ListUtil.isEmpty(labelModels)) {
			textureBinding.skinDetialTexture.visibility = View.GONE
		} else {
			textureBinding.skinDetialTexture.visibility = View.VISIBLE
			textureBinding.skinDetialTexture.setTypeV4(true)
			textureBinding.skinDetialTexture.addLabelLines(labelModels)
		}

		currencySetData(skinTypeBean, view)

		binding.addViewLayout.addView(textureBinding.root)
		viewModel?.dimensionViews?.add(textureBinding.root)
	}


	/**
	 *  加入亮泽
	 */
	private fun addWhiteness(whiteness: FullFaceData.SchemaResults) {
		// Brightness reuses the smoothness layout and its view ids.
		val whitenessBinding = SmoothnessDimensionBinding.inflate(layoutInflater)
		val view = whitenessBinding.root
		view.typeCode = whiteness.typeCode
		whitenessBinding.tvSmoothName.text = whiteness.typeName
		whitenessBinding.tvSmoothTag.text = whiteness.levelDeductionName
		setDimension(whiteness, whitenessBinding.tvSmoothTag, whitenessBinding.mcpSmoothness)

		val flowLayout = whitenessBinding.flLayoutSmoothness
		addFlowView(flowLayout, whiteness)
		currencySetData(whiteness, view)

		binding.addViewLayout.addView(whitenessBinding.root)
		viewModel?.dimensionViews?.add(whitenessBinding.root)
	}

	/**
	 * Follows the same steps as the other bar-based cards, using the dryness layout.
	 */
	private fun addDryness(dryness: FullFaceData.SchemaResults) {
		val drynessBinding = DrynessReportBinding.inflate(layoutInflater)
		val view = drynessBinding.root
		view.typeCode = dryness.typeCode
		drynessBinding.drynessName.text = dryness.typeName
		drynessBinding.drynessTag.text = dryness.levelDeductionName
		setDimension(dryness, drynessBinding.drynessTag, drynessBinding.drynessBar)
		val flowLayout = drynessBinding.dryFlowLayout
		addFlowView(flowLayout, dryness)
		currencySetData(dryness, view)
		binding.addViewLayout?.addView(view)
		viewModel?.dimensionViews?.add(view)
	}

	private fun addFlowView(layout: FlowLayout, bean: FullFaceData.SchemaResults) {
		// Outside China, chips are never added and the layout keeps its inflated state.
		if (!Config.isChina()) {
			return
		}

		// Clearing first means a repeat call does not duplicate chips.
		layout.removeAllViews()
		if (bean.xfBlueZoneItems == null || bean.xfBlueZoneItems?.size == 0) {
			layout.visibility = View.GONE
			return
		}
		layout.visibility = View.VISIBLE
		bean.xfBlueZoneItems?.forEach {
			val itemBinding = NameItemBinding.inflate(layoutInflater)
			val view = itemBinding.root
			// Each chip reads as facePartName-resultName.
			itemBinding.nameText.text = "${it.facePartName}-${it.resultName}"
			view.setOnClickListener { view ->

				AnalyticalFullFaceResultAuxiliaryV4.getInstance().setCallback { list ->
					startAnalyticalResultPicActivity(it, list!!)
				}
				AnalyticalFullFaceResultAuxiliaryV4.getInstance()
					.loadCompareImages(it.typeCode, "${viewModel?.colorLevelMap?.get(it.facePart)}")
			}
			layout.addView(view)
		}
	}

	/**
	 * set level describe by level value
	 * @param item
	 * @param mCountLeveTv
	 * @param mcp
	 */
	private fun setDimension(item: FullFaceData.SchemaResults, mCountLeveTv: TextView, mcp: MultiColorProgressBar) {
		// The bar is graded with the level names and this result's level. It reports its colour
		// back, and that colour becomes the tag background, so the two match. With no level names,
		// neither is set and the tag keeps its layout background.
		val levelNames = AppUtil.getLevelNames(AppUtil.getLevelBeanList(item.typeCode))
		if (levelNames != null && levelNames.size > 0) {
			mcp.setGrade(levelNames, item.level)
			mcp.setColorCallBack { color ->
				mCountLeveTv.background = viewModel?.createCornerBackground(color)
			}
		}
	}


	private fun handleSampleImageList(list: List<CompareImageBean>, typeCode: String) {
		this.sampleStandardBeans.clear()
		this.samplePolarizedBeans.clear()

		// The dimension is compared as text, so dimension 4 matches typeCode "4".
		list.filter { typeCode == "${it.dimension}" }
			.forEach { this.setCompareImageBean(it) }
	}

	private fun setCompareImageBean(bean: CompareImageBean) {
		// Fields are copied into a new bean before storing.
		val compareImageBean = CompareImageBean()
		compareImageBean.dimension = bean.dimension
		compareImageBean.level = bean.level
		compareImageBean.level_about = bean.level_about
		compareImageBean.types = bean.types
		compareImageBean.image_url = bean.image_url
		val level = bean.level
		// Only levels 0 to 4 are kept, with type 1 going to the standard map and type 2 to the
		// polarized map. Any other type is dropped, and a later bean with the same level and type
		// replaces the earlier one.
		if (level < 5 && level >= 0) {
			val types = bean.types
			if (types == 1) { // 标准光
				this.sampleStandardBeans[level] = compareImageBean
			} else if (types == 2) { // 偏振光
				this.samplePolarizedBeans[level] = compareImageBean
			}
		}
	}

	private fun startAnalyticalResultPicActivity(
		result: FullFaceData.HetSubSchemaResults,
		list: List<CompareImageBean>
	) {
		// When typeCode is null, the sample maps are not refilled and keep their previous
		// contents.
		result.typeCode?.let { handleSampleImageList(list, it) }
		// Photo beans are rebuilt before the lookup below, which reads them.
		viewModel?.buildPhotoBeans()
		val compareExtras =
			Bundle()
		val photoBean = selectPhotoBean(result.facePart)
		compareExtras.putSerializable("serialmodel", selectPhotoBean(result.facePart))
		// Carries the chip's fields to the compare screen under "SERIAL_MODEL_2".
		val countResultInfo = AnalyticalResultDetailBean().DimensionBean().CountResultInfoBean()
		countResultInfo.typeCode = result.typeCode
		countResultInfo.name = result.name
		countResultInfo.facePart = result.facePart
		countResultInfo.facePartName = result.facePartName
		countResultInfo.resultName = result.resultName
		countResultInfo.url = result.url
		compareExtras.putSerializable("SERIAL_MODEL_2", countResultInfo)
		compareExtras.putSerializable("serialmodel_compare_standard", this.sampleStandardBeans)
		compareExtras.putSerializable("serialmodel_compare_polarized", this.samplePolarizedBeans)

		ActivityUtil.startActivity(
			activity!!,
			AnalyticalResultAnPingCompareActivity::class.java,
			compareExtras
		)
	}

	fun setMoreInfo(isShow: Boolean) {
		// Every built card's more-info row is shown or hidden. Its click reports the card's
		// typeCode only when a listener is set and the tap is not a rapid repeat.
		viewModel?.dimensionViews!!.forEach { dimenssion ->
			val rlMoreInfo =
				dimenssion.findViewById<RelativeLayout>(R.id.rlMoreInfo)
			if (isShow) {
				rlMoreInfo.visibility = View.VISIBLE
				rlMoreInfo.setOnClickListener {
					if (onOnDeviceScrollListener != null && !ScreenUtils.isRapidClick()) {
						onOnDeviceScrollListener?.onChildClickMoreInfo(dimenssion.typeCode!!)
					}
				}
			} else {
				rlMoreInfo.visibility = View.GONE
			}
		}
	}

	/**
	 * Confirms a switch change. Cancel sets dialogFlag, flips the switch back and syncs the panel,
	 * then clears the flag, so the listener ignores that flip.
	 */
	fun showRecommendProduct(isOpen: Boolean, view: View) {
		val rlProductRecommend = view.findViewById<RelativeLayout>(R.id.rlProductRecommend)
		val sProductRecommend = view.findViewById<Switch>(R.id.sProductRecommend)
		val hintDialog = HintDialog(activity)
		val title =
			if (isOpen) R.string.open_product_recommend_hint else R.string.close_product_recommend_hint
		hintDialog.setHintTitle(title)
			.setHintButtonDoubleLeft(
				R.string.incompatible_cancel
			) { view ->
				hintDialog.dismiss()
				dialogFlag = true
				sProductRecommend.isChecked = !sProductRecommend.isChecked
				if (sProductRecommend.isChecked) {
					rlProductRecommend.visibility = View.VISIBLE
				} else {
					rlProductRecommend.visibility = View.GONE
				}
				dialogFlag = false
			}
			.setHintButtonDoubleRight(
				R.string.confirm
			) { view ->
				hintDialog.dismiss()
				// Every registered switch is set to the choice. Their listeners skip the dialog
				// while updatingSwitches is set, and tags are then updated for each schema before
				// the choice is saved through the view model.
				AnalyticalFullFaceResultAuxiliaryV4.getInstance().setSwitchesChecked(isOpen)
				AnalyticalFullFaceResultAuxiliaryV4.getInstance().setShowTags(isOpen)
				viewModel?.testResult?.fullFaceData?.schemaResults!!.forEach {
					AnalyticalFullFaceResultAuxiliaryV4.getInstance()
						.setTagVisibility(it.typeCode, isOpen)
				}
				viewModel?.saveProductRecommend(isOpen)
			}
			.show()
	}
}
