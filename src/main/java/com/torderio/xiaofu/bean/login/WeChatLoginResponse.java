/*
 * Nested holders for a WeChat login response: an outer object with an int code and a DataBean,
 * which carries tokens, error fields, a binding code, a mobile flag and a UserInfoBean with
 * profile details. All three classes implement Serializable, and the whole tree can be serialized
 * as one value only because each nested type does so too. No method here interprets the values;
 * every member is a plain getter or setter.
 */
package com.torderio.xiaofu.bean.login;

import java.io.Serializable;
import java.util.List;

public class WeChatLoginResponse implements Serializable {

    /**
     * Reads as 0 when never set; the class gives it no meaning of its own.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and serialized without an outer instance; it holds both
     * success values (tokens, expiry) and error values (errcode, errmsg) in one object, with
     * whichever are unset left null or 0.
     */
    public static class DataBean implements Serializable {

        private String access_token;
        private String refresh_token;
        /**
         * Stored as a String, unlike the int code on the outer class, so comparisons against it
         * must use string equality rather than ==.
         */
        private String errcode;
        private String errmsg;
        private int expires_in;
        private String binding_code;

        /**
         * The explicit false matches the boolean default; it stays false unless setHas_mobile
         * changes it.
         */
        private boolean has_mobile = false;

        public String getErrcode() {
            return errcode;
        }

        /**
         * Declared between the accessors but an ordinary DataBean field; it is null until set, so
         * callers of getUser_info must check before reading profile data.
         */
        private UserInfoBean user_info;

        public String getAccess_token() {
            return access_token;
        }

        public String getBinding_code() {
            return binding_code;
        }

        public String getErrmsg() {
            return errmsg;
        }

        public int getExpires_in() {
            return expires_in;
        }

        public boolean isHas_mobile() {
            return has_mobile;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setBinding_code(String binding_code) {
            this.binding_code = binding_code;
        }

        public void setErrcode(String errcode) {
            this.errcode = errcode;
        }

        public void setErrmsg(String errmsg) {
            this.errmsg = errmsg;
        }

        public void setExpires_in(int expires_in) {
            this.expires_in = expires_in;
        }

        public void setHas_mobile(boolean has_mobile) {
            this.has_mobile = has_mobile;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * Also static and Serializable, which DataBean depends on: a non-serializable user_info
         * value would make serializing DataBean fail.
         */
        public static class UserInfoBean implements Serializable {

            private String open_id;
            private String nick_name;
            /**
             * Kept as a raw int with no mapping in this class; an unset value reads as 0.
             */
            private int sex;
            private String province;
            private String city;
            private String country;
            private String head_img_url;
            private String union_id;
            /**
             * Wildcard element type: the setter accepts a list of any element type, and readers
             * through getPrivilege can only treat elements as Object.
             */
            private List<?> privilege;

            public String getCity() {
                return city;
            }

            public String getCountry() {
                return country;
            }

            public String getHead_img_url() {
                return head_img_url;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getOpen_id() {
                return open_id;
            }

            public List<?> getPrivilege() {
                return privilege;
            }

            public String getProvince() {
                return province;
            }

            public int getSex() {
                return sex;
            }

            public String getUnion_id() {
                return union_id;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setHead_img_url(String head_img_url) {
                this.head_img_url = head_img_url;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setOpen_id(String open_id) {
                this.open_id = open_id;
            }

            public void setPrivilege(List<?> privilege) {
                this.privilege = privilege;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUnion_id(String union_id) {
                this.union_id = union_id;
            }
        }
    }
}
