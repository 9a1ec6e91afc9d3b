/*
 * Takes a short URL and builds a share link from the given URL, using fields of the share bean and
 * the logged-in user. It then asks the model to shorten that link. The result goes to
 * TransformUrlListCallback, which still holds the first short URL, so both reach the model's list.
 */
package com.torderio.xiaofu.viewModel

import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.torderio.xiaofu.bean.CustomShareBean
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.util.StringScrambler

class TransformUrlCallback(
    private val url: String?,
    private val lang: String,
    private val customShareBean: CustomShareBean,
    private val model: SurveyShareFragmentModel
) : RemoteAnalyzerViewModel.ShareUrlCallback {
    override fun onSuccess(shortUrl: String?) {
        // Each parameter is added after any query url already has, and the seller id goes through
        // StringScrambler first.
        val uri = Uri.parse(url).buildUpon()
            .appendQueryParameter("lang", lang)
            .appendQueryParameter("pageTag", "questionnaireshare")
            .appendQueryParameter("moduleTag", customShareBean.platFrom)
            .appendQueryParameter("resourceId", customShareBean.posterId.toString())
            .appendQueryParameter("linktype", "share")
            .appendQueryParameter("inviteLogId", customShareBean.inviteLogId)
            .appendQueryParameter(
                "directSellerId", StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id)
            )
            .appendQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
            .build()
        val shareUrl = uri.toString()
        //shareUrl进行短地址转换
        model.shortenUrl(shareUrl, TransformUrlListCallback(shortUrl, model))
    }
}
