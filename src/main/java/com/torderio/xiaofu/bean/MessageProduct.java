package com.torderio.xiaofu.bean;

/**
 * The event a product list posts when a product's quantity changes: the product's SKU id and its
 * new quantity.
 */
public class MessageProduct {
    private String id;
    private String num;

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
