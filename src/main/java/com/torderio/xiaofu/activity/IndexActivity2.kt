/*
 * Runs a home screen that wires navigation tiles, shows banner and sample images fetched over
 * HTTP, and prompts for notification access. onCreate inflates the layout, then initView attaches
 * click listeners, sets screenWidth and calls initData, which starts every request and timer. The
 * banner list is first drawn from the stored HOMEPAGE JSON and then redrawn from the network
 * result. checkNotificationAuthority and setNotificationPush share isRequested, isFirst and
 * isHasFocus. Their delayed blocks, at 2500 ms and 2000 ms, read these fields after the other code
 * has set them. onResume can close the dialog that showOpenNotificationDialog left in
 * hdNotificationOpen.
 */
package com.torderio.xiaofu.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.d0

import com.blankj.utilcode.util.b1
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torderio.cn.xiaofu.R
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.FunctionConfigBean
import com.torderio.xiaofu.bean.resources.BannerJsonBean
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.http.HttpBaseUtil
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpUtil
import app.analytics.SessionExpiredEvent
import app.analytics.ErrorEvent
import com.torderio.xiaofu.util.a1
import com.torderio.xiaofu.util.e1
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.util.GlideUtil
import com.torderio.xiaofu.util.AppUtil
import com.torderio.xiaofu.util.q1
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.view.HintDialog
import com.torderio.xiaofu.view.banner.HomePageBannerHolderView
import com.torderio.xiaofu.viewModel.o
import com.shinetech.banner.ConvenientBanner

