/*
 * Lists products as a two-column grid of square images, each with a name and a selection marker.
 * setData supplies the products and setSelectedIds the chosen ids, and each bind marks a tile as
 * selected when its product id is in selectIds. Tapping an image reads the marker's current state
 * and calls onProductUnselected or onProductSelected on the ProductSelectListener, along with
 * typePosition from the constructor. The adapter never edits selectIds itself, so a marker only
 * changes after the caller passes an updated list through setSelectedIds.
 */
package com.torderio.xiaofu.adapter;

import app.callbacks.ProductSelectListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class AnalyticalProductFormulaAdapter extends RecyclerView.Adapter<AnalyticalProductFormulaAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Passed unchanged to every listener call, so the receiver can tell which adapter instance the
     * tap came from.
     */
    int typePosition;
    ProductSelectListener listener;
    /**
     * Null until setData is called; getItemCount treats null as zero rows.
     */
    ProductBean[] ptoducts;
    ArrayList<String> selectIds;

    public AnalyticalProductFormulaAdapter(@NonNull Context context, int typePosition, ProductSelectListener listener) {
        mContext = context;
        this.typePosition = typePosition;
        this.listener = listener;
        this.ptoducts = null;
        this.selectIds = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return ptoducts == null ? 0 : ptoducts.length;
    }

    public void setData(ProductBean[] ptoducts) {
        this.ptoducts = ptoducts;
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list reference rather than a copy, and it must not be null because each
     * bind calls contains on it.
     */
    public void setSelectedIds(ArrayList<String> selectIds) {
        this.selectIds = selectIds;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final ProductBean productBean = ptoducts[position];

        ImageLoader.loadImageWithPlaceholder(mContext, viewHolder.rivProduct, productBean.getProductImageUrl(), R.drawable.img_loading_product_recommend);
        viewHolder.tvProductName.setText(productBean.getProductName());
        // Matching uses contains, so a duplicate id in selectIds has the same effect as a single
        // one.
        viewHolder.vProductSelect.setSelected(selectIds.contains(productBean.getProductId()));
        viewHolder.rivProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The choice depends on the marker view, which reflects selectIds as of the last
                // bind rather than any change made since.
                if (viewHolder.vProductSelect.isSelected()) {
                    if (listener != null) {
                        listener.onProductUnselected(productBean, typePosition);
                    }
                } else {
                    if (listener != null) {
                        listener.onProductSelected(productBean, typePosition);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_analytical_product_formula, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView rivProduct;
        View vProductSelect;
        TextView tvProductName;

        public ViewHolder(View itemView) {
            super(itemView);
            rivProduct = (RoundedImageView) itemView.findViewById(R.id.analytical_product_formula_product_riv);
            vProductSelect = itemView.findViewById(R.id.analytical_product_formula_product_v);
            tvProductName = (TextView) itemView.findViewById(R.id.analytical_product_formula_product_name_tv);

            // (screen width − 31dp) / 2 gives two square tiles per row; for a 1080 px screen where
            // 31dp is 93 px, that is 493 px after integer division.
            FrameLayout.LayoutParams productLayoutParams = (FrameLayout.LayoutParams) rivProduct.getLayoutParams();
            productLayoutParams.width = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(31.0F))/2;
            productLayoutParams.height = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(31.0F))/2;
            rivProduct.setLayoutParams(productLayoutParams);
        }
    }
}
