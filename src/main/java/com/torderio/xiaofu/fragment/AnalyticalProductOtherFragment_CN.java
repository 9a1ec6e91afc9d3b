/*
 * Searches the products of one recommended-product type by keyword, 20 per page, and lets the user
 * set a quantity for each row with an add/subtract control. Searches and load-more requests share
 * searchProductList, which drops replies from superseded searches and passes each page to setData
 * for appending and load-more state. Quantities come from the host activity's selected list: they
 * are filled in when a page arrives and refreshed by notifyAdapter whenever the activity's
 * selected-products LiveData changes. Quantity edits in a row update the bean and are forwarded to
 * the listener given through setListener.
 */
package com.torderio.xiaofu.fragment;

import app.callbacks.ProductListenerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalProductFormulaActivityV002_CN;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AddProductRecommendBean;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.bean.ProductListBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.LazyLoadFragment;
import com.torderio.xiaofu.view.LoadMoreDataView;
import com.torderio.xiaofu.view.ProductNumAddSubView;
import com.torderio.xiaofu.view.SearchView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

@NBSInstrumented
public class AnalyticalProductOtherFragment_CN extends LazyLoadFragment {
    public NBSTraceUnit _nbs_trace;
    private RecyclerView rvSearchProduct;
    private ProductSearchAdapter adapterSearchProduct;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Zero-based index of the next page to request; setData increments it after every page, and a
     * new search resets it to 0.
     */
    int pageIndex = 0;
    /**
     * Incremented on every new search; each request keeps its value, and any reply whose value no
     * longer matches is ignored.
     */
    private int searchSeq;
    private AddProductRecommendBean addProductRecommendBean;
    private String searchContent;
    /**
     * Passed to the adapter once, in initProductRv, so setListener only takes effect if it is
     * called before onCreateView.
     */
    private ProductListenerAdapter onProductChangedListener;
    /**
     * Host activity, set in onCreateView; it supplies each product's selected quantity and the
     * LiveData that triggers notifyAdapter.
     */
    private AnalyticalProductFormulaActivityV002_CN activity;


