/*
 * Groups the results for one report position: sensitivity, oil, water, pore and elasticity, each
 * an AnalyticalDistinguishResultBean, with the position held as an int.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

/**
 * 分析结论dataBean
 */
public class AnalyticalDistinguishDataBean implements Serializable {
    // serialVersionUID
    public static final long serialVersionUID = 1000016;
    
    public int position;
    
    public AnalyticalDistinguishResultBean sensitive; // 敏感度结论dataBean
    
    public AnalyticalDistinguishResultBean oil; // 油分结论dataBean
    
    public AnalyticalDistinguishResultBean water; // 水分结论dataBean
    
    public AnalyticalDistinguishResultBean pore; // 毛孔结论dataBean
    
    public AnalyticalDistinguishResultBean elastic; // 弹性结论dataBean
}
