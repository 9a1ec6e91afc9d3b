/*
 * The activity shows a survey share screen as a two-page pager: a WeChat share page and an
 * auto-share page, both given the same module resource from the launching intent. onCreate
 * inflates the binding, reads the intent extras, adjusts the title bar and then calls initData.
 * initData takes deatailModule and surveyType from the resource path, asks the view model to load
 * module resources, and builds the pager when modulePager emits. The fragments call back into
 * onShareClickType and savePicBitmap, which save images to the gallery behind a storage permission
 * request, share to WeChat, and log events through HttpUtil or the view model.
 */
package com.torderio.xiaofu.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.AppUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.torderio.cn.xiaofu.wxapi.WeChatShareUtil
import com.torderio.xiaofu.R
import com.torderio.xiaofu.adapter.FragmentAdapter
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.CustomShareBean
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.databinding.CustomShareBinding
import com.torderio.xiaofu.fragment.survey.AutoShareSurveyFragment
import com.torderio.xiaofu.fragment.survey.WeChatSurveyFragment
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.AndroidBug5497Workaround
import com.torderio.xiaofu.util.FileUtils
import com.torderio.xiaofu.util.FileUtilsExt
import com.torderio.xiaofu.util.ImageUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.PermissionManager
import com.torderio.xiaofu.util.PermissionType
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringScrambler
import com.torderio.xiaofu.view.dialog.PermissionDialogTipsPopu
import com.torderio.xiaofu.viewModel.CustomShareFragmentModel
import app.account.EnvironmentConfig

class SurveyActivityCN: BaseActivity(),WeChatSurveyFragment.OnShareClickListener, AutoShareSurveyFragment.OnSelectPicListener {
    private lateinit var viewModel: CustomShareFragmentModel

    var customShareBean: CustomShareBean? = null
    var moduleResource: ModuleResource? = null
    /**
     * Filled from the "shareLogId" extra in onCreate; getAdapterPager dereferences it with !!, so
     * it must be non-null before the pager is built.
     */
    var shareLogId: String? = ""
    /**
     * Set by initData from the path's surveyType parameter and sent with every tracking call in
     * onShareClickType.
     */
    var surveyType: String = ""
    /**
     * Tab titles are appended in getAdapterPager and never cleared, so each call adds two more
     * titles to the same list.
     */
    var tabStr: ArrayList<String>? = ArrayList()

    private lateinit var weChatSurveyFragment: WeChatSurveyFragment
    private lateinit var autoShareSurveyFragment: AutoShareSurveyFragment

    private lateinit var binding: CustomShareBinding

    private fun initData() {
        // These locals shadow the fields, so the parsed surveyType is copied to the field
        // explicitly below.
        var deatailModule = ""
        var surveyType = ""
        // Only used to parse the query parameters of the module path
        val uri: Uri? = Uri.parse("https://app.example/?${moduleResource?.path}")
        try {
            // A missing parameter makes !! throw; the catch leaves the value at "".
            deatailModule = uri?.getQueryParameter("deatailModule")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            surveyType = uri?.getQueryParameter("surveyType")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this.surveyType = surveyType
        viewModel.loadModuleResources(deatailModule)
        // The observer runs on every emission, and each run builds a new adapter and appends tab
        // titles again.
        viewModel.modulePager.observe(this) {
            // With no config details, the screen shows a toast and requests finish, but the rest
            // of this block still runs in the same pass.
            if (ListUtil.isEmpty(viewModel.configDetails)) {
                ShortToast.showLong(this.getString(R.string.survey_no_data))
                finish()
            }
            dismissLoadingDialog()
            val adapter = getAdapterPager()
            binding.vpCustomShare.setAdapter(adapter)
            binding.vpCustomShare.setCanSlide(true)
            binding.tabLayout.setViewPager(binding.vpCustomShare)

            //设置滑动和点击切换不同tab监听
            setTabListener()
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Shows a storage instructions popup when the check permissions are missing, then always
     * requests the save permission set. The popup is hidden in every result callback.
     */
    private fun saveBitmap(bean: ModuleResource, bitmap:Bitmap?){
        if (!checkPermissions(*PermissionManager.getStoragePermissions())) {
            PermissionDialogTipsPopu.showPermissionInstructions(
                PermissionType.STORAGE.toString(),
                this,
                binding.vpCustomShare
            )
        }
        requestPermissions(object : BaseActivity.PermissionCallback() {
            override fun onPermissionGranted() {
                PermissionDialogTipsPopu.hideInstructionsView(binding.vpCustomShare)
                // A null bitmap means the banner image is downloaded by URL instead, and a success
                // toast is shown on each emission of that download.
                if (bitmap == null){
                    ImageUtil.downloadPicByUrl(
                        this@SurveyActivityCN,
                        bean.bannerJson.image
                    )
                        .observe(this@SurveyActivityCN) { output ->
                            ShortToast.showLongRes(
                                R.string.save_success
                            )
                        }
                }else {
                    // With a bitmap already in hand, it is written straight to the gallery and no
                    // toast is shown here.
                    FileUtilsExt.saveBitmapToGallery(this@SurveyActivityCN,bitmap)
                }
            }

            override fun onPermissionDeniedWithDoNotAskAgain() {
                PermissionDialogTipsPopu.hideInstructionsView(binding.vpCustomShare)
                permissionDenied(R.string.storage_permission_denied, false)
            }

            override fun onPermissionDenied() {
                super.onPermissionDenied()
                PermissionDialogTipsPopu.hideInstructionsView(binding.vpCustomShare)
                permissionDenied(R.string.storage_permission_denied)
            }
        }, *PermissionManager.getStorageSavePermissions())
    }

    /**
     * Both listeners are empty, so this only attaches them and selects the first page.
     */
    private fun setTabListener() {
        //页面切换
        binding.vpCustomShare.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        //点击切换
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
            }

            override fun onTabReselect(position: Int) {

            }
        })

        //默认第一个被选中
        binding.vpCustomShare.setCurrentItem(0)
    }

