/*
 * Shows recommended products in a list whose rows use one of two layouts, a name-only row or a row
 * with an image and a play icon. The layout is chosen by each ProductBean's item type through the
 * mapping registered in the constructor. The adapter acts as its own item click listener: a tap
 * looks up the bean at that position and opens a ProductSelectDialog for it, unless the bean's
 * image URL fails the URL check.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.view.ProductSelectDialog;

import java.util.List;

public class ProductMultipleItemAdapter extends BaseMultiItemQuickAdapter<ProductBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public ProductMultipleItemAdapter(List<ProductBean> data) {
        super(data);
        // Each type constant is mapped to a layout, and BaseMultiItemQuickAdapter inflates the
        // layout that matches each item's type.
        addItemType(ProductBean.TYPE_NO_IMG, R.layout.item_analytical_result_summary_product_recommend_no_img);
        addItemType(ProductBean.TYPE_HAVE_IMG, R.layout.item_analytical_result_summary_product_recommend_have_img);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        // item type 0 has no image, item type 1 shows the product image
        switch (helper.getItemViewType()) {
            case ProductBean.TYPE_NO_IMG:
                helper.setText(R.id.tv_product_name, item.getProductName());
                break;
            case ProductBean.TYPE_HAVE_IMG:
                helper.setText(R.id.tv_product_name, item.getProductName())
                        .setVisible(R.id.iv_play, !StringUtil.isEmpty(item.getProductVideoUrl()));
                ImageView ivProduct = helper.getView(R.id.iv_product_img);
                // The placeholder drawable stays in the view while the image loads, and the
                // context is taken from the row's own view.
                ImageLoader.loadImage(helper.getConvertView().getContext(), ivProduct, item.getProductImageUrl(),
                        R.drawable.img_loading_product_recommend);
                break;
        }

    }

    private void showProductDialog(Context context, ProductBean productBean) {
        ProductSelectDialog productSelectDialog = new ProductSelectDialog(context, productBean);
        productSelectDialog.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductBean productBean = (ProductBean) adapter.getData().get(position);
        // An exception from the URL check counts as an invalid URL: the stack trace is printed and
        // no dialog opens.
        try {
            if (StringUtil.isUrlInvalid(productBean.getProductImageUrl())) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        showProductDialog(view.getContext(), productBean);
    }
}
