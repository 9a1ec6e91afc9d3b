/*
 * Fetches product categories and the SKU lists of a category from the service at the MDM product
 * URL in HttpConfig, rebuilding ProductService on every getInstance. Callers pass the
 * Authorization header value themselves, and it is forwarded unchanged.
 */
package com.torderio.xiaofu.http;

import app.account.HttpConfig;

import com.torderio.xiaofu.bean.ProductListBean;
import com.torderio.xiaofu.bean.ProductTypeBean;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ProductApi extends BaseApiClient {

    private static ProductApi instance;

    private ProductService service;

    private ProductApi() {
    }

    /**
     * 获取单例实例
     */
    public static ProductApi getInstance() {
        if (instance == null) {
            instance = new ProductApi();
        }

        // 每次获取时都按当前配置的地址重建服务
        String baseUrl = HttpConfig.Companion.getNetworkConfig().getMdmProductUrl();
        Retrofit retrofit = createRetrofitBuilder()
                .baseUrl(baseUrl)
                .build();
        instance.service = retrofit.create(ProductService.class);

        return instance;
    }

    /**
     * 获取商品列表
     */
    Call<ProductListBean> getProductListByType(String authorization,
                                                   String id, String queryParam, int limit, int offset) {
        // id fills the {id} path segment and queryParam is sent as keywords; limit 20 and offset
        // 40, for example, go out as limit=20&offset=40.
        return service.getProductListByTypeV1(authorization, id, queryParam, limit, offset);
    }

    /**
     * 获取商品类别
     */
    Call<ProductTypeBean> getProductTypes(String authorization,
                                                boolean leaf, String app_id) {
        // Retrofit writes the boolean leaf into the query as "true" or "false".
        return service.getProductTypeV1(authorization, leaf, app_id);
    }
}
