package com.torderio.xiaofu.bean.login;

import java.io.Serializable;

/** Data of the reply to an SMS code request; callers only learn that the code was sent. */
public class smsResponse implements Serializable {
    public String mobile;
}
