package com.torderio.xiaofu.bean;

import java.io.Serializable;

/** One hostess of the workbench head list, with the invitation she belongs to. */
public class HostesList implements Serializable {
    public String id;
    public String userId;
    public String inviteLogId;
    private String name;
    private String headImgUrl;
    private String tierAmount;

    public String getName() {
        return name;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getTierAmount() {
        return tierAmount;
    }
}
