/*
 * Declares two GET endpoints under v1/categories, each taking the Authorization header as a
 * parameter so its value is supplied per call; paths resolve against the base URL ProductApi sets.
 */
package com.torderio.xiaofu.http;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import annotation.RequestMarker;

import com.torderio.xiaofu.bean.ProductListBean;
import com.torderio.xiaofu.bean.ProductTypeBean;

import retrofit2.Call;

/**
 * Retrofit fills {id} with the type argument, URL-encoded, and throws on a null one, while the
 * parameter named productType is sent as keywords and a null header or query value is left out.
 */
public interface ProductService {

    /**
     * 获取商品列表
     */
    @GET("v1/categories/{id}/skus")
    @RequestMarker
    Call<ProductListBean> getProductListByTypeV1(@Header("Authorization") String authToken,
                                              @Path("id") String type,
                                              @Query("keywords") String productType,
                                              @Query("limit") int limit,
                                              @Query("offset") int offset);

    /**
     * 获取商品大类
     */
    @GET("v1/categories")
    @RequestMarker
    Call<ProductTypeBean> getProductTypeV1(@Header("Authorization") String authToken,
                                           @Query("leaf") boolean leaf,
                                           @Query("app_id") String app_id);
}
