/*
 * Handles the protocol-page request for CreateCustomerOnlyActivity. On success it opens the first
 * module resource's article URL in WebViewActivity; errors are shown as a toast and logout is
 * passed to ActivityUtil. Every outcome dismisses the activity's loading dialog.
 */
package com.torderio.xiaofu.activity

import android.os.Bundle
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.ShortToast

class CreateCustomerOnlyProtocolCallback(private val activity: CreateCustomerOnlyActivity) : HttpCallback<PagerResource>{
    override fun onError(httpErrorBean: HttpErrorBean) {
        activity.dismissLoadingDialog()
        ShortToast.showLong(httpErrorBean.ErrorMessage)
    }

    override fun onLogOut() {
        activity.dismissLoadingDialog()
        ActivityUtil.logout(activity)
    }

    override fun onSuccess(pagerResource: PagerResource, code: Int, message: String?) {
        val bundle = Bundle()
        // moduleResources needs at least one entry, because index 0 is read before the dialog is
        // dismissed.
        bundle.putString("url", pagerResource.moduleResources[0].articleJson.articleUrl)
        ActivityUtil.startActivity(activity, WebViewActivity::class.java, bundle)
        activity.dismissLoadingDialog()

    }
}
