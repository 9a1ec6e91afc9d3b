// Stand-in for the Chuanglan (Shanyan) one-key login SDK (com.chuanglan.shanyan_sdk), a carrier
// sign-in service that cannot be had here: every call answers "not available", so the app falls
// back to SMS or password login. Results come on the main thread,
// as the SDK's do, each with a failure code and a plain message.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.LoginAuthListener;

public class OneKeyLoginManager {
    public static final int CODE_NOT_AVAILABLE = 1023;
    private static final String NOT_AVAILABLE = "one-key login is not available";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Context context, String appId, final InitListener listener) {
        handler.post(() -> listener.getInitStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE));
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        handler.post(() -> listener.getPhoneInfoStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE));
    }

    public void loginAuth(final LoginAuthListener listener) {
        handler.post(() -> listener.getLoginTokenStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE));
    }

    public void clearScripCache(Context context) {
    }
}
