/*
 * Describes one test record with its id, creation and update times, status and customer, and
 * offers a static helper that orders a list of records by creation time.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 检测记录
 *
 */
public class TestRecordsBean implements Serializable {
    public static final long serialVersionUID = 1000010L;

    /**
     * 数据库tag
     */
    public static final int STATUS_RECORD_LOCAL = -1;
    /**
     * 检测完成
     */
    public static final int STATUS_RECORD_COMPLETE = 1;
    /**
     * 预约
     */
    public static final int STATUS_RECORD_RESERVATION = 3;
    /**
     * 已测，分析中
     */
    public static final int STATUS_RECORD_ANALYSIS = 4;
    /**
     * 检测记录id
     */
    public String distinguish_id;
    /**
     * 检测完成时间
     */
    public long created_date;

    /**
     * 更新时间
     */
    public long updated_date;
    /**
     * 检测状态，见 STATUS_RECORD_*
     */
    public int status;

    /**
     * 客户信息
     */
    public CustomerBean customer;

    /**
     *  创建时间 正序 倒序
     * @param testRecordsBeans 列表
     * @param sortId 1 : sort ascending ; otherwise sort descending
     */
    public static void getSortTestRecords(ArrayList<TestRecordsBean> testRecordsBeans, final int sortId) {
        // Sorts the passed list in place and returns nothing. With sortId 1 and dates 5 and 9 the
        // comparator returns -1, putting 5 first; any other sortId, such as 0, returns 1 and puts
        // 9 first. Comparing with < and == rather than subtracting gives correct signs for any
        // long values. Equal dates return 0, and Collections.sort is stable, so ties keep their
        // input order. A null list or element throws NullPointerException.
        Collections.sort(testRecordsBeans, new Comparator<TestRecordsBean>() {

            @Override
            public int compare(TestRecordsBean temp1, TestRecordsBean temp2) {

                if (sortId == 1) {
                    if (temp1.created_date < temp2.created_date) {
                        return -1;
                    } else if (temp1.created_date == temp2.created_date) {
                        return 0;
                    } else {
                        return 1;
                    }
                } else {
                    if (temp1.created_date < temp2.created_date) {
                        return 1;
                    } else if (temp1.created_date == temp2.created_date) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            }
        });
    }
}
