/*
 * Asks the server for a manual update check and publishes the response bean through the read-only
 * manualUpdate LiveData.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.ManualUpdateBean
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests

class FirmwareUpdateViewModel(application: Application) : BaseViewModel(application) {
    private val manualUpdateResult = MutableLiveData<ManualUpdateBean?>()
    val manualUpdate : LiveData<ManualUpdateBean?>
        get() = manualUpdateResult

    fun requestManualUpdate() {
        HttpRequests.checkManualUpdate(0, object : HttpCallback<ManualUpdateBean?> {
            // LiveData.setValue needs the main thread, so these callbacks must arrive there.
            override fun onSuccess(bean: ManualUpdateBean?, code: Int, error: String?) {
                manualUpdateResult.setValue(bean)
            }

            // Errors publish null, the same value a null success bean gives, so observers cannot
            // tell the two apart; logout publishes nothing.
            override fun onError(httpErrorBean: HttpErrorBean) {
                manualUpdateResult.setValue(null)
            }

            override fun onLogOut() {
            }
        })
    }


}
