/*
 * Runs a skin analysis on a photo carried in the intent. It shows a loading page in a WebView
 * while a chain of network calls runs. startAnalytical loads the page and calls analysisPic, which
 * gets a test record id (or reuses one) and hands it to submitAnalysis. submitAnalysis uploads the
 * original image, and on success getAnalyticalResult fetches the V4 result. Opening the result
 * page needs two flags: hetAnalysisResult, set when the result arrives, and animationFinish, set
 * by animationFinish() or by the 25-second timer. Whichever happens last does the jump. The three
 * in-flight calls are kept in fields so both "analyse later" paths can cancel them, and failures
 * reuse one retry dialog.
 */
package com.torderio.xiaofu.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import app.account.HttpConfig
import app.account.UserSessionHolder
import app.analytics.CustomerSearchEvent
import app.analytics.FilterChangeEvent
import app.analytics.ImageUploadEvent
import com.calsalio.skinanalysis.sdk.HetSkinAnalysis
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.base.BaseApplication
import com.torderio.xiaofu.base.BaseHttpBean
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.LoginBean
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.SkinAnalysisFailBean
import com.torderio.xiaofu.bean.TestRecordBean
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.databinding.WebViewBinding
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.jsbridge.JsApiHandler
import com.torderio.xiaofu.jsbridge.JsBridge
import com.torderio.xiaofu.jsbridge.SharedValueStore
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.util.StringUtil
import com.torderio.xiaofu.util.TestTrackerUtil
import com.torderio.xiaofu.view.HintDialog
import com.torderio.xiaofu.view.dialog.RecordDataLossDialog
import retrofit2.Call

/**
 * Relies on BaseActivity for showLoadingDialog, dismissLoadingDialog, getHttpLoadingDialog,
 * initView and onBackPressedNoAnimation; the WebView and the network chain run side by side and
 * meet only through the flag fields below.
 */
class FullFacePicLoadingActivity : BaseActivity() {
    /**
     * Assigned first thing in onCreate; every other member that touches the views, including
     * mWebChromeClient's callbacks, runs after that.
     */
    private lateinit var binding: WebViewBinding

    /**
     * Stays null until initWebView builds it around the WebView, the value 1 and this activity.
     */
    var api: JsApiHandler? = null

    /**
     * 主动放弃查看分析结果
     */
    var cancelAnalutical: Boolean? = false

    /**
     * Created with the no-arg constructor, so it posts to the thread that builds the activity;
     * onDestroy clears it so the 25-second timer cannot fire on a destroyed activity.
     */
    var handler = Handler()

    /**
     * 分析结果接口返回的数据
     */

    var testResultBean: TestResultBeanV4? = null

    /**
     * test-record接口请求
     */
    private var pageNoCall: Call<BaseHttpBean<TestRecordBean>?>? = null

    /**
     * Result request started by getAnalyticalResult; cancelled by both "analyse later" paths
     * together with bindCallV1 and pageNoCall.
     */
    private var bindCallV2: Call<BaseHttpBean<TestResultBeanV4>?>? = null
    /**
     * Image upload request started by submitAnalysis.
     */
    private var bindCallV1: Call<BaseHttpBean<*>?>? = null

    /**
     * Read from the intent in onCreate; analysis starts only when it is present, and later code
     * dereferences it with !!. It is saved when the upload fails with a network error and deleted
     * when the upload succeeds.
     */
    internal var failBean: SkinAnalysisFailBean? = null // 测肤失败后的进行继续测肤的实体类

    /**
     * Read from the "anonymous" extra; selects the anonymous record request and the literal
     * "anonymous" user id in submitAnalysis.
     */
    private var isAnonymous = false // 匿名相关属性
    private var fromFullFace = false

    /**
     * Read only when isAnonymous is true; both default to 0 and are passed to getTestRecord.
     */
    private var anonymousGender = 0
    private var anonymousAge = 0

    /**
     * Built on first use and then only re-shown, so its content text is whatever the first caller
     * passed.
     */
    private var dialogAnalyticalFail: HintDialog? = null // 分析失败dialog，点击重试
    private var dialogDataLoss: HintDialog? = null // 数据丢失dialog
    private var invalidPicDialog: HintDialog? = null // 非人像照dialog
    /**
     * From the "test_type" extra with default 100; only 103 has an effect here, setting
     * failBean.memo to "APP_FACE".
     */
    private var createType = 0

