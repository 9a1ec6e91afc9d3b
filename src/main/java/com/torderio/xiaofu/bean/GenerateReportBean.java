package com.torderio.xiaofu.bean;

import java.util.List;

/**
 * The request that turns an uploaded device test into a report: the test, its device and
 * customer, and the ten uploaded images. It is sent as JSON.
 */
public class GenerateReportBean {
    private String create;
    private String deviceId;
    private String lat;
    private String lng;
    private String testingId;
    private int status;
    private String userId;
    private String frameworkVersion;
    private String appVersion;
    private String deviceName;
    private String deviceBindId;
    private boolean cable;
    private String birthYear;
    private int sex;
    private List<ImagesBean> images;

    public void setCreate(String create) {
        this.create = create;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getTestingId() {
        return testingId;
    }

    public void setTestingId(String testingId) {
        this.testingId = testingId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFrameworkVersion(String frameworkVersion) {
        this.frameworkVersion = frameworkVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceBindId(String deviceBindId) {
        this.deviceBindId = deviceBindId;
    }

    public void setCable(boolean cable) {
        this.cable = cable;
    }

    /** The first device records keep the cable flag as text, "true" or "false". */
    public void setCable(String cable) {
        this.cable = Boolean.parseBoolean(cable);
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    /** One uploaded image: its name (region and light), storage key and URL. */
    public static class ImagesBean {
        private String name;
        private String objectKey;
        private String url;

        public void setName(String name) {
            this.name = name;
        }

        public void setObjectKey(String objectKey) {
            this.objectKey = objectKey;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
