/*
 * Holds a list of FeedbackTypeBean under the name feedbackTypes; it stays null until
 * setFeedbackTypes is called.
 */
package com.torderio.xiaofu.bean;

import java.util.List;

public class FeedbackTypeBeanWrapper {
    private List<FeedbackTypeBean> feedbackTypes;

    public List<FeedbackTypeBean> getFeedbackTypes() {
        return feedbackTypes;
    }

    public void setFeedbackTypes(List<FeedbackTypeBean> feedbackTypes) {
        this.feedbackTypes = feedbackTypes;
    }
}
