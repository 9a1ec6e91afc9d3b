/*
 * Mutable holder for a generic list item: id, byte type, several text fields, an image URL, a
 * string resource id for the title, two image resource ids and two Boolean flags. It contains no
 * logic beyond getters and setters.
 */
package com.torderio.xiaofu.bean;

public class BaseSimpleItem {

    private String id;
    private byte type;
    private String img_url;
    private String name;
    private String title;
    private String date;
    /**
     * The int fields title_resId, img_recourse and img_recourse_white stay 0 until their setters
     * run.
     */
    private int title_resId;
    private String remark;
    private String content;
    /**
     * isShow and isFlag are boxed Boolean, so they start as null; unboxing getShow() or getFlag()
     * into a boolean throws NullPointerException until the matching setter has been called.
     */
    private Boolean isShow;
    private Boolean isFlag;
    private int img_recourse;//图片
    private int img_recourse_white;//图片

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The accessor pairs getFlag/setFlag and getShow/setShow read and write the fields isFlag and
     * isShow; the names differ from the fields.
     */
    public Boolean getFlag() {
        return isFlag;
    }

    public void setFlag(Boolean flag) {
        isFlag = flag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getImg_recourse() {
        return img_recourse;
    }

    public int getImg_recourse_white() {
        return img_recourse_white;
    }

    public void setImg_recourse_white(int img_recourse_white) {
        this.img_recourse_white = img_recourse_white;
    }

    public void setImg_recourse(int img_recourse) {
        this.img_recourse = img_recourse;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTitle_resId() {
        return title_resId;
    }

    public void setTitle_resId(int title_resId) {
        this.title_resId = title_resId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getShow() {
        return isShow;
    }

    public void setShow(Boolean show) {
        isShow = show;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

}
