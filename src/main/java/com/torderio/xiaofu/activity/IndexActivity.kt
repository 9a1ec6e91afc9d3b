/*
 * Runs the home screen: it sets up the title bar and entry tiles, then fills a banner carousel, a
 * sampling image strip, the function configuration and a delayed notification prompt. Banner taps
 * are routed by target to a video player, a web page or a native scheme, and native share links
 * ask the view model for resource data. Results come back through the view model's LiveData:
 * survey or photo data start a share-link request, and the share URL opens a share page built from
 * shareBean, which the jump methods set first. onCreate must assign binding and viewModel before
 * initView, because initView and its observers use both.
 */
package com.torderio.xiaofu.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.ViewModelProviders
import app.account.CountryConfig
import app.analytics.ErrorEvent
import app.analytics.SessionExpiredEvent
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.CustomShareBean
import com.torderio.xiaofu.bean.FunctionConfigBean
import com.torderio.xiaofu.bean.resources.BannerJsonBean
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.databinding.TestHomeBinding
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.AppUtil
import com.torderio.xiaofu.util.ConfigPrefs
import com.torderio.xiaofu.util.GlideUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.NotificationUtils
import com.torderio.xiaofu.util.ScreenUtils
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.view.HintDialog
import com.torderio.xiaofu.view.banner.HomePageBannerHolderView
import com.torderio.xiaofu.viewModel.IndexViewModel
import com.umeng.umcrash.customlog.UAPMCustomLog
import com.shinetech.banner.transforms.PageTransformer

class IndexActivity : BaseActivity() {

    /**
     * Copy of the saved "request_notification_sa" flag. It is read before the flag is written, so
     * on the run that makes the request it is still false.
     */
    private var isRequested: Boolean = false
    /**
     * Updated by onWindowFocusChanged. The delayed notification check shows its dialog only while
     * the window has focus.
     */
    private var isHasFocus: Boolean = false
    /**
     * Kept so that onResume can close the prompt once notifications are on.
     */
    private var hdNotificationOpen: HintDialog? = null
    private val gson = Gson()
    private lateinit var binding: TestHomeBinding

    private lateinit var viewModel: IndexViewModel


    /**
     * The resource being shared. The jump methods set it before calling shareModule, so the
     * shareUrl observer builds its extras from that same resource.
     */
    private var shareBean: ModuleResource = ModuleResource()

