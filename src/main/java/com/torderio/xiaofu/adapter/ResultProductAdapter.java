/*
 * Lists recommended products with a name, thumbnail and checkbox, and keeps each product's
 * selection on its own isSelect flag. A checkbox tap flips that flag, swaps the check drawable and
 * posts a TokenEvent carrying the product. A thumbnail tap opens a detail dialog for it. Each bind
 * restores the drawable and checked state from the flag, so recycled rows match their product.
 * setProductData has to run before binding because it supplies both the list and the Context.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.TokenEvent;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.RecommendProduct;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.view.dialog.ResultProductDetailDialog;

import java.util.List;

public class ResultProductAdapter extends RecyclerView.Adapter<ResultProductAdapter.ProductHolder> {
    private List<RecommendProduct> recommendlist;
    private Context context;
    private String typeCode;
    public SelectProductCallback selectProductCallback;

    @Override
    public int getItemCount() {
        return recommendlist != null ? recommendlist.size() : 0;
    }

    /**
     * Keeps the caller's list reference, so isSelect changes made by taps land on the caller's
     * product objects.
     */
    public void setProductData(List<RecommendProduct> mData, Context context, String typeCode) {
        this.recommendlist = mData;
        this.context = context;
        this.typeCode = typeCode;
    }

    public void setSelectProductCallback(SelectProductCallback selectProductCallback) {
        this.selectProductCallback = selectProductCallback;
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, final int position) {
        holder.tvProductName.setText(recommendlist.get(position).productName);
        GlideUtil.load(context, holder.ivProductV3, recommendlist.get(position).thumbImgUrl);
        // Flips isSelect on the product at this row's bound position and sets the matching
        // drawable. The CheckBox also toggles its own checked state on click, which keeps it in
        // step with the flag.
        holder.ckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recommendlist.get(position).isSelect) {
                    holder.ckBox.setButtonDrawable(R.drawable.ic_check_normal);
                    recommendlist.get(position).isSelect = false;
                } else {
                    holder.ckBox.setButtonDrawable(R.drawable.ic_check_selected);
                    recommendlist.get(position).isSelect = true;
                }
                // Posted after the flag changes, so receivers see the product's new state.
                new TokenEvent().withData(recommendlist.get(position)).post();
            }
        });
        // Each tap builds and shows a new dialog for this row's product.
        holder.ivProductV3.setOnClickListener(view -> new ResultProductDetailDialog(context, recommendlist.get(position)).show());
        // Drawable and checked state are both reset from the flag on every bind, so a recycled
        // checkbox never keeps another product's state.
        if (recommendlist.get(position).isSelect) {
            holder.ckBox.setButtonDrawable(R.drawable.ic_check_selected);
            holder.ckBox.setChecked(true);
        } else {
            holder.ckBox.setButtonDrawable(R.drawable.ic_check_normal);
            holder.ckBox.setChecked(false);
        }
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_product, parent, false);
        return new ProductHolder(view);
    }

    class ProductHolder extends RecyclerView.ViewHolder {
        ImageView ivProductV3;
        TextView tvProductName;
        CheckBox ckBox;

        public ProductHolder(View itemView) {
            super(itemView);
            ivProductV3 = itemView.findViewById(R.id.iv_product_v3);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            ckBox = itemView.findViewById(R.id.ck_default);
        }
    }

    public interface SelectProductCallback {
        void productListCallback(RecommendProduct recommendProduct);
    }

}
