/*
 * Common base for the per-command notify listeners. It keeps the Activity given at construction
 * and requires fail and disconnect. onSuccess, which receives an XFBleNotifyBean, is an optional
 * override that does nothing by default.
 */
package torderio.xiaofulibrary.ble.listener.notify;

import android.app.Activity;

import androidx.annotation.NonNull;

import torderio.xiaofulibrary.ble.bean.XFBleNotifyBean;

public abstract class XFBleBaseNotifyListener {

    Activity activity;

    public XFBleBaseNotifyListener(@NonNull Activity activity) {
        this.activity = activity;
    }


    public Activity getActivity() {
        return activity;
    }

    public void onSuccess(XFBleNotifyBean notifyBean){

    }



    public abstract void fail();

    public abstract void disconnect();
}
