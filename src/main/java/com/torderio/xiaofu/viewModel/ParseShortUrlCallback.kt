package com.torderio.xiaofu.viewModel

import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.CustomShareBean
import com.torderio.xiaofu.bean.ShortUrlBean
import com.torderio.xiaofu.bean.customsharebean.ConfigDetail
import com.torderio.xiaofu.http.HttpErrorBean

/**
 * 解析短链接回调
 */
class ParseShortUrlCallback(
    private val customShareBean: CustomShareBean,
    private val configDetail: ConfigDetail,
    private val model: CustomShareFragmentModel
) : HttpCallback<ShortUrlBean> {
    
    override fun onSuccess(bean: ShortUrlBean?, code: Int, error: String?) {
        // Adds a blank line, the config note, another blank line and the short URL to the existing
        // shareDes. A null bean or note adds nothing in its place.
        customShareBean.shareDes = "${customShareBean.shareDes}\n\n${configDetail.shareContent?.note ?: ""}\n\n${bean?.shortUrl ?: ""}"
        "执行share转换之后    \$${bean?.shortUrl}"
        model.shareMessage.setValue(bean?.shortUrl)
    }
    
    /**
     * Failures are dropped, so shareDes and shareMessage stay unchanged.
     */
    override fun onError(httpErrorBean: HttpErrorBean) {
        // 不做处理
    }
    
    override fun onLogOut() {
        // Do nothing
    }
}
