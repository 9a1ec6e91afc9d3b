package com.torderio.xiaofu.http.deviceLogEvent.model;

/** Reply to a device registration or update; data.id is the id the device is known by. */
public class DeviceEventResponse extends BaseResponse<DeviceEventResponse.Device> {
    public static class Device {
        public String id;
    }
}
