package com.torderio.xiaofu.http.deviceLogEvent.model;

/** Envelope of the device service's replies: code (200 on success), message and data. */
public class BaseResponse<T> {
    public int code;
    public String message;
    public T data;
}
