/*
 * Keeps a process-wide table of values shared with the JavaScript bridge, indexed first by
 * category and then by key. Each successful write is reported to one registered JsHostLifecycle.
 * setSharedValue stores the caller's entire argument map, so getSharedValue hands back that same
 * map rather than a single value. Callers reach the store through the lazily created singleton
 * from getInstance, while the table itself is a static field shared by every instance.
 */
package com.torderio.xiaofu.jsbridge;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;

/**
 * description:   SharedValueStore
 *
 */
public class SharedValueStore {

    /**
     * The outer map is synchronized, but each per-category inner map is a plain HashMap created in
     * setSharedValue.
     */
    public static final Map<String, Map<String, Map>> sharedValues = Collections.synchronizedMap(new HashMap<String, Map<String, Map>>());
    static SharedValueStore instance = null;
    String loginUserName;
    String userId;
    HashMap<Object, Object> sharedValueMap = new HashMap();
    private JsHostLifecycle valueChangeListener;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized SharedValueStore getInstance() {
        if (instance == null) {
            instance = new SharedValueStore();
        }
        return instance;
    }

    private void notifySharedValueChange(Object result) {
        if (valueChangeListener != null) {
            valueChangeListener.dispatch("onSharedValueChange", result);
        }
    }

    public String getUserId() {
        return userId;
    }

    public HashMap<Object, Object> getSharedValueMap() {
        return sharedValueMap;
    }

    public String getLoginUserName() {
        return loginUserName;
    }

    /**
     * Example: after setSharedValue with {category: "c", key: "k", v: 1}, passing {category: "c",
     * key: "k"} returns that stored three-entry map. An absent or non-String category, or an
     * unknown key, returns null.
     */
    public Map getSharedValue(Map<String, Object> argument) {
        try {
            if (argument.get("category") instanceof String) {
                String category = (String) argument.get("category");
                // This local shadows the instance field of the same name; it holds the category's
                // inner map from the static table.
                Map<String, Map> sharedValueMap = sharedValues.get(category);
                if (sharedValueMap != null) {
                    return sharedValueMap.get(argument.get("key"));
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    public JsHostLifecycle getValueChangeListener() {
        return valueChangeListener;
    }

    public boolean setLoginUserName(String loginUserName) {
        this.loginUserName = loginUserName;
        return true;
    }

    public boolean setSharedValue(Map<String, Object> argument) {
        try {
            new StringBuilder().append("setSharedValue=").append(argument.toString());
            // A missing or non-String category skips both the write and the notification and
            // yields false.
            if (argument.get("category") instanceof String) {
                String category = (String) argument.get("category");
                Map<String, Map> sharedValueMap = sharedValues.get(category);
                if (sharedValueMap == null) {
                    sharedValueMap = new HashMap<>();
                }
                // A non-String key throws ClassCastException here, which the catch turns into
                // false before anything is stored or dispatched.
                sharedValueMap.put((String) argument.get("key"), argument);
                // Re-putting matters only when the inner map was just created; for an existing
                // category it replaces the entry with the same object.
                sharedValues.put(category, sharedValueMap);
                // Listeners receive the full argument map under the event name
                // onSharedValueChange.
                notifySharedValueChange(argument);
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Only the first non-null listener is kept; later calls are ignored, so this method cannot
     * install a replacement.
     */
    public void setValueChangeListener(JsHostLifecycle valueChange) {
        if (valueChangeListener == null) {
            valueChangeListener = valueChange;
        }
    }

    public interface SharedValueCallback {
        void onResult(Map values);
    }
}
