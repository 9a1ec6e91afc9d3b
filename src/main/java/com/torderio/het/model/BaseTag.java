/*
 * A serializable id–name pair. Its setters return this, so a tag can be built in one chain, e.g.
 * new BaseTag().setTagId(3).setTagName(name).
 */
package com.torderio.het.model;

import java.io.Serializable;

public class BaseTag implements Serializable{

    /**
     * Public, so it can be written directly as well as through the setter.
     */
    public int tagId;
    public String tagName;

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public BaseTag setTagId(int tagId) {
        this.tagId = tagId;
        return this;
    }

    public BaseTag setTagName(String tagName) {
        this.tagName = tagName;
        return this;
    }
}
