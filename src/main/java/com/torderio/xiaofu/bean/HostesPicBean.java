package com.torderio.xiaofu.bean;

/** One picture offered on a hostess card: its path or URL, and whether the user may delete it. */
public class HostesPicBean {
    private String picPath;
    private Boolean haveDelete;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public Boolean getHaveDelete() {
        return haveDelete;
    }

    public void setHaveDelete(Boolean haveDelete) {
        this.haveDelete = haveDelete;
    }
}
