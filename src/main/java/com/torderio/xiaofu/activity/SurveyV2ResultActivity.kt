/*
 * Shows the result page for one survey test and lets the user share it or manage its recommended
 * products. onCreate inflates the binding, gets SurveyResultModel and stores the SurveyTestBean
 * from the intent; initView then runs initData, which fills the sections from that bean and
 * attaches the listeners. Later code reads the data back through viewModel's getSurveyTest().
 * Share choices come from the popup callback selectStrWindow or from a ScoreDisplayEvent, and both
 * go to sharedCallBack, which builds China or overseas links and analytics events. The EventBus
 * handlers for product changes replace or recount the recommended products, and the dialogFlag
 * field lets showRecommendProduct revert the plan switch without opening its dialog again.
 */
package com.torderio.xiaofu.activity

import android.os.Bundle
import android.text.Spanned
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.SurveyTestBean
import com.torderio.xiaofu.http.HttpUtil
import app.account.CountryConfig
import app.account.HttpConfig
import app.account.LocaleProvider
import app.analytics.CameraEvent
import app.analytics.CustomerSelectEvent
import app.analytics.ScoreDisplayEvent
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the click listener for the buttons registered in initView and as the callback target
 * of the share popup, so taps and popup choices both come back to this instance.
 */
public class SurveyV2ResultActivity : BaseActivity(), android.view.View.OnClickListener, com.torderio.xiaofu.view.popupWindow.ResultSharePopupV4Window.CallbackData {
    /**
     * Set in onCreate before initView runs; any access before that throws because the property is
     * lateinit.
     */
    private lateinit var binding: com.torderio.xiaofu.databinding.ActivitySurveyV2ResultBinding
    public var viewModel: com.torderio.xiaofu.viewModel.SurveyResultModel? = null
    /**
     * Created by the first initAdapter call and reused afterwards, so later product updates only
     * refresh it.
     */
    public var adapter: com.torderio.xiaofu.adapter.ResultProductV4Adapter? = null

    /**
     * Expanded state of the consultant question list built by setupConsultantAdvice; as a field it
     * keeps its value across calls of that method.
     */
    private var isExpanded: Boolean = false
    /**
     * Holds the most recent share dialog so that a second "share_test_result" request is ignored
     * while it is still showing.
     */
    var dialogShare: com.torderio.xiaofu.view.share.AnalyticalResultShareDialogV003? = null
    /**
     * Created on the first share tap and reused; it is set up again before each show so its
     * options match the current data.
     */
    var resultSharePopupWindow: com.torderio.xiaofu.view.popupWindow.ResultSharePopupV4Window? = null
    /**
     * Set to true only while showRecommendProduct reverts the plan switch, so the switch listener
     * ignores that programmatic change.
     */
    private var dialogFlag: Boolean = false

    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        // Moves the layout down by the status bar height, so it sits below the status bar when the
        // immersion bar is on.
        setBaseTitleBarLayoutTitle(com.torderio.xiaofu.AppResources.StringRes.Sl)
        val mLayout: android.widget.FrameLayout = findViewById(com.torderio.xiaofu.AppResources.IdRes.Xc)
        val layoutParams: android.widget.RelativeLayout.LayoutParams = mLayout.getLayoutParams() as android.widget.RelativeLayout.LayoutParams
        layoutParams.topMargin = com.torderio.xiaofu.util.ScreenSizeUtils.getStatusBarHeight()
        mLayout.setLayoutParams(layoutParams)
        binding.btnBack.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.btnProducts.setOnClickListener(this)
        binding.layoutNewComment.setOnClickListener(this)
        binding.layoutAdviceToggle.setOnClickListener(this)
        // initData needs binding and viewModel, which onCreate sets before calling initView.
        initData()

