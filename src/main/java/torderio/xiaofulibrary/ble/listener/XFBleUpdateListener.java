/*
 * Upgrade callbacks: progress, two separate failure signals (fail and datafail), and success.
 */
package torderio.xiaofulibrary.ble.listener;

public interface XFBleUpdateListener {
    /**
     * 升级进度
     */
    void progress(int progress);

    /**
     * 升级失败
     */
    void fail();

    void datafail();

    /**
     * 升级成功
     */
    void success();

}
