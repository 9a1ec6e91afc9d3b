/*
 * Builds a tracked share page link from the bean, shortens it through the model and passes the
 * incoming url along, so the tag list holds both links.
 */
package com.torderio.xiaofu.viewModel

import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.torderio.xiaofu.bean.CustomShareBean
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.util.StringScrambler

/**
 * 共享URL转换回调
 */
class ShareUrlTransformCallback(
    private val baseUrl: String,
    private val lang: String,
    private val bean: CustomShareBean,
    private val model: CustomShareFragmentModel
) : RemoteAnalyzerViewModel.ShareUrlCallback {
    
    override fun onSuccess(url: String?) {
        // lang, moduleTag, resourceId and inviteLogId come from the constructor and the bean;
        // directSellerId is scrambled before it is added to the query.
        val builder = Uri.parse(baseUrl)
            .buildUpon()
            .appendQueryParameter("lang", lang)
            .appendQueryParameter("pageTag", "phoneAnalyzerShare4")
            .appendQueryParameter("moduleTag", bean.platFrom)
            .appendQueryParameter("resourceId", bean.posterId.toString())
            .appendQueryParameter("linktype", "share")
            .appendQueryParameter("inviteLogId", bean.inviteLogId)
            .appendQueryParameter("directSellerId", StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id))
            .appendQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
        val finalUri = builder.build()
        
        // The incoming url becomes firstUrl, so tags are [url, shortened link]; for example, url
        // "a" and short link "b" give ["a", "b"].
        model.shortenUrl(finalUri.toString(), ShareUrlListCallback(url, model))
    }
}
