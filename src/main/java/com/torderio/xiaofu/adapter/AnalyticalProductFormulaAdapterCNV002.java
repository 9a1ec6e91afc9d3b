/*
 * Product list adapter that behaves exactly like ProductRecommendAdapter_CN: both constructors
 * pass their arguments straight to the parent, and convert only delegates to the parent's row
 * binding.
 */
package com.torderio.xiaofu.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.xiaofu.bean.ProductBean;

import androidx.annotation.Nullable;

import java.util.List;

public class AnalyticalProductFormulaAdapterCNV002 extends ProductRecommendAdapter_CN {
    public AnalyticalProductFormulaAdapterCNV002(@Nullable List<ProductBean> data) {
        super(data);
    }

    public AnalyticalProductFormulaAdapterCNV002(int layoutResId, @Nullable List<ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        super.convert(helper, item);
    }
}
