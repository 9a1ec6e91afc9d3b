/*
 * Carries a reply to upload: its content, the target feedbackId, an ibcNumber and a list of image
 * URLs. Each field starts null and is reached only through its getter and setter. ibcNumber is the
 * same key from which FeedbackBean reads its ibcId.
 */
package com.torderio.xiaofu.bean;

import java.util.List;

public class FeedbackResponseUploadBean {

    private String content;
    private String feedbackId;
    private String ibcNumber;
    private List<String> imagesUrl;

    public String getContent() {
        return content;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public String getIbcNumber() {
        return ibcNumber;
    }

    public List<String> getImagesUrl() {
        return imagesUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setIbcNumber(String ibcNumber) {
        this.ibcNumber = ibcNumber;
    }

    public void setImagesUrl(List<String> imagesUrl) {
        this.imagesUrl = imagesUrl;
    }
}
