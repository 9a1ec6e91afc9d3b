/*
 * Lists every recommendation entry from the host activity as a card with its name, count and
 * description, each holding a nested non-scrolling list of its products. Depending on whether RC
 * is open for the current country config, each product row shows either a plus/minus counter or a
 * single select icon. Both controls write the new count into the product bean and forward the
 * change to the listener set from outside. When the activity's selected-products LiveData changes,
 * notifyAdapter resyncs every bean's count and selected flag from the activity and redraws all
 * cards.
 */
package com.torderio.xiaofu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ProductListenerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalProductFormulaActivityV003;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.bean.ProductRecommendBean;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.view.LazyLoadFragment;
import com.torderio.xiaofu.view.ProductNumAddSubViewV3;
import com.torderio.xiaofu.view.RecyclerViewDivider;
import app.account.CountryConfig;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Tied to its host activity type, which supplies the recommendation list and the per-product
 * counts.
 */
@NBSInstrumented
public class AnalyticalProductRecommendFragment2V2 extends LazyLoadFragment {
    public NBSTraceUnit _nbs_trace;
    private AnalyticalProductFormulaActivityV003 activity;
    /**
     * Adapter for the outer list of cards; notifyAdapter walks this adapter's own data, so it
     * edits the same beans the rows are bound to.
     */
    private BaseQuickAdapter<ProductRecommendBean, BaseViewHolder> adapter;
    /**
     * Receives count changes from both the select icon and the counter; the calls are skipped
     * while it is null.
     */
    private ProductListenerAdapter onProductChangedListener;

    /**
     * RC 是否开放
     */
    private boolean isRcOpen() {
        // True in China or where the config supports RC; true shows the counter and hides the
        // select icon, and false does the reverse.
        CountryConfig.Config companion = CountryConfig.Config;
        return companion.isChina() || companion.isSupportRc();
    }

