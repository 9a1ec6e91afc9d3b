/*
 * Hosts an editor where the user builds a product selection for one customer and then saves it or
 * places a quick order. The selection can come from a recommendation tab, one tab per product
 * category, and an optional extra tab. onCreate reads five intent extras, seeds
 * selectedProductList and selectIds, and registers a LiveData observer; initView then builds the
 * title bar, tabs, bottom order bar and horizontal strip, in that order. Fragment, popup and
 * event-bus callbacks change the shared selectedProductList in place and republish it through
 * selectedProductsLiveData, while setBottomSelectProduct refreshes the strip and recomputes the
 * dirty flag that drives Save and the discard prompt. Saving uploads the list and returns it as
 * the activity result; quick ordering checks a status endpoint, submits, retries without rejected
 * products, and when CountryConfig reports China continues to an encrypted code and short URL
 * shown in a share dialog.
 */
package com.torderio.xiaofu.activity;

import app.callbacks.ProductListenerAdapter;
import app.callbacks.ProductSelectListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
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
import com.torderio.xiaofu.bean.QuickOrderResultBean;
import com.torderio.xiaofu.bean.ShortUrlBean;
import com.torderio.xiaofu.bean.UploadProductBean;
import com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV002_AP;
import com.torderio.xiaofu.fragment.AnalyticalProductOtherFragment_AP;
import com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1_AP;
import com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2_AP;
import com.torderio.xiaofu.http.HttpBaseUtil;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.BaseTitleBarDrawable;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.view.dialog.QuickOrderFailedDialog;
import com.torderio.xiaofu.view.dialog.QuickOrderShareApDialog;
import com.torderio.xiaofu.view.popupWindow.OrderListPopupWindowV2;
import com.torderio.xiaofu.view.tabLayout.TabLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.account.CountryConfig;
import app.account.HttpConfig;

import app.analytics.EventBuilder;
import app.analytics.EventBusMessage;

/**
 * The selection state lives in this activity and is exposed through public getters, so hosted
 * fragments read the same list objects this class changes in place.
 */
@NBSInstrumented
public class AnalyticalProductFormulaActivityV002_AP extends BaseActivity {

    /**
     * Type code passed to postProducts to route the built upload beans to postQuickOrder rather
     * than to saveProducts.
     */
    private static final int SHARE_WECHAT_APPLET = 1;

    public NBSTraceUnit _nbs_trace;

    /**
     * Read from the "serialmodel_user" extra; its name is shown in the bottom bar, and a null
     * value closes the activity in onCreate.
     */
    CustomerBean customerBean;

    private static final int PRODUCT_RECOMMEND_VIEW_TYPE_1 = 1;
    private static final int PRODUCT_RECOMMEND_VIEW_TYPE_2 = 2;
    /**
     * Resolves to type 2, the recommendation fragment variant that initProduct installs through
     * setType2.
     */
    private static final int PRODUCT_RECOMMEND_VIEW_TYPE_DEFAULT = PRODUCT_RECOMMEND_VIEW_TYPE_2;
    /**
     * Type code for postProducts that routes the upload beans to saveProducts; the title-bar Save
     * click passes it.
     */
    private static final int SAVE_PRODUCTS = 0;

    /**
     * Read from the "distinguish_id" extra; it is copied into every upload bean and sent as the id
     * for both the save and the quick-order requests.
     */
    String distinguishid;

    // 添加产品 推荐列表
    ArrayList<AddProductRecommendBean> addProductRecommendList;

    // 产品推荐
    private ArrayList<ProductRecommendBean> productRecommendList;

    /**
     * Returns the field itself, so a caller sees the setSelected and setNum changes onCreate and
     * deleteFromSelected make on its beans.
     */
    public ArrayList<ProductRecommendBean> getProductRecommendList() {
        return productRecommendList;
    }

    /**
     * Page order must match the titles built in initProduct: the recommendation fragment is
     * inserted at index 0, category fragments follow in list order, and the extra tab goes last.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView tvName;
    View vOpen;
    TextView tvSelectNum;
    RecyclerView rvSelectProduct;

    // 已选择的产品 ids
    ArrayList<String> selectIds = new ArrayList<>();

    /**
     * Returns the live list; setSelectedIds clears and refills this same instance, so a holder
     * always reads the current ids.
     */
    public ArrayList<String> getSelectIds() {
        return selectIds;
    }

    // 已选择的产品列表
    ArrayList<ProductBean> selectedProductList = new ArrayList<>();
    // 已选择的产品列表 原始
    ArrayList<ProductBean> selectedProductListOriginal = new ArrayList<>();

    /**
     * Adapter of the horizontal selected-products strip; setBottomSelectProduct hands it the
     * current list after every add or delete.
     */
    AnalyticalProductFormulaBottomAdapter adapter;

    /**
     * Dirty flag recomputed by isSelectedProductChange against selectedProductListOriginal; when
     * true the title-bar Save is clickable and onBackPressed asks before discarding.
     */
    boolean isSelectedChange;

    /**
     * Assigned only in postProducts, where its isShowing state keeps a second upload from
     * starting.
     */
    LoadingDialog loadingDialog;

    /**
     * Maps type_id to type_name for category beans only; the extra tab's type is never added, so
     * its products upload with the null that ArrayMap.get returns for an absent key.
     */
    ArrayMap<String, String> typeNames = new ArrayMap<>();

    /**
     * Every publish passes the same selectedProductList instance; the observer registered in
     * onCreate re-renders the popup and the bottom order bar from it.
     */
    MutableLiveData<ArrayList<ProductBean>> selectedProductsLiveData = new MutableLiveData<>();

    /**
     * Exposes the same LiveData instance onCreate observes, so a value set through it reaches that
     * observer.
     */
    public MutableLiveData<ArrayList<ProductBean>> getSelectedProductsLiveData() {
        return selectedProductsLiveData;
    }

    private LinearLayout llContainerRc;
    private TextView tvOrderNum;
    private TextView tvOrderTotalPrice;
    private TextView tvOrderTotalPriceUnit;
    private TextView tvOrder;

