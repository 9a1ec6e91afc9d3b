/*
 * Fetches a test result over HTTP and exposes it as read-only LiveData. loadTestResult starts the
 * request, and onSuccess stores the returned bean for observers of getTestResult. Errors and
 * logout leave the stored value as it was.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.TestResultBeanV4
import com.torderio.xiaofu.http.HttpContentUtil
import com.torderio.xiaofu.http.HttpErrorBean

class AutoShareFragmentViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds no value until the first successful load. A null bean from a successful reply is
     * stored as null.
     */
    private val testResult = MutableLiveData<TestResultBeanV4?>()

    fun loadTestResult() {
        HttpContentUtil.fetchTestResult(object : HttpCallback<TestResultBeanV4?> {
            override fun onSuccess(bean: TestResultBeanV4?, code: Int, message: String?) {
                testResult.value = bean
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                val errorMessage = httpErrorBean.ErrorMessage
            }

            override fun onLogOut() {

            }
        })
    }

    /**
     * Returns the mutable holder typed as LiveData, so observers cannot write to it.
     */
    fun getTestResult(): LiveData<TestResultBeanV4?> {
        return testResult
    }
}
