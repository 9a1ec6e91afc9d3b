/*
 * Serializable holder for one banner's media and target: an image, a video with a cover image, a
 * target string and two descriptions, one as plain text and one as a ConfigDetail object. Every
 * field starts null and is only read and written through its accessors.
 */
package com.torderio.xiaofu.bean.resources;

import com.torderio.xiaofu.bean.customsharebean.ConfigDetail;

import java.io.Serializable;

public class BannerJsonBean implements Serializable {

    private String image;
    private String video;
    private String coverImg;
    private String target;
    /**
     * Because this class is Serializable, any ConfigDetail instance stored here must also be
     * serializable, or writing out a BannerJsonBean fails at runtime.
     */
    private ConfigDetail jsonDesc;
    private String desc;

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getTarget() {
        return target;
    }

    public ConfigDetail getJsonDesc() {
        return jsonDesc;
    }

    public String getDesc() {
        return desc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setJsonDesc(ConfigDetail jsonDesc) {
        this.jsonDesc = jsonDesc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
