/*
 * Single callback through which an implementer is told that a connection attempt failed.
 */
package torderio.xiaofulibrary.ble.listener;

public interface XFBleConnectListener {
    /**
     * 连接失败
     */
    void onConnectError();
}
