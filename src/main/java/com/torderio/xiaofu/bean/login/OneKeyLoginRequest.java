/*
 * Request holder for a one-key login with a device id, an OS name and a token; fields start as
 * empty strings or "ANDROID", so they stay non-null unless a setter passes null.
 */
package com.torderio.xiaofu.bean.login;

public class OneKeyLoginRequest {
    private String device_id = "";
    private String os_name = "ANDROID";
    private String chuanglan_token = "";

    public String getChuanglan_token() {
        return chuanglan_token;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getOs_name() {
        return os_name;
    }

    public void setChuanglan_token(String chuanglan_token) {
        this.chuanglan_token = chuanglan_token;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setOs_name(String os_name) {
        this.os_name = os_name;
    }
}
