/*
 * Loads the resources of one module and pulls a ConfigDetail out of each resource's banner JSON
 * into configDetails, then publishes the raw response through LiveData. Which configs are kept
 * depends on CountryConfig.isChina(): if it is true only those whose additionalType equals "4" are
 * kept, and otherwise all of them are. Each kept config is given its resource's id before it is
 * added. Because configDetails is filled before setValue, an observer of the LiveData sees the
 * list already updated for that response.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.account.CountryConfig
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.customsharebean.ConfigDetail
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.http.HttpContentUtil
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.util.ShortToast

/**
 * 客户页面 ViewModel
 */
class ShareCustomViewModel(application: Application) : BaseViewModel(application) {

    private val resourceLiveData = MutableLiveData<PagerResource>()
    /**
     * Public and only ever appended to. This class adds entries on each successful load and never
     * removes any.
     */
    var configDetails: ArrayList<ConfigDetail> = arrayListOf()

    fun loadModuleResource(moduleId: String) {
        HttpContentUtil.fetchPagerByModuleId(moduleId, object : HttpCallback<PagerResource> {
            override fun onSuccess(result: PagerResource?, code: Int, message: String?) {
                // A null result or null moduleResources skips the loop, but setValue still
                // publishes the result. Example: for three resources with additionalType "4", "1"
                // and "4", the China path keeps two and the other path keeps three.
                result?.moduleResources?.forEach {
                    if (CountryConfig.isChina()) {
                        //只添加 additionalType 为 "4" 的配置
                        if (it.bannerJson.jsonDesc.additionalType == "4") {
                            val configDetail = it.bannerJson.jsonDesc
                            // Stamps the owning resource's id onto the config, so each entry in
                            // configDetails carries it.
                            configDetail.resourceId = it.id
                            configDetails.add(configDetail)
                        }
                    } else {
                        //添加全部配置
                        val configDetail = it.bannerJson.jsonDesc
                        configDetail.resourceId = it.id
                        configDetails.add(configDetail)
                    }
                }
                // Runs after the loop, so observers reacting to this value find configDetails
                // already filled.
                resourceLiveData.setValue(result)
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }

            override fun onLogOut() {
            }

        })
    }

    fun getResourceLiveData(): LiveData<PagerResource> {
        return resourceLiveData
    }

}
