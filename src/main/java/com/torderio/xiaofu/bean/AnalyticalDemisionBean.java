/*
 * Carries one analysis dimension. It has an overall level with its text, plus a level and text for
 * each of forehead, left face, right face, chin and nose. It also holds a remark, a pore item, and
 * u and t values, each with its own color and level.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

/**
 * 分析结论-维度
 */
public class AnalyticalDemisionBean implements Serializable {
    // serialVersionUID
    public static final long serialVersionUID = 1000013;
    
    public int dimension;
    
    public String dimensionDesc;
    
    public int level;
    
    public String levelAbout;
    
    public int forehead_level;
    
    public String forehead_levelAbout;
    
    public int leftFace_level;
    
    public String leftFace_levelAbout;
    
    public int rightFace_level;
    
    public String rightFace_levelAbout;
    
    public int chin_level;
    
    public String chin_levelAbout;
    
    public int nose_level;
    
    public String nose_levelAbout;
    
    public String remark;
    
    public AnalyticalDistinguishPoreItemBean poreItem;
    
    public String u;
    
    public String uColor;
    
    public String t;
    
    public String tColor;
    
    public int ulevel;
    
    public int tlevel;
}
