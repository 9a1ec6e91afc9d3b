package com.raltebex.aoalibrary.bean;

/**
 * Connection state of the AOA camera on USB.
 */
public enum AOAUsbState {
    STATE_NODEVICE, STATE_HAVEDEVICE, STATE_DEAUTHORIZATION, STATE_CONNECTION_FAILED, STATE_CONNECTED
}
