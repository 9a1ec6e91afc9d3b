/*
 * Holds the list of FeedbackBean cases under the name feedbackCases; the list is null until it is
 * set.
 */
package com.torderio.xiaofu.bean;

import java.util.List;

public class FeedbackBeanWrapper {
    private List<FeedbackBean> feedbackCases;

    public List<FeedbackBean> getFeedbackCases() {
        return feedbackCases;
    }

    public void setFeedbackCases(List<FeedbackBean> feedbackCases) {
        this.feedbackCases = feedbackCases;
    }
}
