/*
 * Lists the products of one recommended-product type that match a typed keyword, 20 per page, and
 * lets the user toggle each one as selected. A search from the search view restarts paging, and
 * the adapter's load-more callback fetches the next page; both go through searchProductList, which
 * tags each request with the current search generation and passes the page to setData. Selection
 * comes from the host activity's id list, read when a page arrives and whenever the fragment
 * becomes visible. Taps report changes through the listener given to setListener, which must be
 * set before the view is created.
 */
package com.torderio.xiaofu.fragment;

import app.callbacks.ProductSelectListener;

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
import com.torderio.xiaofu.activity.AnalyticalProductFormulaActivityV002_AP;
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
import com.torderio.xiaofu.view.SearchView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AnalyticalProductOtherFragment_AP extends LazyLoadFragment {
    public NBSTraceUnit _nbs_trace;
    private RecyclerView rvSearchProduct;
    private ProductSearchAdapter adapterSearchProduct;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Zero-based index of the next page to request; setData increments it after every page it
     * receives, and a new search resets it to 0.
     */
    int pageIndex = 0;
    /**
     * Counter bumped on every new search; each request captures its value so that late replies can
     * be recognised and ignored.
     */
    private int searchGeneration;
    private AddProductRecommendBean addProductRecommendBean;
    private String searchContent;
    /**
     * Read only once, when ProductSearchAdapter is constructed in initProductRv, so a listener set
     * after onCreateView never reaches the adapter.
     */
    private ProductSelectListener onProductSelectChangedListener;
    /**
     * Host activity, cast in onCreateView; its getSelectIds list decides which rows show as
     * selected.
     */
    private AnalyticalProductFormulaActivityV002_AP activity;


    private void initProductRv(View view) {
        rvSearchProduct = view.findViewById(R.id.rv_search_product);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // Pull-to-refresh is disabled, so the layout serves only as a loading spinner that
        // searchProductList switches on and off.
        refreshLayout.setEnabled(false);
        rvSearchProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; the list is first filled by setData after the first successful
        // search.
        adapterSearchProduct = new ProductSearchAdapter(null);
        // Fires when the user scrolls to the footer while load-more is enabled, and requests the
        // page at the current pageIndex for the same keyword.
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
                // Blank keywords are ignored, so searchContent keeps the last real query and later
                // load-more requests use it.
                if (StringUtil.isEmpty(key)) {
                    return;
                }
                searchContent = key;
                searchProductList(true);
            }
        });
    }

    public static AnalyticalProductOtherFragment_AP newInstance(AddProductRecommendBean addProductRecommendBean) {
        AnalyticalProductOtherFragment_AP fragment = new AnalyticalProductOtherFragment_AP();
        Bundle args = new Bundle();
        // onCreateView reads the bean back under this same key, so a fragment not built through
        // newInstance has no type_id to search with.
        args.putSerializable("serialmodel", addProductRecommendBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each search restarts from page 0 and turns load-more off until that first page arrives, so a
     * scroll-triggered request cannot append to results of the previous query. Every callback
     * except a failed search turns it back on. Responses to an earlier search are dropped.
     */
    private void searchProductList(boolean refresh) {
        if (refresh) {
            pageIndex = 0;
            searchGeneration++;
            refreshLayout.setRefreshing(true);
            adapterSearchProduct.setEnableLoadMore(false);
        }
        // Captured per request, so load-more replies are also checked: a load-more for query A
        // that returns after query B has started is dropped.
        final int generation = searchGeneration;
        // Requests 20 rows at offset 20 * pageIndex; for example, pageIndex 2 gives offset 40,
        // which covers items 40 to 59.
        HttpUtil.getProductListByType(addProductRecommendBean.type_id, searchContent, 20, 20 * pageIndex, new HttpCallback<ProductListBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean error) {
                if (generation != searchGeneration) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                adapterSearchProduct.setEnableLoadMore(!refresh);
                if (!refresh) {
                    adapterSearchProduct.loadMoreFail();
                }
                // Shows the server's error code and message, separated by two spaces.
                ToastUtil.showMessage(error.ErrorCode + "  " + error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                // Unlike the other callbacks, this does not check the search generation; it stops
                // the spinner, re-enables load-more and hands off to the logout helper.
                refreshLayout.setRefreshing(false);
                adapterSearchProduct.setEnableLoadMore(true);
                ActivityUtil.logOut(getActivity());
            }

            @Override
            public void onSuccess(@NonNull ProductListBean s, int totalcount, String totaltext) {
                if (generation != searchGeneration) {
                    return;
                }

                List<ProductBean> list = s.getList();
                // Only rows whose ids are in the activity's selection are marked; the beans are
                // fresh from the response, so the others keep their default flag.
                if (list != null && list.size() != 0 && s.getTotal() != 0) {
                    ArrayList<String> selectIds = activity.getSelectIds();
                    for (ProductBean bean: list){
                        if(selectIds.contains(bean.getProductId())){
                            bean.setSelected(true);
                        }
                    }
                }

                // setData runs before load-more is re-enabled, so the first page is in place
                // before another load-more can be triggered.
                setData(refresh, list);
                if (refresh) {
                    adapterSearchProduct.setEnableLoadMore(true);
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void setData(boolean isRefresh, List<ProductBean> data) {
        // A null page counts as empty; on a refresh it still replaces the list, which clears the
        // previous results.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapterSearchProduct.setNewData(data);
        } else if (size > 0) {
            adapterSearchProduct.addData(data);
        }
        // A page shorter than 20 rows is taken as the last one. On a refresh, isRefresh is passed
        // as loadMoreEnd's argument, which in this adapter library hides the end-of-list footer.
        if (size < 20) {
            adapterSearchProduct.loadMoreEnd(isRefresh);
        } else {
            adapterSearchProduct.loadMoreComplete();
        }
        // pageIndex has not been incremented yet, so 0 here means the first page of the current
        // search came back empty, and only then is the toast shown.
        if (size == 0 && pageIndex == 0) {
            ToastUtil.showMessageRes(R.string.analytical_product_other_fragment_抱歉没有找到相关的产品);
        }
        // Advances even when the page was empty, so the next load-more asks for the following
        // offset.
        pageIndex++;
    }

    /**
     * Lets the host re-sync the selected flags after its selection changes; it does nothing before
     * onCreateView has built the adapter.
     */
    public void notifyAdapter() {
        if (adapterSearchProduct != null) {
            setData();
            adapterSearchProduct.notifyDataSetChanged();
        }
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductOtherFragment_AP", container);
        // The host must be AnalyticalProductFormulaActivityV002_AP, otherwise this cast throws;
        // the reference is kept for reading the selection later.
        activity = (AnalyticalProductFormulaActivityV002_AP) getActivity();
        View root = inflater.inflate(R.layout.fragment_analytical_product_other_ap, container, false);
        //获取传递来的 添加产品推荐bean
        addProductRecommendBean = (AddProductRecommendBean) getArguments().getSerializable("serialmodel");
        initSearchView(root);
        initProductRv(root);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductOtherFragment_AP");
        return root;
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Re-syncs the selected flags each time the fragment is shown, because the activity's
        // selection may have changed while it was hidden.
        if (isVisible) {
            setData();
            adapterSearchProduct.notifyDataSetChanged();
        }
    }


    public void setListener(ProductSelectListener changedListener) {
        onProductSelectChangedListener = changedListener;
    }

    /**
     * Recomputes every row's flag from the activity's id list, clearing the flags of rows no
     * longer listed, unlike onSuccess, which only sets flags.
     */
    private void setData() {
        List<ProductBean> data = adapterSearchProduct.getData();
        ArrayList<String> selectIds = activity.getSelectIds();

        //为数据中的每个bean设置是否选中的标志
        for (int i = 0; i < data.size(); i++) {
            ProductBean productBean = data.get(i);
                    if (selectIds.contains(productBean.getProductId())) {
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
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductOtherFragment_AP");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductOtherFragment_AP");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductOtherFragment_AP", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.AnalyticalProductOtherFragment_AP");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Adapter that draws each product's name and selection state and toggles selection on tap.
     */
    class ProductSearchAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        private ProductSelectListener onProductSelectChangedListener;
        public ProductSearchAdapter(@Nullable List<ProductBean> data) {
            super(R.layout.item_analytical_product_other_fragment_search_product, data);
            //刚进来的时候就把onProductSelectChangedListener 赋值给 ProductSearchAdapter
            setOnProductSelectChangedListener(AnalyticalProductOtherFragment_AP.this.onProductSelectChangedListener);
            setOnItemClickListener(this);

        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            List<ProductBean> data = adapter.getData();
            ProductBean productBean = data.get(position);
            // The bean's flag is flipped first, so the callback below reports the new state.
            productBean.setSelected(!productBean.isSelected());
            //点击时根据是否选中, 回调监听器
            if (productBean.isSelected()) {
                onProductSelectChangedListener.onProductSelected(productBean, position);
            } else {
                onProductSelectChangedListener.onProductUnselected(productBean, position);
            }
            // Redraws only the tapped row, and convert picks its icon and background from the flag
            // just changed.
            notifyItemChanged(position);

        }




        public void setOnProductSelectChangedListener(ProductSelectListener onProductChangedListener) {
            this.onProductSelectChangedListener = onProductChangedListener;
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductBean item) {
            helper.setText(R.id.tv_product_name, item.getProductName())
                    .setImageResource(R.id.iv_selected, item.isSelected() ? R.drawable.ic_product_select_2 : R.drawable.ic_product_unselect_2)
                    .setBackgroundRes(R.id.ll_container, item.isSelected() ? R.drawable.bg_stroke_dddddd_f3f5f6_r5 : R.drawable.bg_stroke_dddddd_ffffff_r5);
        }
    }
}
