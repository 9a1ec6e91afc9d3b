/*
 * Turns a long link into a short one over HTTP, then opens the system text share with the short
 * link inserted into a formatted string. A caller registers a ShareUrlCallback first; it is told
 * when the request finishes, whether by error or success.
 */
package com.torderio.xiaofu.viewModel

import android.app.Activity
import android.app.Application
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.ShortUrlBean
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ShareUtil

/**
 * 分析报告ViewModel
 * 提供：分享短链接等
 */
class AnalyticalResultProductViewModel(application: Application) : BaseViewModel(application) {

    interface ShareUrlCallback {
        fun onComplete()
    }

    /**
     * Stays null until setHttpCallBack is called; before that, completion notifications are
     * skipped silently.
     */
    private var httpCallBack: ShareUrlCallback? = null

    fun setHttpCallBack(httpCallBack: ShareUrlCallback) {
        this.httpCallBack = httpCallBack
    }

    /**
     * 格式化短链接和文案为可直接分享的数据
     * @param url 长链接
     * @param context Activity
     */
    fun shareShortUrl(url: String, context: Activity) {
        HttpUtil.fetchShortUrl(url, object : HttpCallback<ShortUrlBean?> {
            override fun onError(httpErrorBean: HttpErrorBean) {
                httpCallBack?.onComplete()
            }

            override fun onSuccess(
                bean: ShortUrlBean?,
                responseCode: Int,
                message: String?
            ) {
                // Completion is signalled before sharing, and even when bean is null, in which
                // case no share text is shown.
                httpCallBack?.onComplete()
                bean?.let {
                    ShareUtil.shareText(
                        context,
                        String.format(
                            context.getString(AppResources.StringRes.shareUrlFormat),
                            it.shortUrl
                        )
                    )
                }
            }

            // A logout result neither signals completion nor shares.
            override fun onLogOut() {}
        })
    }
}
