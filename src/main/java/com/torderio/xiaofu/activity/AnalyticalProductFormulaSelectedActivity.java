/*
 * Shows the products chosen on the formula screen in a top strip and a two-column grid, and lets
 * the user delete them. onCreate takes the list from the Intent and puts image-type items ahead of
 * the rest, keeping their order within each group. The grid's span size and spacing are read from
 * each item's type and position. A deletion removes the item here and posts a type 0 message
 * carrying that product, which the formula screen's handler uses to deselect it too. The lifecycle
 * overrides wrap their super calls with tracing hooks.
 */
package com.torderio.xiaofu.activity;

import app.callbacks.ProductDeleteListener;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.adapter.AnalyticalProductFormulaBottomAdapter;
import com.torderio.xiaofu.adapter.AnalyticalProductFormulaSelectedAdapter;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.view.BaseTitleBarDrawable;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import app.analytics.EventBusMessage;

@NBSInstrumented
public class AnalyticalProductFormulaSelectedActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    View vClose;

    TextView tvSelectNum;

    RecyclerView rvSelectProduct;

    AnalyticalProductFormulaSelectedAdapter productFormulaSelectedAdapter;

    /**
     * Replaced in onCreate by the reordered list, which then serves as the data for both adapters
     * and as the list that deletions change.
     */
    ArrayList<ProductBean> selectProducts = new ArrayList<>();

    private RecyclerView rvTop;
    private AnalyticalProductFormulaBottomAdapter adapterTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analytical_product_formula_selected);
        selectProducts = (ArrayList<ProductBean>) getIntent().getSerializableExtra("serialmodel_product");

        // Items of type 1 go first, all others after them
        ArrayList<ProductBean> headerProducts = new ArrayList<>();
        ArrayList<ProductBean> productProducts = new ArrayList<>();
        for (int i = 0; i < selectProducts.size(); i++) {
            ProductBean productBean = selectProducts.get(i);
            if (productBean.getItemType() == ProductBean.TYPE_HAVE_IMG) {
                headerProducts.add(productBean);
            } else {
                productProducts.add(productBean);
            }
        }

        // Joining the two lists this way keeps the original order within each group. For example,
        // [P1, H1, P2, H2] becomes [H1, H2, P1, P2].
        headerProducts.addAll(productProducts);
        selectProducts = headerProducts;

        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        FrameLayout flComponent = findViewById(R.id.analytical_product_formula_selected_fl);
        FrameLayout flTitle = findViewById(R.id.analytical_product_formula_selected_bar_fl);
        FrameLayout.LayoutParams flTitleLayoutParams = (FrameLayout.LayoutParams) flTitle.getLayoutParams();
        // Pushes the title bar below the status bar with 4 dp to spare; a 72 px status bar and a
        // dp2px(4.0F) of 12 px give a margin of 84 px.
        flTitleLayoutParams.topMargin = DensityUtil.statusBarHeight() + DensityUtil.dp2px(4.0F);
        flTitle.setLayoutParams(flTitleLayoutParams);
        flComponent.setBackground(new BaseTitleBarDrawable(this));
        vClose = findViewById(R.id.analytical_product_formula_selected_bar_v);
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        initSelectProduct();
    }

    private void initSelectProduct() {
        tvSelectNum = findViewById(R.id.analytical_product_formula_selected_bar_tv);
        rvSelectProduct = findViewById(R.id.analytical_product_formula_selected_rv);

        rvTop = (RecyclerView) findViewById(R.id.analytical_product_formula_selected_bar_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTop.setLayoutManager(linearLayoutManager);
        adapterTop = new AnalyticalProductFormulaBottomAdapter(this);
        rvTop.setAdapter(adapterTop);
        adapterTop.refreshData(selectProducts);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvSelectProduct.setLayoutManager(gridLayoutManager);
        productFormulaSelectedAdapter = new AnalyticalProductFormulaSelectedAdapter(selectProducts, new ProductDeleteListener() {
            @Override
            public void onProductDeleted(ProductBean productBean, int position) {
                setSelectProdcut(productBean);
            }
        });
        rvSelectProduct.setAdapter(productFormulaSelectedAdapter);
        productFormulaSelectedAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Each item supplies its own span count out of the grid's two columns.
                return productFormulaSelectedAdapter.getData().get(position).getSpanSize();
            }
        });
        rvSelectProduct.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                List<ProductBean> adapterData = productFormulaSelectedAdapter.getData();

                // Image-type items are spaced by the parity of their position: even positions get
                // 5 dp on the right and odd positions 5 dp on the left, each with 10 dp below.
                // Other items get only a 10 dp bottom gap, and the last item gets none.
                if (adapterData.get(position).getItemType() == ProductBean.TYPE_HAVE_IMG) {
                    if (position % 2 == 0) {
                        outRect.set(0, 0, DensityUtil.dp2px(5.0F), DensityUtil.dp2px(10.0F));
                    } else {
                        outRect.set(DensityUtil.dp2px(5.0F), 0, 0, DensityUtil.dp2px(10.0F));
                    }
                } else {
                    if (position + 1 == adapterData.size()) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        outRect.set(0, 0, 0, DensityUtil.dp2px(10.0F));
                    }
                }
            }
        });
        // Passing null skips the removal and only sets the count label.
        setSelectProdcut(null);
    }

    private void setSelectProdcut(ProductBean productBean) {
        if (productBean != null) {
            // ArrayList.remove(Object) matches by equals and removes only the first equal element.
            selectProducts.remove(productBean);
            productFormulaSelectedAdapter.setNewData(selectProducts);
            adapterTop.refreshData(selectProducts);
            // The type 0 message with the removed product lets the formula screen drop it from its
            // own selection.
            new EventBusMessage().withType(0).withData(productBean).post();
        }
        tvSelectNum.setText(String.format(getString(R.string.analytical_product_formula_已选择),
                " " + selectProducts.size()));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressedTopToBottom();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sends each touch to the gesture tracer before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
