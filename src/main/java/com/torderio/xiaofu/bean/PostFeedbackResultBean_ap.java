/*
 * Holds a feedback-submission result as a numeric code, a data string, a message and a list of
 * error strings.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;
import java.util.List;

public class PostFeedbackResultBean_ap implements Serializable {

  /**
   * Field names start with capitals, so a mapper that matches JSON by field name expects the keys
   * Code, Data, Message and Error exactly.
   */
  private int Code;
  private String Data;
  private String Message;
  /**
   * Null until set, so callers must check it before reading the error strings.
   */
  private List<String> Error;

  public int getCode() {
    return Code;
  }

  public String getData() {
    return Data;
  }

  public List<String> getError() {
    return Error;
  }

  public String getMessage() {
    return Message;
  }

  public void setCode(int code) {
    this.Code = code;
  }

  public void setData(String data) {
    this.Data = data;
  }

  public void setError(List<String> error) {
    this.Error = error;
  }

  public void setMessage(String message) {
    this.Message = message;
  }
}
