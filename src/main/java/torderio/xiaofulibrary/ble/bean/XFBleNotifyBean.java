/*
 * Serializable record of one notification: raw bytes, command code and data bytes. datas starts as
 * an empty list and time starts at 0.
 */
package torderio.xiaofulibrary.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class XFBleNotifyBean implements Serializable {
    public int            sendIndex;
    public byte[]         bytes;
    public int            cmd;
    public int            obligate;
    public ArrayList<Byte> datas = new ArrayList<>();
    public long           time   = 0;
}
