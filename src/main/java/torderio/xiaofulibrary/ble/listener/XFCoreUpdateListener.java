/*
 * Progress, failure-with-message and success callbacks for an update run.
 */
package torderio.xiaofulibrary.ble.listener;

public interface XFCoreUpdateListener {
    void onProgress(int progress);

    void onFail(String message);

    void onSuccess();
}
