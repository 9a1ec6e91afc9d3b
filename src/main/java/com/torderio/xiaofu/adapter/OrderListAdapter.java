/*
 * Renders shopping-cart entries as data-bound rows with a thumbnail and a quantity stepper, and
 * passes stepper taps to a ShoppingCartListener. getItemView inflates each row through data
 * binding and stores the binding as a tag on the view. The holder's getBinding reads that tag
 * back, so convert depends on getItemView having built the same view. convert pushes the item into
 * the binding, loads the image and then wires the stepper.
 */
package com.torderio.xiaofu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

import app.callbacks.ShoppingCartListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.ShoppingCartBean;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.view.ProductNumAddSubViewV3;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<ShoppingCartBean, OrderListAdapter.OrderListAdapterViewHolder> {

    /**
     * May be null; both stepper callbacks check it before reporting.
     */
    private final ShoppingCartListener onProductNumClickListener;

    public OrderListAdapter(int layoutResId, @Nullable List<ShoppingCartBean> data, ShoppingCartListener listener) {

        super(layoutResId, data);
        onProductNumClickListener = listener;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // DataBindingUtil.inflate returns null when the layout is not a data-binding layout. The
        // check below then falls back to plain inflation, which puts no binding tag on the view.
        ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        // keep the binding on the root view so the holder can look it up later
        view.setTag(R.id.item_data_binding, binding);
        return view;
    }


    @Override
    protected void convert(OrderListAdapterViewHolder helper, ShoppingCartBean item) {

        final ViewDataBinding orderListItemBinding = helper.getBinding();

        // Passes the item under binding variable id 8 and executes pending bindings at once. The
        // bound views then hold this item's values before the image and stepper are set up,
        // instead of waiting for the next frame.
        orderListItemBinding.setVariable(8, item);
        orderListItemBinding.executePendingBindings();

        ImageView ivProductImg = helper.getView(R.id.iv_product_img);
        GlideUtil.loadWithErrorPlaceholder(ivProductImg.getContext(),ivProductImg,
                item.getThumbnailUrl(), R.drawable.product_placeholder);

        final ProductNumAddSubViewV3 productNumAddSubView = helper.getView(R.id.product_num_add_sub_view);

        // Shows the item's stored count on every bind, which overwrites what a recycled view
        // showed for its previous item.
        productNumAddSubView.setNum(String.valueOf(item.getNum()));



        // A new listener replaces the old one on each bind, so a recycled stepper reports against
        // the item now bound. Both branches display newNum right away. An increase reports
        // onItemChanged with code 2 and a decrease reports onItemRemoved, each with the same item.
        productNumAddSubView.setOnProductNumChangedListener(new ProductNumAddSubViewV3.OnProductNumChangedListener() {
            @Override
            public void onProductNumAdd(int oldNum, int newNum) {
                productNumAddSubView.setNum(newNum+"");
                if (onProductNumClickListener != null) {
                    onProductNumClickListener.onItemChanged(2,item);
                }
            }

            @Override
            public void onProductNumSub(int oldNum, int newNum) {
                productNumAddSubView.setNum(newNum+"");
                if (onProductNumClickListener != null) {
                    onProductNumClickListener.onItemRemoved(item);
                }
            }
        });

        // The minus button is hidden only at exactly zero; for example, num 0 hides it and num 1
        // shows it.
        if (item.getNum() == 0) {
            productNumAddSubView.setSubBtnVisibility(View.GONE);
        } else {
            productNumAddSubView.setSubBtnVisibility(View.VISIBLE);
        }


    }



    static class OrderListAdapterViewHolder extends BaseViewHolder {

        public OrderListAdapterViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Returns the binding that getItemView stored, or null if the row was inflated without
         * data binding.
         */
        ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.item_data_binding);
        }

    }

}
