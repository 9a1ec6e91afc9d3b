/*
 * Holds one step of a hostess' invitation flow as read-only data. The class has only getters and
 * no constructor taking values, so its fields stay at their defaults unless something fills them
 * directly, as a reflective JSON reader does. It is Serializable, so a step can be passed on
 * whole.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

/** One step of a hostess' invitation flow: a test ("useHistory") or an invitation ("invite"). */
public class InviteFlow implements Serializable {
    /**
     * This is a primitive, so a missing value reads false. Expire and master are Boolean and
     * return null when absent, so unboxing them without a null check throws.
     */
    private boolean consultant;
    private String headImgUrl;
    private String useHistoryOrInvite;
    /**
     * The date is kept as the text received; nothing here parses or compares it.
     */
    private String createdDate;
    private String useHisName;
    private String inviteName;
    private Boolean expire;
    private String useHisTestType;
    private String useHisId;
    private String useHisVersion;
    private String invitePhone;
    private Boolean master;
    private String userId;

    public boolean getConsultant() {
        return consultant;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getUseHistoryOrInvite() {
        return useHistoryOrInvite;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getUseHisName() {
        return useHisName;
    }

    public String getInviteName() {
        return inviteName;
    }
    public Boolean getExpire() {
        return expire;
    }
    public String getUseHisTestType() {
        return useHisTestType;
    }
    public String getUseHisId() {
        return useHisId;
    }
    public String getUseHisVersion() {
        return useHisVersion;
    }
    public String getInvitePhone() {
        return invitePhone;
    }
    public Boolean getMaster() {
        return master;
    }
    public String getUserId() {
        return userId;
    }
}
