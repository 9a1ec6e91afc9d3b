/*
 * Holds the startup-screen state: show and offline flags and a message, all plain get/set pairs,
 * starting false, false and null.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

/**
 * 启动页
 *
 */
public class SplashTips implements Serializable {
    private boolean show;
    private boolean offline;
    private String message;

    public boolean isShow() {
        return show;
    }

    public boolean isOffline() {
        return offline;
    }

    public String getMessage() {
        return message;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
