/*
 * Handles the reply for video pager resources. On success it stores the bean, which may be null,
 * into the view model's videoPagerData. Every outcome closes the loading dialog, and errors and
 * logout leave videoPagerData unchanged.
 */
package com.torderio.xiaofu.viewModel

import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.view.LoadingDialog

class VideoPagerCallback(private val httpDialog: LoadingDialog,
                         private val viewModel: AnalyticalResultV4ViewModel) : HttpCallback<PagerResource> {

    override fun onSuccess(bean: PagerResource?, code: Int, message: String?) {
        httpDialog.dismiss()
        viewModel.videoPagerData.value = bean
    }

    override fun onError(httpErrorBean: HttpErrorBean) {
        httpDialog.dismiss()
    }

    override fun onLogOut() {
        httpDialog.dismiss()
    }
}
