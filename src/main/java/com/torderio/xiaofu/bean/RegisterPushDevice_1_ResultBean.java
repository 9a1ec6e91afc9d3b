/*
 * Holds a push registration result: the device id, an expiry value and a token, each with a plain
 * getter and setter.
 */
package com.torderio.xiaofu.bean;

public class RegisterPushDevice_1_ResultBean {

    private String device_id;
    /**
     * An int, so expiry values above 2,147,483,647 cannot be held.
     */
    private int expires_at;
    private String token;



    public String getDevice_id() {
        return device_id;
    }

    public int getExpires_at() {
        return expires_at;
    }

    public String getToken() {
        return token;
    }


    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setExpires_at(int expires_at) {
        this.expires_at = expires_at;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
