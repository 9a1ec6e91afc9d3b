/*
 * Events of a single upload: start, progress, finish or error, plus receiving the OkHttp Call for
 * it.
 */
package com.mk.upload.callback;

import okhttp3.Call;

public interface UploadCallback extends FileCallback{

    void onStart();
    void onProgress(long progress, long total, float percentage);
    void onFinish(String msg);
    void onError(String msg);
    void setCall(Call call);
}
