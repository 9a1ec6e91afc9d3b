/*
 * Holds a PagerResource in a private mutable LiveData that callers see only through a read-only
 * view, and shows a loading dialog when asked.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.view.LoadingDialog

class PagerViewModel(application: Application) : BaseViewModel(application) {

    private val pagerResult = MutableLiveData<PagerResource?>()

    /**
     * Exposed as LiveData so that observers can read the value but cannot set it.
     */
    val pagerResource: LiveData<PagerResource?>
        get() = pagerResult


     fun showLoading(tagName: String, loadingDialog: LoadingDialog) {
        loadingDialog.show()
    }


}
