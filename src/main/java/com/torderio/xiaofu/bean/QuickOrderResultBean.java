/*
 * Carries a quick-order result: a list of product ids, a share id and a url, each behind a plain
 * getter and setter. It does not implement Serializable.
 */
package com.torderio.xiaofu.bean;

import java.util.List;

public class QuickOrderResultBean  {


    /**
     * productIds : ["8zBHoiz3Bd","N6fa2Z5HxY"]
     * shareId : Fbmr6NX5vx
     */

    private List<String> productIds;
    private String shareId;
    private String url;

    public List<String> getProductIds() {
        return productIds;
    }

    public String getShareId() {
        return shareId;
    }

    public String getUrl() {
        return url;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
