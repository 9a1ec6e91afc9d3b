/*
 * Names one photo and holds its url path, under the fields' own names.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class AnalyticalDistinguishPhotoBeanV3 implements Serializable {
    
    public String name; // 图片名称
    
    public String photo_url; // 图片路径
}
