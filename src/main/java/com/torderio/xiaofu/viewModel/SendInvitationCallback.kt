/*
 * An HTTP callback that ignores every outcome, so the result, error or logout has no effect.
 */
package com.torderio.xiaofu.viewModel

import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.http.HttpErrorBean

class SendInvitationCallback : HttpCallback<String> {
    override fun onSuccess(bean: String, code: Int, error: String?) {
    }

    override fun onError(httpErrorBean: HttpErrorBean) {
    }

    override fun onLogOut() {
    }

}
