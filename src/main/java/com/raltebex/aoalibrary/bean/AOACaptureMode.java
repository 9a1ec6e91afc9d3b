package com.raltebex.aoalibrary.bean;

/**
 * Light a capture asks for; DEFAULT takes the current one.
 */
public enum AOACaptureMode {
    DEFAULT, STANDARD, POLARIZED
}
