/*
 * Plain pair of String identifiers for one record, with null defaults and no checks.
 */
package com.torderio.xiaofu.bean;

public class TestRecordBean {

    private String useHisId;
    private String useHisNo;

    public String getUseHisId() {
        return useHisId;
    }

    public void setUseHisId(String useHisId) {
        this.useHisId = useHisId;
    }

    public String getUseHisNo() {
        return useHisNo;
    }

    public void setUseHisNo(String useHisNo) {
        this.useHisNo = useHisNo;
    }
}