    /**
     * On Android 13 and later this asks for POST_NOTIFICATIONS once per install. The flag is saved
     * before the request, so later launches skip it. Setting isFirst to false stops a second
     * request from this instance, and the request itself is posted 2500 ms later.
     */
    @SuppressLint("CheckResult")
    private fun checkNotificationAuthority() {
        isRequested = ConfigPrefs.getBoolean2("request_notification_sa")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!isRequested && isFirst) {
                isFirst = false
                ConfigPrefs.putBoolean("request_notification_sa", true)
                Handler().postDelayed(kotlinx.coroutines.Runnable {
                    requestPermissions(
                        NotificationAuthorityCallback(),
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                }, 2500)
            }
        }
    }

    private fun handleNativeScheme(uri: String) {
        val uriObject = Uri.parse(uri)
        val scheme = "mkcnskin://"
        // Uri.scheme has no "://", so the code compares against the part before it.
        if (uriObject.scheme != scheme.substringBefore("://")) {
            openPageNotfound(uri)
            return
        }
        var host = uriObject.host
        if (host.isNullOrEmpty()) {
            host = uriObject.pathSegments.lastOrNull()
        }
        if (host == "test_share") {
            handleShareScheme(uri)
        } else {
            openPageNotfound(uri)
        }
    }

    private fun handleShareScheme(uri: String) {

        val uriObject = Uri.parse(uri)
        val type = uriObject.getQueryParameter("type")
        val moduleResourceId = uriObject.getQueryParameter("moduleResourceId")

        // Both query parameters are required. If either is missing or empty, no request is made.
        if (type.isNullOrEmpty() || moduleResourceId.isNullOrEmpty()) {
            openPageNotfound(uri)
            return
        }

        // The result comes back later through the surveyData or photoData observers registered in
        // initView.
        viewModel.getShareModuleResourceData(moduleResourceId, type, httpLoadingDialog)
    }

    private fun initFunction() {
        // The whole config is stored as JSON under APP_FUNCTION. A null result is stored as Gson's
        // "null" text. A device-test config posts SessionExpiredEvent, and errors and logouts are
        // ignored here.
        HttpRequests.getFunctionConfig(object : HttpCallback<FunctionConfigBean> {
            override fun onSuccess(data: FunctionConfigBean?, code: Int, msg: String?) {
                ConfigPrefs.putString("APP_FUNCTION", gson.toJson(data))
                if (data?.isDeviceTest() == true) {
                    SessionExpiredEvent().post()
                }
            }

            override fun onError(err: HttpErrorBean) {
            }

            override fun onLogOut() {
            }
        })
    }

    /**
     * Fills the sampling strip. On an error or an empty list, ivSampling gets height 0 so no blank
     * gap is left. It relies on screenWidth, which initView sets before initData runs.
     */
    fun getSamplinng() {
        HttpUtil.fetchPagerResources(object : HttpCallback<PagerResource> {
            override fun onError(err: HttpErrorBean) {
                ScreenUtils.getInstance().setViewSize(binding.ivSampling, screenWidth, 0)
                ShortToast.showLong(err.ErrorMessage)
            }

            override fun onLogOut() {
                ActivityUtil.gotoLogin(this@IndexActivity)
            }

            override fun onSuccess(data: PagerResource?, code: Int, msg: String?) {

                if (ListUtil.isNotEmpty(data?.moduleResources)) {
                    val toJson = gson.toJson(data?.moduleResources)
                    initSampling(data?.moduleResources)
                } else {
                    ScreenUtils.getInstance().setViewSize(binding.ivSampling, screenWidth, 0)
                }
            }

        })
    }

    /**
     * The slides on screen. Each one carries its resource's target. The list is cleared on every
     * initBanner call, so the cached load and the network load do not stack.
     */
    var bannerImages: ArrayList<BannerJsonBean> = ArrayList()
    /**
     * Can run twice per launch, once from the cache and once from the network. A null list changes
     * nothing. Resources without bannerJson are skipped, so a slide's position can differ from its
     * position in the list.
     */
    fun initBanner(list: List<ModuleResource>?) {
        if (list == null) {
            return
        }
        bannerImages.clear()

        list.forEach { item ->
            item.bannerJson?.let {
                it.target = item.target
                bannerImages.add(it)
            }
        }
        val convenientBanner = binding.convenientBanner
        convenientBanner.setLoPageTurningPoint(binding.outLoPageTurningPoint)
        binding.convenientBanner.setPageIndicator(
            intArrayOf(
                AppResources.DrawableRes.banner_indicator_normal,
                AppResources.DrawableRes.banner_indicator_focused
            )
        )
        binding.convenientBanner.setPages(
            { HomePageBannerHolderView() },
            bannerImages
        )
        binding.convenientBanner.apply { setPageTransformer(PageTransformer()) }
        binding.convenientBanner.setOnEdgeSwipeListener(
            { ErrorEvent().withType(0).post() },
            ScreenSizeUtils.getScreenWidth()
        )
        binding.convenientBanner.setOnItemClickListener {
            // The banner gives the tapped slide's place among the resources that became slides.
            val list = list.filter { item -> item.bannerJson != null }
            var intent: Intent? = null
            list[it].apply {
                // A blank or whitespace-only target makes the tap do nothing.
                if (StringUtils.isSpace(target)) {
                    return@setOnItemClickListener
                }
            }
            // Only "Video" and "H5" act. Any other target leaves intent null, so the tap opens
            // nothing.
            when (list[it].target) {
                "Video" -> {
                    //Video
                    intent = Intent(this, VideoPlayerActivity::class.java)
                    // The video, its description and its cover image are passed as the URL, title
                    // and cover extras.
                    val url = list[it].bannerJson.video
                    val title = list[it].bannerJson.desc
                    val videoUrl = list[it].bannerJson.coverImg
                    intent.putExtra("VIDEO_URL", url)
                    intent.putExtra("VIDEO_TITLE", title)
                    intent.putExtra("VIDEO_COVER_URL", videoUrl)
                }
                "H5" -> {
                    list[it].apply {
                        //区分是跳转原生，还是外链
                        val path = list[it].path ?: return@setOnItemClickListener
                        // A native scheme and an unknown path each start their own screen and
                        // leave intent null. The web branch starts WebViewActivity itself and
                        // returns, so the shared startActivity below does not launch it a second
                        // time.
                        if (path.startsWith("mkcnskin://")) {
                            handleNativeScheme(path)
                        } else if (path.startsWith("http://") || path.startsWith("https://")) {
                            //H5
                            intent = Intent(this@IndexActivity, WebViewActivity::class.java)
                            intent!!.putExtra("url", path)
                            startActivity(intent)
                            return@setOnItemClickListener
                        } else {
                            openPageNotfound(path)
                        }
                    }
                }
            }
            // 处理普通链接
            if (intent != null)
                startActivity(intent)
        }
        // Looping, swiping and auto-turning every 2000 ms are enabled only with two or more
        // slides. A single slide stays fixed.
        if (bannerImages.size > 1) {
            binding.convenientBanner.setCanLoop(true)
            binding.convenientBanner.setManualPageable(true)
            binding.convenientBanner.startTurning(2000L)
        } else {
            binding.convenientBanner.setCanLoop(false)
            binding.convenientBanner.setManualPageable(false)
        }
        binding.convenientBanner.setScrollDuration(100)
    }


    /**
     * Order matters. checkNotificationAuthority sets isFirst and isRequested, which
     * setNotificationPush reads 2 s later. On the first run on Android 13, isRequested is false
     * and isFirst becomes false, so no dialog appears. On the next launch both are true, so the
     * dialog can appear.
     */
    fun initData() {

        checkNotificationAuthority()
        initFunction()
        loadBannerImages()
        getSamplinng()
        setNotificationPush()
    }

    /**
     * Zero until initView reads the screen width.
     */
    var screenWidth: Int = 0
    /**
     * Only the first resource is used. With a bannerJson, the height becomes 24.8% of the width:
     * 1080 gives 267. Without one, the height is 0. Tapping opens its path in WebViewActivity, but
     * only when the path is non-empty.
     */
    fun initSampling(list: List<ModuleResource>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        list[0].let {
            if (it.bannerJson != null) {
                ScreenUtils.getInstance().setViewSize(
                    binding.ivSampling,
                    screenWidth,
                    (screenWidth * 0.248).toInt()
                )
                GlideUtil.loadWithErrorPlaceholder(
                    this, binding.ivSampling,
                    it.bannerJson?.image,
                    AppResources.DrawableRes.sampling_placeholder
                )
                binding.ivSampling.setOnClickListener { _ ->
                    val url = it.path
                    if (!url.isNullOrEmpty()) {
                        startActivity(
                            Intent(this, WebViewActivity::class.java)
                                .putExtra("url", it.path)
                        )
                    }
                }
            } else {
                ScreenUtils.getInstance().setViewSize(binding.ivSampling, screenWidth, 0)
            }
        }

    }

    /**
     * screenWidth is set before initData because the sampling callbacks size views with it. The
     * observers are registered after the requests start.
     */
    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)

        setBaseTitleBarLayoutLeftIcon(AppResources.DrawableRes.ic_title_bar_left)
        setBaseTitleBarLayoutTitle(AppResources.StringRes.index_title)
        setBaseTitleBarLayoutBackgroundColor(resources.getColor(AppResources.ColorRes.title_bar_background))
        setBaseTitleBarLayoutBack { ErrorEvent().withType(0).post() }

        binding.llFaceToFace?.setOnClickListener {
            //当面诊
            val intent = Intent(this, CreateCustomerActivity::class.java)
            intent.putExtra("test_type", 103);
            startActivity(intent)
        }

        binding.llTestRecord?.setOnClickListener {
            val intent = Intent(this, TestRecordsActivity::class.java)
            intent.putExtra("test_records_main", true)
            startActivity(intent)
        }

        // Question-type configs open TestTypeActivity. Any other config, a null config, or a
        // NullPointerException while checking falls back to RemoteAnalyzerActivity.
        binding.llRemoteTest?.setOnClickListener {
            val config = AppUtil.getFunctionConfig()
            try {
                if (config?.isQuestion() == true) {
                    startActivity(Intent(this, TestTypeActivity::class.java))
                } else {
                    startActivity(Intent(this, RemoteAnalyzerActivity::class.java))
                }
            } catch (e: NullPointerException) {
                startActivity(Intent(this, RemoteAnalyzerActivity::class.java))
                e.printStackTrace()
            }
        }

        screenWidth = ScreenSizeUtils.getScreenWidth()

        // These tiles start at 23% of the width, so 1080 gives 248. initSampling later resizes
        // ivSampling to 24.8% or to 0.
        ScreenUtils.getInstance()
            .setViewSize(binding.ivSampling, screenWidth, (screenWidth * 0.23).toInt())
        ScreenUtils.getInstance()
            .setViewSize(binding.llTestType, screenWidth, (screenWidth * 0.23).toInt())
        ScreenUtils.getInstance()
            .setViewSize(binding.llTestRecord, screenWidth, (screenWidth * 0.23).toInt())

        ScreenUtils.getInstance().setViewSize(binding.rlBanner, -1, -1)

        initData()

        // Survey data leads to a share request with the survey flag set to true; photo data leads
        // to one with it set to false.
        viewModel.surveyData.observe(this) {
            jumpSurveySharePage(it!!)
        }
        viewModel.photoData.observe(this) {
            jumpTestSharePage(it!!)
        }
        // Opens SurveyActivityCN when viewModel.shareFlag is set, otherwise ShareCustomActivityCN.
        // The resource is passed both as a CustomShareBean and as itself under "moudlues", and the
        // emitted value is passed as shareLogId.
        viewModel.shareUrl.observe(this) {
            dismissLoadingDialog()
            shareBean ?: return@observe
            //进入分享页
            val activityClazz =
                if (viewModel.shareFlag) SurveyActivityCN::class.java else ShareCustomActivityCN::class.java
            val intent = Intent(this, activityClazz)
            val bundle = Bundle()
            val customShareBean = CustomShareBean().apply {
                this.posterPath = shareBean?.image
                this.shareDes = shareBean?.resourceName
                this.platFrom = "MiniCode_Init"
                this.posterId = shareBean?.resourceId
                this.path = shareBean?.path
            }
            bundle.putSerializable("custom_share", customShareBean)
            bundle.putSerializable("moudlues", shareBean)
            bundle.putString("shareLogId", it)
            intent.putExtras(bundle)
            startActivity(intent)

        }
    }

    /**
     * binding and viewModel are lateinit and initView uses both. Assigning them after initView
     * would throw UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TestHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProviders.of(this).get(IndexViewModel::class.java)
        initView(true)
    }

    /**
     * Closes the prompt when the user comes back with notifications already enabled, for example
     * after visiting settings.
     */
    override fun onResume() {
        super.onResume()
        if (NotificationUtils.areNotificationsEnabled(this)) {
            hdNotificationOpen?.dismiss()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        isHasFocus = hasFocus
    }

    /**
     * True for each new instance. checkNotificationAuthority clears it when it makes the request.
     */
    private var isFirst = true

    //没开通知，就显示权限请求
    private fun setNotificationPush() {
        // After 2000 ms, the dialog shows only if the window has focus and either the device is
        // below Android 13 or the request was made on an earlier launch. It then appears at most
        // once every 5 minutes while notifications are off, and a stored time of 0 means it was
        // never shown. Example: shown at time t, a relaunch at t+4 min skips it and one at t+6 min
        // shows it again. Each showing saves the current time.
        Handler().postDelayed({
            //是否有焦点
            if (isHasFocus && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || isRequested && isFirst)
            ) {
                val timeMillis: Long =
                    ConfigPrefs.getLong2("request_notification_time_sa")
                if ((timeMillis == 0L && !NotificationUtils.areNotificationsEnabled(this)) ||
                    (timeMillis != 0L && System.currentTimeMillis() - timeMillis > 5 * 60 * 1000 && !NotificationUtils.areNotificationsEnabled(
                        this
                    ))
                ) {
                    showOpenNotificationDialog()
                    ConfigPrefs.putLong(
                        "request_notification_time_sa",
                        System.currentTimeMillis()
                    )
                }
            }
        }, 2000)


    }

    //开启推送
    private fun showOpenNotificationDialog() {
        // The left button only closes the dialog. The right button closes it and opens the
        // notification settings.
        hdNotificationOpen = HintDialog(this).apply {
            setHintTitle(AppResources.StringRes.open_notification_title)
                .setHintButtonDoubleLeft(AppResources.StringRes.open_notification_cancel, {
                    hdNotificationOpen?.dismiss()
                })
                .setHintButtonDoubleRight(AppResources.StringRes.open_notification_confirm, {
                    hdNotificationOpen!!.dismiss()

                    ActivityUtil.gotoNotificationSettings(this@IndexActivity)
                })
                .show()
        }
    }

    //生成长链，进问卷分享页
    private fun jumpSurveySharePage(bean: ModuleResource?) {
        // The platform is "MiniCode_Init" in China and "WhatsApp" elsewhere. true marks this as
        // the survey share, which shareFlag later reflects.
        val platFrom =
            if (CountryConfig.isChina()) "MiniCode_Init" else "WhatsApp"

        bean?.let {
            shareBean = bean
            viewModel.shareModule(shareBean!!, platFrom, true, bean.moduleId.toString())
        }

    }

    //生成长链，进拍照分享页
    private fun jumpTestSharePage(bean: ModuleResource?) {
        val platFrom =
            if (CountryConfig.isChina()) "MiniCode_Init" else "WhatsApp"

        // Same as the survey path, except the share request is marked as not a survey.
        bean?.let {
            shareBean = bean
            viewModel.shareModule(shareBean!!, platFrom, false, bean.moduleId.toString())
        }
    }

    /**
     * The unmatched string is logged under "NativePageNotExist" before the not-found page opens.
     */
    private fun openPageNotfound(uri: String) {
        UAPMCustomLog.e("NativePageNotExist", uri)
        val intent = Intent(this, PageNotFoundActivity::class.java)
        startActivity(intent)
    }

    /**
     * Shows the cached HOMEPAGE list right away, then refreshes it from the network. A non-empty
     * result overwrites the cache and rebuilds the banner. An empty or failed result keeps the
     * cached slides.
     */
    private fun loadBannerImages() {
        val it = ConfigPrefs.getString2("HOMEPAGE")
        if (!TextUtils.isEmpty(it)) {
            val list: MutableList<ModuleResource> =
                gson.fromJson(it, object : TypeToken<MutableList<ModuleResource>>() {}.type)
            initBanner(list)
        }
        HttpUtil.fetchPagerResource(object : HttpCallback<PagerResource> {
            override fun onError(err: HttpErrorBean) {
                ShortToast.showLong(err.ErrorMessage)
            }

            override fun onLogOut() {
                ActivityUtil.gotoLogin(this@IndexActivity)
            }

            override fun onSuccess(data: PagerResource?, code: Int, msg: String?) {
                if (ListUtil.isNotEmpty(data?.moduleResources)) {
                    val toJson = gson.toJson(data?.moduleResources)
                    ConfigPrefs.putString("HOMEPAGE", toJson)
                    initBanner(data?.moduleResources)
                }
            }

        })
    }

}
