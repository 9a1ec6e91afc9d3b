/*
 * Carries one product result in public fields, keeping price as text next to a separate currency
 * value and a list of tags.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;
import java.util.List;

public class ProductResultBean implements Serializable {
    public String skuId;
    public String productId;
    public String productName;
    public String description;
    public String dimensionId;
    public String specifications;
    public String thumbImgUrl;
    public String price;
    public String currency;
    public List<Tags> tags;
}
