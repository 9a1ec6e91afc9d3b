/*
 * Handles the reply that creates a test record for an uploaded full-face image, in the same way as
 * its sibling callback. On success it fills the shared Ref holder, copies the record id and number
 * onto the loading activity's fail bean, saves it and calls submitAnalysis with the URL. On error
 * it shows the analysis-failure dialog.
 */
package com.torderio.xiaofu.activity

import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.TestRecordBean
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.TestTrackerUtil
import kotlin.jvm.internal.Ref

class FullFacePicLoadingAnalysisPicCallback2(
    private val testRecordBean: Ref.ObjectRef<TestRecordBean?>,
    private val loadingActivity: FullFacePicLoadingActivity,
    private val url: String
) : HttpCallback<TestRecordBean?> {
    override fun onSuccess(
        bean: TestRecordBean?,
        apiFlag: Int,
        requestId: String?
    ) {
        // The caller reads this shared holder to get the returned record.
        testRecordBean.element = bean!!
        loadingActivity.failBean!!.recordId = bean.useHisId
        loadingActivity.failBean!!.recordNo = bean.useHisNo
        loadingActivity.failBean!!.save()
        // The analysis request is sent only after the record ids are saved on the bean.
        loadingActivity.submitAnalysis(bean.useHisId, url)
    }

    /**
     * No retry is made here; showing the failure dialog is left to the activity.
     */
    override fun onError(httpErrorBean: HttpErrorBean) {
        TestTrackerUtil.trackOperation(loadingActivity, 828)
        val message = httpErrorBean.ErrorMessage
        StringBuilder().append("saveFullFaceResult -> onError -> ").append(message).append(" ")
        loadingActivity.showDialogAnalyticalFail()
    }

    override fun onLogOut() {
        ActivityUtil.handleLogOut(loadingActivity)
    }
}
