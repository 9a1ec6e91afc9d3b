package com.torderio.xiaofu.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * Device-test settings kept in the app's default preferences.
 */
public class SettingUtil {

    /**
     * 1 when the analyzer's Wi-Fi name is to equal its serial number during network setup; 0, the
     * default, otherwise.
     */
    public static int getWifiNameEqualSerial() {
        return SPUtils.getInstance().getInt("wifi_name_equal_serial", 0);
    }
}
