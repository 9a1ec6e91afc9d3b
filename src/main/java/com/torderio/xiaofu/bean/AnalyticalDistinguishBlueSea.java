/*
 * Holds one blue-zone entry of an analysis report: a tip name, a level with its name and image,
 * short and full advice, a type code, name and image, level ranges, a recommendation star rating,
 * a recommended product list and folded result infos. The private fields have plain getters and
 * setters that store and return references as given. The three public flags hold fold and expand
 * state next to the data, and they have no accessors, so callers read and write them directly.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 蓝区数据
 */
public class AnalyticalDistinguishBlueSea implements Serializable {
    
    private String tipName;
    
    private int level;
    
    private String levelName;
    
    private String levelImgUrl;
    /**
     * The short advice is a separate field, and nothing here derives it from adviceInfo or the
     * other way round.
     */
    private String adviceInfoShort;
    
    private String adviceInfo;
    
    /**
     * Public with no accessor, and false until a caller sets it.
     */
    public boolean showMore;//是否是蓝海护肤方案，是展开全文
    private String typeCode;
    private String typeName;
    private String typeImgUrl;
    private List<LevelRangesBean> levelRanges;
    /**
     * 美娱推荐
     */
    private RecommendStarBean recommend_star;
    private List<RecommendlistBean> recommendlist;
    /**
     * Both flags start false, and hasFolded stays false until some caller records the fold state.
     */
    public boolean fold=false;//护肤方案是否折叠 ?
    public boolean hasFolded = false;//是否已经记录是否显示更多或更少的状态
    //推荐产品折叠的数组
    private List<AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean> countResultInfos;

    public String getTipName() {
        return tipName;
    }

    public void setTipName(String tipName) {
        this.tipName = tipName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelImgUrl() {
        return levelImgUrl;
    }

    public void setLevelImgUrl(String levelImgUrl) {
        this.levelImgUrl = levelImgUrl;
    }

    public String getAdviceInfo() {
        return adviceInfo;
    }

    public void setAdviceInfo(String adviceInfo) {
        this.adviceInfo = adviceInfo;
    }

    /**
     * Returns the stored list itself, or null if setLevelRanges was never called.
     */
    public List<LevelRangesBean> getLevelRanges() {
        return levelRanges;
    }

    public void setLevelRanges(List<LevelRangesBean> levelRanges) {
        this.levelRanges = levelRanges;
    }

    public RecommendStarBean getRecommend_star() {
        return recommend_star;
    }

    public void setRecommend_star(RecommendStarBean recommend_star) {
        this.recommend_star = recommend_star;
    }

    public List<RecommendlistBean> getRecommendlist() {
        return recommendlist;
    }

    public void setRecommendlist(List<RecommendlistBean> recommendlist) {
        this.recommendlist = recommendlist;
    }

    /**
     * One named level range with an image url. Start and end are stored as given, with no ordering
     * or overlap check.
     */
    public static class LevelRangesBean implements Serializable {
        
        private int end;
        
        private String name;
        
        private int start;
        
        private String url;
        
        public int getEnd() {
            return end;
        }
        
        public void setEnd(int end) {
            this.end = end;
        }
        
        public String getName() {
            return name;
        }
        
        public void setName(String name) {
            this.name = name;
        }
        
        public int getStart() {
            return start;
        }
        
        public void setStart(int start) {
            this.start = start;
        }
        
        public String getUrl() {
            return url;
        }
        
        public void setUrl(String url) {
            this.url = url;
        }
    }
    
    /**
     * A star rating kept as a total and an actual count; for example, total 5 and actual 3.
     * Neither value is bounded by the other here.
     */
    public static class RecommendStarBean implements Serializable {
        
        private int total;
        
        private int actual;
        
        public int getTotal() {
            return total;
        }
        
        public void setTotal(int total) {
            this.total = total;
        }
        
        public int getActual() {
            return actual;
        }
        
        public void setActual(int actual) {
            this.actual = actual;
        }
    }
    
    /**
     * typeName and productId are typed Object, so whatever value type the parser produces is kept,
     * and callers must check or convert it before use.
     */
    public static class RecommendlistBean implements Serializable {
        
        private Object typeName;
        
        private String productName;
        
        private String thumbImgUrl;
        
        private Object productId;
        
        private String skuId;
        
        public Object getTypeName() {
            return typeName;
        }
        
        public void setTypeName(Object typeName) {
            this.typeName = typeName;
        }
        
        public String getProductName() {
            return productName;
        }
        
        public void setProductName(String productName) {
            this.productName = productName;
        }
        
        public String getThumbImgUrl() {
            return thumbImgUrl;
        }
        
        public void setThumbImgUrl(String thumbImgUrl) {
            this.thumbImgUrl = thumbImgUrl;
        }
        
        public Object getProductId() {
            return productId;
        }
        
        public void setProductId(Object productId) {
            this.productId = productId;
        }
        
        public String getSkuId() {
            return skuId;
        }
        
        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }
    }

    public String getAdviceInfoShort() {
        return adviceInfoShort;
    }

    public void setAdviceInfoShort(String adviceInfoShort) {
        this.adviceInfoShort = adviceInfoShort;
    }

    /**
     * Returns the same list object that is stored, so changes the caller makes are seen by this
     * bean.
     */
    public List<AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean> getCountResultInfos() {
        return countResultInfos;
    }

    public void setCountResultInfos(List<AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean> countResultInfos) {
        this.countResultInfos = countResultInfos;
    }

    /**
     * The type code, name and image url are independent fields with no link to typeName inside
     * RecommendlistBean.
     */
    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeImgUrl() {
        return typeImgUrl;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeImgUrl(String typeImgUrl) {
        this.typeImgUrl = typeImgUrl;
    }
}
