/*
 * Screen where a consultant picks products and quantities for one customer's formula, then saves
 * it or places a quick order that produces a share link. onCreate reads the categories,
 * recommendations, prior selection and customer from the launching Intent, deep-copies the prior
 * selection into a working list, and publishes that list through selectedProductsLiveData. Every
 * tab fragment, the order popup and the clear action change the shared working list in place and
 * then re-publish it. The single observer then refreshes the bottom bar, the chip row and the save
 * button. Save and quick order both turn the working list into UploadProductBean rows through
 * postProducts; quick order first checks the consultant's status and may end in a WeChat applet
 * dialog or a shortened share URL.
 */
package com.torderio.xiaofu.activity;

import app.callbacks.ProductListenerAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.torderio.xiaofu.fragment.AnalyticalProductFormulaFragmentV002_CN;
import com.torderio.xiaofu.fragment.AnalyticalProductOtherFragment_CN;
import com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment1_CN;
import com.torderio.xiaofu.fragment.AnalyticalProductRecommendFragment2_CN;
import com.torderio.xiaofu.http.HttpBaseUtil;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.BaseTitleBarDrawable;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.view.dialog.PromotionsTipsDialog;
import com.torderio.xiaofu.view.dialog.QuickOrderFailedDialog;
import com.torderio.xiaofu.view.dialog.QuickOrderShareApDialog;
import com.torderio.xiaofu.view.dialog.WechatAppletShareDialog;
import com.torderio.xiaofu.view.popupWindow.OrderListPopupWindow;
import com.torderio.xiaofu.view.tabLayout.TabLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import androidx.annotation.NonNull;

import app.account.HttpConfig;
import app.account.CountryConfig;

