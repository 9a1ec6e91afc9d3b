/*
 * Holds a banner's share configuration in three layers: the top-level id, images and type, a
 * ShareContent with the text and links of a share, and an AdditionalInformation whose five inputs
 * are each a CurrencyBean. Only resourceId has a setter, so every other value can only arrive when
 * the object is filled from its JSON. All three classes are Serializable, so the configuration can
 * be handed on whole.
 */
package com.torderio.xiaofu.bean.customsharebean;

import java.io.Serializable;

/**
 * The share configuration of a poster banner (its jsonDesc): the images, the share text and link,
 * and the extra block (discount, reward) that additionalType selects.
 */
public class ConfigDetail implements Serializable {
    /**
     * This is a primitive int, so an absent id reads 0.
     */
    private int resourceId;
    private String coverImage;
    private String basicImage;
    /**
     * Nothing in this class checks this value, so additionalInformation may be filled whatever it
     * says.
     */
    private String additionalType;
    private ShareContent shareContent;
    private AdditionalInformation additionalInformation;

    public int getResourceId() {
        return resourceId;
    }

    /**
     * This is the only setter in the class, which lets a caller give the configuration an id from
     * outside its JSON.
     */
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getBasicImage() {
        return basicImage;
    }

    public String getAdditionalType() {
        return additionalType;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    public AdditionalInformation getAdditionalInformation() {
        return additionalInformation;
    }

    /** The text and links a share sends. */
    public static class ShareContent implements Serializable {
        private String desc;
        private String note;
        private String shareUrl;
        /**
         * Held apart from shareUrl, and both may be null independently.
         */
        private String testUrl;

        public String getDesc() {
            return desc;
        }

        public String getNote() {
            return note;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getTestUrl() {
            return testUrl;
        }
    }

    /** The extra block of the poster: title, image, description and reward. */
    public static class AdditionalInformation implements Serializable {
        /**
         * Any of these inputs may be null when the poster leaves it out, since nothing here fills
         * a default, so check each one before reading its limit or default text.
         */
        private CurrencyBean additionalTitle;
        private CurrencyBean additionalImage;
        private CurrencyBean additionalDesc;
        private CurrencyBean additionalReward;
        private CurrencyBean additionalRewardDesc;

        public CurrencyBean getAdditionalTitle() {
            return additionalTitle;
        }

        public CurrencyBean getAdditionalImage() {
            return additionalImage;
        }

        public CurrencyBean getAdditionalDesc() {
            return additionalDesc;
        }

        public CurrencyBean getAdditionalReward() {
            return additionalReward;
        }

        public CurrencyBean getAdditionalRewardDesc() {
            return additionalRewardDesc;
        }
    }
}
