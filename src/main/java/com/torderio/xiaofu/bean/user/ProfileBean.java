/*
 * Holds one user's profile both as a Room table row and as a Serializable object. Most fields are
 * flat strings, numbers and flags. Two values need conversion to fit in one column: the nested
 * EmployeeProfileBean goes through ProfileConverter, and the roles list goes through
 * StringListConverter. contact_id is the only key. Gson annotations inside the nested class tie
 * two JSON keys to fields with different Java names. Every field has a plain getter and setter
 * with no checks.
 */
package com.torderio.xiaofu.bean.user;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.torderio.xiaofu.database.room.converters.StringListConverter;

import java.io.Serializable;
import java.util.List;

/**
 * Room derives the table and one column per persisted field from this class, so adding, removing
 * or retyping a field changes the schema, and an existing database then needs a migration.
 */
@Entity
public class ProfileBean implements Serializable {

    private String activity_status;

    private String avatar_url;

    private String birthday;

    private String business_director_flag;

    private String career_level_code;

    private String career_level_desc;

    private String cell_phone;

    private String consultant_id;

    @PrimaryKey
    @NonNull
    public long contact_id;

    private String direct_seller_flag;

    private String direct_seller_id;

    private boolean direct_seller_license_flag;

    private String director_id;

    private String director_name;

    private String display_name;

    /**
     * ProfileConverter turns the whole nested object into a single column value, so its own fields
     * do not become separate columns.
     */
    @TypeConverters(value = ProfileConverter.class)
    private EmployeeProfileBean employee_profile;

    private String first_name;

    /**
     * A single int here, while EmployeeProfileBean holds a list under the same JSON key. An absent
     * value reads as 0.
     */
    private int home_location_code;

    private String introduction;

    /**
     * Primitive flags default to false, so a false value cannot be told apart from one that was
     * never filled.
     */
    private boolean is_employee_account;

    private boolean is_qualified_seller;

    private String last_name;

    private String location;

    private String mobile_phone_number;

    private String nsd_id;

    private String oauth_customer_id;

    private String oauth_mobile_number;

    private String oauth_union_id;

    private String recruiter_id;

    private String recruiter_name;

    /**
     * Stored as one column through StringListConverter. The setter keeps the caller's list
     * reference, so later changes to that list show up in this bean.
     */
    @TypeConverters(value = StringListConverter.class)
    private List<String> roles;

    /**
     * Unlike the string birthday, this is a long, and nothing here fixes its unit.
     */
    private long start_date;

    private String store_status;

    private String unit_id;

    private String unqualified_seller_target_url;

    private String user_token;

