// Stand-in for Huawei Mobile Services push (HMS), a push service that cannot be had here: it
// answers that the service is not available, so no token is ever issued. The AppGallery Connect configuration; with no
// agconnect-services file in the app, every value is absent (null).
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {
    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