    /**
     * Mirrors page load progress into progressView and closes the activity when the page calls
     * window.close().
     */
    var mWebChromeClient: WebChromeClient =
        object : WebChromeClient() {
            override fun onProgressChanged(
                webView: WebView,
                newProgress: Int
            ) {
                super.onProgressChanged(webView, newProgress)
                // newProgress runs 0 to 100 and is widened to Long for the view.
                binding.progressView.setProgress(newProgress.toLong())
            }

            override fun onReceivedTitle(
                webView: WebView,
                title: String
            ) {
                super.onReceivedTitle(webView, title)
            }

            override fun onCloseWindow(window: WebView) {
                finish()
            }
        }

    /**
     * 初始化测肤
     */
    private fun analysisPic(url: String) {
        // Anonymous runs always ask for a fresh record id built from gender and age. Customer runs
        // reuse failBean.recordId if it is non-blank; otherwise they ask for the customer's
        // record. In every branch a null or blank useHisId shows the failure dialog instead of
        // uploading.
        if (isAnonymous) { // 匿名 -- 且 新建
            // Local holder only; it is written inside the callback and read straight back out.
            var testRecord: TestRecordBean? = null
            pageNoCall =
                HttpRequests.getTestRecord(
                    "AISKIN",
                    "APP_FACE",
                    anonymousGender,
                    anonymousAge,
                    object : HttpCallback<TestRecordBean> {
                        public override fun onSuccess(
                            result: TestRecordBean?,
                            status: Int,
                            message: String?
                        ) {
                            testRecord = result
                            val recordId = testRecord?.useHisId
                            // isNullOrBlank covers both a null result and an empty id.
                            if (recordId.isNullOrBlank()) {
                                showDialogAnalyticalFail()
                            } else {
                                submitAnalysis(recordId, url)
                            }
                        }

                        public override fun onError(httpErrorBean: HttpErrorBean) {
                            showDialogAnalyticalFail()
                        }

                        public override fun onLogOut() {
                            ActivityUtil.logOut(this@FullFacePicLoadingActivity)
                        }
                    }
                )
        } else {
            // The !! throws if failBean is null; onCreate only reaches here with a non-null bean,
            // and the retry button reads it the same way.
            if (!failBean!!.recordId.isBlank()) {
                submitAnalysis(failBean!!.recordId, url)
            } else {
                var testRecord: TestRecordBean? = null
                pageNoCall =
                    HttpRequests.getTestRecordByCustomer(
                        "AISKIN",
                        failBean!!.customer!!.userid,
                        "APP_FACE",
                        object : HttpCallback<TestRecordBean> {
                            public override fun onSuccess(
                                result: TestRecordBean?,
                                status: Int,
                                message: String?
                            ) {
                                testRecord = result
                                val recordId = testRecord?.useHisId
                                if (recordId.isNullOrBlank()) {
                                    showDialogAnalyticalFail()
                                } else {
                                    submitAnalysis(recordId, url)
                                }
                            }

                            public override fun onError(httpErrorBean: HttpErrorBean) {
                                showDialogAnalyticalFail()
                            }

                            public override fun onLogOut() {
                                ActivityUtil.logOut(this@FullFacePicLoadingActivity)
                            }
                        }
                    )
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(url: String) {
        // Progress starts at 0 and the bar is hidden, so the progress updates from
        // mWebChromeClient are not visible unless something shows the bar.
        binding.progressView.setProgress(0)
        binding.progressView.setVisibility(View.GONE)
        val webSettings: WebSettings = binding.mWebView.getSettings()
        webSettings.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
        webSettings.allowFileAccess = true // 设置可以访问文件
        webSettings.javaScriptEnabled = true // 设置支持JavaScript脚本
        webSettings.builtInZoomControls = true // 设置内置的缩放控件。
        webSettings.setSupportZoom(true) // 设置支持变焦
        webSettings.loadWithOverviewMode = true // 全屏显示
        webSettings.setSupportMultipleWindows(true) // 多窗口
        webSettings.domStorageEnabled = true // 设置启用或禁用DOM缓存
        webSettings.useWideViewPort = true // 设置此属性，可任意比例缩放。
        webSettings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.NARROW_COLUMNS // 缩放至屏幕的大小 WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.databaseEnabled = true // Sets whether the database storage API is enabled.
        webSettings.setGeolocationEnabled(true) // 设置启用或禁用地理位置。
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH) // 设置渲染优先级
        // 设置Https与Http混合内容可以加载
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.javaScriptEnabled = true
        // 设置Https与Http混合内容可以加载
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Third-party cookies are accepted for this WebView only, so frames from other origins
        // inside the analysis page can keep their cookies.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(
            binding.mWebView,
            true
        )
        // 获取焦点
        binding.mWebView.setFocusable(true)
        binding.mWebView.requestFocus()
        try {
            // Pages loaded from file URLs may not read other file or cross-origin content, even
            // though allowFileAccess is on; failures of these setters are only logged.
            webSettings.setAllowFileAccessFromFileURLs(false)
            webSettings.allowUniversalAccessFromFileURLs = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The handler must exist before the bridge wraps it, and the bridge is registered before
        // loadUrl so the page can reach it from its first script.
        api = JsApiHandler(binding.mWebView, 1, this)
        binding.mWebView.addJavascriptObject(JsBridge(api), null)
        binding.mWebView.setWebChromeClient(mWebChromeClient)
        // When logged in, the access token goes only as an Authorization header on this first
        // request; WebView does not add extra headers to later requests from the page.
        if (LoginBean.get() != null) {
            val head = HashMap<String, String>()
            head.put("Authorization", LoginBean.get().access_token)
            binding.mWebView.loadUrl(url, head)
        } else {
            binding.mWebView.loadUrl(url)
        }
    }

    /**
     * The two gates of jumpHetResultPage; both start false.
     */
    var animationFinish: Boolean = false
    var hetAnalysisResult: Boolean = false

    /**
     * 稍后分析：取消当前请求并返回客户详情
     */
    private fun showAnalysisLaterDialog() {
        // Left button only dismisses. Right button marks the run cancelled, records operation 821,
        // cancels all three calls and goes to customer detail.
        val dialogRec = HintDialog(this)
        dialogRec
            .setHintTitle(AppResources.StringRes.analysis_later)
            .setHintContent(AppResources.StringRes.analysis_later_hint)
            .setHintButtonDoubleLeft(
                AppResources.StringRes.cancel
            ) { v -> dialogRec.dismiss() }
            .setHintButtonDoubleRight(
                AppResources.StringRes.analysis_later
            ) { v ->
                cancelAnalutical = true
                TestTrackerUtil.trackOperation(
                    this@FullFacePicLoadingActivity,
                    821
                )
                dialogRec.dismiss()
                // Cancelling only stops calls still in flight; cancelAnalutical separately covers
                // a result callback that has already been queued.
                if (bindCallV1 != null) bindCallV1!!.cancel()
                if (bindCallV2 != null) bindCallV2!!.cancel()
                if (pageNoCall != null) pageNoCall!!.cancel()
                // toCustomerDetail finishes this activity only when there is no customer;
                // otherwise the detail screen opens on top of it.
                toCustomerDetail()
            }
            .show()
    }

    /**
     * bindAnalysisResult
     */
    fun getAnalyticalResult(testingId: String) {
        // Called only after a successful upload, with the same testingId that was uploaded.
        bindCallV2 =
            HttpRequests.getTestResultV4(
                testingId,
                object :
                    HttpCallback<TestResultBeanV4> {
                    public override fun onError(httpErrorBean: HttpErrorBean) {
                        showDialogAnalyticalFail()
                    }

                    public override fun onLogOut() {
                        ActivityUtil.logOut(this@FullFacePicLoadingActivity)
                    }

                    public override fun onSuccess(
                        result: TestResultBeanV4?,
                        status: Int,
                        message: String?
                    ) {
                        // Operation 830 is recorded before the cancel check, so it is logged even
                        // when the user already chose to analyse later.
                        TestTrackerUtil.trackOperation(
                            this@FullFacePicLoadingActivity,
                            830
                        )
                        if (cancelAnalutical == true) return
                        if (result == null) {
                            showDialogAnalyticalFail()
                            return
                        }
                        testResultBean = result
                        // The flag is set before the jump attempt; if the animation gate is still
                        // closed the jump does nothing and testResultBean carries the result until
                        // the gate opens.
                        hetAnalysisResult = true
                        jumpHetResultPage(result)
                    }
                }
            )
    }

    /**
     * Uses the generic analysis_fail_hint text; only the first call's text ever shows, because the
     * dialog is reused.
     */
    internal fun showDialogAnalyticalFail() {
        showDialogAnalyticalFail(getString(AppResources.StringRes.analysis_fail_hint))
    }

    /**
     * Shown when the intent carried no fail bean; its button leaves through
     * onBackPressedNoAnimation, and later calls re-show the same instance.
     */
    private fun showDialogDataLoss() {
        if (dialogDataLoss != null) {
            dialogDataLoss!!.show()
            return
        }

        dialogDataLoss =
            RecordDataLossDialog(
                this
            ) { _ -> onBackPressedNoAnimation() }
        if (dialogDataLoss != null) {
            dialogDataLoss!!.show()
        }
    }

    /**
     * 显示 无效人像图片 的 Dialog
     *
     * @param msg 提示信息
     */
    private fun showInvalidPicDialog(msg: String?) {
        // A null or blank server message falls back to the invalid_portrait string.
        var hintMessage = msg
        if (StringUtil.isBlank(hintMessage)) {
            hintMessage = getString(AppResources.StringRes.invalid_portrait)
        }
        invalidPicDialog =
            HintDialog(this)
                .setHintTitle(hintMessage)
                .setHintButtonSingle(
                    AppResources.StringRes.retake
                ) { view ->
                    invalidPicDialog!!.dismiss()
                    // Retake restarts capture in FullFaceAnalyticalActivity with the same customer
                    // and fail bean, then finishes so this loading screen is not kept behind it.
                    TestTrackerUtil.trackOperation(
                        this,
                        822
                    )
                    FilterChangeEvent().post()
                    val intent = Intent(
                        this,
                        FullFaceAnalyticalActivity::class.java
                    )
                    intent.putExtra("serial_model_customer", failBean?.customer)
                    intent.putExtra("serial_model_fail_bean_full_face", failBean)
                    startActivity(intent)
                    finish()
                }
        invalidPicDialog!!.show()
    }

    /**
     * Back is swallowed, so during analysis the user can leave only through the dialogs or by
     * navigation.
     */
    override fun onBackPressed() {}

    /**
     * The loading dialog, the web page and the record/upload chain all start here; the page and
     * the network calls then proceed independently.
     */
    private fun startAnalytical() {
        showLoadingDialog()
        initWebView(HttpConfig.networkConfig.hetAnalyticalUrl)
        analysisPic(failBean!!.originalImageUrl)
    }
    /**
     * testingId is the record id from analysisPic; imageUrl is the bean's original image URL.
     */
    internal fun submitAnalysis(
        testingId: String,
        imageUrl: String
    ) {
        val userid: String

        // Anonymous runs send the fixed id "anonymous"; customer runs need failBean.customer to be
        // non-null.
        if (isAnonymous) {
            userid = "anonymous"
        } else {
            userid = failBean!!.customer!!.userid
        }
        bindCallV1 =
            HttpRequests.uploadFaceOriginal(
                userid,
                testingId,
                imageUrl,
                object : HttpCallback<BaseHttpBean<*>?> {
                    public override fun onLogOut() {
                        ActivityUtil.logOut(this@FullFacePicLoadingActivity)
                    }

                    public override fun onSuccess(
                        bean: BaseHttpBean<*>?,
                        status: Int,
                        message: String?
                    ) {
                        // Code 0 is success: record operation 825, drop the locally saved failure
                        // record and fetch the result for the same testingId.
                        if (bean != null && bean.Code == 0) {
                            TestTrackerUtil.trackOperation(
                                this@FullFacePicLoadingActivity,
                                825
                            )
                            failBean!!.delete()
                            getAnalyticalResult(testingId)
                        } else {
                            // Codes listed in codes get the invalid-picture dialog with the
                            // server's message; any other non-zero code, or a null bean, gets the
                            // generic failure dialog.
                            if (bean != null && codes.contains(bean.Code)) { // 这个问题现已知，无效肖像问题，非人像图问题
                                showInvalidPicDialog(bean.Message)
                            } else {
                                showDialogAnalyticalFail()
                            }
                            // Every non-success is reported with Code and Message; with a null
                            // bean the text reads "SkinAnalyticalAndroid  null".
                            HttpUtil.updateLavaDirectReportError(
                                LoginUserInfoBean.get().contact_id.toString() + "",
                                "SkinAnalyticalAndroid  " + bean?.Code,
                                "Het图片分析失败   " + bean?.Message,
                                imageUrl
                            )
                        }
                    }

                    public override fun onError(httpErrorBean: HttpErrorBean) {
                        // On a network error the fail bean is saved so the photo and record
                        // survive for a later retry, then the error is reported, operation 826
                        // recorded and the retry dialog shown.
                        failBean!!.save()
                        HttpUtil.updateLavaDirectReportError(
                            LoginUserInfoBean.get().contact_id.toString() + "",
                            "SkinAnalyticalAndroid",
                            "Het图片分析失败   " + httpErrorBean.ErrorMessage,
                            imageUrl
                        )
                        TestTrackerUtil.trackOperation(
                            this@FullFacePicLoadingActivity,
                            826
                        )
                        showDialogAnalyticalFail()
                    }
                }
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Operation 820 is recorded and the analysis SDK initialised with the session's app id and
        // secret before any extras are read.
        TestTrackerUtil.trackOperation(this, 820)
        HetSkinAnalysis.init(
            BaseApplication.getInstance(),
            UserSessionHolder.getInstance().appId,
            UserSessionHolder.getInstance().appSecret
        )
        fromFullFace = intent.getBooleanExtra("boolean_is_from_full_face", false)
        isAnonymous = intent.getBooleanExtra("anonymous", false)
        if (isAnonymous) {
            anonymousGender = intent.getIntExtra("anonymous_gender", 0)
            anonymousAge = intent.getIntExtra("anonymous_age", 0)
        }

        // A missing extra gives null here, which sends onCreate to the data-loss dialog instead of
        // the analysis.
        failBean =
            intent.getSerializableExtra("serial_model_fail_bean_full_face") as SkinAnalysisFailBean?
        createType = intent.getIntExtra("test_type", 100)
        if (failBean != null) {
            if (createType == 103) {
                failBean!!.memo = "APP_FACE"
            }
            initView(true)
            // The original image URL is put into the shared store under category "saapp" and key
            // "animationImageUrl" before startAnalytical loads the page.
            SharedValueStore.getInstance().setSharedValue(
                mapOf(
                    "category" to
                            "saapp",
                    "key" to "animationImageUrl",
                    "value" to failBean!!.originalImageUrl.toString()
                )
            )
            startAnalytical()
        } else {
            // Without a fail bean nothing is requested; the only way out is the data-loss dialog.
            showDialogDataLoss()
        }
    }

    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        val layoutParams =
            binding.tvCancelLoadFullFacePic.layoutParams as FrameLayout.LayoutParams
        // Places the cancel text just below the status bar; for example, a 72 px status bar plus
        // dp2px(4) of 12 px at 3x density gives a top margin of 84 px.
        layoutParams.topMargin = ScreenSizeUtils.getStatusBarHeight() + ScreenSizeUtils.dp2px(4f)
        binding.tvCancelLoadFullFacePic.layoutParams = layoutParams
        // The cancel text starts hidden; its click opens the "analyse later" dialog.
        binding.tvCancelLoadFullFacePic.visibility = View.GONE
        binding.tvCancelLoadFullFacePic.setOnClickListener { _ -> showAnalysisLaterDialog() }
    }

    override fun onDestroy() {
        // Clearing with null drops every pending callback, including the 25-second timer from
        // postAnalysisLoad.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Opens the animation gate; if the result is already stored it jumps now, otherwise the result
     * callback jumps when it arrives.
     */
    fun animationFinish() {
        animationFinish = true
        if (testResultBean != null) {
            jumpHetResultPage(testResultBean!!)
        }
    }

    /**
     * Set when the result page is opened, so a timer that fires afterwards does nothing.
     */
    var jumpResultPage: Boolean = false

    override fun onResume() {
        super.onResume()
    }

    /**
     * 25秒后若仍未跳转结果页，结束加载等待
     */
    fun postAnalysisLoad() {
        // After 25000 ms, unless the result page was already opened, this closes the loading
        // dialog and opens the animation gate as animationFinish() would. Each call posts another
        // timer.
        handler.postDelayed(
            {
                if (jumpResultPage) {
                    return@postDelayed
                }
                dismissLoadingDialog()
                animationFinish = true
                if (testResultBean != null) {
                    jumpHetResultPage(testResultBean!!)
                }
            },
            25000
        )
    }

    /**
     * Closes the loading dialog first, then starts the 25-second fallback.
     */
    fun setLoadAnalysis() {
        dismissLoadingDialog()
        postAnalysisLoad()
    }

    /**
     * Shows the base loading dialog with the given text.
     */
    fun starLoadingText(text: String) {
        showLoadingDialog(getHttpLoadingDialog(text))
    }
    /**
     * Upload response codes that submitAnalysis treats as an invalid portrait rather than a
     * general failure.
     */
    val codes // 错误code
            = intArrayOf(
        107001013,
        107001014,
        107001032,
        107001033,
        107001036,
        107001037,
        10018
    )

    /**
     * 显示分析失败的dialog
     */
    private fun showDialogAnalyticalFail(str: String) {
        // On repeat calls str is ignored and the dialog keeps its first text.
        if (dialogAnalyticalFail != null) {
            dialogAnalyticalFail!!.show()
        } else {
            dialogAnalyticalFail = HintDialog(this)
            // The local name HintDialog shadows the class name inside this block; it holds the
            // result of the builder chain that is shown below.
            val HintDialog =
                dialogAnalyticalFail!!
                    .setHintTitle(AppResources.StringRes.analysis_fail)
                    .setHintContent(str)
                    .setHintButtonDoubleLeft(
                        AppResources.StringRes.analysis_later
                    ) { v ->
                        TestTrackerUtil.trackOperation(
                            this@FullFacePicLoadingActivity,
                            821
                        )
                        dialogAnalyticalFail?.dismiss()
                        // Same cancellation as the "analyse later" dialog, but cancelAnalutical is
                        // not set on this path.
                        if (bindCallV1 != null) bindCallV1!!.cancel()
                        if (bindCallV2 != null) bindCallV2!!.cancel()
                        if (pageNoCall != null) pageNoCall!!.cancel()
                        toCustomerDetail()
                    }
                    .setHintButtonDoubleRight(
                        AppResources.StringRes.retry
                    ) { v ->
                        dialogAnalyticalFail?.dismiss()
                        // Retry restarts at analysisPic, getting or reusing the record id and
                        // uploading again; the web page is not reloaded.
                        analysisPic(failBean!!.originalImageUrl)
                    }
            HintDialog.show()
        }
    }

    private fun toCustomerDetail() {
        // Anonymous runs, or beans without a customer, just close this screen.
        if (failBean!!.customer == null) {
            finish()
            return
        }
        CustomerSearchEvent().withType(2).post()
        ImageUploadEvent().withType(3).post()
        val bundle = Bundle()
        bundle.putSerializable("serial_model_customer", failBean!!.customer!!)
        ActivityUtil.startActivity(
            this@FullFacePicLoadingActivity,
            CustomerDetailActivity::class.java,
            bundle
        )
        FilterChangeEvent().post()
    }

    fun jumpHetResultPage(t: TestResultBeanV4) {
        // Runs only when both gates are open, so the last of result arrival, animationFinish() and
        // the timer performs the jump. It posts the update events with the fail bean, opens the V4
        // result page with associated_hidden_score set to true, and finishes.
        if (hetAnalysisResult && animationFinish) {
            jumpResultPage = true
            CustomerSearchEvent().withType(100).withData(failBean).post()
            ImageUploadEvent().withType(100).withData(failBean).post()
            val intent: Intent =
                Intent(
                    this,
                    AnalyticalResultActivityV4::class.java
                )
            val bundle = Bundle()
            bundle.putSerializable("analytical_result_v4", t)
            bundle.putBoolean("associated_hidden_score", true)
            intent.putExtras(bundle)
            FilterChangeEvent().post()
            startActivity(intent)
            finish()
        }
    }
}
