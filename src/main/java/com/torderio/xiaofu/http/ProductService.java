package com.torderio.xiaofu.http;

import E3.f_2;
import E3.i_2;
import E3.s_2;
import E3.t_2;

import annotation.RequestMarker;

import com.torderio.xiaofu.bean.ProductListBean;
import com.torderio.xiaofu.bean.ProductTypeBean;

import retrofit2.Call;

public interface ProductService {

    /**
     * 获取商品列表
     */
    @f_2("v1/categories/{id}/skus")
    @RequestMarker
    Call<ProductListBean> getProductListByTypeV1(@i_2("Authorization") String authToken,
                                              @s_2("id") String type,
                                              @t_2("keywords") String productType,
                                              @t_2("limit") int limit,
                                              @t_2("offset") int offset);

    /**
     * 获取商品大类
     */
    @f_2("v1/categories")
    @RequestMarker
    Call<ProductTypeBean> getProductTypeV1(@i_2("Authorization") String authToken,
                                           @t_2("leaf") boolean leaf,
                                           @t_2("app_id") String app_id);
}
