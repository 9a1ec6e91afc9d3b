package com.torderio.xiaofu.http;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

/**
 * API 客户端基类
 * 
 * <p>提供 JSON 请求体生成工具方法和 Retrofit 构建器的静态工厂。
 */
public class BaseApiClient {

    /**
     * Created once and kept. Each getOkHttpClient call builds a new client from this builder, so
     * any change to it affects every later client.
     */
    private static OkHttpClient.Builder clientBuilder;
    private static OkHttpClient.Builder secondaryClientBuilder;

    /**
     * 工具方法：将对象转换为 JSON 请求体
     * 
     * @param bean 要转换的对象（将通过 Gson 序列化）
     * @return JSON 请求体
     */
    public static RequestBody toJsonBody(Object bean) {
        // A new Gson is created per call with default settings, which leave null fields out of the
        // JSON.
        String json = new Gson().toJson(bean);
        return createJsonBody(json);
    }

    /**
     * 静态工厂方法：创建 Retrofit.Builder
     * 
     * <p>使用 {@link HttpFactory} 基于共享的 OkHttpClient 创建构建器。
     * 
     * @return Retrofit.Builder 配置好的构建器实例
     */
    public static Retrofit.Builder createRetrofitBuilder() {
        return HttpClientFactory.createRetrofitBuilder(getOkHttpClient());
    }
    
    /**
     * 获取OkHttpClient实例
     * 使用 HttpFactory 创建客户端构建器（仅首次创建）
     */
    private static OkHttpClient getOkHttpClient() {
        if (clientBuilder == null) {
            clientBuilder = HttpClientFactory.createOkHttpClient();
        }
        return clientBuilder.build();
    }

    /**
     * 工具方法：创建 JSON 请求体
     * 
     * @param jsonStr JSON 字符串
     * @return JSON 请求体
     */
    static RequestBody createJsonBody(String jsonStr) {
        // The charset in the media type tells the server the body is UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
    }
}