        // After 800 ms, once initData has filled the views, the scroll view is reset to the top.
        binding.scrollView.postDelayed({
            binding.scrollView.scrollTo(0, 0)
        }, 800)
    }

    private fun initData() {
        // Clears the switch list held by the shared AnalyticalFullFaceResultAuxiliaryV4 singleton;
        // the plan switch listener below also checks that singleton's updatingSwitches flag.
        com.torderio.xiaofu.util.AnalyticalFullFaceResultAuxiliaryV4.getInstance().switches.clear()
        val testingNo: kotlin.String? = viewModel?.getSurveyTest()?.testingNo
        // A null testingNo is rendered as the text "No.null" by the string template.
        binding.tvTestingNo.setText("No.${testingNo}")

        val createTime: Long? = viewModel?.getSurveyTest()?.createTime
        // Throws if viewModel, the survey test or createTime is null; otherwise the time is shown
        // as year/month/day in the default locale.
        binding.tvCreateTime.setText(com.torderio.xiaofu.util.DatePickerUtils.formatTimeWithFormat(createTime!!, SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())))
        // The referrer row is shown only when this text is non-empty, and the Mh label is placed
        // directly before it.
        val referrers2: kotlin.String? = viewModel?.getSurveyTest()?.getReferrersText()

        if (android.text.TextUtils.isEmpty(referrers2)) {
            binding.tvReferrer.setVisibility(android.view.View.GONE)
            binding.referrerLabel.setVisibility(android.view.View.GONE)
        } else {
            binding.tvReferrer.setVisibility(android.view.View.VISIBLE)
            binding.referrerLabel.setVisibility(android.view.View.VISIBLE)
            val referrers: kotlin.String = resources.getString(com.torderio.xiaofu.AppResources.StringRes.Mh)
            binding.tvReferrer.setText("${referrers}${referrers2}")
        }

        val focusProducts2: kotlin.String? = viewModel?.getSurveyTest()?.getFocusProductsText()

        if (android.text.TextUtils.isEmpty(focusProducts2)) {
            binding.tvFocusProducts.setVisibility(android.view.View.GONE)
            binding.focusProductsLabel.setVisibility(android.view.View.GONE)
        } else {
            binding.focusProductsLabel.setVisibility(android.view.View.VISIBLE)
            binding.tvFocusProducts.setVisibility(android.view.View.VISIBLE)

            // HTML tags are stripped before display, so the plain text of the focus products is
            // shown.
            val delHTMLTag: kotlin.String = com.mk.push.utils.PushStringUtils.delHTMLTag(focusProducts2)
            binding.tvFocusProducts.setText(delHTMLTag)
        }

        // The shared container is hidden only when both the referrer text and the focus-products
        // text are empty; the owner check further down can still hide it.
        if (android.text.TextUtils.isEmpty(focusProducts2) && android.text.TextUtils.isEmpty(referrers2)) {
            binding.layoutReferrerInfo.setVisibility(android.view.View.GONE)
        } else {
            binding.layoutReferrerInfo.setVisibility(android.view.View.VISIBLE)
        }

        // Throws if canForward or anything before it in the chain is null; the forward button gets
        // its click listener only when it is shown.
        val canForward: Boolean = viewModel?.getSurveyTest()?.canForward!!

        if (canForward) {
            binding.btnForward.setVisibility(android.view.View.VISIBLE)
            binding.btnForward.setOnClickListener(this)
        } else {
            binding.btnForward.setVisibility(android.view.View.GONE)
        }

        // Only userSex == 1 selects H6; any other value, including null, selects N6.
        if (viewModel?.getSurveyTest()?.userSex == 1) {
            binding.ivUserSex.setImageResource(com.torderio.xiaofu.AppResources.DrawableRes.H6)
        } else {
            binding.ivUserSex.setImageResource(com.torderio.xiaofu.AppResources.DrawableRes.N6)
        }

        val expire: kotlin.String = getString(com.torderio.xiaofu.AppResources.StringRes.Ml)
        val expirationTime: Long? = viewModel?.getSurveyTest()?.expirationTime
        // The Ml string is a format template, and the expiration time fills it as a year/month/day
        // string; a null expirationTime throws here.
        binding.tvExpirationTime.setText(java.lang.String.format(expire, com.torderio.xiaofu.util.DatePickerUtils.formatTimeWithFormat(expirationTime!!, SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()))))
        val skinScore: kotlin.String = resources.getString(com.torderio.xiaofu.AppResources.StringRes.A7)
        val userAge: Int? = viewModel?.getSurveyTest()?.userAge
        // A null userAge becomes the text "null", because toString() on a nullable Int returns
        // that.
        binding.tvUserAge.setText(java.lang.String.format(skinScore, userAge.toString()))
        val levelImgUrl: kotlin.String? = viewModel?.getSurveyTest()?.levelImgUrl
        com.torderio.xiaofu.util.GlideUtil.load(this, binding.ivLevel, levelImgUrl)
        val surveyType: kotlin.String? = viewModel?.getSurveyTest()?.surveyType
        val agingTips: com.torderio.xiaofu.bean.SurveyTestBean.AgingTips? = viewModel?.getSurveyTest()?.agingTips
        val agingTipsContent: kotlin.String? = agingTips?.content

        // The aging tips block is hidden when the tips object is missing or its content is null or
        // empty.
        if (agingTips == null || agingTipsContent.isNullOrEmpty()) {
            binding.layoutAgingTips.setVisibility(android.view.View.GONE)
        } else {
            binding.layoutAgingTips.setVisibility(android.view.View.VISIBLE)
            binding.tvAgingTipsContent.setText(agingTipsContent)
            val icon: kotlin.String? = agingTips.icon
            // K7 is used as the placeholder, as the error image and when no icon URL is given, so
            // the icon slot is never left blank.
            if (!icon.isNullOrEmpty()) {
                com.bumptech.glide.Glide.with(this).load(icon).placeholder(com.torderio.xiaofu.AppResources.DrawableRes.K7).error(com.torderio.xiaofu.AppResources.DrawableRes.K7).into(binding.ivAgingTipsIcon)
            } else {
                binding.ivAgingTipsIcon.setImageResource(com.torderio.xiaofu.AppResources.DrawableRes.K7)
            }
        }

        val scoreEvaluationBean: kotlin.String? = viewModel?.getSurveyTest()?.description

        // Description and aging tips are hidden only when the description is empty and level is
        // exactly 0; a null or non-zero level leaves both as set above.
        if (android.text.TextUtils.isEmpty(scoreEvaluationBean)) {
            if (viewModel?.getSurveyTest()?.level == 0) {
                binding.tvDescription.setVisibility(android.view.View.GONE)
                binding.layoutAgingTips.setVisibility(android.view.View.GONE)
            }
        }

        val consultantAdviceInfo: kotlin.String? = viewModel?.getSurveyTest()?.consultantAdviceInfo

        if (!android.text.TextUtils.isEmpty(consultantAdviceInfo)) {
            binding.layoutConsultantAdvice.setVisibility(android.view.View.VISIBLE)
            binding.tvConsultantAdvice.setVisibility(android.view.View.VISIBLE)
            val viewBinding1: com.torderio.xiaofu.databinding.ActivitySurveyV2ResultBinding = binding
            // Reads consultantAdviceInfo again from the view model and shows it with HTML tags
            // removed.
            val delHTMLTag: kotlin.String = com.mk.push.utils.PushStringUtils.delHTMLTag(viewModel?.getSurveyTest()?.consultantAdviceInfo)
            viewBinding1.tvConsultantAdvice.setText(delHTMLTag)
        } else {
            binding.layoutConsultantAdvice.setVisibility(android.view.View.GONE)
            binding.tvConsultantAdvice.setVisibility(android.view.View.GONE)
        }

        // True only when the survey's evaluationHasRead is exactly false; a null value gives
        // false, and the new-comment banner then stays hidden.
        val evaluationHasRead: Boolean = viewModel?.getSurveyTest()?.evaluationHasRead == false
        val comment: kotlin.String? = viewModel?.getSurveyTest()?.comment

        if (evaluationHasRead && !android.text.TextUtils.isEmpty(comment)) {
            binding.layoutNewComment.setVisibility(android.view.View.VISIBLE)
        } else {
            binding.layoutNewComment.setVisibility(android.view.View.GONE)
        }

        // Owner means the survey's contactId is not blank and equals the logged-in user's
        // contact_id turned into a string. A blank contactId always takes the non-owner branch.
        if (!com.torderio.xiaofu.util.StringUtil.isBlank(viewModel?.getSurveyTest()?.contactId) && viewModel?.getSurveyTest()?.contactId == "${com.torderio.xiaofu.bean.LoginUserInfoBean.get().contact_id}") {
            binding.layoutOwnerActions.setVisibility(android.view.View.VISIBLE)
            // This makes the consultant advice layout visible even when the check above hid it;
            // judeSurveyType then keeps it visible only if consultantAdviceInfo is non-null.
            binding.layoutConsultantAdvice.setVisibility(android.view.View.VISIBLE)
            binding.btnProducts.setVisibility(android.view.View.VISIBLE)
            binding.btnShare.setVisibility(android.view.View.VISIBLE)
            binding.layoutConsultantAdviceJson.setVisibility(android.view.View.VISIBLE)
        } else {
            binding.tvNotOwnerHint.setVisibility(android.view.View.VISIBLE)
            binding.tvNotOwnerHint.setText(getString(com.torderio.xiaofu.AppResources.StringRes.N0))
            // Hides the referrer container for non-owners, overriding the decision made from the
            // two texts above.
            binding.layoutReferrerInfo.setVisibility(android.view.View.GONE)
            binding.layoutOwnerActions.setVisibility(android.view.View.GONE)
            binding.layoutConsultantAdvice.setVisibility(android.view.View.GONE)
            binding.btnProducts.setVisibility(android.view.View.GONE)
            binding.btnShare.setVisibility(android.view.View.GONE)
            binding.layoutConsultantAdviceJson.setVisibility(android.view.View.GONE)
        }

        binding.tvAdviceInfo.setText(viewModel?.getSurveyTest()?.adviceInfo)

        binding.tvDescription.setText(viewModel?.getSurveyTest()?.description)

        // This runs after the owner check above, so the visibility it sets for
        // layoutConsultantAdvice and layoutConsultantAdviceJson is the final one for both layouts;
        // a layout the owner check hid stays hidden.
        // Throws if surveyType is null.
        judeSurveyType(surveyType!!)

        // Shows or hides the detail section; the arrow is rotated 180 degrees while the section is
        // visible.
        binding.layoutDetailToggle.setOnClickListener(fun(_: android.view.View) {
            if (binding.layoutDetail.getVisibility() == android.view.View.GONE) {
                binding.layoutDetail.setVisibility(android.view.View.VISIBLE)
                binding.ivDetailToggleArrow.setRotation(180.0f)
            } else {
                binding.layoutDetail.setVisibility(android.view.View.GONE)
                binding.ivDetailToggleArrow.setRotation(0.0f)
            }
        })

        binding.btnCopyAdvice.setOnClickListener(fun(_: android.view.View) {
            // Copies the consultant advice text as currently displayed, with leading and trailing
            // whitespace trimmed.
            com.torderio.xiaofu.util.AppUtil.copyToClipboard(binding.tvConsultantAdvice.getText().toString().trim())
            com.torderio.xiaofu.util.ShortToast.showLongRes(com.torderio.xiaofu.AppResources.StringRes.jj)
        })

        binding.rvProducts.setLayoutManager(androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false))

        // Adds spacing between items: for three products the left offsets are 0, 10dp and 10dp, so
        // only the gaps between items get space.
        binding.rvProducts.addItemDecoration(object : RecyclerView.ItemDecoration() {
            public override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
                val childLayoutPosition: Int = parent.getChildLayoutPosition(view)

                if (childLayoutPosition == 0) {
                    outRect.set(0, 0, 0, 0)
                } else {
                    outRect.set(com.torderio.xiaofu.util.ScreenSizeUtils.dp2px(10f), 0, 0, 0)
                }
            }
        })

        // The pager resource is loaded only overseas; the "invition_custom_forward" branch of
        // sharedCallBack later reads it through getPagerResult().
        if (CountryConfig.isOverseas()) {
            viewModel?.loadPagerResource()
        }

        // Counts the selected products for the badge without saving, because nothing has changed
        // yet.
        setShopCarNum(false)

        // Throws if isShowProductRecommend is null. The switch is set before its listener is
        // attached below, so this first setting does not open the confirmation dialog.
        val buoyPurchaseProduct: Boolean = viewModel?.getSurveyTest()?.isShowProductRecommend!!

        binding.swBtnPlan.setChecked(buoyPurchaseProduct)

        setProductState(buoyPurchaseProduct)

        // The listener ignores changes while the shared updatingSwitches flag is set or while
        // dialogFlag marks a revert; any other change asks for confirmation.
        binding.swBtnPlan.setOnCheckedChangeListener(fun(_: android.widget.CompoundButton, _: Boolean) {
            if (com.torderio.xiaofu.util.AnalyticalFullFaceResultAuxiliaryV4.getInstance().updatingSwitches) {
                return
            }

            if (dialogFlag) {
                return
            }

            // Reads the switch's current state rather than the listener argument; both hold the
            // new checked value.
            val isChecked: Boolean = binding.swBtnPlan.isChecked
            showRecommendProduct(isChecked, binding.swBtnPlan)
        })

        // Runs after the layout manager and decoration are set, so the adapter is attached to a
        // configured RecyclerView.
        initAdapter()

        initQuestionAndAnswerData()
    }

    /**
     * 初始化问卷回答
     */
    private fun initQuestionAndAnswerData() {
        // Visibility depends only on whether the raw JSON string is empty; the parsed content is
        // checked separately below.
        val questionAnswers: kotlin.String? = viewModel?.getSurveyTest()?.questionAnswers

        if (android.text.TextUtils.isEmpty(questionAnswers)) {
            binding.layoutQuestionAnswer.setVisibility(android.view.View.GONE)
        } else {
            binding.layoutQuestionAnswer.setVisibility(android.view.View.VISIBLE)
        }

        // Gson returns null for a null or empty JSON string, so the method returns early and the
        // title and rows are left untouched.
        val bean: com.torderio.xiaofu.bean.QuestionAnswersBean? = com.google.gson.Gson().fromJson(viewModel?.getSurveyTest()?.questionAnswers, com.torderio.xiaofu.bean.QuestionAnswersBean::class.java)

        if (bean == null) return

        binding.tvQuestionAnswerTitle.setText(bean.title)

        // A local flag captured by render and by the click listener, so its value persists between
        // taps on the expand bar.
        var expanded: Boolean = false

        fun render() {
            // All rows are rebuilt on each call, so switching between collapsed and expanded never
            // duplicates rows.
            binding.llQuestionAnswers.removeAllViews()

            // Collapsed shows at most the first three answers: with five answers, two rows are
            // added before expanding and five after.
            val previewList: List<com.torderio.xiaofu.bean.QuestionAnswersBean.QuestionAnswer> = if (expanded) bean.data else bean.data.take(3)

            previewList.forEach(fun(item: com.torderio.xiaofu.bean.QuestionAnswersBean.QuestionAnswer) {
                val itemBinding: com.torderio.xiaofu.databinding.QuestionAnswerBinding = com.torderio.xiaofu.databinding.QuestionAnswerBinding.inflate(android.view.LayoutInflater.from(binding.root.getContext()), binding.llQuestionAnswers, false)

                itemBinding.questionText.setText(item.question)

                itemBinding.answerText.setText(item.answer)

                binding.llQuestionAnswers.addView(itemBinding.root)
            })

            // The expand bar appears only when there are more than three answers; with three or
            // fewer, all rows already show and the bar is hidden. The label and the icon (P7 or
            // N7) both follow the expanded flag.
            if (bean.data.size > 3) {
                binding.layoutQuestionAnswerExpand.setVisibility(android.view.View.VISIBLE)
                binding.tvQuestionAnswerExpand.setText(if (expanded) "收起" else "展开全部")
                binding.ivQuestionAnswerExpand.setImageResource(if (expanded) com.torderio.xiaofu.AppResources.DrawableRes.P7 else com.torderio.xiaofu.AppResources.DrawableRes.N7)
            } else {
                binding.layoutQuestionAnswerExpand.setVisibility(android.view.View.GONE)
            }
        }

        render()

        binding.layoutQuestionAnswerExpand.setOnClickListener(fun(_: android.view.View) {
            expanded = !expanded

            render()
        })
    }

    /**
     * Returns null for null or empty input; otherwise it turns the text into styled text, with
     * line breaks kept.
     */
    fun fromHtml(htmlString: String?): Spanned? {
        if (htmlString == null || htmlString.isEmpty()) {
            return null
        }

        // Replacing "\r\n" first leaves no stray "\r": "a\r\nb" becomes "a\nb" and then "a<br>b",
        // so the HTML parser keeps the line break instead of folding it into a space.
        val modify: String = htmlString.replace("\r\n", "\n").replace("\n", "<br>")

        // FROM_HTML_MODE_LEGACY exists only from API 24 (N); older versions use the
        // single-argument overload.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return android.text.Html.fromHtml(modify, android.text.Html.FROM_HTML_MODE_LEGACY)
        } else {
            return android.text.Html.fromHtml(modify)
        }
    }

    /**
     * Makes the final visibility decision for the two consultant advice layouts, taking the
     * visibility set earlier in initData as input.
     */
    private fun judeSurveyType(s: String) {
        val consultantAdviceInfo: String? = viewModel?.getSurveyTest()?.consultantAdviceInfo
        val consultantAdviceInfoJson: SurveyTestBean.ConsultantAdviceInfoJson? = viewModel?.getSurveyTest()?.consultantAdviceInfoJson
        // The layout stays visible only when the advice text is non-null and the layout is already
        // visible; either condition failing hides it.
        binding.layoutConsultantAdvice.setVisibility(if (consultantAdviceInfo != null && binding.layoutConsultantAdvice.getVisibility() == android.view.View.VISIBLE) android.view.View.VISIBLE else android.view.View.GONE)
        binding.layoutConsultantAdviceJson.setVisibility(if (consultantAdviceInfoJson != null && binding.layoutConsultantAdviceJson.getVisibility() == android.view.View.VISIBLE) android.view.View.VISIBLE else android.view.View.GONE)

        // The JSON content is built whenever it exists, even when its layout was hidden, so the
        // views are filled but not shown.
        if (consultantAdviceInfoJson != null) {
            setupConsultantAdvice(consultantAdviceInfoJson)
        }
    }

    private fun initAdapter() {
        // The first call creates the adapter and attaches it; later calls give the existing
        // adapter the current products and refresh the whole list.
        if (adapter == null) {
            adapter = com.torderio.xiaofu.adapter.ResultProductV4Adapter()
            adapter!!.setProductData(viewModel?.getSurveyTest()?.recommendProducts, this, "29")
            binding.rvProducts.setAdapter(adapter)
        } else {
            adapter?.setProductData(viewModel?.getSurveyTest()?.recommendProducts, this, "29")
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onClick(v: android.view.View?) {
        // Branches on the tapped view's id; an id not listed here, or a null view, does nothing.
        when (v?.getId()) {
            com.torderio.xiaofu.AppResources.IdRes.n7 -> {
                this.finish()
            }
            com.torderio.xiaofu.AppResources.IdRes.R8 -> {
                // The popup is created once and set up again before each show: the nursing program
                // option depends on hasSelectedProduct(), and the custom comment option is shown
                // only when no comment exists yet.
                if (resultSharePopupWindow == null) {
                    resultSharePopupWindow = com.torderio.xiaofu.view.popupWindow.ResultSharePopupV4Window(this, null)
                }
                resultSharePopupWindow!!.setShowOrHideNursingProgram(viewModel?.hasSelectedProduct() == true)
                resultSharePopupWindow!!.setShowOrHideCustomComment(android.text.TextUtils.isEmpty(viewModel?.getSurveyTest()?.comment))
                // Registering this activity as callback sends the popup's choice to
                // selectStrWindow and then to sharedCallBack.
                resultSharePopupWindow!!.setCallbackData(this)
                resultSharePopupWindow!!.initSelectItem(0)
                resultSharePopupWindow!!.showAtLocation(v, android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL, 0, 0)
            }
            com.torderio.xiaofu.AppResources.IdRes.Je -> {
                val intent: android.content.Intent = android.content.Intent(this, com.torderio.xiaofu.activity.SurveyProductActivity::class.java)
                val bundle: android.os.Bundle = android.os.Bundle()
                // Passes the products, the testing id and a flag that is true when the survey has
                // no comment yet.
                bundle.putSerializable("select_product_list", viewModel?.getSurveyTest()?.recommendProducts)
                bundle.putString("testing_id", viewModel?.getSurveyTest()?.testingId)
                bundle.putBoolean("hava_comment", android.text.TextUtils.isEmpty(viewModel?.getSurveyTest()?.comment))
                intent.putExtras(bundle)
                startActivity(intent)
            }
            com.torderio.xiaofu.AppResources.IdRes.Rj -> {
                val bundle: android.os.Bundle = android.os.Bundle()
                // The web view URL is built from the workbench home address, with the Ak string as
                // both the page title and the URL title parameter.
                bundle.putString("url", "${HttpConfig.networkConfig.workBenchHome}workBenchSharePath?fullscreen=false&title=${resources.getString(com.torderio.xiaofu.AppResources.StringRes.Ak)}@&useHisid=${viewModel?.getSurveyTest()?.testingId}")
                bundle.putString("title", resources.getString(com.torderio.xiaofu.AppResources.StringRes.Ak))
                com.torderio.xiaofu.util.ActivityUtil.startActivity(this, com.torderio.xiaofu.activity.WebViewJsApiActivity::class.java, bundle)
            }
            com.torderio.xiaofu.AppResources.IdRes.c2 -> {
                // The new-comment banner is hidden as soon as the result page is opened.
                viewModel?.openResultWebPage(this)
                binding.layoutNewComment.setVisibility(android.view.View.GONE)
            }
            com.torderio.xiaofu.AppResources.IdRes.Le -> {
                // Toggles the advice detail section; here the arrow turns to 180 degrees when the
                // section is hidden and back to 0 when it is shown.
                if (binding.layoutAdviceDetail.getVisibility() == android.view.View.VISIBLE) {
                    binding.layoutAdviceDetail.setVisibility(android.view.View.GONE)
                    binding.ivAdviceToggleArrow.setRotation(180.0f)
                } else {
                    binding.ivAdviceToggleArrow.setRotation(0.0f)
                    binding.layoutAdviceDetail.setVisibility(android.view.View.VISIBLE)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set up before setContentView and before initView, which uses it.
        binding = com.torderio.xiaofu.databinding.ActivitySurveyV2ResultBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(com.torderio.xiaofu.viewModel.SurveyResultModel::class.java)
        // The "survey_bean" extra is required; if it is missing the non-null cast throws before
        // any view is filled.
        viewModel?.setSurveyTest(getIntent().getSerializableExtra("survey_bean") as com.torderio.xiaofu.bean.SurveyTestBean)
        initView(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(eventBus: CameraEvent) {
        // Replaces the survey's product list with the event's list, then rebuilds the adapter and
        // recounts the badge without saving.
        viewModel?.getSurveyTest()?.recommendProducts = eventBus.data as java.util.ArrayList<com.torderio.xiaofu.bean.RecommendProduct>
        initAdapter()
        setShopCarNum(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postProductBean(eventBus: CustomerSelectEvent) {
        // The cast throws if the event carries anything other than a RecommendProduct; the badge
        // is then recounted and the selection saved.
        val product: com.torderio.xiaofu.bean.RecommendProduct = eventBus.data as com.torderio.xiaofu.bean.RecommendProduct
        setShopCarNum(true)
    }

    /**
     * The popup callback routes to sharedCallBack with this activity as host. hideScore is not
     * used.
     */
    override fun selectStrWindow(shareType: String?, hideScore: Boolean) {
        sharedCallBack(shareType, this)
    }

    /**
     * 统计已选推荐产品数量并显示，value 为 true 时保存选择
     */
    private fun setShopCarNum(value: Boolean) {
        // Counts products whose isSelect is true. Throws if recommendProducts is null; with four
        // products and two selected the badge shows "2".
        var shopCarNum: Int = 0

        for (product in viewModel?.getSurveyTest()?.recommendProducts!!) {
            if (product.isSelect) {
                ++shopCarNum
            }
        }
        // With no selected product the badge is hidden, though its text is still set to "0".
        if (shopCarNum > 0) {
            binding.tvShopCarNum.setVisibility(android.view.View.VISIBLE)
        } else {
            binding.tvShopCarNum.setVisibility(android.view.View.GONE)
        }

        binding.tvShopCarNum.setText(shopCarNum.toString())

        if (value) {
            viewModel?.saveProduct()
        }
    }

    private fun showRecommendProduct(buoyPurchaseProduct: Boolean, planSwitch: android.widget.Switch) {
        // The behavior event is tracked on every switch change that reaches this point, whether or
        // not the user confirms.
        HttpUtil.trackPageBehavior("QuestionnaireReport", "ClickProductSwitch")
        val dialog: com.torderio.xiaofu.view.HintDialog = com.torderio.xiaofu.view.HintDialog(this)
        // The dialog title depends on the new switch state: Vg when the recommendation is being
        // turned on, Ug when it is being turned off.
        val stringResId: Int = if (buoyPurchaseProduct) com.torderio.xiaofu.AppResources.StringRes.Vg else com.torderio.xiaofu.AppResources.StringRes.Ug

        dialog.setHintTitle(stringResId).setHintButtonDoubleLeft(com.torderio.xiaofu.AppResources.StringRes.Fo, fun(_: android.view.View) {
            dialog.dismiss()
            // The switch has already changed when the dialog appears, so cancelling flips it back;
            // dialogFlag stays true around setChecked so the listener does not open another
            // dialog.
            dialogFlag = true
            planSwitch.setChecked(!planSwitch.isChecked)
            dialogFlag = false
        }).setHintButtonDoubleRight(com.torderio.xiaofu.AppResources.StringRes.Zd, fun(_: android.view.View) {
            dialog.dismiss()
            // Confirming applies the new state to the product layout and saves it through the view
            // model.
            setProductState(buoyPurchaseProduct)
            viewModel?.saveProductRecommend(buoyPurchaseProduct)
        }).show()
    }

    fun setProductState(value: Boolean) {
        if (value) {
            binding.layoutProducts.setVisibility(android.view.View.VISIBLE)
        } else {
            binding.layoutProducts.setVisibility(android.view.View.GONE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(eventBus: ScoreDisplayEvent) {
        // Routes to the same handler as the popup, but the event supplies the host activity; the
        // cast throws if the data is not a String.
        val shareType: String = eventBus.data as String
        sharedCallBack(shareType, eventBus.activity)
    }

    private fun sharedCallBack(shareStr: String?, activity: android.app.Activity) {
        // The language and the upper-cased country code form the lang value, for example "en" and
        // "us" give "en_US".
        val language: kotlin.String = LocaleProvider.getLanguage().languageCode()
        val countryCode: kotlin.String = CountryConfig.currentCountryCode().uppercase(Locale.getDefault())
        val lg_cn: kotlin.String = ("${language}_${countryCode}")
        var shareLink: String? = ""
        var params: String? = ""
        // Each share type starts a different flow; an unknown or null type does nothing.
        when (shareStr) {
            "invition_custom_comment" -> {
                if (CountryConfig.isChina()) {
                    val template: kotlin.String = resources.getString(com.torderio.xiaofu.AppResources.StringRes.o2)
                    // Fills the template's {customer_name} with the logged-in user's name and
                    // removes {link}, then shares a WeChat comment poster.
                    params = template.replace("{customer_name}", com.torderio.xiaofu.bean.LoginUserInfoBean.get().name).replace("{link}", "")
                    com.torderio.cn.xiaofu.wxapi.WeChatShareUtil.shareCommentPoster(activity, params, viewModel?.getSurveyTest()?.testingId)
                    val surveyType: kotlin.String? = viewModel?.getSurveyTest()?.surveyType
                    // The tracked path is passed through StringScrambler, and the seller id inside
                    // it is scrambled separately before that.
                    val encode: kotlin.String = com.torderio.xiaofu.util.StringScrambler.scramble("/pages/index/index?useHisId=${viewModel?.getSurveyTest()?.testingId}&source=comment_v4&directSellerId=${com.torderio.xiaofu.util.StringScrambler.scramble(com.torderio.xiaofu.bean.LoginUserInfoBean.get().direct_seller_id)}&version_code=${com.blankj.utilcode.util.AppUtils.getAppVersionCode()}")
                    val testingId: kotlin.String? = viewModel?.getSurveyTest()?.testingId
                    HttpUtil.trackSurveyEvent("survey", "ResultPageShare", "EvaluationShare", surveyType, encode, testingId, "")
                } else {
                    shareLink = "V3H5/page/skinSa3/comment.html?lang=${lg_cn}&useHisId=${viewModel?.getSurveyTest()?.testingId}&directSellerId=${com.torderio.xiaofu.util.StringScrambler.scramble(com.torderio.xiaofu.bean.LoginUserInfoBean.get().direct_seller_id)}&openExternalBrowser=1&survey=true&version_code=${com.blankj.utilcode.util.AppUtils.getAppVersionCode()}"
                    val fullPath: kotlin.String = "${HttpConfig.networkConfig.baseWebUrl}${shareLink}"
                    // Overseas, the full comment URL is sent to the view model to be shortened and
                    // shared, with the loading dialog shown meanwhile.
                    viewModel?.transformShortUrl(fullPath, "invition_custom_comment", getHttpLoadingDialog(), activity)
                    val surveyType: kotlin.String? = viewModel?.getSurveyTest()?.surveyType
                    val testingId: kotlin.String? = viewModel?.getSurveyTest()?.testingId
                    HttpUtil.trackSurveyEvent("survey", "ResultPageCommentShare", surveyType, testingId, "", "", "")
                }
            }

            "share_test_result" -> {
                // Returns early while a share dialog is already showing, so a repeated request
                // cannot stack a second dialog.
                if (dialogShare != null && dialogShare!!.isShowing()) {
                    return
                }

                if (CountryConfig.isChina()) {
                    // Both regional paths end in "lang=", so the common suffix added below starts
                    // with the lang value, for example "…&lang=en_US&directSellerId=…".
                    shareLink = "v4/analyzer/result/${viewModel?.getSurveyTest()?.testingId}?lang="
                } else {
                    shareLink = "V3H5/page/skinSa3/checkCode.html?useHisId=${viewModel?.getSurveyTest()?.testingId}&lang="
                    val surveyType: kotlin.String? = viewModel?.getSurveyTest()?.surveyType
                    val testingId: kotlin.String? = viewModel?.getSurveyTest()?.testingId
                    HttpUtil.trackSurveyEvent("survey", "ResultPageShare", surveyType, testingId, "", "", "")
                }

                shareLink += "${lg_cn}&directSellerId=${com.torderio.xiaofu.util.StringScrambler.scramble(com.torderio.xiaofu.bean.LoginUserInfoBean.get().direct_seller_id)}&survey=true&openExternalBrowser=1&version_code=${com.blankj.utilcode.util.AppUtils.getAppVersionCode()}"
                // The base web URL is added last, so the path above stays relative until this
                // point.
                shareLink = "${HttpConfig.networkConfig.baseWebUrl}${shareLink}"
                val resultBean: com.torderio.xiaofu.bean.AnalyticalResultBeanV3 = com.torderio.xiaofu.bean.AnalyticalResultBeanV3()
                resultBean.setSharePassword(viewModel?.getSurveyTest()?.sharePassword)
                resultBean.setDistinguishID(viewModel?.getSurveyTest()?.testingId)
                resultBean.setShareUrl(shareLink)

                // A new dialog is built on each request and replaces the stored one; it is shown
                // on the activity passed in, which for event-driven shares can be another screen.
                dialogShare = com.torderio.xiaofu.view.share.AnalyticalResultShareDialogV003(activity, resultBean)
                dialogShare!!.setVersion(4)
                dialogShare!!.setTestType("H5_SURVEY")
                dialogShare!!.setSurveyType(viewModel?.getSurveyTest()?.surveyType)
                dialogShare!!.setShareSecond(viewModel?.getSurveyTest()?.testingId, shareLink, -100, -1, -1)
                dialogShare!!.show()
            }

            "share_quick_order" -> {
                viewModel?.shareRecommendProducts(activity)
            }
            "share_quick_order_ed" -> {
                // Simulates a tap on btnProducts, so onClick runs whichever branch matches that
                // view's id.
                binding.btnProducts.performClick()
            }
            "invition_custom_forward" -> {
                if (CountryConfig.isOverseas()) {
                    // Runs only overseas and only when the pager result loaded in initData has a
                    // first module resource with a non-empty path and resource name; otherwise the
                    // request does nothing.
                    if (viewModel?.getPagerResult()?.value != null && !com.torderio.xiaofu.util.ListUtil.isEmpty(viewModel?.getPagerResult()?.value?.moduleResources) && !android.text.TextUtils.isEmpty(viewModel?.getPagerResult()?.value?.moduleResources?.get(0)?.path) && !android.text.TextUtils.isEmpty(viewModel?.getPagerResult()?.value?.moduleResources?.get(0)?.resourceName)) {
                        if (CountryConfig.isOverseas()) {
                            viewModel?.getInvitionLogId(getHttpLoadingDialog(), activity)
                        }
                    }
                }
            }
            "invition_custom_comment_ed" -> {
                viewModel?.openResultWebPage(this)
            }
            "share_nursing_program" -> {
                if (CountryConfig.isChina()) {
                    val template: kotlin.String = resources.getString(com.torderio.xiaofu.AppResources.StringRes.Vj)
                    // The Vj template is filled with the user's name by position, unlike the
                    // placeholder replacement used for comment sharing.
                    params = java.lang.String.format(template, com.torderio.xiaofu.bean.LoginUserInfoBean.get().name)
                    com.torderio.cn.xiaofu.wxapi.WeChatShareUtil.shareProductsPosterWithTest(activity, params, viewModel?.getSurveyTest()?.testingId, "H5_SURVEY")
                    val surveyType: kotlin.String? = viewModel?.getSurveyTest()?.surveyType
                    val encode: kotlin.String = com.torderio.xiaofu.util.StringScrambler.scramble("/pages/index/index?useHisId=${viewModel?.getSurveyTest()?.testingId}&source=products_v4&directSellerId=${com.torderio.xiaofu.util.StringScrambler.scramble(com.torderio.xiaofu.bean.LoginUserInfoBean.get().direct_seller_id)}&version_code=${com.blankj.utilcode.util.AppUtils.getAppVersionCode()}&testType=H5_SURVEY")
                    val testingId: kotlin.String? = viewModel?.getSurveyTest()?.testingId
                    HttpUtil.trackSurveyEvent("survey", "ResultPageShare", "ProductsShare", surveyType, encode, testingId, "")
                } else {
                    // Mirrors the overseas comment flow, but with the products page and the
                    // "share_nursing_program" type passed on for shortening.
                    shareLink = "V3H5/page/skinSa3/products.html?lang=${lg_cn}&useHisId=${viewModel?.getSurveyTest()?.testingId}&directSellerId=${com.torderio.xiaofu.util.StringScrambler.scramble(com.torderio.xiaofu.bean.LoginUserInfoBean.get().direct_seller_id)}&openExternalBrowser=1&survey=true&version_code=${com.blankj.utilcode.util.AppUtils.getAppVersionCode()}"
                    val fullPath: kotlin.String = "${HttpConfig.networkConfig.baseWebUrl}${shareLink}"
                    viewModel?.transformShortUrl(fullPath, "share_nursing_program", getHttpLoadingDialog(), activity)
                    val surveyType: kotlin.String? = viewModel?.getSurveyTest()?.surveyType
                    val testingId: kotlin.String? = viewModel?.getSurveyTest()?.testingId
                    HttpUtil.trackSurveyEvent("survey", "ResultPageProductsShare", surveyType, testingId, "", "", "")
                }
            }
        }
    }

    /**
     * 更新UI
     */
    fun setupConsultantAdvice(infoJson: SurveyTestBean.ConsultantAdviceInfoJson) {
        // The title comes from the survey's stored JSON through the view model, while the question
        // list comes from the infoJson argument.
        binding.tvConsultantAdviceTitle.setText(viewModel?.getSurveyTest()?.consultantAdviceInfoJson?.title)
        // Removing the old rows first keeps repeated calls from adding duplicate questions.
        binding.llConsultantQuestions.removeAllViews()
        // Missing content gives an empty list, so no rows and no expand bar are shown.
        val consultantAdviceInfoList: List<SurveyTestBean.ConsultantAdviceInfoJson.Content> = infoJson.content ?: emptyList()

        consultantAdviceInfoList.forEachIndexed { index, consultantAdviceInfo ->
            val view: TextView = TextView(this)
            view.setText(consultantAdviceInfo.question)
            view.setTextSize(14f)
            view.setTextColor(androidx.core.content.ContextCompat.getColor(view.context, com.torderio.xiaofu.AppResources.ColorRes.t1))
            view.setBackgroundResource(com.torderio.xiaofu.AppResources.ColorRes.L0)
            view.setGravity(android.view.Gravity.CENTER)
            // Each question row is 44dp high and full width; every row after the first gets a top
            // margin from the V dimension.
            val layoutParams: android.widget.LinearLayout.LayoutParams = android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, com.torderio.xiaofu.util.DensityUtil.dp2px(view.getContext(), 44f))

            if (index > 0) {
                layoutParams.topMargin = view.getResources().getDimensionPixelSize(com.torderio.xiaofu.AppResources.DimenRes.V)
            }

            view.setLayoutParams(layoutParams)

            // A tap opens the article dialog only when the question has an answerUri; otherwise
            // nothing happens.
            view.setOnClickListener({
                consultantAdviceInfo.answerUri?.let {
                    com.torderio.xiaofu.view.dialog.SurveyArticleDialog(view.getContext(), it).show()
                }
            })

            binding.llConsultantQuestions.addView(view)
            // Only the first three rows start visible; with five questions, rows at index 3 and 4
            // start hidden.
            view.setVisibility(if (index < 3) android.view.View.VISIBLE else android.view.View.GONE)
        }

        // The expand bar appears only with more than three questions. Each tap flips isExpanded
        // and sets every row's visibility again.
        if (consultantAdviceInfoList.size > 3) {
            binding.layoutConsultantExpand.setVisibility(android.view.View.VISIBLE)

            binding.layoutConsultantExpand.setOnClickListener({
                isExpanded = !isExpanded

                for (index in consultantAdviceInfoList.indices) {
                    // Row index matches child index because the container was emptied and rows
                    // were added in list order; when collapsed, indices 3 and above are hidden.
                    binding.llConsultantQuestions.getChildAt(index).setVisibility(if (!isExpanded && index >= 3) android.view.View.GONE else android.view.View.VISIBLE)
                }

                binding.tvConsultantExpand.setText(if (isExpanded) "收起" else "展开全部")
                // The label and icon follow the new state: P7 with the first label when expanded,
                // N7 with the second when collapsed.
                binding.ivConsultantExpand.setImageResource(if (isExpanded) com.torderio.xiaofu.AppResources.DrawableRes.P7 else com.torderio.xiaofu.AppResources.DrawableRes.N7)
            })
        } else {
            binding.layoutConsultantExpand.setVisibility(android.view.View.GONE)
        }
    }
}
