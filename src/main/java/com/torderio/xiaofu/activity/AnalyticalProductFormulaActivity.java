/*
 * Lets the user pick products for a customer's formula across tabbed category pages and upload the
 * chosen set. onCreate reads the category list, the already-chosen products, the customer and an
 * id from the Intent, then builds one fragment per category and a horizontal strip of chosen
 * items. Every select or deselect, whether from a fragment or from the event handler, goes through
 * one refresh routine. That routine updates the count, the strip and the fragments' selected ids,
 * then compares the selection with the starting one to show or hide a Save button. Save uploads
 * the selection and closes, and Back asks for confirmation while there are unsaved changes.
 */
package com.torderio.xiaofu.activity;

import app.callbacks.ProductSelectListener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.adapter.AnalyticalProductFormulaBottomAdapter;
import com.torderio.xiaofu.adapter.FragmentAdapter;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AddProductRecommendBean;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.bean.UploadProductBean;
import com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragment;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.LoadingDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.EventBuilder;
import app.analytics.EventBusMessage;

public class AnalyticalProductFormulaActivity extends BaseActivity {

    TextView tvName;

    View vOpen;

    TabLayout tabLayout;

    ViewPager viewPager;

    RecyclerView rvSelectProduct;

    TextView tvSelectNum;

    FragmentAdapter fragmentAdapter;

    ArrayList<Fragment> fragments = new ArrayList<>();

    ArrayList<String> selectIds = new ArrayList<>();

    AnalyticalProductFormulaBottomAdapter adapter;

    ArrayList<ProductBean> selectProducts;

    /**
     * Starting selection from the Intent; it is kept unchanged as the baseline that
     * isSelectedProductChange compares against.
     */
    ArrayList<ProductBean> selectIntentProductBeans;

    ArrayList<AddProductRecommendBean> productBeans;

    CustomerBean customerBean;

    String distinguishid;

    /**
     * True when the current selection differs from the starting one; it decides whether Save is
     * shown and whether Back asks first.
     */
    boolean isSelectedChange;

    /**
     * Maps type_id to type_name for every category tab, so postProducts can attach a category name
     * to each uploaded product.
     */
    ArrayMap<String, String> typeNames = new ArrayMap<>();

    LoadingDialog loadingDialog;

    /**
     * Overrides without calling super, so nothing is written to outState.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analytical_product_formula);
        productBeans = ((ArrayList) getIntent().getSerializableExtra("serialmodel_product"));
        selectIntentProductBeans = ((ArrayList) getIntent().getSerializableExtra("serialmodel_product_select"));
        customerBean = (CustomerBean) getIntent().getSerializableExtra("serialmodel_user");
        distinguishid = getIntent().getStringExtra("distinguishid");
        // ArrayList.clone is shallow: the two lists share ProductBean objects, but adding to or
        // removing from selectProducts leaves the baseline list as it was.
        selectProducts = (ArrayList) selectIntentProductBeans.clone();
        for (int i = 0; i < selectProducts.size(); i++) {
            selectIds.add(selectProducts.get(i).getProductId());
        }
        initView(true);
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setBaseTitleBarLayoutTitle(R.string.analytical_product_formula_添加产品配方);
        setBaseTitleBarLayoutBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Must run before initSelectProduct, whose first refresh walks the fragments list built
        // here.
        initProduct();
        tvName = findViewById(R.id.analytical_product_formula_name_tv);
        vOpen = findViewById(R.id.analytical_product_formula_open_v);
        tvName.setText(customerBean.name);
        vOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                Bundle bundle = new Bundle();
                // Passes the current selection to the review screen; removals made there come back
                // through onAnalyticalProductFormulaEventBus.
                bundle.putSerializable("serialmodel_product", selectProducts);
                ActivityUtil.startActivity(AnalyticalProductFormulaActivity.this, AnalyticalProductFormulaSelectedActivity.class, bundle);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        initSelectProduct();
    }

    private void initProduct() {
        tabLayout = findViewById(R.id.analytical_product_formula_tl);
        viewPager = findViewById(R.id.analytical_product_formula_vp);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < productBeans.size(); i++) {
            typeNames.put(productBeans.get(i).type_id, productBeans.get(i).type_name);
            titles.add(productBeans.get(i).type_name);
            AnalyticalProductFormulaFragment productFormulaFragment =
                    AnalyticalProductFormulaFragment.newInstance(productBeans.get(i), selectIds,
                            i);
            productFormulaFragment.setListener(new ProductSelectListener() {
                @Override
                public void onProductSelected(ProductBean productBean, int position) {
                    selected(productBean, position);
                }

                @Override
                public void onProductUnselected(ProductBean productBean, int position) {
                    deSelect(productBean, position);
                }
            });
            fragments.add(productFormulaFragment);
        }
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments,
                titles);
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0, false);
    }

    private void initSelectProduct() {
        tvSelectNum = findViewById(R.id.analytical_product_formula_select_num_tv);
        rvSelectProduct = findViewById(R.id.analytical_product_formula_select_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelectProduct.setLayoutManager(linearLayoutManager);
        adapter = new AnalyticalProductFormulaBottomAdapter(this);
        rvSelectProduct.setAdapter(adapter);
        // -1 is not a valid page index, so this first refresh updates every fragment. The
        // selection still equals the baseline at this point, so the Save button stays hidden.
        setBottomSelectProdcut(-1);
    }

    private void selected(ProductBean productBean, int fragmentPosition) {
        selectIds.add(productBean.getProductId());
        selectProducts.add(productBean);
        setBottomSelectProdcut(fragmentPosition);
    }

    private void deSelect(ProductBean productBean, int fragmentPosition) {
        // A String argument picks List.remove(Object), which drops only the first equal id.
        selectIds.remove(productBean.getProductId());
        for (int i = 0, len = selectProducts.size(); i < len; i++) {
            if (productBean.getProductId().equals(selectProducts.get(i).getProductId())) {
                // Removing inside the loop is fine only because of the break that follows; the
                // cached len would be stale if the loop went on.
                selectProducts.remove(i);
                break;
            }
        }
        setBottomSelectProdcut(fragmentPosition);
    }

    private void setBottomSelectProdcut(int fragmentPosition) {
        tvSelectNum.setText(String.format(getString(R.string.analytical_product_formula_已选择),
                "" + selectProducts.size()));
        adapter.refreshData(selectProducts);
        // A valid page index refreshes only that fragment. Any other value, such as the -1 used by
        // the initial call and by the event handler, refreshes all of them.
        if (fragmentPosition >= 0 && fragmentPosition < fragments.size() && fragments.get(fragmentPosition) != null) {
            ((AnalyticalProductFormulaFragment) fragments.get(fragmentPosition)).setSelectedIds(selectIds);
        } else {
            for (int index = 0, len = fragments.size(); index < len; index++) {
                if (fragments.get(index) != null) {
                    ((AnalyticalProductFormulaFragment) fragments.get(index)).setSelectedIds(selectIds);
                }
            }
        }
        isSelectedProductChange();
    }

    /**
     * Sets isSelectedChange and shows or hides the Save button to match.
     */
    private void isSelectedProductChange() {
        isSelectedChange = false;
        // A different count is a change right away. With equal counts, each baseline id must
        // appear somewhere in the current list. For example, baseline [A, B] and current [B, C]: A
        // matches neither B nor C, j reaches the last index, and the flag becomes true.
        if (selectIntentProductBeans.size() != selectProducts.size()) {
            isSelectedChange = true;
        } else {
            for (int i = 0, len = selectIntentProductBeans.size(); !isSelectedChange && i < len; i++) {
                for (int j = 0, length = selectProducts.size(); j < length; j++) {
                    if (selectIntentProductBeans.get(i).getProductId().equals(selectProducts.get(j).getProductId())) {
                        break;
                    } else {
                        if (j == selectProducts.size() - 1) {
                            isSelectedChange = true;
                        }
                    }
                }
            }
        }
        if (isSelectedChange) {
            setBaseTitleBarLayoutRightText(R.string.analytical_product_formula_保存);
            setBaseTitleBarLayoutRightTextStatus(true);
            setBaseTitleBarLayoutRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    postProducts();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            setBaseTitleBarLayoutRightTextGone();
        }
    }

