/*
 * Compile-time constants for this SDK build: package name, debug flag, build type and a key
 * string.
 */
package com.calsalio.skinanalysis.sdk;

public final class SdkConfig {

    public static final String PACKAGE_NAME = "com.calsalio.skinanalysis.sdk";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String ENCRYPT_KEY = "partnerbrand";
}
