/*
 * Keeps one screen's load state in five LiveData streams: the loading flag, the result data, the
 * all-loaded flag, the error and the empty flag. Each of onSuccess, onError and showEmpty sets all
 * five together, so the streams agree on one outcome. The nested observer classes unwrap the
 * values, and the data and error observers drop nulls.
 */
package com.torderio.xiaofu.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.torderio.xiaofu.http.HttpErrorBean

class UiState<T> {
    private val data = MutableLiveData<Boolean>()      // 是否显示 加载中状态
    private val loading = MutableLiveData<T>()         // 加载成功的数据
    private val loaded = MutableLiveData<Boolean>()    // 是否显示  列表中 已加载完全部数据
    private val error = MutableLiveData<HttpErrorBean>()       // 页面错误信息
    private val empty = MutableLiveData<Boolean>()     // 是否显示缺省页



    /**
     * getData hands out the stream that setData posts to, and getLoading hands out the Boolean
     * stream that setLoading posts to.
     */
    fun getData() = loading

    fun getLoading() = data

    fun getError() = error

    fun getLoaded() = loaded

    fun getEmpty() = empty

    /**
     * postValue can be called from any thread, but delivery happens later on the main thread. If
     * several values are posted before that runs, observers get only the last one.
     */
    fun setData(st: T?) {
        loading.postValue(st)
    }
    fun setLoading(loading: Boolean) {
        data.postValue(loading)
    }
    fun setError(error: HttpErrorBean?) {
        this.error.postValue(error)
    }
    fun setLoaded(loaded: Boolean) {
        this.loaded.postValue(loaded)
    }

    /**
     * The null data posted here never reaches a ValueObserver, because it drops nulls, so content
     * shown earlier is not cleared through that path.
     */
    fun onError(httpError: HttpErrorBean) {
        setLoading(false)
        setData(null)
        setEmpty(false)
        setError(httpError)
        setLoaded(false)
    }

    fun onSuccess(st: T) {
        setLoading(false)
        setData(st)
        setEmpty(false)
        setError(null)
        setLoaded(true)
    }

    fun showEmpty() {
        setLoading(false)
        setData(null)
        setEmpty(true)
        setError(null)
        setLoaded(false)
    }

    fun setEmpty(empty: Boolean) {
        this.empty.postValue(empty)
    }



    abstract class BooleanObserver : Observer<Boolean> {



        override fun onChanged(value: Boolean) {
            onSubscribe(value)
        }

        abstract fun onSubscribe(value: Boolean)
    }

    /**
     * Skipping null means onValue is not called when onError or showEmpty reset the data to null.
     */
    abstract class ValueObserver<T> : Observer<T?> {


        override fun onChanged(value: T?) {
            value ?: return
            onValue(value)
        }

        abstract fun onValue(value: T)
    }

    /**
     * Skipping null means onSuccess and showEmpty, which clear the error, never trigger
     * onSubscribe.
     */
    abstract class ErrorObserver : Observer<HttpErrorBean?> {
        override fun onChanged(httpErrorBean: HttpErrorBean?) {
            httpErrorBean ?: return
            onSubscribe(httpErrorBean)
        }

        abstract fun onSubscribe(value: HttpErrorBean)
    }

    abstract class BooleanSubscriber : Observer<Boolean> {

        override fun onChanged(value: Boolean) {
            onSubscribe(value)
        }

        abstract fun onSubscribe(value: Boolean)
    }

}
