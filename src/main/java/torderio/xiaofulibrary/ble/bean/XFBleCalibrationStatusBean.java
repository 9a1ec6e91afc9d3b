/*
 * Serializable holder pairing a calibration status type code with a message.
 */
package torderio.xiaofulibrary.ble.bean;

import java.io.Serializable;

public class XFBleCalibrationStatusBean implements Serializable {
    public int    type;
    public String messgae;
}
