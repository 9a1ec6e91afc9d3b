/*
 * Holds one push message: identifying data (id, topic, sender_id), ordering data (timestamp,
 * offset), numeric type and subtype, and the payload both as raw text in body and as a parsed
 * BodyBean. Every field has a plain getter and setter with no checks or conversion, and the whole
 * object graph is Serializable.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;
import java.util.List;

public class PushMsgBean implements Serializable {

    private String id;
    private String topic;
    private int type;
    private String sender_id;
    private long timestamp;
    private int offset;
    private String body;
    /**
     * Separate from body: setBody does not fill this field and setBodyBean does not change body,
     * so the two stay in step only if callers set both.
     */
    private BodyBean bodyBean;
    private int subtype;


    public  String getBody() {
        return body;
    }

    public  BodyBean getBodyBean() {
        return bodyBean;
    }

    public  String getId() {
        return id;
    }

    public  int getOffset() {
        return offset;
    }

    public  String getSender_id() {
        return sender_id;
    }

    public  int getSubtype() {
        return subtype;
    }

    public  long getTimestamp() {
        return timestamp;
    }

    public  String getTopic() {
        return topic;
    }

    public  int getType() {
        return type;
    }

    public  void setBody(String body) {
        this.body = body;
    }

    public  void setBodyBean(BodyBean bodyBean) {
        this.bodyBean = bodyBean;
    }

    public  void setId(String id) {
        this.id = id;
    }

    public  void setOffset(int offset) {
        this.offset = offset;
    }

    public  void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public  void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public  void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public  void setTopic(String topic) {
        this.topic = topic;
    }

    public  void setType(int type) {
        this.type = type;
    }

    /**
     * Nested static so it can be built without an outer message; it implements Serializable
     * because a non-null bodyBean would otherwise make serializing the outer PushMsgBean throw
     * NotSerializableException.
     */
    public static class BodyBean implements Serializable {

        private List<String> A;
        private String H;
        private String M;
        private String N;

        public List<String> getA() {
            return A;
        }

        public String getH() {
            return H;
        }

        public String getM() {
            return M;
        }

        public String getN() {
            return N;
        }

        public void setA(List<String> A) {
            this.A = A;
        }

        public void setH(String H) {
            this.H = H;
        }

        public void setM(String M) {
            this.M = M;
        }

        public void setN(String N) {
            this.N = N;
        }
    }
}
