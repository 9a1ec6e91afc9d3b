/*
 * Puts the config description and the poster URL, a blank line apart, into the bean's share text
 * and QR address, then counts down the latch in latchRef.
 */
package com.torderio.xiaofu.viewModel

import com.torderio.xiaofu.bean.CustomShareBean
import com.torderio.xiaofu.bean.customsharebean.ConfigDetail
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class ShareDetailCallback(
    private val bean: CustomShareBean?,
    private val configDetail: ConfigDetail,
    private val latchRef: Ref.ObjectRef<CountDownLatch>
) : RemoteAnalyzerViewModel.ShareUrlCallback {
    override fun onSuccess(posterUrl: String?) {
        bean?.apply {
            shareDes = "${configDetail.shareContent?.desc}\n\n${posterUrl}"
        }
        // A null posterUrl throws here, before the countdown, and a null bean skips both writes.
        bean?.surveyQrCodeUrl = posterUrl!!
        StringBuilder().append("执行test转换之后   ").append(posterUrl)
        latchRef.element.countDown()
    }
}
