package com.torderio.xiaofu.bean;

import java.io.Serializable;

/** Number of test records in the chosen period (v4/testings/getTotal). */
public class RecordsTotals implements Serializable {
    private int total;

    public int getTotal() {
        return total;
    }
}
