/*
 * Holds one deduction item of a skin test: type code, name, score, summary, level and two info
 * texts. Each field has a plain getter and setter. Only getSummary and getLevelNameInfo turn a
 * null or empty value into "", so the other text getters can return null.
 */
package com.torderio.xiaofu.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 描述：皮肤检测扣分项
 */
public class DeductionsBean implements Serializable {

    private String typeCode;
    private String name;
    /**
     * Kept as a String, not a number, so nothing in this class does arithmetic on it.
     */
    private String score;
    private String summary;
    private int level;
    private String scoreInfo;
    private String levelInfo;

    /**
     * Starts as "", but setLevelNameInfo may store null; the getter maps that back to "".
     */
    private String levelNameInfo = "";

    public int getLevel() {
        return level;
    }

    public String getLevelInfo() {
        return levelInfo;
    }

    public String getLevelNameInfo() {
        if (TextUtils.isEmpty(levelNameInfo)) return "";
        return levelNameInfo;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getScoreInfo() {
        return scoreInfo;
    }

    /**
     * Returns "" for a null or empty summary, so this getter never hands back null.
     */
    public String getSummary() {
        if (TextUtils.isEmpty(summary)) return "";
        return summary;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelInfo(String levelInfo) {
        this.levelInfo = levelInfo;
    }

    public void setLevelNameInfo(String levelNameInfo) {
        this.levelNameInfo = levelNameInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScoreInfo(String scoreInfo) {
        this.scoreInfo = scoreInfo;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
