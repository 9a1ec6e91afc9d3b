package com.raltebex.wiredlibrary.bean;

/**
 * Light mode of the wired skin camera.
 */
public enum WiredMode {
    NATURAL, POLARIZED, STANDARD, UV
}