    private void postProducts() {
        // Ignores a repeat tap while an upload is still in progress.
        if (loadingDialog != null && loadingDialog.isShowing()) return;
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(R.string.analytical_product_formula_上传配方中).show();
        final ArrayList<UploadProductBean> uploadProductBeans = new ArrayList<>();
        for (int i = 0, len = selectProducts.size(); i < len; i++) {
            ProductBean productBean = selectProducts.get(i);
            UploadProductBean uploadProductBean = new UploadProductBean();
            uploadProductBean.distinguish_id = distinguishid;
            uploadProductBean.image = productBean.getProductImageUrl();
            uploadProductBean.product_id = productBean.getProductId();
            uploadProductBean.product_name = productBean.getProductName();
            uploadProductBean.type_id = productBean.getTypeId();
            // Gives null when the product's type id did not come from any tab in the Intent.
            uploadProductBean.type_name = typeNames.get(productBean.getTypeId());
            uploadProductBeans.add(uploadProductBean);
        }
        HttpUtil.uploadProducts(uploadProductBeans, distinguishid, new HttpCallback<ResponseBody>() {
            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtil.show(errorBean.ErrorMessage);
            }

            @Override
            public void onSuccess(@NonNull ResponseBody body, int total, String url) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                new EventBuilder().withType(0).withData(uploadProductBeans).post();
                // Calls the superclass directly, skipping this class's onBackPressed, which would
                // otherwise show the unsaved-changes dialog because isSelectedChange is still
                // true.
                AnalyticalProductFormulaActivity.super.onBackPressed();
            }

            @Override
            public void onLogOut() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A logout reply dismisses the loader and sends the user to login instead of
                // showing an error.
                ActivityUtil.toLogin(AnalyticalProductFormulaActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes, the dialog's left button leaves through super.onBackPressed and
        // the right button only closes the dialog, so editing can continue.
        if (isSelectedChange) {
            final HintDialog hdBack = new HintDialog(this);
            hdBack.setHintTitle(R.string.analytical_product_formula_确认取消之前的配方).setHintButtonDoubleLeft(R.string.analytical_product_formula_退出, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    hdBack.dismiss();
                    AnalyticalProductFormulaActivity.super.onBackPressed();
                    NBSActionInstrumentation.onClickEventExit();
                }
            }).setHintButtonDoubleRight(R.string.analytical_product_formula_继续添加, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    hdBack.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs on the main thread. A type 0 message carries a ProductBean removed on the review
     * screen, and -1 makes the refresh update every fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalyticalProductFormulaEventBus(EventBusMessage message) {
        if (message.getType() == 0) {
            deSelect((ProductBean) message.getData(), -1);
        }
    }

}
