/*
 * Shows the results of a full-face skin analysis as a paged dialog, one page per SchemaResults
 * entry, with previous/next arrows and a button that closes the dialog. showPage picks the page,
 * reuses a cached view or inflates a new one, and hands it to bindPage. bindPage sets the title
 * and description, then branches on the type code to set up the image slider through setMaskAging
 * and a level icon through one of the level helpers. onStart sizes the window from the screen
 * width each time the dialog starts. Each page view is cached by index in pageViews, and
 * currentPage decides which arrows are visible.
 */
package com.torderio.xiaofu.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.bean.DeductionsBean
import com.torderio.xiaofu.bean.FullFaceData
import com.torderio.xiaofu.databinding.SkinHeadReportBinding
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.view.hetseekbarphoto.ProspectCurtainImageView
import com.torderio.xiaofu.view.hetseekbarphoto.SkinProblemModel
import com.torderio.xiaofu.viewModel.FullFaceFragmentV4ViewModel

/**
 * The dialog takes an Activity as well as a Context: the Activity supplies display metrics in
 * onStart and is passed on to the slider and to the view model when subviews are built.
 */
class ProspectDialog(
    private val activity: Activity,
    context: Context,
    private val schemaResultsList: List<FullFaceData.SchemaResults>,
    private val deductions: List<DeductionsBean>,
    private val viewModel: FullFaceFragmentV4ViewModel
) : Dialog(context) {
    /**
     * Codes compared with results.typeCode in bindPage to choose the slider base image and the
     * level icon for a page; a code not listed here only hides the slider.
     */
    companion object {
        const val TYPE_SKIN = 9
        const val TYPE_ACNE = 11
        const val TYPE_BLACKHEAD = 12
        const val TYPE_FINE_LINES = 13
        const val TYPE_PIGMENT = 14
        const val TYPE_SENSITIVE = 15
        const val TYPE_PORE = 19
        const val TYPE_EYES = 31
        const val TYPE_MOISTURE = 32
    }

    /**
     * Index into schemaResultsList of the page now in the container; it only changes after
     * showPage passes its range check.
     */
    private var currentPage = 0
    /**
     * One view per visited page index, kept for the dialog's lifetime and never removed, so going
     * back to a page reuses its view and rebinds it instead of inflating again.
     */
    private val pageViews = mutableMapOf<Int, View>()

    /**
     * The container and the three buttons are lateinit, so nothing may call showPage before
     * onCreate has looked them up.
     */
    private lateinit var container: FrameLayout
    private lateinit var btnPrev: ImageView
    private lateinit var btnNext: ImageView
    private lateinit var btnViewReport: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the findViewById calls below, or they find nothing.
        setContentView(AppResources.Layout2.dialogProspect)
        // A tap outside the dialog dismisses it, just like the view-report button.
        setCanceledOnTouchOutside(true)
        // All four lookups must come before showPage(0), because showPage writes into container
        // and sets the visibility of both arrows.
        container = findViewById(AppResources.Id.prospectContainer)
        btnPrev = findViewById(AppResources.Id.btnPrev)
        btnNext = findViewById(AppResources.Id.btnNext)
        btnViewReport = findViewById(AppResources.Id.btnViewReport)

        // 初始化第一页
        showPage(0)

        // Clicks past either end do nothing, because showPage returns early on an index out of
        // range.
        btnPrev.setOnClickListener { showPage(currentPage - 1) }
        btnNext.setOnClickListener { showPage(currentPage + 1) }
        // Sends one tracking event with a fixed name, then closes the dialog.
        btnViewReport.setOnClickListener {
            //点击查看全脸报告
            HttpUtil.anonymousShareTrack("ClickViewAllBtnViaDetailPage")
            dismiss()
        }
    }

    /**
     * Sizing is done in onStart, not onCreate, so it runs again every time the dialog is shown.
     */
    override fun onStart() {
        super.onStart()
        // 获取屏幕宽度
        val displayMetrics = activity.resources.displayMetrics
        // Example: width 1080 px at density 3 gives a margin of 30 px, width 1080 - 60 = 1020 px,
        // and height 1020 * 1.6676056 = 1700.96, cut to 1700 px.
        val screenWidth = displayMetrics.widthPixels

        // 计算左右边距的 dp 转 px
        val margin10Dp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, displayMetrics
        ).toInt()

        // 计算对话框宽度：宽度 = 屏宽 - 左右各10dp
        val dialogWidth = screenWidth - margin10Dp * 2

        // 按固定宽高比计算对话框高度
        val dialogHeight = dialogWidth * 1.6676056f

        // A dialog with no window is left unsized; attributes is assigned back so that the window
        // applies the new width, height and gravity.
        window?.apply {
            setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.WHITE))
            // Clearing the decor padding lets the computed width reach the screen margins with no
            // inset from the theme.
            decorView?.setPadding(0, 0, 0, 0)
            attributes = attributes?.apply {
                width = dialogWidth
                height = dialogHeight.toInt()
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * A negative index or one at or past the list size is ignored, so an empty list shows no page
     * at all.
     */
    private fun showPage(page: Int) {
        if (page < 0 || page >= schemaResultsList.size) return

        // 每次切页，先清空容器,保证当前容器没有别的内容
        container.removeAllViews()

        // 复用 View（已存在就直接用,未存在就创建）
        val view = pageViews.getOrPut(page) {
            // 第一次创建时才 inflate
            val binding = SkinHeadReportBinding.inflate(layoutInflater)
            // The first visit to a page inflates a new binding; later visits take the cached root
            // view.
            binding.root
        }

        // bind wraps the cached root again, so the same views are rebound each time the page is
        // shown.
        SkinHeadReportBinding.bind(view).apply {
            // 绑定页面数据
            bindPage(this, schemaResultsList[page])
        }
        // 再放到容器里
        container.addView(view)

        // currentPage is updated only after the view is in the container, so the arrow handlers
        // step from the page on screen.
        currentPage = page

        // 顶部按钮控制
        btnPrev.visibility = if (page == 0) View.GONE else View.VISIBLE
        // With a single page both arrows are hidden, since page 0 is also the last index.
        btnNext.visibility = if (page == schemaResultsList.size - 1) View.GONE else View.VISIBLE
    }

    /**
     * Fills one page: scrolls to the top, sets the title and description, then sets the slider and
     * level icon by type code. A cached view keeps whatever an earlier bind left unless a branch
     * changes it.
     */
    private fun bindPage(
        binding: SkinHeadReportBinding,
        results: FullFaceData.SchemaResults
    ) {
        // 重置ScrollView的滚动位置，确保每次切换页面时都从顶部开始
        binding.contentScrollView.smoothScrollTo(0, 0)

        // 设置头部标题
        binding.tvHeadName.text = results.typeName

        // 从deductions中根据typeCode匹配summary
        val matchedDeduction = deductions.find{
            // The first deduction with an equal typeCode wins; when none matches or its summary is
            // null, adviceInfo is used, and null or empty text yields a null Spanned from
            // fromHtml.
            it.typeCode == results.typeCode
        }
        // 设置描述内容（优先使用summary，如果没有则使用adviceInfo作为备选）
        binding.tvReportDes.text = fromHtml(matchedDeduction?.summary ?: results.adviceInfo)

        // A null typeCode lands in else, which hides the slider and leaves the level icon as it
        // is.
        when (results.typeCode?.toInt()) {
            // 皱纹详情
            TYPE_FINE_LINES -> {
                binding.imgGroupFlyt.visibility = View.VISIBLE
                // The group is emptied first so that rebinding a cached page does not stack a
                // second copy of the image group.
                binding.imgGroupFlyt.removeAllViews()
                showImgGroupview(binding.imgGroupFlyt, results)

                // 设置Bitmap滑块控件
                setMaskAging(results,binding.civView,viewModel.testResult?.basemapPaths?.path2?:"")

                // 设置等级图标
                fourLevelStatus(results.level, binding.ivHeadStatus,results.levelDeductionName)
            }

            // 问题肌肤
            TYPE_SKIN -> {
                // This type skips setMaskAging entirely, so no slider is built for it.
                binding.civView.visibility = View.GONE
                // 设置等级图标（特殊方法）
                skiunLevelStatus(results.level, binding.ivHeadStatus)
            }

            // 黑头 | 痣疣
            TYPE_BLACKHEAD -> {
                // 设置Bitmap滑块控件
                setMaskAging(results,binding.civView,viewModel.testResult?.basemapPaths?.path1?:"")

                // 设置等级图标（特殊方法）
                fiveLevelStatus(results.level, binding.ivHeadStatus)
            }

            // 眼周详情
            TYPE_EYES -> {
                binding.imgGroupFlyt.visibility = View.VISIBLE
                binding.imgGroupFlyt.removeAllViews()
                showImgGroupview(binding.imgGroupFlyt, results,true)

                // 设置Bitmap滑块控件
                setMaskAging(results,binding.civView,viewModel.testResult?.basemapPaths?.path3?:"")

                // 设置等级图标
                fourLevelStatus(results.level, binding.ivHeadStatus,results.levelDeductionName)
            }

            // 光感水分
            TYPE_MOISTURE -> {
                // 设置Bitmap滑块控件
                setMaskAging(results,binding.civView,viewModel.testResult?.basemapPaths?.path2?:"")

                // 设置等级图标
                binding.ivHeadStatus.visibility = View.VISIBLE
                // Only levels 1 and 2 get their own icon; every other value, 0 and negatives
                // included, shows the level-3 icon.
                when (results.level) {
                    1 -> {
                        binding.ivHeadStatus.setImageResource(AppResources.DrawableRes.moistureLevel1)
                    }
                    2 -> {
                        binding.ivHeadStatus.setImageResource(AppResources.DrawableRes.moistureLevel2)
                    }
                    3 -> {
                        binding.ivHeadStatus.setImageResource(AppResources.DrawableRes.moistureLevel3)
                    }
                    else -> {
                        // Same image as level 3.
                        binding.ivHeadStatus.setImageResource(AppResources.DrawableRes.moistureLevel3)
                    }
                }
            }

            // 毛孔粗大
            TYPE_PORE -> {
                // 设置Bitmap滑块控件
                setMaskAging(results,binding.civView, viewModel.testResult?.basemapPaths?.path3?:"")

                // 设置等级图标
                fourLevelStatus(results.level, binding.ivHeadStatus,results.levelDeductionName)
            }

            // 粉刺
            TYPE_ACNE -> {
                // 设置Bitmap滑块控件
                setMaskAging(results,binding.civView,viewModel.testResult?.basemapPaths?.path1?:"")

                // 设置等级图标
                fourLevelStatus(results.level, binding.ivHeadStatus,results.levelDeductionName)
            }

            // 色斑
            TYPE_PIGMENT -> {
                // 设置Bitmap滑块控件
                setMaskAging(results,binding.civView,viewModel.testResult?.basemapPaths?.path1?:"")

                // 设置等级图标
                fourLevelStatus(results.level, binding.ivHeadStatus,results.levelDeductionName)
            }

            // 泛红
            TYPE_SENSITIVE -> {
                // 设置Bitmap滑块控件
                setMaskAging(results,binding.civView,"")

                // 设置等级图标（特殊方法）
                sensitiveLevelStatus(results.level, binding.ivHeadStatus)
            }

            else -> {
                // 默认不做处理
                binding.civView.visibility = View.GONE
            }
        }
    }

    // 专项图（此做法兼容每个图片追加的解决方案）
    private fun setMaskAging(
        results: FullFaceData.SchemaResults,
        civView: ProspectCurtainImageView,
        imagePath: String
        ) {
        // 判断是否有照片（maskUrls）
        if (!results.maskUrls.isNullOrEmpty()) {
            // The slider is shown only when maskUrls is non-empty; otherwise the else branch hides
            // it.
            civView.visibility = View.VISIBLE

            // 计算 10dp 对应的像素值
            val density = civView.context.resources.displayMetrics.density
            // Rounds 10 dp to whole pixels, e.g. density 2.75 gives 27.5 + 0.5 = 28 px and density
            // 3 gives 30.5, cut to 30 px.
            val marginPx = (10 * density + 0.5f).toInt()

            // 动态设置左右箭头的边距
            btnPrev.apply {
                // The arrows are dialog-level views, so this margin change applies whichever page
                // is showing; setting the same value again on later pages changes nothing.
                layoutParams?.let { params ->
                    if (params is ViewGroup.MarginLayoutParams) {
                        params.leftMargin = marginPx
                        // Assigning the params back makes the view take the changed margin and lay
                        // itself out again.
                        layoutParams = params
                    }
                }
            }
            btnNext.apply {
                layoutParams?.let { params ->
                    if (params is ViewGroup.MarginLayoutParams) {
                        params.rightMargin = marginPx
                        layoutParams = params
                    }
                }
            }

            // 动态设置控件的左右边距
            civView.layoutParams?.let { params ->
                if (params is ViewGroup.MarginLayoutParams) {
                    // Inset the slider by the same amount as the arrows on both sides.
                    params.leftMargin = marginPx   // 左边距 10dp
                    params.rightMargin = marginPx  // 右边距 10dp
                    civView.layoutParams = params
                }
            }

            // The slider data is filled in later on the main thread, after this bind pass has
            // returned and the margin change above has been requested.
            civView.post {

                //------------------------滑条加载--------------------------------------

                // 设置Bitmap滑块控件
                var problemPicList = SkinProblemModel()
                // The face location, original photo URL and base-map paths all come from the view
                // model's current test result at the time the posted block runs.
                problemPicList.orgImageFaceLocation = viewModel.testResult?.parseIntOrgimageFaceList()
                // 原图URL
                problemPicList.userPicUrl = viewModel.testResult?.faceOriginalUrl!!
                // The base image is the basemapPaths entry picked by the caller for this type, or
                // an empty string when it is missing or the type passes none.
                problemPicList.basePicUrl = imagePath
                problemPicList.maskPicUrl = ""
                // maskUrls is cast directly to ArrayList, so it must be an ArrayList when it
                // reaches this point.
                problemPicList.picList = results.maskUrls as ArrayList<String>
                //问题类型（皱纹、毛孔等）
                problemPicList.problemType = results.typeCode
                //当前进度
                problemPicList.progress = 50

                // reset runs before the new data is set, so a reused slider starts from a cleared
                // state, with progress set to 50 above.
                civView.reset()
                civView.setImgUri(problemPicList,activity)
                //----------------------------------------------------------------

            }
        } else {
            // 没有 maskUrls 或为空
            civView.visibility = View.GONE
        }
    }

    // 5级等级图标
    fun fiveLevelStatus(level: Int, ivHeadStatus: ImageView) {
        // 设置等级图标
        ivHeadStatus.visibility = View.VISIBLE
        // Levels 1 to 4 map to their own icons; anything else, including 0, negatives and values
        // above 5, shows the level-5 icon.
        when (level) {
            1 -> {
                // 等级1
                ivHeadStatus.setImageResource(AppResources.DrawableRes.fiveLevel1)
            }
            2 -> {
                // 等级2
                ivHeadStatus.setImageResource(AppResources.DrawableRes.fiveLevel2)
            }
            3 -> {
                // 等级3
                ivHeadStatus.setImageResource(AppResources.DrawableRes.fiveLevel3)
            }
            // The last explicit level; from here on the else branch covers every remaining value.
            4 -> {
                // 等级4
                ivHeadStatus.setImageResource(AppResources.DrawableRes.fiveLevel4)
            }
            else -> {
                // 默认，设置为等级5
                ivHeadStatus.setImageResource(AppResources.DrawableRes.fiveLevel5)
            }
        }
    }

    // 4级等级图标
    fun fourLevelStatus(level: Int, ivHeadStatus: ImageView,levelDeductionName: String?) {
        // 设置等级图标
        ivHeadStatus.visibility = View.VISIBLE
        // Levels 1 to 3 map directly; any other value falls to the level-4 icon.
        when (level) {
            1 -> {
                // 等级1
                ivHeadStatus.setImageResource(AppResources.DrawableRes.fourLevel1)
            }
            // The level-2 icon also depends on the name: a null name compares as not equal, so it
            // gets the plain level-2 icon.
            2 -> {
                //等级2需要对照 levelDeductionName 字段区分图标
                if (levelDeductionName.equals("轻微")) {
                    // 等级2，轻微
                    ivHeadStatus.setImageResource(AppResources.DrawableRes.fourLevel2Slight)
                } else {
                    // 等级2，其余
                    ivHeadStatus.setImageResource(AppResources.DrawableRes.fourLevel2)
                }
            }
            3 -> {
                // 等级3
                ivHeadStatus.setImageResource(AppResources.DrawableRes.fourLevel3)
            }
            else -> {
                // 默认，设置为等级4
                ivHeadStatus.setImageResource(AppResources.DrawableRes.fourLevel4)
            }
        }
    }

    // 2级等级图标；敏感专用，
    fun sensitiveLevelStatus(level: Int, ivHeadStatus: ImageView) {
        // 设置等级图标
        ivHeadStatus.visibility = View.VISIBLE
        // Only levels 1 and 2 set an icon; any other level leaves the image the view already
        // holds, but it is still made visible.
        when (level) {
            1 -> {
                // 等级1
                ivHeadStatus.setImageResource(AppResources.DrawableRes.sensitiveLevel1)
            }
            2 -> {
                // 等级2
                ivHeadStatus.setImageResource(AppResources.DrawableRes.sensitiveLevel2)
            }
            else -> {
                // 其它不处理
            }
        }
    }

    // 7级等级图标；肌肤专用，
    fun skiunLevelStatus(level: Int, ivHeadStatus: ImageView) {
        // 设置等级图标
        ivHeadStatus.visibility = View.VISIBLE
        // Levels 1 to 7 each set an icon; other values keep the current image of the now visible
        // view.
        when (level) {
            1 -> {
                // 等级1
                ivHeadStatus.setImageResource(AppResources.DrawableRes.skinLevel1)
            }
            2 -> {
                // 等级2
                ivHeadStatus.setImageResource(AppResources.DrawableRes.skinLevel2)
            }
            3 -> {
                // 等级3
                ivHeadStatus.setImageResource(AppResources.DrawableRes.skinLevel3)
            }
            4 -> {
                // 等级4
                ivHeadStatus.setImageResource(AppResources.DrawableRes.skinLevel4)
            }
            5 -> {
                // 等级5
                ivHeadStatus.setImageResource(AppResources.DrawableRes.skinLevel5)
            }
            6 -> {
                // 等级6
                ivHeadStatus.setImageResource(AppResources.DrawableRes.skinLevel6)
            }
            7 -> {
                // 等级7
                ivHeadStatus.setImageResource(AppResources.DrawableRes.skinLevel7)
            }
            else -> {
                // 其它不处理
            }
        }
    }


    /**
     * Returns null for null or empty text. Otherwise it turns every line break into <br> before
     * parsing, because HTML treats newlines as spaces; for example "a\r\nb" becomes "a<br>b" and
     * shows as two lines.
     */
    fun fromHtml(text: String?): Spanned? = text?.takeIf { it.isNotEmpty() }?.let { content ->
        val htmlText = content.replace("\r\n", "\n").replace("\n", "<br>")
        // API 24 and above needs a mode flag, and LEGACY keeps the older spacing between blocks;
        // lower levels use the deprecated one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(htmlText)
        }
    }

    /**
     * Inflates the eye or fine-lines group layout into imgGroupFlyt, then asks the view model to
     * fill it from hetSubSchemaResults, passing an empty list when that is null. The caller must
     * empty imgGroupFlyt first.
     */
    fun showImgGroupview(imgGroupFlyt: FrameLayout, schema: FullFaceData.SchemaResults, isEye: Boolean = false) {

        // The dialog container's context is used for the inflater, so the group picks up the
        // dialog's theme.
        val inflater = LayoutInflater.from(container.context)

        // isEye only selects the layout here and is also passed on to the view model, which builds
        // the sub-images.
        val layoutRes = if (isEye) {
            AppResources.Layout2.imgGroupEyes   // 眼周布局
        } else {
            AppResources.Layout2.imgGroupFineLines   // 皱纹布局
        }

        // 加载布局
        val imgGroupView = inflater.inflate(layoutRes, container, false)

        // 放进 imgGroupFlyt
        imgGroupFlyt.addView(imgGroupView)

        // 动态加载子项图片
        viewModel.bindSubSchemaResults(activity,imgGroupFlyt,schema.hetSubSchemaResults ?: emptyList(),isEye)
    }
}
