package com.torderio.xiaofu.bean;

import android.content.Context;

import com.torderio.cn.xiaofu.R;

import java.io.Serializable;
import java.util.List;

/** The products recommended for one skin dimension (type) of an analysis, with its description. */
public class ProductRecommendBean implements Serializable {
    private String type;
    private String typeName;
    private String description;
    private String num;
    private List<ProductBean> productList;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * The care types 1, 2 and 3 are named in the app's language (daily, weekly, special care), so
     * their tabs can colour that name; any other type keeps the name the server gives.
     */
    public String getTypeName(Context context) {
        switch (String.valueOf(type)) {
            case "1":
                return context.getString(R.string.analytical_product_formula_v002_日常护理);
            case "2":
                return context.getString(R.string.analytical_product_formula_v002_周护理);
            case "3":
                return context.getString(R.string.analytical_product_formula_v002_特别护理);
            default:
                return typeName;
        }
    }

    public String getDescription() {
        return description;
    }

    /** How many products the type recommends, as the server sends it. */
    public String getNum() {
        return num;
    }

    public List<ProductBean> getProductList() {
        return productList;
    }
}
