/*
 * Shows one recommendation category's products in a list inside the formula activity and keeps
 * each row's quantity in step with the activity's selected-product list. newInstance stores the
 * category bean in the arguments; onCreateView builds the list, attaches the listener passed to
 * setListener and subscribes to the activity's selected-products LiveData. The first time the page
 * becomes visible, onFragmentFirstVisible fetches up to PAGE_SIZE products of that category,
 * stamps each with its current selected count and hands the list to the adapter. After that, every
 * selection change reruns notifyAdapter so the shown counts follow the cart.
 */
package com.torderio.xiaofu.fragment;

import app.callbacks.ProductListenerAdapter;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalProductFormulaActivityV002_CN;
import com.torderio.xiaofu.adapter.AnalyticalProductFormulaAdapterV002_CN;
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

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AnalyticalProductFormulaFragmentV002_CN extends LazyLoadFragment {
    /**
     * Page length for the product request; the offset sent is pageIndex * PAGE_SIZE, so page 0
     * covers items 0–99 and page 1 would start at 100.
     */
    public static final int PAGE_SIZE = 100;
    public NBSTraceUnit _nbs_trace;
    private AddProductRecommendBean addProductRecommendBean;
    private SwipeRefreshLayout refreshLayout;
    private AnalyticalProductFormulaActivityV002_CN activity;
    /**
     * Pages loaded so far; onSuccess increments it, and it sets the offset of the next request.
     */
    int pageIndex = 0;
    RecyclerView rvProduct;
    /**
     * Backing list shared with the adapter: it is passed to the adapter's constructor, and each
     * loaded page is appended to it before setNewData.
     */
    List<ProductBean> productList = new ArrayList<>();
    AnalyticalProductFormulaAdapterV002_CN adapter;
    ProductListenerAdapter listener;

    /**
     * The category bean travels in the arguments under "serialmodel" so it survives recreation;
     * onCreateView reads it back with the same key and dereferences it, so instances should come
     * from here.
     */
    public static AnalyticalProductFormulaFragmentV002_CN newInstance(AddProductRecommendBean bean) {
        AnalyticalProductFormulaFragmentV002_CN fragment = new AnalyticalProductFormulaFragmentV002_CN();
        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rewrites each adapter item's num from the activity's selected list, keyed by product id,
     * then redraws every row; does nothing until onCreateView has set both adapter and activity.
     */
    private void notifyAdapter() {
        if (adapter != null && activity != null) {
            List<ProductBean> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                ProductBean item = list.get(i);
                item.setNum(activity.getProductNumOnSelectedList(item.getProductId()));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Single-column look: white rounded background, 14 dp padding on every side and a vertical
     * linear layout. It also creates the adapter over productList, so it must run before the
     * adapter is touched.
     */
    private void setRv_ap() {
        rvProduct.setBackgroundResource(R.drawable.bg_ffffff_r);
        int dp14 = DensityUtil.dp2px(14f);
        rvProduct.setPadding(dp14, dp14, dp14, dp14);
        rvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AnalyticalProductFormulaAdapterV002_CN(productList);
    }

    private void setRv_cn() {
        rvProduct.setBackgroundResource(R.color.cl_transparent);
        rvProduct.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvProduct.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // In a 2-span grid even positions form the left column, so they get a 15 dp right
                // gap on top of the 15 dp bottom gap every cell gets; positions 0 and 1 share the
                // first row and only 0 gets the right gap.
                if ((parent.getChildLayoutPosition(view) % 2) == 0) {
                    outRect.bottom = DensityUtil.dp2px(15f);
                    outRect.right = DensityUtil.dp2px(15f);
                } else {
                    outRect.bottom = DensityUtil.dp2px(15f);
                }
            }
        });
        adapter = new AnalyticalProductFormulaAdapterV002_CN(R.layout.adapter_analytical_product_formula_v002, productList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV002_CN", container);
        // The host has to be this activity type, because it supplies both the selected counts and
        // the LiveData used below.
        activity = (AnalyticalProductFormulaActivityV002_CN) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_analytical_product_formula_v002_cn, container, false);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setEnabled(false);
        rvProduct = rootView.findViewById(R.id.analytical_product_formula_rv);
        setRv_ap();
        addProductRecommendBean = (AddProductRecommendBean) getArguments().getSerializable("serialmodel");
        // The listener field is read only here, so setListener has to be called before the view is
        // created for the adapter to receive it.
        adapter.setOnProductChangedListener(listener);
        rvProduct.setAdapter(adapter);
        new StringBuilder().append("AnalyticalProductFormulaFragmentV002 -> onCreateView ->  : ").append(addProductRecommendBean.type_name);
        //产品已添加在购物车，购物车添加或删除产品，产品数量做响应改变
        activity.getSelectedProductsLiveData().observe(this, productBeans -> {
            // With the fragment as owner, this runs on each LiveData change while the fragment is
            // started; the new list is ignored in favour of per-item lookups on the activity.
            notifyAdapter();
        });
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV002_CN");
        return rootView;
    }

    @Override
    protected void onFragmentFirstVisible() {
        new StringBuilder().append(addProductRecommendBean.type_name).append("    Visible   ->  first visible");
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(true);
        // With pageIndex 0 this asks for limit 100 at offset 0. Every callback path below turns
        // the spinner and the refresh layout off again.
        HttpUtil.getProductListByType(addProductRecommendBean.type_id, null, PAGE_SIZE, pageIndex * PAGE_SIZE, new HttpCallback<ProductListBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                refreshLayout.setEnabled(false);
                refreshLayout.setRefreshing(false);
                ToastUtil.showText(httpErrorBean.ErrorCode + "  " + httpErrorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                refreshLayout.setEnabled(false);
                refreshLayout.setRefreshing(false);
                ActivityUtil.goToLogin(getActivity());
            }

            @Override
            public void onSuccess(@NonNull ProductListBean productListBean, int statue, String message) {
                refreshLayout.setEnabled(false);
                refreshLayout.setRefreshing(false);
                // Advanced before the empty check, so an empty page still counts as loaded.
                pageIndex++;
                List<ProductBean> pageList = productListBean.getList();
                if (pageList != null && pageList.size() != 0) {
                    for (ProductBean productBean : pageList) {
                        // Counts are stamped before the items reach the adapter, so rows open
                        // showing quantities already selected.
                        int productNum = activity.getProductNumOnSelectedList(productBean.getProductId());
                        productBean.setNum(productNum);
                    }
                    productList.addAll(pageList);
                    adapter.setNewData(productList);
                } else {
                    ToastUtil.showTextRes(R.string.analytical_product_other_fragment_抱歉没有找到相关的产品);
                }
            }
        });
    }

    public void setListener(ProductListenerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {}

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV002_CN");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV002_CN");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV002_CN", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV002_CN");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
