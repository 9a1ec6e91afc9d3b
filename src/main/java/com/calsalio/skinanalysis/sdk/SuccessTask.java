/*
 * Turns an HTTP response into at most one listener callback. run checks these in order: body
 * presence, an empty body, gateway-style error JSON, a non-zero code, and the data object. Only
 * then does it deliver either the raw body or a parsed SkinAnalysisResult.
 */
package com.calsalio.skinanalysis.sdk;

import android.text.TextUtils;

import com.calsalio.skinanalysis.sdk.model.SkinAnalysisResult;
import com.calsalio.skinanalysis.sdk.util.GsonUtil;

import okhttp3.Response;

import org.json.JSONObject;

import com.calsalio.skinanalysis.sdk.callbacks.AnalysisListener;

/**
 * Runs on the main thread. The response body is read when the task is created, before it is posted.
 */
class SuccessTask implements Runnable {

    final AnalysisCallback callback;

    final Response response;

    final String bodyText;

    final Exception readError;

    /**
     * A read failure is stored rather than thrown so that run can report it on the main thread; a
     * null body leaves both fields null.
     */
    SuccessTask(AnalysisCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
        String text = null;
        Exception error = null;
        if (response.body() != null) {
            try {
                text = response.body().string();
            } catch (Exception e) {
                error = e;
            }
        }
        this.bodyText = text;
        this.readError = error;
    }

    @Override
    public void run() {
        AnalysisListener listener = null;
        if (response.body() != null) {
            try {
                // Rethrowing the stored read error routes it into the catch below, which reports
                // it with the HTTP status code.
                if (readError != null) {
                    throw readError;
                }
                String body = bodyText;
                if (TextUtils.isEmpty(body)) {
                    if (callback.task.listener != null) {
                        callback.task.listener.onError(response.code(), response.message());
                    }
                    return;
                }

                JSONObject jsonToObj = new JSONObject(body);
                // A top-level error or httpStatusCode key marks a reply outside the API's
                // code/msg/data envelope. Such a reply is reported as Bad Gateway under the
                // generic code.
                if (jsonToObj.has("error") || jsonToObj.has("httpStatusCode")) {
                    if (callback.task.listener != null) {
                        callback.task.listener.onError(107005000, "Bad Gateway");
                    }
                    return;
                }

                // getInt throws JSONException when code is missing or not numeric, and the catch
                // below reports that.
                int code = jsonToObj.getInt("code");
                if (code != 0) {
                    if (callback.task.listener != null) {
                        callback.task.listener.onError(code, jsonToObj.getString("msg"));
                    }
                    return;
                }

                JSONObject jsonObject = jsonToObj.getJSONObject("data");
                if (jsonObject == null) {
                    if (callback.task.listener != null) {
                        callback.task.listener.onError(107005000, "data = null");
                    }
                    return;
                }

                listener = callback.task.listener;
                // In raw mode the whole body, envelope included, is handed over unparsed and the
                // data object is never converted.
                if (listener != null && callback.task.raw) {
                    listener.onRawSuccess(body);
                    return;
                }

                // Only the data object is deserialized, and the request's image URL is copied onto
                // the result before delivery.
                SkinAnalysisResult result = GsonUtil.getInstance().fromJson(jsonObject.toString(), SkinAnalysisResult.class);
                if (callback.task.listener != null) {
                    result.setOriginalImageUrl(callback.task.imageUrl);
                    callback.task.listener.onSuccess(result);
                }

            } catch (Exception e) {
                listener = callback.task.listener;
                if (listener != null) {
                    listener.onError(response.code(), e.getMessage());
                }
            }

        } else {
            // With no body at all, the HTTP status code and reason phrase are reported.
            listener = callback.task.listener;
            if (listener != null) {
                listener.onError(response.code(), response.message());
            }
        }
    }
}
