/*
 * Shows product recommendations from the host activity in three tabs, each with a description line
 * and a non-scrolling product list, and keeps each row's selection and quantity in step with the
 * activity's selected products. onCreateView takes the host as
 * AnalyticalProductFormulaActivityV003, subscribes to its selected-products LiveData, builds the
 * views and then opens the first tab with a nonzero count. Every tab switch goes through setView,
 * which restyles the tabs, fills the description and builds a new adapter over that tab's product
 * list. Row taps change the item's count and are forwarded to the listener set through
 * setOnProductChangedListener, while notifyAdapter writes counts back from the activity's
 * selection.
 */
package com.torderio.xiaofu.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalProductFormulaActivityV003;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.bean.ProductRecommendBean;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ColorTextUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.LazyLoadFragment;
import com.torderio.xiaofu.view.ProductNumAddSubViewV3;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.CountryConfig;
import app.callbacks.ProductListenerAdapter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AnalyticalProductRecommendFragment1V2 extends LazyLoadFragment{

    /**
     * Host activity, cast in onCreateView; every lookup of recommendation groups and selected
     * counts goes through it.
     */
    private AnalyticalProductFormulaActivityV003 activity;

    private TextView tab1;
    private TextView tab2;
    private TextView tab3;
    private TextView tvDes;
    private RecyclerView rvProductRecommend;

    /**
     * Null until the first setView; replaced by a new adapter on each tab switch, so it always
     * holds the list of the tab on screen.
     */
    private BaseQuickAdapter<ProductBean, BaseViewHolder> productAdapter;

    /**
     * Receives every count change made in a row; may be null, and each call site checks it first.
     */
    private ProductListenerAdapter onProductChangedListener;

    /**
     * 是否隐藏选择库
     */
    private boolean isRcOpen() {
        // When this is true each row shows the quantity stepper and hides the select icon; when
        // false it is the other way round (see convert).
        return CountryConfig.Config.isChina() || CountryConfig.Config.isSupportRc();
    }


    /**
     * Scans the activity's groups in order and returns the first whose type string equals the tab
     * number, e.g. tab 2 matches type "2"; returns null when none matches, which both callers
     * report with a debug-only toast.
     */
    private ProductRecommendBean getBeanByTab(int currentSelectedTab) {
        ProductRecommendBean bean = null;
        ArrayList<ProductRecommendBean> dataList = activity.getProductRecommendList();
        for (int i = 0; i < dataList.size(); i++) {
            bean = dataList.get(i);
            if (bean.getType().equals(String.valueOf(currentSelectedTab))) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Receives the activity's current selection and rewrites num and selected on every product,
     * first across all groups from the activity and then across the adapter's own list, so rows of
     * the hidden tabs are correct when they are opened later.
     */
    public void notifyAdapter(ArrayList<ProductBean> productBeanArrayListSelectId) {
        if (productAdapter != null && activity != null) {
            List<ProductRecommendBean> productRecommendList = activity.getProductRecommendList();

            for (int i = 0; i < productRecommendList.size(); i++) {
                ProductRecommendBean item_productRecommendBean = productRecommendList.get(i);
                if (item_productRecommendBean != null) {
                    List<ProductBean> productBeans = item_productRecommendBean.getProductList();

                    if (productBeans != null) {
                        for (int j = 0; j < productBeans.size(); j++) {
                            ProductBean bean = productBeans.get(j);


                             // An empty or null selection clears every product to 0 and unselected
                             // without asking the activity for counts.
                             if (productBeanArrayListSelectId == null || productBeanArrayListSelectId.size() == 0) {
                                bean.setNum(0);
                                bean.setSelected(false);
                                continue;
                            }

                            String productId = bean.getProductId();
                            // The count comes from the activity, not from the passed list; a count
                            // of 2 gives selected true and num 2, while 0 or less gives unselected
                            // with that number stored as num.
                            int productCount = activity.getProductNumOnSelectedList(productId);
                            if (productCount <= 0) {
                                bean.setSelected(false);
                            } else {
                                bean.setSelected(true);
                            }
                            bean.setNum(productCount);
                        }
                    }
                }
            }



            // Redraws the shown rows after all groups have been updated.
            productAdapter.notifyDataSetChanged();

        }


        // Applies the same rule to whatever list the adapter holds, then redraws again.
        if (productAdapter != null && activity != null) {
            List<ProductBean> productRecommendList = productAdapter.getData();
            for (int i = 0; i < productRecommendList.size(); i++) {
                ProductBean bean = productRecommendList.get(i);
                if (productBeanArrayListSelectId == null || productBeanArrayListSelectId.size() == 0) {
                    bean.setNum(0);
                    bean.setSelected(false);
                    continue;
                }

                String productId = bean.getProductId();
                int productCount = activity.getProductNumOnSelectedList(productId);
                if (productCount <= 0) {
                    bean.setSelected(false);
                } else {
                    bean.setSelected(true);
                }
                bean.setNum(productCount);
            }
            productAdapter.notifyDataSetChanged();
        }


    }


    /**
     * Leaves the previous description in place when the group or its description is missing; in
     * debug builds a toast reports which case happened.
     */
    private void setDesTv(int currentSelectedTab) {
        ProductRecommendBean productRecommendBean = getBeanByTab(currentSelectedTab);

        if (productRecommendBean != null) {
            String des = productRecommendBean.getDescription();
            if (des != null) {
                tvDes.setText(des);
            } else {
                if (AppUtils.isAppDebug()) {
                    ToastUtil.show("des 为 null");
                }

            }
        } else {
            if (AppUtils.isAppDebug()) {
                ToastUtil.show("getBeanByTab(" + currentSelectedTab + ") 为 null");
            }
        }
    }

    /**
     * The lazy-load hooks do nothing here; all setup happens in onCreateView.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace is started before super.onCreate so the superclass work falls inside it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1V2", container);
        // The host must be AnalyticalProductFormulaActivityV003, otherwise this cast throws
        // ClassCastException.
        activity = (AnalyticalProductFormulaActivityV003) getActivity();
        View view = inflater.inflate(R.layout.fragment_analytical_product_recommend1_v2, container, false);

        // The observer is registered before the views exist, which is why notifyAdapter checks
        // productAdapter for null. LiveData only delivers once this fragment's view is at least
        // started, and drops the observer when the view is destroyed.
        activity.getSelectedProductsLiveData().observe(getViewLifecycleOwner(), this::notifyAdapter);

        // initView must run before setDefaultSelectedTab, because setView writes to the tabs, the
        // description view and the RecyclerView that initView looks up.
        initView(view);
        setDefaultSelectedTab();
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1V2");
        return view;
    }

    //初始化开始默认触发选中哪个
    private void setDefaultSelectedTab() {
        ArrayList<ProductRecommendBean> productRecommendList = activity.getProductRecommendList();
        // Reads the first three groups by position rather than by type, so the list must hold at
        // least three entries or get throws IndexOutOfBoundsException.
        ProductRecommendBean bean1 = productRecommendList.get(0);
        ProductRecommendBean bean2 = productRecommendList.get(1);
        ProductRecommendBean bean3 = productRecommendList.get(2);

        // A null count is taken as 0; the string is parsed with Integer.valueOf.
        int num1 = bean1.getNum() != null ? Integer.valueOf(bean1.getNum()) : 0;
        int num2 = bean2.getNum() != null ? Integer.valueOf(bean2.getNum()) : 0;
        int num3 = bean3.getNum() != null ? Integer.valueOf(bean3.getNum()) : 0;

        // Picks the first tab with a nonzero count: counts "0", "3", "5" open tab 2, and all zero
        // or null falls back to tab 1.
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
     * May be called before or after the view exists, since rows read the field only when tapped.
     */
    public void setOnProductChangedListener(ProductListenerAdapter onProductChangedListener) {
        this.onProductChangedListener = onProductChangedListener;
    }

    /**
     * Tabs are filled first, then the description view and list are found; the adapter itself is
     * attached later by setView.
     */
    private void initView(View view) {
        initTab(view);
        initDesTv(view);
        initProductRecommendRv(view);
    }

    private void initProductRecommendRv(View view) {
        rvProductRecommend = view.findViewById(R.id.rv_product_recommend);
        // Vertical scrolling is turned off on the layout manager, so the list never scrolls by
        // itself.
        rvProductRecommend.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvProductRecommend.setFocusable(false);
        rvProductRecommend.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 5dp gap under every row except the last: with three items, positions 0
                // and 1 get the gap and position 2 none.
                int lp = parent.getChildLayoutPosition(view);
                if (lp != parent.getAdapter().getItemCount() - 1) {//最后一个不需要
                    outRect.set(0, 0, 0, DensityUtil.dp2px(5.0F));
                }
            }
        });
    }

    private void initDesTv(View view) {
        tvDes = view.findViewById(R.id.tv_description);

    }

    private void initTab(View view) {
        tab1 = view.findViewById(R.id.tv_tab1);

        tab2 = view.findViewById(R.id.tv_tab2);

        tab3 = view.findViewById(R.id.tv_tab3);

        // Tab texts and enabled states are set before the click listeners; a tab disabled by
        // setTabText does not respond to taps.
        setTab();

        tab1.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            setView(1);
            NBSActionInstrumentation.onClickEventExit();
        });

        tab2.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            setView(2);
            NBSActionInstrumentation.onClickEventExit();
        });

        tab3.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            setView(3);
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    private void setTab() {
        ArrayList<ProductRecommendBean> productRecommendList = activity.getProductRecommendList();
        // Only types "1", "2" and "3" map to a tab; any other type is ignored, and a repeated type
        // overwrites the tab text set by an earlier entry.
        for (int i = 0; i < productRecommendList.size(); i++) {
            ProductRecommendBean bean = productRecommendList.get(i);
            String type = bean.getType();
            switch (type) {
                case "1":
                    setTabText(tab1, bean);
                    break;

                case "2":
                    setTabText(tab2, bean);
                    break;

                case "3":
                    setTabText(tab3, bean);
                    break;
            }
        }
    }

    private void setTabText(TextView tabView, ProductRecommendBean bean) {
        String typeName = bean.getTypeName(getContext());
        String numStr;
        // A null or "0" count disables the tab and shows "(0)"; otherwise the count is appended as
        // is, e.g. a count of "4" makes the text the type name followed by "(4)".
        if (bean.getNum() == null || TextUtils.equals("0", bean.getNum())) {
            tabView.setEnabled(false);
            numStr = "(0)";
        } else {
            numStr = "(" + bean.getNum() + ")";
        }
        String txt = typeName.concat(numStr);
        tabView.setText(txt);
    }

    private void setView(int type) {
        // Fixed label strings for the three care types, used as the part of each unselected tab's
        // text to colour.
        String dailyTxt = getResources().getString(R.string.analytical_product_formula_v002_日常护理);
        String weeklyTxt = getResources().getString(R.string.analytical_product_formula_v002_周护理);
        String specialTxt = getResources().getString(R.string.analytical_product_formula_v002_特别护理);

        switch (type) {
            case 1:
                // The chosen tab gets its whole current text in white on the gradient background;
                // the other two get their label coloured dark and no background.
                ColorTextUtil.setColorTextByString(tab1, tab1.getText().toString(), tab1.getText().toString(), R.color.cl_ffffff);
                ColorTextUtil.setColorTextByString(tab2, tab2.getText().toString(), weeklyTxt, R.color.cl_333333);
                ColorTextUtil.setColorTextByString(tab3, tab3.getText().toString(), specialTxt, R.color.cl_333333);
                tab1.setBackground(getResources().getDrawable(R.drawable.bg_corner_99_gradient_e74783_f3716d_shape));
                tab2.setBackground(null);
                tab3.setBackground(null);
                break;

            case 2:
                ColorTextUtil.setColorTextByString(tab1, tab1.getText().toString(), dailyTxt, R.color.cl_333333);
                ColorTextUtil.setColorTextByString(tab2, tab2.getText().toString(), tab2.getText().toString(), R.color.cl_ffffff);
                ColorTextUtil.setColorTextByString(tab3, tab3.getText().toString(), specialTxt, R.color.cl_333333);
                tab1.setBackground(null);
                tab2.setBackground(getResources().getDrawable(R.drawable.bg_corner_99_gradient_e74783_f3716d_shape));
                tab3.setBackground(null);
                break;

            case 3:
                ColorTextUtil.setColorTextByString(tab1, tab1.getText().toString(), dailyTxt, R.color.cl_333333);
                ColorTextUtil.setColorTextByString(tab2, tab2.getText().toString(), weeklyTxt, R.color.cl_333333);
                ColorTextUtil.setColorTextByString(tab3, tab3.getText().toString(), tab3.getText().toString(), R.color.cl_ffffff);
                tab1.setBackground(null);
                tab2.setBackground(null);
                tab3.setBackground(getResources().getDrawable(R.drawable.bg_corner_99_gradient_e74783_f3716d_shape));
                break;

        }

        // The description and a new list adapter follow every tab switch, including the default
        // one made during onCreateView.
        setDesTv(type);
        setProductRecommendRv(type);
    }


    public void setProductRecommendRv(int currentSelectedTab) {
        ProductRecommendBean productRecommendBean = getBeanByTab(currentSelectedTab);
        if (productRecommendBean != null) {
            // A new adapter is built over the group's product list on each switch, so
            // notifyAdapter's second pass always targets the tab on screen.
            productAdapter = new BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_product_type1_v2
                    , productRecommendBean.getProductList()) {

                @Override
                protected void convert(BaseViewHolder helper, final ProductBean item) {

                    // 加载产品图片
                    ImageView productIv = helper.getView(R.id.analytical_product_formula_product_iv);
                    // The loading drawable is shown as the placeholder for the product image.
                    ImageLoader.load(mContext,productIv,item.getProductImageUrl(), R.drawable.img_loading_product_recommend, true);

                    String productDescription = item.getProductDescription();
                    helper.setText(R.id.analytical_product_formula_product_name_tv, item.getProductName())
                            .setText(R.id.analytical_product_formula_product_capacity, item.getProductCapacity())
                            .setText(R.id.tv_description, productDescription)
                            .setText(R.id.tv_price, item.getProductPriceWithUnit());
                    //设置选中
                    ImageView ivSelection = helper.getView(R.id.iv_selected);
                    // The icon reflects the item's selected flag and is shown only when isRcOpen
                    // is false.
                    ivSelection.setSelected(item.isSelected());
                    ivSelection.setVisibility(!isRcOpen()?View.VISIBLE:View.GONE);
                    ivSelection.setOnClickListener(v -> {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // Toggling adds or removes one unit, e.g. num 0 becomes 1 on select and
                        // returns to 0 on deselect; the listener gets -1 for both the original and
                        // current values.
                        item.setSelected(!item.isSelected());
                        if (item.isSelected()) {
                            item.setNum(item.getNum() + 1);
                            if (onProductChangedListener != null) {
                                //原值固定传-1
                                onProductChangedListener.onProductNumAdd(item, -1, -1);
                            }
                        } else {
                            item.setNum(item.getNum() - 1);
                            if (onProductChangedListener != null) {
                                //原值固定传-1
                                onProductChangedListener.onProductNumSub(item, -1, -1);
                            }
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    });
                    // The stepper shows the item's current count as a string.
                    ProductNumAddSubViewV3 addSubView = helper.getView(R.id.view_product_num_add_sub);
                    addSubView.setNum(String.valueOf(item.getNum()));
                    // Rows are recycled, so the stepper listener is replaced on every bind to
                    // point at the item now shown; it stores the new count on the item before
                    // forwarding both numbers.
                    addSubView.setOnProductNumChangedListener(new ProductNumAddSubViewV3.OnProductNumChangedListener() {
                        @Override
                        public void onProductNumAdd(int originalNum, int currentNum) {
                            item.setNum(currentNum);
                            if (onProductChangedListener != null) {
                                onProductChangedListener.onProductNumAdd(item, originalNum, currentNum);
                            }
                        }

                        @Override
                        public void onProductNumSub(int originalNum, int currentNum) {
                            item.setNum(currentNum);
                            if (onProductChangedListener != null) {
                                onProductChangedListener.onProductNumSub(item, originalNum, currentNum);
                            }
                        }
                    });
                    // The minus button is hidden at a count of zero, so the stepper cannot go
                    // below zero from this row.
                    if (item.getNum() == 0) {
                        addSubView.setSubBtnVisibility(View.GONE);
                    } else {
                        addSubView.setSubBtnVisibility(View.VISIBLE);
                    }

                    // Shown only when isRcOpen is true, the opposite of the select icon.
                    addSubView.setVisibility(isRcOpen() ? View.VISIBLE : View.GONE);
                }
            };
            // Setting the adapter swaps out the previous tab's rows.
            rvProductRecommend.setAdapter(productAdapter);
        } else {
            if (AppUtils.isAppDebug()) {
                ToastUtil.show("getBeanByTab(" + currentSelectedTab + ") 为 null");
            }
        }
    }

    @Override
    public void onStart() {
        // Lifecycle calls are wrapped by the NBS session so it can time the superclass work
        // between the begin and end calls.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1V2", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1V2");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1V2");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1V2");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this);
        super.onPause();
    }

    /**
     * The visibility hint is reported to the NBS session before the superclass handles it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
