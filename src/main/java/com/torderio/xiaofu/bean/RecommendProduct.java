/*
 * Models a recommended product row that can be selected, hidden and adjusted in quantity, with
 * public fields for direct access.
 */
package com.torderio.xiaofu.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torderio.xiaofu.bean.resources.SkuAttrs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendProduct implements Serializable {
    public String productId;
    public String skuId;
    public String thumbImgUrl;
    public String productName;
    public String dimensionId;
    public String specifications;
    public String price;
    public String currency;
    public String description;
    public boolean isHandAdd = false;
    /**
     * With a Gson built via excludeFieldsWithoutExposeAnnotation, only num, isSelect and status
     * are read or written; with a default Gson the annotation has no effect.
     */
    @Expose
    @SerializedName("amount")
    public int num = 1;//该商品数量
    public String recommendReason;
    @Expose
    @SerializedName("isMarked")
    public boolean isSelect = false;//该商品是否被勾选
    public boolean isShow = true;//该商品是否显示
    public ArrayList<Tags> tags;
    public List<SkuAttrs> skuAttrs;
    @Expose
    @SerializedName("status")//0营顾推荐 1手动新增 2顾客推荐
    public int status = 0;

    /**
     * 营顾推荐
     */
    public boolean isSystem() {
        return status == 0;
    }

    public void addNum() {
        num++;
    }

    /**
     * Neither counter checks bounds, so subtractionNum can take num from 1 to 0 and below.
     */
    public void subtractionNum() {
        num--;
    }

    /**
     * Creates the list on first use, so this method and clearTags never hand out or act on a null
     * list; reading the tags field directly can still see null.
     */
    public ArrayList<Tags> getTags() {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        return tags;
    }

    public void clearTags() {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        tags.clear();
    }

    public List<SkuAttrs> getSkuAttrs() {
        return skuAttrs;
    }

    public void setSkuAttrs(List<SkuAttrs> skuAttrs) {
        this.skuAttrs = skuAttrs;
    }
}
