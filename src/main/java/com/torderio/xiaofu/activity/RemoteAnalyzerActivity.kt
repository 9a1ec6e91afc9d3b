/*
 * Lists shareable module resources with a horizontal tag bar that filters them, and turns item
 * clicks into copy, save or share actions. onCreate binds the layout and gets
 * RemoteAnalyzerViewModel, then initView attaches observers and starts loading the keywords and
 * the resource page. A click stores the chosen item in shareBean and asks the view model to
 * forward it; the content, urls or inviteLogID LiveData that comes back then drives goShare or the
 * custom share screen, and both read shareBean. Behavior branches on
 * CountryConfig.Config.isChina(): the China path shares through the WeChat SDK with a downloaded
 * poster file, while the other path builds plain text.
 */
package com.torderio.xiaofu.activity

import app.account.CountryConfig
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.torderio.cn.xiaofu.wxapi.WeChatShareUtil
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.adapter.RemoteAnalyzerAdapter
import com.torderio.xiaofu.adapter.RemoteTagsAdapter
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.CustomShareBean
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.databinding.ScreenFilterBinding
import com.torderio.xiaofu.util.FileUtilsExt
import com.torderio.xiaofu.util.ImageUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.PermissionManager
import com.torderio.xiaofu.util.PermissionType
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringUtil
import com.torderio.xiaofu.util.TestTrackerUtil
import com.torderio.xiaofu.view.dialog.PermissionDialogTipsPopu
import com.torderio.xiaofu.viewModel.RemoteAnalyzerViewModel
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File

