/*
 * Shows product recommendations in three tabs inside its host activity, reading every list from
 * that activity rather than keeping its own copy. onCreateView binds the views, labels each tab
 * with its type name and count, then picks a starting tab. setView restyles the tabs and rebuilds
 * the description and product list for the chosen tab. Selection state lives in the activity's
 * selected id list, and setData copies it onto each ProductBean whenever the fragment becomes
 * visible or notifyAdapter is called. The lifecycle overrides wrap the super calls in performance
 * tracing hooks.
 */
package com.torderio.xiaofu.fragment;

import app.callbacks.ProductSelectListener;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalProductFormulaActivityV002_AP;
import com.torderio.xiaofu.adapter.ProductRecommendAdapter_AP;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.bean.ProductRecommendBean;
import com.torderio.xiaofu.util.ColorTextUtil;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.LazyLoadFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AnalyticalProductRecommendFragment1_AP extends LazyLoadFragment {

    /**
     * Host activity, cast in onCreateView. It supplies the recommendation lists and the selected
     * ids, so it must be set before any other method here runs.
     */
    private AnalyticalProductFormulaActivityV002_AP activity;

    private TextView tab1;
    private TextView tab2;
    private TextView tab3;

    private TextView tvDes;

    private RecyclerView rvProductRecommend;
    /**
     * A new instance replaces it on each tab switch. It stays null until setProductRecommendRv
     * first finds a bean for its tab.
     */
    private ProductRecommendAdapter_AP productAdapter;

    /**
     * Handed to each new adapter when that adapter is built, so a listener set later only reaches
     * adapters created after it.
     */
    private ProductSelectListener onProductSelectChangedListener;


    /**
     * Matches a tab number to the bean whose type string equals it; for example, tab 2 finds the
     * bean with type "2". The first match wins, and null comes back when nothing matches.
     */
    private ProductRecommendBean getBeanByTab(int tab) {
        ArrayList<ProductRecommendBean> beans = activity.getProductRecommendList();

        for (int i = 0; i < beans.size(); i++) {
            ProductRecommendBean bean = beans.get(i);
            if (bean.getType().equals(String.valueOf(tab))) {
                return bean;
            }
        }

        return null;
    }


    private void initView(View view) {
        initTab(view);
        initDesTv(view);
        initProductRecommendRv(view);
    }


    private void initTab(View view) {
        tab1 = view.findViewById(R.id.tv_tab1);
        tab2 = view.findViewById(R.id.tv_tab2);
        tab3 = view.findViewById(R.id.tv_tab3);

        // Labels are written before the click handlers exist. Each handler then just reruns
        // setView with its own tab number.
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


    private void initDesTv(View view) {
        tvDes = view.findViewById(R.id.tv_description);
    }

    private void initProductRecommendRv(View view) {
        rvProductRecommend = view.findViewById(R.id.rv_product_recommend);
        // Vertical scrolling is turned off so this list does not scroll its items on its own.
        rvProductRecommend.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvProductRecommend.setFocusable(false);

        // bottom spacing between items, none after the last one
        rvProductRecommend.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The last position is found from the adapter's current item count, and 5 dp is
                // converted to pixels for the offset.
                if (parent.getChildLayoutPosition(view) != parent.getAdapter().getItemCount() - 1) {
                    outRect.set(0, 0, 0, DensityUtil.dp2px(5.0F));
                }
            }
        });
    }

    /**
     * Type strings "1" to "3" send each bean to its tab by type, not by list position; a bean with
     * any other type changes no tab.
     */
    private void setTab() {
        ArrayList<ProductRecommendBean> beans = activity.getProductRecommendList();

        for (int i = 0; i < beans.size(); i++) {
            ProductRecommendBean bean = beans.get(i);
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

    private void setTabText(TextView tab, ProductRecommendBean bean) {
        String typeName = bean.getTypeName(getContext());
        // A null or "0" count disables the tab and shows "(0)". Otherwise the count is appended,
        // so a count of "3" gives the type name followed by "(3)".
        if (bean.getNum() == null || TextUtils.equals("0", bean.getNum())) {
            tab.setEnabled(false);
            typeName = typeName.concat("(0)");
        } else {
            typeName = typeName.concat("(" + bean.getNum() + ")");
        }
        tab.setText(typeName);
    }


    /**
     * Unlike setTab, this reads the first three list entries by position and treats them as tabs
     * 1, 2 and 3, so the list needs at least three entries and each count must parse as an
     * integer. The first nonzero count wins: counts 0, 4, 2 select tab 2, and all zeros fall back
     * to tab 1.
     */
    private void setDefaultSelectedTab() {
        ArrayList<ProductRecommendBean> beans = activity.getProductRecommendList();
        ProductRecommendBean bean1 = beans.get(0);
        ProductRecommendBean bean2 = beans.get(1);
        ProductRecommendBean bean3 = beans.get(2);

        int num1 = bean1.getNum() != null ? Integer.valueOf(bean1.getNum()) : 0;
        int num2 = bean2.getNum() != null ? Integer.valueOf(bean2.getNum()) : 0;
        int num3 = bean3.getNum() != null ? Integer.valueOf(bean3.getNum()) : 0;

        if (num1 != 0) {
            //选中1个未选中改为2个灰色
            setView(1);
        } else if (num2 != 0) {
            //选中2个未选中改为1和3个灰色
            setView(2);
        } else if (num3 != 0) {
            //选中3个未选中改为1和2个灰色
            setView(3);
        } else {
            setView(1);
        }
    }

    /**
     * A missing bean or description leaves the previous text in place, and the toasts appear only
     * in debug builds.
     */
    private void setDesTv(int tab) {
        ProductRecommendBean bean = getBeanByTab(tab);
        if (bean != null) {
            String des = bean.getDescription();
            if (des != null) {
                tvDes.setText(des);
            } else if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
                ToastUtil.show("des 为 null");
            }
        } else if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
            ToastUtil.show("getBeanByTab(" + tab + ") 为 null");
        }
    }

    /**
     * Builds a fresh adapter over the bean's own product list, so the selected flags that setData
     * writes on those beans show up without any copying.
     */
    public void setProductRecommendRv(int tab) {
        ProductRecommendBean bean = getBeanByTab(tab);
        if (bean != null) {
            productAdapter = new ProductRecommendAdapter_AP(R.layout.item_product_type1, bean.getProductList());
            productAdapter.setType(ProductRecommendAdapter_AP.TYPE_1);
            productAdapter.setOnProductSelectChangedListener(onProductSelectChangedListener);
            rvProductRecommend.setAdapter(productAdapter);
        } else if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
            ToastUtil.show("getBeanByTab(" + tab + ") 为 null");
        }
    }


    /**
     * The selected tab gets the darker color on the part of its text that matches its label, plus
     * an 8 dp elevation; the other two get the lighter color and no elevation. A tab number
     * outside 1 to 3 skips the styling but still runs the description and list updates below.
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
                tab1.setElevation(DensityUtil.dp2px(8.0F));
                tab2.setElevation(0);
                tab3.setElevation(0);
                break;
            case 2:
                ColorTextUtil.setColorTextByString(tab1, tab1.getText().toString(), dailyTxt, R.color.cl_888888);
                ColorTextUtil.setColorTextByString(tab2, tab2.getText().toString(), weeklyTxt, R.color.cl_111111);
                ColorTextUtil.setColorTextByString(tab3, tab3.getText().toString(), specialTxt, R.color.cl_888888);
                tab1.setElevation(0);
                tab2.setElevation(DensityUtil.dp2px(8.0F));
                tab3.setElevation(0);
                break;
            case 3:
                ColorTextUtil.setColorTextByString(tab1, tab1.getText().toString(), dailyTxt, R.color.cl_888888);
                ColorTextUtil.setColorTextByString(tab2, tab2.getText().toString(), weeklyTxt, R.color.cl_888888);
                ColorTextUtil.setColorTextByString(tab3, tab3.getText().toString(), specialTxt, R.color.cl_111111);
                tab1.setElevation(0);
                tab2.setElevation(0);
                tab3.setElevation(DensityUtil.dp2px(8.0F));
                break;
        }

        setDesTv(tab);
        setProductRecommendRv(tab);
    }

    /**
     * Sets the selected flag of every product in every recommendation list, not only the shown
     * tab, to whether the activity's selected ids contain that product's id. A null product list
     * is skipped.
     */
    private void setData() {
        ArrayList<ProductRecommendBean> datalist = activity.getProductRecommendList();
        ArrayList<String> selectIdslist = activity.getSelectIds();
        for (int i = 0; i < datalist.size(); i++) {
            List<ProductBean> proList = datalist.get(i).getProductList();
            if (proList != null) {
                for (int j = 0; j < proList.size(); j++) {
                    ProductBean bean = proList.get(j);
                    if (selectIdslist.contains(bean.getProductId())) {
                        bean.setSelected(true);
                    } else {
                        bean.setSelected(false);
                    }

                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1_AP", container);
        // The cast assumes the host is this activity type. Views are bound before
        // setDefaultSelectedTab because setView styles the tabs and fills the list.
        activity = (AnalyticalProductFormulaActivityV002_AP) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_analytical_product_recommend1, container, false);

        initView(rootView);

        setDefaultSelectedTab();

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1_AP");
        return rootView;
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Each time the fragment is shown, selection flags are refreshed from the activity so that
        // changes made elsewhere are drawn. The adapter check covers the case where no tab list
        // has been built yet.
        if (isVisible) {
            setData();
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setOnProductSelectChangedListener(ProductSelectListener listener) {
        this.onProductSelectChangedListener = listener;
    }

    /**
     * Public refresh hook that does nothing until both the activity and an adapter exist.
     */
    public void notifyAdapter() {
        if (this.productAdapter != null && this.activity != null) {
            setData();
            this.productAdapter.notifyDataSetChanged();
        }
    }

    public NBSTraceUnit _nbs_trace;

    /**
     * Each lifecycle override calls its tracing hooks around or before the super call and changes
     * no state of its own.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1_AP");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1_AP");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1_AP", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1_AP");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
