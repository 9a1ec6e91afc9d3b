/*
 * Holds one analysis result with the value kept as a string, plus a level, status text,
 * description and remark.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

/**
 * 分析结论dataBean
 */
public class AnalyticalDistinguishResultBeanV3 implements Serializable {

    /**
     * Equals "2", but no field in this class holds a type to compare it with.
     */
    public static final String TYPE_YOUFEN = "2"; // 油分的类型

    public String dimension; // 分析结论数值
    
    public String dimensionDesc;

    public int level; // 分析结论等级

    public String levelAbout; // 状态

    public String levelDesc;
    
    public String remark; // 分析结论备注
}
