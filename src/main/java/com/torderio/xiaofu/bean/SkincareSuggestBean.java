/*
 * Carries one suggestion as both Serializable and Parcelable. The parcel path writes and reads id,
 * name and index in that one order. compareTo orders by index, so sorting a list puts suggestions
 * in display order.
 */
package com.torderio.xiaofu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One skincare suggestion of an analysis result, shown in the order of its index. It travels
 * between screens in parcelable lists, and sorts by index.
 */
public class SkincareSuggestBean implements Serializable, Parcelable, Comparable<SkincareSuggestBean> {
    private String id;
    private String name;
    private int index;

    public SkincareSuggestBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding a field needs the
     * same position in both methods, or every later value comes from the wrong slot.
     */
    protected SkincareSuggestBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        index = in.readInt();
    }

    /**
     * Parcelable requires this creator, which rebuilds single beans and arrays of them from a
     * parcel.
     */
    public static final Creator<SkincareSuggestBean> CREATOR = new Creator<SkincareSuggestBean>() {
        @Override
        public SkincareSuggestBean createFromParcel(Parcel in) {
            return new SkincareSuggestBean(in);
        }

        @Override
        public SkincareSuggestBean[] newArray(int size) {
            return new SkincareSuggestBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int compareTo(SkincareSuggestBean o) {
        // Integer.compare cannot overflow the way subtracting indexes could. Equal indexes give 0,
        // so a stable sort keeps them in their original order.
        return Integer.compare(index, o.index);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(index);
    }
}
