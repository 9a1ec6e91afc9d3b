/*
 * Wraps a response of a status code, a message and a nested record with a contact id and a hidden
 * flag; Code defaults to 0 and Data to null.
 */
package com.torderio.xiaofu.bean;

public class ScoreHiddenBean {

    private DataBean Data;
    private String Message;
    private int Code;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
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

    /**
     * Non-static inner class, so each DataBean is tied to an enclosing ScoreHiddenBean and outside
     * code creates one as outer.new DataBean().
     */
    public class DataBean {

        public String contact_id;
        public boolean hidden;

        public String getContact_id() {
            return contact_id;
        }

        public void setContact_id(String contact_id) {
            this.contact_id = contact_id;
        }

        public boolean isHidden() {
            return hidden;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }
    }
}
