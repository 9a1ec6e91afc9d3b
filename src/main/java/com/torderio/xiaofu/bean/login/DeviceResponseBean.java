package com.torderio.xiaofu.bean.login;

/**
 * The device record that the one-auth service returns when a device is registered or updated.
 */
public class DeviceResponseBean {
    private String id;

    public String getId() {
        return id;
    }
}