class IndexActivity2 : BaseActivity() {
    private lateinit var viewModel: o
    private val gson = Gson()
    /**
     * Rebuilt from scratch on each initBanner call. It holds the non-null bannerJson objects in
     * list order, each with its module's target copied in.
     */
    var bannerImages = ArrayList<BannerJsonBean>()
    /**
     * Holds the stored request_notification_sa flag as read before checkNotificationAuthority sets
     * it true, so it is false the first time that branch runs.
     */
    private var isRequested = false
    /**
     * The most recent dialog from showOpenNotificationDialog. It stays referenced after dismiss.
     */
    private var hdNotificationOpen: HintDialog? = null
    /**
     * Kept current by onWindowFocusChanged. setNotificationPush gives up if the window has no
     * focus when its delay ends.
     */
    private var isHasFocus = false
    /**
     * Cleared only when checkNotificationAuthority schedules the permission request. It therefore
     * also gates setNotificationPush on API 33+.
     */
    private var isFirst: Boolean = true
    /**
     * Stays 0 until initView assigns it, which happens before initData starts the sample request
     * whose callbacks read it.
     */
    var screenWidth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_new)
        viewModel = d0.c(this).a(o::class.java)
        initView(true)
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the dialog is dismissed whenever a1.a(this) returns true.
        if (a1.a(this)) {
            hdNotificationOpen?.dismiss()
        }
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        isHasFocus = hasFocus
    }

    /**
     * 加载Banner图
     */
    private fun loadBanners() {
        // Drawing the stored HOMEPAGE JSON first puts banners on screen before the request
        // returns. An empty or absent string skips this step.
        val ir_banner_str = e1.k("HOMEPAGE")
        if (!TextUtils.isEmpty(ir_banner_str)) {
            // A TypeToken is needed because Gson cannot read a generic List element type from a
            // class literal. Malformed JSON makes fromJson throw.
            val tempList = gson.fromJson<List<ModuleResource>>(ir_banner_str, object : TypeToken<List<ModuleResource?>?>() {}.type)
            initBanner(tempList)
        }
        HttpUtil.B(object : HttpCallback<PagerResource?> {
            override fun onSuccess(result: PagerResource?, responseCode: Int, source: String?) {
                if (ListUtil.isNotEmpty(result?.moduleResources)) { // 直接刷新页面
                    val data = gson.toJson(result?.moduleResources)
                    // Only a result that passes ListUtil.isNotEmpty replaces the cache and the banners. On error
                    // the cached banners stay.
                    e1.p("HOMEPAGE", data)
                    initBanner(result?.moduleResources)
                }
            }

            override fun onError(errorBean: HttpErrorBean) {
                // The error message goes to q1.b and the banners already shown stay in place.
                q1.b(errorBean.ErrorMessage)
            }

            override fun onLogOut() {
                ActivityUtil.logout(this@IndexActivity2)
            }
        })
    }

    fun getSamplinng(){
        HttpUtil.P(object :HttpCallback<PagerResource>{
            override fun onSuccess(
                result: PagerResource?,
                responseCode: Int,
                source: String?
            ) {
                // A null result or a null or empty moduleResources list takes the else branch.
                // That branch passes 0 as the last argument, the same value onError uses.
                if(ListUtil.isNotEmpty(result?.moduleResources)){
                    val data = gson.toJson(result?.moduleResources)
                    initSampling(result?.moduleResources)
                }else{
                    com.torderio.xiaofu.util.b1.a().f(findViewById(R.id.iv_banner_sample),screenWidth,0)
                }
            }

            override fun onError(errorBean: HttpErrorBean) {
                com.torderio.xiaofu.util.b1.a().f(findViewById(R.id.iv_banner_sample),screenWidth,0)
                q1.b(errorBean.ErrorMessage)
            }

            override fun onLogOut() {
                ActivityUtil.logout(this@IndexActivity2)
            }

        })
    }

    /**
     * 显示BannerView
     */
    fun initBanner(moduleResource: List<ModuleResource>?) {
        // A null list returns early and leaves the previous banners and listeners untouched.
        if(moduleResource ==null) return
        bannerImages.clear()
        for (resource in moduleResource) {
            if(resource.bannerJson!=null){
                val json = resource.bannerJson
                // This writes target into the module's own bannerJson object, not into a copy.
                json.target = resource.target
                bannerImages.add(json)
            }
        }

        findViewById<ConvenientBanner>(R.id.convenientBanner).setLoPageTurningPoint(findViewById<View>(R.id.ll_dots) as LinearLayout)
        findViewById<ConvenientBanner>(R.id.convenientBanner).o(intArrayOf(R.drawable.bg_dot_unselect, R.drawable.bg_dot_selected))
        findViewById<ConvenientBanner>(R.id.convenientBanner).r(com.shinetech.banner.a { HomePageBannerHolderView() }, bannerImages)
        findViewById<ConvenientBanner>(R.id.convenientBanner).q(com.shinetech.banner.g.b())
        findViewById<ConvenientBanner>(R.id.convenientBanner).n({ ErrorEvent().withType(0).post() }, ScreenSizeUtils.getScreenWidth())
        // The position indexes bannerImages, so the same filter is applied again to realign it.
        // For example, with modules [A without bannerJson, B, C], position 1 maps to C.
        findViewById<ConvenientBanner>(R.id.convenientBanner).l { position ->
            val module = moduleResource.filter { it.bannerJson != null }[position]
            if(b1.h(module.target)) return@l
            val target: String? = module.target
            var intent: Intent? = null
            // Only the targets "Video" and "H5" build an intent. Any other target leaves intent
            // null and the click does nothing.
            if (target == "Video") {
                intent = Intent(this@IndexActivity2, VideoPlayerActivity::class.java)
                val videoUrl = module.bannerJson.video
                val videoTitle = module.bannerJson.desc
                val videoConverUrl = module.bannerJson.coverImg
                // The receiving activity reads these extras by these exact keys.
                intent.putExtra("VIDEO_URL", videoUrl)
                intent.putExtra("VIDEO_TITLE", videoTitle)
                intent.putExtra("VIDEO_COVER_URL", videoConverUrl)
            } else if (target == "H5") {
                intent = Intent(this@IndexActivity2, WebViewActivity::class.java)
                intent.putExtra("url", module.path)
            }
            if (intent != null) {
                startActivity(intent)
            }

        }
        findViewById<ConvenientBanner>(R.id.convenientBanner).setCanLoop(true)
        findViewById<ConvenientBanner>(R.id.convenientBanner).t(5000)
        findViewById<ConvenientBanner>(R.id.convenientBanner).setScrollDuration(5000)
    }
    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        setBaseTitleBarLayoutLeftIcon(R.drawable.ic_menu)
        setBaseTitleBarLayoutTitle(R.string.index_肌肤分析仪)
        setBaseTitleBarLayoutBackgroundColor(resources.getColor(R.color.color_121820))
        setBaseTitleBarLayoutBack { ErrorEvent().withType(0).post() }
        val ll_remote_help = findViewById<LinearLayout>(R.id.ll_remote_help)
        // findViewById returns null when the inflated layout has no view with that id, so each
        // listener is attached only where the view exists.
        if(ll_remote_help!=null) {
            ll_remote_help.setOnClickListener(View.OnClickListener {
                startActivity(Intent(this@IndexActivity2, FaceToFaceActivity::class.java))
            })
        }
        val ll_test_records = findViewById<LinearLayout>(R.id.ll_test_records)
        if(ll_test_records!=null) {
            ll_test_records.setOnClickListener(View.OnClickListener {
                val intent = Intent(this@IndexActivity2, TestRecordsActivity::class.java)
                intent.putExtra("test_records_main",true)
                startActivity(intent)
            })
        }
        val rl_remote_analyze = findViewById<LinearLayout>(R.id.ll_remote_analyze)
        if(rl_remote_analyze != null) {
            rl_remote_analyze.setOnClickListener(View.OnClickListener {
                // The flag is read at click time, so it reflects the config as it stands then, not
                // as it stood when the screen opened.
                if (AppUtil.getFunctionConfig().isQuestion) {
                    startActivity(Intent(this@IndexActivity2, TestTypeActivity::class.java))
                } else {
                    startActivity(Intent(this@IndexActivity2, RemoteAnalyzerActivity::class.java))
                }
            })
        }
        screenWidth = ScreenSizeUtils.getScreenWidth()
        // The last argument is 23% of the width. For a width of 1080 it is 248.4, which toInt
        // truncates to 248.
        com.torderio.xiaofu.util.b1.a().f(findViewById(R.id.iv_banner_sample),screenWidth,(screenWidth*0.23).toInt())
        com.torderio.xiaofu.util.b1.a().f(findViewById(R.id.ll_remote_help),screenWidth,(screenWidth*0.23).toInt())
        com.torderio.xiaofu.util.b1.a().f(findViewById(R.id.ll_test_records),screenWidth,(screenWidth*0.23).toInt())
        com.torderio.xiaofu.util.b1.a().f(findViewById(R.id.container),-1,-1)
        initData()
    }

    /**
     * checkNotificationAuthority must run before setNotificationPush because it sets isRequested
     * and isFirst, which the delayed block in setNotificationPush reads. The three HTTP calls
     * return asynchronously in any order.
     */
    fun initData() {
        checkNotificationAuthority()
        initFunction()
        loadBanners()
        getSamplinng()
        setNotificationPush()
    }
    fun initSampling(list:List<ModuleResource>?){
        if(list==null ||list.isEmpty()){
            return
        }
        // Only the first module is used, and any later entries are ignored.
        var sample = list[0]
        if(sample?.bannerJson ==null){
            com.torderio.xiaofu.util.b1.a().f(findViewById(R.id.iv_banner_sample),screenWidth,0)
            return
        }
        // Here the last argument is 24.8% of the width. For a width of 1080 it is 267.84, which
        // becomes 267.
        com.torderio.xiaofu.util.b1.a().f(findViewById(R.id.iv_banner_sample),screenWidth,(screenWidth*0.248).toInt())
        GlideUtil.loadWithErrorPlaceholder(this,findViewById(R.id.iv_banner_sample),sample?.bannerJson?.image, R.drawable.delete_additional_pic)
        findViewById<ImageView>(R.id.iv_banner_sample).setOnClickListener(View.OnClickListener {
            // The path is checked at click time, so a sample with an empty path shows its image
            // but clicking it does nothing.
            if (!sample.path.isNullOrEmpty()){
                val intent = Intent(this@IndexActivity2, WebViewActivity::class.java)
                intent.putExtra("url", sample.path)
                startActivity(intent)
            }
        })
    }

    private fun checkNotificationAuthority() {
        // The stored flag is read before it is written true. The request therefore runs at most
        // once for that stored value, and isFirst limits it to once per activity instance.
        isRequested = e1.c("request_notification_sa")
        val isNotificationListenerEnabled: Boolean = isRequested
        // POST_NOTIFICATIONS became a runtime permission at API 33, so older versions never reach
        // this request.
        if (Build.VERSION.SDK_INT >= 33 && !isNotificationListenerEnabled&&(this.isFirst)) {
            this.isFirst = false
            e1.s("request_notification_sa", true)
            // Handler() binds to the calling thread's Looper. The request fires 2.5 s after
            // initData runs.
            Handler().postDelayed({
                requestPermissions(object : BaseActivity.PermissionCallback() {
                    override fun onPermissionDenied() {

                    }

                    override fun onPermissionDeniedWithDoNotAskAgain() {

                    }

                    override fun onPermissionGranted() {

                    }
                }, Manifest.permission.POST_NOTIFICATIONS)
            }, 2500)
        }
    }

    private fun initFunction(){
        HttpBaseUtil.c1(object : HttpCallback<FunctionConfigBean> {
            override fun onSuccess(result: FunctionConfigBean?, responseCode: Int, source: String?) {
                // The whole result is stored as JSON under APP_FUNCTION before the flag is
                // checked.
                e1.p("APP_FUNCTION", gson.toJson(result))
                // Any other value of isDeviceTest leaves SessionExpiredEvent().post() uncalled.
                if (result?.isDeviceTest!!) {
                    SessionExpiredEvent().post()
                }
            }

            // Unlike the banner and sample callbacks, errors and logout produce no action here.
            override fun onError(errorBean: HttpErrorBean) {
            }

            override fun onLogOut() {
            }
        })
    }

    // Asks to enable notifications at most once every five minutes
    private fun setNotificationPush() {
        // This 2000 ms delay ends before the 2500 ms permission request in
        // checkNotificationAuthority.
        Handler().postDelayed({
            if (!isHasFocus) {
                return@postDelayed
            }
            // On API 33+ the block continues only when isRequested and isFirst are both true. On a
            // first launch isRequested was read as false, so the block exits. On a later launch
            // the stored flag is true and isFirst is never cleared, so it proceeds.
            if ((Build.VERSION.SDK_INT >= 33) && (!isRequested || !isFirst)) {
                return@postDelayed
            }
            // A value of 0 marks that no prompt time has been stored yet.
            val isRequestScience = e1.i("request_notification_time_sa")
            if (isRequestScience == 0L && !a1.a(this)) {
                showOpenNotificationDialog()
                e1.o("request_notification_time_sa", System.currentTimeMillis())
            } else if (isRequestScience != 0L && System.currentTimeMillis() - isRequestScience > 1000 * 60 * 5 && !a1.a(this)) {
                showOpenNotificationDialog()
                e1.o("request_notification_time_sa", System.currentTimeMillis())
            }
        }, 2000)
    }

    private fun showOpenNotificationDialog() {
        // Each call creates a new dialog and overwrites the field, so onResume and the buttons act
        // only on the latest one.
        hdNotificationOpen = HintDialog(this)
        hdNotificationOpen!!.setHintTitle(R.string.setting_系统中的肌肤分析仪消息通知设置已关闭前往打开).setHintButtonDoubleLeft(R.string.取消) {
            hdNotificationOpen?.dismiss()
        }.setHintButtonDoubleRight(R.string.去设置){
            // The dialog is dismissed before the settings screen opens, so it is already closed
            // when the activity resumes.
            hdNotificationOpen!!.dismiss()
            ActivityUtil.gotoNotificationSettings(this)
        }.show()
    }
}
