/*
 * Names one deep-report photo and keeps two urls for it, one polarized and one standard.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

/**
 * 深度报告照片实体类
 */
public class AnalyticalPhotoBean implements Serializable {
    
    // serialVersionUID
    public static final long serialVersionUID = 1000015;
    
    public String name; // 图片名称
    
    public String photo_url_polarized; // 图片路径
    
    public String photo_url_standard; // 图片路径
}
