/*
 * A serializable report section that carries an int type, a sequence number, a title and a label.
 * It also holds a list of description lines, a list of PhotoItem entries, a generic typeList and a
 * url. The only constructor takes the type; everything else is filled through setters. PhotoItem
 * pairs a picture string with a description and a level that defaults to -1.
 */
package com.torderio.het.model;

import java.io.Serializable;
import java.util.List;

public class BaseAnalysisReportModel<T> implements Serializable {

    /**
     * typeList and url are not printed. Each entry of list is printed through PhotoItem.toString.
     */
    @Override
    public String toString() {
        return "BaseAnalysisReportModel{" +
                "type=" + type +
                ", seq=" + seq +
                ", title='" + title + '\'' +
                ", label='" + label + '\'' +
                ", desc=" + desc +
                ", list=" + list +
                '}';
    }

    private int type;
    private int seq;
    private String title;
    private String label;
    /**
     * A list of lines, unlike PhotoItem, whose description is a single string.
     */
    private List<String> desc;
    private List<PhotoItem> list;
    /**
     * Element type is chosen by the caller through T. Serializing the whole model also requires
     * these elements to be serializable.
     */
    private List<T> typeList;
    private String url;

    /**
     * Must be Serializable itself, because instances travel inside the outer model's list when it
     * is serialized.
     */
    public static class PhotoItem implements Serializable {
        private String pic;
        private String desc2;
        private int level;

        public PhotoItem(String pic, String desc) {
            this.pic = pic;
            this.desc2 = desc;
            // -1 is the level when none is supplied.
            this.level = -1;
        }

        public PhotoItem(String pic, String desc, int level) {
            this.pic = pic;
            this.desc2 = desc;
            this.level = level;
        }

        /**
         * The field is named desc2, but the accessors expose it as desc.
         */
        public String getDesc() {
            return desc2;
        }

        public int getLevel() {
            return level;
        }

        public String getPic() {
            return pic;
        }

        public void setDesc(String desc) {
            this.desc2 = desc;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        @Override
        public String toString() {
            return "PhotoItem{" +
                    "pic='" + pic + '\'' +
                    ", desc='" + desc2 + '\'' +
                    ", level=" + level +
                    '}';
        }
    }

    /**
     * Only constructor, so type must be known at creation; seq defaults to 0 and the lists to
     * null.
     */
    public BaseAnalysisReportModel(int type) {
        this.type = type;
    }

    public List<String> getDesc() {
        return desc;
    }

    public String getLabel() {
        return label;
    }

    public List<BaseAnalysisReportModel.PhotoItem> getList() {
        return list;
    }

    public int getSeq() {
        return seq;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<T> getTypeList() {
        return typeList;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(List<String> desc2List) {
        this.desc = desc2List;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setList(List<BaseAnalysisReportModel.PhotoItem> list) {
        this.list = list;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeList(List<T> typeList) {
        this.typeList = typeList;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
