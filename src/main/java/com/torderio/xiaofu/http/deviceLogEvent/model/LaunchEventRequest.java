/*
 * Plain mutable holder for the fields of an app-launch event: app version, launch page, network
 * type, user id and user type. It has no constructor logic, so every field stays null until its
 * setter is called.
 */
package com.torderio.xiaofu.http.deviceLogEvent.model;

/**
 * @des 启动事件 请求参数
 */
public class LaunchEventRequest {
    /**
     * app 版本
     */
    private String app_version;

    /**
     * 启动页
     */
    private String launch_page;

    /**
     * 网络类型
     */
    private String network_type;

    /**
     * 用户ID
     */
    private String user_id;

    /**
     * 用户类型
     */
    private String user_type;

    /**
     * Getters and setters do no validation or trimming; values come back exactly as set, null
     * included.
     */
    public String getApp_version() {
        return app_version;
    }

    public String getLaunch_page() {
        return launch_page;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setLaunch_page(String launch_page) {
        this.launch_page = launch_page;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
