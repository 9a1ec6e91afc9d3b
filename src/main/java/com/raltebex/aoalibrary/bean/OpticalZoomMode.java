package com.raltebex.aoalibrary.bean;

/**
 * Optical zoom of the AOA camera lens, when known.
 */
public enum OpticalZoomMode {
    UNKOWN(0), X_30(1);

    private final int type;

    OpticalZoomMode(int type) {
        this.type = type;
    }

    /** The zoom value sent to the camera. */
    public int getType() {
        return type;
    }
}