    /**
     * The page order fixes the tab indexes: WeChat is 0 and auto-share is 1, matching the order of
     * the titles. shareLogId, moduleResource and customShareBean must all be non-null, or !!
     * throws.
     */
    fun getAdapterPager() : FragmentAdapter{
        tabStr?.add(this.resources.getString(R.string.survey_tab_wechat))
        val list: ArrayList<Fragment> = arrayListOf()
        weChatSurveyFragment = WeChatSurveyFragment.newInstance()
        weChatSurveyFragment.setOnShareClickListener(this)
        weChatSurveyFragment.setBean(shareLogId!!,moduleResource!!)
        list.add(weChatSurveyFragment)
        tabStr?.add(this.resources.getString(R.string.survey_tab_auto_share))
        autoShareSurveyFragment = AutoShareSurveyFragment.newInstance()
        autoShareSurveyFragment.setOnSelectPicListener(this)
        autoShareSurveyFragment.setBean(customShareBean!!,moduleResource!!)
        list.add(autoShareSurveyFragment)
        return FragmentAdapter(supportFragmentManager, list, tabStr) //自定义适配器
    }

    /**
     * The title frame's top margin is set to the status bar height so the frame sits below the
     * status bar.
     */
    override fun initView(isInitImmersionBar:Boolean) {
        super.initView(isInitImmersionBar)
        var layoutParams = binding.menuTitleFrame.layoutParams as RelativeLayout.LayoutParams?
        if (layoutParams != null) {
            layoutParams.topMargin = ScreenSizeUtils.getStatusBarHeight()
        }
        // If the params were null, null is assigned back unchanged.
        binding.menuTitleFrame.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created before super.onCreate and before initView, which reads
        // binding.menuTitleFrame.
        binding = CustomShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(this)
        viewModel = ViewModelProviders.of(this)[CustomShareFragmentModel::class.java]
        // Each cast throws if its extra is absent, because the target types are non-null.
        customShareBean = intent.getSerializableExtra("custom_share") as CustomShareBean
        moduleResource = intent.getSerializableExtra("moudlues") as ModuleResource
        shareLogId = intent.getStringExtra("shareLogId") as String
        initView(true)
        initData()

    }

    override fun addReware() {

    }

    /**
     * Logs the invitation with the channel "WhatsApp".
     */
    override fun sharedContent() {
        viewModel.sendInvitation(moduleResource!!, "WhatsApp")
    }

    override fun copyContent() {

    }

    /**
     * Dispatches on the action string. String?.equals is false for a null type, so an unknown or
     * null type does nothing.
     */
    override fun onShareClickType(type: String?, resource: ModuleResource?, bitmap: Bitmap?) {
        if (type.equals("save_to_album")){
            saveBitmap(resource!!,bitmap)
        }else  if (type.equals("shared_we_chat")){
            // Saves the bitmap as a JPEG and passes both the file result and the bitmap to the
            // timeline share, then logs the event.
            WeChatShareUtil.shareBitmapToTimeline(this, FileUtils.saveBitmapAsJpeg(bitmap),"img",bitmap)
            HttpUtil.trackSurveyEvent("survey","SharePageWechatTimeline","",surveyType,"","",shareLogId)
        }else  if (type.equals("shared_friend_wechat")){
            // Without a resource, the friend share exits before the download and the tracking
            // call.
            if (resource == null)return
            ImageUtil.downloadPicByUrlFlagged(
                this,
                resource!!.image
            )
                .observe(this) { output ->
                    dismissLoadingDialog()
                    WeChatShareUtil.shareInvitePosterFile(this,resource.resourceName,output,shareLogId,resource.path,resource.note)
                }
            // The link is built only for tracking. For example, shareLogId "42" and path "a=1"
            // give
            // "/pages/index/index?inviteLogId=42&directSellerId=…&source=invite_v4&a=1&version_code=…";
            // the whole link is scrambled again when it is sent.
            val  link = "/pages/index/index?" +
                    "inviteLogId=" + shareLogId+
                    "&directSellerId=" + StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) +
                    "&source=invite_v4"+"&${resource.path}"+
                    "&version_code=" + AppUtils.getAppVersionCode()

            HttpUtil.trackSurveyEvent("survey","ShareSharePageWechatAppMessage","",surveyType, StringScrambler.scramble(link),"",shareLogId)
        }else  if (type.equals("qrcode_click")){
            // In the PROD environment a QR code click does nothing; otherwise the image is
            // downloaded and shared as a poster file.
            if (EnvironmentConfig.Config.currentEnvironment() == EnvironmentEnum.PROD) return

            val uri = resource?.image
            ImageUtil.downloadPicByUrlFlagged(
                this,
                uri
            )
                .observe(this) { output ->
                    dismissLoadingDialog()
                    WeChatShareUtil.shareInvitePosterFile(this,resource?.resourceName,output,shareLogId,resource?.path,resource?.note)
                }

        }
    }

    /**
     * saveBitmap returns as soon as it has requested permissions, so "Device_Local" is logged here
     * whatever the permission result turns out to be.
     */
    override fun savePicBitmap(moduleResource: ModuleResource, bitmap:Bitmap?) {
        saveBitmap(moduleResource, bitmap)
        viewModel.sendInvitation(moduleResource!!, "Device_Local")
    }

    override fun hostesSelectPic(type: String) {
    }

    override fun choosePic() {
    }
}
