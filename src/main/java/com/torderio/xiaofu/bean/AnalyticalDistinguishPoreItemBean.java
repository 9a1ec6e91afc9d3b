/*
 * Holds one pore measurement: resources, diameter, shape and a shape image url, all kept as
 * unparsed strings.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

/**
 * 毛孔类轮廓测量（图片）结论
 */
public class AnalyticalDistinguishPoreItemBean implements Serializable {
    // serialVersionUID
    public static final long serialVersionUID = 1000030;
    
    public String resources;
    
    public String diameter;
    
    public String shape;
    
    public String shapeUrl;
}
