package com.torderio.xiaofu.bean;

import java.util.List;

/**
 * One page of a product search: the products of the page and the total that matched.
 */
public class ProductListBean {
    private int total;
    private List<ProductBean> list;

    public int getTotal() {
        return total;
    }

    public List<ProductBean> getList() {
        return list;
    }
}
