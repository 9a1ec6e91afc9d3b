/*
 * Holds the start and end month and year of a monthly report as plain public ints.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class MonthlyReportBean implements Serializable {

    public static final long serialVersionUID = 1000029L;

    //月报日期
    public int endMonth, startMonth;
    public int endYear, startYear;
}
