package com.calsalio.skinanalysis.sdk.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a full-face skin analysis: the wrinkles, pigmentations and acnes found, each with a
 * severity level, the blackhead level of the whole face, and the URL of the analysed image.
 */
public class SkinAnalysisResult implements Serializable {
    public List<Issue> wrinkles;
    public List<Issue> pigmentations;
    public List<Issue> acnes;
    public Issue blackHead;
    public String originalImageUrl;

    public void setOriginalImageUrl(String originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    public static class Issue implements Serializable {
        public int level;
    }
}
