/*
 * Groups the results for one face part: sensitivity, oil, water, pore and elasticity, plus the
 * entries with the highest and lowest level. Each result is an AnalyticalDistinguishResultBeanV3,
 * and the part is held both as an int code and as a name.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

/**
 * 分析结论dataBean
 */
public class AnalyticalDistinguishDataBeanV3 implements Serializable {
    /**
     * Part codes run from "1" to "5" as strings, while the part field below is an int, so
     * comparing them needs a conversion.
     */
    public static final String TYPE_FOREHEAD = "1";

    public static final String TYPE_LEFT_FACE = "2";

    public static final String TYPE_RIGHT_FACE = "3";

    public static final String TYPE_NOSE = "4";

    public static final String TYPE_CHIN = "5";
    public int part; // 当前的部位

    public String position; // 部位名字

    public AnalyticalDistinguishResultBeanV3 sensitive; // 敏感度结论dataBean

    public AnalyticalDistinguishResultBeanV3 oil; // 油分结论dataBean

    public AnalyticalDistinguishResultBeanV3 water; // 水分结论dataBean

    public AnalyticalDistinguishResultBeanV3 pore; // 毛孔结论dataBean

    public AnalyticalDistinguishResultBeanV3 elastic; // 弹性结论dataBean

    public AnalyticalDistinguishResultBeanV3 maxLevelInfo; // 最大等级详情

    public AnalyticalDistinguishResultBeanV3 minLevelInfo; // 最小等级详情
}
