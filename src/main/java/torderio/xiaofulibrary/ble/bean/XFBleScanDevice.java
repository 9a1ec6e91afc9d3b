/*
 * Serializable result of one scan hit: address, name, device id and signal strength.
 */
package torderio.xiaofulibrary.ble.bean;

import java.io.Serializable;

/**
 * 设备搜索结果
 */
public class XFBleScanDevice implements Serializable {
    public String MAC;
    public String Name;
    public String DeviceId;
    public int    mRssi;
}
