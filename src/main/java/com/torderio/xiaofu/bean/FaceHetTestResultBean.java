/*
 * Carries one multi-point pigment test result: ids, score and text results, recommended products,
 * focus lists, deductions, per-dimension results, layer and photo URLs, user details, and share
 * and read flags. Most of its fields repeat DeviceResultBean's. It adds a user name, a phone
 * number, a summary and an image path.
 */
package com.torderio.xiaofu.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：多点色素测试结果
 */
public class FaceHetTestResultBean implements Serializable {
    // 结果id
    public String id;

    // 分享的联系人id
    public String contactId;

    public String useHisNo;

    public String useHisId;
    /**
     * Initialized to 0, so an absent value reads the same as an explicit 0.
     */
    public int sex = 0;


    // 综合评分
    public String score;

    // 用户生日
    public String birthday;

    // 肤质分析结果描述
    public String comment;

    // 推荐产品列表
    public List<RecommendProduct> freeProducts;

    public String memo;

    // 关注的维度
    public List<String> focusDimensions;

    // 关注的产品
    public List<String> focusProducts;

    public String totalScore;

    // 肤质结果
    public String result;


    public List<DeductionsBean> deductions;

    public boolean isBindCustomer;

    public Long createTime;

    public String sharePassword;

    public String acneLayerUrl;

    public String pigmentationLayerUrl;

    public String wrinkleLayerUrl;

    public String originalImageUrl;

    public boolean regMallStatus;

    public String url;

    /**
     * Filled from the key surveyStatus and held as a String.
     */
    @SerializedName(value = "surveyStatus")
    @Expose
    public String surveyHasRead;

    // 皮肤维度结果
    public List<AnalyticalResultDetailBean.DimensionBean> results;

    public String crowfeetMaskPath;

    public boolean customerRelationshipFlag;

    // 用户名字
    public String name;

    public String userName;

    // 用户电话
    public String phoneNumber;

    public boolean showHetMask;

    public String showConfig;

    // 情况摘要
    public String summary;

    public String photoUrl;

    public boolean evaluationHasRead;

    /**
     * Filled from the key canForward; it stays false if that key is missing.
     */
    @SerializedName(value = "canForward")
    @Expose
    public boolean isShareRoute = false;

    public List<String> referrers;
}
