/*
 * Holds one product recommendation group read from JSON by Gson: a type id and name, its products,
 * a mark and a shelf count. toString prints every field, using Arrays.toString so that the product
 * array's contents are shown rather than its reference.
 */
package com.torderio.xiaofu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 产品推荐和加购推荐实体
 */
public class AddProductRecommendBean implements Serializable {
    // serialVersionUID
    public static final long serialVersionUID = 1000019;
    
    /**
     * Gson reads this field from "id" or from "type_id", but always writes it as "id".
     */
    @SerializedName(value = "id", alternate = { "type_id" })
    public String type_id;
    
    @SerializedName(value = "name", alternate = { "type_name" })
    public String type_name;
    
    public ProductBean[] product;
    
    public String mark;
    
    /**
     * Gson maps this field from the JSON key count_on_shelf_sku.
     */
    @SerializedName("count_on_shelf_sku")
    public int count;

    @Override
    public String toString() {
        return "AddProductRecommendBean{" +
                "type_id='" + type_id + '\'' +
                ", type_name='" + type_name + '\'' +
                ", product=" + Arrays.toString(product) +
                ", mark='" + mark + '\'' +
                ", count=" + count +
                '}';
    }
}
