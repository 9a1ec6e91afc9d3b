/*
 * Describes the app and device for a push registration request: app identity and version, device
 * id, name and type, hardware and OS details, screen resolution, a uuid and the user id. It is a
 * plain holder with one getter and setter per field and no validation, so any consistency between
 * fields, such as res_width and res_height describing the same screen, is left to whoever fills
 * it.
 */
package com.torderio.xiaofu.bean;

public class RegisterPushDeviceBean_1 {

    /**
     * Field names, underscores included, are the keys a default Gson maps them to, so renaming a
     * field changes the key sent.
     */
    private String app_id;
    private String app_name;
    private String app_version;
    private String build_number;
    private String bundle_id;
    private String device_id;
    private String device_name;
    /**
     * Unset int fields such as device_type, res_height and res_width stay 0; Gson with default
     * settings writes that 0 but leaves out null String fields entirely.
     */
    private int device_type;
    private String manufacturer;
    private String market_id;
    private String model;
    private String os;
    private String os_name;
    private String os_version;
    private String uuid;
    private int res_height;
    private int res_width;
    private String user_id;

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getBuild_number() {
        return build_number;
    }

    public String getBundle_id() {
        return bundle_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public int getDevice_type() {
        return device_type;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMarket_id() {
        return market_id;
    }

    public String getModel() {
        return model;
    }

    public String getOs() {
        return os;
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

    public String getUser_id() {
        return user_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setBuild_number(String build_number) {
        this.build_number = build_number;
    }

    public void setBundle_id(String bundle_id) {
        this.bundle_id = bundle_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    /**
     * Takes a raw int; no named constants exist here, so callers supply the code directly.
     */
    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMarket_id(String market_id) {
        this.market_id = market_id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs(String os) {
        this.os = os;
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

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
