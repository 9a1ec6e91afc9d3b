package com.mk.push.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class HttpResponseListener<T> {

    /**
     * get the runtime class of this listener
     * @return class
     */
    @SuppressWarnings("rawtypes")
    public Class getClazz() {
        return getClass();
    }

    /**
     * get the response type argument
     * @return type
     */
    public Type getType() {

        ParameterizedType genericSuperclass = (ParameterizedType) getClazz().getGenericSuperclass();
        return genericSuperclass.getActualTypeArguments()[0];
    }

    public abstract void onResponse(T data, Headers headers);

    public void onFailure(Call call, Throwable throwable){}

    public void authFail(int code){

    }
}
