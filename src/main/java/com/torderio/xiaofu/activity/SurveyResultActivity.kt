/*
 * Shows one survey result that arrives in the launching intent as a SurveyTestBean, which onCreate
 * hands to SurveyResultModel before initView and initData fill the screen from it. initData sets
 * text, visibility and listeners from that bean, then calls initAdapter for the recommended
 * products and initQuestionAndAnswerData for the question list. View clicks go through onClick.
 * Share choices from the popup and from ScoreDisplayEvent both end in sharedCallBack, which builds
 * share links or delegates to the view model. EventBus handlers refresh the product list and the
 * selected-count badge, and every step reads the view model's bean as the shared state.
 */
package com.torderio.xiaofu.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Switch
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.torderio.cn.xiaofu.wxapi.WeChatShareUtil
import com.torderio.xiaofu.R
import com.torderio.xiaofu.adapter.ResultProductV4Adapter
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.AnalyticalResultBeanV3
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.QuestionAnswersBean
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.SurveyTestBean
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.databinding.ActivitySurveyResultBinding
import com.torderio.xiaofu.databinding.QuestionAnswerBinding
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.AnalyticalFullFaceResultAuxiliaryV4
import com.torderio.xiaofu.util.AppUtil
import com.torderio.xiaofu.util.DatePickerUtils
import com.torderio.xiaofu.util.GlideUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringScrambler
import com.torderio.xiaofu.util.StringUtil
import com.torderio.xiaofu.view.HintDialog
import com.torderio.xiaofu.view.dialog.SurveyArticleDialog
import com.torderio.xiaofu.view.popupWindow.ResultSharePopupV4Window
import com.torderio.xiaofu.view.share.AnalyticalResultShareDialogV003
import com.torderio.xiaofu.viewModel.SurveyResultModel
import com.mk.push.utils.PushStringUtils
import app.account.CountryConfig
import app.account.HttpConfig
import app.account.LocaleProvider
import app.analytics.CameraEvent
import app.analytics.CustomerSelectEvent
import app.analytics.ScoreDisplayEvent
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements ResultSharePopupV4Window.CallbackData so the share popup can report the chosen entry
 * back through selectStrWindow.
 */
class SurveyResultActivity : BaseActivity(), View.OnClickListener, ResultSharePopupV4Window.CallbackData {
    /**
     * Inflated in onCreate before initView runs. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySurveyResultBinding

    /**
     * Assigned in onCreate before any view code runs. Reads use safe calls, yet several of them
     * end in !! and throw if the bean or a field is null.
     */
    var viewModel: SurveyResultModel? = null

    /**
     * Created on the first share click and reused for later clicks. Its options are reset before
     * each show.
     */
    var resultSharePopupWindow: ResultSharePopupV4Window? = null
    /**
     * Null until the first initAdapter call. That null check decides whether initAdapter creates
     * the adapter or refreshes it.
     */
    var adapter: ResultProductV4Adapter? = null
    /**
     * Kept so that a second share_test_result request returns early while this dialog is still
     * showing.
     */
    var dialogShare: AnalyticalResultShareDialogV003? = null
    /**
     * True only while the cancel button reverts the product switch. This lets the checked-change
     * listener ignore that change made in code.
     */
    private var dialogFlag = false

