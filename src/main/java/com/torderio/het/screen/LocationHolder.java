package com.torderio.het.screen;

import android.graphics.Point;

/**
 * Screen position of the report head container, written by ReportHeadView once it is laid out.
 */
public class LocationHolder {
    public static final Point headLocation = new Point();
}
