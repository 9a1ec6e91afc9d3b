/*
 * Keeps page session values in the store from SpUtils.getSessionSp behind a lazily created,
 * synchronized singleton. Each successful write notifies the one registered JsHostLifecycle with
 * "onSessionValueChange" and a one-entry map. JsApiHandler reads that listener back so all bridge
 * instances share it.
 */
package com.torderio.xiaofu.jsbridge;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.torderio.xiaofu.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * session value manager
 *
 */

public class SessionManager {

    static SessionManager instance;

    private JsHostLifecycle listener;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }


    private void notifySessionChange(Object result) {
        if (this.listener != null) {
            listener.dispatch("onSessionValueChange", result);
        }
    }

    /**
     * An empty or null key returns null without a read, and read errors are logged and return
     * null.
     */
    public String getSessionValue(String key) {
        String value = null;
        try {
            if (StringUtils.isEmpty(key)) return value;
            value = SpUtils.getSessionSp().getString(key);
             new StringBuilder().append("getSessionValue:").append("key:").append(key).append(",value:").append(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public JsHostLifecycle getListener() {
        return this.listener;
    }

    /**
     * An empty or null value is rejected with false, so nothing is stored and no notification is
     * sent; this method cannot clear a key.
     */
    public boolean setSessionValue(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        SpUtils.getSessionSp().putString(key, value);
         new StringBuilder().append("setSessionValue:").append("key:").append(key).append(",value:").append(value);

        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        notifySessionChange(map);
        return true;
    }

    /**
     * Only the first non-null listener is kept, and later calls are ignored.
     */
    public void setListener(JsHostLifecycle listener) {
        if (this.listener == null){
            this.listener = listener;
        }
    }

}
