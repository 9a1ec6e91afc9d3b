/*
 * Writes the shared URL into a CustomShareBean and then counts down a shared latch so a waiting
 * thread can continue.
 */
package com.torderio.xiaofu.viewModel

import com.torderio.xiaofu.bean.CustomShareBean
import com.torderio.xiaofu.bean.customsharebean.ConfigDetail
import kotlin.jvm.internal.Ref
import java.util.concurrent.CountDownLatch

/**
 * 共享链接回调
 */
class ShareLinkCallback(
    private val shareBean: CustomShareBean?,
    private val configDetail: ConfigDetail,
    private val latchRef: Ref.ObjectRef<CountDownLatch>
) : RemoteAnalyzerViewModel.ShareUrlCallback {
    
    override fun onSuccess(url: String?) {
        // A null desc becomes the text "null" through String? concatenation, and url must not be
        // null.
        shareBean?.shareDes = configDetail.shareContent?.desc + "\n\n" + url
        shareBean?.customerQrCodeUrl = url!!
        "执行test转换之后   $url"
        latchRef.element.countDown()
    }
}
