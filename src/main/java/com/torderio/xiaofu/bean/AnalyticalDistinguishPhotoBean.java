/*
 * Names one detection photo and holds its url.
 */
package com.torderio.xiaofu.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 检测照片实体类
 */
public class AnalyticalDistinguishPhotoBean implements Serializable {
    
    // serialVersionUID
    public static final long serialVersionUID = 1000014;
    
    public String name; // 图片名称
    
    /**
     * Gson uses the key photoUrl for this field, and Expose matters only when exposed fields alone
     * are serialized.
     */
    @SerializedName("photoUrl")
    @Expose
    public String photo_url; // 图片路径
}
