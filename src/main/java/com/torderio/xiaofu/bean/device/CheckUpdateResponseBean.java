/*
 * Holds the result of an update check (a client status, a message and an update link) as a Room
 * entity, so it can be persisted in a table keyed by id.
 */
package com.torderio.xiaofu.bean.device;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

@Entity
public class CheckUpdateResponseBean {
    /**
     * Room needs this key to be non-null, so id must be set before an instance is inserted; unlike
     * the other fields it is public and has no getter or setter.
     */
    @PrimaryKey
    @NonNull
    public String id;
    private String client_status;
    private String update_message;
    private String update_url;

    public String getClient_status() {
        return client_status;
    }

    public String getUpdate_message() {
        return update_message;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setClient_status(String client_status) {
        this.client_status = client_status;
    }

    public void setUpdate_message(String update_message) {
        this.update_message = update_message;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }
}
