/*
 * Sends app analytics events to the configured tracking URL. getInstance keeps one shared instance
 * but builds a fresh OkHttpClient and TrackingService on every call. That client carries an
 * interceptor that rewrites each request aimed at the tracking URL to carry common user and device
 * query parameters. Each track or report method reads the environment, country, user id, token and
 * a timestamp at call time, adds the caller's values, and returns an unexecuted Call. Nothing is
 * sent until the caller executes or enqueues it, and the package-private methods can only be
 * called from this package.
 */
package com.torderio.xiaofu.http;

import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.AppUtils;
import com.hp.torderio.trace.BehaviorTypes;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.LocalNetworkUtils;

import app.account.CountryConfig;
import app.account.EnvironmentConfig;
import app.account.HttpConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Retrofit;

public class TrackingClient extends BaseApiClient {
    private static TrackingClient instance;

    /**
     * Each call re-reads the tracking URL and replaces api, so a changed network configuration
     * applies from the next getInstance; Calls made from an earlier api stay bound to the old
     * client.
     */
    public static TrackingClient getInstance() {
        if (instance == null) {
            instance = new TrackingClient();
        }

        String baseUrl = HttpConfig.Companion.getNetworkConfig().getTrackingUrl();
        // 创建带有拦截器的客户端
        OkHttpClient.Builder builder = HttpClientFactory.createOkHttpClient();
        // The lambda captures this call's baseUrl, so the interceptor only rewrites requests to
        // the URL read here.
        builder.addInterceptor(chain -> addCommonHeaders(baseUrl, chain));

        // client() overrides the OkHttpClient that BaseApiClient's builder would otherwise use,
        // which is what puts the interceptor into effect.
        Retrofit f = createRetrofitBuilder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .build();
        instance.api = f.create(TrackingService.class);
        return instance;
    }

    /**
     * Changes query parameters, not headers, and only for the tracking URL; other requests pass
     * through untouched. Example: ?event=share&AppId=x becomes
     * ?event=share&AppId=SAAPP&UserId=…&AppVersion=…&DeviceType=android_phone&DeviceId=…&item_type=share.
     */
    private static Response addCommonHeaders(String baseUrl, Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        // Compares the full URL text, so a request URL must begin with exactly this baseUrl string
        // to be rewritten.
        if (original.url().toString().startsWith(baseUrl)) {
            HttpUrl originalUrl = original.url();
            HttpUrl.Builder newUrlBuilder = originalUrl.newBuilder();

            // 先移除可能已存在的参数（避免重复）
            newUrlBuilder.removeAllQueryParameters("AppId");
            newUrlBuilder.removeAllQueryParameters("UserId");
            newUrlBuilder.removeAllQueryParameters("AppVersion");
            newUrlBuilder.removeAllQueryParameters("DeviceType");
            newUrlBuilder.removeAllQueryParameters("DeviceId");
            // Any value a service method already set for one of these keys is discarded, for
            // example the AppId that anonymousTracking sends.
            newUrlBuilder.removeAllQueryParameters("item_type");

            // 添加新的查询参数
            newUrlBuilder.addQueryParameter("AppId", "SAAPP");
            // contact_id and the device UUID are read per request, so a change of logged-in user
            // shows up on the next request.
            newUrlBuilder.addQueryParameter("UserId", String.valueOf(LoginUserInfoBean.get().contact_id));
            newUrlBuilder.addQueryParameter("AppVersion",  AppUtils.getAppVersionName());
            newUrlBuilder.addQueryParameter("DeviceType", "android_phone");
            newUrlBuilder.addQueryParameter("DeviceId", AppUtil.getOrCreateUuid(BaseApplication.getInstance()));
            // item_type is copied from the original event parameter only when that is non-empty;
            // otherwise the request carries no item_type, since it was removed above.
            String event = originalUrl.queryParameter("event");
            if (event != null && !event.isEmpty()) {
                newUrlBuilder.addQueryParameter("item_type", event);
            }

            HttpUrl newUrl = newUrlBuilder.build();

            // Only the URL changes; method, headers and body are carried over from the original
            // request.
            return chain.proceed(original.newBuilder()
                    .url(newUrl)
                    .build()
            );
        }
        return chain.proceed(original);
    }

    private TrackingService api;

    private TrackingClient() {

    }

