/*
 * Models a product, or a SKU line in an order, as read by Gson. Its @SerializedName alternates let
 * one class accept several payload shapes, and skuList nests more ProductBean objects. Getters
 * fill gaps from related fields: a display price from unit plus price, an image or video from the
 * first list entry, a description from descSa or the recommend reason, and a total from price
 * times num. The resolved image picks the list row type and span, productId alone decides
 * equality, and numeric price decides order.
 */
package com.torderio.xiaofu.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ProductBean implements Serializable, MultiItemEntity, Comparable<ProductBean> {
	/**
	 * Fixed so that a serialized instance can still be read after the class is rebuilt, as long as
	 * the field layout stays compatible.
	 */
	public static final long serialVersionUID = 1000018L;
	private boolean isSelected = false;
	@SerializedName("type_id")
	private String typeId;
	/**
	 * With Gson, value is the key written on output and alternate keys are also accepted on input;
	 * if a payload carries more than one of them, the last one parsed wins.
	 */
	@SerializedName(alternate = "name", value = "product_name")
	private String productName;
	/**
	 * Three keys can fill productId, and it is the sole identity used by equals and hashCode, so a
	 * payload using oe_sku_id yields a bean equal to one read with product_id of the same string.
	 */
	@SerializedName(alternate = {"oe_sku_id", "id"}, value = "product_id")
	private String productId;
	@SerializedName("product_price")
	private String productPriceWithUnit;
	@SerializedName(alternate = "sale_unit", value = "specifications")
	private String productCapacity;
	@SerializedName(alternate = "desc", value = "product_desc")
	private String productDescription;
	@SerializedName("product_video_url")
	private String productVideoUrl;
	@SerializedName("recommend_reson")
	private String recommendReason;

	/**
	 * @return the skuList
	 */
	public List<ProductBean> getSkuList() {
		return skuList;
	}

	/**
	 * @param skuList the skuList to set
	 */
	public void setSkuList(List<ProductBean> skuList) {
		this.skuList = skuList;
	}

	private List<ProductBean> skuList;

	@SerializedName("product_thumbnail_url")
	private String productThumbnail;
	@SerializedName(alternate = "product_image_url", value = "image")
	private String productImageUrl;
	@SerializedName(alternate = "price_unit_recommend", value = "price_unit")
	private String priceUnit;
	/**
	 * Kept as text but parsed as a number by getTotalPrice and compareTo, so those calls need a
	 * numeric string here.
	 */
	@SerializedName(alternate = "price_recommend", value = "price")
	private String price;

	@SerializedName("sku_thumbnail_url")
	private List<String> productThumbnailList;
	@SerializedName("sku_image_url")
	private List<String> productImageList;
	@SerializedName("sku_video_url")
	private List<String> productVideoList;

	@SerializedName("desc_sa")
	private String descSa;

	/**
	 * 订单包含的sku数量
	 */
	@SerializedName("amount")
	private int num;
	// 计算得到的产品订单中的总价格 算上的数量
	private String totalPriceWithUnit;
	// 计算得到的产品订单中的总价格 算上的数量
	private String totalPrice;

	private String type;// 标记商品来源类型

	@Override
	public String toString() {
		// Prints the raw fields rather than the fallback values the getters derive, so an empty
		// productImageUrl shows as stored even when getProductImageUrl would return a list entry;
		// skuList is left out.
		return "ProductBean{" +
				"isSelected=" + isSelected +
				", typeId='" + typeId + '\'' +
				", productName='" + productName + '\'' +
				", productId='" + productId + '\'' +
				", productPriceWithUnit='" + productPriceWithUnit + '\'' +
				", productCapacity='" + productCapacity + '\'' +
				", productDescription='" + productDescription + '\'' +
				", productVideoUrl='" + productVideoUrl + '\'' +
				", recommendReason='" + recommendReason + '\'' +
				", productThumbnail='" + productThumbnail + '\'' +
				", productImageUrl='" + productImageUrl + '\'' +
				", priceUnit='" + priceUnit + '\'' +
				", price='" + price + '\'' +
				", productThumbnailList=" + productThumbnailList +
				", productImageList=" + productImageList +
				", productVideoList=" + productVideoList +
				", descSa='" + descSa + '\'' +
				", num=" + num +
				", totalPriceWithUnit='" + totalPriceWithUnit + '\'' +
				", totalPrice='" + totalPrice + '\'' +
				", type='" + type + '\'' +
				'}';
	}


	/**
	 * @param recommendReason the recommendReason to set
	 */
	public void setRecommendReason(String recommendReason) {
		this.recommendReason = recommendReason;
	}

	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}

	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * @return the priceUnit
	 */
	public String getPriceUnit() {
		return priceUnit;
	}

	/**
	 * @param priceUnit the priceUnit to set
	 */
	public void setPriceUnit(String priceUnit) {
		this.priceUnit = priceUnit;
	}

	/**
	 * @return the productName
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * @param productName the productName to set
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * @return the productId
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * @param productId the productId to set
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * Prefers the server-formatted string; otherwise joins unit and amount with the unit first,
	 * e.g. priceUnit "$" and price "12.5" give "$12.5". If either part is empty the result is "",
	 * never null.
	 */
	public String getProductPriceWithUnit() {
		if (!TextUtils.isEmpty(productPriceWithUnit)) {
			return productPriceWithUnit;
		} else if (!TextUtils.isEmpty(getPrice()) && !TextUtils.isEmpty(getPriceUnit())) {
			return getPriceUnit() + getPrice();
		} else {
			return "";
		}
	}

	/**
	 * @return the productCapacity
	 */
	public String getProductCapacity() {
		return productCapacity;
	}

	/**
	 * @param productCapacity the productCapacity to set
	 */
	public void setProductCapacity(String productCapacity) {
		this.productCapacity = productCapacity;
	}

	/**
	 * @return the productDescription
	 */
	public String getProductDescription() {
		// 优先返回 descSa，其次 recommendReason
		if (!TextUtils.isEmpty(getDescSa())) {
			return getDescSa();
		}
		if (!TextUtils.isEmpty(getRecommendReason())) {
			return getRecommendReason();
		}
		// Reached only when descSa and recommendReason are both empty; unlike the image and video
		// getters, this may return null.
		return productDescription;
	}

	/**
	 * @param productDescription the productDescription to set
	 */
	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

	/**
	 * @return the productThumbnail
	 */
	public String getProductThumbnail() {
		return productThumbnail;
	}

	/**
	 * @param productThumbnail the productThumbnail to set
	 */
	public void setProductThumbnail(String productThumbnail) {
		this.productThumbnail = productThumbnail;
	}

	/**
	 * @return the productImageUrl
	 */
	public String getProductImageUrl() {
		// An empty productImageUrl falls back to the first sku_image_url entry and then to "";
		// getItemType uses the outcome to choose the row type.
		if (!TextUtils.isEmpty(productImageUrl)) {
			return productImageUrl;
		} else if (getProductImageList() != null && getProductImageList().size() != 0) {
			return getProductImageList().get(0);
		} else {
			return "";
		}
	}

	/**
	 * @param productImageUrl the productImageUrl to set
	 */
	public void setProductImageUrl(String productImageUrl) {
		this.productImageUrl = productImageUrl;
	}


	public String getRecommendReason() {
		return recommendReason;
	}

	/**
	 * @return the productVideoUrl
	 */
	public String getProductVideoUrl() {
		// Same fallback order as the image getter: the single video URL, then the first
		// sku_video_url entry, then "".
		if (!TextUtils.isEmpty(productVideoUrl)) {
			return productVideoUrl;
		} else if (getProductVideoList() != null && getProductVideoList().size() != 0) {
			return getProductVideoList().get(0);
		} else {
			return "";
		}
	}

	/**
	 * @param productVideoUrl the productVideoUrl to set
	 */
	public void setProductVideoUrl(String productVideoUrl) {
		this.productVideoUrl = productVideoUrl;
	}

	/**
	 * @return the typeId
	 */
	public String getTypeId() {
		return typeId;
	}

	/**
	 * @param typeId the typeId to set
	 */
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	/**
	 * @return the isSelected
	 */
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * @param isSelected the isSelected to set
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * Equality uses productId alone. Two null productIds compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ProductBean) {
			return TextUtils.equals(((ProductBean) obj).getProductId(), productId);
		}
		// obj is not a ProductBean here, and Object.equals is identity, so this returns false,
		// including for null.
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		// Mirrors equals: equal productIds give equal hashes and a null id hashes to 0. Changing
		// productId while the bean sits in a HashSet or is a HashMap key leaves it under the old
		// hash.
		return productId != null ? productId.hashCode() : 0;
	}

	/**
	 * @return the productThumbnailList
	 */
	public List<String> getProductThumbnailList() {
		return productThumbnailList;
	}

	/**
	 * @param productThumbnailList the productThumbnailList to set
	 */
	public void setProductThumbnailList(List<String> productThumbnailList) {
		this.productThumbnailList = productThumbnailList;
	}

	private List<String> getProductImageList() {
		return productImageList;
	}

	public void setProductImageList(List<String> productImageList) {
		this.productImageList = productImageList;
	}

	/**
	 * @return the productVideoList
	 */
	public List<String> getProductVideoList() {
		return productVideoList;
	}

	/**
	 * @param productVideoList the productVideoList to set
	 */
	public void setProductVideoList(List<String> productVideoList) {
		this.productVideoList = productVideoList;
	}

	/**
	 * @return the num
	 */
	public int getNum() {
		return num;
	}

	/**
	 * @param num the num to set
	 */
	public void setNum(int num) {
		this.num = num;
	}

	public String getDescSa() {
		return descSa;
	}

	public void setDescSa(String descSa) {
		this.descSa = descSa;
	}

	public String getTotalPriceWithUnit() {
		if (!TextUtils.isEmpty(totalPriceWithUnit)) {
			return totalPriceWithUnit;
		} else {
			// Unit is prefixed to the computed total, e.g. unit "$", price "2.5", num 3 gives
			// "$7.5".
			return getPriceUnit() + getTotalPrice();
		}
	}

	public void setTotalPriceWithUnit(String totalPriceWithUnit) {
		this.totalPriceWithUnit = totalPriceWithUnit;
	}

	public String getTotalPrice() {
		if (!TextUtils.isEmpty(totalPrice)) {
			return totalPrice;
		} else {
			// BigDecimal parses the string exactly, so price must be a non-null decimal string;
			// null throws NullPointerException and text like "abc" throws NumberFormatException.
			BigDecimal price = new BigDecimal(getPrice());
			// The product goes through double before formatting, so price "2" with num 3 yields
			// "6.0", and totals of 10 million or more print in exponent form such as "1.0E7".
			return String.valueOf(price.multiply(new BigDecimal(getNum())).doubleValue());
		}
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	@Override
	public int getItemType() {
		// Returns 1 (TYPE_HAVE_IMG) when getProductImageUrl gives a non-empty string and 0
		// (TYPE_NO_IMG) otherwise; the literals must stay in step with the constants below.
		return !TextUtils.isEmpty(getProductImageUrl()) ? 1 : 0;
	}

	public static final int TYPE_NO_IMG = 0;
	public static final int TYPE_HAVE_IMG = 1;

	public int getSpanSize() {
		// A row without an image spans two cells and a row with one spans a single cell.
		return getItemType() == TYPE_NO_IMG ? 2 : 1;
	}


	@Override
	public int compareTo(@NonNull ProductBean o) {
		// Sorts ascending by price; both prices must parse as doubles. Products with different
		// productIds but equal prices compare as 0 even though equals calls them different.
		return Double.compare(Double.parseDouble(getPrice()), Double.parseDouble(o.getPrice()));
	}
}
