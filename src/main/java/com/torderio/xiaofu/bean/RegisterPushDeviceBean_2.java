/*
 * Builds the push registration body from three parts: app, device and OS. Each part is a
 * setter-only nested class that the caller fills and attaches through setApp, setDev and setOs.
 * There are no getters, so the object is meant to be written out, not read back. Any part that is
 * never set stays null.
 */
package com.torderio.xiaofu.bean;

/** Push device registration payload (v2): the app, the device and its OS. */
public class RegisterPushDeviceBean_2 {
    private AppBean app;
    private DevBean dev;
    private OsBean os;

    public void setApp(AppBean app) {
        this.app = app;
    }

    public void setDev(DevBean dev) {
        this.dev = dev;
    }

    public void setOs(OsBean os) {
        this.os = os;
    }

    /**
     * Only names and version strings are held here; both stay null unless set.
     */
    public static class AppBean {
        private String appName;
        private String appVersion;

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
    }

    public static class DevBean {
        private String advertisingIdentifier;
        /**
         * This iOS field is held even in an Android body and stays null unless a caller sets it.
         */
        private String iosbundleId;
        private String manufacturer;
        private String model;
        private String name;
        /**
         * ResHeight and resWidth are primitives, so when unset they hold 0 rather than null.
         */
        private int resHeight;
        private int resWidth;
        private String deviceId;

        public void setAdvertisingIdentifier(String advertisingIdentifier) {
            this.advertisingIdentifier = advertisingIdentifier;
        }

        public void setIosbundleId(String iosbundleId) {
            this.iosbundleId = iosbundleId;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResHeight(int resHeight) {
            this.resHeight = resHeight;
        }

        public void setResWidth(int resWidth) {
            this.resWidth = resWidth;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    /**
     * Both fields are plain text and nothing here checks or formats them.
     */
    public static class OsBean {
        private String osName;
        private String osVersion;

        public void setOsName(String osName) {
            this.osName = osName;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }
    }
}
