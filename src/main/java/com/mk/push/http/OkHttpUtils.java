/*
 * Sends asynchronous JSON requests through one shared OkHttp client and turns each HTTP outcome
 * into a call on an HttpResponseListener. The caller's query map is appended to the URL by
 * buildUrl, and buildPostRequest turns the body map into a JSON body with the chosen method.
 * parseNetData then enqueues the call and maps the reply: 200 goes to onResponse, 401 to authFail,
 * and any other status or any I/O or JSON error to onFailure. The client lives in a static field
 * built when the singleton is first created, and every request passes an interceptor that sets a
 * User-Agent.
 */
package com.mk.push.http;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mk.push.MKPushManager;
import com.mk.push.utils.CLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpUtils {

    /**
     * Media type for every JSON body that buildPostRequest creates.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpUtils mOkHttpUtils = null;
    private static final String TAG = "OkHttpUtils";
    private static OkHttpClient mOkHttpClient = null;
    private static final String COOKIE_SPLIT = "|";
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 8;
    private static final Pattern PATTERN_RANGE = Pattern.compile("bytes\\s(\\d+)\\-(\\d+)/(\\d+)");

    /**
     * default construction
     */
    private OkHttpUtils() {
        super();
        initOkhttp();
    }

    /**
     * init http client
     */
    public void initOkhttp(){
        // Connect, read and write timeouts are all 60 seconds; the read timeout is given in
        // milliseconds, the other two in seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The User-Agent is read from the push config each time a request runs, so
                        // it follows a config set after the client was built. header() replaces
                        // any User-Agent the caller passed, and when pushConfig is null the
                        // request goes out unchanged.
                        Request request = chain.request();
                        Request.Builder requestBuild = request.newBuilder();
                        if (MKPushManager.getInstance().pushConfig != null){
                            requestBuild.header("User-Agent","Push-Android Appid:" + MKPushManager.getInstance().pushConfig.getApp_id() + " os:" + Build.VERSION.RELEASE);
                        }
                        request = requestBuild.build();
                        return chain.proceed(request);
                    }
                });

        // Assigning the static field means a second call to initOkhttp swaps the client for all
        // later requests, while calls already made keep the client that created them.
        mOkHttpClient = builder.build();
    }

    /**
     * get an instance
     * @return instance
     */
    public static final OkHttpUtils getInstance() {
        // Creates the singleton lazily on first use; constructing it builds the shared client.
        if (mOkHttpUtils == null) {
            mOkHttpUtils = new OkHttpUtils();
        }

        return mOkHttpUtils;
    }


    /**
     * send an asynchronous json request with the given method (post, put or del)
     */
    
    public <T> void cusAsync(String url, String action , HashMap<String, Object> params, HashMap<String, Object> query, HashMap<String, String> headers,
                                 final HttpResponseListener<T> listener) {

        // A null url is rejected before anything is queued, so it reaches the caller as an
        // exception rather than through the listener.
        if (url == null) {
            throw new IllegalArgumentException("url");
        }
        String requestUrl = buildUrl(url, query);
        // log without the query parameters
        CLog.d("request url :", url + params);
        try {
            // Always builds a JSON body, and action picks the HTTP method as buildPostRequest
            // describes. Any exception while building, such as a JSONException from the params,
            // goes to the listener with a null Call instead of being thrown.
            Request request= buildPostRequest(requestUrl, action, params, Headers.of(headers), true);
            Call call = mOkHttpClient.newCall(request);
            parseNetData(call, listener);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(null, e);
        }
    }

    public <T> void postAsync(String url, HashMap<String, Object> params, HashMap<String, Object> query, HashMap<String, String> headers,
                                  final HttpResponseListener<T> listener) {

        if (url == null) {
            throw new IllegalArgumentException("url");
        }
        url = buildUrl(url, query);

        try {
            // Same path as cusAsync with the method fixed to post.
            Request request= buildPostRequest(url, "post", params, Headers.of(headers), true);
            Call call = mOkHttpClient.newCall(request);
            parseNetData(call, listener);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(null, e);
        }
    }

    /**
     *
     * @param call call
     * @param listener http listener
     */
    private static <T> void parseNetData(Call call, final HttpResponseListener<T> listener) {
        // enqueue returns at once; both callbacks below run later on OkHttp's worker threads, so
        // listeners must not assume they run on the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(call, e);
                e.printStackTrace();
                CLog.d("response data:", "fail");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        String data = response.body().string();
                        CLog.d("response data: success data =", data);
                        // getType reads T from the listener's generic superclass, so the listener
                        // must be a subclass that fixes T, as the anonymous
                        // HttpResponseListener<EmptyResponse> in BasePushService does. When T is
                        // String the raw body is passed through; otherwise Gson parses the body
                        // into T.
                        if (String.class.equals(listener.getType())){
                            listener.onResponse((T)data, response.headers());
                        }else {
                            T jsonData = new Gson().fromJson(data, listener.getType());
                            listener.onResponse(jsonData, response.headers());
                        }
                    } else {
                        // A 401 closes the body unread and calls authFail with the code instead of
                        // onFailure, so callers can handle expired credentials separately. Other
                        // codes put "code===body" into a RuntimeException, for example
                        // "500===error text".
                        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                            response.body().close();
                            listener.authFail(response.code());
                        }else {
                            String data = response.body().string();
                            CLog.d("response data: fail ", response.code() + "===" + data);
                            listener.onFailure(call, new RuntimeException(response.code() + "===" + data));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onFailure(call, e);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    listener.onFailure(call, e);
                }
            }
        });
    }

    /**
     * build params  Request
     * @param url request url
     * @param method post, put or del
     * @param params body params
     * @param headers request headers
     * @param isJsonParams true json param false form param
     * @return request
     * @throws JSONException json error
     */
    private Request buildPostRequest(String url, String method, HashMap<String,Object> params,
                                              Headers headers, boolean isJsonParams) throws JSONException {
        // isJsonParams picks the encoding: true turns params into a JSON object, and false sends
        // them as form fields with each value turned into text by string concatenation.
        RequestBody requestBody = null;

        // json body
        if (isJsonParams) {
            final JSONObject jsonObj = JSONUtil.fromJavaMap(params);
            requestBody = RequestBody.create(JSON, jsonObj.toString());
        } else {
            // add form data
            final FormBody.Builder builder = new FormBody.Builder();

            for (Map.Entry<String, Object> param : params.entrySet()) {
                builder.add(param.getKey(), param.getValue() + "");
            }

            requestBody = builder.build();


        }

        final Request.Builder builder = new Request.Builder().url(url);

        if (headers != null) {
            builder.headers(headers);
        }

        // Only "post", "put" and "del" set a method; any other string leaves OkHttp's default GET
        // and the body is not attached.
        if ("post".equals(method)) {
            builder.post(requestBody);
        } else if ("put".equals(method)) {
            builder.put(requestBody);
        } else if ("del".equals(method)) {
            builder.delete(requestBody);
        }

        return builder.build();
    }

    /**
     * build request url params added
     * @param url request url
     * @param params query params
     * @return url with query params
     */
    private String buildUrl(String url, HashMap<String, Object> params) {
        // A null or empty query map returns the URL unchanged.
        if (params == null || params.isEmpty()) {
            return url;
        }

        StringBuilder sb = new StringBuilder(url);

        if (!url.contains("?")) {
            sb.append('?');
        } else {
            sb.append('&');
        }

        for (Map.Entry<String, Object> param : params.entrySet()) {
            sb.append(URLEncoder.encode(param.getKey()));
            sb.append('=');

            if (param.getValue() != null) {
                sb.append(URLEncoder.encode(param.getValue() + ""));
            }

            sb.append('&');
        }

        // remove last '&'
        sb.setLength(sb.length() - 1);

        return sb.toString();
    }
}
