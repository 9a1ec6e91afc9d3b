/*
 * Holds a private URL format whose single %s forms the start of the host name.
 */
package com.torderio.xiaofu.config.networkConfig;

public final class HelperUrlConfig {


    @androidx.annotation.NonNull
    private static final String HELPER_URL_FORMAT = "https://%s-skin-analyzer.vendor.example/helper/index.html";

}
