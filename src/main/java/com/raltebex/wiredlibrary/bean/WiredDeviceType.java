/*
 * Distinguishes the two device kinds recorded in WiredUsbDevice.wiredDeviceType.
 */
package com.raltebex.wiredlibrary.bean;

public enum WiredDeviceType {
    /**
     * 普通设备(三合一设备)
     */
    DEVICE_OLD,
    /**
     * 低成本设备(只偏振一合一设备)
     */
    DEVICE_LOW_COST
}
