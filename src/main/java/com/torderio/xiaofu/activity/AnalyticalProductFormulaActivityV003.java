/*
 * Lets the user build a product selection, shown in a tabbed pager that starts with a
 * recommendation page (which fragment is used depends on isCn()) followed by one page per product
 * type. Every page and both popups share one listener that edits selectedProductList in place and
 * republishes it through selectedProductsLiveData, whose observer redraws the popups and the
 * bottom bar. The bottom bar shows either an order summary with a count and total price, when
 * hasRC() holds, or a strip of selected products. Save uploads the selection and returns it as the
 * activity result. Quick order checks the store status, submits the order, shows a share dialog,
 * and retries without rejected products when the server refuses only some of them. Leaving with
 * changed product ids asks for confirmation first.
 */
package com.torderio.xiaofu.activity;

import app.callbacks.ProductListenerAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.adapter.AnalyticalProductFormulaBottomAdapter;
import com.torderio.xiaofu.adapter.FragmentAdapter;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AddProductRecommendBean;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.EncryptBCCode;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.bean.ProductRecommendBean;
import com.torderio.xiaofu.bean.PromotionsBean;
import com.torderio.xiaofu.bean.QuickOrderResultBean;
import com.torderio.xiaofu.bean.ShortUrlBean;
import com.torderio.xiaofu.bean.UploadProductBean;
import com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV003;
import com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1V2;
import com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2V2;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.view.dialog.PromotionsTipsDialog;
import com.torderio.xiaofu.view.dialog.QuickOrderFailedDialog;
import com.torderio.xiaofu.view.dialog.QuickOrderShareApDialog;
import com.torderio.xiaofu.view.dialog.WechatAppletShareDialog;
import com.torderio.xiaofu.view.popupWindow.OrderListPopupWindowV2;
import com.torderio.xiaofu.view.popupWindow.SelectedProductPopupWindow;
import com.torderio.xiaofu.view.tabLayout.TabLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import androidx.annotation.NonNull;

import app.account.CountryConfig;
import app.account.HttpConfig;
import app.analytics.EventBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 分析产品配方 页面
 */
@NBSInstrumented
public class AnalyticalProductFormulaActivityV003 extends BaseActivity {
    /**
     * Request code for postProducts that sends the built upload list to postQuickOrder.
     */
    private static final int SHARE_RC_APPLET = 1;

    /**
     * Request code for postProducts that sends the built upload list to saveProducts.
     */
    private static final int SAVE_PRODUCTS = 0;
    public NBSTraceUnit _nbs_trace;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Pages in pager order: initProduct adds the per-type fragments first, then setType1 or
     * setType2 inserts the recommendation fragment at index 0, so type pages start at index 1.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    NotDestroyItemFragmentAdapter fragmentAdapter;
    RecyclerView rvSelectProduct;
    AnalyticalProductFormulaBottomAdapter adapter;

    TextView tvSelectNum;
    TextView tvName;
    View vOpen;
    /**
     * Summary views of the order bar; setBottomView fills them only when hasRC() is true.
     */
    private TextView tvOrderNum,  tvOrderTotalPrice,tvOrder,tvOrderTotalPriceUnit;
    private LinearLayout llContainerRc;
    /**
     * Required intent extra; its name is shown in the bottom bar.
     */
    CustomerBean customerBean;
    /**
     * Source of the type tabs, read from the "serialmodel_product" extra; onCreate leaves early
     * when it is null.
     */
    ArrayList<AddProductRecommendBean> addProductRecommendList;
    /**
     * Recommended products from the "serial_product_recommend" extra; onCreate marks their
     * selection state against the working list.
     */
    private ArrayList<ProductRecommendBean> productRecommendList;
    private PromotionsTipsDialog promotionsTipsDialog;
    private FrameLayout flBottomViewContainer;
    // 已经选择产品的列表，有序
    MutableLiveData<ArrayList<ProductBean>> selectedProductsLiveData = new MutableLiveData<>();
    private WechatAppletShareDialog wechatAppletShareDialog;
    /**
     * Required "distinguish_id" extra, copied into every UploadProductBean and sent with both the
     * save upload and the quick order.
     */
    String distinguishid;
    private SelectedProductPopupWindow selectedProductPopupWindow;
    private OrderListPopupWindowV2 orderListPopupWindow;
    /**
     * Optional extra; when it is null, initPromotionsTips hides the promotion bar.
     */
    private PromotionsBean promotionsBean;
    /**
     * Working selection that every edit changes in place; onCreate replaces it with a deep copy of
     * the original before any view is built, and a successful quick order swaps in the submitted
     * list.
     */
    ArrayList<ProductBean> selectedProductList = selectedProductsLiveData.getValue();
    /**
     * Baseline that isSelectedProductChange compares against; it comes from the
     * "serialmodel_product_select" extra and is re-copied after a successful quick order.
     */
    ArrayList<ProductBean> selectedProductListOriginal = new ArrayList<>();
    /**
     * The list sent with the latest quick order request.
     */
    private ArrayList<ProductBean> quickOrderSubmittedList = new ArrayList<>();
    /**
     * Price unit of the last product summed in setBottomView; because it is a field, an emptied
     * list keeps showing the unit from the previous non-empty list.
     */
    private String unit ="";

