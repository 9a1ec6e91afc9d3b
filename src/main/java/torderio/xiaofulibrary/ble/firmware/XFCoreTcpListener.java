/*
 * Callback interface reporting progress, a failure with a message, a separate version failure, and
 * success.
 */
package torderio.xiaofulibrary.ble.firmware;

public interface XFCoreTcpListener {
    void progress(int progress);

    void fail(String message);

    void failVersion();

    /**
     * 成功
     */
    void success();
}
