/*
 * Reads an OfflineSaleDetailBean from the intent and writes it into the layout's two text views
 * and product container. One TextView is added per product, in list order, and nothing is kept
 * after onCreate.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.OfflineSaleDetailBean;

/**
 * Shows an offline sale that CaptureActivity has just created (OfflineSaleDetailBean under
 * "serialmodel"): the customer, the date and one line per product.
 */
public class OfflineSalesDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_sales_detail);
        initView(true);
        OfflineSaleDetailBean detail = (OfflineSaleDetailBean) getIntent().getSerializableExtra("serialmodel");
        // Without the extra the screen keeps whatever its layout shows.
        if (detail == null) return;
        ((TextView) findViewById(R.id.tv_offline_sales_customer)).setText(detail.getCustomerName());
        ((TextView) findViewById(R.id.tv_offline_sales_date)).setText(detail.getUpdatedDate());
        LinearLayout products = findViewById(R.id.ll_offline_sales_products);
        // A null product list still leaves the customer and date filled in.
        if (detail.getProducts() == null) return;
        for (OfflineSaleDetailBean.ProductsBean product : detail.getProducts()) {
            // The %d fields take num and price as whole numbers; a null currency symbol prints as
            // nothing, giving "Lotion x2 120".
            TextView line = new TextView(this);
            // For example "Lotion x2 ¥120".
            line.setText(String.format("%s x%d %s%d", product.getSkuName(), product.getNum(),
                    product.getCurrencySymbol() == null ? "" : product.getCurrencySymbol(), product.getPrice()));
            products.addView(line);
        }
    }
}
