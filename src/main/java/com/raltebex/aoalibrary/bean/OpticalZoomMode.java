package com.raltebex.aoalibrary.bean;

/**
 * Optical zoom of the AOA camera lens, when known.
 */
public enum OpticalZoomMode {
    UNKOWN, X_30
}
