package com.raltebex.aoalibrary.bean;

/**
 * Light mode of the AOA skin camera.
 */
public enum AOAMode {
    STANDARD(1), POLARIZED(2), UV(3), NATURAL(4), X(1);

    private final int type;

    AOAMode(int type) {
        this.type = type;
    }

    /** The LED value sent to the camera; X is the standard light with the effect applied to the frames. */
    public int getType() {
        return type;
    }
}
