/*
 * Abstract base for connection-result callbacks. It keeps the Activity passed at construction,
 * returned by getActivity(), and leaves every event handler abstract, so each subclass must
 * implement all of them.
 */
package torderio.xiaofulibrary.connect.model;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class ConnectCallback {

    Activity activity;

    public ConnectCallback(@NonNull Activity activity)
    {
        this.activity = activity;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public abstract void onAPConnectSSID(String s);

    public abstract void onAPFail(String s);

    public abstract void onAPSuccess(String s);

    public abstract void onBleDisconnect();

    public abstract void onFail();
}
