/*
 * Poster entry with public fields and the four type codes below. The type field is a String, so
 * compare it to TYPE_* with equals, since == checks reference identity and can fail for equal text
 * built at runtime. No serialVersionUID is declared, so any field change alters the computed one.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

/**
 * 邀请函
 */
public class SendInvitationPosterBeanV2 implements Serializable {


    public long id;             // 邀请函id
    public String name;         // 邀请函名称
    public int num;             // 排序字段
    public String type;         // 话术类型（"1"表示AI邀请，"2"表示AR邀请，"article"表示文章邀请，"banner"表示Banner邀请）
    public String qr_url;       // 话术二维码
    public String share_image;  // ai/ar邀请
    public String image;        // 首页banner
    public String share_content; // 话术内容
    public String share_content_title; // 话术标题
    public String share_url;          // 话术链接
    public String path;               // ob邀请二维码
    public String convert_url;        // 肌肤话术链接

    // 邀请函类型
    public static final String TYPE_AI = "1";
    public static final String TYPE_AR = "2";
    public static final String TYPE_ARTICLE = "article";
    public static final String TYPE_BANNER = "banner";


    public SendInvitationPosterBeanV2() {
        super();
    }
}
