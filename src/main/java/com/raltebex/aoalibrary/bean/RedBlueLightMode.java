package com.raltebex.aoalibrary.bean;

/**
 * Colour of the AOA camera red/blue light.
 */
public enum RedBlueLightMode {
    RED(5);

    private final int type;

    RedBlueLightMode(int type) {
        this.type = type;
    }

    /** The LED value sent to the camera. */
    public int getType() {
        return type;
    }
}
