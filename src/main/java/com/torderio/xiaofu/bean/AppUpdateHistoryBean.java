/*
 * Describes one entry of an update history: its date, firmware, app and Bluetooth versions, and a
 * list of change-log lines. Gson fills updateDate, firmwareVersion, updateLog and bleVersion from
 * the JSON keys versionDate, coreVersion, versionInfo and bluetoothVersion through
 * @SerializedName, while appVersion uses its own name. Renaming the annotated fields does not
 * change the JSON they read, but renaming appVersion does.
 */
package com.torderio.xiaofu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppUpdateHistoryBean implements Serializable {

    @SerializedName("versionDate")
    private String updateDate;

    @SerializedName("coreVersion")
    private String firmwareVersion;

    @SerializedName("versionInfo")
    private List<String> updateLog;

    private String appVersion;

    @SerializedName("bluetoothVersion")
    private String bleVersion;


    public String getAppVersion() {
        return appVersion;
    }

    public String getBleVersion() {
        return bleVersion;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public List<String> getUpdateLog() {
        return updateLog;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBleVersion(String bleVersion) {
        this.bleVersion = bleVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateLog(List<String> updateLog) {
        this.updateLog = updateLog;
    }
}