    /**
     * Passes contact_id as both item_id and user_id, an empty attributes string, and time in
     * milliseconds. The EKS and statistics methods below send seconds instead. The other literals
     * pass through unchanged.
     */
    Call<Object> trackEvent(String eventName) {

        return api.anonymousTracking(EnvironmentConfig.Config.currentEnvironmentCode() ,
                String.valueOf(LoginUserInfoBean.get().contact_id),
                eventName,
                String.valueOf(LoginUserInfoBean.get().contact_id),
                AppUtils.getAppVersionName(),
                "",
                System.currentTimeMillis(),
                "skinanalyzer_cn_2023",
                "SAAPP",
                "android_phone",
                LocalNetworkUtils.INSTANCE.getNetworkType(BaseApplication.getInstance()),
                "2025/9",
                "photo",
                AppUtil.getOrCreateUuid(BaseApplication.getInstance())
        );
    }

    /**
     * behaviorTypes must be non-null because behaviorsName() is called on it directly; attributes
     * is sent as one unparsed string.
     */
    Call<Object> trackAppUpdate(String event, String eventType, BehaviorTypes behaviorTypes,String attributes){
        return api.appUpdateTrack(EnvironmentConfig.Config.currentEnvironmentCode() , event,eventType,
                behaviorTypes.behaviorsName(),
                String.valueOf(LoginUserInfoBean.get().contact_id),
                AppUtils.getAppVersionName(),
                attributes,
                System.currentTimeMillis(),
                "skinanalyzer_cn_2023",
                "android_phone",
                LocalNetworkUtils.INSTANCE.getNetworkType(BaseApplication.getInstance()),
                AppUtil.getOrCreateUuid(BaseApplication.getInstance())
        );
    }

    /**
     * Example: attributes "from=home&id=7" becomes attributes.from=home and attributes.id=7. A
     * pair without exactly one '=' is dropped: "a=b=c" splits into three parts, and "a=" splits
     * into one because split drops trailing empty strings. A repeated key keeps its last value,
     * and null or empty attributes yield an empty map.
     */
    Call<Object> trackCustomShare(String event, String eventType, BehaviorTypes behaviorTypes, String attributes) {
        // 构建 QueryMap
        Map<String, String> queryMap = new HashMap<>();
        
        // 解析 attributes，格式为 "key1=value1&key2=value2"
        if (attributes != null && !attributes.isEmpty()) {
            String[] pairs = attributes.split("&");
            for (String pair : pairs) {
                String[] keyValue = pair.split("=");
                if (keyValue.length == 2) {
                    queryMap.put("attributes." + keyValue[0], keyValue[1]);
                }
            }
        }

        return api.customShareTrack(EnvironmentConfig.Config.currentEnvironmentCode(),
                event,
                eventType,
                behaviorTypes.behaviorsName(),
                String.valueOf(LoginUserInfoBean.get().contact_id),
                AppUtils.getAppVersionName(),
                queryMap,
                System.currentTimeMillis(),
                "skinanalyzer_cn_2023",
                "android_phone",
                LocalNetworkUtils.INSTANCE.getNetworkType(BaseApplication.getInstance()),
                AppUtil.getOrCreateUuid(BaseApplication.getInstance())
        );
    }

    /**
     * EKS 埋点上传接口（带 shareId）
     * */
    Call<Object> trackEksShareStatistics(String sourceType, String event , String eventType,
                                                            String surveyType, String rcStoreCodeUrl   ,
                                                            String testId, String shareId,
                                                            String SendInviteLogId) {
        // Same fields as trackEksStatistics plus shareId; timestamp is whole seconds, so
        // 1700000000123 ms gives "1700000000".
        return api.eksTrackingShareIdStatistics("skinanalyzer_cn_2023",
                sourceType,
                EnvironmentConfig.Config.currentEnvironmentCode(),
                String.valueOf(System.currentTimeMillis() / 1000),
                event,
                eventType,
                surveyType,
                String.valueOf(LoginUserInfoBean.get().contact_id),
                rcStoreCodeUrl,
                testId,
                shareId,
                SendInviteLogId);
    }

