/*
 * Describes one Bluetooth write: a command code, an optional data payload, a timeout that defaults
 * to 8000, whether a notification reply is expected, and the listener that receives the result.
 * The setters return this, so a request can be built in one chain and then sent with
 * writeBlueTooth, which passes the whole bean to XFBleHelper.writeData. The public time, isSend
 * and sendIndex fields are open for the sending side to read and change.
 */
package torderio.xiaofulibrary.ble.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import torderio.xiaofulibrary.ble.XFBleHelper;
import torderio.xiaofulibrary.ble.listener.notify.XFBleBaseNotifyListener;

public class XFBleWriteBean implements Serializable {
    private int                        cmd;
    private byte[]                     data;
    private int                        OverTime                   = 8000;
    private boolean                    isNeedNotify               = true;
    private XFBleBaseNotifyListener    xfBleBaseNotifyListener;
    public  long                       time                       = 0;
    public  boolean                    isSend                     = true;
    public  int                        sendIndex;

    /**
     * cmd and the listener are the only required parts; data stays null until setData is called.
     */
    public XFBleWriteBean(@NonNull int cmd,
                          @NonNull XFBleBaseNotifyListener xfBleBaseNotifyListener) {
        this.cmd = cmd;
        this.xfBleBaseNotifyListener = xfBleBaseNotifyListener;
    }


    public int CMD() {
        return cmd;
    }

    public XFBleWriteBean setData(byte[] data) {
        this.data = data;
        return this;
    }

    public byte[] Data() {
        return data;
    }

    public XFBleWriteBean setOverTime(int overTime) {
        OverTime = overTime;
        return this;
    }

    public int OverTime() {
        return OverTime;
    }

    public XFBleWriteBean setNeedNotify(boolean needNotify) {
        isNeedNotify = needNotify;
        return this;
    }

    public boolean isNeedNotify() {
        return isNeedNotify;
    }

    public XFBleBaseNotifyListener XFBleBaseNotifyListener() {
        return xfBleBaseNotifyListener;
    }

    /**
     * Sends right away, so set the data, timeout and notify flag before calling this.
     */
    public void writeBlueTooth() {
        XFBleHelper.writeData(this);
    }
}
