/*
 * Reports AP tracking events as a GET request to the configured tracking URL. getInstance keeps
 * one shared instance but rebuilds its service on each call, so the URL is re-read every time.
 * trackApStatistics adds fixed and runtime fields to the caller's values and returns an unexecuted
 * Call.
 */
package com.torderio.xiaofu.http;

import com.torderio.xiaofu.bean.LoginUserInfoBean;

import app.account.CountryConfig;
import app.account.EnvironmentConfig;
import app.account.HttpConfig;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ApTrackingClient extends BaseApiClient {
    private static ApTrackingClient instance;
    private ApTrackingService api;

    public static ApTrackingClient getInstance() {
        if (instance == null) {
            instance = new ApTrackingClient();
        }
        String baseUrl = HttpConfig.Companion.getNetworkConfig().getTrackingUrl();

        Retrofit f = createRetrofitBuilder()
                .baseUrl(baseUrl)
                .build();

        instance.api = f.create(ApTrackingService.class);
        return instance;
    }

    private ApTrackingClient() {

    }

    /**
     * AP 埋点上传接口
     */
    Call<Object> trackApStatistics(
            String sourceType, String event, String surveyType,
            String testId, String SendInviteLogId, String posterId, String tags) {
        // No interceptor adds common parameters here. The timestamp is whole seconds, so
        // 1700000000123 ms becomes "1700000000", and region is the upper-cased country code.
        return api.eksAPTrackingStatistics(
                "skinanalyzer_ap_2023",
                CountryConfig.Config.currentCountryCode().toUpperCase(),
                sourceType,
                EnvironmentConfig.Config.currentEnvironmentCode(),
                String.valueOf(System.currentTimeMillis() / 1000),
                event,
                surveyType,
                String.valueOf(LoginUserInfoBean.get().contact_id),
                testId,
                SendInviteLogId,
                posterId,
                tags
        );
    }
}
