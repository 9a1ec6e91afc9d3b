/*
 * Pairs a dimension id with a show flag; both are set by the constructor and stay public.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class DimensionStatusBean implements Serializable {


    public boolean isShow = false;

    public String dimensionId;

    public DimensionStatusBean(String key, boolean value) {
        dimensionId = key;
        isShow = value;
    }


}
