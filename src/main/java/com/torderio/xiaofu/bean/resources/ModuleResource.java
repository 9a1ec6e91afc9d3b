/*
 * Describes one resource item in a module: display fields, scheduling values, optional nested
 * payloads (product, SKU, article, banner) and a local counter num. It implements MultiItemEntity
 * from the BaseRecyclerViewAdapterHelper library, so a multi-type list adapter calls getItemType
 * to choose a layout per item; a type of "Product" in any letter case gives TYPE_PRODUCT and every
 * other value gives TYPE_SKU. num is the only field that logic in this class changes, through
 * addNum.
 */
package com.torderio.xiaofu.bean.resources;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ModuleResource implements Serializable, MultiItemEntity {

    /**
     * View type ids returned by getItemType; any adapter keyed on them must use these same
     * numbers.
     */
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_SKU = 2;

    private String image;
    private String path;
    private String note;
    private List<String> tags;
    private String target;
    private String resourceName;
    private String resourceId;
    /**
     * Typed as Object, so the dates keep whatever runtime type was assigned and callers must check
     * that type before using them.
     */
    private Object startDate;
    private Object endDate;
    private String testType;
    private int id;
    private int moduleId;
    /**
     * Each nested payload stays null unless set; getItemType does not look at them, so an item
     * typed Product can still have a null productJson.
     */
    private ProductSkuJson productSKUJson;
    private ProductJson productJson;
    private ArticleJson articleJson;
    private SkuJson skuJson;
    private int sort;
    /**
     * Starts at 0 and changes only through addNum and setNum; getItemType and the other accessors
     * do not depend on it.
     */
    private int num = 0;
    private String type;
    private BannerJsonBean bannerJson;

    /**
     * Plain ++ on an int: from 0, three calls give 3, and past Integer.MAX_VALUE the value wraps
     * to Integer.MIN_VALUE.
     */
    public void addNum() {
        this.num++;
    }

    public String getImage() {
        return image;
    }

    public String getPath() {
        return path;
    }

    public String getNote() {
        return note;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTarget() {
        return target;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getResourceId() {
        return resourceId;
    }

    public Object getStartDate() {
        return startDate;
    }

    public Object getEndDate() {
        return endDate;
    }

    public String getTestType() {
        return testType;
    }

    public int getId() {
        return id;
    }

    public int getModuleId() {
        return moduleId;
    }

    public ProductSkuJson getProductSKUJson() {
        return productSKUJson;
    }

    public ProductJson getProductJson() {
        return productJson;
    }

    public ArticleJson getArticleJson() {
        return articleJson;
    }

    public SkuJson getSkuJson() {
        return skuJson;
    }

    public int getSort() {
        return sort;
    }

    public int getNum() {
        return num;
    }

    public String getType() {
        return type;
    }

    public BannerJsonBean getBannerJson() {
        return bannerJson;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setProductSKUJson(ProductSkuJson productSKUJson) {
        this.productSKUJson = productSKUJson;
    }

    public void setProductJson(ProductJson productJson) {
        this.productJson = productJson;
    }

    public void setArticleJson(ArticleJson articleJson) {
        this.articleJson = articleJson;
    }

    public void setSkuJson(SkuJson skuJson) {
        this.skuJson = skuJson;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBannerJson(BannerJsonBean bannerJson) {
        this.bannerJson = bannerJson;
    }

    @Override
    public int getItemType() {
        // Compares case-insensitively, so "product" or "PRODUCT" also give TYPE_PRODUCT (1), while
        // any other value such as "Sku" or an empty string gives TYPE_SKU (2). getType is
        // dereferenced directly, so type must be non-null before the adapter asks for the item
        // type, or a NullPointerException is thrown.
        if (getType().equalsIgnoreCase("Product")) {
            return TYPE_PRODUCT;
        }
        return TYPE_SKU;
    }
}
