/*
 * Delivers onSTASuccess to one callback from the main looper, reading the address from the
 * StaConnectRunnable that posted it.
 */
package torderio.xiaofulibrary.connect;

import torderio.xiaofulibrary.connect.model.StaConnectCallback;

class StaSuccessRunnable implements Runnable {

    final StaConnectRunnable runnable;
    final StaConnectCallback callback;

    StaSuccessRunnable(StaConnectRunnable runnable, StaConnectCallback callback) {
        this.runnable = runnable;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSTASuccess(runnable.ip);
    }
}
