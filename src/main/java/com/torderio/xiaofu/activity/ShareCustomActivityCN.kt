/*
 * Hosts a two-tab share screen: one tab shares to WeChat and the other picks and saves images,
 * both built from the share bean, module resource and share log id read from the launching intent.
 * onCreate reads these extras and then runs initData. initData asks the view model for the
 * module's configuration and, when that data arrives, builds the pager of the two fragments. The
 * fragments call back into this activity through the listener methods, which save to the gallery,
 * share through WeChatShareUtil or report the share through the view model and HttpUtil.
 */
package com.torderio.xiaofu.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.torderio.cn.xiaofu.wxapi.WeChatShareUtil
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.adapter.FragmentAdapter
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.CustomShareBean
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.databinding.CustomShareBinding
import com.torderio.xiaofu.fragment.AutoShareFragment
import com.torderio.xiaofu.fragment.WeChatShareFragment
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

/**
 * Acts as the click listener for both pager fragments, so each fragment's share and save actions
 * end up in the methods below.
 */
class ShareCustomActivityCN : BaseActivity(), WeChatShareFragment.OnShareClickListener, AutoShareFragment.OnSelectPicListener {

    /**
     * Must be inflated in onCreate before initView and initData run, since both touch the views
     * through it and lateinit throws if it is read unset.
     */
    private lateinit var binding: CustomShareBinding
    var customShareBean: CustomShareBean? = null
    var moduleResource: ModuleResource? = null
    /**
     * Tab titles in the same order as the fragments list, and handed with it to FragmentAdapter;
     * getAdapterPager adds two titles on each call.
     */
    var tabStr: ArrayList<String>? = arrayListOf<String>()
    /**
     * Starts empty but onCreate replaces it with the intent extra, and getAdapterPager asserts it
     * is non-null.
     */
    var shareLogId: String? = ""
    private lateinit var viewModel: CustomShareFragmentModel
    private lateinit var weChatShareFragment: WeChatShareFragment
    private lateinit var autoShareFragment: AutoShareFragment


    private fun initData() {
        var detailModule = ""
        // The module path holds query-style pairs, so it is put after a placeholder base and "?"
        // to let Uri parse it. For example, the path "a=1&deatailModule=X" gives "X".
        val url = moduleResource?.path
        try {
            detailModule = Uri.parse(
                "https://skinanalyzer.example/?" + url
            ).getQueryParameter("deatailModule")!!
        } catch (e: Exception) {
            // If the key is absent, getQueryParameter returns null and the !! throws; the catch
            // keeps detailModule as "", which is still passed to loadModuleResources.
            e.printStackTrace()
        }
        viewModel.loadModuleResources(detailModule)
        viewModel.modulePager
            .observe(this@ShareCustomActivityCN, Observer {
                // An empty configuration list ends the screen with a toast rather than showing
                // empty tabs.
                if (ListUtil.isEmpty(viewModel.configDetails)) {
                    ShortToast.showLong(getString(AppResources.StringRes.shareDataEmpty))
                    finish()
                }
                dismissLoadingDialog()
                val fragmentAdapter = getAdapterPager()
                binding.vpCustomShare.setAdapter(fragmentAdapter)
                binding.vpCustomShare.setCanSlide(true)
                // The tab strip is bound only after the adapter is set, so it can read the page
                // titles from that adapter.
                binding.tabLayout.setViewPager(binding.vpCustomShare)
                setTabListener()
            })

        binding.ivBack.setOnClickListener {
            finish()
        }

    }

    private fun saveBitmap(moduleResource: ModuleResource, bitmap: Bitmap?) {
        // When storage access is already held, no instruction popup is shown; either way the
        // request below runs and its callbacks hide the popup.
        if (checkPermissions(*PermissionManager.getStoragePermissions())) {
        } else {
            val title = PermissionType.STORAGE.toString()
            PermissionDialogTipsPopu.showPermissionInstructions(title,
                this,
                binding.vpCustomShare)
        }
        requestPermissions(
            object :PermissionCallback() {
                override fun onPermissionGranted() {
                    PermissionDialogTipsPopu.hideInstructionsView(binding.vpCustomShare)
                    // A null bitmap means there is no rendered image, so the banner image is
                    // downloaded into the album instead, and the success toast appears when the
                    // download result is emitted.
                    if (bitmap == null) {
                        ImageUtil.downloadPicToAlbum(this@ShareCustomActivityCN, moduleResource.bannerJson.image)
                            .observe(this@ShareCustomActivityCN) {
                                ShortToast.showLongRes(AppResources.StringRes.saveSuccess)
                            }
                    } else {
                        FileUtilsExt.saveBitmapToGallery(this@ShareCustomActivityCN, bitmap)
                    }
                }

                override fun onPermissionDeniedWithDoNotAskAgain() {
                    PermissionDialogTipsPopu.hideInstructionsView(binding.vpCustomShare)
                    permissionDenied(AppResources.StringRes.storagePermissionDenied, false)
                }

                override fun onPermissionDenied() {
                    super.onPermissionDenied()
                    PermissionDialogTipsPopu.hideInstructionsView(binding.vpCustomShare)
                    permissionDenied(AppResources.StringRes.storagePermissionDenied, false)
                }
            },
            *PermissionManager.getStorageSavePermissions(),
        )
    }

    private fun setTabListener() {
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

        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
            }

