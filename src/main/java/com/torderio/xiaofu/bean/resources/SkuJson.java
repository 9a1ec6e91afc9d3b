/*
 * Serializable SKU details with public fields and accessors: descriptions, two prices, units,
 * image URLs and a list of attributes. getPrice picks between the two prices by the country
 * configuration, and getSkuAttrs creates an empty list on first call when none was set.
 */
package com.torderio.xiaofu.bean.resources;

import app.account.CountryConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkuJson implements Serializable {

    /**
     * Strings default to empty and ints to 0, but sku_image_url and skuAttrs start null;
     * getSku_image_url returns null in that case, unlike getSkuAttrs.
     */
    public String desc = "";
    public String desc_sa = "";
    public int price = 0;
    public int product_retail_price = 0;
    public String price_unit = "";
    public String sale_unit = "";
    public List<String> sku_image_url;
    public List<SkuAttrs> skuAttrs;

    public String getDesc() {
        return desc;
    }

    public String getDesc_sa() {
        return desc_sa;
    }

    public int getPrice() {
        // When CountryConfig.Config.isChina() is true the retail price is returned instead of
        // price; e.g. with price 1200 and product_retail_price 1500 the result is 1500 in that
        // case and 1200 otherwise. The check runs on every call, so the result follows whatever
        // the config returns at that moment.
        if (CountryConfig.Config.isChina()) {
            return product_retail_price;
        }
        return price;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public int getProduct_retail_price() {
        return product_retail_price;
    }

    public String getSale_unit() {
        return sale_unit;
    }

    public List<SkuAttrs> getSkuAttrs() {
        // Replaces a null list with a new empty ArrayList and stores it, so callers can add to the
        // returned list and later calls see the same instance; setSkuAttrs(null) brings back this
        // first-call case.
        if (skuAttrs == null) {
            skuAttrs = new ArrayList<>();
        }
        return skuAttrs;
    }

    public List<String> getSku_image_url() {
        return sku_image_url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDesc_sa(String desc_sa) {
        this.desc_sa = desc_sa;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
    }

    public void setProduct_retail_price(int product_retail_price) {
        this.product_retail_price = product_retail_price;
    }

    public void setSale_unit(String sale_unit) {
        this.sale_unit = sale_unit;
    }

    public void setSkuAttrs(List<SkuAttrs> skuAttrs) {
        this.skuAttrs = skuAttrs;
    }

    public void setSku_image_url(List<String> sku_image_url) {
        this.sku_image_url = sku_image_url;
    }
}
