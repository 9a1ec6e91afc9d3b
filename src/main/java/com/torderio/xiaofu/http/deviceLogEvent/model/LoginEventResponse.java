package com.torderio.xiaofu.http.deviceLogEvent.model;

/** Data of the reply to a login event; the app reads nothing from it. */
public class LoginEventResponse {
}
