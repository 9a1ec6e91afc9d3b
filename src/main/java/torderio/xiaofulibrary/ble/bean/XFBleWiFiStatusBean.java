/*
 * Serializable holder for a Wi-Fi status type code, the SSID and the IP.
 */
package torderio.xiaofulibrary.ble.bean;

import java.io.Serializable;

public class XFBleWiFiStatusBean implements Serializable {
    public int    type;
    public String SSID;
    public String IP;
}
