package com.raltebex.wiredlibrary.bean;

/**
 * Light mode of the wired skin camera.
 */
public enum WiredMode {
    NATURAL(4), POLARIZED(2), STANDARD(1), UV(3);

    private final int type;

    WiredMode(int type) {
        this.type = type;
    }

    /** The gamma value that selects this light on the camera. */
    public int getType() {
        return type;
    }
}
