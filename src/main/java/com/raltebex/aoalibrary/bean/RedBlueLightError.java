package com.raltebex.aoalibrary.bean;

/**
 * Why switching the AOA camera red/blue light failed.
 */
public enum RedBlueLightError {
    ERROR_NODEVICE, ERROR_OPENFAILED, ERROR_INPREVIEW, ERROR_CHARGE, ERROR_FIRMWARE, ERROR_SET_REDBLUE
}
