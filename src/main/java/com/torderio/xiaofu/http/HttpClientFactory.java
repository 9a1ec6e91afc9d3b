/*
 * Builds the OkHttp and Retrofit objects that the API clients here share. createOkHttpClient
 * chains a token authenticator, the BackendHost interceptor, an interceptor that adds device query
 * parameters plus locale, app-version, User-Agent and Authorization headers, and a common
 * interceptor. createLightOkHttpClient keeps the authenticator and host interceptor but forwards
 * each request unchanged. Both builders add SSL, Stetho and debug settings when the runtime flag
 * is on or the environment is not PROD, and createRetrofitBuilder pairs a finished client with the
 * API root URL and two converters. The header interceptor reads login, locale and country state
 * per request, so later changes to that state reach later requests without rebuilding the client.
 */
package com.torderio.xiaofu.http;

import app.account.CountryConfig;
import app.account.EnvironmentConfig;
import app.account.HttpConfig;
import app.account.LocaleProvider;

import com.blankj.utilcode.util.AppUtils;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum;
import com.torderio.xiaofu.config.networkConfig.BackendHost;
import com.torderio.xiaofu.http.converterFactory.NullOnEmptyConverterFactory;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.JwtTokenUtil;
import com.torderio.xiaofu.util.StringUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP客户端构建工具类
 * 统一管理OkHttp和Retrofit的配置创建
 */
public class HttpClientFactory {

    /** 连接超时时间（秒） */
    private static final int CONNECT_TIMEOUT = 60;

    /** 读取超时时间（秒） */
    private static final int READ_TIMEOUT = 60;

    /**
     * Returns a User-Agent value, not a URL: the DeviceInfo2 user agent followed directly by
     * AppUtil's, with no separator, which addAuthHeaders trims before sending.
     */
    public static String getBaseUrl(){
     String useragent = com.torderio.xiaofu.util.DeviceInfo2.INSTANCE.getUserAgent()+
                AppUtil.getUserAgent();
         return useragent;
    }


    /**
     * 创建标准的OkHttp客户端Builder
     * 包含超时配置、拦截器和SSL配置（非生产环境）
     * 
     * @return OkHttpClient.Builder
     */
    public static okhttp3.OkHttpClient.Builder createOkHttpClient() {
        // Connect and read timeouts are each 60 seconds, while write and call timeouts keep
        // OkHttp's defaults.
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);

        // 设置Authenticator和公共Header
        builder.authenticator(new com.torderio.xiaofu.http.TokenAuthenticator());
        // Application interceptors run in the order added, so BackendHost.interceptor handles the
        // request first and addAuthHeaders works on whatever request it passes on, including any
        // URL it has changed.
        builder.addInterceptor(BackendHost.interceptor());
        builder.addInterceptor(chain -> addAuthHeaders(chain));

        // Added after addAuthHeaders, so this interceptor already sees the added query parameters
        // and headers.
        builder.addInterceptor(new interceptor.CommonInterceptor());

