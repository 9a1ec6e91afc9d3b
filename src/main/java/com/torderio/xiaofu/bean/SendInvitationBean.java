/*
 * Public-field holder for invitation counts, image and link strings, and an array of poster
 * entries, with a fixed serialVersionUID.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

/**
 * 邀请函
 */
public class SendInvitationBean implements Serializable {


    public static final long serialVersionUID = 1000027L;

    public long id;
    public int inviting_num;
    public int day_num;
    public int offer_num;
    public String inviting_image;
    public String inviting_url;
    public String inviting_app_url;
    /**
     * Array, not a list: null until assigned and fixed in length once set.
     */
    public SendInvitationPosterBean[] poster;

    public SendInvitationBean() {
        super();
    }
}
