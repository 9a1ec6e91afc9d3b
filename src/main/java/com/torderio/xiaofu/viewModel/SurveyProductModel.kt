/*
 * Saves a survey's recommended products. Each product is copied into a SaveProductBean, the list
 * is serialized to JSON with Gson, and it is posted with the analyzer id. All three callbacks are
 * empty, so neither success nor failure reaches the caller.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import com.google.gson.Gson
import com.torderio.xiaofu.base.BaseHttpBean
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.SaveProductBean
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests

class SurveyProductModel(application: Application) : BaseViewModel(application) {

    /**
     * An empty product list still sends a request, with the JSON body "[]". analyzerId is passed
     * through as given, even when it is null.
     */
    fun saveProduct(recommendProductList: java.util.ArrayList<RecommendProduct>, analyzerId: String?) {
        val mDatas = ArrayList<SaveProductBean>()
        for (item in recommendProductList) {
            val bean = SaveProductBean()
            bean.setJavaBean(item)
            mDatas.add(bean)
        }
        val json = Gson().toJson(mDatas)
        HttpRequests.postTestRecordV2(json, analyzerId, object : HttpCallback<BaseHttpBean<*>?> {
            override fun onSuccess(bean: BaseHttpBean<*>?, code: Int, msg: String?) {}

            override fun onError(httpErrorBean: HttpErrorBean) {}

            override fun onLogOut() {}
        })
    }

}
