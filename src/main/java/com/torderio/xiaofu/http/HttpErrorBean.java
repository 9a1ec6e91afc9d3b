/*
 * Serializable error value with a numeric code and message, handed to HttpCallback.onError;
 * toString prints both fields.
 */
package com.torderio.xiaofu.http;

import java.io.Serializable;

public class HttpErrorBean implements Serializable  {
    public static final long serialVersionUID = 1000002L;

    /* 错误码 */
    public int ErrorCode;
    /* 错误信息 */
    public String ErrorMessage;

    @Override
    public String toString() {
        return "HttpErrorBean{" +
                "ErrorCode=" + ErrorCode +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                '}';
    }
}
