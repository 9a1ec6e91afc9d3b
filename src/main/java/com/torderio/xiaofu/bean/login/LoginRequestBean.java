/*
 * Mutable holder for the four values of a login request: device id, login name, password and a
 * password type string. Every field starts as null and is filled through its setter, with no
 * validation here.
 */
package com.torderio.xiaofu.bean.login;

public class LoginRequestBean {
    private String device_id;
    private String login_name;
    private String password;
    private String password_type;

    public String getDevice_id() {
        return device_id;
    }

    public String getLogin_name() {
        return login_name;
    }

    public String getPassword() {
        return password;
    }

    public String getPassword_type() {
        return password_type;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPassword_type(String password_type) {
        this.password_type = password_type;
    }
}
