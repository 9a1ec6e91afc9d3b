package com.torderio.xiaofu.base;

import java.io.Serializable;

/** Envelope of the main API's replies: Code (-1 marks a failure), Message and Data. */
public class BaseHttpBean<T> implements Serializable {
    public int Code;
    public String Message;
    public T Data;
}
