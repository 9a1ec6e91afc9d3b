/*
 * Binds each product row of a formula list and reports count changes to one optional
 * ProductListenerAdapter. Each row shows an image, name, capacity, description and price. It then
 * offers one of two controls, picked by isRcOpen: a select toggle or a plus/minus stepper. Both
 * controls write the new count into the ProductBean before calling the listener, so the bean is
 * what holds the row's state. The toggle rebinds the whole list after each tap, while the stepper
 * leaves redrawing to its own view and the listener.
 */
package com.torderio.xiaofu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.view.ProductNumAddSubViewV3;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.callbacks.ProductListenerAdapter;
import androidx.annotation.Nullable;
import app.account.CountryConfig;

import java.util.List;

@NBSInstrumented
public class AnalyticalProductFormulaAdapterV3 extends BaseQuickAdapter<ProductBean, BaseViewHolder>{

    /**
     * Optional receiver of count changes from both the toggle and the stepper; every call to it is
     * null-checked.
     */
    private ProductListenerAdapter onProductChangedListener;

    public AnalyticalProductFormulaAdapterV3(@Nullable List<ProductBean> data) {
        super(R.layout.item_analytical_product_formula_v3,data);
    }

    /**
     * True when CountryConfig.Config reports isChina or isSupportRc. Each bind reads it again, so
     * a change in that config shows on the next bind.
     */
    private boolean isRcOpen() {
        CountryConfig.Config companion = CountryConfig.Config;
        return companion.isChina() || companion.isSupportRc();
    }

    public void setOnProductChangedListener(ProductListenerAdapter onProductChangedListener) {
        this.onProductChangedListener = onProductChangedListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductBean item) {
        ImageView ivProduct = helper.getView(R.id.analytical_product_formula_product_iv);
        ImageLoader.loadImage(mContext,ivProduct,item.getProductImageUrl(),R.drawable.img_loading_product_recommend,true);
        String productDescription = item.getProductDescription();
        helper.setText(R.id.analytical_product_formula_product_name_tv,item.getProductName())
                .setText(R.id.analytical_product_formula_product_capacity,item.getProductCapacity())
                .setText(R.id.tv_description,productDescription)
                .setText(R.id.tv_price,item.getProductPriceWithUnit());
        ImageView ivSelected=helper.getView(R.id.iv_selected);
        ivSelected.setSelected(item.isSelected());
        // Flips the selection first and then moves the count by one in the same direction.
        // Selecting a row at count 2 makes it 3, and deselecting makes it 1. The count only
        // changes when a listener is set; without one, only the selected flag flips.
        ivSelected.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            item.setSelected(!item.isSelected());
            if(item.isSelected()){
                if (onProductChangedListener != null) {
                    item.setNum(item.getNum()+1);
                    // The toggle passes -1 for both the old and the new count, unlike the stepper,
                    // which passes real values.
                    onProductChangedListener.onProductNumAdd(item, -1, -1);
                }
            }else {
                if (onProductChangedListener != null) {
                    item.setNum(item.getNum()-1);
                    onProductChangedListener.onProductNumSub(item, -1, -1);
                }
            }
            // Rebinds every row so the selector state, the count and the minus button reflect the
            // new count.
            notifyDataSetChanged();
            NBSActionInstrumentation.onClickEventExit();
        });

        // The selector and the stepper below are never both visible: isRcOpen true shows the
        // stepper, and false shows the selector.
        ivSelected.setVisibility(isRcOpen()?View.GONE:View.VISIBLE);


        ProductNumAddSubViewV3 productNumAddSubView = helper.getView(R.id.view_product_num_add_sub);
        productNumAddSubView.setNum(String.valueOf(item.getNum()));
        // A new listener is attached on every bind because holders are recycled; it captures this
        // bind's item so changes reach the right bean.
        productNumAddSubView.setOnProductNumChangedListener(new ProductNumAddSubViewV3.OnProductNumChangedListener() {
            @Override
            public void onProductNumAdd(int oldNum, int newNum) {
                item.setNum(newNum);
                if (onProductChangedListener != null) {
                    onProductChangedListener.onProductNumAdd(item, oldNum, newNum);
                }
            }

            @Override
            public void onProductNumSub(int oldNum, int newNum) {
                item.setNum(newNum);
                if (onProductChangedListener != null) {
                    onProductChangedListener.onProductNumSub(item, oldNum, newNum);
                }
            }

        });

        // The minus button is hidden at count 0. This runs only on bind, so stepper taps that do
        // not lead to a rebind leave it as it was.
        if (item.getNum() == 0) {
            productNumAddSubView.setSubBtnVisibility(View.GONE);
        } else {
            productNumAddSubView.setSubBtnVisibility(View.VISIBLE);
        }
        productNumAddSubView.setVisibility(isRcOpen()?View.VISIBLE:View.GONE);

    }
}
