/*
 * Holds a set of feature switches plus a consultant level and a list of device-connection entries.
 * Gson annotations map the JSON key "h5Survey" onto the isQuestion field. Every other field is a
 * plain property read through its getter, and getConsultantLevel substitutes "" for an empty
 * value, so callers need no null check on that one field.
 */
package com.torderio.xiaofu.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torderio.xiaofu.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class FunctionConfigBean implements Serializable {

    private String consultantLevel;

    private List<String> deviceConnect;

    private boolean customerOrder;

    private boolean deviceCameraCheck;

    private boolean deviceTest;

    private boolean frameworkUpdate;

    private boolean offlineSale;

    /**
     * Gson reads and writes this field under the JSON key "h5Survey", not under its Java name. The
     * initializer makes it true when the object is built through the implicit no-argument
     * constructor. A response that lacks the key therefore leaves the switch on, while every other
     * boolean here defaults to false.
     */
    @Expose
    @SerializedName("h5Survey")
    private boolean isQuestion = true;

    private boolean salesForceLogin;

    /**
     * The explicit false matches the Java default for a boolean field and changes nothing.
     */
    private boolean rcLogic = false;

    /**
     * Never returns null. Any value that StringUtil.isEmpty flags is returned as "".
     */
    public String getConsultantLevel() {
        if (StringUtil.isEmpty(consultantLevel)) {
            return "";
        }
        return consultantLevel;
    }

    /**
     * Returns the stored reference unchanged, so it is null until set and callers must check
     * before iterating.
     */
    public List<String> getDeviceConnect() {
        return deviceConnect;
    }

    public boolean isCustomerOrder() {
        return customerOrder;
    }

    public boolean isDeviceCameraCheck() {
        return deviceCameraCheck;
    }

    public boolean isDeviceTest() {
        return deviceTest;
    }

    public boolean isFrameworkUpdate() {
        return frameworkUpdate;
    }

    public boolean isOfflineSale() {
        return offlineSale;
    }

    public boolean isQuestion() {
        return isQuestion;
    }

    public boolean isRcLogic() {
        return rcLogic;
    }

    public boolean isSalesForceLogin() {
        return salesForceLogin;
    }

    public void setConsultantLevel(String consultantLevel) {
        this.consultantLevel = consultantLevel;
    }

    public void setCustomerOrder(boolean customerOrder) {
        this.customerOrder = customerOrder;
    }

    public void setDeviceCameraCheck(boolean deviceCameraCheck) {
        this.deviceCameraCheck = deviceCameraCheck;
    }

    public void setDeviceConnect(List<String> deviceConnect) {
        this.deviceConnect = deviceConnect;
    }

    public void setDeviceTest(boolean deviceTest) {
        this.deviceTest = deviceTest;
    }

    public void setFrameworkUpdate(boolean frameworkUpdate) {
        this.frameworkUpdate = frameworkUpdate;
    }

    public void setOfflineSale(boolean offlineSale) {
        this.offlineSale = offlineSale;
    }

    public void setQuestion(boolean question) {
        isQuestion = question;
    }

    public void setRcLogic(boolean rcLogic) {
        this.rcLogic = rcLogic;
    }

    public void setSalesForceLogin(boolean salesForceLogin) {
        this.salesForceLogin = salesForceLogin;
    }
}
