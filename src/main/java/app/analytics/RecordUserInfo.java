/*
 * Value holder for a record's name, record id, user id and a fromCustomerList flag, all set by the
 * constructor; name, user id and the flag can change later, while the record id has only a getter.
 */
package app.analytics;

public class RecordUserInfo {
    private String recordId;
    private String name;
    /**
     * Boxed Boolean that may be null, so callers unboxing it must check first.
     */
    public Boolean fromCustomerList;
    private String userId;

    /**
     * Takes name before record id, the reverse of the field order; swapping the two strings still
     * compiles.
     */
    public RecordUserInfo(String name, String recordId, Boolean fromCustomerList, String userId) {
        this.recordId = recordId;
        this.name = name;
        this.fromCustomerList = fromCustomerList;
        this.userId = userId;
    }

    public Boolean getFromCustomerList() {
        return fromCustomerList;
    }

    public void setFromCustomerList(Boolean fromCustomerList) {
        this.fromCustomerList = fromCustomerList;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
