/*
 * Draws a horizontal run of small rounded product images from a list handed in by refreshData. It
 * uses a plain RecyclerView.Adapter. Each holder resizes its image in code when it is created, so
 * every row is a 31dp square with a 5dp left gap.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ImageLoader;

import java.util.List;

public class AnalyticalResultProductAdapter extends RecyclerView.Adapter<AnalyticalResultProductAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until refreshData is called; getItemCount treats null as zero rows, so onBindViewHolder
     * is not reached before data arrives.
     */
    List<ProductBean> selectProducts;

    public AnalyticalResultProductAdapter(Context context) {
        this.context = context;
        this.selectProducts = null;
    }

    @Override
    public int getItemCount() {
        return selectProducts == null ? 0 :selectProducts.size();
    }

    /**
     * Keeps the caller's list reference rather than copying it, then redraws all rows.
     */
    public void refreshData(List<ProductBean> selectProducts){
        this.selectProducts = selectProducts;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ProductBean productBean = selectProducts.get(position);
        // Uses the loading placeholder while the image loads.
        ImageLoader.loadImageWithPlaceholder(context,viewHolder.rivProduct,productBean.getProductImageUrl(),R.drawable.img_loading_product_recommend);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_analytical_result_product, viewGroup, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView rivProduct;
        public ViewHolder(View itemView) {
            super(itemView);
            rivProduct = itemView.findViewById(R.id.analytical_result_product_riv);
            // The cast assumes the image's parent in the row layout is a FrameLayout; any other
            // parent type makes this cast fail.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rivProduct.getLayoutParams();
            // DensityUtil.dp converts dp to pixels, so the size and margin scale with screen
            // density and override what the layout file sets.
            layoutParams.width = DensityUtil.dp(31);
            layoutParams.height = DensityUtil.dp(31);
            layoutParams.leftMargin = DensityUtil.dp(5);
            rivProduct.setLayoutParams(layoutParams);
        }
    }

}
