package com.torderio.xiaofu.viewModel

import com.torderio.xiaofu.base.BaseHttpBean
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.http.HttpErrorBean

/**
 * Every outcome is ignored, so the result of the save never reaches the UI.
 */
class SaveProductCallback : HttpCallback<BaseHttpBean<*>> {
    override fun onSuccess(bean: BaseHttpBean<*>?, code: Int, message: String?) {
    }

    override fun onError(httpErrorBean: HttpErrorBean) {
    }

    override fun onLogOut() {
    }
}