class RemoteAnalyzerActivity : BaseActivity(), RemoteAnalyzerAdapter.OnItemClickListener, RemoteTagsAdapter.OnItemTagsClickListener {
    private lateinit var binding: ScreenFilterBinding
    private lateinit var viewModel: RemoteAnalyzerViewModel
    /**
     * Created on the first getAdapter call and reused afterwards, so later lists replace the data
     * in place.
     */
    var adapter: RemoteAnalyzerAdapter? = null
    var adapterTags: RemoteTagsAdapter? = null
    /**
     * The resource picked by the last click, which the observers and share() read, so it has to be
     * set before forwardResource is called; it starts as an empty ModuleResource.
     */
    private var shareBean: ModuleResource = ModuleResource()
    /**
     * Holds the last click type, which is passed on to forwardResource.
     */
    var callBackClickType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProviders.of(this).get(RemoteAnalyzerViewModel::class.java)
        initView(true)
    }

    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        setBaseTitleBarLayoutTitle(AppResources.StringRes.remoteAnalyzerTitle)
        setBaseTitleBarLayoutBack { onBackPressed() }
        setRecyleView(binding.productList)
        setRecyleViewTags(binding.tagList)
        // Observers are attached before the loads start, and the loading dialog shown next is
        // dismissed from inside those observers.
        listenerData()
        showLoadingDialog()
        viewModel.loadKeywords()
        viewModel.loadPagerResource(httpLoadingDialog)

    }

    private fun listenerData() {
        viewModel.content.observe(this) {
            dismissLoadingDialog()
            if (it != null) {
                goShare(it, null)
            }
        }

        // The value is read as two entries: index 0 is the share url and index 1 the mini code
        // path handed to goShare.
        viewModel.urls.observe(this) {
            dismissLoadingDialog()
            if (it != null) {
                goShare(it[0], it[1])
            }
        }

        viewModel.keywords.observe(this) {
            getAdapterTags(it)
            // The tag bar needs at least two keywords; with one keyword, for example, it is
            // hidden, and the empty image then shows only outside China.
            val arr = !ListUtil.isEmpty(it) && it.size >= 2
            if (arr) {
                binding.topScreenLayout.visibility = View.VISIBLE
                binding.emptyImage.visibility = View.GONE
            } else {
                binding.topScreenLayout.visibility = View.GONE
                if (CountryConfig.Config.isChina()) {
                    binding.emptyImage.visibility = View.GONE
                } else {
                    binding.emptyImage.visibility = View.VISIBLE
                }

            }
        }

        viewModel.copySuccess.observe(this) {
            dismissLoadingDialog()
        }

        viewModel.inviteLogID.observe(this) {
            dismissLoadingDialog()
            if (shareBean == null) return@observe
            // Packs the current shareBean into a CustomShareBean and passes both, plus the
            // returned log id, to ShareCustomActivityCN under the keys "custom_share", "moudlues"
            // and "shareLogId".
            val intent = Intent(this, ShareCustomActivityCN::class.java)
            val bundle = Bundle()
            val bean = CustomShareBean()
            bean.posterPath = shareBean?.image
            bean.shareDes = shareBean?.resourceName
            bean.platFrom = "MiniCode_Init"
            bean.posterId = shareBean?.resourceId
            bean.path = shareBean?.path
            bundle.putSerializable("custom_share", bean)
            bundle.putSerializable("moudlues", shareBean)
            bundle.putString("shareLogId", it)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        viewModel.pagerResource.observe(this) {
            // getAdapter ignores a null moduleResources list, so the list already shown stays.
            getAdapter(it.moduleResources)
        }

    }



    /**
     * In China the poster image of shareBean is downloaded first, and share() runs once the file
     * arrives, after which the dialog is dismissed; elsewhere share() runs at once with no file.
     */
    private fun goShare(url: String, miniCodePath: String?) {
        if (CountryConfig.Config.isChina()) {
            showLoadingDialog()
            ImageUtil.downloadPicByUrlFlagged(this, shareBean?.image).observe(this) { file ->
                share(url, miniCodePath, file)
                dismissLoadingDialog()
            }
        } else {
            share(url, miniCodePath, null)
        }
    }
    /**
     * Shows the storage instruction popup when storage permissions are not yet held, then requests
     * the save permissions. On grant the popup is hidden, and either the resource's banner image
     * is downloaded with a toast once it finishes (bitmap null) or the given bitmap is written to
     * the gallery.
     */
    private fun saveBitmap(
        view: View,
        moduleResource: ModuleResource,
        bitmap: Bitmap?
    ) {
        var permissions = PermissionManager.getStoragePermissions()
        if (!checkPermissions(*permissions)) {
            PermissionDialogTipsPopu.showPermissionInstructions(
                PermissionType.STORAGE.toString(), this, view.rootView
            )
        }
        permissions = PermissionManager.getStorageSavePermissions()
        requestPermissions(object : PermissionCallback() {
            override fun onPermissionDenied() {
                super.onPermissionDenied()
                // Both denial paths show the same storage-denied message.
                permissionDenied(AppResources.StringRes.storagePermissionDenied,false)
            }

            override fun onPermissionDeniedWithDoNotAskAgain() {
                permissionDenied(AppResources.StringRes.storagePermissionDenied,false)
            }

            override fun onPermissionGranted() {
                PermissionDialogTipsPopu.hideInstructionsView(view)
                if (bitmap == null) {
                    // 开启下载保存到本地
                    ImageUtil.downloadPicByUrl(
                        this@RemoteAnalyzerActivity, moduleResource.bannerJson.image
                    ).observe(this@RemoteAnalyzerActivity, { file ->
                        ShortToast.showLongRes(AppResources.StringRes.imageSaved)
                    })
                } else {
                    FileUtilsExt.saveBitmapToGallery(
                        this@RemoteAnalyzerActivity,
                        bitmap
                    )
                }
            }
        }, *permissions)
    }
    /**
     * In China the poster file, url, path and note go to WeChatShareUtil together with the
     * resource name.
     */
    private fun share(url: String, miniCodePath: String?, file: File?) {
        if (CountryConfig.Config.isChina()) {
            WeChatShareUtil.shareInvitePosterFile(
                this,
                shareBean?.resourceName,
                file,
                url,
                shareBean?.path,
                shareBean?.note
            )
        } else {
            // Text is built as name, an optional description line, url, a blank line, then an
            // optional note; for name "A", an empty description, url "u" and note "n" the result
            // is "A\nu\n\nn".
            var share = shareBean?.resourceName
            if (!StringUtils.isEmpty(shareBean?.bannerJson?.desc)) {
                share = share + "\n" + shareBean?.bannerJson?.desc
            }
            share = share + "\n" + url + "\n\n"
            if (!StringUtil.isEmpty(shareBean?.note)) {
                share += shareBean?.note
            }
        }
    }

    override fun onItemClick(
        view: View?,
        position: Int,
        bean: ModuleResource?,
        type: String?
    ) {
        // A null type throws here.
        callBackClickType = type!!
        val s = "MiniCode_Init"

        // The forwarding branches set shareBean and show the loading dialog only for a non-null
        // bean, but they track the operation either way; an unknown type only updates
        // callBackClickType.
        when (type) {
            "remote_copy" ->  {
                if (!CountryConfig.Config.isChina()) {
                    if (bean != null) {
                        shareBean = bean
                        showLoadingDialog()
                        viewModel.forwardResource(
                            bean, "WhatsApp",
                            callBackClickType, bean.moduleId.toString()
                        )
                    }
                    TestTrackerUtil.trackOperation(this, 903)
                } else {
                    val api = WXAPIFactory.createWXAPI(this, null)
                    val isWxInstzlled = api.isWXAppInstalled
                    // If WeChat is not installed, the method returns before forwarding and before
                    // tracking.
                    if (!isWxInstzlled) {
                        // 微信未安装
                        ShortToast.showLongRes(AppResources.StringRes.weChatNotInstalled)
                        return
                    }
                    if (bean != null) {
                        shareBean = bean
                        showLoadingDialog()
                        viewModel.forwardResource(
                            bean, s,
                            callBackClickType, bean.moduleId.toString()
                        )
                    }
                    TestTrackerUtil.trackOperation(this, 903)
                }
            }

            "save_pic_to_grallery" -> {
                // view and bean must be non-null here; the null bitmap makes saveBitmap download
                // the banner image instead.
                saveBitmap(view!!, bean!!, null)
                TestTrackerUtil.trackOperation(this, 902)

            }
            "custom_share" -> {
                // Same platform choice as remote_copy, but without the install check.
                val platform = if (!CountryConfig.Config.isChina()) {
                    "WhatsApp"
                } else {
                    s
                }
                if (bean != null) {
                    shareBean = bean
                    showLoadingDialog()
                    viewModel.forwardResource(bean, platform, callBackClickType, bean.moduleId.toString())
                }
                TestTrackerUtil.trackOperation(this, 901)
            }
        }

    }

    /**
     * Always filters the full list held in pagerResource, so choosing a tag never narrows an
     * earlier filter. A null or empty code keeps every item; otherwise only items whose tags
     * contain the code stay. Before the page has loaded, getAdapter receives an empty list.
     */
    fun filterTagsData(yearCode: String?) {
        val list = mutableListOf<ModuleResource>()
        if (TextUtils.isEmpty(yearCode)) {
            val pager = viewModel.pagerResource.value
            if (pager?.moduleResources != null) {
                for (item in pager.moduleResources!!) {
                    list.add(item)
                }
            }
        } else {
            val pager = viewModel.pagerResource.value
            if (pager?.moduleResources != null) {
                for (item in pager.moduleResources!!) {
                    if (item.tags.contains(yearCode)) {
                        list.add(item)
                    }
                }
            }
        }
        getAdapter(list)
    }

    override fun onItemTagsClick(position: Int, yearCode: String?) {
        filterTagsData(yearCode)
    }

    /**
     * A null view is ignored; items stack vertically on the list background colour.
     */
    fun setRecyleView(recyleView: RecyclerView?) {
        recyleView?.run {
            setBackgroundColor(this@RemoteAnalyzerActivity.resources.getColor(AppResources.ColorRes.remoteListBackground))
        }
        if (recyleView != null) {
            recyleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }

    }
    /**
     * Tags scroll horizontally on their own background colour, and a null view is ignored.
     */
    fun setRecyleViewTags(recyleView: RecyclerView?) {
        recyleView?.run {
            setBackgroundColor(this@RemoteAnalyzerActivity.resources.getColor(AppResources.ColorRes.remoteTagsBackground))
        }
        if (recyleView != null) {
            recyleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        }

    }

    /**
     * A null list is skipped. The first call creates the adapter, attaches it to productList and
     * registers this activity for clicks; later calls reuse it and refresh it with
     * notifyDataSetChanged.
     */
    fun getAdapter(list: List<ModuleResource>?) {
        if (list == null) return
        val temp = adapter
        if (temp == null) {
            val nAdapter = RemoteAnalyzerAdapter(this)
            nAdapter.setData(list)
            adapter = nAdapter
            binding.productList.adapter = nAdapter
            nAdapter.setOnRemoteItemClickListener(this)
        } else {
            temp.setOnRemoteItemClickListener(this)
            temp.setData(list)
            temp.notifyDataSetChanged()
        }
    }

    /**
     * Same create-once, reuse-after pattern as getAdapter, applied to the tag list and its tag
     * clicks.
     */
    fun getAdapterTags(list: ArrayList<String>) {
        val temp = adapterTags
        if (temp == null) {
            val nAdapter = RemoteTagsAdapter(this)
            nAdapter.setData(list)
            adapterTags = nAdapter
            binding.tagList.adapter = nAdapter
            nAdapter.setOnRemoteTagsClickListener(this)
        } else {
            temp.setOnRemoteTagsClickListener(this)
            temp.setData(list)
            temp.notifyDataSetChanged()
        }
    }



}
