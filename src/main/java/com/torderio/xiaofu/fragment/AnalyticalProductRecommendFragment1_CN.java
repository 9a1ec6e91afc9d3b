/*
 * Shows three tabbed groups of recommended products from the host activity's recommendation list.
 * Each tab is labelled with its entry's count and is matched to an entry by the type string "1",
 * "2" or "3". onCreateView takes the host activity, builds the tab labels, description text and
 * product list, then opens the first tab whose count is non-zero. Switching tabs restyles the
 * labels, raises the chosen one and builds a fresh product adapter for that entry. When the
 * activity's selected-products LiveData changes, each product's count is copied back into the
 * shared product beans and the current list is redrawn.
 */
package com.torderio.xiaofu.fragment;

import app.callbacks.ProductListenerAdapter;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalProductFormulaActivityV002_CN;
import com.torderio.xiaofu.adapter.ProductRecommendAdapter_CN;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.bean.ProductRecommendBean;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ColorTextUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.LazyLoadFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * All views in this fragment read from the hosting activity's recommendation list, so it works
 * only inside that activity type.
 */
@NBSInstrumented
public class AnalyticalProductRecommendFragment1_CN extends LazyLoadFragment {
    public NBSTraceUnit _nbs_trace;
    /**
     * Host activity, cast in onCreateView; it owns the recommendation list and the per-product
     * selected counts that the methods here read.
     */
    private AnalyticalProductFormulaActivityV002_CN activity;
    /**
     * Handed to each product adapter when it is built, so a listener set after a tab is shown
     * reaches only adapters built on later tab switches.
     */
    private ProductListenerAdapter onProductChangedListener;
    private TextView tab1;
    private TextView tab2;
    private TextView tab3;
    private RecyclerView rvProductRecommend;
    /**
     * Replaced by a new adapter on every tab switch; it is null until the first tab is shown,
     * which notifyAdapter checks.
     */
    private ProductRecommendAdapter_CN productAdapter;
    private TextView tvDes;

    /**
     * Linear search for the entry whose type string equals the tab number as text; for example,
     * tab 2 matches type "2". Returns null when no entry has that type, and callers then leave
     * their view unchanged.
     */
    private ProductRecommendBean getBeanByTab(int tab) {
        ArrayList<ProductRecommendBean> productRecommendList = activity.getProductRecommendList();
        for (int i = 0; i < productRecommendList.size(); i++) {
            ProductRecommendBean productRecommendBean = productRecommendList.get(i);
            if (productRecommendBean.getType().equals(String.valueOf(tab))) {
                return productRecommendBean;
            }
        }
        return null;
    }

    private void initDesTv(View view) {
        tvDes = view.findViewById(R.id.tv_description);
    }

