/*
 * Returns fixed values: an empty string as the device ID and 0 as the device type.
 */
package com.torderio.xiaofu.util;

import androidx.annotation.NonNull;

public class XFDeviceUtil {

    private static final String TAG = "XFDeviceUtil";
    @NonNull
    public static String getDeviceId(){
        return "";
    }

    public static int getDeviceType(){
        return 0;
    }
}
