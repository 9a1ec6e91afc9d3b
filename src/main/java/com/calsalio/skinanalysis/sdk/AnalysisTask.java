/*
 * Builds and sends one signed skin-analysis request. Run from the main Handler, it fills a
 * parameter map from the static credentials stored by HetSkinAnalysis.init, signs the map and adds
 * the signature. It then posts the map as a form asynchronously, and the reply comes back through
 * an AnalysisCallback that reads this task's fields.
 */
package com.calsalio.skinanalysis.sdk;

import com.calsalio.skinanalysis.sdk.util.ApiConstants;
import com.calsalio.skinanalysis.sdk.util.SignUtil;

import java.util.TreeMap;

import com.calsalio.skinanalysis.sdk.callbacks.AnalysisListener;
import unnamed.HttpClient;

class AnalysisTask implements Runnable {

    final HetSkinAnalysis analysis;

    final String imageUrl;

    final AnalysisListener listener;

    final boolean raw;

    AnalysisTask(HetSkinAnalysis analysis, String imgUrl, AnalysisListener listener, boolean raw) {
        this.analysis = analysis;
        this.imageUrl = imgUrl;
        this.listener = listener;
        this.raw = raw;
    }

    @Override
    public void run() {
        // A TreeMap keeps the keys sorted, which is the order generateSign concatenates them in,
        // so the same map always yields the same signature input.
        final TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put(ApiConstants.Params.APP_ID, HetSkinAnalysis.appId);
        paramMap.put(ApiConstants.Params.TIMESTAMP, String.valueOf(System.currentTimeMillis()));
        paramMap.put(ApiConstants.Params.IMAGE_URL, imageUrl);
        paramMap.put(ApiConstants.Params.APP_TYPE, "3");
        paramMap.put(ApiConstants.Params.DEVICE_MAC, HetSkinAnalysis.nativeDeviceId(HetSkinAnalysis.appSecret));
        paramMap.put(ApiConstants.Params.AUTH_MSG, HetSkinAnalysis.nativeAuthMsg(HetSkinAnalysis.appId, HetSkinAnalysis.appSecret));
        String sign = SignUtil.generateSign(ApiConstants.Urls.ANALYSIS_URL, HetSkinAnalysis.appSecret, paramMap);
        // The sign entry is added only after signing, so it is not part of its own input.
        paramMap.put(ApiConstants.Params.SIGN, sign);

        HttpClient.getInstance().postFormAsync(ApiConstants.Urls.ANALYSIS_URL, paramMap, new AnalysisCallback(this));
    }
}
