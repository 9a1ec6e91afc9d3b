/*
 * Bridges the HTTP client's background callbacks to the main thread: each outcome is wrapped in a
 * FailureTask or SuccessTask and posted to the main-thread Handler of the owning analysis.
 */
package com.calsalio.skinanalysis.sdk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import unnamed.HttpClient;

class AnalysisCallback implements HttpClient.Callback {

    final AnalysisTask task;

    AnalysisCallback(AnalysisTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        task.analysis.getMainHandler().post(new FailureTask(this, e));

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        task.analysis.getMainHandler().post(new SuccessTask(this, response));

    }
}
