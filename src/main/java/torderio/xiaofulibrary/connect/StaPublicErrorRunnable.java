/*
 * Delivers onSTAPublicError to one callback, posted on the main looper by StaConnectRunnable after
 * an address fails the check; the runnable reference is only stored.
 */
package torderio.xiaofulibrary.connect;

import torderio.xiaofulibrary.connect.model.StaConnectCallback;

class StaPublicErrorRunnable implements Runnable {

    final StaConnectRunnable runnable;
    final StaConnectCallback callback;

    StaPublicErrorRunnable(StaConnectRunnable runnable, StaConnectCallback callback) {
        this.runnable = runnable;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSTAPublicError();
    }
}
