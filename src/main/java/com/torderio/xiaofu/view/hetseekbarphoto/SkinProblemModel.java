/*
 * Holds one skin-analysis problem as a Serializable bean. It carries a score, a level, a type
 * string, image URLs and cropped bitmaps, the face-location array, a nested list of further
 * problems and a list of sub-problem details. Callers fill it through the setters. clearData
 * resets only the image and progress fields, so one instance can be reused while its level, area
 * and sub-problem data stay in place.
 */
package com.torderio.xiaofu.view.hetseekbarphoto;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;

public class SkinProblemModel implements Serializable {
    /**
     * The twelve type codes take the distinct values 1 through 12, with none repeated. Nothing in
     * this class reads them, because problemType is stored as a String rather than one of these
     * ints.
     */
    public static final int SKIN_TYPE_RECYCLER_VIEW_HEAD = 12;
    public static final int SKIN_TYPE_SENSITIVE = 11;
    public static final int SKIN_TYPE_ACNE = 10;
    public static final int SKIN_TYPE_PIGMENTATION = 9;
    public static final int SKIN_TYPE_WRINKLE = 8;
    public static final int SKIN_TYPE_MOISTURE = 7;
    public static final int SKIN_TYPE_OIL = 6;
    public static final int SKIN_TYPE_PORE = 5;
    public static final int SKIN_TYPE_BLACKHEAD = 4;
    public static final int SKIN_TYPE_DARKCIRCLE = 3;
    public static final int SKIN_TYPE_POUCH = 2;
    public static final int SKIN_TYPE_MILIUM = 1;
    private int progress;
    private String problemType;
    /**
     * Holds further instances of the same type. It stays null until setSkinProblemModels is
     * called.
     */
    private ArrayList<SkinProblemModel> skinProblemModels;
    private float area;
    private float are_ratio;
    /**
     * All three URLs start as empty strings rather than null, and clearData returns them to that
     * state. Callers can therefore test them with isEmpty without a null check, unless a setter
     * has stored null.
     */
    private String userPicUrl = "";
    private String basePicUrl = "";
    private String maskPicUrl = "";
    private int problemLevel;
    private String problemLevelName;
    private int selectedIndicator;
    /**
     * The setter stores the caller's array by reference. Later writes to that array show up here.
     */
    private int[] orgImageFaceLocation;
    private Bitmap userCropBmp;
    private Bitmap maskCropBmp;
    private int number;
    private ArrayList<SkinSubProblemModel> subProblemList;
    /**
     * Starts as an empty list, and clearData relies on it being non-null. If setPicList(null) has
     * been called, the later clear() throws NullPointerException.
     */
    private ArrayList<String> picList = new ArrayList<>();

    /**
     * Leaves level, level name, area, ratio, bitmaps, sub-problems, selectedIndicator, number and
     * face location untouched. problemType becomes an empty string, not null.
     */
    public void clearData() {
        userPicUrl = "";
        basePicUrl = "";
        maskPicUrl = "";
        // Empties the list in place. Any reference obtained earlier from getPicList sees it empty
        // as well.
        picList.clear();
        progress = 0;
        problemType = "";
    }

    /**
     * Returns the live list, so the caller's changes alter this model directly.
     */
    public ArrayList<String> getPicList() {
        return picList;
    }

    public void setPicList(ArrayList<String> picList) {
        this.picList = picList;
    }

    public ArrayList<SkinSubProblemModel> getSubProblemList() {
        return subProblemList;
    }

    public void setSubProblemList(ArrayList<SkinSubProblemModel> subProblemList) {
        this.subProblemList = subProblemList;
    }

    public int getSelectedIndicator() {
        return selectedIndicator;
    }

    public void setSelectedIndicator(int selectedIndicator) {
        this.selectedIndicator = selectedIndicator;
    }


    public String getUserPicUrl() {
        return userPicUrl;
    }

    public void setUserPicUrl(String userPicUrl) {
        this.userPicUrl = userPicUrl;
    }

    public String getBasePicUrl() {
        return basePicUrl;
    }

    public void setBasePicUrl(String basePicUrl) {
        this.basePicUrl = basePicUrl;
    }

    public String getMaskPicUrl() {
        return maskPicUrl;
    }

    public void setMaskPicUrl(String maskPicUrl) {
        this.maskPicUrl = maskPicUrl;
    }

    public int getProblemLevel() {
        return problemLevel;
    }

    public void setProblemLevel(int problemLevel) {
        this.problemLevel = problemLevel;
    }

    public ArrayList<SkinProblemModel> getSkinProblemModels() {
        return skinProblemModels;
    }

    public void setSkinProblemModels(ArrayList<SkinProblemModel> skinProblemModels) {
        this.skinProblemModels = skinProblemModels;
    }

    public int[] getOrgImageFaceLocation() {
        return orgImageFaceLocation;
    }

    public void setOrgImageFaceLocation(int[] orgImageFaceLocation) {
        this.orgImageFaceLocation = orgImageFaceLocation;
    }

    public Bitmap getUserCropBmp() {
        return userCropBmp;
    }

    public void setUserCropBmp(Bitmap userCropBmp) {
        this.userCropBmp = userCropBmp;
    }

    public Bitmap getMaskCropBmp() {
        return maskCropBmp;
    }

    public void setMaskCropBmp(Bitmap maskCropBmp) {
        this.maskCropBmp = maskCropBmp;
    }

    public String getProblemLevelName() {
        return problemLevelName;
    }

    public void setProblemLevelName(String problemLevelName) {
        this.problemLevelName = problemLevelName;
    }

    public float getArea() {
        return area;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public float getAre_ratio() {
        return are_ratio;
    }

    public void setAre_ratio(float are_ratio) {
        this.are_ratio = are_ratio;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
