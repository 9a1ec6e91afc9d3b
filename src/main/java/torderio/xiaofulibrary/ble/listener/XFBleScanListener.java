/*
 * Scan callbacks: each found device arrives as an XFBleScanDevice, and completion and error must
 * be handled; onBleScanStart is optional.
 */
package torderio.xiaofulibrary.ble.listener;

import torderio.xiaofulibrary.ble.bean.XFBleScanDevice;

public abstract class XFBleScanListener {

    public abstract void onBleScanDevice(XFBleScanDevice device);
    public void onBleScanStart(){}

    /**
     * 扫描完成
     */
    public abstract void  onBleScanComplete();
    /**
     * 蓝牙返回异常
     */
    public abstract void  onBleScanError();

}
