/*
 * Lists the host activity's product recommendation groups, where each row has a title, a count in
 * parentheses, a description and a nested, non-scrolling product list backed by a new
 * ProductRecommendAdapter_CN. onCreateView takes the host activity, subscribes to its
 * selected-products LiveData and then builds the list in setRv. Every emission calls
 * notifyAdapter, which copies each product's count from the activity onto the product beans and
 * redraws all rows. Visibility changes trigger nothing here, so refreshes come only from that
 * observer or from direct notifyAdapter calls. The listener from setOnProductChangedListener is
 * handed to each inner adapter at bind time, and the lifecycle overrides wrap their super calls in
 * NBS tracing calls.
 */
package com.torderio.xiaofu.fragment;

import app.callbacks.ProductListenerAdapter;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalProductFormulaActivityV002_CN;
import com.torderio.xiaofu.adapter.ProductRecommendAdapter_CN;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.bean.ProductRecommendBean;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.view.LazyLoadFragment;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AnalyticalProductRecommendFragment2_CN extends LazyLoadFragment {

    public NBSTraceUnit _nbs_trace;
    /**
     * Row adapter; null until setRv runs, which notifyAdapter checks before touching it.
     */
    private BaseQuickAdapter<ProductRecommendBean, BaseViewHolder> adapter;
    /**
     * Set in onCreateView; it supplies both the recommendation list and the per-product counts.
     */
    private AnalyticalProductFormulaActivityV002_CN activity;
    /**
     * Passed to each inner adapter when its row binds, so changing it affects a row only once that
     * row is bound again.
     */
    private ProductListenerAdapter onProductChangedListener;

    @Override
    protected void onFragmentFirstVisible() {
    }


    /**
     * Sets each product's selected flag from the activity's count for its id: any nonzero count,
     * say 2, marks the product selected, and 0 clears the flag. Groups with a null product list
     * are skipped. It leaves the product's num untouched.
     */
    private void setData() {
        ArrayList<ProductRecommendBean> productRecommendList = activity.getProductRecommendList();
        for (int i = 0; i < productRecommendList.size(); i++) {
            List<ProductBean> productList = productRecommendList.get(i).getProductList();
            if (productList != null) {
                for (int j = 0; j < productList.size(); j++) {
                    ProductBean productBean = productList.get(j);
                    int productNumOnSelectedList = activity.getProductNumOnSelectedList(productBean.getProductId());
                    if (productNumOnSelectedList != 0) {
                        productBean.setSelected(true);
                    } else {
                        productBean.setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Left empty: refreshing is driven by the selected-products observer, not by visibility.
     */
    @Override
    protected void onFragmentVisibleChange(boolean visible) {
    }

    private void setRv(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.analytical_product_recommend_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<ProductRecommendBean, BaseViewHolder>(R.layout.item_product_recommend, activity.getProductRecommendList()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ProductRecommendBean item) {
                helper
                        .setText(R.id.tv_title, item.getTypeName(AnalyticalProductRecommendFragment2_CN.this.getContext()))
                        .setText(R.id.tv_num, "(" + item.getNum() + ")")
                        .setText(R.id.tv_description, item.getDescription());
                RecyclerView rv = helper.getView(R.id.rv_product);
                // Turning off vertical scrolling makes the nested list lay out all its products
                // and leave scrolling to the outer list.
                rv.setLayoutManager(new LinearLayoutManager(AnalyticalProductRecommendFragment2_CN.this.getContext(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // A new inner adapter is built on every bind, so it reflects the group's current
                // products and whatever listener is held at that moment.
                ProductRecommendAdapter_CN productAdapter = new ProductRecommendAdapter_CN(item.getProductList());
                productAdapter.setOnProductChangedListener(onProductChangedListener);
                rv.setAdapter(productAdapter);
                // Keeps the nested list from taking focus inside the outer row.
                rv.setFocusable(false);
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // bottom spacing after every item except the last one
                int itemCount = parent.getAdapter().getItemCount();
                // With three groups, positions 0 and 1 get the 10 dp bottom gap and position 2
                // gets none.
                if (parent.getChildLayoutPosition(view) != itemCount - 1) {
                    outRect.set(0, 0, 0, DensityUtil.dp2px(10.0F));
                }
            }
        });
    }

    /**
     * Copies counts, not selection flags: each product's num becomes the activity's count for its
     * id, so a product counted 3 times shows num 3. Null groups and null product lists are
     * skipped. The adapter and activity checks make any call before onCreateView do nothing.
     */
    public void notifyAdapter() {
        if (adapter != null && activity != null) {
            ArrayList<ProductRecommendBean> productRecommendList = activity.getProductRecommendList();
            for (int index = 0; index < productRecommendList.size(); index++) {
                ProductRecommendBean productRecommendBean = productRecommendList.get(index);
                if (productRecommendBean != null) {
                    List<ProductBean> productList = productRecommendBean.getProductList();
                    if (productList != null) {
                        for (int i = 0; i < productList.size(); i++) {
                            ProductBean productBean = productList.get(i);
                            int productNumOnSelectedList = activity.getProductNumOnSelectedList(productBean.getProductId());
                            productBean.setNum(productNumOnSelectedList);

                        }
                    }
                }
            }
            // One refresh after the loop rebinds all rows at once, and each inner adapter is
            // rebuilt from the updated beans.
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The begin and end tracing calls bracket inflation, observer registration and list setup.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2_CN", container);
        View view = inflater.inflate(R.layout.fragment_analytical_product_recommend2_cn, container, false);
        // The cast must precede both the observer registration and setRv, since both use the
        // activity; a host of any other class makes it throw ClassCastException.
        activity = (AnalyticalProductFormulaActivityV002_CN) getActivity();
        // The observer is bound to this fragment's view lifecycle, so it receives values only while the
        // fragment is started and is removed when the view is destroyed. That happens after onCreateView returns,
        // so the adapter built by setRv already exists when notifyAdapter first runs.
        activity.getSelectedProductsLiveData().observe(getViewLifecycleOwner(), list -> notifyAdapter());
        setRv(view);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2_CN");
        return view;
    }

    public void setOnProductChangedListener(ProductListenerAdapter onProductChangedListener) {
        this.onProductChangedListener = onProductChangedListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Starts tracing for this fragment before the superclass onCreate runs.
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
        // Resume, like start, is bracketed by a begin call before super and an end call after it.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2_CN");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2_CN");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2_CN", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2_CN");
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        // Reports the visibility hint to tracing before passing it on to the superclass.
        NBSFragmentSession.setUserVisibleHint(visible, getClass().getName());
        super.setUserVisibleHint(visible);
    }

}
