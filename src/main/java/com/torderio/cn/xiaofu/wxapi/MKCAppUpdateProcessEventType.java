package com.torderio.cn.xiaofu.wxapi;

/**
 * Event types of the app-update process that go to the crash log; the name is the log tag.
 */
public enum MKCAppUpdateProcessEventType {
    AppUpdateApiError
}
