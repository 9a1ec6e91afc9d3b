package com.torderio.xiaofu.base;

import androidx.lifecycle.MutableLiveData;

import com.torderio.xiaofu.http.HttpErrorBean;

/**
 * The outcome of one request, handed back at once and filled when the request completes: the data
 * on success, the error, and the log-out flag, which its observers read from getLoadingLiveData.
 */
public class ObservableResult<T> {
    private boolean success;
    private final MutableLiveData<T> successLiveData = new MutableLiveData<>();
    private final MutableLiveData<HttpErrorBean> errorLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(T data) {
        successLiveData.postValue(data);
    }

    public void setHttpError(HttpErrorBean error) {
        errorLiveData.postValue(error);
    }

    public void setLogOut(boolean logOut) {
        loadingLiveData.postValue(logOut);
    }

    public MutableLiveData<T> getSuccessLiveData() {
        return successLiveData;
    }

    public MutableLiveData<HttpErrorBean> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }
}
