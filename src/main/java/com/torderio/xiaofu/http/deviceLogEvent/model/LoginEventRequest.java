/*
 * Mutable holder for the fields of a login event: app version, login name, login type, network
 * type, user id and user type. There is no constructor logic, so all six fields start null and are
 * filled only through their setters.
 */
package com.torderio.xiaofu.http.deviceLogEvent.model;

/**
 * @des 登录事件 请求参数
 */
public class LoginEventRequest {
    /**
     * app 版本
     */
    private String app_version;

    /**
     * 登录 账号
     */
    private String login_name;

    /**
     * 登录 类型
     * <p>
     * 登录方式(字符串)
     * 账号密码登录：ACCOUNT_PASSWORD、
     * 微信APP登录，WECHAT_APP
     * 手机号码验证码登录:MOBILE_SMS
     * 销售中心登录：SALESFORCE
     * 微信小程序手机号登录：WECHAT_MINA_MOBILE
     * 手机号免密登录（一键登录）：MOBILE_QUICK_SIGN
     */
    private String login_type;

    /**
     * 网络类型
     */
    private String network_type;

    /**
     * 用户Id
     */
    private String user_id;

    /**
     * 用户类型
     */
    private String user_type;

    public String getApp_version() {
        return app_version;
    }

    public String getLogin_name() {
        return login_name;
    }

    public String getLogin_type() {
        return login_type;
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

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    /**
     * Takes free-form text. Nothing here checks it against MKAppLoginEventType, so a matching
     * value such as "MOBILE_SMS" must come from the caller, for example from a constant's name().
     */
    public void setLogin_type(String login_type) {
        this.login_type = login_type;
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
