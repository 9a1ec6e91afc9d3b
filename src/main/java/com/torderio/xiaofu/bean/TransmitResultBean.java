/*
 * Holds one skin-test result for display and for passing between screens as a Serializable object.
 * It is filled either by setDeviceResultBean or by setFaceHetTestResultBean, which copy fields
 * from the source bean. Derived views are parsed on demand from its JSON text fields: showConfig
 * gives the dimension list and result gives the full-face bean. The getters for focus dimensions,
 * focus products and referrers turn lists into display text, and colour levels become a face-part
 * map only on the device path.
 */
package com.torderio.xiaofu.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torderio.xiaofu.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransmitResultBean implements Serializable {
    private CustomerBean customerBean;
    public int sex = 0; // 性别
    public String faceOriginalurl; // 脸部原图
    public String photoUrl; //人的原始近景照
    public String originalImageUrl; //原始检测图片
    public String url; // 检测结果图片
    public String wrinkleLayerUrl; // 人脸皱纹图片
    public String acneLayerUrl; // 人脸痘痘图片
    public List<AnalyticalDistinguishPhotoBean> skinPhotos; // 近照图片
    public List<ColorLevel> colorLevel; // 储存面部的色值
    private AnalyticalResultFullFaceBean fullFaceBean;
    public List<DeductionsBean> deductions;
    public List<String> referrers;
    public String useHisId;
    public String useHisNo;
    public String id; // 检测记录id
    public String result;
    public String showConfig; // 分析结果维度配置
    public String totalScore;
    public Long createTime;
    public String score;
    public List<AnalyticalResultDetailBean.DimensionBean> results;
    public List<String> focusDimensions; // 需要关注维度名
    public List<String> focusProducts; // 需要关注产品名
    public String memo;
    public boolean showHetMask; // 是否需要返回染黑率面罩

    public List<RecommendProduct> freeProducts;

    public String comment;
    public String name;
    public String summary;                      //综合分析
    public String phoneNumber;                  //电话号码
    public String userName;                     //咨询师名字
    public String pigmentationLayerUrl;         // 人脸色素图片
    public String crowfeetMaskPath;             //皱纹分析图
    public String birthday;
    public ArrayList<DimensionStatusBean> dimensionStatusBeanList;
    public boolean regMallStatus;
    public boolean isShareRoute; // 判断是分享出去还是店员历史记录
    public boolean isNewTest; // 是否新测试(最新一次)
    public boolean isNewData = false; // 是否已解析出面部色值
    public String sharePassword; // 分享的关联码
    public boolean isBindCustomer; // 是否绑定
    public boolean customerRelationshipFlag; // 是否绑定客户
    public boolean evaluationHasRead; // 是否看过测试报告
    public String surveyHasRead; // 是否评价过检测记录
    public String contactId;
    public HashMap<Integer, Integer> colorLevelHash; // 储存面部的色值

    /**
     * Falls back to the string 1990 when birthday is null or empty, so callers always get a
     * non-empty value.
     */
    public String getBirthData() {
        if (TextUtils.isEmpty(birthday)) {
            return "1990";
        }
        return birthday;
    }

    public CustomerBean getCustomerBean() {
        return customerBean;
    }

    /**
     * Reparses showConfig on every call when it is not blank, replacing the cached list; when it
     * is blank the last list is kept. It never returns null: a null from parsing, or no list at
     * all, gives a new empty list.
     */
    public ArrayList<DimensionStatusBean> getDimissList() {
        if (!StringUtil.isBlank(showConfig)) {
            dimensionStatusBeanList = new Gson().fromJson(showConfig, new TypeToken<List<DimensionStatusBean>>() {}.getType());
        }

        if (dimensionStatusBeanList == null) {
            dimensionStatusBeanList = new ArrayList<>();
        }

        return dimensionStatusBeanList;
    }

    public String getFocusDimensions() {
        // Null or empty gives an empty string, which also keeps the substring below from running
        // on an empty values string.
        if (focusDimensions == null || focusDimensions.size() == 0) {
            return "";
        }
        String values = "";
        int index = 0;
        for (String key : focusDimensions) {
            if (index == 3) { // 最多显示3个
                break;
            }
            index++;
            values = values + key + ",";
        }
        // Drops the trailing comma, e.g. a, b, c, d give a,b,c because only the first three are
        // joined.
        values = values.substring(0, values.length() - 1);
        return values;
    }

    /**
     * Same first-three limit as getFocusDimensions, but each name ends with a newline and the last
     * one is kept, e.g. x and y give x, newline, y, newline.
     */
    public String getFocusProducts() {
        if (focusProducts == null || focusProducts.size() == 0) {
            return "";
        }
        String values = "";
        int index = 0;
        for (String key : focusProducts) {
            if (index == 3) { // 最多显示3个
                break;
            }
            index++;
            values = values + key + "\n";
        }
        return values;
    }

    public AnalyticalResultFullFaceBean getFullFaceBean() {
        // Parses result afresh whenever it is not blank; otherwise returns the bean from an
        // earlier parse, which is null if result was never non-blank.
        if (!StringUtil.isBlank(result)) {
            fullFaceBean = new Gson().fromJson(result, AnalyticalResultFullFaceBean.class);
        }
        return fullFaceBean;
    }

    public String getReferrers() {
        if (referrers == null || referrers.size() == 0) {
            return "";
        }
        String referrerList = "";
        // Joins every referrer with no count limit, each followed by a space, so the text ends
        // with a space.
        for (String key : referrers) {
            referrerList = referrerList + key + " ";
        }
        return referrerList;
    }

    /**
     * Rebuilt by getShowDimensionCodeList on each call; one holds ids of dimensions shown, the
     * other ids of those hidden.
     */
    private ArrayList<String> dimensionCodeList;
    private ArrayList<String> dimensionHideCodeList;
    public ArrayList<String> getShowDimensionCodeList(boolean isShowDimensions) {

        // Called for its side effect of refreshing dimensionStatusBeanList, which it leaves
        // non-null, so the loop below runs zero times on an empty config instead of meeting null.
        getDimissList();

        dimensionCodeList = new ArrayList<>();

        dimensionHideCodeList = new ArrayList<>();

        for (DimensionStatusBean bean : dimensionStatusBeanList) {
            if (bean.isShow) {
                dimensionCodeList.add(bean.dimensionId);
            } else {
                dimensionHideCodeList.add(bean.dimensionId);
            }
        }
        // true returns the shown ids and false the hidden ids; both lists are filled either way.
        return isShowDimensions ? dimensionCodeList : dimensionHideCodeList;
    }

    public int getTesterSex() {
        // A set customer takes precedence over the sex copied from the result source.
        if (customerBean != null) {
            return customerBean.sex;
        }
        return sex;
    }

    /**
     * 将List<Integer>转换为int[]
     */
    public int[] parseIntOrgimageFaceList() {
        int[] locations;
        // Needs getFullFaceBean to return a bean, so result must be non-blank now or have been
        // parsed before; each Integer in the location list is unboxed into the array in order.
        AnalyticalResultFullFaceBean fullFaceBean = getFullFaceBean();
        locations = new int[fullFaceBean.getOrgimageFaceLocation().size()];
        for (int i = 0; i < fullFaceBean.getOrgimageFaceLocation().size(); i++) {
            locations[i] = fullFaceBean.getOrgimageFaceLocation().get(i);
        }
        return locations;
    }

    public void setCustomerBean(CustomerBean customer) {
        customerBean = customer;
    }

    /**
     * Copies the device result's fields, then builds colorLevelHash from the copied colorLevel
     * list; parseListToHash must come last because it reads that field.
     */
    public void setDeviceResultBean(DeviceResultBean deviceResultBean) {
        sex = deviceResultBean.sex;
        birthday = deviceResultBean.birthday;
        acneLayerUrl = deviceResultBean.acneLayerUrl;
        comment = deviceResultBean.comment;
        createTime = deviceResultBean.createTime;
        faceOriginalurl = deviceResultBean.faceOriginalurl;
        deductions = deviceResultBean.deductions;
        focusDimensions = deviceResultBean.focusDimensions;
        focusProducts = deviceResultBean.focusProducts;
        id = deviceResultBean.id;
        referrers = deviceResultBean.referrers;
        regMallStatus = deviceResultBean.regMallStatus;
        result = deviceResultBean.result;
        showConfig = deviceResultBean.showConfig;
        totalScore = deviceResultBean.totalScore;
        score = deviceResultBean.score;
        url = deviceResultBean.url;
        useHisId = deviceResultBean.useHisId;
        useHisNo = deviceResultBean.useHisNo;
        wrinkleLayerUrl = deviceResultBean.wrinkleLayerUrl;
        skinPhotos = deviceResultBean.skinPhotos;
        results = deviceResultBean.results;
        memo = deviceResultBean.memo;
        sharePassword = deviceResultBean.sharePassword;
        isBindCustomer = deviceResultBean.isBindCustomer;
        customerRelationshipFlag = deviceResultBean.customerRelationshipFlag;
        evaluationHasRead = deviceResultBean.evaluationHasRead;
        surveyHasRead = deviceResultBean.surveyHasRead;
        contactId = deviceResultBean.contactId;
        freeProducts = deviceResultBean.freeProducts;
        isShareRoute = deviceResultBean.isShareRoute;
        showHetMask = deviceResultBean.showHetMask;
        colorLevel = deviceResultBean.colorLevel;
        parseListToHash();
    }

    /**
     * Copies a different field set from the device path: it adds name, phone, photo, pigmentation,
     * crow's-feet and summary fields but leaves faceOriginalurl, skinPhotos and colorLevel
     * untouched. It also does not call parseListToHash, so colorLevelHash and isNewData keep their
     * earlier values.
     */
    public void setFaceHetTestResultBean(FaceHetTestResultBean faceHetTestResultBean) {
        sex = faceHetTestResultBean.sex;
        birthday = faceHetTestResultBean.birthday;
        acneLayerUrl = faceHetTestResultBean.acneLayerUrl;
        createTime = faceHetTestResultBean.createTime;
        crowfeetMaskPath = faceHetTestResultBean.crowfeetMaskPath;
        deductions = faceHetTestResultBean.deductions;
        focusDimensions = faceHetTestResultBean.focusDimensions;
        focusProducts = faceHetTestResultBean.focusProducts;
        id = faceHetTestResultBean.id;
        name = faceHetTestResultBean.name;
        originalImageUrl = faceHetTestResultBean.originalImageUrl;
        phoneNumber = faceHetTestResultBean.phoneNumber;
        photoUrl = faceHetTestResultBean.photoUrl;
        pigmentationLayerUrl = faceHetTestResultBean.pigmentationLayerUrl;
        regMallStatus = faceHetTestResultBean.regMallStatus;
        result = faceHetTestResultBean.result;
        results = faceHetTestResultBean.results;
        score = faceHetTestResultBean.score;
        totalScore = faceHetTestResultBean.totalScore;
        showConfig = faceHetTestResultBean.showConfig;
        summary = faceHetTestResultBean.summary;
        url = faceHetTestResultBean.url;
        useHisId = faceHetTestResultBean.useHisId;
        useHisNo = faceHetTestResultBean.useHisNo;
        userName = faceHetTestResultBean.userName;
        referrers = faceHetTestResultBean.referrers;
        wrinkleLayerUrl = faceHetTestResultBean.wrinkleLayerUrl;
        memo = faceHetTestResultBean.memo;
        comment = faceHetTestResultBean.comment;
        sharePassword = faceHetTestResultBean.sharePassword;
        isBindCustomer = faceHetTestResultBean.isBindCustomer;
        customerRelationshipFlag = faceHetTestResultBean.customerRelationshipFlag;
        evaluationHasRead = faceHetTestResultBean.evaluationHasRead;
        surveyHasRead = faceHetTestResultBean.surveyHasRead;
        contactId = faceHetTestResultBean.contactId;
        freeProducts = faceHetTestResultBean.freeProducts;
        isShareRoute = faceHetTestResultBean.isShareRoute;
        showHetMask = faceHetTestResultBean.showHetMask;
    }

    private void parseListToHash() {
        // A null or empty list returns early, leaving colorLevelHash and isNewData as they were.
        if (colorLevel == null || colorLevel.size() == 0) {
            return;
        }
        colorLevelHash = new HashMap<>();
        for (ColorLevel colorLevel : colorLevel) {
            // Keys are face parts and values are levels; a repeated face part keeps the level of
            // its last occurrence.
            colorLevelHash.put(colorLevel.getFacePart(), colorLevel.getLevel());
        }
        // Marks that at least one colour level entry was mapped.
        isNewData = true;
    }
}
