/*
 * Holds one analysis report as public array fields: photos, per-position data, results, skin age
 * and type, sharing details, advice and tags, the expert's text and voice comment, the customer,
 * compare images, selected and recommended products, a pore item and blue-zone entries. Its two
 * helper methods derive report state. hasComment reads the three comment fields, and
 * hasRecommendProducts reads only the selected product list.
 */
package com.torderio.xiaofu.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 分析结论实体类
 */
public class AnalyticalResultBean implements Serializable {
    private final String TAG = this.getClass().getSimpleName();
    
    public static final long serialVersionUID = 1000011;
    
    public String distinguishID;
    
    public boolean customerRelationshipFlag;
    
    public boolean recommendFlag;
    
    public long createTime;
    
    public AnalyticalDistinguishPhotoBean[] distinguishPhoto; // 检测照片
    
    public AnalyticalDistinguishDataBean[] distinguishDataList;
    
    public AnalyticalDistinguishResultBean[] distinguishResultList; // 检测结果
    
    public String skinAge;
    
    public int skinAgeInt;
    
    public String skinType;
    
    public String sharePassword; // 分享报告密码
    
    public String shareUrl; // 分享报告URL
    
    public String mainProblems;
    
    public String adviceDesc; // 问题改善
    
    public String[] adviceTags; // 问题改善标签
    
    /**
     * hasComment treats the voice comment as present only when this path is non-null and
     * commendSoundTime is above zero.
     */
    public String commentSound; // 点评语音路径
    
    public long commendSoundTime;//点评语音总时长
    public String commentText; // 点评文字
    
    public String[] distinguishTags; // 全部皮肤问题
    
    public String adviceTagsDesc; // 问题描述备注
    
    public String tag;
    
    public String[] colors;
    
    public int skinColor;
    
    public CustomerBean user;
    
    public CompareImageBean[] compareImageItems; // 检测图片多列表
    
    /**
     * This list alone decides hasRecommendProducts; the product array below is not consulted.
     */
    public List<ProductBean> selectedProduct;
    
    public AddProductRecommendBean[] product; // 添加推荐
    
    public AnalyticalDistinguishPoreItemBean poreItem;
    
    public List<AnalyticalDistinguishBlueSea> blueZoneItems;//蓝海区
    
    public String t;
    
    public String tColor;
    
    public String u;
    
    public String uColor;
    
    public int ulevel;
    
    public int tlevel;
    
    /**
     * True if the comment text is non-empty, or if a sound path exists with a positive duration.
     * For example, text "" with a sound path and time 0 gives false, while the same with time 1200
     * gives true. A null text counts as empty.
     */
    public boolean hasComment() {
        boolean hasComment = !TextUtils.isEmpty(commentText) || (commentSound != null && commendSoundTime > 0);
        return hasComment;
    }
    
    /**
     * True only when selectedProduct is non-null and holds at least one item; a null or empty list
     * gives false.
     */
    public boolean hasRecommendProducts() {
        boolean hasRecommendProducts = false;
        if (null != selectedProduct && selectedProduct.size() > 0) {
            hasRecommendProducts = true;
        }
        return hasRecommendProducts;
    }
}