    /**
     * Price unit shown in the bottom bar; setBottomView overwrites it with the last product's unit
     * and leaves the previous value when the list is empty.
     */
    private String unit = "";
    /**
     * Shown instead of the order bar when hasRC() is false; initBottomView toggles the two
     * containers' visibility in opposite directions.
     */
    private FrameLayout llContainer;


    // 具体的商品列表
    private OrderListPopupWindowV2 orderListPopupWindow;

    /**
     * Runs on the main thread for bus messages while this activity is subscribed; only type 0 is
     * handled here, and its data is treated as a single ProductBean to drop from the selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalyticalProductFormulaEventBus(EventBusMessage message) {
        if (message.getType() == 0) {
            ProductBean bean = (ProductBean) message.getData();
            deleteFromSelected(bean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is measured;
        // activityCreateEndIns closes it at the end of the method.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analytical_product_formula_v002_ap);

        // All five extras must be present; otherwise the else branch closes the activity without
        // building any views.
        addProductRecommendList = (ArrayList<AddProductRecommendBean>) getIntent().getSerializableExtra("serialmodel_product");
        productRecommendList = (ArrayList<ProductRecommendBean>) getIntent().getSerializableExtra("serial_product_recommend");
        selectedProductListOriginal = (ArrayList<ProductBean>) getIntent().getSerializableExtra("serialmodel_product_select");
        customerBean = (CustomerBean) getIntent().getSerializableExtra("serialmodel_user");
        distinguishid = getIntent().getStringExtra("distinguish_id");
        if (addProductRecommendList != null && productRecommendList != null
                && selectedProductListOriginal != null && customerBean != null
                && distinguishid != null) {
            // Drops categories that have no products and no mark; a bean with a mark is kept even
            // when its count is zero, because initProduct turns it into the extra tab.
            for (Iterator<AddProductRecommendBean> it = addProductRecommendList.iterator(); it.hasNext(); ) {
                AddProductRecommendBean b = it.next();
                if (b.count <= 0 && TextUtils.isEmpty(b.mark)) {
                    it.remove();
                }
            }
            // 添加产品
            if (selectedProductListOriginal != null) {
                // Working copy of the caller's selection, so later edits leave
                // selectedProductListOriginal intact as the baseline for the dirty check;
                // setSelectedIds then rebuilds selectIds from the copy.
                selectedProductList = cloneData(selectedProductListOriginal);
                setSelectedIds();
            }
            if (selectedProductList == null) {
                selectedProductList = new ArrayList<>();
            }
            if (productRecommendList != null) {
                int size;
                size = productRecommendList.size();
            }
            // With nothing selected yet, every recommended product is preselected, deduplicated by
            // id; if two recommendations both contain product A, A is added once. Setting
            // isSelectedChange makes Save available straight away.
            if (selectedProductList.size() == 0) {
                for (int k = 0; k < productRecommendList.size(); k++) {
                    ProductRecommendBean bean = productRecommendList.get(k);
                    if (bean != null) {
                        List<ProductBean> productList = bean.getProductList();
                        if (productList != null) {
                            for (int t = 0; t < productList.size(); t++) {
                                ProductBean b = productList.get(t);
                                // selectIds grows inside this loop, so this check also catches a
                                // product repeated across recommendations, not only ones already
                                // selected before it.
                                if (!selectIds.contains(b.getProductId())) {
                                    b.setSelected(true);
                                    selectedProductList.add(b);
                                    selectIds.add(b.getProductId());
                                    isSelectedChange = true;
                                }
                            }
                        }
                    }
                }
            } else {
                // With an existing selection, each recommended product takes its selected flag and
                // count from the matching selected entry; for example, A selected with num 2 gives
                // A selected with num 2, and a missing B gives unselected with num 0.
                for (int k = 0; k < productRecommendList.size(); k++) {
                    ProductRecommendBean bean = productRecommendList.get(k);
                    if (bean != null) {
                        List<ProductBean> productList = bean.getProductList();
                        if (productList != null) {
                            for (int t = 0; t < productList.size(); t++) {
                                ProductBean b = productList.get(t);
                                // A count of 0 covers both a product absent from the selection and
                                // one present with num 0; both end up unselected.
                                int productNum = getProductNumOnSelectedList(b.getProductId());
                                if (productNum == 0) {
                                    b.setSelected(false);
                                } else {
                                    b.setSelected(true);
                                }
                                b.setNum(productNum);
                            }
                        }
                    }
                }
            }
            // The value is set before observing; LiveData delivers the current value once the
            // activity is at least started, so the first render comes after initView has bound the
            // views.
            selectedProductsLiveData.setValue(selectedProductList);
            // The observer only redraws the popup and the order bar; the strip and dirty flag are
            // refreshed separately by setBottomSelectProduct.
            getSelectedProductsLiveData().observe(this, (selectedProductList) -> {
                if (orderListPopupWindow != null) {
                    orderListPopupWindow.setNewData(selectedProductList);
                }
                if (orderListPopupWindow != null) {
                    orderListPopupWindow.setNewData(selectedProductList);
                }
                // 更新底部界面
                setBottomView(selectedProductList);
            });

            // Views are built only on the valid-extras path, so every view field stays null when
            // the activity is closing.
            initView(true);
        } else {
            // Missing data closes the screen through BaseActivity's no-animation back path.
            onBackPressedNoAnimation();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Linear scan that returns the count of the first entry with this id, or 0 when none matches.
     */
    public int getProductNumOnSelectedList(String product_id) {
        for (int i = 0; i < selectedProductList.size(); i++) {
            if (selectedProductList.get(i).getProductId().equals(product_id)) {
                return selectedProductList.get(i).getNum();
            }
        }
        return 0;
    }

