/*
 * Binds recommended resources, each a ModuleResource with optional SKU details, into rows that
 * show an image, name, description, price and an optional tips strip. Taps on a row's add icon are
 * reported through SelectProductCallback. The list, context and type code arrive together through
 * setProductData, which must run before rows are bound because onBindViewHolder reads both the
 * list and the context; until then getItemCount reports zero. setProductData does not notify the
 * adapter, so the caller has to refresh the list after supplying data.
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

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.resources.ModuleResource;
import com.torderio.xiaofu.bean.resources.SkuAttrs;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.view.ProductNumAddSubViewApCn;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class ProductRecommendAdapter extends RecyclerView.Adapter<ProductRecommendAdapter.ProductHolder> {
    /**
     * Optional listener; while it is null, taps on the add icon do nothing.
     */
    public SelectProductCallback selectProductCallback;
    private Context context;
    private List<ModuleResource> recommendlist;
    private String typeCode;

    /**
     * Returns the value of the "ConsultantReminder" attribute, or an empty string if there is none.
     */
    private String getProductDes(List<SkuAttrs> listSku) {

        // A null or empty attribute list gives an empty string, which hides the tips strip in
        // onBindViewHolder.
        if (ListUtil.isEmpty(listSku)) {
            return "";
        }

        String des = "";

        // The loop never breaks, so when several attributes are named ConsultantReminder the last
        // one wins: values A then B yield B. A null value from a match is returned as is and also
        // hides the tips.
        for (SkuAttrs skuAttrs : listSku) {

            if (!TextUtils.isEmpty(skuAttrs.getAttrName()) && skuAttrs.getAttrName().equals("ConsultantReminder")) {
                des = skuAttrs.getAttrValue();
            }
        }

        return des;
    }

    @Override
    public int getItemCount() {
        return recommendlist != null ? recommendlist.size() : 0;
    }

    public void setProductData(List<ModuleResource> recommendlist, Context context, String typeCode) {
        this.recommendlist = recommendlist;
        this.context = context;
        this.typeCode = typeCode;
    }

    public void setSelectProductCallback(SelectProductCallback selectProductCallback) {
        this.selectProductCallback = selectProductCallback;
    }

    @Override
    public void onBindViewHolder(final ProductHolder holder, int position) {
        final ModuleResource moduleResource = recommendlist.get(position);

        // Only the first SKU image is shown; a missing SKU, a null image list or an empty one
        // falls back to an empty URL with a different placeholder color.
        if (moduleResource.getSkuJson() != null && moduleResource.getSkuJson().getSku_image_url() != null && moduleResource.getSkuJson().getSku_image_url().size() > 0) {
            ImageLoader.loadImage(context, holder.ivProductPic, moduleResource.getSkuJson().getSku_image_url().get(0), R.color.cl_b3b3b3);
        } else {
            ImageLoader.loadImage(context, holder.ivProductPic, "", R.color.cl_8f8f8f);
        }

        holder.tvProductName.setText(moduleResource.getResourceName());

        // Without SKU details each price and description field is cleared explicitly, because a
        // recycled holder may still show another product's values.
        if (moduleResource.getSkuJson() == null) {
            holder.tvProductDes.setText("");
            holder.tvSymbol.setText("");
            holder.tvPrice.setText("");
            holder.llProductTips.setVisibility(View.GONE);
        } else {
            // desc is preferred, and desc_sa is used only when desc is null or empty.
            if (TextUtils.isEmpty(moduleResource.getSkuJson().getDesc())) {
                holder.tvProductDes.setText(moduleResource.getSkuJson().getDesc_sa());
            } else {
                holder.tvProductDes.setText(moduleResource.getSkuJson().getDesc());
            }

            holder.tvSymbol.setText(moduleResource.getSkuJson().getPrice_unit());
            // Appending an empty string turns the price into text, so the CharSequence overload of
            // setText is used whatever the price's type; an int passed directly would be taken as
            // a string resource id.
            holder.tvPrice.setText(moduleResource.getSkuJson().getPrice() + "");

            // The reminder lookup runs a second time to supply the text when it is non-empty.
            if (TextUtils.isEmpty(getProductDes(moduleResource.getSkuJson().getSkuAttrs()))) {
                holder.llProductTips.setVisibility(View.GONE);
            } else {
                holder.llProductTips.setVisibility(View.VISIBLE);
                holder.tvProductTips.setText(getProductDes(moduleResource.getSkuJson().getSkuAttrs()));
            }
        }

        // The listener is replaced on every bind and captures this position's resource, so a
        // recycled holder reports the product it currently shows.
        holder.ivAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is wrapped between the instrumentation enter and exit calls.
                NBSActionInstrumentation.onClickEventEnter(v);
                if (selectProductCallback != null) {
                    selectProductCallback.addProductToSelect(moduleResource);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        })
        ;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with the parent for layout params but not attached here;
        // RecyclerView attaches it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_recommend_product, parent, false);
        return new ProductHolder(itemView);
    }

    class ProductHolder extends RecyclerView.ViewHolder {

        CheckBox cbSelect;
        ImageView ivProductPic, ivAddProduct;
        ProductNumAddSubViewApCn productNumAddSubViewApCn;
        TextView tvProductName, tvPrice, tvSymbol, tvProductDes, tvProductTips;
        LinearLayout llProductTips;

        public ProductHolder(View itemView) {
            super(itemView);

            cbSelect = (CheckBox) itemView.findViewById(R.id.cbSelect);
            // The selection checkbox in the row layout is hidden for every row of this list.
            cbSelect.setVisibility(View.GONE);
            tvProductName = (TextView) itemView.findViewById(R.id.tvProductName);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            tvSymbol = (TextView) itemView.findViewById(R.id.tvSymbol);
            tvProductDes = (TextView) itemView.findViewById(R.id.tvProductDes);
            ivProductPic = (ImageView) itemView.findViewById(R.id.ivProductPic);
            ivAddProduct = (ImageView) itemView.findViewById(R.id.ivAddProduct);
            tvProductTips = (TextView) itemView.findViewById(R.id.tvProductTips);
            llProductTips = (LinearLayout) itemView.findViewById(R.id.llProductTips);
            productNumAddSubViewApCn = (ProductNumAddSubViewApCn) itemView.findViewById(R.id.viewProductNumAddSub);
        }
    }

    /**
     * Implemented by the owner of the list; addProductToSelect receives the resource whose add
     * icon was tapped.
     */
    public interface SelectProductCallback {
        public abstract void selectProductNum(ModuleResource resource, int num, int base);

        public abstract void addProductToSelect(ModuleResource resource);
    }
}
