/*
 * Pairs a list of product results with their total price as text.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;
import java.util.List;

public class ProductResultListBean implements Serializable {
    public String totalPrice;
    public List<ProductResultBean> products;
}
