/*
 * Carries a person's profile with invite and conversion counts plus a tree of invite-flow entries.
 * getAge derives a date string from the two birth fields, preferring birthDate, while the other
 * accessors read and write fields unchanged. FlowBean nests itself through its children list, so a
 * flow forms a tree of any depth, and its toString prints that whole tree.
 */
package com.torderio.xiaofu.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * Fields are all private and reached through the getters and setters below; no field is checked
 * when set.
 */
public  class WomanMasterBean {
    /**
     * Takes priority in getAge; birthday is read only when this is null or empty.
     */
    private String birthDate;// 生日
    private String birthday;// 生日
    private String headImgUrl;// 头像地址
    /**
     * Boxed Integer fields stay null when unset, so unboxing them needs a null check first.
     */
    private Integer inviteAmount;//邀请人数
    private String name;// 姓名
    private String sex;// 性别
    private Integer transAmount;//转化人数
    private List<FlowBean> flow;//邀请流程

    /**
     * Returns a date string rather than a number: birthDate as it is, or a short birthday padded
     * to the first of January, or an empty string.
     */
    public String getAge(){
        try {
           if (TextUtils.isEmpty(birthDate)) {
               // Only a trimmed birthday of at most four characters is padded; a longer one such
               // as 1990-05-01 gives an empty string, and a whitespace-only one trims to length
               // zero and so gives /01/01.
               if (!TextUtils.isEmpty(birthday) && birthday.trim().length() <= 4) {
                   // The trimmed value is appended, so " 1990" gives
                   // "1990/01/01".
                   return birthday.trim() +"/01/01";
               } else {
                   return "";
               }
           } else {
               return birthDate;
           }
        } catch (Exception e) {
            // Any exception is printed and the method falls through to return an empty string.
            e.printStackTrace();
        }
       return "";
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getBirthday() {
        return birthday;
    }

    public List<FlowBean> getFlow() {
        return flow;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public Integer getInviteAmount() {
        return inviteAmount;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public Integer getTransAmount() {
        return transAmount;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFlow(List<FlowBean> flow) {
        this.flow = flow;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setInviteAmount(Integer inviteAmount) {
        this.inviteAmount = inviteAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTransAmount(Integer transAmount) {
        this.transAmount = transAmount;
    }

    @Override
    public String toString() {
        // Includes the flow list, whose own toString expands each FlowBean and its children.
        return "WomanMasterBean{"  + "birthday=" + birthday + "birthDate=" + birthDate +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", inviteAmount=" + inviteAmount +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", transAmount=" + transAmount +
                ", flow=" + flow +
                '}';
    }

    /**
     * One node of the invite flow; children holds the entries below it and is null when never set.
     */
    public static class FlowBean {
        /**
         * Boxed, so it can be null, unlike master, which defaults to false.
         */
        private Boolean consultant;
        private String createdDate;
        private String headImgUrl;
        private String inviteId;
        private Integer inviteInitialSender;
        private String inviteName;
        private String invitePhone;
        private String invitePlatformId;
        private boolean master;
        private String userId;
        private String userName;
        private List<FlowBean> children;

        public List<FlowBean> getChildren() {
            return children;
        }

        public Boolean getConsultant() {
            return consultant;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getInviteId() {
            return inviteId;
        }

        public Integer getInviteInitialSender() {
            return inviteInitialSender;
        }

        public String getInviteName() {
            return inviteName;
        }

        public String getInvitePhone() {
            return invitePhone;
        }

        public String getInvitePlatformId() {
            return invitePlatformId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isMaster() {
            return master;
        }

        public void setChildren(List<FlowBean> children) {
            this.children = children;
        }

        public void setConsultant(Boolean consultant) {
            this.consultant = consultant;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setInviteId(String inviteId) {
            this.inviteId = inviteId;
        }

        public void setInviteInitialSender(Integer inviteInitialSender) {
            this.inviteInitialSender = inviteInitialSender;
        }

        public void setInviteName(String inviteName) {
            this.inviteName = inviteName;
        }

        public void setInvitePhone(String invitePhone) {
            this.invitePhone = invitePhone;
        }

        public void setInvitePlatformId(String invitePlatformId) {
            this.invitePlatformId = invitePlatformId;
        }

        public void setMaster(boolean master) {
            this.master = master;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public String toString() {
            // Prints children through List.toString, which calls this method on each child, so the
            // output nests as deep as the tree; a very deep tree yields a very long string.
            return "FlowBean{" +
                    "consultant=" + consultant +
                    ", createdDate='" + createdDate + '\'' +
                    ", headImgUrl='" + headImgUrl + '\'' +
                    ", inviteId='" + inviteId + '\'' +
                    ", inviteInitialSender=" + inviteInitialSender +
                    ", inviteName='" + inviteName + '\'' +
                    ", invitePhone='" + invitePhone + '\'' +
                    ", invitePlatformId='" + invitePlatformId + '\'' +
                    ", master=" + master +
                    ", userId='" + userId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", children=" + children +
                    '}';
        }
    }
}
