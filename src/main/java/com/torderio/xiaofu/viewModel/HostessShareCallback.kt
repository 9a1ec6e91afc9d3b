/*
 * Handles the reply to a share request: every outcome first hides the loading dialog, and a reply
 * whose Code is 0 stores its Data as text in one of two fields of the shared model, chosen by
 * type.
 */
package com.torderio.xiaofu.viewModel

import com.torderio.xiaofu.base.BaseHttpBean
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.view.LoadingDialog

class HostessShareCallback(
    private val type: String,
    private val model: SurveyShareFragmentModel,
    private val loadingDialog: LoadingDialog
) : HttpCallback<BaseHttpBean<*>> {
    override fun onSuccess(t: BaseHttpBean<*>, status: Int, message: String?) {
        loadingDialog.hide()
        if (t.Code == 0) {
            // Only the "hostes_share" type fills inviteLogId; any other type fills shareText
            // instead.
            if (type == "hostes_share") {
                StringBuilder().append(t.Data).append("hostes_share")
                model.inviteLogId.setValue(t.Data.toString())
            } else {
                StringBuilder().append(t.Data).append(type)
                model.shareText.setValue(t.Data.toString())
            }
        }
    }

    override fun onError(httpErrorBean: HttpErrorBean) {
        loadingDialog.hide()
        ShortToast.showLong(httpErrorBean.ErrorMessage)
    }

    override fun onLogOut() {
        loadingDialog.hide()
    }
}
