/*
 * Handles a share-content response for CustomShareFragmentModel. The loading dialog is hidden on
 * every outcome, and on success the string form of Data goes to the share URL or the share note,
 * depending on type.
 */
package com.torderio.xiaofu.viewModel

import com.torderio.xiaofu.base.BaseHttpBean
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.view.LoadingDialog

/**
 * Hostes分享内容回调
 */
class HostesShareContentCallback(
    private val type: String,
    private val model: CustomShareFragmentModel,
    private val loadingDialog: LoadingDialog
) : HttpCallback<BaseHttpBean<*>> {
    
    override fun onError(httpErrorBean: HttpErrorBean) {
        loadingDialog.hide()
        ShortToast.showLong(httpErrorBean.ErrorMessage)
    }
    
    override fun onLogOut() {
        loadingDialog.hide()
    }
    
    override fun onSuccess(bean: BaseHttpBean<*>, code: Int, error: String?) {
        loadingDialog.hide()
        // Any Code other than 0 is ignored; type "hostes_share" fills _shareUrl, and every other
        // type fills _shareNote.
        if (bean.Code == 0) {
            if (type == "hostes_share") {
                bean.Data.toString()
                model._shareUrl.setValue(bean.Data.toString())
            } else {
                bean.Data.toString()
                model._shareNote.setValue(bean.Data.toString())
            }
        }
    }
}
