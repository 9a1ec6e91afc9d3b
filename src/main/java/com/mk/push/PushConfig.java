package com.mk.push;

/**
 * The push configuration the app saves for the push module ("push_parmas", JSON): which app and
 * market it reports for, where the device's push token goes, and which vendor channels are on.
 */
public class PushConfig {
    public String app_id;
    public String market_id;
    public String device_id_url;
    public String device_id;
    public boolean enableHW;
    public boolean enableMI;

    public String getApp_id() {
        return app_id;
    }

    public String getMarket_id() {
        return market_id;
    }

    public boolean isEnableHW() {
        return enableHW;
    }

    public boolean isEnableMI() {
        return enableMI;
    }
}
