/*
 * Holds one analysis report in list form, with private fields behind plain getters and setters. It
 * covers ids, flags, creation time, photos, per-part data, results, skin age and type, sharing
 * details, advice and tags, the text and voice comment, the customer, compare images, selected and
 * recommended products, u and t values, and two show flags. Accessors store and return references
 * as given, with no copying or checks. hasComment and hasRecommendProducts derive state from the
 * comment fields and from the selected product list.
 */
package com.torderio.xiaofu.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 分析结论实体类
 */
public class AnalyticalResultBeanV3 implements Serializable {
    private final String TAG = this.getClass().getSimpleName();

    private String distinguishID;

    private String useHisNO;

    private boolean customerRelationshipFlag;

    private boolean recommendFlag;

    private long createTime;

    /**
     * The elements are AnalyticalDistinguishPhotoBean, the type whose url uses the photoUrl key,
     * not AnalyticalDistinguishPhotoBeanV3.
     */
    private List<AnalyticalDistinguishPhotoBean> distinguishPhoto; // 检测照片

    /**
     * The elements use the V3 result beans, whose dimension is a String rather than an int.
     */
    private List<AnalyticalDistinguishDataBeanV3> distinguishDataList;

    private List<AnalyticalDistinguishResultBeanV3> distinguishResultList; // 检测结果

    private String skinAge;

    /**
     * Kept apart from skinAge; neither setter updates the other, so the two can disagree.
     */
    private int skinAgeInt;

    private String skinType;

    private String sharePassword; // 分享报告密码

    private String shareUrl; // 分享报告URL

    private String mainProblems;

    private String adviceDesc; // 问题改善

    private List<String> adviceTags; // 问题改善标签

    private String commentSound; // 点评语音路径

    /**
     * Only whether this is above zero matters to hasComment.
     */
    private long commendSoundTime;//点评语音总时长
    private String commentText; // 点评文字

    private List<String> distinguishTags; // 全部皮肤问题

    private String adviceTagsDesc; // 问题描述备注

    private String tag;

    private List<String> colors;

    private int skinColor;

    private CustomerBean user;

    private List<CompareImageBean> compareImageItems; // 检测图片多列表

    /**
     * hasRecommendProducts checks only this list; the recommended groups in product do not count.
     */
    private List<ProductBean> selectedProduct;

    private List<AddProductRecommendBean> product; // 添加推荐

    private String t;

    private String tColor;

    private String u;

    private String uColor;

    private int ulevel;

    private int tlevel;

    /**
     * isShowPore and isShowElastic are int flags, and this class gives particular values no
     * meaning.
     */
    private int isShowPore;

    private int isShowElastic;

    /**
     * True if the comment text is non-empty, or if a sound path is set and its time is above zero.
     * For example, a null text with sound "a" and time 0 gives false, and with time 5 gives true.
     */
    public boolean hasComment() {
        boolean hasComment = !TextUtils.isEmpty(commentText) || (commentSound != null && commendSoundTime > 0);
        return hasComment;
    }

    /**
     * True only for a non-null selectedProduct with one or more items; null or an empty list gives
     * false.
     */
    public boolean hasRecommendProducts() {
        boolean hasRecommendProducts = false;
        if (null != selectedProduct && selectedProduct.size() > 0) {
            hasRecommendProducts = true;
        }
        return hasRecommendProducts;
    }

    public String getDistinguishID() {
        return distinguishID;
    }

    public void setDistinguishID(String distinguishID) {
        this.distinguishID = distinguishID;
    }

    public String getUseHisNO() {
        return useHisNO;
    }

    public void setUseHisNO(String useHisNO) {
        this.useHisNO = useHisNO;
    }

    public boolean isCustomerRelationshipFlag() {
        return customerRelationshipFlag;
    }

    public void setCustomerRelationshipFlag(boolean customerRelationshipFlag) {
        this.customerRelationshipFlag = customerRelationshipFlag;
    }