    /**
     * Called once from onCreate after binding exists. It moves the title bar below the status bar,
     * wires the shared click listener, fills the screen through initData and then resets the
     * scroll.
     */
    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)

        setBaseTitleBarLayoutTitle(R.string.survey_result_title)
        val titleBar = findViewById<FrameLayout>(R.id.title_bar_layout)

        // The cast requires the title bar's parent to be a RelativeLayout; any other parent throws
        // ClassCastException. The top margin equal to the status bar height keeps the bar from
        // sitting under the status bar.
        val titleBarLayoutParams = titleBar.layoutParams as RelativeLayout.LayoutParams
        titleBarLayoutParams.topMargin = ScreenSizeUtils.getStatusBarHeight()
        titleBar.layoutParams = titleBarLayoutParams

        // All five views share onClick, which dispatches on the view id.
        binding.backButton.setOnClickListener(this)
        binding.editButton.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
        binding.commentLayout.setOnClickListener(this)
        binding.menuButton.setOnClickListener(this)

        initData()

        // The scroll runs 800 ms later, so it happens after the content set by initData has been
        // laid out.
        binding.scrollView.postDelayed(Runnable { binding.scrollView.scrollTo(0, 0) }, 800)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before setContentView and initView, because both use binding.
        binding = ActivitySurveyResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[SurveyResultModel::class.java]
        // The intent must carry a SurveyTestBean under survey_bean. A missing extra is null, and
        // the cast to the non-null type throws.
        val bean = intent.getSerializableExtra("survey_bean") as SurveyTestBean
        // The bean is stored before initView because every later step reads it through
        // getSurveyTest.
        viewModel?.setSurveyTest(bean)
        initView(true)
    }

    /**
     * The first call creates and attaches the adapter. Later calls, such as after a
     * CameraEvent, refresh the existing adapter in place.
     */
    private fun initAdapter() {
        if (null == adapter) {
            adapter = ResultProductV4Adapter()
            adapter!!.setProductData(viewModel?.getSurveyTest()?.recommendProducts, this, "29")
            binding.productRecycler.adapter = adapter
        } else {
            adapter!!.setProductData(viewModel?.getSurveyTest()?.recommendProducts, this, "29")
            // The whole set is redrawn because a CameraEvent can replace the product list
            // entirely.
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Copies every field of the bean into the views and wires the remaining listeners. Later
     * blocks overwrite visibility set by earlier ones, so their order matters: referrersContainer,
     * consultantLayout and levelTag are each set more than once. The ownership check near the end
     * has the final say over the referrers container and the consultant layout.
     */
    private fun initData() {
        // The switches held by the shared singleton are cleared before this survey is shown.
        AnalyticalFullFaceResultAuxiliaryV4.getInstance().switches.clear()
        // Kotlin string concatenation turns a null testingNo into the text "null".
        binding.testingNoText.text = "No." + viewModel?.getSurveyTest()?.testingNo
        // createTime!! throws on null. The date is shown as four-digit year, month and day
        // separated by slashes, in the default locale.
        binding.createTimeText.text = DatePickerUtils.formatTimeWithFormat(
            viewModel?.getSurveyTest()?.createTime!!,
            SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        )

        val referrers = viewModel?.getSurveyTest()?.referrers
        // A null list and an empty list both hide the label and the text.
        if (referrers.isNullOrEmpty() == true) {
            binding.referrersText.visibility = View.GONE
            binding.referrersLabel.visibility = View.GONE
        } else {
            binding.referrersText.visibility = View.VISIBLE
            binding.referrersLabel.visibility = View.VISIBLE
            // The text is the localized prefix followed by the bean's getReferrersText.
            binding.referrersText.text =
                resources.getString(R.string.survey_referrer_prefix) + viewModel?.getSurveyTest()?.getReferrersText()
        }

        val focusProducts = viewModel?.getSurveyTest()?.focusProducts
        if (focusProducts.isNullOrEmpty() == true) {
            binding.focusProductsText.visibility = View.GONE
            binding.focusProductsLabel.visibility = View.GONE
        } else {
            binding.focusProductsLabel.visibility = View.VISIBLE
            binding.focusProductsText.visibility = View.VISIBLE
            // The text passes through PushStringUtils.delHTMLTag before display, the same step the
            // consultant advice gets below.
            val focusTxt = PushStringUtils.delHTMLTag(viewModel?.getSurveyTest()?.getFocusProductsText())
            binding.focusProductsText.text = focusTxt
        }

        // The container hides only when both lists are null or empty. One non-empty list keeps it
        // visible.
        if (viewModel?.getSurveyTest()?.focusProducts.isNullOrEmpty() == true &&
            viewModel?.getSurveyTest()?.referrers.isNullOrEmpty() == true
        ) {
            binding.referrersContainer.visibility = View.GONE
        } else {
            binding.referrersContainer.visibility = View.VISIBLE
        }

        // canForward!! throws on null. The click listener is attached only when the button is
        // shown.
        if (viewModel?.getSurveyTest()?.canForward!!) {
            binding.forwardButton.visibility = View.VISIBLE
            binding.forwardButton.setOnClickListener(this)
        } else {
            binding.forwardButton.visibility = View.GONE
        }

        val gender = viewModel?.getSurveyTest()?.userSex
        // Only a userSex of 1 picks icon_sex_type_one. Any other value, and also null
        // (null?.toInt() is not 1), shows the default icon.
        if (gender?.toInt() == 1) {
            binding.sexIcon.setImageResource(R.drawable.icon_sex_type_one)
        } else {
            binding.sexIcon.setImageResource(R.drawable.icon_sex_default)
        }

        val prefixText = getString(R.string.survey_expiration_time)
        // survey_expiration_time is a format string whose placeholder receives the formatted date.
        // expirationTime!! throws on null.
        binding.expirationText.text = String.format(
            prefixText,
            DatePickerUtils.formatTimeWithFormat(
                viewModel?.getSurveyTest()?.expirationTime!!,
                SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            ), )

        val ageText = resources.getString(R.string.survey_user_age)
        // A null userAge becomes the text "null" through toString.
        binding.ageText.text = String.format(ageText, viewModel?.getSurveyTest()?.userAge.toString())

        GlideUtil.load(this, binding.levelImage, viewModel?.getSurveyTest()?.levelImgUrl)

        val testType = viewModel?.getSurveyTest()?.surveyType
        // Types starting with 1000 or 1010, for example "1010" or "10005", show the level tag. A
        // null type hides it.
        if (testType?.startsWith("1000") == true || testType?.startsWith("1010") == true) {
            binding.levelTag.visibility = View.VISIBLE
        } else {
            binding.levelTag.visibility = View.GONE
        }

        val description = viewModel?.getSurveyTest()?.description
        // This overrides the tag set above. With no description and a level of 0, both the
        // description and the tag are hidden, even for 1000 or 1010 types. A null level is not 0,
        // so it keeps them.
        if (description.isNullOrEmpty() && viewModel?.getSurveyTest()?.level?.toInt() == 0) {
            binding.descriptionText.visibility = View.GONE
            binding.levelTag.visibility = View.GONE
        }

        val consultantHtml = viewModel?.getSurveyTest()?.consultantAdviceInfo
        // This visibility is provisional; the ownership check and judeSurveyType below set the
        // consultant layout again.
        if (!consultantHtml.isNullOrEmpty()) {
            binding.consultantLayout.visibility = View.VISIBLE
            binding.consultantText.visibility = View.VISIBLE

            val content = PushStringUtils.delHTMLTag(viewModel?.getSurveyTest()?.consultantAdviceInfo)
            binding.consultantText.text = content
        } else {
            binding.consultantLayout.visibility = View.GONE
            binding.consultantText.visibility = View.GONE
        }

        // The prompt appears only when evaluationHasRead is exactly false and there is a comment.
        // A null evaluationHasRead makes == false fail, so the prompt stays hidden.
        if (viewModel?.getSurveyTest()?.evaluationHasRead == false &&
            !viewModel?.getSurveyTest()?.comment.isNullOrEmpty()
        ) {
            binding.commentLayout.visibility = View.VISIBLE
        } else {
            binding.commentLayout.visibility = View.GONE
        }

        val contactId = viewModel?.getSurveyTest()?.contactId
        // The survey's contactId is compared as a string with the logged-in user's contact_id. A
        // blank or different id marks another person's customer: the error text shows, and the
        // referrers, edit, consultant, share and report views are hidden. Only the owner's branch
        // reaches judeSurveyType.
        if (StringUtil.isBlank(contactId) ||
            contactId != "" + LoginUserInfoBean.get().contact_id) {
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.text = getString(R.string.survey_not_own_customer)
            binding.referrersContainer.visibility = View.GONE
            binding.editLayout.visibility = View.GONE
            binding.consultantLayout.visibility = View.GONE
            binding.shareButton.visibility = View.GONE
            binding.editButton.visibility = View.GONE
            binding.reportButton.visibility = View.GONE
        } else {
            binding.editLayout.visibility = View.VISIBLE
            binding.consultantLayout.visibility = View.VISIBLE
            binding.shareButton.visibility = View.VISIBLE
            binding.editButton.visibility = View.VISIBLE
            binding.reportButton.visibility = View.VISIBLE
            // testType!! throws on null. judeSurveyType runs after the lines above and overrides
            // their report and consultant visibility.
            judeSurveyType(testType!!)
        }

        // The arrow turns 180 degrees while the detail section is open and returns to 0 when it is
        // closed.
        binding.expandToggle.setOnClickListener {
            if (binding.detailContainer.visibility == View.GONE) {
                binding.detailContainer.visibility = View.VISIBLE
                binding.expandArrow.rotation = 180f
            } else {
                binding.detailContainer.visibility = View.GONE
                binding.expandArrow.rotation = 0f
            }
        }

        binding.copyButton.setOnClickListener {
            // Copies the consultant text as shown, after tag removal, with surrounding whitespace
            // trimmed.
            AppUtil.copyToClipboard(binding.consultantText.text.toString().trim())
            ShortToast.showLongRes(R.string.copy_success)
        }

        // Each article button builds a new SurveyArticleDialog on every tap, using its own URL
        // from the network config.
        binding.articleButton1.setOnClickListener {
            val dialog = SurveyArticleDialog(this, HttpConfig.networkConfig.glycemicIndexUrl)
            dialog.show()
        }

        binding.articleButton2.setOnClickListener {
            val dialog = SurveyArticleDialog(this, HttpConfig.networkConfig.giEffectUrl)
            dialog.show()
        }

        binding.articleButton3.setOnClickListener {
            val dialog = SurveyArticleDialog(this, HttpConfig.networkConfig.forTheCrowdUrl)
            dialog.show()
        }

        binding.adviceText.text = viewModel?.getSurveyTest()?.adviceInfo
        binding.descriptionText.text = viewModel?.getSurveyTest()?.description

        // The product list scrolls horizontally.
        binding.productRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.productRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // The pager resource is loaded only overseas. The invition_custom_forward action reads it
        // later and returns early if it is missing.
        if (CountryConfig.Config.isOverseas()) {
            viewModel?.loadPagerResource()
        }

        // Recounts the badge from the current bean without saving.
        setShopCarNum(false)

        // The initial state is applied before the listener is attached, so this assignment opens
        // no dialog. isShowProductRecommend!! throws on null.
        binding.productSwitch.isChecked = viewModel?.getSurveyTest()?.isShowProductRecommend!!
        setProductState(viewModel?.getSurveyTest()?.isShowProductRecommend!!)
        // The dialog is skipped while the cancel button reverts the switch and while the shared
        // updatingSwitches flag is set. By the time this runs, the switch already shows the
        // new state, which is what the dialog asks the user to confirm.
        binding.productSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!AnalyticalFullFaceResultAuxiliaryV4.getInstance().updatingSwitches && !dialogFlag) {
                // Passes the switch's current state, which is the value the user just chose and
                // must now confirm.
                showRecommendProduct(binding.productSwitch.isChecked, binding.productSwitch)
            }
        }

        initAdapter()
        initQuestionAndAnswerData()
    }

    /**
     * Hides the section when questionAnswers is null or empty, then parses the JSON string into a
     * QuestionAnswersBean and renders it collapsed with an expand button.
     */
    private fun initQuestionAndAnswerData() {
        // questionAnswers的值为空时隐藏，不为空时，解析questionAnswers为一个JSON，并且解析后填充这个模块
        if (viewModel?.getSurveyTest()?.questionAnswers.isNullOrEmpty()) {
            binding.questionAnswersLayout.visibility = View.GONE
        } else {
            binding.questionAnswersLayout.visibility = View.VISIBLE
        }
        // Gson returns null for null or empty input. In that case the block below is skipped,
        // leaving the hidden section with no content and no button listener.
        val questionAnswersBean =
            Gson().fromJson(viewModel?.getSurveyTest()?.questionAnswers, QuestionAnswersBean::class.java)

        // 填充标题
        if (null != questionAnswersBean) {
            binding.questionTitle.text = questionAnswersBean.title
            // 填充问答列表
            val isExpanded = Ref.BooleanRef()
            isExpanded.element = false  // 初始状态为收起     // 渲染问答内容
            renderQuestionAnswers(this, isExpanded, questionAnswersBean, 3)     // 展开/收起按钮点击事件
            binding.expandQaButton.setOnClickListener {
                isExpanded.element = !isExpanded.element
                renderQuestionAnswers(this, isExpanded, questionAnswersBean, 3)
            }
        }

    }

    /**
     * Rebuilds the container from scratch on each call. When collapsed it shows the first i items,
     * and take returns the whole list if it is shorter. For example, with five items and i = 3, it
     * shows three items and the button; with three items, it shows all three and hides the button.
     * bean!! throws on null, but the only caller passes a non-null bean.
     */
    private fun renderQuestionAnswers(activity: SurveyResultActivity, isExpanded: Ref.BooleanRef, bean: QuestionAnswersBean?, i: Int) {
        // 清除旧数据
        binding.questionContainer.removeAllViews()
        // 填充问答列表
        val showItems = if (isExpanded.element) bean!!.data else bean!!.data.take(i)
        showItems.forEach { qa ->
            val qaBinding = QuestionAnswerBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.questionContainer,
                false
            )
            qaBinding.questionText.text = qa.question
            qaBinding.answerText.text = qa.answer
            binding.questionContainer.addView(qaBinding.root)
        } // 控制按钮和展开区域显隐
        // The button appears only when there are more items than the limit. Its label and arrow
        // follow the current state.
        if (bean.data.size > i) {
            binding.expandQaButton.visibility = View.VISIBLE
            binding.expandQaText.text = if (isExpanded.element) "收起" else "展开全部"
            binding.expandQaArrow.setImageResource(
                if (isExpanded.element) R.drawable.icon_arrow_up
                else R.drawable.icon_arrow_down)
        } else {
            binding.expandQaButton.visibility = View.GONE
        }
    }

    /**
     * Only the exact type "1010" shows the report button instead of the consultant layout. Every
     * other type, including longer codes that start with 1010, shows the consultant layout when
     * there is consultant advice.
     */
    private fun judeSurveyType(testType: String) {
        if (testType == "1010") {
            binding.reportButton.visibility = View.VISIBLE
            binding.consultantLayout.visibility = View.GONE
        } else {
            binding.consultantLayout.visibility =
                if (viewModel?.getSurveyTest()?.consultantAdviceInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.reportButton.visibility = View.GONE
        }
    }

    /**
     * Counts the products whose isSelect is true and shows the count on the badge, hiding it at
     * zero. For example, three products with two selected show "2". recommendProducts!! throws on
     * null. With saveData set, it also asks the view model to save the products.
     */
    private fun setShopCarNum(saveData: Boolean) {
        val selectProducts = viewModel?.getSurveyTest()?.recommendProducts
        var selectNum = 0
        for (member in selectProducts!!) {
            if (member.isSelect) {
                selectNum++
            }
        }
        if (selectNum > 0) binding.shopCarNumText.visibility =
            View.VISIBLE else binding.shopCarNumText.visibility = View.GONE
        binding.shopCarNumText.text = selectNum.toString()
        if (saveData) viewModel?.saveProduct()
    }

    /**
     * Records the switch click, then asks the user to confirm the new state. Cancel puts the
     * switch back. Confirm shows or hides the product section and saves the choice through the
     * view model.
     */
    private fun showRecommendProduct(checked: Boolean, switchView: Switch) {
        HttpUtil.trackPageBehavior("QuestionnaireReport", "ClickProductSwitch")

        val hintDialog = HintDialog(this)
        hintDialog.setHintTitle(if (checked) R.string.survey_show_product_hint else R.string.survey_hide_product_hint)
            .setHintButtonDoubleLeft(R.string.cancel) { v: View? ->
                hintDialog.dismiss()
                // The flag must be set before the change and cleared after it. The checked-change
                // listener runs synchronously inside the isChecked assignment.
                dialogFlag = true
                switchView.isChecked = !switchView.isChecked
                dialogFlag = false
            }
            .setHintButtonDoubleRight(R.string.confirm) { v: View? ->
                hintDialog.dismiss()

                // checked is the value captured when the dialog opened, not a fresh read of the
                // switch.
                setProductState(checked)

                viewModel?.saveProductRecommend(checked)
            }.show()
    }

    fun setProductState(isShowProductRecommend: Boolean) {
        if (isShowProductRecommend) {
            binding.productStateLayout.visibility = View.VISIBLE
        } else {
            binding.productStateLayout.visibility = View.GONE
        }
    }

    /**
     * Dispatches on the clicked view's id. Any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.btn_share -> {
                // The popup is reused. Each show resets its nursing-program option (shown only
                // when a product is selected), its custom-comment option, its callback, and its
                // selection to the first item.
                if (null == resultSharePopupWindow) {

                    resultSharePopupWindow = ResultSharePopupV4Window(this, null)
                }
                if (null != resultSharePopupWindow) {
                    resultSharePopupWindow!!.setShowOrHideNursingProgram(viewModel?.hasSelectedProduct() == true)
                }
                if (null != resultSharePopupWindow) {
                    resultSharePopupWindow!!.setShowOrHideCustomComment(
                        viewModel?.getSurveyTest()?.comment.isNullOrEmpty()
                    )
                }
                resultSharePopupWindow!!.setCallbackData(this)
                resultSharePopupWindow!!.initSelectItem(0)
                resultSharePopupWindow!!.showAtLocation(v, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            }
            R.id.btn_select_product -> {
                // The selection page receives the current product list, the testing id, and a flag
                // that is true when the comment is empty.
                val intent = Intent(this, SurveyProductActivity::class.java)
                val bundle = Bundle()
                val selectProducts = viewModel?.getSurveyTest()?.recommendProducts
                bundle.putSerializable("select_product_list", selectProducts)
                bundle.putString("testing_id", viewModel?.getSurveyTest()?.testingId)
                bundle.putBoolean("hava_comment", viewModel?.getSurveyTest()?.comment.isNullOrEmpty())
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.btn_forward -> {
                val bundle = Bundle()
                // The link is the workbench home followed by
                // workBenchSharePath?fullscreen=false&title=<title>@&useHisid=<testingId>.
                val WORKBENCH_URL = HttpConfig.networkConfig.workBenchHome
                val shareTitle: String = resources.getString(R.string.workbench_share_title)
                val testingId = viewModel?.getSurveyTest()?.testingId
                val sb: StringBuffer = StringBuffer()
                sb.append("workBenchSharePath")
                sb.append("?fullscreen=false")
                sb.append("&title=").append(shareTitle).append("@")
                sb.append("&useHisid=").append(testingId)
                val linkUrl: String = WORKBENCH_URL + sb.toString()
                bundle.putString("url", linkUrl)
                bundle.putString("title", resources.getString(R.string.workbench_share_title))
                ActivityUtil.startActivity(this, WebViewJsApiActivity::class.java, bundle)
            }
            R.id.layout_comment -> {
                // Opening the result page also hides the comment prompt for the rest of this
                // screen's life.
                viewModel?.openResultWebPage(this)
                binding.commentLayout.setVisibility(View.GONE)
            }
            R.id.layout_toggle_content -> {
                // The arrow is at 180 degrees while the content is hidden and at 0 while it is
                // shown.
                if (binding.contentLayout.visibility == View.VISIBLE) {
                    binding.contentLayout.visibility = View.GONE
                    binding.arrowIcon.rotation = 180f
                } else {
                    binding.arrowIcon.rotation = 0f
                    binding.contentLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Popup selections go through the same handler as ScoreDisplayEvent.
     */
    override fun selectStrWindow(shareType: String?, hideScore: Boolean) {
        sharedCallBack(shareType, this)
    }

    /**
     * Returns null for null or empty input. Otherwise it turns CRLF and then LF into <br> so the
     * line breaks survive HTML parsing; for example "a\r\nb" becomes "a<br>b". API 24 and later
     * uses the legacy mode flag, and older versions use the one-argument call.
     */
    fun fromHtml(source: String?): Spanned? {
        if (source == null || source.length == 0) {
            return null
        }
        val src = source.replace("\r\n".toRegex(), "\n").replace("\n".toRegex(), "<br>")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(src, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(src)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(eventBus: CameraEvent) {
        viewModel?.getSurveyTest()?.recommendProducts = eventBus.data as ArrayList<RecommendProduct>

        initAdapter()

        setShopCarNum(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postProductBean(dataBean: CustomerSelectEvent) {
        val member = dataBean.data as RecommendProduct

        setShopCarNum(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(eventBus: ScoreDisplayEvent) {
        val entryStr: String = eventBus.data as String
        val activity = eventBus.activity
        sharedCallBack(entryStr, activity)
    }

    /**
     * The first parameter carries the share action key from the popup or from a ScoreDisplayEvent.
     * loginCode joins the language and the upper-cased country code, so en and us give en_US.
     */
    private fun sharedCallBack(activity: String?, context: Activity) {
        val language: String = LocaleProvider.getLanguage().languageCode()
        val loginCode: String =
            language + "_" + CountryConfig.Config.currentCountryCode().uppercase(Locale.getDefault())
        // A key that matches no branch falls through and does nothing.
        when (activity) {
            "share_test_result" -> {
                // A second request while the share dialog is open is ignored.
                if (dialogShare != null && dialogShare!!.isShowing()) return
                var url = ""
                // China uses the v4 analyzer path, while elsewhere uses the H5 check page and also
                // records a share event. Both paths end with lang=<loginCode>, for example
                // lang=en_US.
                if (CountryConfig.Config.isChina()) {
                    url = "v4/analyzer/result/" + viewModel?.getSurveyTest()?.testingId + "?lang="
                } else {
                    url = "V3H5/page/skinSa3/checkCode.html"
                    url += "?useHisId=" + viewModel?.getSurveyTest()?.testingId + "&lang="
                    HttpUtil.trackSurveyEvent(
                        "survey",
                        "ResultPageShare",
                        viewModel?.getSurveyTest()?.surveyType,
                        viewModel?.getSurveyTest()?.testingId,
                        "",
                        "",
                        ""
                    )
                }
                url += loginCode
                // The direct seller id goes through StringScrambler.scramble before it is placed
                // in the link.
                url += "&directSellerId=" + StringScrambler.scramble(
                    LoginUserInfoBean.get().direct_seller_id
                )
                url += "&survey=true&openExternalBrowser=1&version_code=" + AppUtils.getAppVersionCode()
                // The relative path is joined to the configured base web URL.
                val linkUrl = HttpConfig.networkConfig.baseWebUrl + url


                val mAnalyticalResult = AnalyticalResultBeanV3()
                // The share dialog's bean carries the share password, the testing id as
                // distinguishID, and the full link.
                mAnalyticalResult.sharePassword = viewModel?.getSurveyTest()?.sharePassword
                mAnalyticalResult.distinguishID = viewModel?.getSurveyTest()?.testingId
                mAnalyticalResult.shareUrl = linkUrl

                dialogShare = AnalyticalResultShareDialogV003(
                    context,
                    mAnalyticalResult
                )
                dialogShare?.setVersion(4)
                dialogShare?.setTestType("H5_SURVEY")
                dialogShare?.setSurveyType(viewModel?.getSurveyTest()?.surveyType)
                if (null != dialogShare) dialogShare?.setShareSecond(
                    viewModel?.getSurveyTest()?.testingId,
                    linkUrl,
                    -100,
                    -1,
                    -1
                )
                dialogShare?.show()
            }
            "share_quick_order" -> viewModel?.shareRecommendProducts(context)
            "share_quick_order_ed" -> binding.shareButton.performClick()
            "share_nursing_program" -> if (CountryConfig.Config.isChina()) {
                val content = getResources().getString(R.string.survey_product_share_text)
                val intro: String =
                    String.format(content, LoginUserInfoBean.get().name)
                val useHisId = viewModel?.getSurveyTest()?.testingId
                WeChatShareUtil.shareProductsPosterWithTest(context, intro, useHisId, "H5_SURVEY")
                val param =
                    "/pages/index/index" + "?useHisId=" + viewModel?.getSurveyTest()?.testingId + "&source=products_v4" + "&directSellerId=" + StringScrambler.scramble(
                        LoginUserInfoBean.get().direct_seller_id
                    ) + "&version_code=" + AppUtils.getAppVersionCode() + "&testType=H5_SURVEY"
                HttpUtil.trackSurveyEvent(
                    "survey",
                    "ResultPageShare",
                    "ProductsShare",
                    viewModel?.getSurveyTest()?.surveyType,
                    StringScrambler.scramble(param),
                    viewModel?.getSurveyTest()?.testingId,
                    ""
                )
            } else {
                var url = "V3H5/page/skinSa3/products.html"
                // String.format fills the testing id and the scrambled seller id into the query.
                url += "?lang=" + loginCode + String.format(
                    "&useHisId=%s&directSellerId=%s",
                    viewModel?.getSurveyTest()?.testingId,
                    StringScrambler.scramble(
                        LoginUserInfoBean.get()
                            .direct_seller_id
                    )
                )
                url += "&openExternalBrowser=1&survey=true&version_code=" + AppUtils.getAppVersionCode()
                val linkUrl = HttpConfig.networkConfig.baseWebUrl + url
                viewModel?.transformShortUrl(
                    linkUrl,
                    activity,
                    getHttpLoadingDialog(),
                    context
                )
                HttpUtil.trackSurveyEvent(
                    "survey",
                    "ResultPageProductsShare",
                    viewModel?.getSurveyTest()?.surveyType,
                    viewModel?.getSurveyTest()?.testingId,
                    "",
                    "",
                    ""
                )
            }
            "invition_custom_comment" -> {
                // The comment template's {customer_name} placeholder gets the user's name, and
                // {link} becomes empty. China shares a WeChat poster, and elsewhere the H5 comment
                // link is shortened like the products link above.
                if (CountryConfig.Config.isChina()) {
                    val content: String =
                        getResources().getString(R.string.survey_comment_share_text)
                            .replace("{customer_name}", LoginUserInfoBean.get().name)
                            .replace("{link}", "")
                    WeChatShareUtil.shareCommentPoster(context, content, viewModel?.getSurveyTest()?.testingId)
                    val param =
                        "/pages/index/index" + "?useHisId=" + viewModel?.getSurveyTest()?.testingId + "&source=comment_v4" + "&directSellerId=" + StringScrambler.scramble(
                            LoginUserInfoBean.get().direct_seller_id
                        ) + "&version_code=" + AppUtils.getAppVersionCode()
                    HttpUtil.trackSurveyEvent(
                        "survey",
                        "ResultPageShare",
                        "EvaluationShare",
                        viewModel?.getSurveyTest()?.surveyType,
                        StringScrambler.scramble(param),
                        viewModel?.getSurveyTest()?.testingId,
                        ""
                    )
                } else {
                    var url = "V3H5/page/skinSa3/comment.html"
                    url += "?lang=" + loginCode + String.format(
                        "&useHisId=%s&directSellerId=%s",
                        viewModel?.getSurveyTest()?.testingId,
                        StringScrambler.scramble(
                            LoginUserInfoBean.get()
                                .direct_seller_id
                        )
                    )
                    url += "&openExternalBrowser=1&survey=true&version_code=" + AppUtils.getAppVersionCode()
                    val linkUrl = HttpConfig.networkConfig.baseWebUrl + url
                    viewModel?.transformShortUrl(
                        linkUrl,
                        activity,
                        getHttpLoadingDialog(),
                        context
                    )
                    HttpUtil.trackSurveyEvent(
                        "survey",
                        "ResultPageCommentShare",
                        viewModel?.getSurveyTest()?.surveyType,
                        viewModel?.getSurveyTest()?.testingId,
                        "",
                        "",
                        ""
                    )
                }
            }
            "invition_custom_comment_ed" -> viewModel?.openResultWebPage(this)
            "invition_custom_forward" -> {
                // Runs only overseas. It returns early if the pager resource is missing, its
                // module list is empty, or the first module lacks a path or a name. Only when all
                // of these are present does it ask the view model for an invitation log id.
                if (!CountryConfig.Config.isOverseas()) {
                    return
                }
                val pagerResource: PagerResource? = viewModel?.getPagerResult()?.value
                if (null == pagerResource) return
                val moduleResources: List<ModuleResource>? = viewModel?.getPagerResult()?.value?.moduleResources
                if (ListUtil.isEmpty(moduleResources)) return
                val path = viewModel?.getPagerResult()?.value?.moduleResources?.get(0)?.path
                if (TextUtils.isEmpty(path)) return
                val name = viewModel?.getPagerResult()?.value?.moduleResources?.get(0)?.resourceName
                if (TextUtils.isEmpty(name)) return
                if (CountryConfig.Config.isOverseas()) {
                    viewModel?.getInvitionLogId(getHttpLoadingDialog(), context)
                }
            }
        }
    }
}
