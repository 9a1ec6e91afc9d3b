package com.raltebex.aoalibrary.bean;

/**
 * Why the AOA camera refused a firmware upgrade.
 */
public enum FirmWareNotSupport {
    NOT_SUPPORT_ALREADYUPGRADED, NOT_SUPPORT_BATTERY_LOW, NOT_SUPPORT_CHARGE, NOT_SUPPORT_INPREVIEW, NOT_SUPPORT_INVALID_DATA, NOT_SUPPORT_REDBLUE_LIGHT;

    /** The reason shown when an upgrade is refused: the constant's name. */
    public String getError() {
        return name();
    }
}
