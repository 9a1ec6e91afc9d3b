/*
 * Shows recommended products as rows with an image, name, capacity, description, price and a
 * quantity stepper, keeping each ProductBean's count in step with the stepper. A stepper change
 * first writes the new count into the bound bean. Then, when a ProductListenerAdapter is set, it
 * forwards the bean and both values to it, so the listener reads the updated count. The minus
 * button appears only when the count is not zero.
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

import androidx.annotation.Nullable;

import app.callbacks.ProductListenerAdapter;

import java.util.List;

public class ProductRecommendAdapterV2 extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    /**
     * Optional; stepper changes still update the bean when it is null.
     */
    private ProductListenerAdapter onProductChangedListener;


    public ProductRecommendAdapterV2(@Nullable List<ProductBean> data) {
        super(R.layout.item_product_type2_v2, data);
    }


    public void setOnProductChangedListener(ProductListenerAdapter onProductChangedListener) {
        this.onProductChangedListener = onProductChangedListener;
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

        ProductNumAddSubViewV3 view1 = helper.getView(R.id.view_product_num_add_sub);
        // The stepper shows the bean's count as text, and the listener below is replaced on each
        // bind so a recycled row updates the bean it now shows.
        view1.setNum(String.valueOf(item.getNum()));
        view1.setOnProductNumChangedListener(new ProductNumAddSubViewV3.OnProductNumChangedListener() {
            @Override
            public void onProductNumAdd(int num, int add) {
                // The second callback value is stored as the count, so a change reported as (1, 2)
                // leaves the bean at 2 before the listener is called.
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
            view1.setSubBtnVisibility(View.GONE);
        } else {

            view1.setSubBtnVisibility(View.VISIBLE);
        }
    }
}
