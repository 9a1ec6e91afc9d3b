/*
 * Shows recommended products with a quantity stepper, writing each stepper change into the bound
 * ProductBean before forwarding it to an optional ProductListenerAdapter. Rows show an image,
 * name, capacity, description and the price with its unit. The two-argument constructor takes any
 * layout. The list-only constructor uses the default layout in TYPE_2 mode, where the last row
 * hides its divider.
 */
package com.torderio.xiaofu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.view.ProductNumAddSubView;

import androidx.annotation.Nullable;

import app.callbacks.ProductListenerAdapter;

import java.util.List;

public class ProductRecommendAdapter_CN extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public static final int TYPE_1 = 1;
    /**
     * Stays 0 with the layout-id constructor, which skips the divider rule; setType changes the
     * mode without a redraw, so only rows bound afterwards follow it.
     */
    private int mType;
    public static final int TYPE_2 = 2;


    private ProductListenerAdapter onProductChangedListener;


    public void setOnProductChangedListener(ProductListenerAdapter onProductChangedListener) {
        this.onProductChangedListener = onProductChangedListener;
    }

    public ProductRecommendAdapter_CN(int layoutResId, @Nullable List<ProductBean> data) {
        super(layoutResId, data);
    }


    public ProductRecommendAdapter_CN(@Nullable List<ProductBean> data) {
        this(R.layout.item_product_type2_cn, data);
        mType = TYPE_2;
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        ImageView view = helper.getView(R.id.analytical_product_formula_product_iv);
        ImageLoader.loadImageWithOption(mContext, view, item.getProductImageUrl(),
                R.drawable.img_loading_product_recommend, true);

        String productDescription = item.getProductDescription();

        helper.setText(R.id.analytical_product_formula_product_name_tv, item.getProductName())
                .setText(R.id.analytical_product_formula_product_capacity, item.getProductCapacity())
                .setText(R.id.tv_description, productDescription)
                .setText(R.id.tv_price, item.getProductPriceWithUnit());

        ProductNumAddSubView numView = helper.getView(R.id.view_product_num_add_sub);
        numView.setNum(String.valueOf(item.getNum()));
        // Replaced on every bind, so a recycled row reports the bean it now shows.
        numView.setOnProductNumChangedListener(new ProductNumAddSubView.OnProductNumChangedListener() {
            @Override
            public void onProductNumAdd(int num, int add) {
                // The second value becomes the bean's count before the listener hears of the
                // change.
                item.setNum(add);
                if (onProductChangedListener != null) {
                    onProductChangedListener.onProductNumAdd(item, num, add);
                }
            }

            @Override
            public void onProductNumSub(int num, int sub) {
                item.setNum(sub);
                if (onProductChangedListener != null) {
                    onProductChangedListener.onProductNumSub(item, num, sub);
                }
            }
        });

        // A zero count hides the minus button, so from zero only adding is offered.
        if (item.getNum() == 0) {
            numView.setSubBtnVisibility(View.GONE);
        } else {
            numView.setSubBtnVisibility(View.VISIBLE);
        }


        // The divider shows on every row but the last: with 3 items it is gone at position 2. The
        // null check lets layouts without a divider skip this step.
        if (mType == TYPE_2 && helper.getView(R.id.v_divider) != null) {
            helper.setGone(R.id.v_divider, helper.getLayoutPosition() != getData().size() - 1);
        }
    }
}
