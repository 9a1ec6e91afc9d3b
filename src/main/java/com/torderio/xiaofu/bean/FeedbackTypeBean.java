package com.torderio.xiaofu.bean;

import java.io.Serializable;

/**
 * One feedback type as the backend lists it (id, name, index), with the selection state that the
 * type pickers keep on it.
 */
public class FeedbackTypeBean implements Serializable {
    private int id;
    private String name;
    private int index;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
