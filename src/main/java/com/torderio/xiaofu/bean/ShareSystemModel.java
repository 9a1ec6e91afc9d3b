package com.torderio.xiaofu.bean;

/**
 * 分享统一模型
 */
public class ShareSystemModel {

    /**
     * 分享类型：链接
     */
    public static final byte SHARE_URL = 0x01;

    /**
     * 分享类型：图片
     */
    public static final byte SHARE_IMAGE = 0x02;

    /**
     * 分享类型：纯文本
     */
    public static final byte SHARE_TEXT = 0x03;


    /**
     * 分享内容类型。
     */
    public byte shareType;

    /**
     * 分享标题
     */
    public String title;

    /**
     * 分享主题内容
     */
    public String content;

    /**
     * 单图分享：分享图片URL
     */
    public String image;

    /**
     * 组合图分享：第一按钮图片URL
     */
    public String imageBefore;

    /**
     * 组合图分享：第二按钮图片URL
     */
    public String imageAfter;

    /**
     * URL分享
     */
    public String url;


    /**
     * 分享标识ID：用于表示这分享是属于哪个内容。
     */
    public String shareId;


}
