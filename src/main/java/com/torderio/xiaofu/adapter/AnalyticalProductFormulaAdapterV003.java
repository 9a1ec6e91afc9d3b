/*
 * Product list adapter that behaves exactly like ProductRecommendAdapterV2: its constructor passes
 * the data through, and convert only delegates to the parent's binding.
 */
package com.torderio.xiaofu.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.xiaofu.bean.ProductBean;

import androidx.annotation.Nullable;

import java.util.List;

public class AnalyticalProductFormulaAdapterV003 extends ProductRecommendAdapterV2 {
    public AnalyticalProductFormulaAdapterV003(@Nullable List<ProductBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        super.convert(helper, item);
    }
}
