/*
 * Mutable holder pairing an Android UsbDevice with its two version numbers, its ID and its device
 * type. Its fields are public and are also exposed through getters and setters.
 */
package com.raltebex.wiredlibrary.bean;

import android.hardware.usb.UsbDevice;

public class WiredUsbDevice {
    public UsbDevice usbDevice;
    public int bleVersion;
    public int kernelVersion;
    public String deviceID;
    /**
     * Neither constructor sets this; it stays null until setWiredDeviceType is called.
     */
    public WiredDeviceType wiredDeviceType;

    public WiredUsbDevice(UsbDevice usbDevice, int bleVersion, int kernelVersion, String deviceID) {
        this.usbDevice = usbDevice;
        this.bleVersion = bleVersion;
        this.kernelVersion = kernelVersion;
        this.deviceID = deviceID;
    }

    /**
     * Leaves every field at its default: null references and zero versions.
     */
    public WiredUsbDevice() {
    }

    public int getBleVersion() {
        return bleVersion;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public int getKernelVersion() {
        return kernelVersion;
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    public void setBleVersion(int bleVersion) {
        this.bleVersion = bleVersion;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setKernelVersion(int kernelVersion) {
        this.kernelVersion = kernelVersion;
    }

    public void setUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    public WiredDeviceType getWiredDeviceType() {
        return wiredDeviceType;
    }

    public void setWiredDeviceType(WiredDeviceType wiredDeviceType) {
        this.wiredDeviceType = wiredDeviceType;
    }
}