    /**
     * Shared by every type fragment, the recommendation fragment and both popups; the new count is
     * read from productBean itself, and the setValue that follows makes observers redraw, because
     * the list object itself does not change.
     */
    ProductListenerAdapter onProductChangedListener = new ProductListenerAdapter() {
        @Override
        public void onProductNumAdd(ProductBean productBean, int oriNum, int addAfterNum) {
            addProduct(productBean);
            selectedProductsLiveData.setValue(selectedProductList);
        }

        @Override
        public void onProductNumSub(ProductBean productBean, int oriNum, int subAfterNum) {
            subProduct(productBean);
            selectedProductsLiveData.setValue(selectedProductList);
        }


    };

    /**
     * Matches entries by product id with the null-tolerant TextUtils.equals. An existing entry
     * takes the bean's count; a new product is appended with its count forced to 1 whatever it
     * carried, so insertion order is kept.
     */
    private void addProduct(ProductBean productBean) {
        boolean hasAddedToList = false;
        for (int i = 0; i < selectedProductList.size(); i++) {
            ProductBean product = selectedProductList.get(i);
            if (TextUtils.equals(product.getProductId(), productBean.getProductId())) {
                hasAddedToList = true;
                product.setNum(productBean.getNum());
                break;
            }
        }

        if (!hasAddedToList) {
            productBean.setNum(1);
            selectedProductList.add(productBean);
        }
    }
    /**
     * Finds the entry by product id; a count of zero or less removes it, otherwise the entry takes
     * the new count, and a product that is not in the list is ignored. Removing at index i and
     * then breaking is what keeps the loop index valid.
     */
    private void subProduct(ProductBean productBean) {

        for (int i = 0; i < selectedProductList.size(); i++) {
            ProductBean product = selectedProductList.get(i);
            if (TextUtils.equals(product.getProductId(), productBean.getProductId())) {
                int subAfterNum = productBean.getNum();

                if (subAfterNum <= 0) {
                    selectedProductList.remove(i);
                } else {
                    product.setNum(subAfterNum);
                }
                break;
            }
        }
    }
    /**
     * Binds the bottom bar and its three click targets; tvName needs customerBean, which onCreate
     * has already checked for null.
     */
    private void initBottomView() {
        flBottomViewContainer = findViewById(R.id.fl_container_bottom_view);
        tvOrderNum = findViewById(R.id.tv_analytical_product_formula_order_num);
        tvOrderTotalPrice = findViewById(R.id.tv_analytical_product_formula_order_total_price);
        tvOrderTotalPriceUnit = findViewById(R.id.tv_analytical_product_formula_order_total_price_unit);
        tvName = findViewById(R.id.analytical_product_formula_name_tv);
        vOpen = findViewById(R.id.analytical_product_formula_open_v);
        tvName.setText(customerBean.name);

        vOpen.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Built once and reused; it receives selectedProductList as it stands at creation, and
            // the LiveData observer feeds it every later state through setNewData.
            if (selectedProductPopupWindow == null) {
                selectedProductPopupWindow = new SelectedProductPopupWindow(this, selectedProductList, onProductChangedListener);
                // Clearing empties the working list in place and republishes it, so the bottom bar
                // and any open popup update together.
                selectedProductPopupWindow.setOnClearOrderListListener(() -> {
                    selectedProductList.clear();
                    selectedProductsLiveData.setValue(selectedProductList);
                });
                // Swaps the open icon back when the popup closes, undoing the close icon set just
                // before show.
                selectedProductPopupWindow.setOnDismissListener(() -> {
                    vOpen.setBackgroundResource(R.drawable.v_analytical_product_open);
                });
            }
            vOpen.setBackgroundResource(R.drawable.v_analytical_product_formula_selected_close);
            selectedProductPopupWindow.show(flBottomViewContainer);
            NBSActionInstrumentation.onClickEventExit();
        });
        llContainerRc =  findViewById(R.id.ll_analytical_product_formula_order_container);
        llContainerRc.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            showOrderListPopupWindow();
            NBSActionInstrumentation.onClickEventExit();
        });
        tvOrder=findViewById(R.id.tv_analytical_product_formula_quick_order);
        // Quick order always starts from the current working list; a partial-rejection retry
        // re-enters quickOrder with a pruned copy instead.
        tvOrder.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            quickOrder(selectedProductList);
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    LoadingDialog loadingDialog;
    /**
     * Logs a page event tagged "Q", then starts the chain: store check, postProducts with
     * SHARE_RC_APPLET, postQuickOrder, then a share dialog.
     */
    private void quickOrder( ArrayList<ProductBean> selectedProductList) {
        PageLogUtil.log(this, "Q");
        checkConsultantStoreState(selectedProductList);
    }

    /**
     * Shows a loading dialog that stays up across the chained requests; each branch that ends the
     * chain dismisses it. Only HTTP 200 with a body Code of 0 and Data true moves on to posting
     * the order.
     */
    private void checkConsultantStoreState(ArrayList<ProductBean> selectedProductList) {
        showLoadingDialog(getHttpLoadingDialog(R.string.order_正在加载));
        HttpUtil.fetchContactStatus(LoginUserInfoBean.get().contact_id + "", new HttpCallback<BaseHttpBean<Boolean>>() {
            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                dismissLoadingDialog();
                ToastUtil.show(httpErrorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.logout(AnalyticalProductFormulaActivityV003.this);
            }

            @Override
            public void onSuccess(@NonNull BaseHttpBean<Boolean> objectBaseHttpBean, int code, String message) {
                switch (code) {
                    case 200:
                        switch (objectBaseHttpBean.Code) {
                            case 0:
                                if(objectBaseHttpBean.Data){
                                    //走分享
                                    postProducts(SHARE_RC_APPLET, selectedProductList);
                                }else {
                                    //提示请开通店铺
                                    dismissLoadingDialog();
                                    ToastUtil.showRes(R.string.share_report_请先登录玫琳凯之窗激活RC订单);
                                }
                                break;
                            // -1 and every other body code are handled the same way: the server
                            // message is shown and the chain stops.
                            case -1://-1失败
                                dismissLoadingDialog();
                                ToastUtil.show(objectBaseHttpBean.Message);
                                break;
                            default:
                                dismissLoadingDialog();
                                ToastUtil.show(objectBaseHttpBean.Message);
                                break;
                        }
                        break;
                    // Any HTTP status other than 200 shows the callback message instead of the
                    // body message.
                    default:
                        dismissLoadingDialog();
                        ToastUtil.show(message);
                        break;
                }
            }
        });
    }


    /**
     * Builds the long link as config base plus encoded code plus the id and type query; for
     * example, base "B", code "E" and share id "7" give "BE?id=7&type=SA_CART". The resulting
     * short URL goes to the share dialog, and loading is dismissed after it is shown.
     */
    private void transformShortUrl(String shareId, String encode) {
        HttpUtil.fetchShortUrl(HttpConfig.Companion.getNetworkConfig().shareOrderUrl +encode +
                        "?id=" + shareId
                        + "&type=SA_CART",
                new HttpCallback<ShortUrlBean>() {
                    @Override
                    public void onError(@NonNull HttpErrorBean httpErrorBean) {
                        dismissLoadingDialog();
                        ToastUtil.show(httpErrorBean.ErrorMessage);
                    }

                    @Override
                    public void onLogOut() {
                        dismissLoadingDialog();
                        ActivityUtil.logout(AnalyticalProductFormulaActivityV003.this);
                    }

                    @Override
                    public void onSuccess(@NonNull ShortUrlBean shortUrlBean, int code, String message) {
                        showQuickOrderShareApDialog(shortUrlBean.getShortUrl());
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Requests the encrypted code for the logged-in direct seller id; a null response ends the
     * chain with loading dismissed, otherwise the code is handed to transformShortUrl along with
     * the share id.
     */
    private void encryptIbc(String shareId) {
        HttpRequests.getEncryptBCCode(LoginUserInfoBean.get().direct_seller_id, new HttpCallback<EncryptBCCode>() {

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                dismissLoadingDialog();
                ToastUtil.show(httpErrorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.logout(AnalyticalProductFormulaActivityV003.this);
            }

            @Override
            public void onSuccess(EncryptBCCode responseModel, int code, String message) {
                if(responseModel != null){

                    transformShortUrl(shareId, responseModel.getEncrypt_str());
                }else{
                    dismissLoadingDialog();
                }
            }

        });
    }
    /**
     * Submits the order. Code 0 branches by region: isCn() opens the mini-program share dialog, RC
     * support starts the encryption and short-URL chain with loading still shown, and anything
     * else only dismisses loading. Code 1 means some products were rejected, and any other code
     * shows the message.
     */
    private void postQuickOrder(ArrayList<UploadProductBean> uploadProductBeans, ArrayList<ProductBean> selectedProductList) {
        HttpUtil.submitQuickOrder(uploadProductBeans, distinguishid, new HttpCallback<QuickOrderResultBean>() {

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                dismissLoadingDialog();
                ToastUtil.show(httpErrorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.logout(AnalyticalProductFormulaActivityV003.this);
            }

            @Override
            public void onSuccess(@NonNull QuickOrderResultBean responseModel, int code, String message) {
                if(code == 0){
                    if(isCn()){
                        dismissLoadingDialog();
                        showWechatAppletDialog(responseModel.getUrl(),responseModel.getShareId());
                    }else if(CountryConfig.Config.isSupportRc()){
                        encryptIbc(responseModel.getShareId());
                    }else{
                        dismissLoadingDialog();
                    }
                    // Whether this was the first try or a pruned retry, the submitted list becomes
                    // the working list, and a deep copy becomes the new baseline, so back press
                    // afterwards compares against what was ordered.
                    AnalyticalProductFormulaActivityV003.this.selectedProductList = selectedProductList;
                    selectedProductsLiveData.setValue(selectedProductList);
                    selectedProductListOriginal = cloneData(selectedProductList);
                    // Posts the same type-0 event and result intent as saveProducts, but the
                    // activity stays open so the share dialog can be used.
                    new EventBuilder().withType(0).withData(selectedProductList).post();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serialmodel_product_select", selectedProductList);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);

                }else if(code == 1){
                    dismissLoadingDialog();
                    // Kept so showQuickOrderFailedDialog can compare the rejected ids with the
                    // submitted order and look up product names.
                    quickOrderSubmittedList = selectedProductList;
                    showQuickOrderFailedDialog(responseModel.getProductIds());
                }else{
                    dismissLoadingDialog();
                    ToastUtil.show(message);
                }

            }

        });
    }

    /**
     * If the server rejected as many ids as there are products in the submitted order, the whole
     * order is treated as failed: the matching names are shown and the selection is emptied.
     * Otherwise the rejected ids are dropped from a deep copy of the submitted order and the order
     * is retried with the rest. For example, three submitted and one rejected retries with two. The retry runs the store check
     * again.
     */
    private void showQuickOrderFailedDialog(List<String> productIds) {
        if(productIds.size() == quickOrderSubmittedList.size()){
            ArrayList<String> productNameList = new ArrayList<>();
            // Collects the names in submitted order; an id matched more than once adds its name
            // once for each match.
            for (int i =0;i < quickOrderSubmittedList.size();i++){
                ProductBean productBean=quickOrderSubmittedList.get(i);
                for (int j = 0; j < productIds.size(); j++) {
                    if (TextUtils.equals(productBean.getProductId(),productIds.get(j))) {
                        productNameList.add(productBean.getProductName());
                    }
                }
            }

            QuickOrderFailedDialog quickOrderFailedDialog = new QuickOrderFailedDialog(this, productNameList);
            quickOrderFailedDialog.show();
            // Runs after the dialog has its names; the working list may be the same object as the
            // submitted list, so both end up empty.
            selectedProductList.clear();
            selectedProductsLiveData.setValue(selectedProductList);
        }else{
            // Works on a deep copy, so pruning touches neither the working list nor the submitted
            // list.
            ArrayList<ProductBean> cloneProductList = cloneData(quickOrderSubmittedList);
            for (Iterator<ProductBean> iterator = cloneProductList.iterator();iterator.hasNext();) {
                String productId=iterator.next().getProductId();
                for (int i = 0; i < productIds.size(); i++) {
                    if (TextUtils.equals(productId,productIds.get(i))) {
                        iterator.remove();
                    }
                }
            }
            // The retry logs "Q" again and re-runs the store check; the pruned copy becomes the
            // working list only if the retried order succeeds.
            quickOrder(cloneProductList);
        }
    }

    /**
     * Shown for the short-URL share path used outside isCn() when RC is supported.
     */
    private void showQuickOrderShareApDialog(String shortUrl) {

        QuickOrderShareApDialog quickOrderShareApDialog = new QuickOrderShareApDialog(this, shortUrl);
        quickOrderShareApDialog.show();
    }

    /**
     * Kept in a field so onDestroy can dismiss it.
     */
    private void showWechatAppletDialog(String url, String shareId) {
        wechatAppletShareDialog = new WechatAppletShareDialog(this, url, shareId);
        wechatAppletShareDialog.show();
    }

    private ArrayList<ProductBean> getSelectedProductList() {
        return selectedProductList;
    }

    /**
     * Builds the horizontal strip used when hasRC() is false; it must run before setBottomView,
     * which fills this adapter and tvSelectNum.
     */
    private void initSelectProduct() {
        tvSelectNum = findViewById(R.id.analytical_product_formula_select_num_tv);
        rvSelectProduct = findViewById(R.id.analytical_product_formula_select_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelectProduct.setLayoutManager(linearLayoutManager);
        adapter = new AnalyticalProductFormulaBottomAdapter(this);
        rvSelectProduct.setAdapter(adapter);
    }
    /**
     * Maps type_id to type_name from the tab source; postProducts reads it, and an unknown type id
     * yields a null type_name.
     */
    ArrayMap<String, String> typeNames = new ArrayMap<>();
    /**
     * Creates one formula fragment per tab entry, in list order, then the recommendation fragment
     * at index 0, and inserts its title at index 0 so titles stay aligned. For example, types A
     * and B give pages [recommend, A, B] with matching titles. The offscreen limit of 3 plus the
     * non-destroying adapter keep created pages alive.
     */
    private void initProduct() {
        tabLayout = findViewById(R.id.analytical_product_formula_tl);
        viewPager = findViewById(R.id.analytical_product_formula_vp);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        ArrayList<String> titles = new ArrayList<>();
        int addProductRecommendListSize = addProductRecommendList.size();
        for (int i = 0; i < addProductRecommendListSize; i++) {
            AddProductRecommendBean addProductRecommendBean = addProductRecommendList.get(i);
            typeNames.put(addProductRecommendBean.type_id, addProductRecommendBean.type_name);
            titles.add(addProductRecommendBean.type_name);
            AnalyticalProductFormulaFragmentV003 analyticalProductFormulaFragmentV003 = AnalyticalProductFormulaFragmentV003.newInstance(addProductRecommendBean);
            analyticalProductFormulaFragmentV003.setListener(onProductChangedListener);
            fragments.add(analyticalProductFormulaFragmentV003);
        }
        if(isCn()){
            setType1();
        }else{
            setType2();
        }
        titles.add(0,getResources().getString(R.string.analytical_product_formula_v002_产品推荐));
        fragmentAdapter = new NotDestroyItemFragmentAdapter(getSupportFragmentManager(), fragments, titles);

        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0, false);
        tabLayout.setupWithViewPager(viewPager);
    }
    /**
     * Recommendation page used when isCn() is false.
     */
    private void setType2() {
        AnalyticalProductRecommendFragment2V2 analyticalProductRecommendFragment2 = new AnalyticalProductRecommendFragment2V2();
        analyticalProductRecommendFragment2.setOnProductChangedListener(onProductChangedListener);
        fragments.add(0, analyticalProductRecommendFragment2);
    }

    /**
     * Recommendation page used when isCn() is true.
     */
    private void setType1() {
        AnalyticalProductRecommendFragment1V2 analyticalProductRecommendFragment1 = new AnalyticalProductRecommendFragment1V2();
        analyticalProductRecommendFragment1.setOnProductChangedListener(onProductChangedListener);
        fragments.add(0, analyticalProductRecommendFragment1);
    }

    public ArrayList<ProductRecommendBean> getProductRecommendList() {
        return productRecommendList;
    }

    /**
     * Returns the count of the first entry whose id equals productId, or 0 when there is none;
     * onCreate uses it to set each recommended product's count.
     */
    public int getProductNumOnSelectedList(String productId) {
        for (int i = 0; i < selectedProductList.size(); i++) {
            if (selectedProductList.get(i).getProductId().equals(productId)) {
                return selectedProductList.get(i).getNum();
            }
        }
        return 0;
    }

    /**
     * Same id search as getProductNumOnSelectedList, answering only whether the product is
     * present.
     */
    public boolean inShoppingCart(String id) {
        for (int j = 0; j < selectedProductList.size(); j++) {
            ProductBean bean = selectedProductList.get(j);
            if (bean.getProductId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the single LiveData instance that every edit publishes to.
     */
    public MutableLiveData<ArrayList<ProductBean>> getSelectedProductsLiveData() {
        return selectedProductsLiveData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analytical_product_formula_v003);
        // Reads all extras before checking them; promotionsBean is the only optional one.
        addProductRecommendList = (ArrayList<AddProductRecommendBean>) getIntent().getSerializableExtra("serialmodel_product");
        productRecommendList = (ArrayList<ProductRecommendBean>) getIntent().getSerializableExtra("serial_product_recommend");
        selectedProductListOriginal = (ArrayList<ProductBean>) getIntent().getSerializableExtra("serialmodel_product_select");
        customerBean = (CustomerBean) getIntent().getSerializableExtra("serialmodel_user");
        distinguishid = getIntent().getStringExtra("distinguish_id");
        promotionsBean = (PromotionsBean) getIntent().getSerializableExtra("serial_model_promotions");
        // Any required extra missing ends the screen without animation and closes the create trace
        // before returning, so no view is built.
        if (addProductRecommendList == null || productRecommendList == null || selectedProductListOriginal == null || customerBean == null||distinguishid==null) {
            onBackPressedNoAnimation();
            NBSAppInstrumentation.activityCreateEndIns();;
            return;
        }

        //深复制
        selectedProductList = cloneData(selectedProductListOriginal);

        //从列表中选出的产品需要保持已选择状态
        if(selectedProductList.size()==0){
            // With no prior selection, every product of every non-null recommendation is marked
            // selected with count 1 and appended, in recommendation order, so the screen opens
            // with the whole recommendation chosen.
            for (int i = 0; i < productRecommendList.size(); i++) {
                ProductRecommendBean productRecommendBean = productRecommendList.get(i);
                if (productRecommendBean != null) {
                    List<ProductBean> productBeanList = productRecommendBean.getProductList();
                    if (productBeanList != null) {
                        for (int j = 0; j < productBeanList.size(); j++) {
                            ProductBean productBean = productBeanList.get(j);
                            productBean.setSelected(true);
                            productBean.setNum(1);
                            selectedProductList.add(productBean);
                        }
                    }
                }
            }
        }else{
            // With a prior selection, recommended products are only synced with it and never
            // added: for example, id X held with count 3 becomes selected with num 3, while an
            // absent id Y becomes unselected with num 0.
            for (int i = 0; i < productRecommendList.size(); i++) {
                ProductRecommendBean productRecommendBean = productRecommendList.get(i);
                if (productRecommendBean != null) {
                    List<ProductBean> productBeanList = productRecommendBean.getProductList();
                    if (productBeanList != null) {
                        for (int j = 0; j < productBeanList.size(); j++) {
                            ProductBean productBean = productBeanList.get(j);
                            int num = getProductNumOnSelectedList(productBean.getProductId());
                            if (num == 0) {  // 没有被选中，重置选中状态
                                productBean.setSelected(false);
                            } else {
                                productBean.setSelected(true);
                            }
                            productBean.setNum(num);
                        }
                    }
                }
            }
        }
        // Publishes the prepared list as the first value.
        selectedProductsLiveData.setValue(selectedProductList);
        // Registered during onCreate, so LiveData first delivers to it once the activity starts,
        // after initView has built every view it touches; it refreshes whichever popups exist and
        // then the bottom bar.
        getSelectedProductsLiveData().observe(this, productBeans -> {
            if (selectedProductPopupWindow != null) {
                selectedProductPopupWindow.setNewData(productBeans);
            }
            if (orderListPopupWindow != null) {
                orderListPopupWindow.setNewData(productBeans);
            }
            setBottomView(productBeans);
        });

        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();;
    }

    /**
     * Chooses between the order summary and the selected-product strip. For the summary, an empty
     * or null list greys out and disables the order button; otherwise the totals and counts are
     * summed, so totals 10.5 and 20 with counts 1 and 2 show 30.5 and 3.
     */
    private void setBottomView(ArrayList<ProductBean> productBeans) {
        //RC入口
        if(hasRC()){
            llContainerRc.setVisibility(View.VISIBLE);
            int num=0;
            double price = 0;
            if(productBeans==null || productBeans.size()==0){
                tvOrder.setEnabled(false);
                tvOrder.setBackgroundColor(getResources().getColor(R.color.cl_dddddd));

            }else{
                tvOrder.setEnabled(true);
                tvOrder.setBackground(getResources().getDrawable(R.drawable.bg_gradient_374783_f3716d_shape));
                for (int i = 0; i < productBeans.size(); i++) {
                    ProductBean productBean = productBeans.get(i);
                    price+= Double.valueOf( productBean.getTotalPrice());
                    num+=productBean.getNum();
                    // Overwritten on each pass, so the last product's unit is the one shown.
                    unit=productBean.getPriceUnit();
                }
            }
            tvOrderNum.setText(String.valueOf(num));
            tvOrderTotalPriceUnit.setText(unit);
            setTotalPrice(price);
        }else{
            //底部已选择产品入口
            setBottomSelectProduct();
        }
    }

    /**
     * AppUtil.formatPrice decides the display format of the summed total.
     */
    private void setTotalPrice(double price) {
        tvOrderTotalPrice.setText(AppUtil.formatPrice(price));
    }
    /**
     * Reads the field rather than the observer's argument; a null list shows a count of 0 and
     * leaves the adapter unchanged.
     */
    private void setBottomSelectProduct() {
        flBottomViewContainer.setVisibility(View.VISIBLE);
        int selectedProductListSize;
        if (selectedProductList != null) {
            selectedProductListSize = selectedProductList.size();
            adapter.refreshData(selectedProductList);
        } else {
            selectedProductListSize = 0;
        }
        tvSelectNum.setText(String.format(getString(R.string.analytical_product_formula_已选择), selectedProductListSize + ""));

    }

    /**
     * Sets the title, routes the back arrow through onBackPressed so the unsaved-change check
     * applies, and enables the save action.
     */
    private void initTitleBar() {
        //标题栏
        setBaseTitleBarLayoutTitle(R.string.analytical_product_formula_v002_添加产品配方);
        setBaseTitleBarLayoutBack(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
        });
        setBaseTitleBarLayoutRightText(R.string.analytical_product_formula_v002_保存);
        setBaseTitleBarRightStatus(true);
    }

    /**
     * Enabling attaches the save upload to the right text, while disabling removes the listener;
     * here it is only called with true.
     */
    private void setBaseTitleBarRightStatus(boolean title) {
        setBaseTitleBarLayoutRightTextStatus(title);
        if (title) {
            setBaseTitleBarLayoutRightTextClickListener(v ->
            {
                NBSActionInstrumentation.onClickEventEnter(v);
                //上传已选择产品列表
                postProducts(SAVE_PRODUCTS, selectedProductList);
                NBSActionInstrumentation.onClickEventExit();
            });
        } else {
            setBaseTitleBarLayoutRightTextClickListener(null);
        }
    }


    /**
     * Converts each product into an UploadProductBean, with the count sent as amount, then
     * dispatches by request code; an empty list produces an empty upload, and an unknown code
     * sends nothing.
     */
    private void postProducts(int requestCode, ArrayList<ProductBean> selectedProductList) {
        ArrayList<UploadProductBean> uploadProductBeans = new ArrayList<>();
        for (int i = 0, size = selectedProductList.size(); i < size; ++i) {
            ProductBean productBean = selectedProductList.get(i);
            UploadProductBean uploadProductBean = new UploadProductBean();
            uploadProductBean.distinguish_id = distinguishid;
            uploadProductBean.image = productBean.getProductImageUrl();
            uploadProductBean.product_id = productBean.getProductId();
            uploadProductBean.product_name = productBean.getProductName();
            uploadProductBean.type_id = productBean.getTypeId();
            uploadProductBean.type_name = typeNames.get(productBean.getTypeId());
            uploadProductBean.product_desc = productBean.getProductDescription();
            uploadProductBean.product_price = productBean.getProductPriceWithUnit();
            uploadProductBean.product_thumbnail_url = productBean.getProductThumbnail();
            uploadProductBean.product_video_url = productBean.getProductVideoUrl();
            uploadProductBean.recommend_reson = productBean.getRecommendReason();
            uploadProductBean.specifications = productBean.getProductCapacity();
            uploadProductBean.amount = productBean.getNum();
            uploadProductBeans.add(uploadProductBean);
        }
        switch (requestCode){
            case SAVE_PRODUCTS:
                saveProducts(uploadProductBeans);
                break;
            case SHARE_RC_APPLET:
                postQuickOrder(uploadProductBeans, selectedProductList);
                break;
            default:break;

        }

    }
    /**
     * Deep copy via AppUtil.deepCopy, so edits to the copy never reach the baseline or the
     * recommendation beans.
     */
    private ArrayList<ProductBean> cloneData(ArrayList<ProductBean> selectedProductList) {
        return (ArrayList<ProductBean>) AppUtil.deepCopy(selectedProductList);
    }

    /**
     * Different sizes count as a change. With equal sizes, each non-empty baseline id is searched
     * in the working list, and reaching the last index without a match returns true; for example,
     * [A,B] against [B,C] fails on A at index 1. Only ids are compared, so a changed count alone
     * returns false.
     */
    private boolean isSelectedProductChange() {
        if (selectedProductListOriginal.size() != selectedProductList.size()) {
            return true;
        } else {
            int size = selectedProductListOriginal.size();
            for (int i = 0; i < size; i++) {
                String id = selectedProductListOriginal.get(i).getProductId();
                if(StringUtil.isEmpty(id)){
                    continue;
                }
                for (int j = 0; j < size; j++) {
                    String id1 = selectedProductList.get(j).getProductId();
                    if(StringUtil.isEmpty(id1)){
                        continue;
                    }
                    if (!id1.equals( id)) {
                        //当已选择列表一直比对不到相等的数值时，判断两个数组不相等
                        if (j == (selectedProductList.size() - 1)) {
                            return true;
                        }
                    } else {
                        //有相等的则break出此循环，比较已选择列表中的下一个值
                        break;
                    }
                }
            }

        }
        return false;
    }
    /**
     * Uploads the selection under a loading dialog. Code 0 posts the type-0 event, returns the
     * working list under "serialmodel_product_select" and finishes; any other code shows the
     * message and stays on the screen.
     */
    private void saveProducts( ArrayList<UploadProductBean> uploadProductBeans) {
        showLoadingDialog(getHttpLoadingDialog(R.string.analytical_product_formula_上传配方中));
HttpUtil.uploadProducts(uploadProductBeans, distinguishid, new HttpCallback<ResponseBody>() {

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                dismissLoadingDialog();
                ToastUtil.show(httpErrorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.logout(AnalyticalProductFormulaActivityV003.this);
            }

            @Override
            public void onSuccess(@NonNull ResponseBody responseBody, int code, String message) {
                dismissLoadingDialog();
                if(code == 0){
                    new EventBuilder().withType(0).withData(selectedProductList).post();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serialmodel_product_select", selectedProductList);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    ToastUtil.show(message);
                }
            }

        });
    }

    /**
     * Pager adapter used by initProduct, so type pages keep their state while the user switches
     * tabs.
     */
    class NotDestroyItemFragmentAdapter extends FragmentAdapter {

        public NotDestroyItemFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm, fragments, titles);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面，保留已创建的 fragment
        }
    }



    /**
     * Order matters: initProduct fills typeNames and the pages, initBottomView and
     * initSelectProduct bind the bottom views, and only then can setBottomView draw the initial
     * list.
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        initTitleBar();
        initPromotionsTips();
        initProduct();
        initBottomView();
        initSelectProduct();
        setBottomView(selectedProductList);
    }
    @Override
    public void onBackPressed() {
        // Any change in product ids shows a two-button dialog: continue editing keeps the screen,
        // and discard leaves without saving.
        if (isSelectedProductChange()) {//已经修改过，需要提示是否保存
            HintDialog hdBack = new HintDialog(this);
            hdBack.setHintTitle(R.string.analytical_product_formula_v002_您修改了产品推荐但还没有保存放弃这次修改吗)
                    .setHintButtonDoubleLeft(R.string.analytical_product_formula_v002_继续修改, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            hdBack.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    }).setHintButtonDoubleRight(R.string.analytical_product_formula_v002_放弃, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    hdBack.dismiss();
                    // Calls the superclass directly, because calling this override again would
                    // re-run the check and reopen the dialog.
                    AnalyticalProductFormulaActivityV003.super.onBackPressed();
                    NBSActionInstrumentation.onClickEventExit();
                }
            }).show();

        } else {//没有修改过直接关闭
            super.onBackPressed();
        }
    }

    /**
     * Shows the bar only when there is at least one promotion activity, and displays the first
     * activity's tip; a tap opens the full list.
     */
    private void initPromotionsTips() {
        if(promotionsBean==null || promotionsBean.getContent()==null || promotionsBean.getContent().getPromotion_activties()==null || promotionsBean.getContent().getPromotion_activties().size()<=0){
            findViewById(R.id.ll_promotions_container).setVisibility(View.GONE);
        }else{
            findViewById(R.id.ll_promotions_container).setVisibility(View.VISIBLE);
            PromotionsBean.ContentBean.PromotionActivtiesBean promotionsResultBean= promotionsBean.getContent().getPromotion_activties().get(0);
            TextView textView=findViewById(R.id.tv_promotions);
            textView.setText(promotionsResultBean.getTips());
            findViewById(R.id.ll_promotions_container).setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                //弹出促销 activity 列表弹层
                showPromotionsTipsDialog(promotionsBean.getContent().getPromotion_activties());
                NBSActionInstrumentation.onClickEventExit();
            });
        }

    }

    /**
     * Kept in a field so onDestroy can dismiss it.
     */
    private void showPromotionsTipsDialog( List<PromotionsBean.ContentBean.PromotionActivtiesBean> promotionsBeanList) {
        promotionsTipsDialog = new PromotionsTipsDialog(this,promotionsBeanList);
        promotionsTipsDialog.show();

    }

    /**
     * Passes every touch to the gesture instrumentation before normal dispatch, without changing
     * the result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Dismisses every dialog and popup still held in a field, so none outlives the activity
     * window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wechatAppletShareDialog != null) {
            wechatAppletShareDialog.dismiss();
        }
        if (orderListPopupWindow != null) {
            orderListPopupWindow.dismiss();
        }
        if (selectedProductPopupWindow != null) {
            selectedProductPopupWindow.dismiss();
        }

        if (promotionsTipsDialog != null) {
            promotionsTipsDialog.dismiss();
        }
    }

    /**
     * Creates a new popup on each tap and keeps the latest in the field, so the observer and
     * onDestroy reach the one that is showing; its clear callback empties and republishes the
     * working list.
     */
    private void showOrderListPopupWindow() {
        orderListPopupWindow = new OrderListPopupWindowV2(this, selectedProductList, onProductChangedListener);
        orderListPopupWindow.show(findViewById(R.id.ll_analytical_product_formula_order_container));
        orderListPopupWindow.setOnClearOrderListListener(() -> {
            selectedProductList.clear();
            selectedProductsLiveData.setValue(selectedProductList);
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown( keyCode, event);
    }

    /**
     * This override and the three lifecycle ones below wrap the superclass call with the
     * instrumentation's begin and end hooks, without other behaviour.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
