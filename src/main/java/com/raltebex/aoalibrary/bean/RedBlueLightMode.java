package com.raltebex.aoalibrary.bean;

/**
 * Colour of the AOA camera red/blue light.
 */
public enum RedBlueLightMode {
    RED
}
