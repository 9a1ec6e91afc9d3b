/*
 * Carries one skin analysis result: ids, score and text results, recommended products, focus
 * lists, dimension photos and per-dimension results, deductions, layer image URLs, and share and
 * read flags. Two fields take JSON keys that differ from their Java names through Gson
 * annotations.
 */
package com.torderio.xiaofu.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeviceResultBean implements Serializable {

    // 结果id
    public String id;

    // 分享的联系人id
    public String contactId;

    public String useHisNo;

    public String useHisId;

    public int sex;

    // 综合评分
    public String score;

    // 用户生日
    public String birthday;

    // 肤质结果
    public String result;

    // 肤质分析结果描述
    public String comment;

    // 推荐产品列表
    public List<RecommendProduct> freeProducts;

    public String memo;

    public String totalScore;

    // 关注的维度
    public List<String> focusDimensions;

    // 关注的产品
    public List<String> focusProducts;

    public String showConfig;

    public String faceOriginalurl;

    public String acneLayerUrl;

    /**
     * Unlike the other layer fields, this name has no Url suffix, while FaceHetTestResultBean
     * names the matching field pigmentationLayerUrl. Renaming it here therefore changes which key
     * fills it.
     */
    public String pigmentationLayer;

    public String wrinkleLayerUrl;

    //皮肤结果各个维度截图
    public List<AnalyticalDistinguishPhotoBean> skinPhotos;

    //皮肤结果各个维度本次分析结果
    public List<AnalyticalResultDetailBean.DimensionBean> results;

    public List<ColorLevel> colorLevel;

    public String sharePassword;

    public List<DeductionsBean> deductions;

    public boolean isBindCustomer;

    public boolean customerRelationshipFlag;

    /**
     * A boxed Long, so it stays null when the value is absent, unlike the primitive flags, which
     * default to false.
     */
    public Long createTime;

    public boolean regMallStatus;

    /**
     * Filled from the key surveyStatus and held as a String, not a boolean.
     */
    @SerializedName(value = "surveyStatus")
    @Expose
    public String surveyHasRead;

    public String url;

    public boolean showHetMask;

    public boolean evaluationHasRead;

    /**
     * Read from the key canForward; the initializer leaves it false when that key is missing.
     */
    @SerializedName(value = "canForward")
    @Expose
    public boolean isShareRoute = false;

    public List<String> referrers;

}
