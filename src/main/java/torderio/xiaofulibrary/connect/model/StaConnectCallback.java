/*
 * Abstract callback for a connection flow that reports both AP-stage and STA-stage outcomes, such
 * as password errors, 5 GHz detection and reconnect attempts. It holds the Activity given at
 * construction, which implementations reach through getActivity(). Every handler is abstract, so
 * subclasses must implement them all.
 */
package torderio.xiaofulibrary.connect.model;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class StaConnectCallback {

    Activity activity;

    public StaConnectCallback(@NonNull Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public abstract void onAPSuccess(final String ssid);
    public abstract void onAPFail(final String errorResult);
    public abstract void onAPConnectSSID(String ssid);
    public abstract void onBleDisconnect(int status);
    public abstract void onSTASuccess(String ssid);
    public abstract void onSTAPasswordError(String password,String resultStatus);
    public abstract void onSTAPublicError();
    public abstract void onSTAIs5G(String s);
    public abstract void onTryReconnect(int count);
    public abstract void setSTAPassword(String ssid);
}
