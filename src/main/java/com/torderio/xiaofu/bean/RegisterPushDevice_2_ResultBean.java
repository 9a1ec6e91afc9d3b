/*
 * Holds a response envelope with an int code, a string data value, a list of error strings and a
 * message.
 */
package com.torderio.xiaofu.bean;

import java.util.List;

public class RegisterPushDevice_2_ResultBean {

    /**
     * Capitalized names are kept as declared, so a default Gson maps them to the keys Code, Data,
     * Error and Message exactly.
     */
    private int Code;
    private String Data;
    private List<String> Error;
    private String Message;

    public int getCode() {
        return Code;
    }

    public String getData() {
        return Data;
    }

    public List<String> getError() {
        return Error;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public void setError(List<String> Error) {
        this.Error = Error;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

}
