/*
 * Carries one feedback submission: app and device details, a numeric type, title, content, ibc
 * identity fields, image URLs, a contact id and a fixed app name. Unlike the other upload beans,
 * it gives two fields starting values, type and appName. appName is exposed only through a getter.
 */
package com.torderio.xiaofu.bean;

import java.util.List;

public class FeedbackUploadBean_cn {


    /**
     * Marks that no type has been chosen. type starts at this value, -1, until setType replaces
     * it.
     */
    public static final int TYPE_NONE = -1;

    /**
     * Spelled platforn in the field and in both accessors; callers reach it only by that name.
     */
    private String platforn;
    private String appVersion;
    private String deviceId;
    private String brand;
    private String mobileSystem;
    /**
     * Defaults to TYPE_NONE rather than 0, so an unset type can be told apart from a real type 0.
     */
    private int type = TYPE_NONE;
    private String title;
    private String content;
    private String ibcNumber;
    private String ibcName;
    private String ibcHeadUrl;
    private List<String> imagesUrl;
    /**
     * There is no setter, so every instance created through this class's constructor reports
     * "skinanalyzer" from getAppName.
     */
    private String appName = "skinanalyzer";
    private String contactId;

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBrand() {
        return brand;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContent() {
        return content;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIbcHeadUrl() {
        return ibcHeadUrl;
    }

    public String getIbcName() {
        return ibcName;
    }

    public String getIbcNumber() {
        return ibcNumber;
    }

    public List<String> getImagesUrl() {
        return imagesUrl;
    }

    public String getMobileSystem() {
        return mobileSystem;
    }

    public String getPlatforn() {
        return platforn;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIbcHeadUrl(String ibcHeadUrl) {
        this.ibcHeadUrl = ibcHeadUrl;
    }

    public void setIbcName(String ibcName) {
        this.ibcName = ibcName;
    }

    public void setIbcNumber(String ibcNumber) {
        this.ibcNumber = ibcNumber;
    }

    public void setImagesUrl(List<String> imagesUrl) {
        this.imagesUrl = imagesUrl;
    }

    public void setMobileSystem(String mobileSystem) {
        this.mobileSystem = mobileSystem;
    }

    public void setPlatforn(String platforn) {
        this.platforn = platforn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