    public boolean isRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(boolean recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this report.
     */
    public List<AnalyticalDistinguishPhotoBean> getDistinguishPhoto() {
        return distinguishPhoto;
    }

    public void setDistinguishPhoto(List<AnalyticalDistinguishPhotoBean> distinguishPhoto) {
        this.distinguishPhoto = distinguishPhoto;
    }

    public List<AnalyticalDistinguishDataBeanV3> getDistinguishDataList() {
        return distinguishDataList;
    }

    public void setDistinguishDataList(List<AnalyticalDistinguishDataBeanV3> distinguishDataList) {
        this.distinguishDataList = distinguishDataList;
    }

    public List<AnalyticalDistinguishResultBeanV3> getDistinguishResultList() {
        return distinguishResultList;
    }

    public void setDistinguishResultList(List<AnalyticalDistinguishResultBeanV3> distinguishResultList) {
        this.distinguishResultList = distinguishResultList;
    }

    public String getSkinAge() {
        return skinAge;
    }

    public void setSkinAge(String skinAge) {
        this.skinAge = skinAge;
    }

    public int getSkinAgeInt() {
        return skinAgeInt;
    }

    /**
     * Does not update skinAge, so callers that need both must set both.
     */
    public void setSkinAgeInt(int skinAgeInt) {
        this.skinAgeInt = skinAgeInt;
    }

    public String getSkinType() {
        return skinType;
    }

    public void setSkinType(String skinType) {
        this.skinType = skinType;
    }

    public String getSharePassword() {
        return sharePassword;
    }

    public void setSharePassword(String sharePassword) {
        this.sharePassword = sharePassword;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getMainProblems() {
        return mainProblems;
    }

    public void setMainProblems(String mainProblems) {
        this.mainProblems = mainProblems;
    }

    public String getAdviceDesc() {
        return adviceDesc;
    }

    public void setAdviceDesc(String adviceDesc) {
        this.adviceDesc = adviceDesc;
    }

    public List<String> getAdviceTags() {
        return adviceTags;
    }

    public void setAdviceTags(List<String> adviceTags) {
        this.adviceTags = adviceTags;
    }

    public String getCommentSound() {
        return commentSound;
    }

    public void setCommentSound(String commentSound) {
        this.commentSound = commentSound;
    }

    public long getCommendSoundTime() {
        return commendSoundTime;
    }

    /**
     * Setting 0 or less makes hasComment depend on the comment text alone.
     */
    public void setCommendSoundTime(long commendSoundTime) {
        this.commendSoundTime = commendSoundTime;
    }

    public String getCommentText() {
        return commentText;
    }

    /**
     * hasComment treats both null and "" as no text.
     */
    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public List<String> getDistinguishTags() {
        return distinguishTags;
    }

    public void setDistinguishTags(List<String> distinguishTags) {
        this.distinguishTags = distinguishTags;
    }

    public String getAdviceTagsDesc() {
        return adviceTagsDesc;
    }

    public void setAdviceTagsDesc(String adviceTagsDesc) {
        this.adviceTagsDesc = adviceTagsDesc;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public int getSkinColor() {
        return skinColor;
    }

    public void setSkinColor(int skinColor) {
        this.skinColor = skinColor;
    }

    public CustomerBean getUser() {
        return user;
    }

    public void setUser(CustomerBean user) {
        this.user = user;
    }

    public List<CompareImageBean> getCompareImageItems() {
        return compareImageItems;
    }

    public void setCompareImageItems(List<CompareImageBean> compareImageItems) {
        this.compareImageItems = compareImageItems;
    }

    public List<ProductBean> getSelectedProduct() {
        return selectedProduct;
    }

    /**
     * Passing an empty list makes hasRecommendProducts return false, just as null does.
     */
    public void setSelectedProduct(List<ProductBean> selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    public List<AddProductRecommendBean> getProduct() {
        return product;
    }

    public void setProduct(List<AddProductRecommendBean> product) {
        this.product = product;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String gettColor() {
        return tColor;
    }

    public void settColor(String tColor) {
        this.tColor = tColor;
    }

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }

    public String getuColor() {
        return uColor;
    }

    public void setuColor(String uColor) {
        this.uColor = uColor;
    }

    public int getUlevel() {
        return ulevel;
    }

    public void setUlevel(int ulevel) {
        this.ulevel = ulevel;
    }

    public int getTlevel() {
        return tlevel;
    }

    public void setTlevel(int tlevel) {
        this.tlevel = tlevel;
    }

    /**
     * Returns the raw int flag as stored, with no translation to a boolean.
     */
    public int getIsShowPore() {
        return isShowPore;
    }

    public void setIsShowPore(int isShowPore) {
        this.isShowPore = isShowPore;
    }

    public int getIsShowElastic() {
        return isShowElastic;
    }

    public void setIsShowElastic(int isShowElastic) {
        this.isShowElastic = isShowElastic;
    }
}
