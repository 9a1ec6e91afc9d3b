/*
 * Mutable holder for one record id string, set by the constructor and replaceable through the
 * setter, with no null check.
 */
package app.analytics;

public class RecordIdHolder {
    private String recordId;

    public RecordIdHolder(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId){
        this.recordId = recordId;
    }
}
