/*
 * All three callbacks are empty, so the save-product reply is dropped and its errors show nowhere.
 */
package com.torderio.xiaofu.viewModel

import com.torderio.xiaofu.base.BaseHttpBean
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.http.HttpErrorBean

class SaveProductCallback :
    HttpCallback<BaseHttpBean<*>> {
    override fun onSuccess(
        indicateBean: BaseHttpBean<*>?,
        statusCode: Int,
        msg: String?
    ) {

    }

    override fun onError(httpErrorBean: HttpErrorBean) {

    }

    override fun onLogOut() {

    }
}
