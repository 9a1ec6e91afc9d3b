/*
 * Fixed build constants naming the library's package and marking this build as a debug one.
 */
package com.calsalio.face.detection.sdk;

public final class SdkBuildConfig {

    public static final boolean DEBUG = true;

    public static final String PACKAGE_NAME = "com.calsalio.face.detection.sdk";

    public static final String BUILD_TYPE = "debug";

}
