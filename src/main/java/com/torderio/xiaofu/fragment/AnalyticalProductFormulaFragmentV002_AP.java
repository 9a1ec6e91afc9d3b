/*
 * Lists the products of one recommendation type, loads them from the server the first time the tab
 * becomes visible, and keeps their selection flags in step with the host activity. onCreateView
 * casts the host to AnalyticalProductFormulaActivityV002_AP, sets up a single-column list through
 * setRv_ap and attaches the adapter over the shared productList. onFragmentFirstVisible requests
 * up to PAGE_SIZE products by type_id, marks those the activity reports as selected, and appends
 * them to productList. Each later time the tab becomes visible, the fragment syncs the flags
 * again. The swipe refresh layout serves only as a loading spinner.
 */
package com.torderio.xiaofu.fragment;

import app.callbacks.ProductSelectListener;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalProductFormulaActivityV002_AP;
import com.torderio.xiaofu.adapter.AnalyticalProductFormulaAdapterV002_AP;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AddProductRecommendBean;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.bean.ProductListBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.LazyLoadFragment;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品配方的 fragment   V002 细分tab
 **/
@NBSInstrumented
public class AnalyticalProductFormulaFragmentV002_AP extends LazyLoadFragment {
    public NBSTraceUnit _nbs_trace;
    RecyclerView rvProduct;
    AnalyticalProductFormulaAdapterV002_AP adapter;
    ProductSelectListener listener;


    private SwipeRefreshLayout refreshLayout;
    private AddProductRecommendBean addProductRecommendBean;
    private AnalyticalProductFormulaActivityV002_AP activity;
    public static final int PAGE_SIZE = 100;
    /**
     * Page counter for the request offset; it starts at 0 and rises by one after each successful
     * load.
     */
    int pageIndex = 0;
    /**
     * One list shared with the adapter: loaded products are appended here and selection flags are
     * changed on these same objects.
     */
    List<ProductBean> productList = new ArrayList<>();


    public AnalyticalProductFormulaFragmentV002_AP() {
        // Required empty public constructor
    }

