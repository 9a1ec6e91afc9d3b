/*
 * Shows survey module resources in a vertical list and handles the actions taken on each item.
 * onCreate inflates the layout and obtains the view model, then initView registers the LiveData
 * observers and starts loading the pager resource. Each pager result triggers a detail load, and
 * each detail result fills or refreshes the adapter. Item clicks are routed by a click-type
 * string: open an article dialog, save an image after a storage permission request, or report a
 * share or copy. A reported share emits an invite log id, which opens SurveyActivityCN with the
 * resource kept in shareBean.
 */
package com.torderio.xiaofu.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.CountryConfig
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.adapter.SurveyAnalyzerAdapter
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.CustomShareBean
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.databinding.ScreenListBinding
import com.torderio.xiaofu.util.FileUtilsExt
import com.torderio.xiaofu.util.ImageUtil
import com.torderio.xiaofu.util.PermissionManager
import com.torderio.xiaofu.util.PermissionType
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.TestTrackerUtil
import com.torderio.xiaofu.view.dialog.PermissionDialogTipsPopu
import com.torderio.xiaofu.view.dialog.SurveyArticleDialog
import com.torderio.xiaofu.viewModel.SurveyAnalyzerViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class SurveyAnalyzerActivity : BaseActivity(), SurveyAnalyzerAdapter.OnItemClickListener {

    private lateinit var binding: ScreenListBinding
    private lateinit var viewModel: SurveyAnalyzerViewModel
    var adapter: SurveyAnalyzerAdapter? = null
    /**
     * Holds the resource from the latest share or copy click so the inviteLogId observer can build
     * the next screen's extras; it starts as an empty ModuleResource.
     */
    private var shareBean: ModuleResource = ModuleResource()
    /**
     * Set on every item click from the adapter's click type.
     */
    var callBackClickType = ""

    private fun listenerDataChange() {
        // Passes the detail list together with the current pager list; if the pager value is not
        // set, the second argument is null.
        viewModel.detailResource.observe(this) {
            val resourceList = it.moduleResources
            getAdapter(resourceList, viewModel.pagerResource.value?.moduleResources)
        }

        // Every pager emission starts a new detail load, so detail data always follows pager data.
        viewModel.pagerResource.observe(this) {
            viewModel.loadDetailResource(getHttpLoadingDialog())
        }

        // Fires after viewModel.reportShare and closes the loading dialog opened in onItemClick.
        viewModel.inviteLogId.observe(this) {
            dismissLoadingDialog()
            if (shareBean == null)
                return@observe
            startActivity(
                Intent(
                    this,
                    SurveyActivityCN::class.java
                ).apply {
                    val bundle = Bundle()
                    // The share platform is always "MiniCode_Init" here, even when the click used
                    // the WhatsApp channel outside China.
                    bundle.putSerializable("custom_share", CustomShareBean().apply {
                        posterPath = shareBean.image
                        shareDes = shareBean.resourceName
                        platFrom = "MiniCode_Init"
                        posterId = shareBean.resourceId
                        path = shareBean.path
                    })
                    bundle.putSerializable("moudlues", shareBean)
                    // The emitted log id is forwarded to the next screen as "shareLogId".
                    bundle.putString("shareLogId", it)
                    putExtras(bundle)
                })
        }
    }

    /**
     * With a null bitmap, downloads resource.bannerJson.image and shows a toast when the download
     * LiveData emits; otherwise writes the given bitmap to the gallery. The only caller in this
     * class passes null.
     */
    private fun saveBitmap(
        view: View,
        resource: ModuleResource,
        args: Bitmap?
    ) {
        // The instruction popup is shown only when permissions are missing and is hidden on grant,
        // but the request below runs in both cases.
        if (!checkPermissions(*PermissionManager.getStoragePermissions())) {
            PermissionDialogTipsPopu.showPermissionInstructions(
                PermissionType.STORAGE.toString(),
                this,
                view.rootView
            )
        }
        // Both denial paths show the same storage-denied message.
        val permissionCheck = object : BaseActivity.PermissionCallback() {

            override fun onPermissionDenied() {
                super.onPermissionDenied()
                permissionDenied(AppResources.StringRes.storage_permission_denied, false)
            }

            override fun onPermissionDeniedWithDoNotAskAgain() {
                permissionDenied(AppResources.StringRes.storage_permission_denied, false)
            }

            override fun onPermissionGranted() {
                PermissionDialogTipsPopu.hideInstructionsView(view)
                if (args == null) {
                    ImageUtil.downloadPicByUrl(
                        this@SurveyAnalyzerActivity,
                        resource.bannerJson.image
                    )
                        .observe(this@SurveyAnalyzerActivity) {
                            ShortToast.showLongRes(AppResources.StringRes.image_saved)
                        }
                } else {
                    FileUtilsExt.saveBitmapToGallery(this@SurveyAnalyzerActivity, args)
                }
            }
        }
        // 请求存储相册权限
        requestPermissions(permissionCheck, *PermissionManager.getStorageSavePermissions())
    }

    /**
     * Observers are registered before loadPagerResource is called, which starts the
     * pager-to-detail chain.
     */
    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        setBaseTitleBarLayoutTitle(AppResources.StringRes.survey_analyzer_title)
        setBaseTitleBarLayoutBack {
            onBackPressed()
        }
        listenerDataChange()
        setRecyleView(binding.rcyList)
        viewModel.loadPagerResource(getHttpLoadingDialog())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model must be assigned before initView, because initView registers observers on
        // it and starts the first load.
        viewModel = ViewModelProviders.of(this)[SurveyAnalyzerViewModel::class.java]
        initView(true)
    }

    override fun onItemClick(
        view: View?,
        position: Int,
        shareBean: ModuleResource?,
        callBackClickType: String?
    ) {
        // A null click type throws here before any branch runs; an unknown type sets the field and
        // does nothing else.
        this.callBackClickType = callBackClickType!!
        when (callBackClickType) {
            "article_click" -> {
                val url =
                    viewModel.findArticleUrl(shareBean!!)
                SurveyArticleDialog(
                    this,
                    url
                ).show()
            }

            "save_pic_to_grallery" -> {
                // Both view and shareBean are forced non-null; a null from the adapter throws.
                saveBitmap(view!!, shareBean!!, null)
                TestTrackerUtil.trackOperation(this, 902)
            }

            "custom_share" -> {
                // China selects the "MiniCode_Init" channel; any other country selects "WhatsApp".
                val china = CountryConfig.Config.isChina()
                val shareChannel = if (china) "MiniCode_Init" else "WhatsApp"
                // A null resource skips the loading dialog and the report, but tracking event 901
                // is still recorded.
                if (shareBean != null) {
                    this.shareBean = shareBean
                    showLoadingDialog()
                    viewModel.reportShare(shareBean,shareChannel,callBackClickType,shareBean.moduleId.toString())
                }
                TestTrackerUtil.trackOperation(this, 901)
            }

            "remote_copy" -> {
                // In China, a missing WeChat app shows a toast and returns before the report and
                // before tracking event 903.
                if (CountryConfig.Config.isChina()){
                    val api: IWXAPI = WXAPIFactory.createWXAPI(this, null)
                    if (!api.isWXAppInstalled) {
                        ShortToast.showLongRes(AppResources.StringRes.wechat_not_installed)
                        return
                    }
                }
                val shareChannel = if (CountryConfig.Config.isChina()) "MiniCode_Init" else "WhatsApp"
                if (shareBean != null) {
                    this.shareBean = shareBean
                    showLoadingDialog()
                    viewModel.reportShare(shareBean,shareChannel,callBackClickType,shareBean.moduleId.toString())
                }
                TestTrackerUtil.trackOperation(this, 903)
            }
        }
    }

    fun setRecyleView(recyclerView: RecyclerView?) {
        // The background colour and vertical layout manager are applied only when the view is
        // non-null.
        recyclerView?.setBackgroundColor(resources.getColor(AppResources.ColorRes.list_background))
        // 垂直 （item 上下）
        recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    fun getAdapter(
        mSellingResourceList: List<ModuleResource>?,
        remoteTrainingResourceList: List<ModuleResource>?
    ) {
        // A null detail list leaves the adapter unchanged; an empty list is still passed through.
        mSellingResourceList ?: return
        // The first call creates the adapter and attaches it to the list. Later calls reuse the
        // adapter, replace its data and redraw every row with notifyDataSetChanged.
        if (adapter == null) {
            adapter = SurveyAnalyzerAdapter(this)
            adapter!!.setData(mSellingResourceList, remoteTrainingResourceList)
            binding.rcyList.adapter = adapter
            adapter!!.setOnRemoteItemClickListener(this)
        } else {
            adapter!!.setOnRemoteItemClickListener(this)
            adapter!!.setData(mSellingResourceList, remoteTrainingResourceList)
            adapter!!.notifyDataSetChanged()
        }
    }
}
