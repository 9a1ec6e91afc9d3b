/*
 * Describes one offline sale for a customer: who it was for, when it was updated, and a list of
 * line items. The nested ProductsBean holds each item's SKU, quantity, unit price and audit
 * fields. Both classes are Serializable so they can be passed whole, and they have no logic beyond
 * accessors.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;
import java.util.List;

public class OfflineSaleDetailBean implements Serializable {

  private String customerId;
  private String customerName;
  /**
   * A string here, while an item's createdDate is a long, so the two timestamps need different
   * parsing.
   */
  private String updatedDate;
  /**
   * Null until set, so callers must check it before iterating.
   */
  private List<ProductsBean> products;

  public String getCustomerId() {
    return customerId;
  }

  public String getCustomerName() {
    return customerName;
  }

  public String getUpdatedDate() {
    return updatedDate;
  }

  public List<ProductsBean> getProducts() {
    return products;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public void setUpdatedDate(String updatedDate) {
    this.updatedDate = updatedDate;
  }

  public void setProducts(List<ProductsBean> products) {
    this.products = products;
  }

  /**
   * One line item of the sale. saleId ties it to its sale, and num and price are separate ints, so
   * any line total must be computed by the caller.
   */
  public static class ProductsBean implements Serializable {

    private String createdBy;
    /**
     * Held as a long, which fits epoch-millisecond values.
     */
    private long createdDate;
    private String currencySymbol;
    private String id;
    private int num;
    /**
     * An int with no currency attached; currencySymbol is kept separately for display.
     */
    private int price;
    private String saleId;
    private String skuName;
    private String skuNo;
    private String skuUnitName;
    /**
     * Typed Object, so whatever value is assigned passes through untouched. Callers must check its
     * runtime type before use, and updatedDate below is handled the same way.
     */
    private Object updatedBy;
    private Object updatedDate;
    private String url;

    public String getCreatedBy() {
      return createdBy;
    }

    public long getCreatedDate() {
      return createdDate;
    }

    public String getCurrencySymbol() {
      return currencySymbol;
    }

    public String getId() {
      return id;
    }

    public int getNum() {
      return num;
    }

    public int getPrice() {
      return price;
    }

    public String getSaleId() {
      return saleId;
    }

    public String getSkuName() {
      return skuName;
    }

    public String getSkuNo() {
      return skuNo;
    }

    public String getSkuUnitName() {
      return skuUnitName;
    }

    public Object getUpdatedBy() {
      return updatedBy;
    }

    public Object getUpdatedDate() {
      return updatedDate;
    }

    public String getUrl() {
      return url;
    }

    public void setCreatedBy(String createdBy) {
      this.createdBy = createdBy;
    }

    public void setCreatedDate(long createdDate) {
      this.createdDate = createdDate;
    }

    public void setCurrencySymbol(String currencySymbol) {
      this.currencySymbol = currencySymbol;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setNum(int num) {
      this.num = num;
    }

    public void setPrice(int price) {
      this.price = price;
    }

    public void setSaleId(String saleId) {
      this.saleId = saleId;
    }

    public void setSkuName(String skuName) {
      this.skuName = skuName;
    }

    public void setSkuNo(String skuNo) {
      this.skuNo = skuNo;
    }

    public void setSkuUnitName(String skuUnitName) {
      this.skuUnitName = skuUnitName;
    }

    public void setUpdatedBy(Object updatedBy) {
      this.updatedBy = updatedBy;
    }

    public void setUpdatedDate(Object updatedDate) {
      this.updatedDate = updatedDate;
    }

    public void setUrl(String url) {
      this.url = url;
    }
  }
}
