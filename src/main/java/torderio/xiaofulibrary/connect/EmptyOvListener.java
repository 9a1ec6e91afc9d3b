/*
 * Supplies the listener for startOV788 on StaConnectRunnable's invalid-IP path; it ignores
 * success, disconnect and failure alike and only stores the runnable reference.
 */
package torderio.xiaofulibrary.connect;

import android.app.Activity;

import torderio.xiaofulibrary.ble.listener.notify.XFBleOVNotifyListener;

class EmptyOvListener extends XFBleOVNotifyListener {
    final StaConnectRunnable runnable;

    EmptyOvListener(StaConnectRunnable runnable, Activity activity) {

        super(activity);
        this.runnable=runnable;
    }

    @Override
    public void onOVSuccess() {

    }

    @Override
    public void disconnect() {

    }

    @Override
    public void fail() {

    }
}
