/*
 * Binds ProductBean items to the item_search_product layout through data binding. Each time a row
 * is bound, it wires the row's add button to the optional ProductListenerAdapter, which receives
 * onProductNumAdd with the product and zero counts.
 */
package com.torderio.xiaofu.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import app.callbacks.ProductListenerAdapter;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BindingQuickAdapter;
import com.torderio.xiaofu.base.BindingViewHolder;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.databinding.ProductBinding3;

import java.util.List;

public class SearchProductAdapter extends BindingQuickAdapter<ProductBean, ProductBinding3> {

    private ProductListenerAdapter onProductChangedListener;

    public void setOnProductChangedListener(ProductListenerAdapter onProductChangedListener) {
        this.onProductChangedListener = onProductChangedListener;
    }

    public SearchProductAdapter(@Nullable List<ProductBean> data) {
        super(AppResources.LayoutRes.item_search_product, data);
    }

    @Override
    protected void convert(ProductBinding3 binding, ProductBean item) {
        // Passes the item to the generated binding, which fills the layout's bound fields.
        binding.setProduct(item);
    }

    @Override
    protected void convert(BindingViewHolder<ProductBinding3> helper, ProductBean item) {
        // The base class binding runs first, and then the click listener is attached again on
        // every bind so that a recycled row reports its current item.
        super.convert(helper, item);

        helper.getView(AppResources.IdRes.btn_add_product).setOnClickListener(v -> {
            if (onProductChangedListener != null) {
                // Both counts are passed as 0, so the receiver learns only which product was
                // tapped.
                onProductChangedListener.onProductNumAdd(item, 0, 0);
            }
        });
    }


}
