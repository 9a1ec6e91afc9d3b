/*
 * Holds a photo reference and twelve per-dimension skin results, each a DimensionBean pairing an
 * int level with a string name. All accessors are plain gets and sets. The one-argument
 * constructor fills only the photo, leaving every dimension null until its setter runs.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class AnalyticalResultPicBean implements Serializable {

    /**
     * Default serialization of this class succeeds only if the object stored here is itself
     * serializable.
     */
    private AnalyticalPhotoBean photoBean;
    private DimensionBean baixi;
    private DimensionBean douDou;
    private DimensionBean fuZhi;
    private DimensionBean ganZhaoDu;
    private DimensionBean guanghua;
    private DimensionBean heiTou;
    private DimensionBean jinzhi;
    private DimensionBean maoKong;
    private DimensionBean minGan;
    private DimensionBean seBan;
    private DimensionBean tanXing;
    private DimensionBean xiWen;

    /**
     * Leaves every field null, for code that fills the bean entirely through setters.
     */
    public AnalyticalResultPicBean() {
    }

    /**
     * Stores the given photo reference without copying it or checking it for null.
     */
    public AnalyticalResultPicBean(AnalyticalPhotoBean photoBean) {
        this.photoBean = photoBean;
    }

    public DimensionBean getBaixi() {
        return baixi;
    }

    public DimensionBean getDouDou() {
        return douDou;
    }

    public DimensionBean getFuZhi() {
        return fuZhi;
    }

    public DimensionBean getGanZhaoDu() {
        return ganZhaoDu;
    }

    public DimensionBean getGuanghua() {
        return guanghua;
    }

    public DimensionBean getHeiTou() {
        return heiTou;
    }

    public DimensionBean getJinzhi() {
        return jinzhi;
    }

    public DimensionBean getMaoKong() {
        return maoKong;
    }

    public DimensionBean getMinGan() {
        return minGan;
    }

    public AnalyticalPhotoBean getPhotoBean() {
        return photoBean;
    }

    public DimensionBean getSeBan() {
        return seBan;
    }

    public DimensionBean getTanXing() {
        return tanXing;
    }

    public DimensionBean getXiWen() {
        return xiWen;
    }

    public void setBaixi(DimensionBean baixi) {
        this.baixi = baixi;
    }

    public void setDouDou(DimensionBean douDou) {
        this.douDou = douDou;
    }

    public void setFuZhi(DimensionBean fuZhi) {
        this.fuZhi = fuZhi;
    }

    public void setGanZhaoDu(DimensionBean ganZhaoDu) {
        this.ganZhaoDu = ganZhaoDu;
    }

    public void setGuanghua(DimensionBean guanghua) {
        this.guanghua = guanghua;
    }

    public void setHeiTou(DimensionBean heiTou) {
        this.heiTou = heiTou;
    }

    public void setJinzhi(DimensionBean jinzhi) {
        this.jinzhi = jinzhi;
    }

    public void setMaoKong(DimensionBean maoKong) {
        this.maoKong = maoKong;
    }

    public void setMinGan(DimensionBean minGan) {
        this.minGan = minGan;
    }

    public void setPhotoBean(AnalyticalPhotoBean photoBean) {
        this.photoBean = photoBean;
    }

    public void setSeBan(DimensionBean seBan) {
        this.seBan = seBan;
    }

    public void setTanXing(DimensionBean tanXing) {
        this.tanXing = tanXing;
    }

    public void setXiWen(DimensionBean xiWen) {
        this.xiWen = xiWen;
    }

    /**
     * level is an int, so a dimension object that was created but never filled reads as level 0
     * with a null levelName.
     */
    public static class DimensionBean implements Serializable{
        private int level;
        private String levelName;

        public int getLevel() {
            return level;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }
    }
}
