/*
 * Shared string key constants for device model, device SDK and the record flag.
 */
package com.torderio.xiaofu.http.deviceLogEvent;

/**
 * @des 定义事件Key
 */
public class MarcoEvent {

    public static final String DEVICE_MODEL = "device_model";

    public static final String DEVICE_SDK = "device_sdk";


    public static final String NEED_RECORD_FLAG = "need_record_flag"; // 开关上传日志事件
}
