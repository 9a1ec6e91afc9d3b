package com.torderio.xiaofu.bean;

import java.io.Serializable;

/** One skincare suggestion of an analysis result, shown in the order of its index. */
public class SkincareSuggestBean implements Serializable {
    private String id;
    private String name;
    private int index;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
