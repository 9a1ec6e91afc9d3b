/*
 * Holds one user's profile record as mutable properties, with four nested Serializable types for
 * grouped values: address, custom attributes, photos and URL entries. Every getter and setter
 * reads or writes its field directly, with no validation, defaulting or copying, so a caller sees
 * exactly what was last set, and null for any reference never set. Java serialization needs every
 * object in the graph to be Serializable, so losing that interface on a nested type makes
 * serializing an instance that references one throw NotSerializableException. No serialVersionUID
 * is declared, so the runtime computes one from the class shape, and adding, removing or renaming
 * a field stops older serialized copies from being read back.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class SFUserInfo implements Serializable {

    /**
     * Primitive booleans default to false, so an instance whose flag was never set reads the same
     * as one explicitly set to false.
     */
    private boolean active;
    /**
     * Stored by reference, not copied, like every nested holder here.
     */
    private AddressBean address;
    /**
     * Null until setCustom_attributes is called, so callers must null-check before reading any
     * attribute through it.
     */
    private CustomAttributesBean custom_attributes;
    private String email;
    /**
     * Same false default as active: unset and unverified can't be told apart from this field
     * alone.
     */
    private boolean email_verified;
    private String family_name;
    private String given_name;
    private boolean is_app_installed;
    private String language;
    private String locale;
    private String name;
    private String nickname;
    /**
     * Like the other String fields, nothing here enforces non-null, non-empty or any format.
     */
    private String organization_id;
    private PhotosBean photos;
    private String picture;
    private String preferred_username;
    private String profile;
    /**
     * An unchecked String; nothing here enforces uniqueness or presence.
     */
    private String sub;
    /**
     * Kept as a plain String and never parsed here, so any comparison or date arithmetic must
     * parse it first.
     */
    private String updated_at;
    private UrlsBean urls;
    private String user_id;
    private String user_type;
    /**
     * As a primitive int its default 0 reads the same as an explicit zero offset.
     */
    private int utcOffset;
    private String zoneinfo;


    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    /**
     * Returns the live nested object, so setting an attribute on the returned value changes this
     * SFUserInfo's data too.
     */
    public CustomAttributesBean getCustom_attributes() {
        return custom_attributes;
    }

    public void setCustom_attributes(CustomAttributesBean custom_attributes) {
        this.custom_attributes = custom_attributes;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isEmail_verified() {
        return email_verified;
    }

    public void setEmail_verified(boolean email_verified) {
        this.email_verified = email_verified;
    }

    public String getFamily_name() {
        return family_name;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    public String getGiven_name() {
        return given_name;
    }

    public void setGiven_name(String given_name) {
        this.given_name = given_name;
    }

    /**
     * The field name already begins with is_, and the boolean getter adds the bean-style is prefix
     * again; bean introspection strips that prefix and decapitalizes the rest, giving the property
     * is_app_installed.
     */
    public boolean isIs_app_installed() {
        return is_app_installed;
    }

    public void setIs_app_installed(boolean is_app_installed) {
        this.is_app_installed = is_app_installed;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public PhotosBean getPhotos() {
        return photos;
    }

    public void setPhotos(PhotosBean photos) {
        this.photos = photos;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPreferred_username() {
        return preferred_username;
    }

    public void setPreferred_username(String preferred_username) {
        this.preferred_username = preferred_username;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Like getCustom_attributes, hands out the held object itself, not a copy.
     */
    public UrlsBean getUrls() {
        return urls;
    }

    public void setUrls(UrlsBean urls) {
        this.urls = urls;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public int getUtcOffset() {
        return utcOffset;
    }

    public void setUtcOffset(int utcOffset) {
        this.utcOffset = utcOffset;
    }

    public String getZoneinfo() {
        return zoneinfo;
    }

    public void setZoneinfo(String zoneinfo) {
        this.zoneinfo = zoneinfo;
    }

    /**
     * Declares no fields, so an instance carries no values of its own; it is Serializable so an
     * SFUserInfo referencing one can still be serialized.
     */
    public static class AddressBean implements Serializable {
    }

    /**
     * Every attribute is a String, including the is-prefixed flags such as isDirector, so callers
     * compare their text, not a boolean. Most fields start with a capital letter, and the accessor
     * names are built from them, so getIsDirector, not isIsDirector, reads that flag.
     */
    public static class CustomAttributesBean implements Serializable {

        private String DoceboUsername;
        private String EmailAddress;
        private String ConsultantID;
        private String StartDate;
        private String isDirector;
        private String isConsultant;
        private String NSDUnitNumber;
        private String FirstName;
        private String LastName;
        private String isNSD;
        private String isTeamBuilder;
        private String SubsidiaryCode;
        private String CultureCode;
        private String Language;
        private String isDIQ;
        private String BranchName;
        private String ActivityStatus;
        private String BranchCode;
        private String ContactId;
        private String UnitNumber;
        private String CareerLevel;

        public String getActivityStatus() {
            return ActivityStatus;
        }

        /**
         * The parameter differs from the field only in case, and Java names are case-sensitive, so
         * the bare ActivityStatus = activityStatus writes the field without this.; the other
         * capitalized fields follow the same pattern.
         */
        public void setActivityStatus(String activityStatus) {
            ActivityStatus = activityStatus;
        }

        public String getBranchCode() {
            return BranchCode;
        }

        public void setBranchCode(String branchCode) {
            BranchCode = branchCode;
        }

        public String getBranchName() {
            return BranchName;
        }

        public void setBranchName(String branchName) {
            BranchName = branchName;
        }

        public String getCareerLevel() {
            return CareerLevel;
        }

        public void setCareerLevel(String careerLevel) {
            CareerLevel = careerLevel;
        }

        public String getConsultantID() {
            return ConsultantID;
        }

        public void setConsultantID(String consultantID) {
            ConsultantID = consultantID;
        }

        public String getContactId() {
            return ContactId;
        }

        public void setContactId(String contactId) {
            ContactId = contactId;
        }

        public String getCultureCode() {
            return CultureCode;
        }

        public void setCultureCode(String cultureCode) {
            CultureCode = cultureCode;
        }

        public String getDoceboUsername() {
            return DoceboUsername;
        }

        public void setDoceboUsername(String doceboUsername) {
            DoceboUsername = doceboUsername;
        }

        public String getEmailAddress() {
            return EmailAddress;
        }

        public void setEmailAddress(String emailAddress) {
            EmailAddress = emailAddress;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getIsConsultant() {
            return isConsultant;
        }

        /**
         * Here the parameter has exactly the field's name and shadows it, so this. is required;
         * dropping it would assign the parameter to itself and leave the field unchanged. The same
         * holds for the other is-prefixed flags and NSDUnitNumber.
         */
        public void setIsConsultant(String isConsultant) {
            this.isConsultant = isConsultant;
        }

        public String getIsDIQ() {
            return isDIQ;
        }

        public void setIsDIQ(String isDIQ) {
            this.isDIQ = isDIQ;
        }

        public String getIsDirector() {
            return isDirector;
        }

        public void setIsDirector(String isDirector) {
            this.isDirector = isDirector;
        }

        public String getIsNSD() {
            return isNSD;
        }

        public void setIsNSD(String isNSD) {
            this.isNSD = isNSD;
        }

        public String getIsTeamBuilder() {
            return isTeamBuilder;
        }

        public void setIsTeamBuilder(String isTeamBuilder) {
            this.isTeamBuilder = isTeamBuilder;
        }

        public String getLanguage() {
            return Language;
        }

        public void setLanguage(String language) {
            Language = language;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public String getNSDUnitNumber() {
            return NSDUnitNumber;
        }

        public void setNSDUnitNumber(String NSDUnitNumber) {
            this.NSDUnitNumber = NSDUnitNumber;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            StartDate = startDate;
        }

        public String getSubsidiaryCode() {
            return SubsidiaryCode;
        }

        public void setSubsidiaryCode(String subsidiaryCode) {
            SubsidiaryCode = subsidiaryCode;
        }

        public String getUnitNumber() {
            return UnitNumber;
        }

        public void setUnitNumber(String unitNumber) {
            UnitNumber = unitNumber;
        }
    }

    /**
     * Like AddressBean, declares no fields and is Serializable only so the outer object stays
     * serializable.
     */
    public static class PhotosBean implements Serializable {
    }

    /**
     * Seventeen String properties, each stored and returned as given with no format check. Its
     * profile field is separate from the outer profile: a static nested class holds no outer
     * instance, so the two never share a value.
     */
    public static class UrlsBean implements Serializable {

        private String custom_domain;
        private String enterprise;
        private String feed_elements;
        private String feed_items;
        private String feeds;
        private String groups;
        private String metadata;
        private String partner;
        private String profile;
        private String query;
        private String recent;
        private String rest;
        private String search;
        private String sobjects;
        private String tooling_rest;
        private String tooling_soap;
        private String users;

        public String getCustom_domain() {
            return custom_domain;
        }

        public void setCustom_domain(String custom_domain) {
            this.custom_domain = custom_domain;
        }

        public String getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(String enterprise) {
            this.enterprise = enterprise;
        }

        public String getFeed_elements() {
            return feed_elements;
        }

        public void setFeed_elements(String feed_elements) {
            this.feed_elements = feed_elements;
        }

        public String getFeed_items() {
            return feed_items;
        }

        public void setFeed_items(String feed_items) {
            this.feed_items = feed_items;
        }

        public String getFeeds() {
            return feeds;
        }

        public void setFeeds(String feeds) {
            this.feeds = feeds;
        }

        public String getGroups() {
            return groups;
        }

        public void setGroups(String groups) {
            this.groups = groups;
        }

        public String getMetadata() {
            return metadata;
        }

        public void setMetadata(String metadata) {
            this.metadata = metadata;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public String getRecent() {
            return recent;
        }

        public void setRecent(String recent) {
            this.recent = recent;
        }

        public String getRest() {
            return rest;
        }

        public void setRest(String rest) {
            this.rest = rest;
        }

        public String getSearch() {
            return search;
        }

        public void setSearch(String search) {
            this.search = search;
        }

        public String getSobjects() {
            return sobjects;
        }

        public void setSobjects(String sobjects) {
            this.sobjects = sobjects;
        }

        public String getTooling_rest() {
            return tooling_rest;
        }

        public void setTooling_rest(String tooling_rest) {
            this.tooling_rest = tooling_rest;
        }

        public String getTooling_soap() {
            return tooling_soap;
        }

        public void setTooling_soap(String tooling_soap) {
            this.tooling_soap = tooling_soap;
        }

        public String getUsers() {
            return users;
        }

        public void setUsers(String users) {
            this.users = users;
        }
    }
}
