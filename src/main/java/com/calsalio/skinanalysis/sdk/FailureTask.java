/*
 * Runs on the main thread after a network failure and reports the IOException message to the
 * task's listener, if one is set, under the SDK's generic error code.
 */
package com.calsalio.skinanalysis.sdk;

import java.io.IOException;

class FailureTask implements Runnable {

    final AnalysisCallback callback;
    final IOException exception;

    FailureTask(AnalysisCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (callback.task.listener != null) {
            callback.task.listener.onError(107005000, exception.getMessage());
        }
    }
}