    /**
     * initProduct must run before anything uploads, because it fills typeNames; initSelectProduct
     * runs last because setBottomSelectProduct reads the strip views it binds.
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        initTitleBar();
        initProduct();
        initBottomView();
        initSelectProduct();
    }

    /**
     * Save starts enabled or disabled from the flag onCreate set; isSelectedProductChange resets
     * it once the strip is initialised.
     */
    private void initTitleBar() {
        setTitleBarBackground(new BaseTitleBarDrawable(this));
        setBaseTitleBarLayoutTitle(R.string.analytical_product_formula_v002_添加产品配方);
        setBaseTitleBarLayoutBack(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
        });
        setBaseTitleBarLayoutRightText(R.string.analytical_product_formula_v002_保存);
        // Installs or removes the Save click listener along with the enabled look.
        setBaseTitleBarRightStatus(isSelectedChange);

    }

    // 保存产品配方
    private void postProducts(int type, ArrayList<ProductBean> selectedProductList) {
        // Blocks a second upload while the previous one is still showing its dialog. It is the
        // shared loading dialog, which every end of the save and the quick order dismisses.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        // One upload bean is built per selected product, in list order, and sent whether the route
        // is save or quick order.
        loadingDialog = getHttpLoadingDialog();
        loadingDialog.setLoadingText(R.string.analytical_product_formula_上传配方中).show();
        ArrayList<UploadProductBean> uploadProductBeans = new ArrayList<>();
        for (int k = 0; k < selectedProductList.size(); k++) {
            ProductBean productBean = selectedProductList.get(k);
            UploadProductBean bean = new UploadProductBean();
            bean.distinguish_id = distinguishid;
            bean.image = productBean.getProductImageUrl();
            bean.product_id = productBean.getProductId();
            bean.product_name = productBean.getProductName();
            bean.type_id = productBean.getTypeId();
            // Category type names come from typeNames rather than from the product bean.
            bean.type_name = typeNames.get(productBean.getTypeId());
            bean.product_desc = productBean.getProductDescription();
            bean.product_price = productBean.getPrice();
            bean.product_thumbnail_url = productBean.getProductThumbnail();
            bean.product_video_url = productBean.getProductVideoUrl();
            bean.recommend_reson = productBean.getRecommendReason();
            bean.specifications = productBean.getProductCapacity();
            uploadProductBeans.add(bean);
        }
        // The type code picks the endpoint; the loading dialog shown above stays up until that
        // endpoint's callback dismisses it.
        switch (type) {
            case SAVE_PRODUCTS:
                saveProducts(uploadProductBeans);
                break;
            case SHARE_WECHAT_APPLET:
                // 快速下单接口
                postQuickOrder(uploadProductBeans, selectedProductList);
                break;
            default:
                break;
        }
    }

    // 保存已推荐产品
    private void saveProducts(ArrayList<UploadProductBean> products) {
        //Loading
        showLoadingDialog(getHttpLoadingDialog(R.string.analytical_product_formula_上传配方中));
        String id = distinguishid;
        // On code 0 the new selection is broadcast as a type 0 event, returned as the result and
        // the activity finishes; any other code shows the server message and keeps the editor
        // open.
        HttpUtil.uploadProducts(products, id, new HttpCallback<ResponseBody>() {
            @Override
            public void onSuccess(@NonNull ResponseBody result, int code, String message) {
                dismissLoadingDialog();
                // Only code 0 counts as saved; the response body itself is not read.
                if (code == 0) {
                    new EventBuilder().withType(0).withData(selectedProductList).post();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Uses the same key onCreate reads, so the caller can pass the result straight
                    // back in on the next launch.
                    bundle.putSerializable("serialmodel_product_select", selectedProductList);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.show(message);
                }
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(AnalyticalProductFormulaActivityV002_AP.this);
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ToastUtil.show(error.ErrorMessage);
            }
        });
    }

    /**
     * Listener for the order popup's count buttons. On add, a currentNum of 0 means the product
     * was not yet in the list and the bean is appended; otherwise only its count is copied over.
     * On subtract, a totalNum of 0 removes it. Both paths republish.
     */
    ProductListenerAdapter onProductChangedListener = new ProductListenerAdapter() {
        @Override
        public void onProductNumAdd(ProductBean bean, int currentNum, int totalNum) {
            // For example, pressing plus on a product with count 0 appends it, while pressing plus
            // on one with count 2 only updates the matching entry's num.
            if (currentNum == 0) {
                selectedProductList.add(bean);
            } else {
                syncProductNum(bean);
            }
            selectedProductsLiveData.setValue(selectedProductList);
        }

        @Override
        public void onProductNumSub(ProductBean bean, int currentNum, int totalNum) {
            // Reaching a total of zero removes the entry rather than keeping it with num 0, which
            // would still count in the order bar.
            if (totalNum == 0) {
                removeFromSelectedList(bean);
            } else {
                syncProductNum(bean);
            }
            selectedProductsLiveData.setValue(selectedProductList);
        }
    };

    /**
     * Removes only the first entry with this id, comparing with TextUtils.equals so null ids
     * compare without throwing; it does not touch selectIds or the fragments.
     */
    public void removeFromSelectedList(ProductBean bean) {
        for (int i = 0; i < selectedProductList.size(); i++) {
            ProductBean selectedProductBean = selectedProductList.get(i);
            if (TextUtils.equals(selectedProductBean.getProductId(), bean.getProductId())) {
                // The break is required: removing inside an index loop shifts the later entries,
                // and the loop relies on a single match.
                selectedProductList.remove(selectedProductBean);
                break;
            }
        }
    }

    /**
     * Copies the bean's current count onto the first selected entry with the same id; if no entry
     * matches, nothing changes.
     */
    private void syncProductNum(ProductBean bean) {
        for (int i = 0; i < selectedProductList.size(); i++) {
            ProductBean selectedProductBean = selectedProductList.get(i);
            if (TextUtils.equals(selectedProductBean.getProductId(), bean.getProductId())) {
                selectedProductBean.setNum(bean.getNum());
                break;
            }
        }
    }


    /**
     * The submitted list may be a reduced clone from a retry in showQuickOrderFailedDialog, which
     * is why it arrives as a parameter instead of being read from the field.
     */
    private void postQuickOrder(ArrayList<UploadProductBean> products, ArrayList<ProductBean> selectedProductList) {
        HttpUtil.submitQuickOrder(products, distinguishid, new HttpCallback<QuickOrderResultBean>() {
            @Override
            public void onSuccess(@NonNull QuickOrderResultBean result, int code, String message) {
                // Code 0 accepted, code 1 means some products were rejected and
                // result.getProductIds lists them; any other code shows the server message.
                if (code == 0) {
                    if (CountryConfig.Config.isChina()) {
                        encryptIbc(result.getShareId());
                    } else {
                        dismissLoadingDialog();
                    }
                    // The outer-class qualifier is needed because the parameter shadows the field;
                    // after a retry the screen adopts the reduced list that was actually ordered.
                    AnalyticalProductFormulaActivityV002_AP.this.selectedProductList = selectedProductList;
                    selectedProductsLiveData.setValue(AnalyticalProductFormulaActivityV002_AP.this.selectedProductList);
                    // A fresh clone becomes the baseline, so later dirty checks compare against
                    // what was ordered rather than the list the screen opened with.
                    AnalyticalProductFormulaActivityV002_AP.this.selectedProductListOriginal = cloneData(selectedProductList);
                    new EventBuilder().withType(0).withData(selectedProductList).post();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serialmodel_product_select", selectedProductList);
                    intent.putExtras(bundle);
                    // The result is set but the activity stays open, leaving room for the share
                    // dialog that the encryption chain may still show.
                    setResult(Activity.RESULT_OK, intent);

                } else if (code == 1) {
                    // Rejected products either clear the selection or trigger a retry without
                    // them; see showQuickOrderFailedDialog.
                    dismissLoadingDialog();
                    showQuickOrderFailedDialog(result.getProductIds(), selectedProductList);
                } else {
                    dismissLoadingDialog();
                    ToastUtil.show(message);
                }
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(AnalyticalProductFormulaActivityV002_AP.this);
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ToastUtil.show(error.ErrorMessage);
            }

        });
    }

    /**
     * Second step of the sharing chain; the loading dialog stays up until the short URL step ends,
     * and a null result ends the chain silently.
     */
    private void encryptIbc(String shareId) {
        // The code is requested for the logged-in user's direct_seller_id, not for the customer.
        String id = LoginUserInfoBean.get().direct_seller_id;
        HttpBaseUtil.getEncryptBarcode(id, new HttpCallback<EncryptBCCode>() {

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ToastUtil.show(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(AnalyticalProductFormulaActivityV002_AP.this);
            }

            @Override
            public void onSuccess(EncryptBCCode result, int code, String message) {
                // Only a non-null result moves on; the encrypted string and the share id are both
                // needed to build the link.
                if (result != null) {
                    String encryptCodeStr = result.getEncrypt_str();
                    transformShortUrl(shareId, encryptCodeStr);
                } else {
                    dismissLoadingDialog();
                }
            }
        });
    }

    private void transformShortUrl(String shareId, String encryptCodeStr) {
        // The link is the configured shareOrderUrl, then the encrypted string, then the share id
        // and a fixed type as query parameters; with a share id of 42 the tail reads
        // "?id=42&type=SA_CART".
        String urlStr = HttpConfig.Companion.getNetworkConfig().shareOrderUrl + encryptCodeStr + "?id=" + shareId + "&type=SA_CART";
        HttpUtil.fetchShortUrl(urlStr, new HttpCallback<ShortUrlBean>() {
            @Override
            public void onSuccess(@NonNull ShortUrlBean result, int code, String message) {
                // The share dialog opens before the loading dialog is dismissed, so no gap appears
                // between the two.
                showQuickOrderShareApDialog(result.getShortUrl());
                dismissLoadingDialog();
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ToastUtil.show(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(AnalyticalProductFormulaActivityV002_AP.this);
            }
        });
    }

    /**
     * Shows the short link returned by the service; no further state changes follow.
     */
    private void showQuickOrderShareApDialog(String shortUrl) {
        QuickOrderShareApDialog dialog = new QuickOrderShareApDialog(this, shortUrl);
        dialog.show();
    }

    /**
     * The check compares counts only. If as many ids failed as there are products in the submitted
     * order, everything is treated as unavailable: their names are shown and the selection is
     * cleared. For example, 3 submitted with 3 failed ids clears the list, while 3 submitted with 1
     * failed id retries with the remaining 2.
     */
    private void showQuickOrderFailedDialog(List<String> productIds, ArrayList<ProductBean> submittedList) {
        // 上架失败的产品id和所有的选择产品id一致
        if (productIds.size() == submittedList.size()) {
            // Names are gathered in submitted order, one for each match between a submitted
            // product and a failed id.
            ArrayList<String> notAvailableProducts = new ArrayList<>();
            for (int i = 0; i < submittedList.size(); i++) {
                ProductBean productBean = submittedList.get(i);
                for (int j = 0; j < productIds.size(); j++) {
                    if (TextUtils.equals(productBean.getProductId(), productIds.get(j))) {
                        notAvailableProducts.add(productBean.getProductName());
                    }
                }
            }
            // The dialog only lists the names; the selection is cleared on the lines below
            // whatever the user does with it.
            QuickOrderFailedDialog dialog = new QuickOrderFailedDialog(this, notAvailableProducts);
            dialog.show();
            // The activity's own list is cleared and republished, so the order bar falls back to
            // zero and its order button is disabled.
            selectedProductList.clear();
            selectedProductsLiveData.setValue(selectedProductList);
        }
        // 部分产品无法下单 去掉这些产品后重新下单
        else {
            // Works on a clone so removing rejected items leaves submittedList and the selection
            // untouched until the retry succeeds.
            ArrayList<ProductBean> cloneProductList = cloneData(submittedList);
            for (Iterator iterator = cloneProductList.iterator(); iterator.hasNext(); ) {
                ProductBean productBean = (ProductBean) iterator.next();
                String productId = productBean.getProductId();
                for (int j = 0; j < productIds.size(); j++) {
                    if (TextUtils.equals(productId, productIds.get(j))) {
                        iterator.remove();
                    }
                }
            }
            // The retry runs the whole chain again: page log, status check, upload and submit.
            quickOrder(cloneProductList);
        }
    }

    /**
     * Gate before any quick order: the loading dialog shown here stays up into postProducts when
     * the status is positive, and every other outcome dismisses it.
     */
    private void checkConsultantStoreState(ArrayList<ProductBean> selectedProductList) {
        showLoadingDialog(getHttpLoadingDialog(R.string.order_正在加载));
        // Appending an empty string converts contact_id to its string form whatever its declared
        // type.
        HttpUtil.fetchContactStatus(LoginUserInfoBean.get().contact_id + "", new HttpCallback<BaseHttpBean<Boolean>>() {
            @Override
            public void onSuccess(@NonNull BaseHttpBean<Boolean> result, int code, String message) {
                // Transport code 200 and body Code 0 are both required before Data is read; other
                // body codes show the body's Message.
                if (code == 200) {
                    if (result.Code == 0) {
                        // Data true lets the order proceed; false shows a hint and stops.
                        if (result.Data) {
                            postProducts(SHARE_WECHAT_APPLET, selectedProductList);
                        } else {
                            dismissLoadingDialog();
                            ToastUtil.show(R.string.share_report_请先登录玫琳凯之窗激活RC订单);
                        }
                    } else if (result.Code == -1) {
                        dismissLoadingDialog();
                        ToastUtil.show(result.Message);
                    } else {
                        dismissLoadingDialog();
                        ToastUtil.show(result.Message);
                    }
                } else {
                    dismissLoadingDialog();
                    ToastUtil.show(message);
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ToastUtil.show(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(AnalyticalProductFormulaActivityV002_AP.this);
            }
        });
    }

    /**
     * Builds the tabs: title 0 is the recommendation tab, each unmarked category adds a fragment
     * and a title, and a marked category becomes the extra tab. If several beans have a mark, the
     * last one wins.
     */
    private void initProduct() {
        tabLayout = (TabLayout) findViewById(R.id.analytical_product_formula_tl);
        viewPager = (ViewPager) findViewById(R.id.analytical_product_formula_vp);

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.analytical_product_formula_v002_产品推荐));

        // Holds the last marked category seen; it is added after the loop so the extra tab always
        // sits at the end.
        AddProductRecommendBean otherBean = null;
        for (int i = 0; i < addProductRecommendList.size(); i++) {
            AddProductRecommendBean bean = addProductRecommendList.get(i);
            // A non-empty mark separates the extra category from the regular ones; onCreate keeps
            // marked beans even when their count is zero.
            if (!TextUtils.isEmpty(bean.mark)) {
                otherBean = bean;
            } else {
                // Category fragments call the adapter's defaults first, then update the shared
                // selection.
                AnalyticalProductFormulaFragmentV002_AP fragment = AnalyticalProductFormulaFragmentV002_AP.newInstance(bean);
                fragment.setListener(new ProductListenerAdapter() {
                    @Override
                    public void onProductSelected(ProductBean bean, int pos) {
                        super.onProductSelected(bean, pos);
                        add2selected(bean);
                    }

                    @Override
                    public void onProductUnselected(ProductBean bean, int pos) {
                        super.onProductUnselected(bean, pos);
                        deleteFromSelected(bean);
                    }
                });
                fragments.add(fragment);

                // Only regular categories are recorded, which is what postProducts relies on for
                // type_name.
                typeNames.put(bean.type_id, bean.type_name);
                titles.add(bean.type_name);
            }
        }
        // Inserting the recommendation fragment at index 0 after the loop lines it up with the
        // recommendation title added before the loop.
        setType2();
        if (otherBean != null) {
            addOtherFragment(titles, otherBean);
        } else {
            // Shown when no marked category arrived; the tabs are still built without the extra
            // tab.
            ToastUtil.show("没有 其他类别");
        }
        // Pages and titles are handed over as parallel lists, so their order must match index for
        // index.
        fragmentAdapter = new NotDestroyItemFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentAdapter);
        // Together with the no-op destroyItem, this keeps every page alive so deleteFromSelected
        // can notify each fragment directly.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0, false);
        tabLayout.setupWithViewPager(viewPager);
        // Must follow setupWithViewPager, because the tab views it edits exist only after tabs are
        // created.
        setFirstTabStyle(tabLayout);
    }

    NotDestroyItemFragmentAdapter fragmentAdapter;

    /**
     * Pager adapter whose pages are never destroyed, so fragments keep their views and their
     * listeners for the life of the pager.
     */
    class NotDestroyItemFragmentAdapter extends FragmentAdapter {

        public NotDestroyItemFragmentAdapter(FragmentManager fm, ArrayList<Fragment> mFragments, ArrayList<String> mTitles) {
            super(fm, mFragments, mTitles);
        }

        /**
         * The empty body skips the default removal, leaving a page attached after it scrolls out
         * of range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面
        }
    }

    /**
     * The extra-tab fragment reports selection changes without calling the adapter's defaults
     * first.
     */
    private void addOtherFragment(ArrayList<String> titles, AddProductRecommendBean bean) {
        AnalyticalProductOtherFragment_AP fragment = AnalyticalProductOtherFragment_AP.newInstance(bean);
        fragment.setListener(new ProductListenerAdapter() {
            @Override
            public void onProductSelected(ProductBean bean, int pos) {
                add2selected(bean);
            }

            @Override
            public void onProductUnselected(ProductBean bean, int pos) {
                deleteFromSelected(bean);
            }
        });
        fragments.add(fragment);
        titles.add(bean.type_name);
    }

    // type : 1
    private void setType1() {
        // Builds the type 1 recommendation fragment with a ProductSelectListener and puts it at
        // index 0, in the same place setType2 uses.
        AnalyticalProductRecommendFragment1_AP fragment = new AnalyticalProductRecommendFragment1_AP();
        fragment.setOnProductSelectChangedListener(new ProductSelectListener() {
            @Override
            public void onProductSelected(ProductBean productBean, int pos) {
                add2selected(productBean);
            }

            @Override
            public void onProductUnselected(ProductBean productBean, int pos) {
                deleteFromSelected(productBean);
            }
        });
        fragments.add(0, fragment);
    }

    // type : 2
    private void setType2() {
        // Builds the type 2 recommendation fragment; the index 0 insert is what keeps it aligned
        // with the first title.
        AnalyticalProductRecommendFragment2_AP fragment = new AnalyticalProductRecommendFragment2_AP();
        fragment.setOnProductSelectChangedListener(new ProductListenerAdapter() {
            @Override
            public void onProductSelected(ProductBean productBean, int pos) {
                add2selected(productBean);
            }

            @Override
            public void onProductUnselected(ProductBean productBean, int pos) {
                deleteFromSelected(productBean);
            }
        });
        fragments.add(0, fragment);
    }

    /**
     * Appends to both selectIds and the list, notifies LiveData observers, then refreshes the
     * strip and the dirty flag.
     */
    private void add2selected(ProductBean productBean) {
        selectIds.add(productBean.getProductId());
        selectedProductList.add(productBean);
        // Publishing triggers the observer, which refreshes the popup and order bar;
        // setBottomSelectProduct then handles the strip and dirty flag.
        selectedProductsLiveData.setValue(selectedProductList);
        setBottomSelectProduct();
    }

    /**
     * Removes a product wherever the request comes from (a fragment, the bus, or the popup's clear
     * action), then re-syncs ids, fragments, observers and the strip.
     */
    private void deleteFromSelected(ProductBean productBean) {
        // ArrayList.remove(Object) drops only the first matching id; setSelectedIds below rebuilds
        // the list fully anyway.
        selectIds.remove(productBean.getProductId());
        // The size is cached, so breaking right after the first removal keeps the index within
        // range.
        for (int i = 0, size = selectedProductList.size(); i < size; i++) {
            ProductBean productBeanTemp = selectedProductList.get(i);
            if (productBean.getProductId().equals(productBeanTemp.getProductId())) {
                selectedProductList.remove(i);
                break;
            }
        }
        // 重新算一遍selectIds
        setSelectedIds();
        // 已选列表为空时 按 selectIds 同步推荐产品的选中状态
        if (productRecommendList != null &&
                productRecommendList.size() > 0 &&
                (selectedProductList == null || selectedProductList.size() == 0)) {
            for (int k = 0; k < productRecommendList.size(); k++) {
                ProductRecommendBean bean = productRecommendList.get(k);
                if (bean != null) {
                    List<ProductBean> productList = bean.getProductList();
                    if (productList != null) {
                        for (int t = 0; t < productList.size(); t++) {
                            ProductBean b = productList.get(t);
                            if (selectIds.contains(b.getProductId())) {
                                b.setSelected(true);
                            }
                        }
                    }
                }
            }
        }

        // Every retained page is told to refresh its selection marks; this works only because the
        // pager never destroys its fragments.
        for (Fragment fragment : fragments) {
            if (fragment instanceof AnalyticalProductFormulaFragmentV002_AP) {
                AnalyticalProductFormulaFragmentV002_AP af = (AnalyticalProductFormulaFragmentV002_AP) fragment;
                af.setSelectedIds();
            }
            if (fragment instanceof AnalyticalProductRecommendFragment1_AP) {
                AnalyticalProductRecommendFragment1_AP af = (AnalyticalProductRecommendFragment1_AP) fragment;
                af.notifyAdapter();
            }
            if (fragment instanceof AnalyticalProductRecommendFragment2_AP) {
                AnalyticalProductRecommendFragment2_AP af = (AnalyticalProductRecommendFragment2_AP) fragment;
                af.notifyAdapter();
            }
            if (fragment instanceof AnalyticalProductOtherFragment_AP) {
                AnalyticalProductOtherFragment_AP af = (AnalyticalProductOtherFragment_AP) fragment;
                af.notifyAdapter();
            }
        }

        // Publishing comes after the fragments are refreshed, so the popup and the order bar
        // render the final list.
        selectedProductsLiveData.setValue(selectedProductList);
        setBottomSelectProduct();
    }

    /**
     * Rebuilds ids from the list in order, keeping one entry per selected item, duplicates
     * included.
     */
    private void setSelectedIds() {
        selectIds.clear();
        for (int i = 0; i < selectedProductList.size(); i++) {
            ProductBean bean = selectedProductList.get(i);
            selectIds.add(bean.getProductId());
        }
    }

    private ArrayList<ProductBean> getSelectedProductList() {
        return selectedProductList;
    }

    /**
     * Styles the first tab: its text turns one color when tab 0 is selected and another when any
     * other tab is, and a thin divider is appended after it. The other tabs' colors are not
     * handled here.
     */
    private void setFirstTabStyle(final TabLayout tabLayout) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the first tab's text is recolored; getFirstTab walks the same view path
                // used below.
                if (tab.getPosition() != 0) {
                    TextView tv = getFirstTab(tabLayout);
                    tv.setTextColor(getResources().getColor(R.color.cl_111111));
                } else {
                    TextView tv = getFirstTab(tabLayout);
                    tv.setTextColor(getResources().getColor(R.color.cl_d85681));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Relies on TabLayout's first child being a LinearLayout strip and each tab view a
        // LinearLayout whose child 1 is the title; a different layout makes these casts throw.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout firstTabView = (LinearLayout) tabStrip.getChildAt(0);
        firstTabView.setOrientation(LinearLayout.HORIZONTAL);
        firstTabView.setPadding(0, 0, 0, 0);
        // Child 1 is taken as the title text view, which makes child 0 presumably the icon slot.
        TextView textView = (TextView) firstTabView.getChildAt(1);
        // The params object is attached first and changed afterwards; being the same instance, the
        // margins and gravity still apply at the next layout pass.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);
        params.setMargins(35, 0, 35, 0);//4个参数按顺序分别是左上右下
        params.gravity = Gravity.CENTER;
        textView.setTextColor(getResources().getColor(R.color.cl_111111));

        // The divider is a bare TextView 1 dp wide and 22 dp tall, added after the title inside
        // the now horizontal first tab.
        TextView textViewline = new TextView(this);
        LinearLayout.LayoutParams paramsLine = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewline.setWidth(DensityUtil.dpToPx(1.0F));
        textViewline.setHeight(DensityUtil.dpToPx(22.0F));
        textViewline.setBackgroundColor(getResources().getColor(R.color.cl_cdcdd0));
        //设置标签线条
        textViewline.setLayoutParams(paramsLine);
        //将线条添加到标签中
        firstTabView.addView(textViewline);
    }

    /**
     * Follows the same child path as setFirstTabStyle and throws the same way if the tab layout
     * differs.
     */
    public TextView getFirstTab(final TabLayout tabLayout) {
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout firstTabView = (LinearLayout) tabStrip.getChildAt(0);
        TextView textView = (TextView) firstTabView.getChildAt(1);
        return textView;
    }

    /**
     * Binds the bottom bar. The open button passes the current selection to the selected-list
     * screen, and hasRC() chooses between the order bar, which has order and popup actions, and
     * the plain container.
     */
    private void initBottomView() {

        llContainer = findViewById(R.id.analytical_product_formula_lay);
        llContainerRc = findViewById(R.id.ll_analytical_product_formula_order_container);
        tvOrderNum = findViewById(R.id.tv_analytical_product_formula_order_num);
        tvOrderTotalPrice = findViewById(R.id.tv_analytical_product_formula_order_total_price);
        tvOrderTotalPriceUnit = findViewById(R.id.tv_analytical_product_formula_order_total_price_unit);
        tvOrder = findViewById(R.id.tv_analytical_product_formula_quick_order);

        tvName = (TextView) findViewById(R.id.analytical_product_formula_name_tv);
        vOpen = findViewById(R.id.analytical_product_formula_open_v);

        // customerBean is non-null here because initView runs only after onCreate has checked it.
        tvName.setText(customerBean.name);

        // The selection goes by reference in the bundle, and the other screen gets its serialized
        // form.
        vOpen.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            Bundle bundle = new Bundle();
            bundle.putSerializable("serialmodel_product", selectedProductList);
            ActivityUtil.startActivity(this, AnalyticalProductFormulaSelectedActivity.class, bundle);
            NBSActionInstrumentation.onClickEventExit();
        });

        // Quick order and the popup exist only in this branch; otherwise the order bar stays
        // hidden and its listeners are never set.
        if (hasRC()) {
            tvOrder.setOnClickListener(view -> {
                NBSActionInstrumentation.onClickEventEnter(view);
                quickOrder(selectedProductList);
                NBSActionInstrumentation.onClickEventExit();
            });
            llContainerRc.setOnClickListener(view -> {
                NBSActionInstrumentation.onClickEventEnter(view);
                showOrderListPopupWindow();
                NBSActionInstrumentation.onClickEventExit();
            });
            llContainerRc.setVisibility(View.VISIBLE);
            llContainer.setVisibility(View.GONE);
            // Renders the initial totals at once; later changes arrive through the LiveData
            // observer.
            setBottomView(selectedProductList);
        } else {
            llContainerRc.setVisibility(View.GONE);
            llContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sums count and price across the list and toggles the order button. For example, products
     * with totals 10.5 and 20 and counts 1 and 2 show 3 items and 30.5. An empty or null list
     * disables the button and shows zeros.
     */
    private void setBottomView(ArrayList<ProductBean> data) {
        int num = 0;
        // 总价
        double allPrice = 0;
        // An empty list greys out and disables the order button, so quickOrder cannot start with
        // nothing selected.
        if (data != null && data.size() != 0) {
            tvOrder.setEnabled(true);
            tvOrder.setBackgroundColor(getResources().getColor(R.color.cl_e474a7));
            for (int i = 0; i < data.size(); i++) {
                ProductBean productBean = data.get(i);
                // Uses each product's total price rather than price times num, and Double.valueOf
                // throws if that value does not parse.
                allPrice += Double.valueOf(productBean.getTotalPrice());
                num += productBean.getNum();
                // 单位
                this.unit = productBean.getPriceUnit();
            }
        } else {
            tvOrder.setEnabled(false);
            tvOrder.setBackgroundColor(getResources().getColor(R.color.cl_dddddd));
        }
        // Count and unit are written even for an empty list, which shows 0 and the previous unit.
        tvOrderNum.setText(String.valueOf(num));
        tvOrderTotalPriceUnit.setText(this.unit);
        setTotalPrice(allPrice);
    }

    /**
     * Caps the shown integer part at 7 characters. "12345678.90" has an 8-digit integer part and
     * becomes "1234567...", while "1234567.50" shows whole.
     */
    private void setTotalPrice(double price) {

        String priceStr = AppUtil.formatPrice(price);

        // 整数部分过长时截断显示
        if (priceStr.contains(".")) {
            String[] tempArr = priceStr.split("\\.");
            // Only the integer part's length decides; the cut still keeps the first 7 characters
            // of the full string.
            if (tempArr[0].length() > 7) {
                String temp = priceStr.substring(0, 7) + "...";
                tvOrderTotalPrice.setText(temp);
            } else {
                tvOrderTotalPrice.setText(priceStr);
            }
        } else {
            // 过长时截断显示
            if (priceStr.length() > 7) {
                // With no decimal point the whole string is measured, so "123456789" becomes
                // "1234567...".
                String temp = priceStr.substring(0, 7) + "...";
                tvOrderTotalPrice.setText(temp);
            } else {
                tvOrderTotalPrice.setText(priceStr);
            }
        }

    }

    /**
     * The strip scrolls horizontally; binding its views here is what makes the
     * setBottomSelectProduct call below safe.
     */
    private void initSelectProduct() {
        tvSelectNum = (TextView) findViewById(R.id.analytical_product_formula_select_num_tv);
        rvSelectProduct = (RecyclerView) findViewById(R.id.analytical_product_formula_select_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelectProduct.setLayoutManager(layoutManager);
        adapter = new AnalyticalProductFormulaBottomAdapter(this);

        rvSelectProduct.setAdapter(adapter);
        // The first refresh also computes the dirty flag and so replaces the Save state
        // initTitleBar set.
        setBottomSelectProduct();
    }

    /**
     * Shared refresh after selection changes: selected count text, strip contents, then the dirty
     * flag and Save state.
     */
    private void setBottomSelectProduct() {
        tvSelectNum.setText(String.format(getString(R.string.analytical_product_formula_已选择), selectedProductList.size() + ""));
        adapter.refreshData(selectedProductList);
        // Runs after every add and delete, so Save and the back prompt follow the current list.
        isSelectedProductChange();

    }

    /**
     * Builds new beans so later edits do not reach the source list. Only the fields set below are
     * carried over; the selected flag is not copied. A null list gives an empty
     * list.
     */
    private ArrayList<ProductBean> cloneData(ArrayList<ProductBean> list) {
        // Always returns a new list; the copies share no bean instances with the source.
        ArrayList<ProductBean> dataList = new ArrayList<>();

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ProductBean productBeanOriginal = list.get(i);
                // Fresh beans start unselected because setSelected is never called on them.
                ProductBean productBeanCurrent = new ProductBean();
                productBeanCurrent.setProductId(productBeanOriginal.getProductId());
                productBeanCurrent.setProductImageUrl(productBeanOriginal.getProductImageUrl());
                productBeanCurrent.setProductThumbnail(productBeanOriginal.getProductThumbnail());
                productBeanCurrent.setRecommendReason(productBeanOriginal.getRecommendReason());
                productBeanCurrent.setProductDescription(productBeanOriginal.getProductDescription());
                productBeanCurrent.setProductCapacity(productBeanOriginal.getProductCapacity());
                productBeanCurrent.setPrice(productBeanOriginal.getPrice());
                productBeanCurrent.setProductName(productBeanOriginal.getProductName());
                productBeanCurrent.setProductVideoUrl(productBeanOriginal.getProductVideoUrl());
                productBeanCurrent.setTypeId(productBeanOriginal.getTypeId());
                productBeanCurrent.setPriceUnit(productBeanOriginal.getPriceUnit());
                // Counts are copied, so a cloned baseline or retry list keeps each product's
                // quantity.
                productBeanCurrent.setNum(productBeanOriginal.getNum());

                dataList.add(productBeanCurrent);
            }
        }

        return dataList;
    }


    /**
     * Marks the selection changed when sizes differ or when any original id is missing from the
     * current list. Order and counts are ignored: [A,B] against [B,A] is unchanged, while [A,B]
     * against [B,C] is changed because A is never found.
     */
    private void isSelectedProductChange() {
        isSelectedChange = false;

        // A size difference settles it without looking at ids, so [A] against [A,A] counts as
        // changed.
        if (selectedProductListOriginal.size() != selectedProductList.size()) {
            isSelectedChange = true;
        } else {
            // The outer loop stops as soon as one original id is missing.
            for (int j = 0; j < selectedProductListOriginal.size() && !isSelectedChange; j++) {
                ProductBean productBeanOriginal = selectedProductListOriginal.get(j);
                String productId = productBeanOriginal.getProductId();
                for (int i = 0; i < selectedProductList.size(); i++) {
                    ProductBean selectedProductBean = selectedProductList.get(i);
                    String productId1 = selectedProductBean.getProductId();
                    // A null id on either side stops that inner scan without marking the list
                    // changed.
                    if (productId == null || productId1 == null) {
                        break;
                    }
                    // An id counts as missing only when the scan reaches the last current entry
                    // without a match.
                    if (!productId.equals(productId1)) {
                        if (i == selectedProductList.size() - 1) {
                            isSelectedChange = true;
                        }
                        continue;
                    }
                    break;
                }
            }
        }

        // The title bar follows the recomputed flag on every refresh.
        setBaseTitleBarRightStatus(isSelectedChange);
    }

    /**
     * Enabling also installs a listener that saves the current list through postProducts;
     * disabling removes the listener as well as greying the text.
     */
    private void setBaseTitleBarRightStatus(boolean isAbleClick) {
        setBaseTitleBarLayoutRightTextStatus(isAbleClick);

        if (isAbleClick) {
            setBaseTitleBarLayoutRightTextClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                postProducts(SAVE_PRODUCTS, selectedProductList);
                NBSActionInstrumentation.onClickEventExit();
            });
        } else {
            // A null listener means a disabled Save does nothing, whatever the text status shows.
            setBaseTitleBarLayoutRightTextClickListener(null);

        }
    }

    /**
     * With unsaved changes a two-button prompt appears: keep editing closes the prompt, and
     * discard leaves through the normal back path.
     */
    @Override
    public void onBackPressed() {
        if (isSelectedChange) {
            HintDialog hd = new HintDialog(this);
            hd.setHintTitle(R.string.analytical_product_formula_v002_您修改了产品推荐但还没有保存放弃这次修改吗)
                    .setHintButtonDoubleLeft(R.string.analytical_product_formula_v002_继续修改, v2 -> {
                        NBSActionInstrumentation.onClickEventEnter(v2);
                        hd.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    })
                    .setHintButtonDoubleRight(R.string.analytical_product_formula_v002_放弃, v2 -> {
                        NBSActionInstrumentation.onClickEventEnter(v2);
                        hd.dismiss();
                        // The qualified super call skips this override, so leaving after
                        // discarding does not show the prompt again.
                        AnalyticalProductFormulaActivityV002_AP.super.onBackPressed();
                        NBSActionInstrumentation.onClickEventExit();
                    })
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Single entry point for quick orders, used by the order button and by the failed-order retry;
     * each call logs a "Q" page event before the status check.
     */
    private void quickOrder(ArrayList<ProductBean> selectedProductList) {
        //埋点-微信快速下单埋点
        PageLogUtil.log(this, "Q");

        // The list passed here becomes the one submitted, which after a retry is smaller than the
        // screen's selection.
        checkConsultantStoreState(selectedProductList);
    }


    /**
     * Builds a new popup on each tap and points it at the live selection and the count listener.
     */
    private void showOrderListPopupWindow() {
        // Replacing the reference makes the observer update this newest popup.
        orderListPopupWindow = new OrderListPopupWindowV2(this, selectedProductList, onProductChangedListener);
        orderListPopupWindow.show(findViewById(R.id.ll_analytical_product_formula_order_container));
        orderListPopupWindow.setOnClearOrderListListener(() -> {
            // Iterates over a copy because deleteFromSelected removes from selectedProductList;
            // each deletion also refreshes the fragments and the strip.
            for (ProductBean bean : new ArrayList<>(selectedProductList)) {
                deleteFromSelected(bean);
            }
            // Clears and republishes once more after the per-item deletions, so the popup and
            // order bar end up empty.
            selectedProductList.clear();
            selectedProductsLiveData.setValue(selectedProductList);
        });
    }


    /**
     * Touch events go to the gesture instrumentation before normal dispatch; the return value is
     * the default one.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Passes key events straight to the default handling; back presses still reach onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Each lifecycle hook brackets super with the tracing agent's begin and end calls, so the
     * measured time covers the default handling.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Starts are reported to the application-state monitor before super runs.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Stops are reported to the same monitor before super runs, with no end call afterwards.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
