/*
 * Shows recommended products as square grid cells whose side is 42% of the screen width, each with
 * a name, a thumbnail and a selection checkbox. setProductData must be called before the
 * RecyclerView binds, because binding reads the list and the context it stores. Tapping the
 * checkbox flips isSelect on the shared RecommendProduct and posts a CustomerSelectEvent carrying
 * that product. Tapping the image opens a detail dialog for the product.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.CustomerSelectEvent;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.RecommendProduct;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.ScreenUtils;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.view.dialog.ResultProductDetailDialogV4;

import java.util.List;

public class ResultProductV4Adapter extends RecyclerView.Adapter<ResultProductV4Adapter.ProductHolder> {
    private List<RecommendProduct> recommendlist;
    private Context context;
    private String typeCode;

    @Override
    public int getItemCount() {
        // Returns zero until setProductData has supplied a list, so the RecyclerView draws nothing
        // before then.
        return recommendlist != null ? recommendlist.size() : 0;
    }

    /**
     * Keeps the caller's list reference, so isSelect changes made during binding land in the
     * caller's objects. It does not notify the RecyclerView, so the caller must refresh it after
     * this call.
     */
    public void setProductData(List<RecommendProduct> productList, Context mContext, String typeCode) {
        this.recommendlist = productList;
        this.context = mContext;
        this.typeCode = typeCode;

    }

    @Override
    public void onBindViewHolder(ProductHolder holder, final int position) {
        holder.tvProductName.setText(recommendlist.get(position).productName);
        GlideUtil.load(context, holder.ivProductV4, recommendlist.get(position).thumbImgUrl);
        holder.ckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model flag and swaps the drawable together, so the picture always
                // matches isSelect.
                if (recommendlist.get(position).isSelect) {
                    holder.ckBox.setButtonDrawable(AppResources.DrawableRes.ic_product_unchecked);
                    recommendlist.get(position).isSelect = false;
                } else {
                    holder.ckBox.setButtonDrawable(AppResources.DrawableRes.ic_product_checked);
                    recommendlist.get(position).isSelect = true;
                }
                // Posted after the flag flips, so receivers see the product's new selection state.
                new CustomerSelectEvent().withData(recommendlist.get(position)).post();
            }
        });
        holder.ivProductV4.setOnClickListener(v -> {
            ResultProductDetailDialogV4 dialog = new ResultProductDetailDialogV4(context, recommendlist.get(position));
            dialog.show();
        });
        // A recycled holder may still show the previous product's state, so every bind resets both
        // the drawable and the checked flag from the model.
        if (recommendlist.get(position).isSelect) {
            holder.ckBox.setButtonDrawable(AppResources.DrawableRes.ic_product_checked);
            holder.ckBox.setChecked(true);
        } else {
            holder.ckBox.setButtonDrawable(AppResources.DrawableRes.ic_product_unchecked);
            holder.ckBox.setChecked(false);

        }

    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.LayoutRes.item_result_product_v4, parent, false);
        ProductHolder holder = new ProductHolder(v);
        return holder;
    }

    class ProductHolder extends RecyclerView.ViewHolder {
        ImageView ivProductV4;
        TextView tvProductName;
        CheckBox ckBox;
        RelativeLayout rlContent;

        public ProductHolder(View v) {
            super(v);
            ivProductV4 = (ImageView) v.findViewById(AppResources.IdRes.iv_product_v4);
            tvProductName = (TextView) v.findViewById(AppResources.IdRes.tv_product_name);
            ckBox = (CheckBox) v.findViewById(AppResources.IdRes.ck_box);
            rlContent = (RelativeLayout) v.findViewById(AppResources.IdRes.rl_content);
            // The side length is truncated to whole pixels. For example, a 1080 px wide screen
            // gives (int)(1080 * 0.42) = (int)453.6 = 453 px.
            ScreenUtils.getInstance().setViewSize(rlContent, (int) (ScreenSizeUtils.getScreenWidth() * 0.42), (int) (ScreenSizeUtils.getScreenWidth() * 0.42));
        }
    }
}