        // 非生产环境允许所有SSL连接
        if (AppUtil.isRuntimeOn() || EnvironmentConfig.Config.currentEnvironment() != EnvironmentEnum.PROD) {
            builder.sslSocketFactory(TrustAllSsl.createTrustAllSocketFactory(), new javax.net.ssl.X509TrustManager() {
                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] chain,
                                String authType) throws java.security.cert.CertificateException {
                            // Trust all clients
                        }

                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] chain,
                                String authType) throws java.security.cert.CertificateException {
                            // Trust all servers
                        }

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            return new java.security.cert.X509Certificate[] {};
                        }
                    })
                    .hostnameVerifier(TrustAllSsl.createTrustAllHostnameVerifier())
                    .addNetworkInterceptor(new StethoInterceptor()); // 添加Stetho调试工具（非生产）
            // Being the last application interceptor, it sees the request after every interceptor
            // added above.
            builder.addInterceptor(new interceptor.DebugInterceptor());
        }

        // A builder rather than a built client is returned, so callers can add settings before
        // calling build().
        return builder;
    }

    /**
     * 创建轻量级的OkHttp客户端Builder
     * 不添加额外的拦截器，只设置超时和基础配置
     * 适用于一些特殊场景的简单请求
     * 
     * @return OkHttpClient.Builder
     */
    public static okhttp3.OkHttpClient.Builder createLightOkHttpClient() {
        // Uses the same timeouts and authenticator as createOkHttpClient but none of its header or
        // common interceptors.
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);

        builder.authenticator(new com.torderio.xiaofu.http.TokenAuthenticator());

        builder.addInterceptor(BackendHost.interceptor());
        // Forwards an unchanged copy of the request, so this client adds none of the query
        // parameters or headers that addAuthHeaders adds.
        builder.addInterceptor(chain -> passThroughRequest(chain));

        // 非生产环境允许所有SSL连接
        if (AppUtil.isRuntimeOn() || EnvironmentConfig.Config.currentEnvironment() != EnvironmentEnum.PROD) {
            builder.sslSocketFactory(TrustAllSsl.createTrustAllSocketFactory(), new javax.net.ssl.X509TrustManager() {
                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] chain,
                                String authType) throws java.security.cert.CertificateException {
                        }

                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] chain,
                                String authType) throws java.security.cert.CertificateException {
                        }

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            return new java.security.cert.X509Certificate[] {};
                        }
                    })
                    .hostnameVerifier(TrustAllSsl.createTrustAllHostnameVerifier())
                    .addNetworkInterceptor(new StethoInterceptor());
            // In this client the debug interceptor follows only the BackendHost and pass-through
            // interceptors.
            builder.addInterceptor(new interceptor.DebugInterceptor());
        }

        return builder;
    }

    /**
     * 创建配置好的Retrofit.Builder
     * 设置基础URL、OkHttp客户端和转换器
     * 
     * @param okHttpClient OkHttp客户端
     * @return Retrofit.Builder
     */
    public static Retrofit.Builder createRetrofitBuilder(final okhttp3.OkHttpClient okHttpClient) {
        // Retrofit tries converter factories in the order added, so NullOnEmptyConverterFactory
        // gets the first chance at each body before Gson. The base URL is read from HttpConfig at
        // call time, and a later baseUrl() call on the returned builder overrides it.
        return new Retrofit.Builder()
                .baseUrl(HttpConfig.Companion.getNetworkConfig().getApiRootUrl())
                .client(okHttpClient)
                .addConverterFactory(new NullOnEmptyConverterFactory()) // 添加空响应处理转换器
                .addConverterFactory(GsonConverterFactory.create()); // JSON转换器
    }

    /**
     * 添加认证头和基础Header
     */
    private static okhttp3.Response addAuthHeaders(Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        // Existing platform values are removed before one is added, so platform appears once,
        // while the other four parameters are appended next to any values already on the URL.
        okhttp3.HttpUrl url = request.url().newBuilder()
                .removeAllQueryParameters("platform")
                .addQueryParameter("platform", "example_android")
                .addQueryParameter("version_code", AppUtils.getAppVersionCode()+"")
                .addQueryParameter("mobile_versions", AppUtil.getSdkVersion()+"")
                .addQueryParameter("mobile_name", AppUtil.getModelWithoutSpaces())
                .addQueryParameter("brand_name", AppUtil.getManufacturerText())
                .build();

        // The tag is language code, underscore, upper-cased country code; for example language
        // "en" and country "sg" give "en_SG", sent in both lang and culture.
        String localeTag = LocaleProvider.INSTANCE.getLanguage().languageCode() + 
                          "_" +
                          CountryConfig.Config.currentCountryCode().toUpperCase();

        // addHeader appends rather than replaces, so any of these headers already on the request
        // are kept next to the new values.
        okhttp3.Request.Builder requestBuilder = request.newBuilder()
                .addHeader("lang", localeTag)
                .addHeader("culture", localeTag)
                .addHeader("subsidiaryCode", CountryConfig.Config.currentCountryCode().toUpperCase())
                .addHeader("subsidiary", CountryConfig.Config.currentCountryCode().toUpperCase())
                .addHeader("mk-app-version", AppUtils.getAppVersionName())
                .addHeader("User-Agent", getBaseUrl().trim())
                .url(url);

        // The header is added only when a login exists and its access token is not blank, and the
        // earlier Authorization header is removed first so the request carries a single value.
        if (LoginBean.get() != null && !StringUtil.isBlank(LoginBean.get().access_token)) {
            String authToken = LoginBean.get().access_token;
            requestBuilder.removeHeader("Authorization");
            requestBuilder.addHeader("Authorization", "Bearer " + authToken);
        }

        // 为 API host 的请求注入用户 JWT token
        if (request.url().toString().startsWith(HttpConfig.Companion.getNetworkConfig().getGlobalBaseUrl())) {
            // This block runs after the access-token block, so for URLs starting with the global
            // base URL the JWT replaces the login token. The prefix test uses request.url(), which
            // lacks the query parameters added above but has the same prefix.
            String jwtToken = JwtTokenUtil.getValidToken(
                    EnvironmentConfig.Config.currentEnvironmentCode());
            requestBuilder.removeHeader("Authorization");
            requestBuilder.addHeader("Authorization", "Bearer " + jwtToken);
        }

        // OkHttp requests are immutable, so the rebuilt request is what goes on down the chain and
        // the incoming one stays unchanged.
        return chain.proceed(requestBuilder.build());
    }

    /**
     * 直接透传
     */
    private static okhttp3.Response passThroughRequest(Interceptor.Chain chain) throws IOException {
        // Simply pass through unchanged
        return chain.proceed(chain.request().newBuilder().build());
    }
}
