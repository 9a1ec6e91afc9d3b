/*
 * Holds one device's id, name, firmware status, a version URL and three version numbers. status
 * has no plain setter; it is written through three methods that store fixed codes: 0 for upgrade
 * failed, 1 for upgrade succeeded and 3 for package download failed.
 */
package com.torderio.xiaofu.bean;

/**
 * description : 设备信息
 */

public class DeviceInfo {

    public int getBlue_version() {
        return blue_version;
    }

    private String device_id;
    private String device_name;
    /**
     * As an int it reads 0 before any of the three status methods runs, which is the same code
     * that setUpgradeFailed writes.
     */
    private int status;
    private String versionUrl;
    private int blue_version;
    private int kernel_version;
    /**
     * Held apart from kernel_version, so the old and the new kernel numbers can both be kept on
     * one object.
     */
    private int old_kernel_version;

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public int getKernel_version() {
        return kernel_version;
    }

    public int getOld_kernel_version() {
        return old_kernel_version;
    }

    public int getStatus() {
        return status;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setBlue_version(int blue_version) {
        this.blue_version = blue_version;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    /**
     * After this call getStatus returns 3.
     */
    public void setDownloadFailed() {
        //固件包下载失败
        this.status = 3;
    }

    public void setKernel_version(int kernel_version) {
        this.kernel_version = kernel_version;
    }

    public void setOld_kernel_version(int old_kernel_version) {
        this.old_kernel_version = old_kernel_version;
    }

    public void setUpgradeFailed() {
        //固件升级失败
        this.status = 0;
    }

    public void setUpgradeSuccess() {
        //固件升级成功
        this.status = 1;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }
}
