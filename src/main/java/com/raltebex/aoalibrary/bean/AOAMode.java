package com.raltebex.aoalibrary.bean;

/**
 * Light mode of the AOA skin camera.
 */
public enum AOAMode {
    STANDARD, POLARIZED, UV, NATURAL, X
}
