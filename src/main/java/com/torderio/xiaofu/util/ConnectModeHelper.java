package com.torderio.xiaofu.util;

import app.account.CountryConfig;
import com.blankj.utilcode.util.SPUtils;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;

import kotlin.NoWhenBranchMatchedException;

/**
 * 连接模式工具类
 * 根据不同地区获取相应的数据
 *
 */
public final class ConnectModeHelper {

    /**
     * This shared instance holds no state, and every call reads or writes the mode for the current
     * country.
     */
    public static final ConnectModeHelper INSTANCE = new ConnectModeHelper();

    /**
     * 连接模式取值
     */
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;

    private ConnectModeHelper() {}

    @kotlin.jvm.JvmStatic
    public static final int getMode() {
        return INSTANCE.readModeForCountry();
    }

    /**
     * Each country has its own key in the "connect" preferences, so changing country never carries
     * a mode over. With nothing stored, KR, MY and SG default to MODE_1 and the other listed
     * countries to MODE_0.
     */
    private final int readModeForCountry() {
        CountryEnum country = CountryConfig.INSTANCE.getCurrentCountry();
        switch (country) {
            case KR:
                return SPUtils
                        .getInstance("connect")
                        .getInt("mode_kr", MODE_1);
            case MY:
                return SPUtils
                        .getInstance("connect")
                        .getInt("mode_my", MODE_1);
            case SG:
                return SPUtils
                        .getInstance("connect")
                        .getInt("mode_sg", MODE_1);
            case AU:
                return SPUtils
                        .getInstance("connect")
                        .getInt("mode_au", MODE_0);
            case NZ:
                return SPUtils
                        .getInstance("connect")
                        .getInt("mode_nz", MODE_0);
            case HK:
                return SPUtils
                        .getInstance("connect")
                        .getInt("mode_hk", MODE_0);
            case PH:
                return SPUtils
                        .getInstance("connect")
                        .getInt("mode_ph", MODE_0);
            case CN:
                return SPUtils
                        .getInstance("connect")
                        .getInt("mode_cn", MODE_0);
            case TW:
                return SPUtils
                        .getInstance("connect")
                        .getInt("mode_tw", MODE_0);
            case MX:
                return SPUtils
                        .getInstance("connect")
                        .getInt("mode_mx", MODE_0);
            case AR:
                return SPUtils
                        .getInstance("connect")
                        .getInt("mode_ar", MODE_0);
            case PE:
                return SPUtils
                        .getInstance("connect")
                        .getInt("mode_pe", MODE_0);
            case CO:
                return SPUtils
                        .getInstance("connect")
                        .getInt("mode_co", MODE_0);
            case BR:
                return SPUtils
                        .getInstance("connect")
                        .getInt("mode_br", MODE_0);
            // A country with no case here throws. A new CountryEnum value needs a key in this
            // switch and in writeModeForCountry.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @kotlin.jvm.JvmStatic
    public static final void setMode(int mode) {
        INSTANCE.writeModeForCountry(mode);
    }

    /**
     * The mode is stored as given, with no check that it is one of MODE_0 to MODE_2.
     */
    private final void writeModeForCountry(int mode) {
        CountryEnum country = CountryConfig.INSTANCE.getCurrentCountry();
        switch (country) {
            case KR:
                SPUtils
                        .getInstance("connect")
                        .put("mode_kr", mode);
                return;
            case MY:
                SPUtils
                        .getInstance("connect")
                        .put("mode_my", mode);
                return;
            case SG:
                SPUtils
                        .getInstance("connect")
                        .put("mode_sg", mode);
                return;
            case AU:
                SPUtils
                        .getInstance("connect")
                        .put("mode_au", mode);
                return;
            case NZ:
                SPUtils
                        .getInstance("connect")
                        .put("mode_nz", mode);
                return;
            case HK:
                SPUtils
                        .getInstance("connect")
                        .put("mode_hk", mode);
                return;
            case PH:
                SPUtils
                        .getInstance("connect")
                        .put("mode_ph", mode);
                return;
            case CN:
                SPUtils
                        .getInstance("connect")
                        .put("mode_cn", mode);
                return;
            case TW:
                SPUtils
                        .getInstance("connect")
                        .put("mode_tw", mode);
                return;
            case MX:
                SPUtils
                        .getInstance("connect")
                        .put("mode_mx", mode);
                return;
            case AR:
                SPUtils
                        .getInstance("connect")
                        .put("mode_ar", mode);
                return;
            case PE:
                SPUtils
                        .getInstance("connect")
                        .put("mode_pe", mode);
                return;
            case CO:
                SPUtils
                        .getInstance("connect")
                        .put("mode_co", mode);
                return;
            case BR:
                SPUtils
                        .getInstance("connect")
                        .put("mode_br", mode);
                return;
            // For a country not listed above, writing stores nothing, while reading the same
            // country throws.
            default:
        }
    }
}
