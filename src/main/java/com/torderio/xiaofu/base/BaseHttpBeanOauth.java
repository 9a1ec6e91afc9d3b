package com.torderio.xiaofu.base;

import java.io.Serializable;

/** Envelope of the auth service's replies: code (200 on success), message and data. */
public class BaseHttpBeanOauth<T> implements Serializable {
    public int code;
    public String message;
    public T data;
}
