/*
 * Holds one skin-analysis result as a serializable tree of beans: an overall score string, several
 * image URLs, deductions, photos and a list of per-dimension results. Each dimension keeps a raw
 * level, a list of level ranges and two lists of count results. Level reads through getLevel and
 * the two-argument getResultNum go through LevelResolver with a type code and range list, while
 * the plain getters hand back the stored values. The nested beans are non-static inner classes, so
 * each instance belongs to an instance of the class around it.
 */
package com.torderio.xiaofu.bean;

import app.account.CountryConfig;

import com.torderio.xiaofu.util.LevelResolver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnalyticalResultDetailBean implements Serializable {
    /**
     * Numeric face-part codes 1 to 5 and 8, with no 6 or 7 defined here; nothing in this file
     * reads them.
     */
    public static final int PART_FORE_HEAD = 1;
    public static final int PART_NOSE = 2;
    public static final int PART_LEFT_FACE = 3;
    public static final int PART_RIGHT_FACE = 4;
    public static final int PART_CHIN = 5;
    public static final int PART_SKIN_OIL = 8;
    private List<AnalyticalDistinguishPhotoBeanV3> skinPhotos;

    /**
     * 综合分
     */
    private String totalScore;

    /**
     * 各个维度分析
     */
    private List<DimensionBean> results;
    /**
     * 祛痘深度
     */
    private String acneLayerUrl;
    /**
     * 祛皱深度
     */
    private String wrinkleLayerUrl;
    /**
     * 提亮均匀深度和美白深度
     */
    private String pigmentationLayer;
    /**
     * 原图
     */
    private String faceOriginalurl;
    /**
     * 扣分雷达模型
     */
    private List<DeductionsBean> deductions;

    public String getAcneLayerUrl() {
        return acneLayerUrl;
    }

    public List<DeductionsBean> getDeductions() {
        return deductions;
    }

    /**
     * This getter and getFaceOriginalurl below both return the same faceOriginalurl field, and the
     * two matching setters both write it, so either spelling of the property reaches the same
     * value.
     */
    public String getFaceOriginalUrl() {
        return faceOriginalurl;
    }

    public String getFaceOriginalurl() {
        return faceOriginalurl;
    }

    public String getPigmentationLayer() {
        return pigmentationLayer;
    }

    public List<DimensionBean> getResults() {
        return results;
    }

    public List<AnalyticalDistinguishPhotoBeanV3> getSkinPhotos() {
        return skinPhotos;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getWrinkleLayerUrl() {
        return wrinkleLayerUrl;
    }

    public void setAcneLayerUrl(String acneLayerUrl) {
        this.acneLayerUrl = acneLayerUrl;
    }

    public void setDeductions(List<DeductionsBean> deductions) {
        this.deductions = deductions;
    }

    public void setFaceOriginalUrl(String faceOriginalUrl) {
        this.faceOriginalurl = faceOriginalUrl;
    }

    public void setFaceOriginalurl(String faceOriginalurl) {
        this.faceOriginalurl = faceOriginalurl;
    }

    public void setPigmentationLayer(String pigmentationLayer) {
        this.pigmentationLayer = pigmentationLayer;
    }

    public void setResults(List<DimensionBean> results) {
        this.results = results;
    }

    public void setSkinPhotos(List<AnalyticalDistinguishPhotoBeanV3> skinPhotos) {
        this.skinPhotos = skinPhotos;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setWrinkleLayerUrl(String wrinkleLayerUrl) {
        this.wrinkleLayerUrl = wrinkleLayerUrl;
    }


    /**
     * One analysis dimension. Its raw level, type code and range list feed LevelResolver, and
     * which result list it exposes as samples depends on the country setting and the type code.
     */
    public class DimensionBean implements Serializable {

        private String adviceInfo;

        private String consultantAdviceInfo;

        private List<CountResultInfoBean> facePartInfos;

        private List<CountResultInfoBean> countResultInfos;

        private int level;

        private String levelImgUrl;

        private String levelName;

        private String typeCode;

        /**
         * Public mutable flags that start false, are set directly by callers and are left out of
         * toString.
         */
        public boolean fold = false;
        public boolean hasFolded = false;

        private String typeImgUrl;
        //维度大项
        private String typeName;

        private String tipName;

        private List<LevelRangesBean> levelRanges;

        private String pagePath;

        private List<RecommendProduct> recommendlist;
        private String levelNameInfo;

        public String getLevelNameInfo() {
            return levelNameInfo;
        }

        public void setLevelNameInfo(String levelNameInfo) {
            this.levelNameInfo = levelNameInfo;
        }

        /**
         * Creates and stores an empty list the first time it finds none, so callers never get null
         * and items they add stay on this bean. An explicit setRecommendlist(null) is replaced by
         * a fresh list on the next read.
         */
        public List<RecommendProduct> getRecommendlist() {
            if (recommendlist == null) recommendlist = new ArrayList<>();
            return recommendlist;
        }

        public void setRecommendlist(List<RecommendProduct> recommendlist) {
            this.recommendlist = recommendlist;
        }

        public String getPagePath() {
            return pagePath;
        }

        public void setPagePath(String pagePath) {
            this.pagePath = pagePath;
        }

        public String getAdviceInfo() {
            return adviceInfo;
        }

        public String getConsultantAdviceInfo() {
            return consultantAdviceInfo;
        }

        public List<CountResultInfoBean> getCountResultInfos() {
            return countResultInfos;
        }

        public List<CountResultInfoBean> getFacePartInfos() {
            return facePartInfos;
        }

        /**
         * Returns the resolved level, not the stored one: the raw level, this dimension's type
         * code and its range list are all passed to LevelResolver. Use getLevelWater for the value
         * exactly as it was set.
         */
        public int getLevel() {
            return LevelResolver.resolveLevel(level, getTypeCode(), levelRanges);
        }

        public String getLevelImgUrl() {
            return levelImgUrl;
        }

        public String getLevelName() {
            return levelName;
        }

        /**
         * Builds a new list of range names in the same order as levelRanges, read through
         * LevelRangesBean.nameOf, so changing the returned list does not touch the ranges. An
         * empty range list gives an empty result, and levelRanges must be set first or the loop
         * throws NullPointerException.
         */
        public List<String> getLevelRangeString() {
            List<String> levelRangeStringList = new ArrayList<>();
            for (int i = 0; i < levelRanges.size(); i++) {
                levelRangeStringList.add(LevelRangesBean.nameOf(levelRanges.get(i)));
            }
            return levelRangeStringList;
        }

        public List<LevelRangesBean> getLevelRanges() {
            return levelRanges;
        }

        /**
         * Returns the stored level as it is, without passing it through LevelResolver.
         */
        public int getLevelWater() {
            return level;
        }

        /**
         * Chooses between the two result lists. The country check comes first and the &&
         * short-circuits, so outside China typeCode is never read and may be null. In China it
         * must be non-null, since equals is called on it. For example, in China with type code
         * "21" this returns facePartInfos, but with "24" it returns countResultInfos. Outside
         * China, "21" also gives countResultInfos.
         */
        public List<CountResultInfoBean> getSampleResultInfos() {
            // In China, type codes 21-23 use the per-face-part results
            if (CountryConfig.Config.isChina() && (typeCode.equals("22") || typeCode.equals("21") || typeCode.equals("23"))) {
                return facePartInfos;
            }
            return countResultInfos;
        }

        public String getTipName() {
            return tipName;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getTypeImgUrl() {
            return typeImgUrl;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setAdviceInfo(String adviceInfo) {
            this.adviceInfo = adviceInfo;
        }

        public void setConsultantAdviceInfo(String consultantAdviceInfo) {
            this.consultantAdviceInfo = consultantAdviceInfo;
        }

        public void setCountResultInfos(List<CountResultInfoBean> countResultInfos) {
            this.countResultInfos = countResultInfos;
        }

        public void setFacePartInfos(List<CountResultInfoBean> facePartInfos) {
            this.facePartInfos = facePartInfos;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelImgUrl(String levelImgUrl) {
            this.levelImgUrl = levelImgUrl;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLevelRanges(List<LevelRangesBean> levelRanges) {
            this.levelRanges = levelRanges;
        }

        public void setTipName(String tipName) {
            this.tipName = tipName;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public void setTypeImgUrl(String typeImgUrl) {
            this.typeImgUrl = typeImgUrl;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * Prints the raw level field rather than the resolved getLevel value. It leaves out
         * consultantAdviceInfo, facePartInfos, pagePath, recommendlist, levelNameInfo and the fold
         * flags.
         */
        @Override
        public String toString() {
            return "DimensionBean{" +
                    "level=" + level +
                    ", levelImgUrl='" + levelImgUrl + '\'' +
                    ", levelName='" + levelName + '\'' +
                    ", typeCode='" + typeCode + '\'' +
                    ", typeImgUrl='" + typeImgUrl + '\'' +
                    ", typeName='" + typeName + '\'' +
                    ", tipName='" + tipName + '\'' +
                    ", adviceInfo='" + adviceInfo + '\'' +
                    ", countResultInfos=" + countResultInfos +
                    ", levelRanges=" + levelRanges +
                    '}';
        }

        /**
         * One counted result, optionally tied to a face part by an int code and a name. Its count
         * can be read raw or resolved against ranges the caller passes in.
         */
        public class CountResultInfoBean implements Serializable {
            private int facePart;

            private String facePartName;

            private String name;

            private String resultName;

            /**
             * Stores the raw count. Callers choose between the resolved value from the
             * two-argument getter and the raw value from the no-argument one.
             */
            private int resultNum;
            private String typeCode;
            private String url;

            public int getFacePart() {
                return facePart;
            }

            public String getFacePartName() {
                return facePartName;
            }

            public String getName() {
                return name;
            }

            public String getResultName() {
                return resultName;
            }

            /**
             * Resolves the raw count with the type code and ranges the caller passes, not with
             * this bean's own typeCode field. Callers therefore have to supply matching values,
             * for example the enclosing dimension's getTypeCode() and getLevelRanges().
             */
            public int getResultNum(String typeCode, List<LevelRangesBean> levelRanges) {
                return LevelResolver.resolveLevel(resultNum, typeCode, levelRanges);
            }

            public String getTypeCode() {
                return typeCode;
            }

            public String getUrl() {
                return url;
            }

            public void setFacePart(int facePart) {

                this.facePart = facePart;
            }

            public void setFacePartName(String facePartName) {
                this.facePartName = facePartName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setResultName(String resultName) {
                this.resultName = resultName;
            }

            public void setResultNum(int resultNum) {
                this.resultNum = resultNum;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Returns the stored count unchanged, without going through LevelResolver.
             */
            public int getResultNum() {
                return resultNum;
            }
        }


        /**
         * One named level band with int start and end bounds and an image URL. A dimension keeps a
         * list of these, passes it to LevelResolver and reads the names for getLevelRangeString.
         */
        public class LevelRangesBean implements Serializable {
            private int end;

            private String name;
            private int start;
            private String url;

            /**
             * Static accessor used by DimensionBean.getLevelRangeString to read the name field
             * directly. A null bean throws NullPointerException.
             */
            static String nameOf(LevelRangesBean bean) {
                return bean.name;
            }

            public int getEnd() {
                return end;
            }

            public String getName() {
                return name;
            }

            public int getStart() {
                return start;
            }

            public String getUrl() {
                return url;
            }

            public void setEnd(int end) {
                this.end = end;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Lists all four fields, with the two strings in quotes, and is included in
             * DimensionBean.toString through its levelRanges field.
             */
            @Override
            public String toString() {
                return "LevelRangesBean{" +
                        "end=" + end +
                        ", name='" + name + '\'' +
                        ", start=" + start +
                        ", url='" + url + '\'' +
                        '}';
            }
        }
    }
}
