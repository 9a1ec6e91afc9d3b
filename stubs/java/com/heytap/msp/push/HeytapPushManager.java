// Stand-in for the OPPO/Heytap push SDK (com.heytap.msp.push), a push service that cannot be had
// here: it reports that push is not supported on this phone, and no message arrives.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void setAppKeySecret(String appKey, String appSecret) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        callback.onRegister(-1, "OPPO push is not available");
    }

    public static void requestNotificationPermission() {
    }

    public static void unRegister() {
    }
}