    private void initProductRv(View view) {
        rvSearchProduct = view.findViewById(R.id.rv_search_product);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // Pull-to-refresh is off, so the layout is used only as the spinner that searchProductList
        // shows during a new search.
        refreshLayout.setEnabled(false);
        rvSearchProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterSearchProduct = new ProductSearchAdapter(null);
        // Set before any rows are bound, so every row's add/subtract callback can reach this
        // listener; if the field is still null, the row callbacks skip the call.
        adapterSearchProduct.setOnProductSelectChangedListener(onProductChangedListener);
        // Runs when the user scrolls to the footer while load-more is enabled, and fetches the
        // next page of the current keyword.
        adapterSearchProduct.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                searchProductList(false);
            }
        }, rvSearchProduct);
        rvSearchProduct.setAdapter(adapterSearchProduct);
        adapterSearchProduct.setLoadMoreView(new LoadMoreDataView());
    }

    private void initSearchView(View view) {
        SearchView vSearch = view.findViewById(R.id.search_view);
        vSearch.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String key) {
                // An empty keyword leaves searchContent and the current results untouched.
                if (StringUtil.isEmpty(key)) {
                    return;
                }
                searchContent = key;
                searchProductList(true);
            }
        });
    }

    public static AnalyticalProductOtherFragment_CN newInstance(AddProductRecommendBean addProductRecommendBean) {
        AnalyticalProductOtherFragment_CN fragment = new AnalyticalProductOtherFragment_CN();
        Bundle args = new Bundle();
        // The same key is read back in onCreateView, which relies on the bean being present.
        args.putSerializable("serialmodel", addProductRecommendBean);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 被选中产品变化时, 更新列表中每个产品的数量.
     */
    private void notifyAdapter() {
        // The observer can fire before the adapter or activity is set up; both are checked so that
        // such a call does nothing.
        if (adapterSearchProduct == null || activity == null) return;
        List<ProductBean> data = adapterSearchProduct.getData();

        //为每个产品设置被选中列表中的数量
        ProductBean productBean;
        for (int i = 0; i < data.size(); i++) {
            productBean = data.get(i);
            // Each row's quantity is overwritten with the activity's value for its product id, so
            // edits made elsewhere show up here once the list is redrawn.
            productBean.setNum(activity.getProductNumOnSelectedList(productBean.getProductId()));
        }

        adapterSearchProduct.notifyDataSetChanged();

    }

    /**
     * Each search restarts from page 0 and turns load-more off until the first page arrives, so a
     * scroll-triggered request cannot append to the old query's results. Every callback of the
     * current search except a failed search turns it back on; responses to an earlier search are
     * ignored.
     */
    private void searchProductList(boolean refresh) {
        if (refresh) {
            pageIndex = 0;
            searchSeq++;
            refreshLayout.setRefreshing(true);
            adapterSearchProduct.setEnableLoadMore(false);
        }
        // Load-more requests capture it too, so a page for an older keyword cannot be appended
        // after a new search has started.
        final int seq = searchSeq;
        // Asks for 20 rows starting at 20 * pageIndex; the third page (pageIndex 2) starts at item
        // 40.
        HttpUtil.getProductListByType(addProductRecommendBean.type_id, searchContent, 20, 20 * pageIndex, new HttpCallback<ProductListBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean error) {
                if (seq != searchSeq) return;
                refreshLayout.setRefreshing(false);
                adapterSearchProduct.setEnableLoadMore(!refresh);
                if (!refresh) adapterSearchProduct.loadMoreFail();
                // Shows the server's error code and message in one toast.
                ToastUtil.showMessage(error.ErrorCode + "  " + error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                // This callback does not compare sequence numbers; it clears the spinner and
                // re-enables load-more before logging out.
                refreshLayout.setRefreshing(false);
                adapterSearchProduct.setEnableLoadMore(true);
                ActivityUtil.logOut(getActivity());
            }

            @Override
            public void onSuccess(@NonNull ProductListBean s, int totalcount, String totaltext) {
                if (seq != searchSeq) return;

                List<ProductBean> list = s.getList();

                //为每个产品设置被选中列表中的数量
                if (list != null && list.size() != 0 && s.getTotal() != 0) {
                    ProductBean productBean;
                    for (int i = 0; i < list.size(); i++) {
                        productBean = list.get(i);
                        productBean.setNum(activity.getProductNumOnSelectedList(productBean.getProductId()));
                    }
                }

                // The page is applied before load-more is switched back on, so a scroll cannot
                // request page 1 before page 0 is shown.
                setData(refresh, list);
                if (refresh) {
                    adapterSearchProduct.setEnableLoadMore(true);
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void setData(boolean isRefresh, List<ProductBean> data) {
        // A null list is treated as empty, and on a refresh it still replaces the old results.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapterSearchProduct.setNewData(data);
        } else if (size > 0) {
            adapterSearchProduct.addData(data);
        }
        // Fewer than 20 rows marks the end of the results. On a refresh, isRefresh is passed as
        // loadMoreEnd's argument, which in this adapter library hides the end-of-list footer.
        if (size < 20) {
            adapterSearchProduct.loadMoreEnd(isRefresh);
        } else {
            adapterSearchProduct.loadMoreComplete();
        }
        // Checked before the increment below, so it fires only when the first page of a search is
        // empty.
        if (size == 0 && pageIndex == 0) {
            ToastUtil.showMessageRes(R.string.analytical_product_other_fragment_抱歉没有找到相关的产品);
        }
        // Advances even for an empty page, keeping the offset in step with the number of pages
        // requested.
        pageIndex++;
    }


    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductOtherFragment_CN", container);
        // Requires the host to be AnalyticalProductFormulaActivityV002_CN; the observer
        // registration below also goes through this reference.
        activity = (AnalyticalProductFormulaActivityV002_CN) getActivity();
        View root = inflater.inflate(R.layout.fragment_analytical_product_other_cn, container, false);
        //获取传递来的 添加产品推荐bean
        addProductRecommendBean = (AddProductRecommendBean) getArguments().getSerializable("serialmodel");
        initSearchView(root);
        initProductRv(root);
        // Registered after initProductRv, so the adapter already exists when the observer first
        // fires. With the view lifecycle as owner, it is removed when the view is destroyed, only
        // delivers while the fragment is started, and it receives the latest value again once the fragment becomes active.
        activity.getSelectedProductsLiveData().observe(getViewLifecycleOwner(), dd -> {
            //当被选中产品发生变化时,通知适配器
            notifyAdapter();
        });
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductOtherFragment_CN");
        return root;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // When the fragment is shown again, each row's selected flag is refreshed from the
        // activity's quantities and the whole list is redrawn.
        if (isVisible) {
            setData();
            adapterSearchProduct.notifyDataSetChanged();
        }
    }

    public void setListener(ProductListenerAdapter changedListener) {
        onProductChangedListener = changedListener;
    }

    private void setData() {

        List<ProductBean> data = adapterSearchProduct.getData();

        //为数据中的每个bean设置是否选中的标志
        for (int i = 0; i < data.size(); i++) {
            ProductBean productBean = data.get(i);
            // A product counts as selected when its quantity in the activity's list is non-zero;
            // for example, a quantity of 3 sets the flag and 0 clears it.
            if (activity.getProductNumOnSelectedList(productBean.getProductId()) != 0) {
                productBean.setSelected(true);
            } else {
                productBean.setSelected(false);
            }
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductOtherFragment_CN");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductOtherFragment_CN");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductOtherFragment_CN", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductOtherFragment_CN");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Binds each product's name and quantity control and forwards quantity changes; it has no
     * click handling of its own.
     */
    class ProductSearchAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
        private ProductListenerAdapter onProductSelectChangedListener;

        public ProductSearchAdapter(@Nullable List<ProductBean> data) {
            super(R.layout.item_analytical_product_other_fragment_search_product, data);
        }

        public void setOnProductSelectChangedListener(ProductListenerAdapter onProductChangedListener) {
            this.onProductSelectChangedListener = onProductChangedListener;
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductBean item) {
            helper.setText(R.id.tv_product_name, item.getProductName());
            ProductNumAddSubView numAddSubView = helper.getView(R.id.view_product_num_add_sub);
            // The control shows the bean's current quantity; notifyAdapter keeps that value in
            // step with the activity.
            numAddSubView.setNum(String.valueOf(item.getNum()));
            // A fresh callback is attached on every bind because row views are recycled; it
            // captures this row's bean, so a reused view updates the product it now shows.
            numAddSubView.setOnProductNumChangedListener(new ProductNumAddSubView.OnProductNumChangedListener() {
                @Override
                public void onProductNumAdd(int oldValue, int newValue) {
                    // The bean is updated before the listener is notified, so the listener and
                    // later rebinds both see the new value.
                    item.setNum(newValue);
                    if (onProductSelectChangedListener != null) {
                        onProductSelectChangedListener.onProductNumAdd(item, oldValue, newValue);
                    }
                }

                @Override
                public void onProductNumSub(int oldValue, int newValue) {
                    item.setNum(newValue);
                    if (onProductSelectChangedListener != null) {
                        onProductSelectChangedListener.onProductNumSub(item, oldValue, newValue);
                    }
                }
            });
            // The subtract button is hidden at quantity 0, so the control is never asked to go
            // below zero; rebinding after a change updates its visibility.
            if (item.getNum() == 0) {
                numAddSubView.setSubBtnVisibility(View.GONE);
            } else {
                numAddSubView.setSubBtnVisibility(View.VISIBLE);

            }
        }
    }
}
