package com.raltebex.aoalibrary.bean;

/**
 * Light modes the AOA camera firmware kernel offers.
 */
public enum KernelMode {
    BASIC, BASIC_NATURAL, BASIC_UV_RED_BLUE, BASIC_UV_RED_BLUE_ZOOM
}
