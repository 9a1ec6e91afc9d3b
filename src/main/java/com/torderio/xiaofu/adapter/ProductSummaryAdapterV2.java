/*
 * Shows a product summary list in a single layout and toggles an image block per row by the bean's
 * item type. The adapter is its own item click listener: a tap opens a ProductSelectDialogV2 for
 * the bean at that position, unless its image URL fails the URL check or the check throws.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.view.ProductSelectDialogV2;

import androidx.annotation.Nullable;

import java.util.List;

public class ProductSummaryAdapterV2 extends BaseQuickAdapter<ProductBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public ProductSummaryAdapterV2(@Nullable List<ProductBean> data) {

        super(R.layout.item_product_summary_v2, data);
        // Registers this adapter so that onItemClick receives row taps.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        // The play icon shows only for a non-empty video URL; otherwise it is invisible but still
        // takes up space.
        helper.setText(R.id.tv_product_name, item.getProductName())
                .setVisible(R.id.iv_play, !StringUtil.isEmpty(item.getProductVideoUrl()))
                .setText(R.id.tv_product_capacity, item.getProductCapacity())
                .setText(R.id.tv_product_price, item.getProductPriceWithUnit());
        // Item type 1 shows the image container and loads the image into it; any other type
        // removes the container from the layout.
        if (item.getItemType() == 1) {

            helper.getView(R.id.fl_product_img_container).setVisibility(View.VISIBLE);
            ImageView ivProduct = helper.getView(R.id.iv_product_img);
            ImageLoader.loadImageWithOption(helper.getConvertView().getContext(), ivProduct, item.getProductImageUrl(),
                    R.drawable.img_loading_product_recommend, true);
        } else {
            helper.getView(R.id.fl_product_img_container).setVisibility(View.GONE);
        }
    }


    private void showProductDialog(Context context, ProductBean productBean) {
        ProductSelectDialogV2 productSelectDialog = new ProductSelectDialogV2(context, productBean);
        productSelectDialog.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductBean productBean = (ProductBean) adapter.getData().get(position);
        // A throwing URL check counts as an invalid URL: the stack trace is printed and no dialog
        // opens.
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
