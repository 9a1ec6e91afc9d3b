package com.torderio.xiaofu.bean;

import java.io.Serializable;

/** Reply to creating a test number: the id later uploads and the report refer to. */
public class TestingIdBean implements Serializable {
    public String testingId;
}
