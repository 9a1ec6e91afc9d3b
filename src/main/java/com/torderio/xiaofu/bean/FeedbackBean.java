/*
 * Models one feedback case: its state code, images, content and replies, with a nested
 * FeedbackResponse for each reply. Several fields read JSON keys other than their Java names
 * through @SerializedName. The four state constants serve as switch labels in two getStateStr
 * methods. The instance method reads this case's state and writes the stateStr field, while the
 * static method maps any code passed to it. Both turn an unknown code into the closed label.
 */
package com.torderio.xiaofu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * description：意见反馈JavaBean
 */
public class FeedbackBean implements Serializable {

    //01	已提交
    public static final String STATE_SUBMITTED = "01";

    //02	处理中
    public static final String STATE_PROCESSING = "02";

    //03 已失效
    public static final String STATE_INVALID = "03";

    //04	已关闭
    public static final String STATE_CLOSED = "04";

    /**
     * Returns STATE_CLOSED, "04", unchanged; the three getters below do the same for the other
     * constants.
     */
    public static String getStateClosed() {
        return STATE_CLOSED;
    }

    public static String getStateInvalid() {
        return STATE_INVALID;
    }

    public static String getStateProcessing() {
        return STATE_PROCESSING;
    }

    public static String getStateSubmitted() {
        return STATE_SUBMITTED;
    }

    private boolean canDel;

    private String feedbackId;
    private String title;
    /**
     * Gson fills this from the key createdDate.
     */
    @SerializedName("createdDate")
    private String time;
    /**
     * Gson fills this from the key status; it holds one of the four codes or an unknown one.
     */
    @SerializedName("status")
    private String state;
    /**
     * Overwritten by every call to the instance getStateStr, so a value stored with setStateStr
     * lasts only until the next such call.
     */
    private String stateStr;
    private List<String> feedbackCaseImg;
    private String content;
    /**
     * Read from the key ibcNumber.
     */
    @SerializedName("ibcNumber")
    private String ibcId;
    private String ibcHeadUrl;
    /**
     * Read from the key feedbackDetails.
     */
    @SerializedName(value = "feedbackDetails")
    private List<FeedbackResponse> response;

    /**
     * Read from the key responderCount, so it is not derived from the size of response.
     */
    @SerializedName("responderCount")
    private int responseSize;

    public String getContent() {
        return content;
    }

    public List<String> getFeedbackCaseImg() {
        return feedbackCaseImg;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public String getIbcHeadUrl() {
        return ibcHeadUrl;
    }

    public String getIbcId() {
        return ibcId;
    }

    public List<FeedbackResponse> getResponse() {
        return response;
    }

    public int getResponseSize() {
        return responseSize;
    }

    public String getState() {
        return state;
    }

    /**
     * Maps the state code to a label. For example, "02" gives the processing label, and "09" falls
     * to default and gives the closed label. A null state makes the String switch throw
     * NullPointerException, so state must be set first.
     */
    public String getStateStr() {
        switch (getState()) {
            case STATE_SUBMITTED:
                stateStr = "已提交";
                break;
            case STATE_PROCESSING:
                stateStr = "处理中";
                break;
            case STATE_INVALID:
                stateStr = "已失效";
                break;
            case STATE_CLOSED:
                stateStr = "已关闭";
                break;
            default:
                stateStr = "已关闭";
                break;
        }
        return stateStr;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCanDel() {
        return canDel;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedbackCaseImg(List<String> feedbackCaseImg) {
        this.feedbackCaseImg = feedbackCaseImg;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setIbcHeadUrl(String ibcHeadUrl) {
        this.ibcHeadUrl = ibcHeadUrl;
    }

    public void setIbcId(String ibcId) {
        this.ibcId = ibcId;
    }

    public void setResponse(List<FeedbackResponse> response) {
        this.response = response;
    }

    public void setResponseSize(int responseSize) {
        this.responseSize = responseSize;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Gives the same mapping as the instance method without touching any field. case STATE_CLOSED
     * has no statements and falls through to default, so "04" and every unknown code return the
     * closed label. A null argument throws NullPointerException.
     */
    public static String getStateStr(String state) {
        String stateStr;
        switch (state) {
            case STATE_SUBMITTED:
                stateStr = "已提交";
                break;
            case STATE_PROCESSING:
                stateStr = "处理中";
                break;
            case STATE_INVALID:
                stateStr = "已失效";
                break;
            case STATE_CLOSED:

            default:
                stateStr = "已关闭";
                break;
        }
        return stateStr;
    }

    /**
     * One reply on a case. ibcId is read from the key responder, time from createdDate, and
     * feedbackCaseImg from feedbackCaseDetailImg.
     */
    public static class FeedbackResponse implements Serializable {
        private String feedbackDetailId;
        private String content;
        @SerializedName("responder")
        private String ibcId;
        @SerializedName("createdDate")
        private String time;
        @SerializedName("feedbackCaseDetailImg")
        private List<String> feedbackCaseImg;
        private String responderRole;

        public String getContent() {
            return content;
        }

        public List<String> getFeedbackCaseImg() {
            return feedbackCaseImg;
        }

        public String getFeedbackDetailId() {
            return feedbackDetailId;
        }

        public String getIbcId() {
            return ibcId;
        }

        public String getResponderRole() {
            return responderRole;
        }

        public String getTime() {
            return time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFeedbackCaseImg(List<String> feedbackCaseImg) {
            this.feedbackCaseImg = feedbackCaseImg;
        }

        public void setFeedbackDetailId(String feedbackDetailId) {
            this.feedbackDetailId = feedbackDetailId;
        }

        public void setIbcId(String ibcId) {
            this.ibcId = ibcId;
        }

        public void setResponderRole(String responderRole) {
            this.responderRole = responderRole;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

}
