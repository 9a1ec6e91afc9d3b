package com.torderio.xiaofu.bean;

import java.util.List;

/**
 * The consultant's contacts as the contacts service returns them: a list of names and phone
 * numbers.
 */
public class MyContactBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String phoneNumber;

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
