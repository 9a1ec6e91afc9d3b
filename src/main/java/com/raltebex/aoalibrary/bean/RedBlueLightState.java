package com.raltebex.aoalibrary.bean;

/**
 * Whether the AOA camera red/blue light can be switched now, or what stops it.
 */
public enum RedBlueLightState {
    STATE_CAN_CHANGE, STATE_NODEVICE, STATE_INPREVIEW, STATE_CHARGE, STATE_FIRMWARE, STATE_SET_REDBLUE
}
