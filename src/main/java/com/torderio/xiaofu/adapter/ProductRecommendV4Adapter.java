/*
 * Binds recommended module resources into product cards that show an image, name, description,
 * price and an optional reminder tip, and passes add-button taps to a SelectProductCallback.
 * setProductData supplies the list and the Context used for image loading, so it has to run before
 * rows bind. It does not notify the RecyclerView, so callers refresh it themselves. Each bind
 * reads the resource's SKU JSON, which may be null, and every SKU-derived field falls back to
 * empty text.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.resources.ModuleResource;
import com.torderio.xiaofu.bean.resources.SkuAttrs;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.view.ProductNumAddSubViewApCnV4;
import com.mk.push.utils.PushStringUtils;

import java.util.List;

public class ProductRecommendV4Adapter extends RecyclerView.Adapter<ProductRecommendV4Adapter.ProductHolder> {
    private List<ModuleResource> recommendlist;
    private Context context;
    private String typeCode;
    public SelectProductCallback selectProductCallback;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setProductData
        // runs.
        return recommendlist != null ? recommendlist.size() : 0;
    }

    /**
     * Keeps the caller's list reference as is and stores the Context used by every later image
     * load.
     */
    public void setProductData(List<ModuleResource> mData, Context context,String typeCode) {
        this.recommendlist = mData;
        this.context = context;
        this.typeCode = typeCode;
    }

    public void setSelectProductCallback(SelectProductCallback selectProductCallback) {
        this.selectProductCallback = selectProductCallback;
    }


    @Override
    public void onBindViewHolder(ProductHolder holder, final int position) {
        ModuleResource moduleResource = recommendlist.get(position);
        // Uses only the first SKU image URL. With no SKU data or an empty URL list, an empty URL
        // is passed, so the product_image_empty colour shows instead of the usual background
        // colour.
        if(moduleResource.getSkuJson() != null && moduleResource.getSkuJson().getSku_image_url() != null && moduleResource.getSkuJson().getSku_image_url().size() > 0) {
            GlideUtil.loadWithErrorPlaceholder(context, holder.ivProductPic, moduleResource.getSkuJson().getSku_image_url().get(0), R.color.product_image_background);
        } else {
            GlideUtil.loadWithErrorPlaceholder(context, holder.ivProductPic, "", R.color.product_image_empty);
        }

        String productName = PushStringUtils.delHTMLTag(moduleResource.getResourceName());

        // Description priority: no SKU data gives an empty string, then a non-empty desc is used,
        // otherwise desc_sa is used whatever it holds. Each text is passed through delHTMLTag.
        String productDes = "";
        if(moduleResource.getSkuJson() == null) {
            productDes = "";
        } else if(!TextUtils.isEmpty(moduleResource.getSkuJson().getDesc())) {
            productDes = PushStringUtils.delHTMLTag(moduleResource.getSkuJson().getDesc());
        } else {
            productDes = PushStringUtils.delHTMLTag(moduleResource.getSkuJson().getDesc_sa());
        }
        holder.tvProductName.setText(productName);
        holder.tvProductDes.setText(productDes);
        holder.tvSymbol.setText(moduleResource.getSkuJson() != null ? moduleResource.getSkuJson().getPrice_unit() : "");
        // String concatenation turns the price into text, whatever its type.
        holder.tvPrice.setText(moduleResource.getSkuJson() != null ? moduleResource.getSkuJson().getPrice() + "" : "");

        // The tip row is hidden when there is no SKU data or no non-empty reminder value, and
        // shown with that value otherwise. getProductDes runs twice: once for the check and once
        // for the text.
        if(moduleResource.getSkuJson() == null || TextUtils.isEmpty(getProductDes(moduleResource.getSkuJson().getSkuAttrs()))) {
            holder.llProductTips.setVisibility(View.GONE);
        }else {
            holder.llProductTips.setVisibility(View.VISIBLE);
            holder.tvProductTips.setText(getProductDes(moduleResource.getSkuJson().getSkuAttrs()));
        }


        // A fresh listener on each bind captures this row's resource, so a recycled card reports
        // the item it now shows. Taps do nothing while no callback is set.
        holder.ivAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectProductCallback != null) {
                    selectProductCallback.addProductToSelect(moduleResource);
                }
            }
        });

    }

    /**
     * Scans every attribute and keeps the value of the last one named ConsultantReminder, because
     * the loop does not stop at the first match; for example, two matches with values A then B
     * give B. Returns an empty string when ListUtil.isEmpty reports the list empty or when nothing
     * matches.
     */
    private String getProductDes(List<SkuAttrs> mlist) {
        if(ListUtil.isEmpty(mlist)) {
            return "";
        }
        String desc = "";
        for(SkuAttrs item : mlist) {
            if(!TextUtils.isEmpty(item.getAttrName()) &&item.getAttrName().equals("ConsultantReminder")) {
                desc = item.getAttrValue();
            }
        }
        return desc;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_recommend_v4, parent, false);
        return new ProductHolder(view);
    }

    class ProductHolder extends RecyclerView.ViewHolder {
        ImageView ivProductPic, ivAddProduct;
        TextView tvProductName, tvProductDes, tvSymbol, tvPrice,tvProductTips;
        ProductNumAddSubViewApCnV4 productNumAddSubViewApCn;
        CheckBox cbSelect;
        LinearLayout llProductTips;

        public ProductHolder(View itemView) {
            super(itemView);
            cbSelect = itemView.findViewById(R.id.cb_select);
            // The selection checkbox in this card layout is hidden for every recommended product.
            cbSelect.setVisibility(View.GONE);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvSymbol = itemView.findViewById(R.id.tv_symbol);
            tvProductDes = itemView.findViewById(R.id.tv_product_des);
            ivProductPic = itemView.findViewById(R.id.iv_product_pic);
            ivAddProduct = itemView.findViewById(R.id.iv_add_product);
            tvProductTips = itemView.findViewById(R.id.tv_product_tips);
            llProductTips = itemView.findViewById(R.id.ll_product_tips);
            productNumAddSubViewApCn = itemView.findViewById(R.id.productNumAddSubViewCn);
        }
    }

    /**
     * Implemented by the host; this adapter calls addProductToSelect when the add icon is tapped.
     */
    public interface SelectProductCallback {
        void addProductToSelect(ModuleResource moduleResource);
        void selectProductNum(ModuleResource moduleResource,int type,int productNum);
    }
}
