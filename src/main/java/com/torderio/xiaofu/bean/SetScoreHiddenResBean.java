/*
 * Response holder with a boolean result, a message, a numeric code and an untyped error value.
 */
package com.torderio.xiaofu.bean;

public class SetScoreHiddenResBean {

    /**
     * A primitive boolean, so it reads false both when the result was false and when it was never
     * set; its getter is isData.
     */
    private boolean Data;
    private String Message;
    private int Code;
    /**
     * Object type: callers must check the runtime type before use, and it is null when absent.
     */
    private Object Error;

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public Object getError() {
        return Error;
    }

    public void setError(Object Error) {
        this.Error = Error;
    }
}
