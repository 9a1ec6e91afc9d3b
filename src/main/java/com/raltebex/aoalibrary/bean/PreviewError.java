package com.raltebex.aoalibrary.bean;

/**
 * Why the AOA camera preview could not run.
 */
public enum PreviewError {
    ERROR_OPENFAILED, ERROR_CLOSEFAILED, ERROR_TIMEOUT, ERROR_CHARGE, ERROR_FIRMWARE, ERROR_REDBLUE_LIGHT;

    /** The reason passed on when a recording fails with the preview: the constant's name. */
    public String getError() {
        return name();
    }
}
