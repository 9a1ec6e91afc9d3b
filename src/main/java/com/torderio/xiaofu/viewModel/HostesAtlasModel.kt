/*
 * Fetches WomanMaster data for a user and invite log id and publishes it through womanMaster,
 * showing the caller's loading dialog for the length of the request.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.WomanMasterBean
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.view.LoadingDialog

class HostesAtlasModel(application: Application) : BaseViewModel(application) {
    // 私有的可写LiveData，用于存储WomanMaster数据
    private val womanMasterResult = MutableLiveData<WomanMasterBean?>()
    
    // 公开的LiveData，用于观察WomanMaster数据
    val womanMaster: LiveData<WomanMasterBean?>
        get() = womanMasterResult
    
    fun loadWomanMaster(userId: String, invitiLogId: String, httpDialog: LoadingDialog) {
        // The dialog is hidden with hide() rather than dismissed in each callback, so the caller
        // keeps ownership and can show it again.
        httpDialog.show()
        HttpRequests.getWomanMaster(userId, invitiLogId, object : HttpCallback<WomanMasterBean> {
            override fun onSuccess(bean: WomanMasterBean?, code: Int, error: String?) {
                womanMasterResult.setValue(bean)
                httpDialog.hide()
            }
            
            // Errors and logout leave womanMaster unchanged, so observers keep any earlier value;
            // a null success bean is published as null.
            override fun onError(httpErrorBean: HttpErrorBean) {
                httpDialog.hide()
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }
            
            override fun onLogOut() {
                httpDialog.hide()
            }
        })
    }
}
