/*
 * Captures a snapshot of the running Android device when constructed: type, manufacturer, model,
 * OS release and screen size, for an update-check request. The constructor reads Build and
 * ScreenSizeUtils once, so later changes on the device appear only if a setter overwrites a field.
 * A fixed lookup table swaps some raw model codes for readable names. Any other model string is
 * kept exactly as reported.
 */
package com.torderio.xiaofu.http.deviceLogEvent.model;

import android.os.Build;

import com.torderio.xiaofu.util.ScreenSizeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @des 检查更新 请求参数
 */
public class CheckUpdateRequest {

    /**
     * 设备类型
     */
    private String device_type;

    /**
     * 设备制造商
     */
    private String manufacturer;

    /**
     * 设备型号
     */
    private String model;

    /**
     * 操作系统名称
     */
    private String os_name;

    /**
     * 操作系统版本
     */
    private String os_version;

    /**
     * 屏幕分辨率高
     */
    private int res_height;

    /**
     * 屏幕分辨率宽
     */
    private int res_width;

    /**
     * Anonymous HashMap subclass filled by its instance initializer when the class loads. After
     * that it is only read, in the constructor.
     */
    private static final Map<String, String> CERT_CODE_MAP = new HashMap<String, String>() {
        {
            put("M2012K11AC", "Redmi K40");
            put("M2012K11AG", "POCO F3（国际版）");
            put("M2012K11AI", "Mi 11X（印度版）");
            put("22021211RC", "Redmi K50");
            put("23013PC75G", "Redmi Note 12 Pro");
            put("M2101K7AC", "Redmi Turbo 3");
            put("M2101K7AG", "Redmi Turbo 4");
        }
    };

    public CheckUpdateRequest() {
        device_type = "ANDROID";
        manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The lookup uses the trimmed code, so "M2012K11AC " with a trailing space still becomes
        // "Redmi K40". On a miss the untrimmed original is kept.
        String Cert_Code = model.trim();
        if (CERT_CODE_MAP.containsKey(Cert_Code)) {
            this.model = CERT_CODE_MAP.get(Cert_Code);
        } else {
            this.model = model;
        }
        // os_name copies device_type, so both are "ANDROID" unless a setter changes one of them.
        os_name = device_type;
        os_version = Build.VERSION.RELEASE;
        // Height and width are sampled once here and stored as plain ints.
        res_height = ScreenSizeUtils.getScreenHeight();
        res_width = ScreenSizeUtils.getScreenWidth();
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getOs_name() {
        return os_name;
    }

    public String getOs_version() {
        return os_version;
    }

    public int getRes_height() {
        return res_height;
    }

    public int getRes_width() {
        return res_width;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs_name(String os_name) {
        this.os_name = os_name;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setRes_height(int res_height) {
        this.res_height = res_height;
    }

    public void setRes_width(int res_width) {
        this.res_width = res_width;
    }
}
