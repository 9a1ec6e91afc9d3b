/*
 * Opens the result screen that matches an invite's earlier test. Expired invites go to the
 * empty-records screen, H5 surveys to a web page, and version 4 tests and all others to native
 * screens after their data is fetched. Each fetch callback starts its screen only for a non-null
 * body and then fires the optional dismiss callback, also on error or logout, so a waiting dialog
 * closes on every outcome. The context field is set only by routeInvite, so the route methods need
 * it assigned before they are called directly.
 */
package com.torderio.xiaofu.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.account.HttpConfig
import com.torderio.xiaofu.activity.AnalyticalResultActivityV4
import com.torderio.xiaofu.activity.AnalyticalResultV003ActivityCnAndAp
import com.torderio.xiaofu.activity.RecordsEmptyActivity
import com.torderio.xiaofu.activity.SurveyResultActivity
import com.torderio.xiaofu.activity.SurveyV2ResultActivity
import com.torderio.xiaofu.activity.WebViewJsApiActivity
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.FaceHetTestResultBean
import com.torderio.xiaofu.bean.InviteFlow
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.SurveyTestBean
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.bean.TransmitResultBean
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests

class JSLogicRouter {
    lateinit var context: Context
    private var dismissCallback: DismissDialogCallback? = null
    interface DismissDialogCallback {
        fun onDismiss()
    }
    /**
     * Wraps the bean in a Bundle under the key serialmodel and opens the V003 result activity with
     * the shared context.
     */
    private fun startResultActivity( transmitResultBean : TransmitResultBean) {
        val intent: Intent = Intent(
            context,
            AnalyticalResultV003ActivityCnAndAp::class.java
        )
        val extras = Bundle()
        extras.putSerializable("serialmodel", transmitResultBean)
        intent.putExtras(extras)
        context.startActivity(intent)
    }

    fun routeInvite(context: Context, inviteFlow : InviteFlow) {
        this.context = context
        // A null expire throws NullPointerException here; true ends the flow at the empty-records
        // screen after dismissing.
        val expire = inviteFlow.expire!!
        if (expire) {
           notifyDismiss()
           context.startActivity(Intent(context, RecordsEmptyActivity::class.java))
        } else {
            // The type match is exact and case-sensitive; a survey result is shown as a
            // full-screen web page built from the configured result URL, the invite's test id and
            // the logged-in contact id.
            if (inviteFlow.useHisTestType.equals("H5_SURVEY")) {//该邀请进行过问卷
                notifyDismiss()
                val url =
                    (HttpConfig.networkConfig.hetAnalyticalResultUrl
                            + "?fullscreen=true&testingId=" + inviteFlow.useHisId!!
                            + "&contactId=" + LoginUserInfoBean.get().contact_id)
                val intent = Intent(context, WebViewJsApiActivity::class.java)
                intent.putExtra("url", url)
                context.startActivity(intent)
                return
            }else {
                // Only the exact string 4 picks the V4 result; any other version, including null,
                // falls through to the face result fetch.
                if (inviteFlow.useHisVersion.equals("4")) {// v4
                    routeToV4Result(inviteFlow.useHisId!!)
                } else {
                    routeToFaceHetResult(inviteFlow.useHisId!!)
                }
            }
        }
    }

    fun notifyDismiss() {
        // Without a registered callback, dismissing does nothing.
        if(null != dismissCallback) {
            dismissCallback!!.onDismiss()
        }
    }



    fun routeToV4Result(useHisId : String) {
        HttpRequests.getTestResultV4(useHisId, object : HttpCallback<TestResultBeanV4> {

            override fun onSuccess(v4: TestResultBeanV4?, statusCode: Int, tag: String?) {
                v4?.run {
                    val intent = Intent(context, AnalyticalResultActivityV4::class.java)
                    // Inside run the receiver is the fetched bean, so this clears its isNewTest
                    // flag before the bean is put into the extras.
                    isNewTest = false
                    val extras = Bundle()
                    extras.putSerializable("analytical_result_v4", v4)
                    intent.putExtras(extras)
                    context.startActivity(intent)
                }
                // Runs after the activity start, and also when the body is null and nothing opens.
                notifyDismiss()
            }

            override fun onError(error: HttpErrorBean) {
                notifyDismiss()
            }

            override fun onLogOut() {
                notifyDismiss()
            }
        })
    }

    fun routeToFaceHetResult( useHisId : String) {
        HttpRequests.getFaceHetTestResult(useHisId, object : HttpCallback<FaceHetTestResultBean> {
                override fun onSuccess(faceHetTestResultBean: FaceHetTestResultBean?, statusCode: Int, tag: String?) {
                    faceHetTestResultBean?.run {
                        val transmitObj = TransmitResultBean()
                        // The face result is wrapped in a TransmitResultBean so it travels through
                        // startResultActivity's serialmodel extra.
                        transmitObj.setFaceHetTestResultBean(faceHetTestResultBean)
                        startResultActivity(transmitObj)
                    }
                    notifyDismiss()
                }
                override fun onError(error: HttpErrorBean) {
                    notifyDismiss()
                }
                override fun onLogOut() {
                    notifyDismiss()
                }
            })

    }

    fun routeToSurveyResult(useHisId : String) {
        HttpRequests.getSurveyTest(useHisId, object : HttpCallback<SurveyTestBean> {

            override fun onSuccess(t: SurveyTestBean?, statusCode: Int, tag: String?) {
                t?.run {
                    // The match ignores case, so V2 or v2 opens SurveyV2ResultActivity and any
                    // other version opens SurveyResultActivity.
                    val clazz = if (t.surveyVersion.equals("V2", true)) {
                        SurveyV2ResultActivity::class.java
                    } else {
                        SurveyResultActivity::class.java
                    }

                    val intent = Intent(context, clazz)
                    intent.putExtra("survey_bean", t)
                    context.startActivity(intent)
                }
                notifyDismiss()
            }

            override fun onError(error: HttpErrorBean) {
                notifyDismiss()
            }

            override fun onLogOut() {
                notifyDismiss()
            }
        })
    }

    /**
     * Replaces any earlier callback; only one is held.
     */
    fun setDismissCallback(dismissDialog: DismissDialogCallback) {
        dismissCallback = dismissDialog
    }
}
