/*
 * Request body for committing a privacy decision. It carries app, device, user, user-type and
 * version fields, plus a channel that starts as "Native" unless replaced through setChannel.
 */
package com.torderio.xiaofu.bean;

public class PrivacyCommitRequest {

  private String app_id;
  /**
   * Starts with the same text as PrivacyCheckRequest.CHANNEL, but the two are not linked, so
   * changing one leaves the other as it was.
   */
  private String channel = "Native";
  private String device_id;
  private String user_id;
  private String user_type;
  /**
   * An int version field that starts at 0 until set.
   */
  private int version;

  public String getApp_id() {
    return app_id;
  }

  public String getChannel() {
    return channel;
  }

  public String getDevice_id() {
    return device_id;
  }

  public String getUser_id() {
    return user_id;
  }

  public String getUser_type() {
    return user_type;
  }

  public int getVersion() {
    return version;
  }

  public void setApp_id(String app_id) {
    this.app_id = app_id;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setDevice_id(String device_id) {
    this.device_id = device_id;
  }

  public void setUser_id(String user_id) {
    this.user_id = user_id;
  }

  public void setUser_type(String user_type) {
    this.user_type = user_type;
  }

  public void setVersion(int version) {
    this.version = version;
  }
}
