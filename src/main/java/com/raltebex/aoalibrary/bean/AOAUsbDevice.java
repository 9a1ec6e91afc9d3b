/*
 * Mutable holder for a connected USB accessory with its kernel version, two firmware version
 * strings, a device ID and a comparison firmware value. Fields are public and also exposed through
 * getters and setters; the accessory accessors are named getUsbDevice and setUsbDevice.
 */
package com.raltebex.aoalibrary.bean;

import android.hardware.usb.UsbAccessory;

/**
 * USB设备信息封装类
 */
public class AOAUsbDevice {
    public UsbAccessory usbAccessory;

    public UsbAccessory getUsbDevice() {
        return this.usbAccessory;
    }

    public void setUsbDevice(UsbAccessory usbDevice) {
        this.usbAccessory = usbDevice;
    }

    /**
     * 固件版本号
     */
    public int kernelVersion;
    public String fwVersion1247;
    public String fwVersion1301;

    public int getKernelVersion() {
        return kernelVersion;
    }

    public String getFwVersion1247() {
        return fwVersion1247;
    }

    public String getFwVersion1301() {
        return fwVersion1301;
    }

    public void setKernelVersion(int kernelVersion) {
        this.kernelVersion = kernelVersion;
    }

    public void setFwVersion1247(String fwVersion1247) {
        this.fwVersion1247 = fwVersion1247;
    }

    public void setFwVersion1301(String fwVersion1301) {
        this.fwVersion1301 = fwVersion1301;
    }

    /**
     * 设备ID
     */
    public String deviceID;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * 两个版本号相同，不需升级；版本不同，需要升级
     *
     * @return true：版本不同，需要升级 false：版本相同
     */
    public boolean isForcedUpgrade() {
        // Throws NullPointerException if fwVersion1301 is unset; if only fwVersion1301_1247 is
        // null, equals returns false and the result is true.
        return !fwVersion1301.equals(getFwVersion1301_1247());
    }

    /**
     * The only private field; isForcedUpgrade compares it against fwVersion1301.
     */
    private String fwVersion1301_1247;

    public String getFwVersion1301_1247() {
        return fwVersion1301_1247;
    }

    public void setFwVersion1301_1247(String fwVersion1301_1247) {
        this.fwVersion1301_1247 = fwVersion1301_1247;
    }
}
