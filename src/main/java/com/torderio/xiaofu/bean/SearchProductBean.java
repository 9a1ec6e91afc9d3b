package com.torderio.xiaofu.bean;

import java.util.List;

/**
 * Describes one product item: text content, identifiers, price and unit strings, image URL lists,
 * numeric timestamps, status and id, plus a confirmed flag. Each accessor reads or writes its
 * field directly. List setters keep the caller's list reference, so later changes to that list
 * show through this bean, and getters hand out that same list for callers to change.
 */
public class SearchProductBean {

    private String application_tips;
    /**
     * Declared as Object while the matching end time is a long, so it can hold any value, null
     * included; callers must check its runtime type before casting.
     */
    private Object consultant_price_begin_at;
    /**
     * Primitive long: 0 when never set, the same as an explicit 0.
     */
    private long consultant_price_end_at;
    private long created_at;
    private String desc;
    private String desc_sa;
    private String formula_name;
    private String howit_works;
    /**
     * Primitive int with default 0, so an unset id reads as 0.
     */
    private int id;
    private String key_ingredients;
    private String name;
    private String oe_product_id;
    private String oe_sku_id;
    private String overview;
    /**
     * Price is text, not a number, so sums or comparisons need parsing first, and nothing here
     * rejects a non-numeric value.
     */
    private String price;
    private String price_unit;
    private String product_name;
    private String rgb_code;
    /**
     * Wildcard element type: through this reference callers read elements only as Object and can
     * add nothing but null.
     */
    private List<?> rgb_codes;
    private String sale_unit;
    private String shade_name;
    private List<?> sku_attrs;
    /**
     * Typed String lists, unlike the wildcard lists around them, so elements read without casting.
     */
    private List<String> sku_image_url;
    private List<String> sku_image_url_pim;
    private List<String> sku_thumbnail_url;
    private List<?> smudge_images;
    private int status;
    private long updated_at;
    /**
     * Starts false; its getter sits at the top of the accessors and its setter after
     * setPrice_unit, apart from the rest.
     */
    private boolean confirmed;

    public boolean isConfirmed() {
        return confirmed;
    }

    public String getApplication_tips() {
        return application_tips;
    }

    public void setApplication_tips(String application_tips) {
        this.application_tips = application_tips;
    }

    public Object getConsultant_price_begin_at() {
        return consultant_price_begin_at;
    }

    public void setConsultant_price_begin_at(Object consultant_price_begin_at) {
        this.consultant_price_begin_at = consultant_price_begin_at;
    }

    public long getConsultant_price_end_at() {
        return consultant_price_end_at;
    }

    public void setConsultant_price_end_at(long consultant_price_end_at) {
        this.consultant_price_end_at = consultant_price_end_at;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc_sa() {
        return desc_sa;
    }

    public void setDesc_sa(String desc_sa) {
        this.desc_sa = desc_sa;
    }

    public String getFormula_name() {
        return formula_name;
    }

    public void setFormula_name(String formula_name) {
        this.formula_name = formula_name;
    }

    public String getHowit_works() {
        return howit_works;
    }

    public void setHowit_works(String howit_works) {
        this.howit_works = howit_works;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey_ingredients() {
        return key_ingredients;
    }

    public void setKey_ingredients(String key_ingredients) {
        this.key_ingredients = key_ingredients;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOe_product_id() {
        return oe_product_id;
    }

    public void setOe_product_id(String oe_product_id) {
        this.oe_product_id = oe_product_id;
    }

    public String getOe_sku_id() {
        return oe_sku_id;
    }

    public void setOe_sku_id(String oe_sku_id) {
        this.oe_sku_id = oe_sku_id;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getRgb_code() {
        return rgb_code;
    }

    public void setRgb_code(String rgb_code) {
        this.rgb_code = rgb_code;
    }

    public List<?> getRgb_codes() {
        return rgb_codes;
    }

    public void setRgb_codes(List<?> rgb_codes) {
        this.rgb_codes = rgb_codes;
    }

    public String getSale_unit() {
        return sale_unit;
    }

    public void setSale_unit(String sale_unit) {
        this.sale_unit = sale_unit;
    }

    public String getShade_name() {
        return shade_name;
    }

    public void setShade_name(String shade_name) {
        this.shade_name = shade_name;
    }

    public List<?> getSku_attrs() {
        return sku_attrs;
    }

    public void setSku_attrs(List<?> sku_attrs) {
        this.sku_attrs = sku_attrs;
    }

    public List<String> getSku_image_url() {
        return sku_image_url;
    }

    public void setSku_image_url(List<String> sku_image_url) {
        this.sku_image_url = sku_image_url;
    }

    public List<String> getSku_image_url_pim() {
        return sku_image_url_pim;
    }

    public void setSku_image_url_pim(List<String> sku_image_url_pim) {
        this.sku_image_url_pim = sku_image_url_pim;
    }

    public List<String> getSku_thumbnail_url() {
        return sku_thumbnail_url;
    }

    public void setSku_thumbnail_url(List<String> sku_thumbnail_url) {
        this.sku_thumbnail_url = sku_thumbnail_url;
    }

    public List<?> getSmudge_images() {
        return smudge_images;
    }

    public void setSmudge_images(List<?> smudge_images) {
        this.smudge_images = smudge_images;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }
}