    public static AnalyticalProductFormulaFragmentV002_AP newInstance(AddProductRecommendBean bean) {
        AnalyticalProductFormulaFragmentV002_AP fragment = new AnalyticalProductFormulaFragmentV002_AP();
        Bundle args = new Bundle();
        args.putSerializable("serialmodel", bean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a single-column list on a white rounded background with 14 dp padding on every side;
     * the adapter uses the one-argument constructor over productList.
     */
    private void setRv_ap(){
        rvProduct.setBackgroundResource(R.drawable.bg_ffffff_r);
        int dp14 = DensityUtil.dip2px(14.0F);
        rvProduct.setPadding(dp14, dp14, dp14, dp14);
        rvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AnalyticalProductFormulaAdapterV002_AP(productList);
    }
    /**
     * Builds a two-column grid on a transparent background, with spacing from an item decoration,
     * and an adapter built on the adapter_analytical_product_formula_v002 layout.
     */
    private void setRv_cn(){
        rvProduct.setBackgroundResource(R.color.cl_transparent);
        rvProduct.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvProduct.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // When each item takes one span, even positions sit in the left column and get 15
                // dp right and bottom, while odd positions get only 15 dp bottom; for example,
                // position 2 has a 15 dp gap to position 3 beside it.
                int index = parent.getChildLayoutPosition(view);
                if (index%2==0){
                    outRect.bottom = DensityUtil.dip2px(15.0F);
                    outRect.right = DensityUtil.dip2px(15.0F);
                }else {
                    outRect.bottom = DensityUtil.dip2px(15.0F);
                }
            }
        });
        adapter = new AnalyticalProductFormulaAdapterV002_AP(R.layout.adapter_analytical_product_formula_v002,productList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV002_AP", container);
        // The host must be an AnalyticalProductFormulaActivityV002_AP or this cast throws; the
        // reference is used later to read the selected ids.
        activity = (AnalyticalProductFormulaActivityV002_AP) getActivity();

        View view = inflater.inflate(R.layout.fragment_analytical_product_formula_v002_ap, container, false);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // Disabled so the user cannot pull to refresh; it is switched on only while the first load
        // runs.
        refreshLayout.setEnabled(false);
        rvProduct = view.findViewById(R.id.analytical_product_formula_rv);
        // setRv_ap creates the adapter, so it must run before the listener is attached and the
        // adapter is set below.
        setRv_ap();
        addProductRecommendBean = (AddProductRecommendBean) getArguments().getSerializable("serialmodel");
        // The listener is handed over only here, so setListener has to be called before the view
        // is created.
        adapter.setOnProductSelectChangedListener(listener);
        rvProduct.setAdapter(adapter);

        new StringBuilder().append("AnalyticalProductFormulaFragmentV002 -> onCreateView ->  : ")
                .append(addProductRecommendBean.type_name);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV002_AP");
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        new StringBuilder().append(addProductRecommendBean.type_name).append("    Visible   ->  first visible");
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(true);
        // The offset is pageIndex * PAGE_SIZE, so with pageIndex 0 this asks for the first 100
        // products, offsets 0 to 99, of type_id.
        HttpUtil.getProductListByType(addProductRecommendBean.type_id, null, PAGE_SIZE, pageIndex * PAGE_SIZE, new HttpCallback<ProductListBean>() {
            @Override
            public void onSuccess(@NonNull ProductListBean data,int statusCode,String actionID) {
                // All three callbacks first disable the refresh layout and stop it refreshing, so
                // the spinner goes off whatever the outcome.
                refreshLayout.setEnabled(false);
                refreshLayout.setRefreshing(false);
                // Incremented only on success, so a failed load leaves the offset unchanged.
                pageIndex++;
                List<ProductBean> list = data.getList();
                // A null or empty result shows a not-found toast and leaves productList untouched.
                if (list == null || list.size() == 0) {
                    ToastUtil.showRes(R.string.analytical_product_other_fragment_抱歉没有找到相关的产品);
                } else {
                    ArrayList<String> selectedIds = activity.getSelectIds();
                    for (ProductBean productBean : list) {
                        // Here flags are only set to true; clearing them happens in
                        // onFragmentVisibleChange.
                        if (selectedIds.contains(productBean.getProductId())) {
                            productBean.setSelected(true);
                        }
                    }
                    // New products are appended rather than replacing the list, and the same
                    // productList instance is passed to setNewData.
                    productList.addAll(list);
                    adapter.setNewData(productList);
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                refreshLayout.setEnabled(false);
                refreshLayout.setRefreshing(false);
                ToastUtil.showMessage(error.ErrorCode + "  " + error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                refreshLayout.setEnabled(false);
                refreshLayout.setRefreshing(false);
                ActivityUtil.logout(getActivity());
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        new StringBuilder().append(addProductRecommendBean.type_name).append("    Visible   -> ").append(isVisible);
        // Runs each time the tab becomes visible, so selections made in other tabs show here: each
        // flag is set to whether the activity's list contains the id, so flags are cleared as well
        // as set, then the whole list is redrawn.
        if (isVisible) {
            ArrayList<String> selectedIds = activity.getSelectIds();
            for (int i = 0; i < productList.size(); i++) {
                ProductBean bean = productList.get(i);
                if (selectedIds.contains(bean.getProductId())) {
                    bean.setSelected(true);
                } else {
                    bean.setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setListener(ProductSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Pushes the activity's current ids into the adapter and redraws; it does nothing until
     * onCreateView has set both the adapter and the activity.
     */
    public void setSelectedIds() {
        if (adapter != null && activity != null) {
            adapter.setSelectedIds(activity.getSelectIds());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // NBS tracing wrappers: the start or begin calls come before the super call and the end
        // calls, where present, come after it.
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
                "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV002_AP");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV002_AP");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV002_AP", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV002_AP");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