    /**
     * EKS 埋点上传接口
     * */
    Call<Object> trackEksStatistics(String sourceType, String event , String eventType,
                                                        String surveyType, String rcStoreCodeUrl   , String testId,
                                                        String SendInviteLogId) {
        // Unlike ApTrackingClient's request, this sends eventType and RCstoreCodeUrl and no
        // region, posterId or tag key.
        return api.eksTrackingStatistics("skinanalyzer_cn_2023" ,
                sourceType ,
                EnvironmentConfig.Config.currentEnvironmentCode() ,
                String.valueOf(System.currentTimeMillis() / 1000) ,
                event ,
                eventType ,
                surveyType ,
                String.valueOf(LoginUserInfoBean.get().contact_id),
                rcStoreCodeUrl,
                testId,
                SendInviteLogId);
    }

    /**
     * HET 错误信息上报埋点接口
     * */
    Call<Object> reportError(String contactId, String errorCode, String errorMsg, String imageUrl) {
        // The contact id comes from the caller, not the logged-in user; appName appends the
        // country code as returned, without the upper-casing ApTrackingClient applies.
        return api.hetStatistics(
                contactId,
                "skinanalyzer_" + CountryConfig.Config.currentCountryCode(),
                EnvironmentConfig.Config.currentEnvironmentCode(),
                String.valueOf(System.currentTimeMillis() / 1000),
                "android",
                errorCode,
                errorMsg,
                imageUrl,
                "HET_ERROR_MESSAGE");
    }

    /**
     * 结果页统计接口
     * */
    Call<Object> trackResultPage(String pageName, String behavior){
        // pageName fills itemId, itemType and pageName alike; the stored access token becomes the
        // Authorization header value with nothing prepended.
        return api.resultPageStatistics(
                LoginBean.get().access_token,
                "skinanalyzer_" + CountryConfig.Config.currentCountryCode(),
                pageName,
                EnvironmentConfig.Config.currentEnvironmentCode(),
                String.valueOf(System.currentTimeMillis() / 1000),
                behavior,
                pageName,
                "android",
                pageName);
    }

    /**
     * 分享统计接口
     */
    Call<Object> trackShare(String distinguishId) {
        return api.shareStatistics(
                LoginBean.get().access_token,
                "skinanalyzer_" + CountryConfig.Config.currentCountryCode(),
                "appshare",
                EnvironmentConfig.Config.currentEnvironmentCode(),
                distinguishId,
                String.valueOf(System.currentTimeMillis() / 1000),
                "android"
        );
    }

    /**
     * Token 统计接口
     */
    Call<Object> trackToken(String trigger) {
        return api.tokenStatistics(
                LoginBean.get().access_token,
                "skinanalyzer_" + CountryConfig.Config.currentCountryCode(),
                "tokenStatistics",
                EnvironmentConfig.Config.currentEnvironmentCode(),
                trigger,
                String.valueOf(System.currentTimeMillis() / 1000),
                "android"
        );
    }

    /**
     * 海报分享统计接口 (图片邀约)
     */
    Call<Object> trackPosterShare(String type, String posterId, String contactId) {
        return api.trackPictureInvitationShare(
                LoginBean.get().access_token,
                "android",
                "skinanalyzer_" + CountryConfig.Config.currentCountryCode(),
                EnvironmentConfig.Config.currentEnvironmentCode(),
                "posterShare",
                type,
                posterId,
                contactId,
                String.valueOf(System.currentTimeMillis() / 1000)
        );
    }

    /**
     * RC 订单分享统计接口
     */
    @WorkerThread
    Call<Object> trackRcOrderShare(String shareId, String target, String contactId) {
        // @WorkerThread only flags callers for lint; building the Call performs no network I/O.
        return api.trackRcOrderShare(
                LoginBean.get().access_token,
                "android",
                "skinanalyzer_" + CountryConfig.Config.currentCountryCode(),
                EnvironmentConfig.Config.currentEnvironmentCode(),
                shareId,
                target,
                contactId,
                String.valueOf(System.currentTimeMillis() / 1000)
        );
    }

    /**
     * 文件上传统计接口
     */
    Call<Object> trackUpload(String source, int errorType) {
        // errorType 5 maps to "presignurl_get_fail"; every other value, including 0 or negatives,
        // maps to "presignurl_upload_s3_fail".
        return api.uploadPicStatistics(
                LoginBean.get().access_token,
                "skinanalyzer_" + CountryConfig.Config.currentCountryCode(),
                source,
                EnvironmentConfig.Config.currentEnvironmentCode(),
                String.valueOf(System.currentTimeMillis() / 1000),
                "alert",
                errorType == 5 ? "presignurl_get_fail" : "presignurl_upload_s3_fail",
                "android"
        );
    }
}
