/*
 * Shows the products passed in the intent in two places: a horizontal strip in the top bar and a
 * two-column grid below, with image items placed first. onCreate reads and reorders the list, then
 * initView places the bar and builds both lists through initSelectProduct. A delete in the grid
 * goes through setSelectProdcut, which removes the bean from the shared selectProducts list,
 * refreshes both adapters, posts an event carrying the bean and updates the count label. Both
 * adapters are handed this same field, so it must be in its final order before initView runs.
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
public class AnalyticalProductFormulaSelectedActivityV2 extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    AnalyticalProductFormulaSelectedAdapter productFormulaSelectedAdapter;
    /**
     * Shared by the top strip and the grid; onCreate replaces this empty list with the reordered
     * intent data before any view is built.
     */
    ArrayList<ProductBean> selectProducts = new ArrayList<>();
    RecyclerView rvSelectProduct;
    TextView tvSelectNum;
    private AnalyticalProductFormulaBottomAdapter adapterTop;
    private RecyclerView rvTop;
    View vClose;

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);

        FrameLayout fl = (FrameLayout) findViewById(R.id.analytical_product_formula_selected_fl);
        FrameLayout flBar = (FrameLayout) findViewById(R.id.analytical_product_formula_selected_bar_fl);

        // Moves the bar below the status bar: its top margin is the status bar height plus dp(4).
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flBar.getLayoutParams();
        layoutParams.topMargin = DensityUtil.getStatusBarHeight() + DensityUtil.dp(4);
        flBar.setLayoutParams(layoutParams);

        fl.setBackground(new BaseTitleBarDrawable(this));
        vClose = findViewById(R.id.analytical_product_formula_selected_bar_v);
        // The close view goes through onBackPressed, so it leaves the screen the same way as the
        // system back key.
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        initSelectProduct();
    }

    private void initSelectProduct() {
        tvSelectNum = (TextView) findViewById(R.id.analytical_product_formula_selected_bar_tv);
        rvSelectProduct = (RecyclerView) findViewById(R.id.analytical_product_formula_selected_rv);


        rvTop = (RecyclerView) findViewById(R.id.analytical_product_formula_selected_bar_rv);
        rvTop.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapterTop = new AnalyticalProductFormulaBottomAdapter(this);
        rvTop.setAdapter(adapterTop);

        // The top strip gets the same list the grid gets below, so one removal can refresh both.
        adapterTop.refreshData(selectProducts);

        rvSelectProduct.setLayoutManager(new GridLayoutManager(this, 2));
        // The index from the callback is ignored; the bean itself is removed by setSelectProdcut.
        productFormulaSelectedAdapter = new AnalyticalProductFormulaSelectedAdapter(selectProducts, new ProductDeleteListener() {
            @Override
            public void onProductDeleted(ProductBean productBean, int index) {
                setSelectProdcut(productBean);
            }
        });
        rvSelectProduct.setAdapter(productFormulaSelectedAdapter);
        // Each bean sets its own span on the 2-span grid: span 1 shares a row with a neighbour,
        // span 2 fills the whole row.
        productFormulaSelectedAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return productFormulaSelectedAdapter.getData().get(position).getSpanSize();
            }
        });

        rvSelectProduct.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The position both indexes the data and picks the column by parity. This lines up
                // only because onCreate puts image items first, so the first image item sits at
                // position 0 in the left column. Example: position 0 gets 5dp on the right and
                // position 1 gets 5dp on the left, a 10dp gap in total, and both get 10dp below.
                int itemPostion = parent.getChildLayoutPosition(view);
                List<ProductBean> datas = productFormulaSelectedAdapter.getData();
                int itemType = datas.get(itemPostion).getItemType();
                if (itemType == ProductBean.TYPE_HAVE_IMG) {
                    // two-column items: gap towards the neighbouring column
                    if (itemPostion % 2 == 0) {
                        outRect.set(0, 0, DensityUtil.dp(5), DensityUtil.dp(10));
                    } else {
                        outRect.set(DensityUtil.dp(5), 0, 0, DensityUtil.dp(10));
                    }
                } else {
                    // Other items get only a 10dp bottom gap, except the last item in the list,
                    // which gets none so the list ends flush.
                    if (itemPostion + 1 == datas.size()) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        outRect.set(0, 0, 0, DensityUtil.dp(10));
                    }
                }
            }
        });

        // Called with null, this only fills in the count label for the initial list.
        setSelectProdcut(null);
    }

    /**
     * With null, only the count label is updated. Otherwise ArrayList.remove drops the first
     * element equal to the bean. If none matches, the list is unchanged, but the adapters are
     * still reset and the event is still posted.
     */
    private void setSelectProdcut(ProductBean productBean) {
        if (productBean != null) {
            selectProducts.remove(productBean);
            productFormulaSelectedAdapter.setNewData(selectProducts);
            adapterTop.refreshData(selectProducts);

            // Sends a type-0 message carrying the removed bean to event-bus subscribers.
            EventBusMessage busMessage = new EventBusMessage();
            busMessage.withType(0).withData(productBean).post();
        }
        // The count is passed with a leading space, so 3 items insert " 3" into the string
        // resource.
        tvSelectNum.setText(String.format(getString(R.string.analytical_product_formula_已选择), " " + selectProducts.size()));
    }

    @Override
    public void onBackPressed() {
        // Leaves through the base class's top-to-bottom back method instead of the default back
        // handling.
        super.onBackPressedTopToBottom();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so all of creation is measured up to
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_analytical_product_formula_selected_v2);

        // Expects the extra "serialmodel_product" to be a serialized ArrayList of ProductBean.
        selectProducts = (ArrayList<ProductBean>) getIntent().getSerializableExtra("serialmodel_product");

        // items of type 1 first, all others after them
        ArrayList<ProductBean> tempProducts = new ArrayList<>();
        ArrayList<ProductBean> tempTitleProducts = new ArrayList<>();
        // A stable split that keeps the order within each group. Example: [A text, B image, C
        // text, D image] becomes [B, D, A, C].
        for (int i = 0; i < selectProducts.size(); i++) {
            ProductBean product = selectProducts.get(i);
            if (product.getItemType() == ProductBean.TYPE_HAVE_IMG) {
                tempTitleProducts.add(product);
            } else {
                tempProducts.add(product);
            }
        }

        tempTitleProducts.addAll(tempProducts);

        selectProducts = tempTitleProducts;

        // Must come after the reorder, because initSelectProduct hands selectProducts to both
        // adapters.
        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events reach the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets or marks the super call with instrumentation calls
        // named after this class.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
