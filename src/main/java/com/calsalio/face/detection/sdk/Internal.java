package com.calsalio.face.detection.sdk;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member of the face-detection SDK that is meant for its own use, not for callers.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface Internal {
}
