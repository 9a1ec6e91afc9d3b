package com.torderio.xiaofu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callbacks.ProductListenerAdapter;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.adapter.SearchProductAdapter;
import com.torderio.xiaofu.base.BaseLoadingFragment;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.bean.SearchProductBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ShortToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Search box with a result list. Adding a product from the results is reported to the registered
 * OnProductAddListener.
 */
public class SearchProductFragment extends BaseLoadingFragment
{
    private final String TAG = getClass().getSimpleName();
    private View view;
    private SearchProductAdapter adapterProduct;

    /**
     * May be null. In that case the product's count still changes, but nobody is told.
     */
    private OnProductAddListener onProductAddListener;

    public static SearchProductFragment newInstance()
    {
        return new SearchProductFragment();
    }


    private void initProductRV()
    {
        RecyclerView rvProduct = view.findViewById(R.id.rv_product);
        rvProduct.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
            .VERTICAL, false));
        adapterProduct = new SearchProductAdapter(null);
        adapterProduct.setOnProductChangedListener(new ProductListenerAdapter()
        {
            @Override
            public void onProductNumAdd(ProductBean product, int oldNum, int newNum)
            {
                // Adds one to the product's current count. The oldNum and newNum passed in are not
                // used.
                product.setNum(product.getNum() + 1);

                if (onProductAddListener != null)
                {
                    onProductAddListener.onProductAdd(product);
                }
            }
        });
        rvProduct.setAdapter(adapterProduct);
    }

    private void initSearchView()
    {
        final EditText evContent = (EditText) view.findViewById(R.id.et_search);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_clear);
        ivCancel.setOnClickListener(v -> {
            evContent.setText("");
            adapterProduct.setNewData(null);
        });
        // Only the IME search action starts a query. The trimmed text, even if empty, is sent as
        // the keyword. Returning false lets the default editor handling continue.
        evContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                searchProduct(evContent.getText().toString().trim());
            }
            return false;
        });
    }

    /**
     * Every callback path dismisses the loading dialog shown here, so the dialog cannot stay open
     * after a response.
     */
    private void searchProduct(String keyword)
    {
        showLoadingDialog();
        HttpRequests.searchProducts(keyword, new HttpCallback<List<SearchProductBean>>()
        {
            @Override
            public void onSuccess(@NonNull List<SearchProductBean> searchProductBeans, int
                serverCode, String
                                          message)
            {
                dismissLoadingDialog();

                // A null or empty result only shows a toast and leaves the current list in place.
                if (searchProductBeans == null || searchProductBeans.size() == 0)
                {
                    ShortToast.showLongRes(R.string.search_no_result);
                }
                else
                {

                    // Each result becomes a ProductBean of type "SKU", in the same order as the
                    // results. The first image URL is used as the thumbnail, so each result must
                    // carry at least one image URL, or get(0) throws.
                    List<ProductBean> productBeans = new ArrayList<>();
                    for (int i = 0; i < searchProductBeans.size(); i++)
                    {
                        ProductBean product = new ProductBean();

                        SearchProductBean searchProductBean = searchProductBeans.get(i);
                        product.setProductThumbnail(searchProductBean.getSku_image_url().get(0));
                        product.setProductName(searchProductBean.getName());
                        product.setProductCapacity(searchProductBean.getSale_unit());
                        product.setPrice(searchProductBean.getPrice());
                        product.setPriceUnit(searchProductBean.getPrice_unit());
                        product.setProductId(searchProductBean.getOe_sku_id());
                        product.setProductDescription(searchProductBean.getDesc());
                        product.setDescSa(searchProductBean.getDesc_sa());
                        product.setType("SKU");

                        productBeans.add(product);
                    }

                    // Replaces all earlier results.
                    adapterProduct.setNewData(productBeans);
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean)
            {
                dismissLoadingDialog();

                ShortToast.showLong(httpErrorBean.ErrorMessage);

            }

            @Override
            public void onLogOut()
            {
                dismissLoadingDialog();

                ActivityUtil.logOut(getActivity());
            }

        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // Inflate first, because both init methods look up views through this field. The clear
        // button reads adapterProduct only when clicked, so it works even though initProductRV
        // runs second.
        view = inflater.inflate(R.layout.fragment_search_product, container, false);
        initSearchView();
        initProductRV();
        return view;
    }

    public void setOnProductAddListener(OnProductAddListener onProductAddListener)
    {
        this.onProductAddListener = onProductAddListener;
    }

    public interface OnProductAddListener
    {
        void onProductAdd(ProductBean product);
    }


}
