/*
 * Drives sharing from the home screen in two steps. getShareModuleResourceData shows a loading
 * dialog and fetches a ModuleResource by id. It then routes the resource by type to surveyData or
 * photoData, or reports a problem on errorMessageData. shareModule posts that resource's path
 * along with the module id, platform and flag, and publishes the returned string through shareUrl.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.InvitionCountBean
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.http.HttpContentUtil
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.SingleLiveEvent
import com.torderio.xiaofu.view.LoadingDialog

/**
 * 首页的ViewModel
 *
 */
class IndexViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The type argument of getShareModuleResourceData is compared against these strings; any other
     * value ends in an error message.
     */
    companion object {
        // 调研问卷类型
        const val SURVEY_TYPE = "survey"

        // 照片分析类型
        const val PHOTO_TYPE = "photo"
    }

    // 处理SURVEY_TYPE类型的分享
    val surveyData : SingleLiveEvent<ModuleResource> = SingleLiveEvent()
    // 处理PHOTO_TYPE类型的分享
    val photoData : SingleLiveEvent<ModuleResource> = SingleLiveEvent()

    // 错误信息
    val errorMessageData : SingleLiveEvent<String> = SingleLiveEvent()

    // 分享链接的返回结果
    private val shareUrlLiveData = MutableLiveData<String>()
    val shareUrl: LiveData<String>
        get() = shareUrlLiveData

    private val invitionCountLiveData = MutableLiveData<InvitionCountBean>()

    // 分享时传入的标志
    var shareFlag = false

    /**
     * 加载需要分享的数据
     */
    fun getShareModuleResourceData(
        moduleResourceId: String,
        type: String,
        loadingDialog: LoadingDialog
    ) {
        // The dialog is dismissed in each of the three callbacks, including logout, so it does not
        // stay open.
        loadingDialog.show()
        HttpContentUtil.fetchModuleResource(moduleResourceId, object :
            HttpCallback<ModuleResource?> {
            override fun onError(httpErrorBean: HttpErrorBean) {
                loadingDialog.dismiss()

                // Errors are both posted for observers and shown as a toast.
                errorMessageData.postValue(httpErrorBean.ErrorMessage)
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }

            override fun onLogOut() {
                loadingDialog.dismiss()
            }

            override fun onSuccess(
                bean: ModuleResource?,
                responseCode: Int,
                message: String?
            ) {
                loadingDialog.dismiss()

                // A null body counts as a failure but, unlike onError, shows no toast.
                if(bean == null) {
                    errorMessageData.postValue("分享数据为空")
                    return
                }

                when(type) {
                    SURVEY_TYPE -> {
                        //处理问卷类型
                        surveyData.postValue(bean)
                    }
                    PHOTO_TYPE -> {
                        //处理照片分析类型
                        photoData.postValue(bean)
                    }
                    else -> {
                        //未知分享类型
                        errorMessageData.postValue("未知分享类型：${type}")
                    }
                }
            }
        })
    }

    /**
     * 内部分享
     * @param bean 分享内容对象
     */
    fun shareModule(
        bean: ModuleResource,
        platform: String,
        shareFlag: Boolean,
        moduleId: String
    ) {
        // Stored before the request, so the field holds the latest flag even if the request fails.
        this.shareFlag = shareFlag
        HttpRequests.postPosterContent(bean.path, moduleId, platform,  shareFlag,
            object : HttpCallback<String> {
               override fun onSuccess(t: String, responseCode: Int, message: String?) {
                    // Uses setValue rather than postValue, and LiveData only allows setValue on
                    // the main thread.
                    shareUrlLiveData.value = t
                }

                // A failure only shows a toast; shareUrl keeps its previous value.
                override fun onError(httpErrorBean: HttpErrorBean) {
                    ShortToast.showLong(httpErrorBean.ErrorMessage)
                }

                override fun onLogOut() {}
            })
    }
}
