/*
 * Turns a poster URL into share content for a module resource. If the resource's note is blank,
 * the flow ends here: the name, the banner description when there is one, and the poster URL are
 * copied to the clipboard, and the model's finished flag is set. Otherwise a share link is built
 * from the base URL. Shortening that link passes the poster URL on to CopyContentCallback.
 */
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

class PosterUrlCallback(
    /**
     * 资源数据
     */
    private val resource: ModuleResource,
    /**
     * 页面model
     */
    private val model: SurveyShareFragmentModel,
    /**
     * 分享地址
     */
    private val baseUrl: String,
    /**
     * 语言
     */
    private val lang: String,
    /**
     * 模块类型
     */
    private val moduleTag: String
) : RemoteAnalyzerViewModel.ShareUrlCallback {
    override fun onSuccess(posterUrl: String?) {
        if (StringUtil.isBlank(resource.note)) {
            // Example: name "A" with desc "B" gives "A\nB" as the head, and an empty desc gives
            // just "A".
            val head =
                if (StringUtils.isEmpty(resource.bannerJson?.desc)) resource.resourceName else (resource.resourceName + "\n" + resource.bannerJson?.desc)
            //把信息复制到剪切板
            AppUtil.copyToClipboard("${head}\n${posterUrl}")
            ShortToast.showLongRes(AppResources.StringRes.copySuccess)
            model.finishedFlag.setValue(true)
            return
        }
        // inviteLogId is read from the model at this moment, so a value the model receives later
        // is not in the link.
        val uri = Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("lang", lang)
            .appendQueryParameter("pageTag", "questionnaireshare")
            .appendQueryParameter("moduleTag", moduleTag)
            .appendQueryParameter("resourceId", resource.resourceId.toString())
            .appendQueryParameter("linktype", "share")
            .appendQueryParameter("inviteLogId", model.inviteLogId.getValue())
            .appendQueryParameter(
                "directSellerId", StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id)
            )
            .appendQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
            .build()
        val shareUrl = uri.toString()

        //shareUrl进行短地址转换
        model.shortenUrl(shareUrl, CopyContentCallback(posterUrl, resource, model))
    }
}