    public String getActivity_status() {
        return activity_status;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBusiness_director_flag() {
        return business_director_flag;
    }

    public String getCareer_level_code() {
        return career_level_code;
    }

    public String getCareer_level_desc() {
        return career_level_desc;
    }

    public String getCell_phone() {
        return cell_phone;
    }

    public String getConsultant_id() {
        return consultant_id;
    }

    public long getContact_id() {
        return contact_id;
    }

    public String getDirect_seller_flag() {
        return direct_seller_flag;
    }

    public String getDirect_seller_id() {
        return direct_seller_id;
    }

    public String getDirector_id() {
        return director_id;
    }

    public String getDirector_name() {
        return director_name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public EmployeeProfileBean getEmployee_profile() {
        return employee_profile;
    }

    public String getFirst_name() {
        return first_name;
    }

    public int getHome_location_code() {
        return home_location_code;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getLocation() {
        return location;
    }

    public String getMobile_phone_number() {
        return mobile_phone_number;
    }

    public String getNsd_id() {
        return nsd_id;
    }

    public String getOauth_customer_id() {
        return oauth_customer_id;
    }

    public String getOauth_mobile_number() {
        return oauth_mobile_number;
    }

    public String getOauth_union_id() {
        return oauth_union_id;
    }

    public String getRecruiter_id() {
        return recruiter_id;
    }

    public String getRecruiter_name() {
        return recruiter_name;
    }

    public List<String> getRoles() {
        return roles;
    }

    public long getStart_date() {
        return start_date;
    }

    public String getStore_status() {
        return store_status;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public String getUnqualified_seller_target_url() {
        return unqualified_seller_target_url;
    }

    public String getUser_token() {
        return user_token;
    }

    public boolean isDirect_seller_license_flag() {
        return direct_seller_license_flag;
    }

    public boolean isIs_employee_account() {
        return is_employee_account;
    }

    public boolean is_qualified_seller() {
        return is_qualified_seller;
    }

    public void setActivity_status(String activity_status) {
        this.activity_status = activity_status;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBusiness_director_flag(String business_director_flag) {
        this.business_director_flag = business_director_flag;
    }

    public void setCareer_level_code(String career_level_code) {
        this.career_level_code = career_level_code;
    }

    public void setCareer_level_desc(String career_level_desc) {
        this.career_level_desc = career_level_desc;
    }

    public void setCell_phone(String cell_phone) {
        this.cell_phone = cell_phone;
    }

    public void setConsultant_id(String consultant_id) {
        this.consultant_id = consultant_id;
    }

    public void setContact_id(long contact_id) {
        this.contact_id = contact_id;
    }

    public void setDirect_seller_flag(String direct_seller_flag) {
        this.direct_seller_flag = direct_seller_flag;
    }

    public void setDirect_seller_id(String direct_seller_id) {
        this.direct_seller_id = direct_seller_id;
    }

    public void setDirect_seller_license_flag(boolean direct_seller_license_flag) {
        this.direct_seller_license_flag = direct_seller_license_flag;
    }

    public void setDirector_id(String director_id) {
        this.director_id = director_id;
    }

    public void setDirector_name(String director_name) {
        this.director_name = director_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    /**
     * Stores the given object itself rather than a copy, so edits through either reference affect
     * this bean.
     */
    public void setEmployee_profile(
        EmployeeProfileBean employee_profile) {
        this.employee_profile = employee_profile;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setHome_location_code(int home_location_code) {
        this.home_location_code = home_location_code;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIs_employee_account(boolean is_employee_account) {
        this.is_employee_account = is_employee_account;
    }

    public void setIs_qualified_seller(boolean is_qualified_seller) {
        this.is_qualified_seller = is_qualified_seller;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobile_phone_number(String mobile_phone_number) {
        this.mobile_phone_number = mobile_phone_number;
    }

    public void setNsd_id(String nsd_id) {
        this.nsd_id = nsd_id;
    }

    public void setOauth_customer_id(String oauth_customer_id) {
        this.oauth_customer_id = oauth_customer_id;
    }

    public void setOauth_mobile_number(String oauth_mobile_number) {
        this.oauth_mobile_number = oauth_mobile_number;
    }

    public void setOauth_union_id(String oauth_union_id) {
        this.oauth_union_id = oauth_union_id;
    }

    public void setRecruiter_id(String recruiter_id) {
        this.recruiter_id = recruiter_id;
    }

    public void setRecruiter_name(String recruiter_name) {
        this.recruiter_name = recruiter_name;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public void setStore_status(String store_status) {
        this.store_status = store_status;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public void setUnqualified_seller_target_url(String unqualified_seller_target_url) {
        this.unqualified_seller_target_url = unqualified_seller_target_url;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    /**
     * Must stay Serializable: it is a field of ProfileBean, and Java serialization of a profile
     * holding a non-serializable object fails with NotSerializableException.
     */
    public static class EmployeeProfileBean implements Serializable {

        /**
         * Gson fills this field from the JSON key contact_id. The annotation decides the key, not
         * the field name, so renaming the field keeps the wire format, while changing the value
         * changes it.
         */
        @SerializedName(value = "contact_id")
        private long contact_idX;

        private String employee_account;

        /**
         * Filled from the JSON key home_location_code as a list, unlike the single int of that
         * name on the outer bean. A plain number under this key makes Gson fail with an
         * expected-array error.
         */
        @SerializedName(value = "home_location_code")
        private List<Integer> home_location_codeX;

        /**
         * Has no annotation, so the JSON key is the field name itself, and each entry is parsed as
         * a 64-bit Long.
         */
        private List<Long> nsd_contact_ids;

        public long getContact_idX() {
            return contact_idX;
        }

        public String getEmployee_account() {
            return employee_account;
        }

        public List<Integer> getHome_location_codeX() {
            return home_location_codeX;
        }

        public List<Long> getNsd_contact_ids() {
            return nsd_contact_ids;
        }

        public void setContact_idX(long contact_idX) {
            this.contact_idX = contact_idX;
        }

        public void setEmployee_account(String employee_account) {
            this.employee_account = employee_account;
        }

        public void setHome_location_codeX(List<Integer> home_location_codeX) {
            this.home_location_codeX = home_location_codeX;
        }

        public void setNsd_contact_ids(List<Long> nsd_contact_ids) {
            this.nsd_contact_ids = nsd_contact_ids;
        }
    }
}
