/*
 * Receives sample comparison images, stores a non-empty list in PreferenceStore under
 * sampleImagesKey and hands the same list to the supplied callback. A null or empty response
 * reaches neither the cache nor the callback, so what was stored before stays.
 */
package com.torderio.xiaofu.viewModel

import storage.PreferenceStore
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.CompareImageBean
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.util.ShortToast
import app.constants.ListCacheKeys

class SampleImageListCallback(private val callback: (ArrayList<CompareImageBean>?) -> Unit) :
    HttpCallback<Array<CompareImageBean>?> {
    override fun onSuccess(
        indicateBean: Array<CompareImageBean>?,
        statusCode: Int,
        msg: String
    ) {
        indicateBean?.let {
            if (indicateBean.isNotEmpty()) {
                // The array is copied into an ArrayList, the type that both the cache entry and
                // the callback receive.
                val arrayList = ArrayList(indicateBean.toList())
                PreferenceStore.getInstance()
                    .put(ListCacheKeys.sampleImagesKey, arrayList)
                callback(arrayList)
            }
        }
    }

    override fun onError(httpErrorBean: HttpErrorBean) {
        ShortToast.showLong(httpErrorBean.ErrorMessage)
    }

    /**
     * Logout is ignored here.
     */
    override fun onLogOut() {

    }
}