import app.analytics.EventBusMessage;
import app.analytics.EventBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class AnalyticalProductFormulaActivityV002_CN extends BaseActivity {

    /**
     * Selector for postProducts that uploads the rows as the saved formula.
     */
    private static final int SAVE_PRODUCTS = 0;

    /**
     * Selector for postProducts that submits the rows as a quick order.
     */
    private static final int SHARE_RC_APPLET = 1;

    /**
     * Trace handle used by the NBS instrumentation hooks in the lifecycle overrides.
     */
    public NBSTraceUnit _nbs_trace;

    LoadingDialog loadingDialog;

    private TextView tvOrderNum;
    private TextView tvOrderTotalPrice;
    private TextView tvOrder;
    TextView tvName;
    View vOpen;
    TextView tvSelectNum;
    TabLayout tabLayout;
    ViewPager viewPager;
    RecyclerView rvSelectProduct;
    /**
     * Adapter whose destroyItem is a no-op, so pages that scroll past the offscreen limit keep
     * their views.
     */
    NotDestroyItemFragmentAdapter fragmentAdapter;

    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<AddProductRecommendBean> addProductRecommendList;
    private ArrayList<ProductRecommendBean> productRecommendList;

    /**
     * Single source of change notifications for the selection; the observer registered in onCreate
     * redraws the bottom bar, the chip row and the save button on each setValue.
     */
    MutableLiveData<ArrayList<ProductBean>> selectedProductsLiveData = new MutableLiveData<>();
    
    /**
     * A fresh MutableLiveData with no initial value returns null here, so this list is null until
     * onCreate assigns the deep copy or a new list.
     */
    ArrayList<ProductBean> selectedProductList = selectedProductsLiveData.getValue();
    
    /**
     * Baseline that isSelectedProductChange compares against; it starts as the Intent's selection
     * and is replaced by a deep copy after each successful quick order.
     */
    ArrayList<ProductBean> selectedProductListOriginal = new ArrayList<>();
    CustomerBean customerBean;
    AnalyticalProductFormulaBottomAdapter adapter;
    /**
     * Maps type_id to type_name for the unmarked categories, filled in initProduct; postProducts
     * reads it to set each row's type_name, and ArrayMap.get returns null for an id that is not in
     * the map.
     */
    ArrayMap<String, String> typeNames = new ArrayMap<>();
    /**
     * Sent with every upload and quick order, and copied into each UploadProductBean.
     */
    String distinguishid;
    private PromotionsBean promotionsBean;
    private WechatAppletShareDialog wechatAppletShareDialog;
    private OrderListPopupWindow orderListPopupWindow;
    private TextView tvOrderTotalPriceUnit;
    private PromotionsTipsDialog promotionsTipsDialog;
    // 用来放置各种 推荐产品的 View Type
    private static final int PRODUCT_RECOMMEND_VIEW_TYPE_1 = 1;
    private static final int PRODUCT_RECOMMEND_VIEW_TYPE_2 = 2;
    // 默认 推荐类别一
    private static final  int PRODUCT_RECOMMEND_VIEW_TYPE_DEFAULT = 1;

    /**
     * Order matters: initProduct builds typeNames and the tab fragments, initBottomView finds
     * tvOrder and the totals views before setBottomView uses them, and initSelectProduct creates
     * the adapter that setBottomSelectProduct refreshes.
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        initTitleBar();
        initPromotionsTips();
        initProduct();
        initBottomView();
        initSelectProduct();
    }
    /**
     * Shared by every tab fragment and the order popup; each callback edits the working list in
     * place and then publishes it, so all views and the save button are redrawn from one place.
     */
    ProductListenerAdapter onProductChangedListener = new ProductListenerAdapter() {
        @Override
        public void onProductNumAdd(ProductBean productBean, int num, int increaseNum) {
            // A num of 0 puts the product into the list; any other value only copies the bean's
            // current count onto the matching entry with the same product id.
            if (num == 0) {
                selectedProductList.add(productBean);
            } else {
                syncProductNum(productBean);
            }
            selectedProductsLiveData.setValue(selectedProductList);
        }

        @Override
        public void onProductNumSub(ProductBean productBean, int num, int decreaseNum) {
            // A decreaseNum of 0 takes the entry with this product id out of the list; otherwise
            // only its count is synced.
            if (decreaseNum == 0) {
                removeFromSelectedList(productBean);
            } else {
                syncProductNum(productBean);
            }
            selectedProductsLiveData.setValue(selectedProductList);
        }
    };

    /**
     * Builds the title bar: back calls onBackPressed, and the right-hand text is the save action.
     */
    private void initTitleBar() {
        setTitleBarBackground(new BaseTitleBarDrawable(this));
        setBaseTitleBarLayoutTitle(R.string.analytical_product_formula_v002_添加产品配方);
        setBaseTitleBarLayoutBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 右上角的 保存
        setBaseTitleBarLayoutRightText(R.string.analytical_product_formula_v002_保存);
        // The save button starts enabled; the selection observer then sets it from whether the
        // selection has changed.
        setBaseTitleBarRightStatus(true);
    }

    /**
     * The selection counts as changed when the sizes differ or when any original product is
     * missing from the working list; membership uses ProductBean.equals through contains, so
     * whether a quantity-only change counts depends on that equals.
     */
    private boolean isSelectedProductChange() {
        if (selectedProductListOriginal.size() != selectedProductList.size()) {
            return true;
        } else {
            for (int i = 0; i < selectedProductListOriginal.size(); i++) {
                ProductBean productBean = selectedProductListOriginal.get(i);
                if (!contains(productBean)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Turns the save text on or off and attaches or removes its click handler to match; when
     * enabled, a click uploads the current working list.
     */
    private void setBaseTitleBarRightStatus(boolean isSelectedProductChange) {
        setBaseTitleBarLayoutRightTextStatus(isSelectedProductChange);
        if (isSelectedProductChange) {
            setBaseTitleBarLayoutRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    postProducts(SAVE_PRODUCTS, selectedProductList);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            setBaseTitleBarLayoutRightTextClickListener(null);
        }
    }

    /**
     * Builds one upload row per selected product in list order, then sends the rows to the save or
     * the quick order request; a type that matches neither case builds the rows and sends nothing.
     */
    private void postProducts(int type, ArrayList<ProductBean> selectedProductList) {
        ArrayList<UploadProductBean> list = new ArrayList<>();
        int size = selectedProductList.size();
        for (int i = 0; i < size; i++) {
            ProductBean productBean = selectedProductList.get(i);
            UploadProductBean bean = new UploadProductBean();
            bean.distinguish_id = distinguishid;
            bean.image = productBean.getProductImageUrl();
            bean.product_id = productBean.getProductId();
            bean.product_name = productBean.getProductName();
            bean.type_id = productBean.getTypeId();
            // Null when the product's type id was not recorded in typeNames.
            bean.type_name = typeNames.get(productBean.getTypeId());// 类别名称
            bean.product_desc = productBean.getProductDescription();
            bean.product_price = productBean.getProductPriceWithUnit(); // 价格和单位
            bean.product_thumbnail_url = productBean.getProductThumbnail();
            bean.product_video_url = productBean.getProductVideoUrl(); // 视频链接
            bean.recommend_reson = productBean.getRecommendReason();
            bean.specifications = productBean.getProductCapacity(); // 规格
            bean.amount = productBean.getNum(); // 数量
            list.add(bean);
        }
        switch (type) {
            case SAVE_PRODUCTS:
                saveProducts(list);
                break;
            case SHARE_RC_APPLET:
                postQuickOrder(list, selectedProductList);
                break;
        }
    }

    /**
     * 保存
     */
    private void saveProducts(ArrayList<UploadProductBean> selectProducts) {
        // The loading dialog is dismissed in each of the three callbacks before anything else
        // runs.
        showLoadingDialog(getHttpLoadingDialog(R.string.analytical_product_formula_上传配方中));
        HttpUtil.uploadProducts(selectProducts, distinguishid, new HttpCallback<ResponseBody>() {
            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ToastUtil.showToast(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.goToLogin(AnalyticalProductFormulaActivityV002_CN.this);
            }

            @Override
            public void onSuccess(@NonNull ResponseBody responseBody, int errorCode, String errorMsg) {
                dismissLoadingDialog();
                // Only errorCode 0 counts as success: the selection is broadcast as an EventBus
                // message of type 0, returned as the activity result under
                // "serialmodel_product_select", and the screen closes; any other code only shows
                // the server message.
                if (errorCode == 0) {
                    new EventBuilder().withType(0).withData(selectedProductList).post();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serialmodel_product_select", selectedProductList);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showToast(errorMsg);
                }
            }
        });
    }
    /**
     * 快速下单
     */
    private void quickOrder(ArrayList<ProductBean> selectProducts) {
        // Logs the page event, then starts the chain: consultant check, quick order submit, then a
        // share dialog or a short link.
        PageLogUtil.log(this, "Q");
        checkConsultantStoreState(selectProducts);
    }

    /**
     * The loading dialog opened here stays up when the check passes, because postProducts goes on
     * to the quick order request; every other branch dismisses it.
     */
    private void checkConsultantStoreState(final ArrayList<ProductBean> selectedProductList) {
        // 先检查这个顾问能否分享
        showLoadingDialog(getHttpLoadingDialog(R.string.order_正在加载));
        // Proceeds only when the HTTP-level errorCode is 200, the body Code is 0 and Data is true;
        // Data false shows the activation prompt, and any other Code or errorCode shows the
        // message that came back.
        HttpUtil.fetchContactStatus(LoginUserInfoBean.get().contact_id + "", new HttpCallback<BaseHttpBean<Boolean>>() {
            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ToastUtil.showToast(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.goToLogin(AnalyticalProductFormulaActivityV002_CN.this);
            }

            @Override
            public void onSuccess(@NonNull BaseHttpBean<Boolean> baseHttpBean, int errorCode, String errorMsg) {
                if (errorCode == 200) {
                    if (baseHttpBean.Code == 0) {
                        if (baseHttpBean.Data) {
                            // 先生成长链
                            postProducts(SHARE_RC_APPLET, selectedProductList);
                        } else {
                            dismissLoadingDialog();
                            ToastUtil.showToast(R.string.share_report_请先登录玫琳凯之窗激活RC订单);
                        }
                    } else if (baseHttpBean.Code == -1) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(baseHttpBean.Message);
                    } else {
                        dismissLoadingDialog();
                        ToastUtil.showToast(baseHttpBean.Message);
                    }
                } else {
                    dismissLoadingDialog();
                    ToastUtil.showToast(errorMsg);
                }
            }
        });
    }

    /**
     * Deep copy through AppUtil.deepCopy, so editing the copy's beans leaves the source list's
     * beans untouched; the result is cast back to the list type without a check.
     */
    private ArrayList<ProductBean> cloneData(ArrayList<ProductBean> selectedProductList) {
        return (ArrayList<ProductBean>) AppUtil.deepCopy(selectedProductList);
    }

    /**
     * 生成长链
     * @param selectedProductList
     */
    private void postQuickOrder(ArrayList<UploadProductBean> uploadProductBeans, final ArrayList<ProductBean> selectedProductList) {
        // selectedProductList here is the list actually submitted, which after a partial failure
        // is the filtered copy, not necessarily the working list.
        HttpUtil.submitQuickOrder(uploadProductBeans, distinguishid, new HttpCallback<QuickOrderResultBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ToastUtil.showToast(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.goToLogin(AnalyticalProductFormulaActivityV002_CN.this);
            }

            @Override
            public void onSuccess(@NonNull QuickOrderResultBean quickOrderResultBean, int errorCode, String errorMsg) {
                // On errorCode 0 the branch depends on the region: for CN the applet dialog is
                // shown at once; for regions that support RC the loading dialog stays up while
                // encryptIbc and transformShortUrl build the link; in all other regions the dialog
                // is simply closed.
                if (errorCode == 0) {
                    if (isCn()) {
                        dismissLoadingDialog();
                        showWechatAppletDialog(quickOrderResultBean.getUrl(), quickOrderResultBean.getShareId());
                        // Makes the submitted list the working list, so a retried order without
                        // the failed products replaces the selection on screen.
                        AnalyticalProductFormulaActivityV002_CN.this.selectedProductList = selectedProductList;
                    } else if (CountryConfig.Config.isSupportRc()) {
                        // The loading dialog is not dismissed on this path; encryptIbc or
                        // transformShortUrl closes it later.
                        encryptIbc(quickOrderResultBean.getShareId());
                    } else {
                        dismissLoadingDialog();
                    }
                    // Runs for every errorCode 0 outcome, including the RC path before its link
                    // has arrived.
                    sentCallBack(selectedProductList);
                } else if (errorCode == 1) {
                    dismissLoadingDialog();
                    showQuickOrderFailedDialog(quickOrderResultBean.getProductIds(), selectedProductList);
                } else {
                    dismissLoadingDialog();
                    ToastUtil.showToast(errorMsg);
                }
            }
        });
    }

    /**
     * Publishes the submitted list, makes a deep copy of it the new save baseline, broadcasts it,
     * and sets it as the activity result, but leaves the screen open.
     */
    private void sentCallBack(ArrayList<ProductBean> selectedProductList) {
        selectedProductsLiveData.setValue(selectedProductList);
        // Replaced after setValue, so the observer's change check triggered by that setValue still
        // compares against the previous baseline.
        this.selectedProductListOriginal = cloneData(selectedProductList);
        new EventBuilder().withType(0).withData(selectedProductList).post();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel_product_select", selectedProductList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }

    /**
     * Removes only the first entry whose product id matches, then stops; if no id matches, the
     * list is left unchanged.
     */
    public void removeFromSelectedList(ProductBean productBean) {
        for (int i = 0; i < selectedProductList.size(); i++) {
            ProductBean bean = selectedProductList.get(i);
            if (TextUtils.equals(bean.getProductId(), productBean.getProductId())) {
                // remove(Object) drops the first element that equals bean, which is the element
                // just found.
                selectedProductList.remove(bean);
                break;
            }
        }
    }

    /**
     * Copies the count from the incoming bean onto the first entry with the same product id; if no
     * entry matches, nothing happens.
     */
    private void syncProductNum(ProductBean productBean) {
        for (int i = 0; i < selectedProductList.size(); i++) {
            ProductBean bean = selectedProductList.get(i);
            if (TextUtils.equals(bean.getProductId(), productBean.getProductId())) {
                bean.setNum(productBean.getNum());
                break;
            }
        }
    }

    /**
     * Called by EventBus on the main thread; only messages of type 0 are acted on, and their data
     * is cast to ProductBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalyticalProductFormulaEventBus(EventBusMessage eventBusMessage) {
        int type = eventBusMessage.getType();
        if (type == 0) {
            deleteFromSelected((ProductBean) eventBusMessage.getData());
        }
    }

    private void deleteFromSelected(ProductBean productBean) {
    }

    private void showPromotionsTipsDialog(List<PromotionsBean.ContentBean.PromotionActivtiesBean> promotionActivtiesBeanList) {
        promotionsTipsDialog = new PromotionsTipsDialog(this, promotionActivtiesBeanList);
        promotionsTipsDialog.show();
    }

    /**
     * A new popup is built on each tap, and it edits the same working list and uses the shared
     * listener, so changes made in it reach the observer.
     */
    private void showOrderListPopupWindow() {
        orderListPopupWindow = new OrderListPopupWindow(AnalyticalProductFormulaActivityV002_CN.this, selectedProductList, onProductChangedListener);
        orderListPopupWindow.show(findViewById(R.id.ll_analytical_product_formula_order_container));
        // Clearing empties the working list in place and publishes it, which disables quick order
        // and zeroes the totals.
        orderListPopupWindow.setOnClearOrderListListener(new OrderListPopupWindow.OnClearOrderListListener() {
            @Override
            public void onClearOrderList() {
                selectedProductList.clear();
                selectedProductsLiveData.setValue(selectedProductList);
            }
        });
    }

    private void showWechatAppletDialog(String url, String shareId) {
        wechatAppletShareDialog = new WechatAppletShareDialog(this, url, shareId);
        wechatAppletShareDialog.show();
    }

    private void showQuickOrderFailedDialog(List<String> productIds, ArrayList<ProductBean> submittedList) {
        // When the failed-id count equals the size of the submitted order, the whole order is
        // treated as failed: the names are shown and the selection is emptied.
        if (productIds.size() == submittedList.size()) {
            ArrayList<String> productNames = new ArrayList<>();
            // Collects the names of submitted products whose id is among the failed ids, in
            // submission order; with submitted A, B, C and failed ids A, B, C, the dialog lists
            // all three names.
            for (int i = 0; i < submittedList.size(); i++) {
                ProductBean productBean = submittedList.get(i);
                for (int j = 0; j < productIds.size(); j++) {
                    if (TextUtils.equals(productBean.getProductId(),
                            productIds.get(j))) {
                        productNames.add(productBean.getProductName());
                    }
                }
            }
            QuickOrderFailedDialog dialog = new QuickOrderFailedDialog(this, productNames);
            dialog.show();
            selectedProductList.clear();
            selectedProductsLiveData.setValue(selectedProductList);
        } else {
            // Partial failure: the failed products are removed from a deep copy and the rest is
            // resubmitted from the consultant check onward. With submitted A, B, C and failed id
            // B, 1 is not 3, so A and C are retried.
            ArrayList<ProductBean> clone = cloneData(submittedList);
            Iterator<ProductBean> iterator = clone.iterator();
            while (iterator.hasNext()) {
                String productId = iterator.next().getProductId();
                for (int i = 0; i < productIds.size(); i++) {
                    if (TextUtils.equals(productId, productIds.get(i))) {
                        iterator.remove();
                    }
                }
            }
            // Starts over with quickOrder, so the page event is logged again and the consultant
            // status is checked again before the resubmission.
            quickOrder(clone);
        }
    }

    /**
     * Requests the encrypted code for the logged-in seller's direct_seller_id; it is then built
     * into the share link.
     */
    private void encryptIbc(final String shareId) {
        HttpBaseUtil.getEncryptBarcode(LoginUserInfoBean.get().direct_seller_id, new HttpCallback<EncryptBCCode>() {
            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ToastUtil.showToast(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.goToLogin(AnalyticalProductFormulaActivityV002_CN.this);
            }

            @Override
            public void onSuccess(EncryptBCCode encryptBCCode, int errorCode, String errorMsg) {
                // A null body closes the loading dialog without any message; otherwise the loading
                // dialog stays open while the short URL is fetched.
                if (encryptBCCode != null) {
                    transformShortUrl(shareId, encryptBCCode.getEncrypt_str());
                } else {
                    dismissLoadingDialog();
                }
            }
        });
    }

    private void transformShortUrl(String shareId, String encryptStr) {
        // The long link is the environment base URL, then the encrypted string, then the share id
        // and a fixed type. With encryptStr "abc" and shareId "42", the part after the base is
        // "abc?id=42&type=SA_CART".
        String longUrl = HttpConfig.Companion.getNetworkConfig().shareOrderUrl + encryptStr
                + "?id=" + shareId
                +"&type=SA_CART";
        HttpUtil.fetchShortUrl(longUrl, new HttpCallback<ShortUrlBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ToastUtil.showToast(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.goToLogin(AnalyticalProductFormulaActivityV002_CN.this);
            }

            @Override
            public void onSuccess(@NonNull ShortUrlBean shortUrlBean, int errorCode, String errorMsg) {
                // The share dialog is shown before the loading dialog is dismissed; errorCode is
                // not checked on this success path.
                showQuickOrderShareApDialog(shortUrlBean.getShortUrl());
                dismissLoadingDialog();
            }
        });
    }

    private void showQuickOrderShareApDialog(String shortUrl) {
        QuickOrderShareApDialog dialog = new QuickOrderShareApDialog(this, shortUrl);
        dialog.show();
    }

    /**
     * Shows the promotion bar only when the Intent carried at least one promotion activity; the
     * bar shows the first activity's tips text, and a tap opens the dialog with the full list.
     */
    private void initPromotionsTips() {
        if (promotionsBean != null && promotionsBean.getContent() != null
                && promotionsBean.getContent().getPromotion_activties() != null
                && promotionsBean.getContent().getPromotion_activties().size() > 0) {
            findViewById(R.id.ll_promotions_container).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_promotions))
                    .setText(promotionsBean.getContent()
                    .getPromotion_activties().get(0).getTips());
            // Reads promotionsBean again on each tap; the field is set only in onCreate.
            findViewById(R.id.ll_promotions_container).setOnClickListener(view -> {
                NBSActionInstrumentation.onClickEventEnter(view);
                showPromotionsTipsDialog(promotionsBean.getContent().getPromotion_activties());
                NBSActionInstrumentation.onClickEventExit();
            });
        } else {
            findViewById(R.id.ll_promotions_container).setVisibility(View.GONE);
        }
    }

    /**
     * The chip row scrolls horizontally; setBottomSelectProduct fills it and the "selected" count
     * from the working list.
     */
    private void initSelectProduct() {
         tvSelectNum = (TextView) findViewById(R.id.analytical_product_formula_select_num_tv);
        rvSelectProduct = (RecyclerView) findViewById(R.id.analytical_product_formula_select_rv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelectProduct.setLayoutManager(layoutManager);
        adapter = new AnalyticalProductFormulaBottomAdapter(this);
        rvSelectProduct.setAdapter(adapter);
        setBottomSelectProduct();
    }

    /**
     * Finds the bottom-bar views and wires the customer name, the browse button, the order popup
     * and the quick order button, then draws the initial totals.
     */
    private void initBottomView() {
        tvOrderNum = (TextView) findViewById(R.id.tv_analytical_product_formula_order_num);
        tvOrderTotalPrice = (TextView) findViewById(R.id.tv_analytical_product_formula_order_total_price);
        tvOrderTotalPriceUnit = (TextView) findViewById(R.id.tv_analytical_product_formula_order_total_price_unit);

        tvName = (TextView) findViewById(R.id.analytical_product_formula_name_tv);
        vOpen = findViewById(R.id.analytical_product_formula_open_v);
        // customerBean was checked for null in onCreate, but its name may still be null.
        tvName.setText(customerBean.name);

        // 选择产品的 点击事件
        vOpen.setOnClickListener(view -> {
            // Passes the current working list under "serialmodel_product" to the selected-products
            // screen.
            Bundle bundle = new Bundle();
            bundle.putSerializable("serialmodel_product", selectedProductList);
            ActivityUtil.startActivity(AnalyticalProductFormulaActivityV002_CN.this, AnalyticalProductFormulaSelectedActivity.class, bundle);
            NBSActionInstrumentation.onClickEventExit();
        });

        // Tapping the order container opens the order popup anchored to that same container.
        findViewById(R.id.ll_analytical_product_formula_order_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                showOrderListPopupWindow();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 快速下单 的点击事件
        tvOrder = (TextView) findViewById(R.id.tv_analytical_product_formula_quick_order);
        // Submits the working list as it stands when tapped; the button is disabled while the list
        // is empty.
        tvOrder.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            quickOrder(selectedProductList);
            NBSActionInstrumentation.onClickEventExit();
        });
        // The first draw happens here; later draws come from the LiveData observer.
        setBottomView(selectedProductList);
    }

    /**
     * 设置底部栏 显示内容
     */
    private void setBottomView(List<ProductBean> productBeans) {
        // Totals start at zero, so an empty or null list shows a count of 0 and a zero price.
        int totalNum = 0;
        double price = 0;
        // An empty list disables quick order and greys the button; a non-empty list enables it
        // with the accent colour.
        if (productBeans == null || productBeans.size() == 0) {
            tvOrder.setEnabled(false);
            tvOrder.setBackgroundColor(getResources().getColor(R.color.cl_dddddd));
        } else {
            tvOrder.setEnabled(true);
            tvOrder.setBackgroundColor(getResources().getColor(R.color.cl_e474a7));
            // Sums each product's total price and count. For example, totals "100.0" and "50.5"
            // with counts 1 and 2 give a price of 150.5 and a count of 3.
            for (int i = 0; i < productBeans.size(); i++) {
                ProductBean productBean = productBeans.get(i);
                price += Double.valueOf(productBean.getTotalPrice());
                totalNum += productBean.getNum();
                // The unit shown is the last product's unit; because unit is a field, an empty
                // list keeps showing the previous value.
                unit = productBean.getPriceUnit();
            }
        }
        tvOrderNum.setText(String.valueOf(totalNum));
        tvOrderTotalPriceUnit.setText(unit);
        setTotalPrice(price);
    }
    /**
     * Last price unit seen by setBottomView; it starts empty.
     */
    private String unit = "";
    private void setTotalPrice(double price) {
        tvOrderTotalPrice.setText(AppUtil.formatPrice(price));
    }
    /**
     * Fills the selected count into the string resource's format argument and hands the same list
     * to the chip adapter.
     */
    private void setBottomSelectProduct() {
        tvSelectNum.setText(String.format(getString(R.string.analytical_product_formula_已选择), "" + selectedProductList.size()));
        adapter.refreshData(selectedProductList);
    }

    /**
     * Builds the pages and titles in matching order: recommendation at index 0, then each unmarked
     * category in input order, then the marked "other" category last. For example, input [A,
     * B(marked), C] gives tabs Recommend, A, C, B.
     */
    private final void initProduct() {
        tabLayout = findViewById(R.id.analytical_product_formula_tl);
        viewPager = (ViewPager) findViewById(R.id.analytical_product_formula_vp);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        ArrayList<String> titles = new ArrayList<>();
        AddProductRecommendBean otherBean = null;
        int size = addProductRecommendList.size();
        for (int i = 0; i < size; i++) {
            AddProductRecommendBean addProductRecommendBean = addProductRecommendList.get(i);
            // An empty mark means a regular category; it gets a tab, a fragment and an entry in
            // typeNames.
            if (TextUtils.isEmpty(addProductRecommendBean.mark)) {
                typeNames.put(addProductRecommendBean.type_id, addProductRecommendBean.type_name);
                titles.add(addProductRecommendBean.type_name);
                AnalyticalProductFormulaFragmentV002_CN fragment = AnalyticalProductFormulaFragmentV002_CN.newInstance(addProductRecommendBean);
                fragment.setListener(onProductChangedListener);
                fragments.add(fragment);
            } else {
                // A marked category is held back so it can be appended last; if several are
                // marked, only the last one is kept.
                otherBean = addProductRecommendBean;
            }
        }
        // The recommendation page goes to index 0 in fragments, and its title is inserted at index
        // 0 below, so the two lists stay aligned.
        if (isCn()) {
            setType1();
        } else {
            setType2();
        }
        titles.add(0, getResources().getString(R.string.analytical_product_formula_v002_产品推荐));
        // Without a marked category, no "other" tab is added and a toast is shown.
        if (otherBean != null) {
            addOtherFragment(titles, otherBean);
        } else {
            ToastUtil.showToast("没有 其他类别");
        }

        // fragments and titles must have the same length and order here, because the adapter pairs
        // them by index.
        fragmentAdapter = new NotDestroyItemFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentAdapter);
        // Together with the no-op destroyItem, nearby pages stay alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0, false);
        tabLayout.setupWithViewPager(viewPager);
        //  设置第一个tab样式
        setFirstTabStyle(tabLayout);
    }

    private void addOtherFragment(ArrayList<String> titles, AddProductRecommendBean otherBean) {
        AnalyticalProductOtherFragment_CN otherFragment = AnalyticalProductOtherFragment_CN.newInstance(otherBean);
        otherFragment.setListener(onProductChangedListener);
        fragments.add(otherFragment);
        titles.add(otherBean.type_name);
    }
    /**
     * Styles the recommendation tab: its text turns to the highlight colour only while it is
     * selected, and a 1 dp by 22 dp divider is appended after it.
     */
    private void setFirstTabStyle(TabLayout tabLayout) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() != 0) {
                    getFirstTab(tabLayout).setTextColor(getResources().getColor(R.color.cl_111111));
                } else {
                    getFirstTab(tabLayout).setTextColor(getResources().getColor(R.color.cl_d85681));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Relies on the TabLayout's view tree: child 0 is the tab strip, the strip's child 0 is
        // the first tab, and that tab's child 1 is its TextView; a different layout would make
        // these casts fail.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout firstTab = (LinearLayout) tabStrip.getChildAt(0);
        firstTab.setOrientation(LinearLayout.HORIZONTAL);
        firstTab.setPadding(0, 0, 0, 0);
        TextView textView = (TextView) firstTab.getChildAt(1);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(textViewLayoutParams);
        // Margins are in pixels and are set on the params object already attached, so they apply
        // on the next layout pass.
        textViewLayoutParams.setMargins(35, 0, 35, 0);
        textViewLayoutParams.gravity = Gravity.CENTER;
        textView.setTextColor(getResources().getColor(R.color.cl_111111));
        // A plain TextView with a background colour serves as the divider, sized in dp through
        // DensityUtil.
        TextView divider = new TextView(this);
        LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        divider.setWidth(DensityUtil.dp2px(1));
        divider.setHeight(DensityUtil.dp2px(22));
        divider.setBackgroundColor(getResources().getColor(R.color.cl_cdcdd0));
        divider.setLayoutParams(dividerLayoutParams);
        firstTab.addView(divider);
    }

    /**
     * Follows the same child-index path as setFirstTabStyle to reach the first tab's TextView.
     */
    public TextView getFirstTab(TabLayout tabLayout) {
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout firstTab = (LinearLayout) tabStrip.getChildAt(0);
        TextView textView = (TextView) firstTab.getChildAt(1);
        return textView;
    }

    /**
     * Keeps every page alive by ignoring destroyItem, so fragment state such as entered counts
     * survives swiping away.
     */
    class NotDestroyItemFragmentAdapter extends FragmentAdapter {

        public NotDestroyItemFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm, fragments, titles);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    /**
     * 类别一的 产品推荐
     */
    private void setType1() {
        // Recommendation page used for CN, placed at index 0 and wired to the shared product
        // listener.
        AnalyticalProductRecommendFragment1_CN recommendFragment1 = new AnalyticalProductRecommendFragment1_CN();
        recommendFragment1.setOnProductChangedListener(onProductChangedListener);
        fragments.add(0, recommendFragment1);
    }

    /**
     * Recommendation page used outside CN, placed at index 0 like setType1.
     */
    private void setType2() {
        AnalyticalProductRecommendFragment2_CN recommendFragment2 = new AnalyticalProductRecommendFragment2_CN();
        recommendFragment2.setOnProductChangedListener(onProductChangedListener);
        fragments.add(0, recommendFragment2);
    }

    /**
     * Membership by ProductBean.equals, not by product id as in the remove and sync helpers.
     */
    public boolean contains(ProductBean productBean) {
        for (int i = 0; i < selectedProductList.size(); i++) {
            ProductBean bean = selectedProductList.get(i);
            if (bean.equals(productBean)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the count of the first selected entry with this id, or 0 when the product is not
     * selected.
     */
    public int getProductNumOnSelectedList(String productId) {
        // 在已选择的记录当中 查看他的数量
        for (int i = 0; i < selectedProductList.size(); i++) {
            if (selectedProductList.get(i).getProductId().equals(productId)) {
                return selectedProductList.get(i).getNum();
            }
        }
        return 0;
    }

    /**
     * Returns the recommendation list read from the Intent in onCreate, the same list whose
     * products onCreate preselects or re-counts.
     */
    public ArrayList<ProductRecommendBean> getProductRecommendList() {
        return productRecommendList;
    }

    /**
     * Exposes the shared selection stream so other components can observe or publish the working
     * list.
     */
    public MutableLiveData<ArrayList<ProductBean>> getSelectedProductsLiveData() {
        return selectedProductsLiveData;
    }

    /**
     * The order of steps matters: the Intent is read and validated, empty categories are dropped,
     * the working list is built and published, the observer is registered, and only then is
     * initView run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analytical_product_formula_v002_cn);
        // Each extra is read under a fixed key; any of the required ones being absent closes the
        // screen below.
        addProductRecommendList = (ArrayList<AddProductRecommendBean>) getIntent().getSerializableExtra("serialmodel_product");
        productRecommendList = (ArrayList<ProductRecommendBean>) getIntent().getSerializableExtra("serial_product_recommend");
        selectedProductListOriginal = (ArrayList<ProductBean>) getIntent().getSerializableExtra("serialmodel_product_select");
        customerBean = (CustomerBean) getIntent().getSerializableExtra("serialmodel_user");
        distinguishid = getIntent().getStringExtra("distinguish_id");
        promotionsBean = ((PromotionsBean) getIntent().getSerializableExtra("serial_model_promotions"));
        //数据检验
        if (addProductRecommendList == null
                || productRecommendList == null
                || selectedProductListOriginal == null
                || customerBean == null
                || distinguishid == null) {
            // Closes the screen without animation and returns before any view setup, so none of
            // the init methods run.
            onBackPressedNoAnimation();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        //把类别中count=0并且没有mark标签的移除
        Iterator<AddProductRecommendBean> iterator = addProductRecommendList.iterator();
        // Drops categories with a count of 0 or less unless they carry a mark, so the "other"
        // category is kept even when it is empty.
        while (iterator.hasNext()) {
            AddProductRecommendBean bean = iterator.next();
            if (bean.count <= 0 && TextUtils.isEmpty(bean.mark)) {
                iterator.remove();
            }
        }

        //将selectedProductlist copy
        if (selectedProductListOriginal != null) {
            // The working list is a deep copy, so edits on this screen leave the baseline
            // untouched until a save or quick order.
            selectedProductList = cloneData(selectedProductListOriginal);
        }
        //已选择产品为空的情况下  类别推荐的产品默认选中
        if (selectedProductList == null) {
            selectedProductList = new ArrayList<>();
        }
        // With no prior selection, every recommended product is preselected with a count of 1; the
        // beans themselves are added, so the recommendation list and the working list share those
        // objects.
        if (selectedProductList.size() == 0) {
            for (int i = 0; i < productRecommendList.size(); i++) {
                ProductRecommendBean productRecommendBean = productRecommendList.get(i);
                if (productRecommendBean != null) {
                    List<ProductBean> productList = productRecommendBean.getProductList();
                    if (productList != null) {
                        for (int j = 0; j < productList.size(); j++) {
                            ProductBean productBean = productList.get(j);
                            productBean.setNum(1);
                            selectedProductList.add(productBean);
                        }
                    }
                }
            }
        } else {
            // With a prior selection, each recommended product's count is set from the working
            // list by id, and products that are not selected get 0.
            for (int i = 0; i < productRecommendList.size(); i++) {
                ProductRecommendBean productRecommendBean = productRecommendList.get(i);
                if (productRecommendBean != null) {
                    List<ProductBean> productList = productRecommendBean.getProductList();
                    if (productList != null) {
                        for (int j = 0; j < productList.size(); j++) {
                            ProductBean productBean = productList.get(j);
                            productBean.setNum(getProductNumOnSelectedList(productBean.getProductId()));
                        }
                    }
                }
            }
        }
        // 将选择 产品 设置到 选择产品的LiveData中
        selectedProductsLiveData.setValue(selectedProductList);

        // LiveData delivers only while the activity is at least started, so this first runs after
        // initView has created the views it touches.
        getSelectedProductsLiveData().observe(this, value -> {
            setBottomView(value);
            setBottomSelectProduct();
            setBaseTitleBarRightStatus(isSelectedProductChange());
        });
        // true is passed on to BaseActivity.initView as isInitImmersionBar.
        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog or popup still showing, so none outlive the activity's window.
        if (wechatAppletShareDialog != null) {
            wechatAppletShareDialog.dismiss();
        }
        if (orderListPopupWindow != null) {
            orderListPopupWindow.dismiss();
        }
        if (promotionsTipsDialog != null) {
            promotionsTipsDialog.dismiss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports each touch event to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Lifecycle overrides wrap the super call in NBS begin and end hooks so the agent can time
        // each transition.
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

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
