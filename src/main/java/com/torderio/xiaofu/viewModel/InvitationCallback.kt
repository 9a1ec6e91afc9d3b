/*
 * Accepts a string reply, but success, error and logout all run no code.
 */
package com.torderio.xiaofu.viewModel

import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.http.HttpErrorBean

class InvitationCallback : HttpCallback<String> {
    override fun onSuccess(t: String, status: Int, message: String?) {
    }

    override fun onError(httpErrorBean: HttpErrorBean) {
    }

    override fun onLogOut() {

    }

}
