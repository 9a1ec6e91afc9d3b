/*
 * Carries one feedback submission: a remark, platform and version text, phone brand, model and
 * system version, feedback types, two connection type fields and uploaded image URLs. Every field
 * starts null and has a plain getter and setter. In this class, only toString reads the fields
 * back.
 */
package com.torderio.xiaofu.bean;

import java.util.List;

public class FeedbackUploadBean_ap {

    private String remark;
    private String platform;
    private String versionCode;
    private String brandName;
    private String mobileVersions;
    private String mobileName;
    /**
     * Held as one String, unlike imagesUrl, which is a list.
     */
    private String feedbackTypes;
    /**
     * Kept beside connectionType as a separate value; neither one is derived from the other here.
     */
    private String defaultConnectionType;
    private String connectionType;
    private List<String> imagesUrl;

    public String getBrandName() {
        return brandName;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getDefaultConnectionType() {
        return defaultConnectionType;
    }

    public String getFeedbackTypes() {
        return feedbackTypes;
    }

    public List<String> getImagesUrl() {
        return imagesUrl;
    }

    public String getMobileName() {
        return mobileName;
    }

    public String getMobileVersions() {
        return mobileVersions;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRemark() {
        return remark;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setDefaultConnectionType(String defaultConnectionType) {
        this.defaultConnectionType = defaultConnectionType;
    }

    public void setFeedbackTypes(String feedbackTypes) {
        this.feedbackTypes = feedbackTypes;
    }

    public void setImagesUrl(List<String> imagesUrl) {
        this.imagesUrl = imagesUrl;
    }

    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }

    public void setMobileVersions(String mobileVersions) {
        this.mobileVersions = mobileVersions;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Lists all ten fields in declaration order. String fields are wrapped in single quotes, and a
     * null prints as 'null'. imagesUrl uses List.toString and gets no quotes. For remark "a" and
     * images ["x"] with the rest null, the result starts FeedbackUploadBean_ap{remark='a',
     * platform='null' and ends imagesUrl=[x]}.
     */
    @Override
    public String toString() {
        return "FeedbackUploadBean_ap{" + "remark='" + remark + '\'' + ", platform='" + platform + '\'' + ", versionCode='" + versionCode + '\'' + ", brandName='" + brandName + '\'' + ", mobileVersions='" + mobileVersions + '\'' + ", mobileName='" + mobileName + '\'' + ", feedbackTypes='" + feedbackTypes + '\'' + ", defaultConnectionType='" + defaultConnectionType + '\'' + ", connectionType='" + connectionType + '\'' + ", imagesUrl=" + imagesUrl + '}';
    }
}
