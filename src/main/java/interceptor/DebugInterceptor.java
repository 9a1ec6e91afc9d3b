/*
 * The request proceeds down the chain before logging, so the logged code is the final one. A call
 * that throws IOException logs nothing.
 */
package interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each request and the status it got back (outside production). */
public class DebugInterceptor implements Interceptor {
    private static final String TAG = "API_LOG";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
