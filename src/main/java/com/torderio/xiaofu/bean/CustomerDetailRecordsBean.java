/*
 * Holds one entry of a customer's usage history and offers a date label and a newest-first sort.
 * getFormatDate renders created_date as year/month/day, and getSortRecords reorders the caller's
 * list in place by the same field.
 */
package com.torderio.xiaofu.bean;

import com.torderio.xiaofu.util.DatePickerUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * 客户分析记录详情中-使用历史
 */

public class CustomerDetailRecordsBean implements Serializable {


    public static final long serialVersionUID = 1000021L;
    public String photo;
    public String name;
    public String userid;
    public String distinguish_id;
    public long created_date;
    public long updated_date;

    /**
     * 分析结果
     */
    public int status;

    public String getFormatDate() {
        return DatePickerUtils.formatTimeWithFormat(created_date, new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()));
    }

    // 按创建时间倒序排列
    public static void getSortRecords(ArrayList<CustomerDetailRecordsBean> items) {
        // Puts the larger created_date first. For dates 5 and 9 the pair (5, 9) returns 1, so the
        // list becomes 9, 5. Equal dates return 0, and because Collections.sort is stable they
        // keep their input order.
        Collections.sort(items, (o1, o2) -> {
            if (o1.created_date < o2.created_date) {
                return 1;
            } else if (o1.created_date == o2.created_date) {
                return 0;
            } else {
                return -1;
            }

        });
    }
}
