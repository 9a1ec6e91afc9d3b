package com.raltebex.aoalibrary.bean;

/**
 * Whether the AOA camera firmware can be upgraded now, or what stops it.
 */
public enum FirmWareState {
    STATE_CAN_UPGRADE, STATE_NODEVICE, STATE_INPREVIEW, STATE_CHARGE, STATE_BATTERY_LOW, STATE_DESTROY, ERROR_REDBLUE_LIGHT
}
