/*
 * Wraps an array of recommendation beans, exposed through getAry and setAry over the field named
 * list.
 */
package com.torderio.xiaofu.bean;

public class ProductTypeBean {
	private AddProductRecommendBean[] list;

	public AddProductRecommendBean[] getAry() {
		return list;
	}

	public void setAry(AddProductRecommendBean[] ary) {
		this.list = ary;
	}

}
