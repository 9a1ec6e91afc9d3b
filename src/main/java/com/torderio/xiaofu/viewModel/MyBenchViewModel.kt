/*
 * Fetches bench data for a user history id through HttpRequests and publishes each result into a
 * private MutableLiveData, which is exposed read-only through a matching getter at the end of the
 * class. The test, face, survey and invitation loaders show the LoadingDialog they are given
 * before the request and close it on each callback path. The hostes-list and invite-flow loaders
 * run without a dialog and cache paging and flow state in public fields. Results are published
 * with setValue, which LiveData accepts only on the main thread, so these callbacks must arrive
 * there.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.FaceHetTestResultBean
import com.torderio.xiaofu.bean.HostesList
import com.torderio.xiaofu.bean.InviteFlow
import com.torderio.xiaofu.bean.InvitionCountBean
import com.torderio.xiaofu.bean.SurveyTestBean
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.view.LoadingDialog

class MyBenchViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds only the latest page received, because each successful loadHostesList replaces the
     * value and does not merge pages.
     */
    private val hostesList = MutableLiveData<List<HostesList>>()
    private val inviteFlows = MutableLiveData<List<InviteFlow>>()
    /**
     * Cache filled by loadInviteFlows under the key userId followed directly by id. For example,
     * userId "u1" with id "7" gives the key "u17". inviteLogId is not part of the key.
     */
    var inviteFlowMap = HashMap<String, List<InviteFlow>>()
    /**
     * Starts true so the first page can be requested before any response. Only a successful
     * loadHostesList changes it.
     */
    var hasMoreHostes = true

    private val faceHetResult = MutableLiveData<FaceHetTestResultBean>()
    private val testResult = MutableLiveData<TestResultBeanV4>()
    private val surveyTest = MutableLiveData<SurveyTestBean>()

    /**
     * A null result leaves the previous testResult value in place, while the dialog is still
     * dismissed on success, error and logout.
     */
    fun loadTestResult(useHisId: String, httpDialog: LoadingDialog){
        httpDialog.show()
        HttpRequests.getTestResultV4(useHisId, object :
            HttpCallback<TestResultBeanV4> {

            override fun onSuccess(result: TestResultBeanV4?, code: Int, message: String?) {
                result?.let {
                    testResult.setValue(result)
                }
                httpDialog.dismiss()
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                httpDialog.dismiss()
            }

            override fun onLogOut() {
                httpDialog.dismiss()
            }
        })
    }

    /**
     * Uses the same dialog and null handling as loadTestResult, applied to the face result.
     */
    fun loadFaceHetResult(useHisId: String, httpDialog: LoadingDialog){
        httpDialog.show()
        HttpRequests.getFaceHetTestResult(useHisId, object :
            HttpCallback<FaceHetTestResultBean> {

            override fun onSuccess(bean: FaceHetTestResultBean?, code: Int, message: String?) {
                bean?.let {
                    faceHetResult.setValue(bean)
                }
                httpDialog.dismiss()
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                httpDialog.dismiss()
            }

            override fun onLogOut() {
                httpDialog.dismiss()
            }
        })
    }

    /**
     * Uses the same dialog and null handling as loadTestResult, applied to the survey test.
     */
    fun loadSurveyTest(useHisId: String, httpDialog: LoadingDialog){
        httpDialog.show()
        HttpRequests.getSurveyTest(useHisId, object :
            HttpCallback<SurveyTestBean> {

            override fun onSuccess(bean: SurveyTestBean?, code: Int, message: String?) {
                bean?.let {
                    surveyTest.setValue(bean)
                }
                httpDialog.dismiss()
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                httpDialog.dismiss()
            }

            override fun onLogOut() {
                httpDialog.dismiss()
            }
        })
    }

    private val invitionCount = MutableLiveData<InvitionCountBean>()

    /**
     * Unlike the loaders above, this publishes the bean even when it is null, and it closes the
     * dialog with hide() on every path.
     */
    fun getInvitationData(httpDialog: LoadingDialog) {
        httpDialog.show()
        HttpRequests.getInvitationCount(object : HttpCallback<InvitionCountBean> {
            override fun onLogOut() {
                httpDialog.hide()
            }

            override fun onSuccess(bean: InvitionCountBean?, code: Int, message: String?) {
                httpDialog.hide()
                invitionCount.setValue(bean)
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                httpDialog.hide()
            }

        })
    }

    /**
     * The page number is sent as a string. Error and logout leave both hostesList and
     * hasMoreHostes unchanged.
     */
    fun loadHostesList(page: Int, useHisId: String) {

        HttpRequests.getHostesList(page.toString(),
            useHisId, object : HttpCallback<List<HostesList>> {
                override fun onLogOut() {

                }

                // For example, a page of 10 items keeps hasMoreHostes true, a page of 7 sets it
                // false, and a null list counts as 0 and publishes null.
                override fun onSuccess(list: List<HostesList>?, code: Int, message: String?) {
                    // a full page of 10 means more entries may follow
                    hasMoreHostes = (list?.size ?: 0) >= 10
                    hostesList.setValue(list)
                }

                override fun onError(httpErrorBean: HttpErrorBean) {

                }


            })

    }

    /**
     * inviteLogId is sent to the server but plays no part in the cache key. A null list is ignored
     * and leaves the LiveData and the map as they were.
     */
    fun loadInviteFlows(userId: String, inviteLogId: String, id: String) {
        HttpRequests.getInviteFlow(userId, inviteLogId, id, object : HttpCallback<List<InviteFlow>> {
            override fun onLogOut() {

            }

            override fun onSuccess(list: List<InviteFlow>?, code: Int, message: String?) {
                if (list != null) {
                    inviteFlows.setValue(list)
                    inviteFlowMap[userId+id] = list
                }
            }

            override fun onError(httpErrorBean: HttpErrorBean) {

            }


        })
    }

    val hostesListLive: LiveData<List<HostesList>>
        get() = hostesList

    val invitionCountLive: LiveData<InvitionCountBean>
        get() = invitionCount

    val inviteFlowsLive: LiveData<List<InviteFlow>>
        get() = inviteFlows

    val faceHetResultLive: LiveData<FaceHetTestResultBean>
        get() = faceHetResult

    val testResultLive: LiveData<TestResultBeanV4>
        get() = testResult

    val surveyTestLive: LiveData<SurveyTestBean>
        get() = surveyTest
}