            override fun onTabReselect(position: Int) {
            }

        })
        // Opens on page 0, which getAdapterPager fills with the WeChat share fragment.
        binding.vpCustomShare.setCurrentItem(0)
    }

    fun getAdapterPager(): FragmentAdapter {
        tabStr?.add(resources.getString(AppResources.StringRes.weChatShareTab))
        val fragments = ArrayList<Fragment>()
        weChatShareFragment = WeChatShareFragment.newInstance()
        weChatShareFragment.setOnShareClickListener(this)
        // The !! assertions throw if onCreate did not set shareLogId or moduleResource first.
        weChatShareFragment.setBean(this.shareLogId!!,
            this.moduleResource!!
        )
        fragments.add(weChatShareFragment)

        tabStr?.add(resources.getString(AppResources.StringRes.autoShareTab))
        autoShareFragment = AutoShareFragment.newInstance()
        autoShareFragment.setOnSelectPicListener(this)
        autoShareFragment.setBean(this.customShareBean!!,
            this.moduleResource!!
        )
        fragments.add(autoShareFragment)

        return FragmentAdapter(supportFragmentManager, fragments, tabStr)
    }


    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        val layoutParams =
            binding.menuTitleFrame.getLayoutParams() as RelativeLayout.LayoutParams?
        if (layoutParams != null) {
            // Pushes the title bar below the status bar; a null layout params object is left
            // unchanged.
            layoutParams.topMargin = ScreenSizeUtils.getStatusBarHeight()

        }
        binding.menuTitleFrame.layoutParams = layoutParams

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = CustomShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(this)
        viewModel = ViewModelProviders.of(this).get(CustomShareFragmentModel::class.java)
        // The casts are non-null, so a missing "custom_share", "moudlues" or "shareLogId" extra
        // makes onCreate throw; callers must supply all three keys.
        customShareBean = intent.getSerializableExtra("custom_share") as CustomShareBean
        moduleResource = intent.getSerializableExtra("moudlues") as ModuleResource
        shareLogId = intent.getStringExtra("shareLogId") as String
        initView(true)
        initData()
    }

    override fun onShareClickType(
        type: String?,
        moduleResource: ModuleResource?,
        bitmap: Bitmap?,
        isShareScoreFlag: Boolean
    ) {
        // Kotlin's equals on a nullable String returns false for a null type, so a null type
        // matches no branch and nothing happens.
        when {
            type.equals("save_to_album") -> {
                saveBitmap(moduleResource!!,bitmap)
            }
            type.equals("shared_we_chat") -> {
                WeChatShareUtil.shareBitmapToTimeline(
                    this@ShareCustomActivityCN,
                    FileUtils.saveBitmapAsJpeg(bitmap),
                    "img",
                    bitmap
                )
                // This tracking call runs as soon as the share is started; it does not wait for
                // any result from the share.
                HttpUtil.trackSurveyEvent("photo", "SharePageWechatTimeline", "","","","",shareLogId)
            }
            type.equals("shared_friend_wechat") -> {
                // Unlike save_to_album, this branch returns quietly when the resource is missing
                // instead of throwing.
                moduleResource ?: return
                ImageUtil.downloadPicByUrl(this, moduleResource.image)
                    .observe(this) { file ->
                        dismissLoadingDialog()
                        WeChatShareUtil.shareInvitePosterFileWithScore(
                            this,
                            moduleResource.resourceName, file,shareLogId, moduleResource.path,moduleResource.note,isShareScoreFlag
                        )
                    }
                // The tracking event is sent right away, while the poster download above finishes
                // later. The invite path holds the share log id, a separately scrambled seller id,
                // the module path and the app version code, and the whole string is scrambled
                // again.
                HttpUtil.trackSurveyEvent("photo", "ShareSharePageWechatAppMessage", "","",StringScrambler.scramble("/pages/index/index?inviteLogId=" + shareLogId + "&directSellerId=" +
                        StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id) + "&source=invite_v4&"+moduleResource.path+"&version_code=" + com.blankj.utilcode.util.AppUtils.getAppVersionCode()),"",shareLogId)
            }
            type.equals("qrcode_click") -> {
                //点击分享的图片
                if (EnvironmentConfig.currentEnvironment() != EnvironmentEnum.PROD) {
                    // Tapping the poster shares it only outside the PROD environment; in PROD this
                    // tap does nothing.
                    ImageUtil.downloadPicByUrl(this, moduleResource?.image)
                        .observe(this) { file ->
                            WeChatShareUtil.shareInvitePosterFileWithScore(
                                this,
                                moduleResource?.resourceName,
                                file,
                                shareLogId,
                                moduleResource?.path,
                                moduleResource?.note,
                                isShareScoreFlag)
                        }
                }
            }
        }
    }

    override fun savePicBitmap(moduleResource: ModuleResource, bitmap: Bitmap?) {

        // saveBitmap only starts the permission flow, so the invitation below is recorded with the
        // "Device_Local" label at once, whatever the permission result turns out to be.
        saveBitmap(moduleResource,bitmap)
        // 记录当前分享动作
        viewModel.sendInvitation(moduleResource, "Device_Local")
    }

    override fun choosePic() {
    }

    override fun addReware() {

    }

    override fun copyContent() {

    }

    override fun sharedContent() {
        // Records the share under its channel label and asserts that moduleResource was set in
        // onCreate.
        viewModel.sendInvitation(moduleResource!!, "WhatsApp")
    }

    override fun hostesSelectPic(type: String) {

    }
}
