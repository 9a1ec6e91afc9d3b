/*
 * Loads data for a result page and hands each response to the UI through its own private
 * MutableLiveData, which is exposed read-only by a matching getter. A caller starts a load method
 * and observes the getter that belongs to it. Dimension ids come from one of two requests, by
 * useHisId or by numeric id, and both write the same LiveData. Pager resources are loaded either
 * as one item by category or as a whole list. Failures of the dimension-id loads show a long
 * toast, while failures of the resource loads change nothing.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.DimesionIdList
import com.torderio.xiaofu.bean.PromotionsBean
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.http.HttpContentUtil
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.util.ShortToast

/**
 * fragment 结果推荐页面
 */
class ResultProductFragmentModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the single resource from loadResource. Callers get only the LiveData view, so no one
     * outside this model can set it.
     */
    private val resourceLiveData = MutableLiveData<PagerResource>()
    private val resourceListLiveData = MutableLiveData<List<PagerResource>>()
    /**
     * Shared by loadDimensionIds and loadDimensionIdsById, so when both are in flight the response
     * that arrives last is what observers end up with.
     */
    private val dimensionIdsLiveData = MutableLiveData<DimesionIdList>()
    private val promotionsLiveData = MutableLiveData<PromotionsBean>()

    //加载推荐产品所属维度id
    fun loadDimensionIds(useHisId: String) {
        HttpRequests.getDimensionIdList(useHisId, object : HttpCallback<DimesionIdList> {
            override fun onSuccess(result: DimesionIdList?, code: Int, message: String?) {
                // LiveData.setValue must be called on the main thread, so this relies on the
                // callback arriving there. A null result is passed through and replaces any
                // earlier value.
                dimensionIdsLiveData.setValue(result)
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }

            override fun onLogOut() {
            }

        })
    }

    fun getDimensionIdsLiveData(): LiveData<DimesionIdList> {
        return dimensionIdsLiveData
    }

    /**
     * Same flow as loadDimensionIds, but the request is keyed by a numeric id instead of useHisId.
     */
    fun loadDimensionIdsById(id: Int) {
        HttpRequests.getDimensionIdListByType(id, object : HttpCallback<DimesionIdList> {
            override fun onSuccess(result: DimesionIdList?, code: Int, message: String?) {
                dimensionIdsLiveData.setValue(result)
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

    fun loadResourceList() {
        HttpContentUtil.fetchPagerList(object : HttpCallback<List<PagerResource>> {
            override fun onSuccess(result: List<PagerResource>?, code: Int, message: String?) {
                // A null result is published as null, so observers must handle it rather than
                // expect an empty list.
                resourceListLiveData.setValue(result)
            }

            // Errors are ignored here, so resourceListLiveData keeps whatever value it last held.
            override fun onError(httpErrorBean: HttpErrorBean) {
            }

            override fun onLogOut() {
            }

        })
    }



    /**
     * Category may be null and is passed to fetchPagerByCategory unchanged. A successful response
     * replaces the value in resourceLiveData.
     */
    fun loadResource(category: String?) {
        HttpContentUtil.fetchPagerByCategory(category, object : HttpCallback<PagerResource> {
            override fun onSuccess(result: PagerResource?, code: Int, message: String?) {
                resourceLiveData.setValue(result)
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
            }

            override fun onLogOut() {
            }

        })
    }

    fun getPromotionsLiveData(): LiveData<PromotionsBean> {
        return promotionsLiveData
    }


    fun getResourceListLiveData(): LiveData<List<PagerResource>> {
        return resourceListLiveData
    }
}
