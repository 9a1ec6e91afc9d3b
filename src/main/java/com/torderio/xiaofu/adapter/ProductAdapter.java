/*
 * Lists ProductBean items, and the selected state is kept in each bean rather than in the adapter.
 * A tap flips that flag, redraws the row, and reports the change to ProductSelectListener as
 * selected or unselected. setSelectedIds rebuilds every flag from an id list, and convert draws
 * the image, texts and selected icon from the bean.
 */
package com.torderio.xiaofu.adapter;

import app.callbacks.ProductSelectListener;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.util.ImageLoader;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    private ProductSelectListener onProductSelectChangedListener;

    public void setOnProductSelectChangedListener(ProductSelectListener listener) {
        onProductSelectChangedListener = listener;
    }

    public ProductAdapter(int layoutResId, @NonNull List<ProductBean> data) {
        super(layoutResId, data);
        // The click handler is registered once in the constructor, so every row tap takes this
        // path.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's own data at the tapped position. The cast is
                // needed because the adapter parameter is a raw type.
                ProductBean dataItem = ((ProductBean) adapter.getData().get(position));
                dataItem.setSelected(!dataItem.isSelected());
                notifyItemChanged(position);
                // The flag is flipped before this check, so isSelected here is the new state.
                if(onProductSelectChangedListener!=null){
                    if (dataItem.isSelected()) {
                        onProductSelectChangedListener.onProductSelected(dataItem,position);
                    }else {
                        onProductSelectChangedListener.onProductUnselected(dataItem,position);
                    }
                 }
            }
        });
    }

    /**
     * selectedIds must not be null. Every item is set to true or false, so items whose ids are
     * absent are deselected and ids matching no item are ignored.
     */
    public void setSelectedIds(ArrayList<String> selectedIds){
        for (ProductBean dataItem:getData()){
            if (selectedIds.contains(dataItem.getProductId())){
                dataItem.setSelected(true);
            }else {
                dataItem.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        ImageView ivProduct = helper.getView(R.id.analytical_product_formula_product_iv);
        ImageLoader.loadImageWithPlaceholder(mContext,ivProduct,item.getProductImageUrl(),R.drawable.img_loading_product_recommend);
        helper.setText(R.id.analytical_product_formula_product_name_tv,item.getProductName())
              .setText(R.id.tv_description,item.getProductDescription())
              .setText(R.id.tv_capacity,item.getProductCapacity())
              .setText(R.id.tv_price,item.getProductPriceWithUnit())
              .setImageResource(R.id.iv_selected,item.isSelected()?R.drawable.ic_selected_product:R.drawable.ic_unselected_product);
    }
}
