/*
 * Loads dimension ids and a product banner, and saves a list of chosen products as a test record.
 * The two loaders share one pattern: the request callback puts the result into a private
 * MutableLiveData, errors show a long toast, and the getters expose the data read-only.
 * saveProduct converts each RecommendProduct into a SaveProductBean and uses Gson to turn the
 * whole list into one JSON string. It then posts that string with useHisId to one of two record
 * requests, chosen by isV2.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.torderio.xiaofu.base.BaseHttpBean
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.DimesionIdList
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.SaveProductBean
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.http.HttpContentUtil
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.util.ShortToast

class ResultSelectProductFragmentModel(application: Application) : BaseViewModel(application) {

    /**
     * Written by both dimension-id loaders, so the response that arrives last is the one observers
     * see.
     */
    private val dimensionIdsLiveData = MutableLiveData<DimesionIdList>()
    private val resourceLiveData = MutableLiveData<PagerResource>()

    //加载推荐产品所属维度id
    fun loadDimensionIds(useHisId: String) {
        HttpRequests.getDimensionIdList(useHisId, object : HttpCallback<DimesionIdList> {
            override fun onSuccess(result: DimesionIdList?, code: Int, message: String?) {
                // setValue requires the main thread. A null result is published as is.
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

    fun loadDimensionIdsById(id: Int) {
        // Same flow as loadDimensionIds, except the request is keyed by a numeric id.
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


    /**
     * Takes no arguments. A successful response replaces the banner held in resourceLiveData, and
     * a failure leaves it as it was and shows a toast.
     */
    fun loadResource() {
        HttpContentUtil.fetchProductBanner(object : HttpCallback<PagerResource> {
            override fun onSuccess(result: PagerResource?, code: Int, message: String?) {
                resourceLiveData.setValue(result)
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                ShortToast.showLong(httpErrorBean.ErrorMessage)

            }

            override fun onLogOut() {
            }

        })
    }


    fun saveProduct(recommendProductList: ArrayList<RecommendProduct>, useHisId: String?, isV2: Boolean) {
        // Conversion runs in input order, so the JSON array keeps the order of
        // recommendProductList. An empty input still posts, and Gson writes it as [].
        val saveProductBeanList = mutableListOf<SaveProductBean>()
        for (product in recommendProductList) {
            val saveProductBean = SaveProductBean()
            // How fields are copied from product is left to SaveProductBean.setJavaBean.
            saveProductBean.setJavaBean(product)
            saveProductBeanList.add(saveProductBean)
        }
        // The whole list becomes a single JSON array string, and that string is sent as the
        // jsonTag argument.
        val jsonTag = Gson().toJson(saveProductBeanList)
        // isV2 only picks the request; both branches send the same jsonTag and useHisId.
        if (isV2) {
            HttpRequests.postTestRecordV2(jsonTag, useHisId, object : HttpCallback<BaseHttpBean<*>> {
                // Neither outcome is reported: no LiveData, toast or return value follows, so the
                // caller gets no signal from saveProduct.
                override fun onError(httpErrorBean: HttpErrorBean) {
                }

                override fun onSuccess(result: BaseHttpBean<*>?, code: Int, message: String?) {
                }

                override fun onLogOut() {
                }
            })
        } else {
            HttpRequests.postTestRecord(jsonTag, useHisId, object : HttpCallback<BaseHttpBean<*>> {
                override fun onError(httpErrorBean: HttpErrorBean) {
                }

                override fun onSuccess(result: BaseHttpBean<*>?, code: Int, message: String?) {
                }

                override fun onLogOut() {
                }
            })
        }

    }

    /**
     * 使用 gson 序列化产品bean ,自定义RecommendProduct 对象转化成 json 数据，只保留skuId，tags, num 三个字段
     *
     * @param product
     * @param useHisId
     */
    fun serializeProduct(product: RecommendProduct?, useHisId: String?) {
        val saveProductBean = SaveProductBean()
        // The product's num is stored in amount. With a null product, the safe calls leave all
        // three fields null.
        saveProductBean.amount = product?.num
        saveProductBean.skuId = product?.skuId
        saveProductBean.tags = product?.tags
        val json = Gson().toJson(saveProductBean)
    }



}
