/*
 * A mutable bean describing one labelled point of an analysis report. It holds a PointType, a
 * score and a description, plus a position, a list of problem strings and two integer level
 * fields. Each constructor fills a different subset of these, and the rest are set later through
 * the setters.
 */
package com.torderio.het.model;

import java.util.List;

public class AnalysisReportLabelModel {

    /**
     * Kept as text, not as a number.
     */
    private String score;

    private List<String> problems;

    private PointType type;
    /**
     * 点位
     */
    private String position;
    /**
     * 描述
     */
    private String desc;

    /**
     * Both default to 0 until set; no constructor fills them.
     */
    private int level;
    private int levelRangeCount;

    public String getDesc() {
        return desc;
    }

    public int getLevel() {
        return level;
    }

    public int getLevelRangeCount() {
        return levelRangeCount;
    }

    public String getPosition() {
        return position;
    }


    public List<String> getProblems() {
        return problems;
    }

    public String getScore() {
        return score;
    }

    public PointType getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelRangeCount(int levelRangeCount) {
        this.levelRangeCount = levelRangeCount;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProblems(List<String> problems) {
        this.problems = problems;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setType(PointType type) {
        this.type = type;
    }

    public AnalysisReportLabelModel() {
    }

    /**
     * Leaves score, desc, problems and the levels unset (null or 0).
     */
    public AnalysisReportLabelModel(PointType type, String position) {
        this.type = type;
        this.position = position;
    }

    /**
     * Argument order is type, score, desc.
     */
    public AnalysisReportLabelModel(PointType type, String score, String desc) {
        this.type = type;
        this.desc = desc;
        this.score = score;
    }

    public AnalysisReportLabelModel(PointType type) {
        this.type = type;
    }

    /**
     * Prints type, desc, score and position only; problems, level and levelRangeCount are left
     * out.
     */
    @Override
    public String toString() {
        return "AnalysisReportLabelModel{" +
                "type=" + type +
                ", desc='" + desc + '\'' +
                ", score=" + score +
                ", position=" + position +
                '}';
    }
}
