/*
 * Product list adapter that behaves exactly like ProductRecommendAdapter_AP: both constructors
 * pass their arguments straight to the parent, and convert only delegates to the parent's row
 * binding.
 */
package com.torderio.xiaofu.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.xiaofu.bean.ProductBean;

import androidx.annotation.Nullable;

import java.util.List;

public class AnalyticalProductFormulaAdapterV002_AP extends ProductRecommendAdapter_AP {
    public AnalyticalProductFormulaAdapterV002_AP(@Nullable List<ProductBean> data) {
        super(data);
    }

    public AnalyticalProductFormulaAdapterV002_AP(int layoutResId, @Nullable List<ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        super.convert(helper, item);
    }
}
