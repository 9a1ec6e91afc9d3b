/*
 * Reads and writes string values in the storage preferences from SpUtils for the JavaScript
 * bridge. On each write it dispatches an onStorageValueChange event to a single registered
 * JsHostLifecycle. Callers use it as a lazily created singleton through getInstance.
 */
package com.torderio.xiaofu.jsbridge;

import com.blankj.utilcode.util.StringUtils;
import com.torderio.xiaofu.util.SpUtils;

import java.util.HashMap;

/**
 * description:   StorageValueStore
 *
 */
public class StorageValueStore {

    static StorageValueStore instance = null;
    private JsHostLifecycle valueChangeListener;

    public static synchronized StorageValueStore getInstance() {
        if (instance == null) {
            instance = new StorageValueStore();
        }
        return instance;
    }

    private void notifyStorageValueChange(Object result) {
        if (valueChangeListener != null) {
            valueChangeListener.dispatch("onStorageValueChange", result);
        }
    }

    /**
     * Returns null when StringUtils.isSpace(key) is true or when the read throws.
     */
    public String getStorageValue(String key) {
        try {
            if (!StringUtils.isSpace(key)) {
                return SpUtils.getStorageSp().getString(key);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    public JsHostLifecycle getValueChangeListener() {
        return valueChangeListener;
    }

    /**
     * The value is persisted first, and then listeners receive a one-entry map: key "theme" with
     * value "dark" dispatches {theme=dark}. The result is always true because nothing here reports
     * failure.
     */
    public boolean setStorageValue(String key, String value) {
        SpUtils.getStorageSp().putString(key, value);
        new StringBuilder().append("setStorageValue:key:").append(key).append(",value:").append(value);
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        notifyStorageValueChange(hashMap);
        return true;
    }

    /**
     * Only the first non-null listener is kept; later calls leave it unchanged.
     */
    public void setValueChangeListener(JsHostLifecycle valueChange) {
        if (valueChangeListener == null) {
            valueChangeListener = valueChange;
        }
    }
}
