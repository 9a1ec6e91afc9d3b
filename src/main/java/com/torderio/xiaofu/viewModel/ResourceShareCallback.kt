package com.torderio.xiaofu.viewModel

import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.util.AppUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringScrambler
import com.torderio.xiaofu.util.StringUtil

/**
 * 资源分享回调
 *
 */
class ResourceShareCallback(
    private val resource: ModuleResource,
    private val model: CustomShareFragmentModel,
    private val baseUrl: String,
    private val lang: String,
    private val moduleTag: String
) : RemoteAnalyzerViewModel.ShareUrlCallback {
    
    /**
     * With no note, the share text goes straight to the clipboard and no link is built. With a
     * note, a tracked page link is built and handed to shortenUrl.
     */
    override fun onSuccess(url: String?) {
        if (StringUtil.isEmpty(resource.note)) {
            // Content starts as the resource name. The banner desc is added on its own line only
            // when StringUtils.isEmpty returns false for it.
            var content = resource.resourceName
            if (!StringUtils.isEmpty(resource.bannerJson?.desc)) {
                content = "${resource.resourceName}\n${resource.bannerJson?.desc}"
            }
            // For example, name "A", desc "B" and url "u" give "A\nB\nu".
            val shareContent = "$content\n$url"
            AppUtil.copyToClipboard(shareContent)
            ShortToast.showLongRes(AppResources.StringRes.copySuccess)
            model._finished.setValue(true)
            return
        }
        
        // Uri.Builder encodes each query value. directSellerId goes through StringScrambler and is
        // never sent raw.
        val builder = Uri.parse(baseUrl)
            .buildUpon()
            .appendQueryParameter("lang", lang)
            .appendQueryParameter("pageTag", "phoneAnalyzerShare4")
            .appendQueryParameter("moduleTag", moduleTag)
            .appendQueryParameter("resourceId", resource.resourceId.toString())
            .appendQueryParameter("linktype", "share")
            .appendQueryParameter("inviteLogId", model._shareUrl.getValue())
            .appendQueryParameter("directSellerId", StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id))
            .appendQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
        val finalUri = builder.build()
        
        // The original url travels on to CopyContentCallback together with this request.
        model.shortenUrl(finalUri.toString(), model.CopyContentCallback(url, resource, model))
    }
}
