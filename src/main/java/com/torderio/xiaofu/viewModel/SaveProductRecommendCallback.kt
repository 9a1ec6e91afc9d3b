/*
 * An HTTP callback whose only effect is a long toast of the error message; success results and
 * logout are ignored.
 */
package com.torderio.xiaofu.viewModel

import com.torderio.xiaofu.base.BaseHttpBean
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.util.ShortToast

class SaveProductRecommendCallback : HttpCallback<BaseHttpBean<*>> {
    override fun onError(httpErrorBean: HttpErrorBean) {
        ShortToast.showLong(httpErrorBean.ErrorMessage)
    }

    override fun onLogOut() {
    }

    override fun onSuccess(bean: BaseHttpBean<*>?, code: Int, error: String?) {
    }
}
