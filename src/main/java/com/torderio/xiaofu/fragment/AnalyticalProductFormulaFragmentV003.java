/*
 * Shows one category's products from a content pager in a single-column list and keeps each row's
 * selected flag and quantity in step with the host activity's cart. newInstance stores the
 * category bean in the arguments; onCreateView builds the list, attaches the listener passed to
 * setListener and observes the activity's selected-products LiveData for as long as the view
 * lives. On first visibility onFragmentFirstVisible fetches the category's pager, convertData
 * turns its modules into ProductBeans, and each bean gets its cart count and selected flag before
 * the adapter receives the list. Later cart changes pass through notifyAdapter, which recomputes
 * those two fields for every row.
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

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalProductFormulaActivityV003;
import com.torderio.xiaofu.adapter.AnalyticalProductFormulaAdapterV3;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AddProductRecommendBean;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.bean.resources.ModuleResource;
import com.torderio.xiaofu.bean.resources.PagerResource;
import com.torderio.xiaofu.bean.resources.ProductSku;
import com.torderio.xiaofu.http.HttpContentUtil;
import com.torderio.xiaofu.http.HttpErrorBean;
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
public class AnalyticalProductFormulaFragmentV003 extends LazyLoadFragment {
    /**
     * Declared page length; the pager request below carries only the category id, so this value is
     * not sent with it.
     */
    public static final int PAGE_SIZE = 100;
    public NBSTraceUnit _nbs_trace;
    private AddProductRecommendBean addProductRecommendBean;
    private SwipeRefreshLayout refreshLayout;
    private AnalyticalProductFormulaActivityV003 activity;
    /**
     * Incremented after each successful load, though the shown request does not send it.
     */
    int pageIndex = 0;
    RecyclerView rvProduct;
    /**
     * Backing list shared with the adapter: passed to its constructor and appended to on each
     * successful load before setNewData.
     */
    List<ProductBean> productList = new ArrayList<>();
    AnalyticalProductFormulaAdapterV3 adapter;
    ProductListenerAdapter listener;

    /**
     * The category bean travels in the arguments under "serialmodel"; onCreateView reads it back
     * with the same key and dereferences it, so instances should come from here.
     */
    public static AnalyticalProductFormulaFragmentV003 newInstance(AddProductRecommendBean bean) {
        AnalyticalProductFormulaFragmentV003 fragment = new AnalyticalProductFormulaFragmentV003();
        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Recomputes num and selected for every row. When the cart list is null or empty, each row is
     * reset to 0 and unselected without asking the activity; otherwise the count comes from the
     * activity by product id and a row is selected only when that count is above zero, e.g. 2
     * selects it and 0 clears it.
     */
    private void notifyAdapter(ArrayList<ProductBean> productBeans) {
        if (adapter != null && activity != null) {
            List<ProductBean> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                ProductBean item = list.get(i);
                if(productBeans!=null && productBeans.size()!=0) {
                    int num = activity.getProductNumOnSelectedList(item.getProductId());
                    if (num <= 0) {
                        item.setSelected(false);
                    } else {
                        item.setSelected(true);
                    }
                    item.setNum(num);
                }else{
                    item.setNum(0);
                    item.setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Single-column look: white rounded background, 14 dp padding and a vertical linear layout,
     * and it creates the adapter over productList.
     */
    private void setRv_ap() {
        rvProduct.setBackgroundResource(R.drawable.bg_ffffff_r);
        int dp14 = DensityUtil.dp2px(14f);
        rvProduct.setPadding(dp14, dp14, dp14, dp14);
        rvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AnalyticalProductFormulaAdapterV3(productList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV003", container);
        // The host has to be this activity type; it supplies the counts, cart membership and the
        // LiveData used below.
        activity = (AnalyticalProductFormulaActivityV003) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_analytical_product_formula_v003, container, false);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setEnabled(false);
        rvProduct = rootView.findViewById(R.id.analytical_product_formula_rv);
        // Creates the adapter, so it has to precede setOnProductChangedListener and setAdapter
        // below.
        setRv_ap();
        addProductRecommendBean = (AddProductRecommendBean) getArguments().getSerializable("serialmodel");
        // The listener field is read only here, so setListener must be called before the view is
        // created for the adapter to receive it.
        adapter.setOnProductChangedListener(listener);
        rvProduct.setAdapter(adapter);
        new StringBuilder().append("AnalyticalProductFormulaFragmentV002 -> onCreateView ->  : ").append(addProductRecommendBean.type_name);
        //产品已添加在购物车，购物车添加或删除产品，产品数量做响应改变

        activity.getSelectedProductsLiveData().observe(getViewLifecycleOwner(), productBeans -> {
            // Bound to the view's lifecycle owner, so the observer is removed when the view is
            // destroyed, and a recreated view registers a fresh one rather than stacking a second
            // active observer.
            notifyAdapter(productBeans);
        });

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV003");
        return rootView;
    }

    @Override
    protected void onFragmentFirstVisible() {
        new StringBuilder().append(addProductRecommendBean.type_name).append("    Visible   ->  first visible");
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(true);
        // Fetches the whole pager for this category; the refresh spinner is shown until one of the
        // callbacks below turns it off.
        HttpContentUtil.fetchPagerByCategory(addProductRecommendBean.type_id, new HttpCallback<PagerResource>() {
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
            public void onSuccess(@NonNull PagerResource pagerResource, int statue, String message) {
                refreshLayout.setEnabled(false);
                refreshLayout.setRefreshing(false);
                pageIndex++;
                List<ModuleResource> moduleResources = pagerResource.getModuleResources();
                // convertData always returns a list, so an empty pager reaches the not-found toast
                // through the size test.
                List<ProductBean> pageList = convertData(moduleResources);
                if (pageList != null && pageList.size() != 0) {
                    for (ProductBean productBean : pageList) {
                        int productNum = activity.getProductNumOnSelectedList(productBean.getProductId());
                        // Any nonzero count marks the row selected; this replaces the flag
                        // convertData set from inShoppingCart.
                        if(productNum==0){
                            productBean.setSelected(false);
                        }else{
                            productBean.setSelected(true);
                        }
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

    /**
     * Maps each non-null module to one ProductBean and skips null entries, so the result can be
     * shorter than the input. Modules typed Product (any letter case) become a product bean filled
     * from its first SKU, with a skuList holding one bean per SKU; every other type becomes an SKU
     * bean identified by the resource id.
     */
    private List<ProductBean> convertData(List<ModuleResource> moduleResources) {
        List<ProductBean> productBeans = new ArrayList<>();

        for (int i = 0; i < moduleResources.size(); i++) {
            ModuleResource moduleResource = moduleResources.get(i);
            ProductBean productBean = new ProductBean();

            if (moduleResource != null) {
                if (moduleResource.getType().equalsIgnoreCase("Product")) {
                    productBean.setType("Product");
                    productBean.setProductName(moduleResource.getResourceName());
                    productBean.setProductDescription(moduleResource.getProductJson().getDesc());
                    productBean.setDescSa(moduleResource.getProductJson().getDesc_sa());
                    // Price, unit, capacity and both images come from index 0 of the SKU list and
                    // of that SKU's image list, so a Product module needs at least one SKU with at
                    // least one image.
                    productBean.setPrice( moduleResource.getProductSKUJson().getList().get(0).getPrice() + "");
                    productBean.setPriceUnit(moduleResource.getProductSKUJson().getList().get(0).getPrice_unit());
                    productBean.setProductCapacity(moduleResource.getProductSKUJson().getList().get(0).getSale_unit());
                    productBean.setProductThumbnail(moduleResource.getProductSKUJson().getList().get(0).getSku_image_url().get(0));
                    productBean.setProductImageUrl(moduleResource.getProductSKUJson().getList().get(0).getSku_image_url().get(0));

                    List<ProductBean> skuList = new ArrayList<>();
                    // Each SKU bean takes oe_sku_id as its product id; for example, a Product
                    // module with 3 SKUs yields one bean whose skuList has 3 entries.
                    for(int j=0;j<moduleResource.getProductSKUJson().getList().size();j++){
                        ProductSku sku = moduleResource.getProductSKUJson().getList().get(j);
                        ProductBean skuBean = new ProductBean();
                        skuBean.setProductId(sku.getOe_sku_id());
                        skuBean.setProductName(sku.getName());
                        skuBean.setPriceUnit(sku.getPrice_unit());
                        skuBean.setPrice(sku.getPrice()+"");
                        // Per-SKU images are optional; with none, the thumbnail and image fields
                        // stay unset.
                        if (!sku.getSku_image_url().isEmpty()) {
                            skuBean.setProductThumbnail(sku.getSku_image_url().get(0));
                            skuBean.setProductImageUrl(sku.getSku_image_url().get(0));
                        }
                        skuBean.setProductCapacity(sku.getSale_unit());
                        skuBean.setProductDescription(sku.getDesc());
                        skuBean.setDescSa(sku.getDesc_sa());
                        skuList.add(skuBean);
                    }
                    productBean.setSkuList(skuList);
                } else {
                    productBean.setType("SKU");
                    productBean.setProductId(moduleResource.getResourceId());
                    productBean.setProductName(moduleResource.getResourceName());
                    // Without skuJson the SKU bean keeps only its id and name.
                    if(moduleResource.getSkuJson()!=null) {
                        productBean.setPrice(moduleResource.getSkuJson().getPrice()+"");
                        productBean.setPriceUnit(moduleResource.getSkuJson().getPrice_unit());
                        if (!moduleResource.getSkuJson().getSku_image_url().isEmpty()) {
                            productBean.setProductImageUrl(moduleResource.getSkuJson().getSku_image_url().get(0));
                            productBean.setProductThumbnail(moduleResource.getSkuJson().getSku_image_url().get(0));
                        }
                        productBean.setProductCapacity(moduleResource.getSkuJson().getSale_unit());
                        productBean.setProductDescription(moduleResource.getSkuJson().getDesc());
                        productBean.setDescSa(moduleResource.getSkuJson().getDesc_sa());
                    }
                }

                // The starting selection comes from cart membership by product id; onSuccess later
                // overwrites it from the cart count.
                if (activity.inShoppingCart(productBean.getProductId())) {
                    productBean.setSelected(true);
                } else {
                    productBean.setSelected(false);
                }
                productBeans.add(productBean);
            }
        }

        return productBeans;
    }

    /**
     * Must be called before onCreateView, the only place the field is handed to the adapter.
     */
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV003");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV003");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV003", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV003");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
