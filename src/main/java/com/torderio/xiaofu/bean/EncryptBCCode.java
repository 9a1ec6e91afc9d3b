/*
 * Pairs encrypt_str with consultant_no through plain getters and setters. Nothing here transforms
 * either string, and both start null.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class EncryptBCCode implements Serializable {
    private String encrypt_str;
    private String consultant_no;

    public String getConsultant_no() {
        return consultant_no;
    }

    public String getEncrypt_str() {
        return encrypt_str;
    }

    public void setConsultant_no(String consultant_no) {
        this.consultant_no = consultant_no;
    }

    public void setEncrypt_str(String encrypt_str) {
        this.encrypt_str = encrypt_str;
    }
}
