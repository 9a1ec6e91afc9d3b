package com.torderio.xiaofu.bean.customsharebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One configurable input of a poster (title, description, offer, reward pictures): its length
 * limit, its default text and the examples offered for it.
 */
public class CurrencyBean implements Serializable {
    private String limit;
    @SerializedName("default")
    private String defaultText;
    private List<String> instance;

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getDefault() {
        return defaultText;
    }

    public void setDefault(String defaultText) {
        this.defaultText = defaultText;
    }

    public List<String> getInstance() {
        return instance;
    }
}
