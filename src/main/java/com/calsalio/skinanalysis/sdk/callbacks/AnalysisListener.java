package com.calsalio.skinanalysis.sdk.callbacks;

import com.calsalio.skinanalysis.sdk.model.SkinAnalysisResult;

/**
 * Progress of one skin analysis: started, then the parsed result (or the raw JSON body when raw
 * output was asked for), or an error code and message.
 */
public interface AnalysisListener {
    void onStart();

    void onSuccess(SkinAnalysisResult result);

    void onRawSuccess(String body);

    void onError(int code, String message);
}
