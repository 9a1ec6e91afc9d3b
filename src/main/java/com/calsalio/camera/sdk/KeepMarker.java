package com.calsalio.camera.sdk;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member of the camera SDK that must keep its name when the code is shrunk.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface KeepMarker {
}
