/*
 * Shows the host activity's product recommendation groups as a vertical list, where each row holds
 * a title, a count in parentheses, a description and a nested product list. onCreateView takes the
 * host activity and builds the list through setRv. The row adapter is fed the activity's
 * recommendation list, and each bind creates a fresh inner ProductRecommendAdapter_AP wired to the
 * listener set through setOnProductSelectChangedListener. setData marks each product as selected
 * when its id is in the activity's selected-id list, and both notifyAdapter and the visibility
 * callback run it before redrawing every row. The lifecycle overrides wrap their super calls in
 * NBS tracing calls.
 */
package com.torderio.xiaofu.fragment;

import app.callbacks.ProductSelectListener;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalProductFormulaActivityV002_AP;
import com.torderio.xiaofu.adapter.ProductRecommendAdapter_AP;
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
public class AnalyticalProductRecommendFragment2_AP extends LazyLoadFragment {

    public NBSTraceUnit _nbs_trace;
    /**
     * Row adapter over the recommendation groups; it stays null until onCreateView has run setRv,
     * which is what notifyAdapter checks.
     */
    private com.chad.library.adapter.base.BaseQuickAdapter<ProductRecommendBean, BaseViewHolder> adapter;
    /**
     * Read each time a row binds, so a listener set after rows are bound reaches those rows only
     * once they are bound again, for example through notifyAdapter.
     */
    private ProductSelectListener onProductSelectChangedListener;
    /**
     * The host activity, cast in onCreateView; setData and setRv read the recommendation list and
     * selected ids from it, so neither may run before that cast.
     */
    private AnalyticalProductFormulaActivityV002_AP activity;

    @Override
    protected void onFragmentFirstVisible() {
    }

    /**
     * Does nothing until the view has been built; afterwards it re-derives every product's
     * selected flag and rebinds all rows, which also rebuilds their inner adapters.
     */
    public void notifyAdapter() {
        if (adapter != null) {
            setData();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Overwrites the selected flag of every product in every group, so a product dropped from the
     * selected ids is cleared rather than left marked, and groups with a null product list are
     * skipped. Example: with selected ids [a, c] and a group holding products a, b, c, the flags
     * become true, false, true. Matching uses the list's contains, so ids compare by equals.
     */
    private void setData() {
        ArrayList<ProductRecommendBean> productRecommendList = activity.getProductRecommendList();
        ArrayList<String> selectIds = activity.getSelectIds();
        for (int i = 0; i < productRecommendList.size(); i++) {
            List<ProductBean> productList = productRecommendList.get(i).getProductList();
            if (productList != null) {
                for (int j = 0; j < productList.size(); j++) {
                    ProductBean productBean = productList.get(j);
                    if (selectIds.contains(productBean.getProductId())) {
                        productBean.setSelected(true);
                    } else {
                        productBean.setSelected(false);
                    }
                }
            }
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean visible) {
        // Only becoming visible triggers a resync, so selections changed elsewhere while the page
        // was hidden are picked up when it is shown again; hiding does nothing.
        if (visible) {
            setData();
            adapter.notifyDataSetChanged();
        }
    }

    private void setRv(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.analytical_product_recommend_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new com.chad.library.adapter.base.BaseQuickAdapter<ProductRecommendBean, BaseViewHolder>(R.layout.item_product_recommend, activity.getProductRecommendList()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ProductRecommendBean item) {
                helper
                        .setText(R.id.tv_title,item.getTypeName(AnalyticalProductRecommendFragment2_AP.this.getContext()))
                        .setText(R.id.tv_num,"("+item.getNum()+")")
                        .setText(R.id.tv_description,item.getDescription());
                RecyclerView rv = helper.getView(R.id.rv_product);
                // Turning off vertical scrolling makes the nested list lay out all its products
                // and leave scrolling to the outer list.
                rv.setLayoutManager(new LinearLayoutManager(AnalyticalProductRecommendFragment2_AP.this.getContext(),LinearLayoutManager.VERTICAL,false){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // A new inner adapter is made on every bind, so it shows the group's current
                // product list and whatever listener is held at that moment.
                ProductRecommendAdapter_AP productAdapter = new ProductRecommendAdapter_AP(item.getProductList());
                productAdapter.setOnProductSelectChangedListener(onProductSelectChangedListener);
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
                if (parent.getChildLayoutPosition(view) != itemCount - 1){
                    outRect.set(0,0,0, DensityUtil.dp2px(10.0F));
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The begin and end tracing calls bracket the inflate and list setup, so all of view
        // creation falls inside them.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2_AP", container);
        View view = inflater.inflate(R.layout.fragment_analytical_product_recommend2, container, false);
        // The cast must come before setRv, which reads the recommendation list from the activity;
        // a host of any other class makes it throw ClassCastException.
        activity = (AnalyticalProductFormulaActivityV002_AP)getActivity();
        setRv(view);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2_AP");
        return view;
    }

    public void setOnProductSelectChangedListener(ProductSelectListener onProductSelectChangedListener) {
        this.onProductSelectChangedListener = onProductSelectChangedListener;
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
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2_AP");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2_AP");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2_AP", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2_AP");
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        // Reports the visibility hint to tracing before passing it on to the superclass.
        NBSFragmentSession.setUserVisibleHint(visible, getClass().getName());
        super.setUserVisibleHint(visible);
    }
}
