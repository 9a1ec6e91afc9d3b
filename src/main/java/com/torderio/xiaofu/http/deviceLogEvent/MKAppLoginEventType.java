/*
 * Lists the login methods reported in login events. It also exposes them as a Kotlin EnumEntries
 * list, which Kotlin-side callers can read.
 */
package com.torderio.xiaofu.http.deviceLogEvent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

// 登录方式(字符串)
// 账号密码登录：ACCOUNT_PASSWORD
// 微信APP登录，WECHAT_APP
// 手机号码验证码登录:MOBILE_SMS
// 销售中心登录：SALESFORCE
// 微信小程序手机号登录：WECHAT_MINA_MOBILE
// 手机号免密登录（一键登录）：MOBILE_QUICK_SIGN
public enum MKAppLoginEventType {

    ACCOUNT_PASSWORD,

    MOBILE_SMS,

    WECHAT_APP,

    SALESFORCE,

    WECHAT_MINA_MOBILE,

    MOBILE_QUICK_SIGN;

    /**
     * Built once from values() when the class is initialized; getEntries returns this same list on
     * every call.
     */
    private static final EnumEntries<MKAppLoginEventType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MKAppLoginEventType> getEntries() {
        return entries;
    }
}
