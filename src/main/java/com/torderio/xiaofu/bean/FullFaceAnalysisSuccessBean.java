/*
 * Holds the outcome of a full face analysis: a score, the use history id and number, and the list
 * of DeductionsBean items. It has plain getters and setters. DeviceResultBean and
 * FaceHetTestResultBean carry the same score and id fields, but unlike them this class does not
 * implement Serializable.
 */
package com.torderio.xiaofu.bean;

import java.util.List;

public class FullFaceAnalysisSuccessBean {

    private String score;
    private String useHisId;
    private String useHisNo;
    private List<DeductionsBean> deductions;

    public List<DeductionsBean> getDeductions() {
        return deductions;
    }

    public String getScore() {
        return score;
    }

    public String getUseHisId() {
        return useHisId;
    }

    public String getUseHisNo() {
        return useHisNo;
    }

    public void setDeductions(List<DeductionsBean> deductions) {
        this.deductions = deductions;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setUseHisId(String useHisId) {
        this.useHisId = useHisId;
    }

    public void setUseHisNo(String useHisNo) {
        this.useHisNo = useHisNo;
    }

}
