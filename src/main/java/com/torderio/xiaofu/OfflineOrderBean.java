package com.torderio.xiaofu;

import com.torderio.xiaofu.bean.OfflineSaleDetailBean;

import java.io.Serializable;

/**
 * A created offline order: the sale detail the backend keeps for it.
 */
public class OfflineOrderBean implements Serializable {
    private final OfflineSaleDetailBean data;

    public OfflineOrderBean(OfflineSaleDetailBean data) {
        this.data = data;
    }

    public OfflineSaleDetailBean getData() {
        return data;
    }
}
