/*
 * Requests poster content for a module resource and makes the returned string available through
 * urlLiveData. urlLiveData is a read-only view of a private mutable holder, so only this view
 * model can change it.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests

class WeChatShareFragmentViewModel(application: Application) : BaseViewModel(application) {
    private val mutableUrlLiveData: MutableLiveData<String> = MutableLiveData()
    val urlLiveData: LiveData<String> get() = mutableUrlLiveData
    fun loadShareUrl(bean: ModuleResource, platform: String, isResourceType: Boolean) {
        HttpRequests.postPosterContent(
            bean.path,
            bean.moduleId.toString(),
            platform,
            isResourceType,
            object : HttpCallback<String> {

                // setValue must run on the main thread, so this depends on the callback being
                // delivered there.
                override fun onSuccess(t: String, status: Int, message: String?) {
                    mutableUrlLiveData.setValue(t)
                }

                // Errors and logout leave urlLiveData unchanged, so observers keep the last value.
                override fun onError(httpErrorBean: HttpErrorBean) {

                }

                override fun onLogOut() {

                }
            })
    }
}
