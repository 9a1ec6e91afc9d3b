/*
 * Wraps one shared OkHttpClient behind a lazily created singleton: the constructor fixes timeouts
 * and disables proxies, and every request method builds an okhttp3 Request and runs it on that
 * client. Synchronous calls either return the body text, throwing on a non-2xx status, or return
 * the raw Response or null; asynchronous calls enqueue the request and hand OkHttp's callbacks
 * straight to this class's Callback. enableLogging rebuilds the client from the kept builder, so
 * only calls made afterwards see the interceptor.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.IOException;
import java.net.Proxy;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;

public class HttpClient {
    /**
     * Timeouts are in seconds, applied in the constructor: 100 s to connect, 60 s each to read and
     * write.
     */
    public static final int CONNECT_TIMEOUT = 100;
    public static final int WRITE_TIMEOUT = 60;
    public static final int READ_TIMEOUT = 60;
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * volatile lets the unlocked null check in getInstance see a fully built instance.
     */
    private static volatile HttpClient instance;
    /**
     * Empty array used only as the monitor for singleton creation.
     */
    private static final byte[] LOCK = new byte[0];
    /**
     * Kept after building so enableLogging can add interceptors and rebuild the client with the
     * same settings.
     */
    private OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    private OkHttpClient client;

    /**
     * Mirrors okhttp3.Callback for callers of the async methods; its methods run on OkHttp's
     * dispatcher threads, not the calling thread.
     */
    public interface Callback {
        void onFailure(Call call, IOException e);

        void onResponse(Call call, Response response) throws IOException;
    }

    private HttpClient() {
        clientBuilder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        // NO_PROXY sends requests directly, ignoring any system proxy settings.
        clientBuilder.proxy(Proxy.NO_PROXY);
        client = clientBuilder.build();

    }

    /**
     * Returns true at the first network in CONNECTED state; false when the connectivity service or
     * the network array is null, or none is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static HttpClient getInstance() {
        // The second null check inside the lock stops two racing threads from each creating a
        // client.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }


    public String postString(String url, String json) throws IOException {
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        Response response = client.newCall(request).execute();
        // A failed status closes the response before throwing, releasing its connection; the
        // message carries the response's text form.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        // string() reads the whole body into memory and closes it.
        return response.body().string();
    }

    /**
     * Blocks the caller; returns null after printing the stack trace when the call fails with
     * IOException, otherwise the open Response, which the caller must close.
     */
    public Response get(String url) {
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = client.newCall(request);
        Response response = null;
        try {
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * A null map yields an empty form body; each entry becomes one form field in the map's
     * iteration order.
     */
    private RequestBody buildFormBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                builder.add(key.toString(), params.get(key.toString()));
            }
        }
        return builder.build();
    }

    /**
     * Same result rules as get: null on IOException, otherwise an open Response for the caller to
     * close.
     */
    public Response postForm(String url, Map<String, String> params) {
        RequestBody body = buildFormBody(params);
        Request request = new Request.Builder().post(body).url(url).build();
        Call call = client.newCall(request);
        Response response = null;
        try {
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Cancels queued and running calls on the current client's dispatcher.
     */
    public void cancelAll() {
        if (client != null) {
            client.dispatcher().cancelAll();
        }
    }

    /**
     * Returns at once without a result; failures and responses arrive only through callback.
     */
    public void getAsync(String url, final Callback callback) {
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(call, response);
            }
        });
    }


    /**
     * Sends json as an application/json UTF-8 body without waiting; the outcome arrives through
     * callback.
     */
    public void postJsonAsync(String url, String json, final Callback callback) throws IOException {

        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        Request request = new Request.Builder()
                .post(body)
                .url(url)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(call, response);
            }
        });
    }

    /**
     * Form-encoded counterpart of postJsonAsync, with the body built by buildFormBody.
     */
    public void postFormAsync(String url, Map<String, String> params, final Callback callback) {
        RequestBody body = buildFormBody(params);
        Request request = new Request.Builder()
                .post(body)
                .url(url)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(call, response);
            }
        });
    }

    public void enableLogging(String tag, boolean isDebug) {
        LoggingInterceptor interceptor;
        // An empty or null tag falls back to SAMPLE_TAG.
        if (TextUtils.isEmpty(tag)) {
            tag = "SAMPLE_TAG";
        }
        interceptor = new LoggingInterceptor(tag, isDebug);
        interceptor.setLevel(LoggingInterceptor.Level.BODY);
        // Each call appends one more interceptor to the builder, so repeated calls add one logger
        // per call.
        clientBuilder.addInterceptor(interceptor);
        // Rebuilding replaces the client; calls already created keep the previous one.
        client = clientBuilder.build();
    }


    /**
     * Builds a TLS socket factory that uses the platform's default trust managers.
     *
     * @return the socket factory, or null if it could not be created
     */
    public SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception ignored) {

        }

        return ssfFactory;
    }

    class TrustAllCertificates implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

    }

}