    /**
     * Each outer row binds a fresh inner adapter to its nested list, so every bind reflects that
     * entry's current product beans.
     */
    private void setRv(View view) {
        RecyclerView rv = view.findViewById(R.id.analytical_product_recommend_rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        ArrayList<ProductRecommendBean> productRecommendList = activity.getProductRecommendList();
        adapter = new BaseQuickAdapter<ProductRecommendBean, BaseViewHolder>(R.layout.item_product_recommend_v2, productRecommendList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ProductRecommendBean item) {
                helper.setText(R.id.tv_title, item.getTypeName(AnalyticalProductRecommendFragment2V2.this.getContext()))
                        .setText(R.id.tv_num, "(" + item.getNum() + ")")
                        .setText(R.id.tv_description, item.getDescription());

                RecyclerView rv_product = helper.getView(R.id.rv_product);
                // The nested list reports no vertical scrolling, so only the outer list scrolls.
                rv_product.setLayoutManager(new LinearLayoutManager(AnalyticalProductRecommendFragment2V2.this.getContext(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                rv_product.setAdapter(new BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_product_recommend_type_2_v2, item.getProductList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ProductBean item) {
                        ImageView iv_product = helper.getView(R.id.analytical_product_formula_product_iv);
                        ImageLoader.load(mContext, iv_product, item.getProductImageUrl(), R.drawable.img_loading_product_recommend, true);

                        String description = item.getProductDescription();

                        helper.setText(R.id.analytical_product_formula_product_name_tv, item.getProductName())
                                .setText(R.id.analytical_product_formula_product_capacity, item.getProductCapacity())
                                .setText(R.id.tv_description, description)
                                .setText(R.id.tv_price, item.getProductPriceWithUnit());

                        ImageView iv_selected = helper.getView(R.id.iv_selected);
                        iv_selected.setSelected(item.isSelected());
                        iv_selected.setVisibility(isRcOpen() ? View.GONE : View.VISIBLE);
                        // A tap flips the selection and moves the count by one; for example, count
                        // 0 becomes selected with count 1, and a second tap returns it to 0 and
                        // unselected. The listener gets -1 for both old and new counts, because
                        // this path has no counter values.
                        iv_selected.setOnClickListener(v -> {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            item.setSelected(!item.isSelected());
                            if (item.isSelected()) {
                                item.setNum(item.getNum() + 1);
                                if (onProductChangedListener != null) {
                                    onProductChangedListener.onProductNumAdd(item, -1, -1);
                                }
                            } else {
                                item.setNum(item.getNum() - 1);
                                if (onProductChangedListener != null) {
                                    onProductChangedListener.onProductNumSub(item, -1, -1);
                                }
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        });

                        // The counter reports old and new values; the new value is stored on the
                        // bean before the listener is told, so the bean already holds it when the
                        // listener runs.
                        ProductNumAddSubViewV3 v_product_num_add_sub = helper.getView(R.id.view_product_num_add_sub);
                        v_product_num_add_sub.setNum(String.valueOf(item.getNum()));
                        v_product_num_add_sub.setOnProductNumChangedListener(new ProductNumAddSubViewV3.OnProductNumChangedListener() {
                            @Override
                            public void onProductNumAdd(int oldNum, int newNum) {
                                item.setNum(newNum);
                                if (onProductChangedListener != null) {
                                    onProductChangedListener.onProductNumAdd(item, oldNum, newNum);
                                }
                            }

                            @Override
                            public void onProductNumSub(int oldNum, int newNum) {
                                item.setNum(newNum);
                                if (onProductChangedListener != null) {
                                    onProductChangedListener.onProductNumSub(item, oldNum, newNum);
                                }
                            }
                        });
                        // The minus button is hidden at a count of 0 and shown for any other
                        // count.
                        if (item.getNum() == 0) {
                            v_product_num_add_sub.setSubBtnVisibility(View.GONE);
                        } else {
                            v_product_num_add_sub.setSubBtnVisibility(View.VISIBLE);
                        }
                        v_product_num_add_sub.setVisibility(isRcOpen() ? View.VISIBLE : View.GONE);
                    }
                });

                rv_product.setFocusable(false);
                // Rows are recycled, so the divider is added only on the first bind; without this
                // check each rebind would add one more divider.
                if (rv_product.getItemDecorationCount() == 0) {
                    rv_product.addItemDecoration(new RecyclerViewDivider(AnalyticalProductRecommendFragment2V2.this.getContext(), RecyclerView.VERTICAL));
                }
            }
        };
        rv.setAdapter(adapter);
    }

    /**
     * Walks every product of every entry. With a null or empty selection, all counts drop to 0 and
     * all selections clear without asking the activity. Otherwise each count comes from the
     * activity by product id, and a product is selected only when that count is above 0; for
     * example, 2 gives selected, while 0 or -1 gives unselected.
     */
    public void notifyAdapter(ArrayList<ProductBean> selectedProducts) {
        if (adapter != null) {
            if (activity != null) {
                List<ProductRecommendBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    ProductRecommendBean bean = data.get(i);
                    if (bean != null) {
                        List<ProductBean> productList = bean.getProductList();
                        if (productList != null) {
                            for (int j = 0; j < productList.size(); j++) {
                                ProductBean productBean = productList.get(j);
                                if (selectedProducts == null || selectedProducts.size() == 0) {
                                    productBean.setNum(0);
                                    productBean.setSelected(false);
                                } else {
                                    int productNumOnSelectedList = activity.getProductNumOnSelectedList(productBean.getProductId());
                                    if (productNumOnSelectedList <= 0) {
                                        productBean.setSelected(false);
                                    } else {
                                        productBean.setSelected(true);
                                    }
                                    productBean.setNum(productNumOnSelectedList);
                                }
                            }
                        }
                    }
                }
                // Redrawing the outer list rebinds each visible card, which rebuilds its inner
                // adapter from the updated beans.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2V2", container);
        View view = inflater.inflate(R.layout.fragment_analytical_product_recommend2_v2, container, false);

        // The cast ties the fragment to that activity type. The observer is bound to the view
        // lifecycle and delivers only once it has started, which is after setRv has built the
        // adapter.
        activity = (AnalyticalProductFormulaActivityV003) getActivity();
        activity.getSelectedProductsLiveData().observe(getViewLifecycleOwner(), this::notifyAdapter);

        setRv(view);

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2V2");
        return view;
    }

    /**
     * Left empty, as everything is built in onCreateView.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {

    }

    public void setOnProductChangedListener(ProductListenerAdapter onProductChangedListener) {
        this.onProductChangedListener = onProductChangedListener;
    }

    /**
     * This override and the lifecycle overrides after it wrap the super call in tracing session
     * hooks and change nothing else.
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
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2V2");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2V2");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2V2", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2V2");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
