/*
 * Holds one analysis result: an int value with its description, a level with its status text and
 * description, and a remark.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

/**
 * 分析结论dataBean
 */
public class AnalyticalDistinguishResultBean implements Serializable {
    // serialVersionUID
    public static final long serialVersionUID = 1000013;
    
    public int dimension; // 分析结论数值
    
    public String dimensionDesc;

    public int level; // 分析结论等级

    public String levelAbout; // 状态

    public String levelDesc;
    
    public String remark; // 分析结论备注
}
