/*
 * Shows only the image of each selected product in a bottom strip, hiding the image view when the
 * product has no image URL. Data arrives through refreshData, which replaces the whole list.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.util.ImageLoader;

import java.util.List;

public class AnalyticalProductFormulaBottomAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    private Context context;

    public AnalyticalProductFormulaBottomAdapter(Context context) {
        // Starts with no data; rows appear only after refreshData.
        super(R.layout.adapter_analytical_product_formula_bottom,null);
        this.context = context;
    }


    /**
     * Replaces the current list with the given selection.
     */
    public void refreshData(List<ProductBean> selectProducts){
        setNewData(selectProducts);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        ImageView ivProduct = helper.getView(R.id.analytical_product_formula_product_bottom_riv);
        // An empty or null URL hides the image view instead of showing a placeholder.
        if(!TextUtils.isEmpty(item.getProductImageUrl())){
            ivProduct.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context,ivProduct,item.getProductImageUrl(),R.drawable.img_loading_product_recommend,true);
        }else {
            ivProduct.setVisibility(View.GONE);
        }
    }

}
