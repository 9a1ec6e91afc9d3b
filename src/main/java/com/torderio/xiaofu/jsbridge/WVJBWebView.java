package com.torderio.xiaofu.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The web view that carries the JS bridge of the H5 pages. A page calls native methods through
 * the "_dsbridge" interface: call("namespace.method", {"data": …, "_dscbstub": "cbName"}), which
 * runs method(data, JsCallback) on the object added under that namespace and answers through the
 * page's function cbName. Native code calls the page's handlers with callHandler (WebViewJavascriptBridge
 * messages) or callDsHandler (ds messages); the page answers a call that waits for a result through
 * "_dsbridge".returnValue(callbackId, result).
 */
public class WVJBWebView extends WebView {

    public interface ResponseCallback<T> {
        void onResult(T result);
    }

    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Map<Integer, ResponseCallback> responseCallbacks = new ConcurrentHashMap<>();
    private final AtomicInteger callbackId = new AtomicInteger();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Answers go to the page as JSON; org.json values the handlers build print as the JSON they hold. */
    private final Gson gson = new GsonBuilder()
            .registerTypeHierarchyAdapter(JSONObject.class, (JsonSerializer<JSONObject>) (src, type, context) -> JsonParser.parseString(src.toString()))
            .registerTypeHierarchyAdapter(JSONArray.class, (JsonSerializer<JSONArray>) (src, type, context) -> JsonParser.parseString(src.toString()))
            .create();

    public WVJBWebView(Context context) {
        super(context);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return callNative(methodName, argStr);
            }

            @JavascriptInterface
            public void returnValue(int id, String result) {
                ResponseCallback callback = responseCallbacks.remove(id);
                if (callback != null) {
                    mainHandler.post(() -> callback.onResult(result));
                }
            }
        }, "_dsbridge");
    }

    /** Adds the object whose methods the page may call, under the namespace (null for none). */
    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    @SuppressWarnings("unchecked")
    private String callNative(String methodName, String argStr) {
        int dot = methodName.lastIndexOf('.');
        Object target = javascriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
        String name = methodName.substring(dot + 1);
        if (target == null) {
            return "{\"code\":-1}";
        }
        // the page's arguments as JSON values: an object reaches the handler as a JSONObject
        Object data;
        final Object stub;
        try {
            JSONObject args = argStr == null ? new JSONObject() : new JSONObject(argStr);
            data = args.isNull("data") ? null : args.get("data");
            stub = args.isNull("_dscbstub") ? null : args.get("_dscbstub");
        } catch (JSONException e) {
            return "{\"code\":-1}";
        }
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || method.getAnnotation(JavascriptInterface.class) == null) {
                continue;
            }
            try {
                Object ret;
                if (method.getParameterTypes().length == 2) {
                    ret = method.invoke(target, data, new JsCallback<Object>() {
                        @Override
                        public void onSuccess(Object value) {
                            answer(stub, value);
                        }

                        @Override
                        public void onError(Object value) {
                            answer(stub, value);
                        }

                        @Override
                        public void complete() {
                        }
                    });
                } else if (method.getParameterTypes().length == 1) {
                    ret = method.invoke(target, data);
                } else {
                    ret = method.invoke(target);
                }
                Map<String, Object> result = new HashMap<>();
                result.put("code", 0);
                result.put("data", ret == null ? "" : ret);
                return gson.toJson(result);
            } catch (Exception e) {
                return "{\"code\":-1}";
            }
        }
        return "{\"code\":-1}";
    }

    private void answer(Object stub, Object value) {
        if (stub == null) {
            return;
        }
        String script = "window." + stub + " && window." + stub + "(" + gson.toJson(value) + ")";
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    private int register(ResponseCallback callback) {
        int id = callbackId.incrementAndGet();
        if (callback != null) {
            responseCallbacks.put(id, callback);
        }
        return id;
    }

    public void callHandler(String handlerName, Object data) {
        callHandler(handlerName, data, null);
    }

    /** Sends a WebViewJavascriptBridge message to the page's handler. */
    public void callHandler(String handlerName, Object data, ResponseCallback callback) {
        Map<String, Object> message = new HashMap<>();
        message.put("handlerName", handlerName);
        message.put("data", data);
        message.put("callbackId", register(callback));
        dispatch("window.WebViewJavascriptBridge && WebViewJavascriptBridge._handleMessageFromJava(" + gson.toJson(message) + ")");
    }

    /** Calls the page's ds handler with the arguments. */
    public void callDsHandler(String method, Object[] args, ResponseCallback callback) {
        Map<String, Object> message = new HashMap<>();
        message.put("method", method);
        message.put("callbackId", register(callback));
        message.put("data", gson.toJson(args == null ? new Object[0] : args));
        dispatch("window._handleMessageFromNative && window._handleMessageFromNative(" + gson.toJson(message) + ")");
    }

    private void dispatch(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }
}
