package com.torderio.xiaofu.viewModel

import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.CustomShareBean
import com.torderio.xiaofu.bean.ShortUrlBean
import com.torderio.xiaofu.bean.customsharebean.ConfigDetail
import com.torderio.xiaofu.http.HttpErrorBean

class ShortUrlCallback(
    private val customShareBean: CustomShareBean, private val configDetail: ConfigDetail, private
    val model: SurveyShareFragmentModel
) : HttpCallback<ShortUrlBean> {
    override fun onSuccess(shortUrlBean: ShortUrlBean?, status: Int, message: String?) {
        // Appends the config note and the short URL to the existing text, each after a blank line.
        // A null bean or note adds nothing in its place.
        customShareBean.shareDes =
            "${customShareBean.shareDes}\n\n${configDetail.shareContent?.note ?: ""}\n\n${shortUrlBean?.shortUrl ?: ""}"
        StringBuilder().append("执行share转换之后    \$").append(shortUrlBean?.shortUrl)
        model.shareDescription.setValue(shortUrlBean?.shortUrl)
    }

    override fun onError(httpErrorBean: HttpErrorBean) {
    }

    override fun onLogOut() {
    }
}
