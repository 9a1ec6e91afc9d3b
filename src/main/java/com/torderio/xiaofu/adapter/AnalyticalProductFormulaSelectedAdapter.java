/*
 * Lists the chosen formulas in one of two layouts, with or without an image, picked by the
 * ProductBean item type. Tapping a row's delete area opens a confirm dialog, and only confirming
 * calls ProductDeleteListener. The adapter acts as its own child-click listener and never removes
 * rows itself; the delete listener is left to change the data.
 */
package com.torderio.xiaofu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.view.HintDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import app.callbacks.ProductDeleteListener;

import java.util.List;

public class AnalyticalProductFormulaSelectedAdapter extends BaseMultiItemQuickAdapter<ProductBean, BaseViewHolder>  implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Receives the bean and position of a confirmed delete; it may be null, and then confirming
     * only closes the dialog.
     */
    ProductDeleteListener onProductDeleteListener ;

    public AnalyticalProductFormulaSelectedAdapter(List<ProductBean> data, ProductDeleteListener onProductDeleteListener) {
        super(data);
        // Each ProductBean item type maps to its own layout; an item of any other type has no
        // layout registered here.
        addItemType(ProductBean.TYPE_NO_IMG, R.layout.adapter_analytical_product_formula_selected_no_img);
        addItemType(ProductBean.TYPE_HAVE_IMG, R.layout.adapter_analytical_product_formula_selected_have_img);
        // Registering itself routes taps on the view ids given to addOnClickListener in convert to
        // onItemChildClick.
        setOnItemChildClickListener(this);
        this.onProductDeleteListener = onProductDeleteListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        switch (helper.getItemViewType()) {
            case ProductBean.TYPE_NO_IMG:
                // The no-image layout only shows the name. Both layouts register the same
                // delete-area id, so onItemChildClick handles both types.
                helper.setText(R.id.tv_product_name,item.getProductName()).addOnClickListener(R.id.analytical_product_formula_product_selected_v);
                break;
            case ProductBean.TYPE_HAVE_IMG:
                ImageView ivProduct = helper.getView(R.id.analytical_product_formula_product_selected_riv);
                // The context comes from the row's view, not from a stored field.
                ImageLoader.loadImage(helper.getConvertView().getContext(),ivProduct,item.getProductImageUrl(),R.drawable.img_loading_product_recommend,true);
                helper.setText(R.id.analytical_product_formula_product_selected_name_tv,item.getProductName()).addOnClickListener(R.id.analytical_product_formula_product_selected_v);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId()== R.id.analytical_product_formula_product_selected_v){
            // The bean and position are read when the tap happens and captured by the confirm
            // button's listener, so they are the values handed to onProductDeleted.
            ProductBean productBean = (ProductBean)adapter.getData().get(position);
            HintDialog hintDialog = new HintDialog(mContext);
            hintDialog.setHintTitle(R.string.analytical_product_formula_确定删除该配方)
                    .setHintButtonDoubleRight(R.string.analytical_product_formula_删除,new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            // The dialog closes before the listener runs, in both the confirm and
                            // cancel paths.
                            hintDialog.dismiss();
                            if(onProductDeleteListener!=null){
                                onProductDeleteListener.onProductDeleted(productBean,position);
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    })
                    .setHintButtonDoubleLeft(R.string.取消,new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            hintDialog.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    }).show();
        }
    }
}
