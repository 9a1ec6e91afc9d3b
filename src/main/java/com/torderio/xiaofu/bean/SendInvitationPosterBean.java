/*
 * One poster entry with public id, name, number, image and share strings; the fixed
 * serialVersionUID keeps serialized copies readable across compatible changes.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

/**
 * 邀请函
 */
public class SendInvitationPosterBean implements Serializable {


    public static final long serialVersionUID = 1000028L;

    public long id;
    public String name;
    public int num;
    public String image;
    public String share_url;
    public String share_Wechat_code_img;
    public String share_image;

    public SendInvitationPosterBean() {
        super();
    }
}
