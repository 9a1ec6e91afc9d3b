/*
 * Carries one option for a multi-select control: a name, an arbitrary tag object and a deprecated
 * second tag, all public.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

/**
 * 多选控件数据实体
 *
 */
public class SelectControlBean implements Serializable {


    public static final long serialVersionUID = 1000005L;

    public String name;

    /**
     * 该属性用于存放实体的标识
     */
    public Object tag;

    @Deprecated
    public String tag_2;

    public SelectControlBean() {
        super();
    }

}
