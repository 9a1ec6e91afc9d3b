/*
 * Loads and changes a hidden-score setting over HTTP and reports the result through the
 * ScoreHiddenListener set with setScoreListener. Each request shows a loading dialog first and
 * dismisses it in every callback path. On failure, the listener gets the locally stored HideScore
 * flag instead of a server value, and a long toast shows the error. The listener must be set
 * before a response arrives, because the callbacks read it only when they run.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import android.content.Context
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.ScoreHiddenBean
import com.torderio.xiaofu.bean.SetScoreHiddenResBean
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.SpUtils
import com.torderio.xiaofu.view.LoadingDialog

class FaceToFaceViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created on the first showLoading and reused while the same Context is passed in; a new
     * Context gets a new dialog.
     */
    private var loadingDialog: LoadingDialog? = null
    private var loadingContext: Context? = null

    private fun showLoading(context: Context) {
        if (loadingDialog == null || loadingContext !== context) {
            loadingDialog = LoadingDialog(context)
            loadingContext = context
        }
        loadingDialog?.show()
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }
    fun fetchScoreHiddenStatus(context: Context) {
        showLoading(context)
        HttpRequests.getScoreHidden(object : HttpCallback<ScoreHiddenBean> {
            override fun onSuccess(bean: ScoreHiddenBean?, code: Int, error: String?) {
                dismissLoading()
                // A null bean or null data sends nothing to the listener, so the caller gets no
                // callback in that case.
                if (listener != null && bean != null) {
                    val data = bean.data
                    if (data != null) {
                        listener?.scoreHiddenStatus(data.isHidden)
                    }
                }
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                dismissLoading()
                listener?.scoreHiddenStatus(SpUtils.getDefaultSp().getBoolean("HideScore",
                    false))
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }

            // Logout only closes the dialog and does not call the listener.
            override fun onLogOut() {
                dismissLoading()
            }
        })
    }

    fun setScoreHidden(context: Context, hidden: String) {
        // status starts as hidden == "0" and is inverted on success, so the listener gets false
        // for "0" and true for any other string; for example, "1" gives true.
        var status = false
        if (hidden == "0") status = true
        showLoading(context)
        HttpRequests.setScoreHidden(object : HttpCallback<SetScoreHiddenResBean> {
            override fun onError(httpErrorBean: HttpErrorBean) {
                dismissLoading()
                listener?.scoreHiddenStatus(SpUtils.getDefaultSp().getBoolean("HideScore",
                    false))
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }

            override fun onLogOut() {
                dismissLoading()
            }

            override fun onSuccess(bean: SetScoreHiddenResBean?, code: Int, error: String?) {
                dismissLoading()
                status = !status
                // The listener hears of a success only when bean.isData is true; otherwise nothing
                // is reported.
                if (listener != null && bean != null && bean.isData) {
                   listener?.setScoreHiddenStatus(status)
                }
            }
        }, hidden)
    }

    interface ScoreHiddenListener {
        fun scoreHiddenStatus(hidden: Boolean)
        fun setScoreHiddenStatus(hidden: Boolean)
    }

    var listener: ScoreHiddenListener? = null
    fun setScoreListener(listener: ScoreHiddenListener?) {
        this.listener = listener
    }
}
