package com.torderio.xiaofu.bean;

import java.io.Serializable;
import java.util.List;

/** The products recommended for one skin dimension (type) of an analysis, with its description. */
public class ProductRecommendBean implements Serializable {
    private String type;
    private String typeName;
    private String description;
    private List<ProductBean> productList;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDescription() {
        return description;
    }

    public List<ProductBean> getProductList() {
        return productList;
    }
}
