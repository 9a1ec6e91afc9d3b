/*
 * When isDebug is false, the request passes straight through and nothing is logged. The level
 * starts at BASIC and can be raised with setLevel. At BASIC, only the request line and the
 * response code are logged.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Logs each call of the skin-analysis client under its tag while debugging is on: the request line,
 * and at BODY level the response code and body.
 */
public class LoggingInterceptor implements Interceptor {
    public enum Level {
        BASIC, BODY
    }

    private final String tag;
    private final boolean isDebug;
    private Level level = Level.BASIC;

    public LoggingInterceptor(String tag, boolean isDebug) {
        this.tag = tag;
        this.isDebug = isDebug;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!isDebug) {
            return chain.proceed(request);
        }
        Log.d(tag, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        if (level == Level.BODY && response.body() != null) {
            MediaType type = response.body().contentType();
            // string() reads the whole body into memory and closes it. The response is therefore
            // rebuilt with the same content type and the logged text; without that, the caller
            // would get a body that was already consumed.
            String body = response.body().string();
            Log.d(tag, response.code() + " " + body);
            return response.newBuilder().body(ResponseBody.create(type, body)).build();
        }
        Log.d(tag, String.valueOf(response.code()));
        return response;
    }
}
