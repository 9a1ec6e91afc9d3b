/*
 * Holds a feedback-submission result as a feedback id and a message string, with no code or error
 * list.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class PostFeedbackResultBean_cn implements Serializable {

  private String feedbackId;
  private String feedbackMsg;

  public String getFeedbackId() {
    return feedbackId;
  }

  public String getFeedbackMsg() {
    return feedbackMsg;
  }

  public void setFeedbackId(String feedbackId) {
    this.feedbackId = feedbackId;
  }

  public void setFeedbackMsg(String feedbackMsg) {
    this.feedbackMsg = feedbackMsg;
  }
}