    private void initProductRecommendRv(View view) {
        rvProductRecommend = view.findViewById(R.id.rv_product_recommend);
        // The layout manager reports that it cannot scroll vertically, so the list never scrolls
        // on its own.
        rvProductRecommend.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvProductRecommend.setFocusable(false);

        // Adds a 5 dp bottom gap under every row except the last; with three rows, positions 0 and
        // 1 get the gap and position 2 does not.
        rvProductRecommend.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildLayoutPosition(view) != parent.getAdapter().getItemCount() - 1) {
                    outRect.set(0, 0, 0, DensityUtil.dpToPx(5));
                }
            }
        });
    }

    /**
     * setTab must fill the labels before any setView call, because setView restyles the text
     * already on each label.
     */
    private void initTab(View view) {
        tab1 = view.findViewById(R.id.tv_tab1);
        tab2 = view.findViewById(R.id.tv_tab2);
        tab3 = view.findViewById(R.id.tv_tab3);

        setTab();

        // Each label opens its own tab; the numbers 1 to 3 are the values setView and getBeanByTab
        // expect.
        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                setView(1);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                setView(2);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                setView(3);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The tabs, description view and list must all exist before setDefaultSelectedTab calls
     * setView.
     */
    private void initView(View view) {
        initTab(view);
        initDesTv(view);
        initProductRecommendRv(view);
    }

    /**
     * Marks each product selected exactly when the activity reports a non-zero count for its id;
     * entries with no product list are skipped.
     */
    private void setData() {
        ArrayList<ProductRecommendBean> productRecommendList = activity.getProductRecommendList();
        for (int i = 0; i < productRecommendList.size(); i++) {
            ProductRecommendBean productRecommendBean = productRecommendList.get(i);
            List<ProductBean> productList = productRecommendBean.getProductList();
            if (productList != null) {
                for (int j = 0; j < productList.size(); j++) {
                    ProductBean productBean = productList.get(j);
                    if (activity.getProductNumOnSelectedList(productBean.getProductId()) != 0) {
                        productBean.setSelected(true);
                    } else {
                        productBean.setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Expects entries at positions 0 to 2 whose counts are numeric strings or null, where null
     * counts as 0. It opens the first of the three with a non-zero count; for example, counts "0",
     * "4", "2" open tab 2. When all three are 0 it falls back to tab 1.
     */
    private void setDefaultSelectedTab() {
        ArrayList<ProductRecommendBean> productRecommendList = activity.getProductRecommendList();
        ProductRecommendBean productRecommendBean1 = productRecommendList.get(0);
        ProductRecommendBean productRecommendBean2 = productRecommendList.get(1);
        ProductRecommendBean productRecommendBean3 = productRecommendList.get(2);

        int num1 = productRecommendBean1.getNum() != null ? Integer.valueOf(productRecommendBean1.getNum()) : 0;
        int num2 = productRecommendBean2.getNum() != null ? Integer.valueOf(productRecommendBean2.getNum()) : 0;
        int num3 = productRecommendBean3.getNum() != null ? Integer.valueOf(productRecommendBean3.getNum()) : 0;
        if (num1 != 0) {
            setView(1);
        } else if (num2 != 0) {
            setView(2);
        } else if (num3 != 0) {
            setView(3);
        } else {
            setView(1);
        }
    }

    /**
     * When the entry or its description is missing, the earlier text stays. The toast shows only
     * when AppUtils.isAppDebug() returns true.
     */
    private void setDesTv(int tab) {
        ProductRecommendBean productRecommendBean = getBeanByTab(tab);
        if (productRecommendBean != null) {
            String des = productRecommendBean.getDescription();
            if (des != null) {
                tvDes.setText(des);
            } else {
                if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
                    ToastUtil.show("des 为 null");
                }
            }
        } else {
            if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
                ToastUtil.show("getBeanByTab(" + tab + ") 为 null");
            }
        }
    }

    /**
     * Fills each label from the entry whose type matches it; a label with no matching entry keeps
     * its layout text, and entries of any other type are ignored.
     */
    private void setTab() {
        ArrayList<ProductRecommendBean> productRecommendList = activity.getProductRecommendList();
        for (int i = 0; i < productRecommendList.size(); i++) {
            ProductRecommendBean productRecommendBean = productRecommendList.get(i);

            switch (productRecommendBean.getType()) {
                case "1":
                    setTabText(tab1, productRecommendBean);
                    break;
                case "2":
                    setTabText(tab2, productRecommendBean);
                    break;
                case "3":
                    setTabText(tab3, productRecommendBean);
                    break;
            }
        }
    }

    /**
     * Appends the count in parentheses, for example the type name plus "(3)". A null or "0" count
     * shows "(0)" and disables the label, so its click listener no longer fires.
     */
    private void setTabText(TextView tab, ProductRecommendBean bean) {
        String tabStr = bean.getTypeName(getContext());
        if (bean.getNum() == null || TextUtils.equals("0", bean.getNum())) {
            tab.setEnabled(false);
            tab.setText(tabStr.concat("(0)"));
        } else {
            tab.setText(tabStr.concat("(" + bean.getNum() + ")"));
        }
    }

    /**
     * Passes each label's current text and its string resource to ColorTextUtil, with cl_111111
     * for the chosen tab and cl_888888 for the others. The chosen label is also raised by 8 dp.
     * Any tab value other than 1 to 3 skips the styling but still updates the description and the
     * list.
     */
    private void setView(int tab) {
        String dailyTxt = getResources().getString(R.string.analytical_product_formula_v002_日常护理);
        String weeklyTxt = getResources().getString(R.string.analytical_product_formula_v002_周护理);
        String specialTxt = getResources().getString(R.string.analytical_product_formula_v002_特别护理);
        switch (tab) {
            case 1:
                ColorTextUtil.setColorTextByString(tab1, tab1.getText().toString(), dailyTxt, R.color.cl_111111);
                ColorTextUtil.setColorTextByString(tab2, tab2.getText().toString(), weeklyTxt, R.color.cl_888888);
                ColorTextUtil.setColorTextByString(tab3, tab3.getText().toString(), specialTxt, R.color.cl_888888);
                tab1.setElevation(DensityUtil.dpToPx(8));
                tab2.setElevation(0);
                tab3.setElevation(0);
                break;
            case 2:
                ColorTextUtil.setColorTextByString(tab1, tab1.getText().toString(), dailyTxt, R.color.cl_888888);
                ColorTextUtil.setColorTextByString(tab2, tab2.getText().toString(), weeklyTxt, R.color.cl_111111);
                ColorTextUtil.setColorTextByString(tab3, tab3.getText().toString(), specialTxt, R.color.cl_888888);
                tab1.setElevation(0);
                tab2.setElevation(DensityUtil.dpToPx(8));
                tab3.setElevation(0);
                break;
            case 3:
                ColorTextUtil.setColorTextByString(tab1, tab1.getText().toString(), dailyTxt, R.color.cl_888888);
                ColorTextUtil.setColorTextByString(tab2, tab2.getText().toString(), weeklyTxt, R.color.cl_888888);
                ColorTextUtil.setColorTextByString(tab3, tab3.getText().toString(), specialTxt, R.color.cl_111111);
                tab1.setElevation(0);
                tab2.setElevation(0);
                tab3.setElevation(DensityUtil.dpToPx(8));
                break;
        }

        // The description and product list are set after the styling, and both show the entry for
        // the same tab number.
        setDesTv(tab);
        setProductRecommendRv(tab);
    }

    /**
     * Copies the activity's count for each product id into that product bean, then redraws the
     * current adapter. The adapter was built on the same product list, so no new adapter is
     * needed. Does nothing before the first tab is shown or when the activity is not set.
     */
    public void notifyAdapter() {
        if (productAdapter != null) {
            if (activity != null) {
                ArrayList<ProductRecommendBean> productRecommendList = activity.getProductRecommendList();
                for (int i = 0; i < productRecommendList.size(); i++) {
                    ProductRecommendBean bean = productRecommendList.get(i);
                    if (bean != null) {
                        List<ProductBean> productList = bean.getProductList();
                        if (productList != null) {
                            for (int j = 0; j < productList.size(); j++) {
                                ProductBean productBean = productList.get(j);
                                int productNumOnSelectedList = activity.getProductNumOnSelectedList(productBean.getProductId());
                                productBean.setNum(productNumOnSelectedList);
                            }
                        }
                    }
                }
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1_CN", container);

        // The cast fails under any other activity type. It must run before initView, because every
        // init step reads the activity's list.
        activity = (AnalyticalProductFormulaActivityV002_CN) getActivity();

        View view = inflater.inflate(R.layout.fragment_analytical_product_recommend1, container, false);

        // Re-syncs counts each time the selection changes. The observer is tied to this fragment's
        // view lifecycle.
        activity.getSelectedProductsLiveData().observe(getViewLifecycleOwner(), selectedProducts -> {
            notifyAdapter();
        });

        // LiveData delivers values only once the view lifecycle has started, so the observer above
        // first runs after these calls have built the adapter.
        initView(view);
        setDefaultSelectedTab();

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1_CN");
        return view;
    }

    /**
     * Left empty, as all setup is done in onCreateView.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    public void setOnProductChangedListener(ProductListenerAdapter onProductChangedListener) {
        this.onProductChangedListener = onProductChangedListener;
    }

    /**
     * Builds a new adapter over the given tab's product list with the current product listener and
     * swaps it into the list; when no entry matches, the previous adapter stays.
     */
    public void setProductRecommendRv(int tab) {
        ProductRecommendBean productRecommendBean = getBeanByTab(tab);
        if (productRecommendBean != null) {
            productAdapter = new ProductRecommendAdapter_CN(R.layout.item_product_type1, productRecommendBean.getProductList());
            productAdapter.setType(ProductRecommendAdapter_CN.TYPE_1);
            productAdapter.setOnProductChangedListener(onProductChangedListener);
            rvProductRecommend.setAdapter(productAdapter);
        } else {
            if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
                ToastUtil.show("getBeanByTab(" + tab + ") 为 null");
            }
        }
    }

    /**
     * This override and the lifecycle overrides after it call the tracing session hooks around the
     * super call and change nothing else.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1_CN");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1_CN");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1_CN", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1_CN");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
