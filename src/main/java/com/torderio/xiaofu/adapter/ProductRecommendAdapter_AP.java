/*
 * Shows recommended products as selectable rows. A tap flips the bean's selected flag, redraws the
 * list and reports the change through ProductSelectListener. setSelectedIds replaces all
 * selections at once from a list of product ids. Each row places the price beside the capacity or
 * on its own line depending on their combined text length, and in TYPE_2 mode the divider is
 * hidden on the last row.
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

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ProductRecommendAdapter_AP extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public static final int TYPE_1 = 1;
    /**
     * The layout-id constructor leaves this at 0, which matches neither constant, so the divider
     * rule is skipped unless setType is called; the list-only constructor sets TYPE_2.
     */
    private int mType;
    public static final int TYPE_2 = 2;


    private ProductSelectListener onProductSelectChangedListener;


    public void setOnProductSelectChangedListener(ProductSelectListener onProductSelectChangedListener) {
        this.onProductSelectChangedListener = onProductSelectChangedListener;
    }

    public ProductRecommendAdapter_AP(int layoutResId, @Nullable List<ProductBean> data) {
        super(layoutResId, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean productBean = (ProductBean) adapter.getData().get(position);
                // The flag is flipped and the whole list redrawn before the listener runs, so the
                // listener gets the new state through the matching selected or unselected method,
                // along with the position.
                productBean.setSelected(!productBean.isSelected());
                notifyDataSetChanged();


                if (onProductSelectChangedListener != null) {
                    if (productBean.isSelected()) {
                        onProductSelectChangedListener.onProductSelected(productBean, position);
                    } else {
                        onProductSelectChangedListener.onProductUnselected(productBean, position);
                    }
                }
            }
        });
    }


    /**
     * Each bean ends up selected exactly when its id is in ids and unselected otherwise; ids must
     * not be null, and repeated ids change nothing.
     */
    public void setSelectedIds(ArrayList<String> ids) {
        for (ProductBean item : getData()) {
            if (ids.contains(item.getProductId())) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }


    public ProductRecommendAdapter_AP(@Nullable List<ProductBean> data) {
        this(R.layout.item_product_type2_ap, data);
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

        // Price and capacity must not be null, since their lengths are read. At a combined length
        // of at most 18 the unit-prefixed tv_price shows and tv_price1 is gone, and above 18 the
        // reverse: price "199.00" (6) plus capacity "50ml" (4) gives 10, so tv_price shows. The
        // selected icon follows the bean's flag.
        helper.setText(R.id.analytical_product_formula_product_name_tv, item.getProductName())
                .setText(R.id.tv_description, productDescription)
                .setText(R.id.tv_capacity, item.getProductCapacity())
                .setText(R.id.tv_price, item.getPriceUnit() + item.getPrice())
                .setImageResource(R.id.iv_selected, item.isSelected() ?
                        R.drawable.ic_selected_product :
                        R.drawable.ic_unselected_product)
                .setText(R.id.tv_price1, item.getPrice())
                .setGone(R.id.tv_price, (item.getPrice().length() + item.getProductCapacity().length()) <= 18)
                .setGone(R.id.tv_price1, (item.getPrice().length() + item.getProductCapacity().length()) > 18);

        // Only in TYPE_2 mode, and only when the layout has a divider, the divider stays visible
        // on every row but the last: with 5 items it is gone at position 4.
        if (mType == TYPE_2 && helper.getView(R.id.v_divider) != null) {
            helper.setGone(R.id.v_divider, helper.getLayoutPosition() != getData().size() - 1);
        }
    }
}
