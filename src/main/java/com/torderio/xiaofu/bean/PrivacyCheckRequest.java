/*
 * Request body for a privacy check, with app, user, user-type and version fields. The public
 * statics CHANNEL, USER_TYPE, APP_ID and VERSION are class-wide values that callers can copy into
 * an instance; nothing here fills the instance fields from them automatically.
 */
package com.torderio.xiaofu.bean;

public class PrivacyCheckRequest {

  private String app_id;
  private String user_id;
  private String user_type;
  private int version;
  /**
   * Class-level values, not instance fields, so they are left out of any field-based serialization
   * of a request object. CHANNEL has no matching instance field in this class.
   */
  public static String CHANNEL = "Native";
  public static String USER_TYPE = "Consultant";
  public static String APP_ID = "YOUR_APP_ID";
  public static int VERSION = 121;

  public String getApp_id() {
    return app_id;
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
