/*
 * Lets the user pick which parts of an analysis result to share (summary, report,
 * recommended-product result, comment), then share the report through a share dialog or submit the
 * chosen products as a quick order and share its link. Section state lives in
 * shareReportResultBean, and each change is pushed to the layout by bindData, whose binding
 * adapter turns a state int into a check-icon drawable. Quick-order sharing is a chain of
 * asynchronous calls: contact status, order submit, then either an applet share dialog or barcode
 * encryption plus URL shortening, each step started from the previous callback. Product selection
 * fires up to three requests whose callbacks share success and fail flags. Comments go through
 * text or voice dialogs; voice is uploaded in three steps: credential, file, then comment record.
 */
package com.torderio.xiaofu.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AddProductRecommendBean;
import com.torderio.xiaofu.bean.AnalyticalResultBean;
import com.torderio.xiaofu.bean.AuthorzationFileKeyBean;
import com.torderio.xiaofu.bean.AuthorzationLocalBean;
import com.torderio.xiaofu.bean.EncryptBCCode;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.bean.ProductRecommendBean;
import com.torderio.xiaofu.bean.ProductTypeBean;
import com.torderio.xiaofu.bean.PromotionsBean;
import com.torderio.xiaofu.bean.QuickOrderResultBean;
import com.torderio.xiaofu.bean.ShareReportResultBean;
import com.torderio.xiaofu.bean.ShortUrlBean;
import com.torderio.xiaofu.bean.UploadProductBean;
import com.torderio.xiaofu.databinding.ShareReportBinding;
import com.torderio.xiaofu.http.HttpBaseUtil;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.FileUtil;
import com.torderio.xiaofu.util.PathUtil;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.AnalyticalResultCommentSelectDialog;
import com.torderio.xiaofu.view.AnalyticalResultCommentTextDialog;
import com.torderio.xiaofu.view.AnalyticalResultCommentVoiceDialog;
import com.torderio.xiaofu.view.BaseTitleBarDrawable;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.view.dialog.QuickOrderFailedDialog;
import com.torderio.xiaofu.view.dialog.QuickOrderShareApDialog;
import com.torderio.xiaofu.view.dialog.WechatAppletShareDialog;
import com.torderio.xiaofu.view.share.AnalyticalResultShareDialogV002;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;

import app.account.CountryConfig;
import app.account.HttpConfig;
import app.analytics.EventBuilder;

/**
 * Screen state is two beans: analyticalResultBean, read from the starting intent and changed in
 * place by product events and comment uploads, and shareReportResultBean, built in onCreate from
 * it. Network callbacks further down mutate both and then call bindData to refresh the layout.
 */
@NBSInstrumented
public class ShareReportActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    /**
     * Holds one state int per share section, using the SELECTED, UNSELECTED and DISABLE_SELECT
     * constants of ShareReportResultBean; created in onCreate and seeded by initShareReportResult.
     */
    private ShareReportResultBean shareReportResultBean;
    /**
     * Comes from the intent extra "serialmodel"; its selectedProduct, tag, commentText,
     * commentSound and commendSoundTime fields are overwritten here after product events and
     * successful comment uploads.
     */
    private AnalyticalResultBean analyticalResultBean;
    /**
     * Assigned in onCreate by DataBindingUtil before any listener or bindData call touches it.
     */
    ShareReportBinding binding;

    /**
     * 初始化数据
     */
    private void initShareReportResult(AnalyticalResultBean analyticalResultBean, ShareReportResultBean shareReportResultBean) {
        // Summary and report start selected, and no listener set in this class changes them
        // afterwards.
        shareReportResultBean.setShare_summary(ShareReportResultBean.SELECTED);
        shareReportResultBean.setShare_report(ShareReportResultBean.SELECTED);

        // The product-result row is selectable only when recommendations exist; quick order is set
        // to DISABLE_SELECT in both branches, so it is not a toggled choice and its button starts
        // shareQuickOrder directly.
        if (analyticalResultBean.hasRecommendProducts()) {
            shareReportResultBean.setShare_product_report_result(ShareReportResultBean.SELECTED);
            shareReportResultBean.setShare_product_quick_order(ShareReportResultBean.DISABLE_SELECT);
        } else {
            shareReportResultBean.setShare_product_report_result(ShareReportResultBean.DISABLE_SELECT);
            shareReportResultBean.setShare_product_quick_order(ShareReportResultBean.DISABLE_SELECT);
        }

        // Without an existing comment the row starts disabled; a successful text or voice upload
        // later sets it to SELECTED.
        if (analyticalResultBean.hasComment()) {
            shareReportResultBean.setShare_comment(ShareReportResultBean.SELECTED);
        } else {
            shareReportResultBean.setShare_comment(ShareReportResultBean.DISABLE_SELECT);
        }

    }

    /**
     * The back action calls onBackPressed, so the title-bar arrow and the system back key share
     * the same top-to-bottom exit.
     */
    private void initTitleBar() {
        setTitleBarBackground(new BaseTitleBarDrawable(this));
        setBaseTitleBarLayoutTitle(R.string.share_report_请选择您需要分享的内容);
        setBaseTitleBarLayoutBack(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    private void initClickListener() {
        binding.layoutShareProductResult.setOnClickListener(v-> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Toggles only between SELECTED and UNSELECTED; a DISABLE_SELECT row matches neither
            // branch and stays disabled, although bindData still reruns. Example: SELECTED goes to
            // UNSELECTED, a second tap goes back to SELECTED.
            if (shareReportResultBean.getShare_product_report_result() == ShareReportResultBean.SELECTED) {
                shareReportResultBean.setShare_product_report_result(ShareReportResultBean.UNSELECTED);
            } else if (shareReportResultBean.getShare_product_report_result() == ShareReportResultBean.UNSELECTED) {
                shareReportResultBean.setShare_product_report_result(ShareReportResultBean.SELECTED);
            }
            bindData();
            NBSActionInstrumentation.onClickEventExit();
        });
        // Same two-state toggle as the product row, applied to the comment section.
        binding.layoutShareComment.setOnClickListener(v-> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (shareReportResultBean.getShare_comment() == ShareReportResultBean.SELECTED) {
                shareReportResultBean.setShare_comment(ShareReportResultBean.UNSELECTED);
            } else if (shareReportResultBean.getShare_comment() == ShareReportResultBean.UNSELECTED) {
                shareReportResultBean.setShare_comment(ShareReportResultBean.SELECTED);
            }
            bindData();
            NBSActionInstrumentation.onClickEventExit();
        });

        // This row changes no state: with recommended products it only rebinds, otherwise it
        // explains by toast that products must be recommended first.
        binding.layoutShareQuickOrder.setOnClickListener(v-> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (analyticalResultBean.hasRecommendProducts()) {
                bindData();
            } else {
                ToastUtil.showToast(R.string.share_report_请先推荐产品);
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        // Select and change share one path; selectRecommendProduct reloads product types,
        // recommendations and promotions on every tap.
        binding.btnSelectProduct.setOnClickListener(v-> {
            NBSActionInstrumentation.onClickEventEnter(v);
            selectRecommendProduct();
            NBSActionInstrumentation.onClickEventExit();
        });
        binding.btnChangeProduct.setOnClickListener(v-> {
            NBSActionInstrumentation.onClickEventEnter(v);
            selectRecommendProduct();
            NBSActionInstrumentation.onClickEventExit();
        });
        binding.btnAddComment.setOnClickListener(v-> {
            NBSActionInstrumentation.onClickEventEnter(v);
            addComment();
            NBSActionInstrumentation.onClickEventExit();
        });
        binding.btnShareReport.setOnClickListener(v-> {
            NBSActionInstrumentation.onClickEventEnter(v);
            shareTestReport();
            NBSActionInstrumentation.onClickEventExit();
        });
        binding.btnShareQuickOrder.setOnClickListener(v-> {
            NBSActionInstrumentation.onClickEventEnter(v);
            shareQuickOrder();
            NBSActionInstrumentation.onClickEventExit();
        });
    }


    /**
     * Called after each state change in this class, so the bound icons and texts reflect the beans
     * as they now stand.
     */
    private void bindData() {
        binding.setShareReportResult(this.shareReportResultBean);
        binding.setAnalyticalResult(this.analyticalResultBean);
    }

    /**
     * Binding adapters must be static; this one serves the android:drawableEnd attribute by
     * turning an int state into an end drawable. The relative setter assigns all four sides, so
     * any start, top or bottom drawable on the view is cleared to null.
     */
    @BindingAdapter("android:drawableEnd")
    public static void setDrawableEnd(TextView textView, int res) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, textView.getContext().getDrawable(getBgRes(res)), null);
    }

    /**
     * Maps 0 to the unselected icon, 1 to the selected icon and -1 to the disabled icon. Any other
     * value also falls to the disabled icon; for example 5 returns ic_item_disable_selected.
     */
    private static int getBgRes(int res) {
        switch (res) {
            case 0:
                return R.drawable.ic_item_unselected;
            case 1:
                return R.drawable.ic_item_selected;
            case -1:
                return R.drawable.ic_item_disable_selected;
        }
        return R.drawable.ic_item_disable_selected;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is measured;
        // activityCreateEndIns closes it at the end.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns its binding; this must run before anything reads
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_report);
        // The extra is required: analyticalResultBean is dereferenced a few lines down for
        // distinguishID.
        analyticalResultBean = (AnalyticalResultBean) getIntent().getSerializableExtra("serialmodel");
        binding.setAnalyticalResult(this.analyticalResultBean);
        shareReportResultBean = new ShareReportResultBean();
        // The share-state bean carries the same distinguish id as the analysis it describes.
        shareReportResultBean.setDistinguish_id(analyticalResultBean.distinguishID);

        // Initial states must be computed before the first bindData so the icons start from the
        // right values.
        initShareReportResult(analyticalResultBean, shareReportResultBean);
        bindData();

        // Listeners are attached only after the binding exists and data is bound, since they read
        // both beans.
        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        initTitleBar();
        initClickListener();
    }

    @Override
    public void onBackPressed() {
        // Uses the base class's top-to-bottom exit instead of the default back handling.
        super.onBackPressedTopToBottom();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is handed to the instrumentation first; the return value still comes from
        // normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Lifecycle callbacks from here to onStop wrap the super call with begin and end
        // instrumentation calls; none adds behaviour of its own.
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

////////////////////////////////////////二次分享//////////////////////////////////////////

    @Subscribe
    public void onMessageEvent(EventBuilder eventBus) {
        // Only type 0 is handled; types 1 and 2, posted by the comment uploads below, fall
        // through. Type-0 data is cast to an ArrayList of ProductBean, so any poster of type 0
        // must send that list, as postQuickOrder does with the products it just submitted. The
        // list replaces selectedProduct, product-result sharing is reselected, quick order stays
        // disabled, and the view is rebound.
        switch (eventBus.getType()) {
            case 0:
                ArrayList<ProductBean> products = (ArrayList<ProductBean>) eventBus.getData();
                this.analyticalResultBean.selectedProduct = products;
                shareReportResultBean.setShare_product_report_result(ShareReportResultBean.SELECTED);
                shareReportResultBean.setShare_product_quick_order(ShareReportResultBean.DISABLE_SELECT);
                bindData();
                break;
        }
    }


    /**
     * 分享报告
     */
    private void shareTestReport() {
        // The dialog is shown first and then given the share parameters: the analysis id, its
        // share URL, the current comment and product-result state ints and a constant 1. The
        // states are read at tap time, so the user's toggles decide what is passed.
        AnalyticalResultShareDialogV002 analyticalResultShareDialog = new AnalyticalResultShareDialogV002(this, analyticalResultBean);
        analyticalResultShareDialog.show();

        analyticalResultShareDialog.setShareSecond(analyticalResultBean.distinguishID, analyticalResultBean.shareUrl,
                shareReportResultBean.getShare_comment(),
                shareReportResultBean.getShare_product_report_result(),
                1);
    }


    /**
     * 分享快速下单
     */
    private void shareQuickOrder() {
        // Quick order needs recommended products; the products sent are
        // analyticalResultBean.selectedProduct, which product events overwrite.
        if( analyticalResultBean.hasRecommendProducts() ) {
            checkConsultantStoreState(this.analyticalResultBean.selectedProduct);
        } else {
            //您还没有选择推荐产品
            ToastUtil.showToast(R.string.analytical_result_share_v002_您还没有选择推荐产品);

        }
    }

    private void checkConsultantStoreState(List<ProductBean> selectedProducts) {
        // This loading dialog stays up across the whole quick-order chain and is dismissed where
        // the chain ends, whether by error, logout, message or share dialog.
        showLoadingDialog(getHttpLoadingDialog(R.string.share_分享中));
        // Appending an empty string turns contact_id into the String the request expects.
        HttpUtil.fetchContactStatus(LoginUserInfoBean.get().contact_id + "", new HttpCallback<BaseHttpBean<Boolean>>() {

            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                dismissLoadingDialog();
                ToastUtil.showToast(errorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(ShareReportActivity.this);
            }

            @Override
            public void onSuccess(@NonNull BaseHttpBean<Boolean> objectBaseHttpBean, final int code, final String codeMsg) {
                // Two status levels are checked: the transport code must be 200 and the body Code
                // must be 0. Example: 200 with Code 0 and Data true continues to postProducts; 200
                // with Code 0 and Data false shows the activation prompt; Code -1 and any other
                // Code both show the server Message.
                if (code == 200) {
                    switch (objectBaseHttpBean.Code) {
                        //success
                        case 0:
                            Boolean data = objectBaseHttpBean.Data;
                            if (data) {
                                // The loading dialog is left showing because postProducts
                                // continues the same chain.
                                postProducts(selectedProducts);
                            } else {
                                dismissLoadingDialog();
                                ToastUtil.showToast(R.string.share_report_请先登录玫琳凯之窗激活RC订单);
                            }
                            break;
                        case -1:
                            dismissLoadingDialog();
                            ToastUtil.showToast(objectBaseHttpBean.Message);
                            break;
                        default:
                            dismissLoadingDialog();
                            ToastUtil.showToast(objectBaseHttpBean.Message);
                            break;
                    }
                } else {
                    dismissLoadingDialog();
                    ToastUtil.showToast(codeMsg);
                }
            }
        });
    }

    /**
     * Turns each ProductBean into an UploadProductBean one for one, stamping each with the
     * analysis distinguishID. Also the retry entry from showQuickOrderFailedDialog with a reduced
     * list; an empty list still produces a submit with no items.
     */
    private void postProducts(List<ProductBean> selectedProducts) {
        final ArrayList<UploadProductBean> selectedProductsUpload = new ArrayList<>();
        for (int i = 0, len = selectedProducts.size(); i < len; i++) {
            ProductBean productBean = selectedProducts.get(i);
            UploadProductBean uploadProductBean = new UploadProductBean();
            uploadProductBean.distinguish_id = analyticalResultBean.distinguishID;
            uploadProductBean.image = productBean.getProductImageUrl();
            uploadProductBean.product_id = (productBean.getProductId());
            uploadProductBean.product_name = (productBean.getProductName());
            uploadProductBean.type_id = (productBean.getTypeId());
            uploadProductBean.product_desc = (productBean.getProductDescription());
            // The price is sent in its with-unit form, and amount below takes the product's getNum
            // quantity.
            uploadProductBean.product_price = productBean.getProductPriceWithUnit();
            uploadProductBean.product_thumbnail_url = productBean.getProductThumbnail();
            uploadProductBean.product_video_url = productBean.getProductVideoUrl();
            uploadProductBean.recommend_reson = productBean.getRecommendReason();
            uploadProductBean.specifications = productBean.getProductCapacity();
            uploadProductBean.amount = productBean.getNum();
            selectedProductsUpload.add(uploadProductBean);
        }
        // The original products travel along with the upload list so failure handling can map
        // returned product ids back to names and events can carry the submitted list.
        postQuickOrder(selectedProductsUpload, selectedProducts);
    }

    private void postQuickOrder(ArrayList<UploadProductBean> selectedProductsUpload, final List<ProductBean> selectedProducts) {
        // Unlike the contact-status call, this callback switches on the code argument itself, with
        // no separate 200 check.
        HttpUtil.submitQuickOrder(selectedProductsUpload, analyticalResultBean.distinguishID, new HttpCallback<QuickOrderResultBean>() {

            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                dismissLoadingDialog();
                ToastUtil.showToast(errorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(ShareReportActivity.this);
            }

            @Override
            public void onSuccess(@NonNull QuickOrderResultBean quickOrderResultBean, final int code, final String codeMsg) {
                // Code 0 is success, code 1 means the server rejected some products and names them
                // by id, and any other code shows codeMsg.
                switch (code) {
                    //success
                    case 0:
                        // Region decides how the result is shared: CN opens the applet share
                        // dialog; elsewhere, countries with RC support go through encryptIbc and a
                        // short URL, and the rest only close the loading dialog.
                        if (isCn()) {
                            postQuickOrder(quickOrderResultBean.getUrl(), quickOrderResultBean.getShareId());
                        } else {
                            if (CountryConfig.Config.isSupportRc()) {
                                encryptIbc(quickOrderResultBean.getShareId());
                            } else {
                                dismissLoadingDialog();
                            }
                        }
                        // Runs right after the region branch starts its sharing step, before any
                        // asynchronous step it began has finished. It uses the type that
                        // onMessageEvent handles, so a subscriber receiving it takes this list as
                        // selectedProduct.
                        new EventBuilder().withType(0).withData(selectedProducts).post();
                        trackRcOrderShare(quickOrderResultBean.getShareId());
                        break;
                    case 1:
                        dismissLoadingDialog();
                        // getProductIds lists the rejected products; the dialog or retry decision
                        // is made by comparing it with the submitted list.
                        showQuickOrderFailedDialog(quickOrderResultBean.getProductIds(), selectedProducts);
                        break;
                    default:
                        dismissLoadingDialog();
                        ToastUtil.showToast(codeMsg);
                        break;

                }
            }
        });
    }

    /**
     * Compares counts only. When they match, every submitted product is treated as rejected: the
     * names of products whose id appears in productIds go into a failure dialog. Otherwise the
     * rejected ones are dropped and the rest resubmitted. Example: A, B, C submitted and [B]
     * returned resubmits A and C; [A, B, C] returned shows three names.
     */
    private void showQuickOrderFailedDialog(List<String> productIds, List<ProductBean> selectedProducts) {
        if (productIds.size() == selectedProducts.size()) {
            final ArrayList<String> productNames = new ArrayList<>();
            for (int i = 0; i < selectedProducts.size(); i++) {
                ProductBean productBean = selectedProducts.get(i);
                for (int j = 0; j < productIds.size(); j++) {
                    if (TextUtils.equals(productBean.getProductId(), productIds.get(j))) {
                        productNames.add(productBean.getProductName());
                    }
                }
            }
            new QuickOrderFailedDialog(this, productNames).show();
        } else {
            // Removal happens on the list returned by AppUtil.copyList rather than on
            // selectedProducts itself; the cast requires that list to be an ArrayList.
            final ArrayList<ProductBean> newProducts = (ArrayList<ProductBean>) AppUtil.copyList(selectedProducts);
            Iterator<ProductBean> it = newProducts.iterator();
            // Products whose id matches any returned id are removed through the iterator, which
            // avoids a ConcurrentModificationException while walking the list.
            while (it.hasNext()) {
                String productId = it.next().getProductId();
                for (int i = 0; i < productIds.size(); i++) {
                    if (TextUtils.equals(productId, productIds.get(i))) {
                        it.remove();
                    }
                }
            }
            postProducts(newProducts);
        }
    }


    /**
     * Overload of postQuickOrder taking the result URL and share id; the loading dialog is
     * dismissed in the show listener so the spinner stays until the share dialog is actually on
     * screen.
     */
    private void postQuickOrder(String url, String shareId) {
        WechatAppletShareDialog wechatAppletShareDialog = new WechatAppletShareDialog(this, url, shareId);
        wechatAppletShareDialog.setOnShowListener(dialog -> {
            dismissLoadingDialog();
        });
        wechatAppletShareDialog.show();
    }


    private void encryptIbc(final String shareId) {
        // Fetches an encrypted code for the direct seller id; a non-null result continues to
        // transformShortUrl, a null one just ends the chain by closing the loading dialog with no
        // message.
        HttpBaseUtil.getEncryptBarcode(LoginUserInfoBean.get().direct_seller_id, new HttpCallback<EncryptBCCode>() {
            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                dismissLoadingDialog();
                ToastUtil.showToast(errorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(ShareReportActivity.this);
            }

            @Override
            public void onSuccess(EncryptBCCode bccode, int code, String codeMsg) {
                if (bccode != null) {
                    transformShortUrl(shareId, bccode.getEncrypt_str());
                } else {
                    dismissLoadingDialog();
                }
            }
        });
    }

    private void transformShortUrl(String shareId, String encryptCode) {
        // The long URL is the configured shareOrderUrl, then the encrypted code, then the share id
        // and a fixed type. Example: code "abc" and share id "42" give shareOrderUrl +
        // "abc?id=42&type=SA_CART".
        String longUrl = HttpConfig.Companion.getNetworkConfig().shareOrderUrl + encryptCode + "?id=" + shareId + "&type=SA_CART";
        HttpUtil.fetchShortUrl(longUrl, new HttpCallback<ShortUrlBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                dismissLoadingDialog();
                ToastUtil.showToast(errorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(ShareReportActivity.this);
            }

            @Override
            public void onSuccess(@NonNull ShortUrlBean urlBean, int code, String codeMsg) {
                // The share dialog is shown before the loading dialog is closed, so the screen is
                // never left without feedback between the two.
                showQuickOrderShareApDialog(urlBean.getShortUrl());
                dismissLoadingDialog();
            }
        });
    }

    private void showQuickOrderShareApDialog(String shortUrl) {
        new QuickOrderShareApDialog(this, shortUrl).show();
    }

    private void trackRcOrderShare(String shareId) {
    }

    /**
     * Results of the recommendation and product-type requests are kept in fields so whichever
     * callback finishes last can open the next screen with both.
     */
    ProductRecommendBean[] productRecommendBean;
    AddProductRecommendBean[] addProductRecommendBeans;
    /**
     * Fires up to three requests whose results may come back in any order. Each success stores its
     * data, sets its flag and opens the product screen only once all three success flags are true;
     * if a sibling already failed, a later success shows a retry toast instead. The failing
     * request dismisses the loading dialog and shows its own error.
     */
    public void prepareAddProductsRecommendData() {
        // The flags are fields kept between taps, so they are reset first; a true flag left from
        // an earlier run would let the first callback open the screen with stale data.
        getProductListSuccess = false;
        getProductListFail = false;
        putProductRecommendListSuccess = false;
        putProductRecommendListFail = false;
        getPromotionstSuccess = false;
        getPromotionstFail = false;
        showLoadingDialog(getHttpLoadingDialog(R.string.customer_detail_获取数据中));
        HttpUtil.getProductType(new HttpCallback<ProductTypeBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                dismissLoadingDialog();
                ToastUtil.showToast(errorBean.ErrorMessage);
                getProductListFail = true;
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(ShareReportActivity.this);
                getProductListFail = true;
            }

            @Override
            public void onSuccess(@NonNull ProductTypeBean productTypeBean, int code, String codeMsg) {
                getProductListSuccess = true;
                // Product types come back as AddProductRecommendBean entries and are stored for
                // the final screen.
                addProductRecommendBeans = productTypeBean.getAry();

                // Example outside CN, where promotions is already marked successful: if types
                // arrive first nothing happens yet, and the recommendations callback then sees all
                // three flags and opens the screen.
                if (getProductListSuccess
                        && putProductRecommendListSuccess
                        && getPromotionstSuccess) {
                    dismissLoadingDialog();
                    startProductsRecommendActivity(addProductRecommendBeans, productRecommendBean);
                } else if (putProductRecommendListFail || getPromotionstFail) {
                    ToastUtil.showToast(R.string.analytical_result_数据请求失败请重试);
                }
            }
        });

        HttpUtil.fetchProductRecommend(analyticalResultBean.distinguishID, new HttpCallback<ProductRecommendBean[]>() {
            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                dismissLoadingDialog();
                ToastUtil.showToast(errorBean.ErrorMessage);
                putProductRecommendListFail = true;
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                putProductRecommendListFail = true;
                ActivityUtil.toLogin(ShareReportActivity.this);
            }

            @Override
            public void onSuccess(@NonNull ProductRecommendBean[] productRecommendBeans, int code, String codeMsg) {
                putProductRecommendListSuccess = true;
                productRecommendBean = productRecommendBeans;
                if (getProductListSuccess
                        && putProductRecommendListSuccess
                        && getPromotionstSuccess) {
                    dismissLoadingDialog();
                    // The local array passed here is the same one just stored in
                    // productRecommendBean.
                    startProductsRecommendActivity(addProductRecommendBeans, productRecommendBeans);
                } else if (getProductListFail || getPromotionstFail) {
                    ToastUtil.showToast(R.string.analytical_result_数据请求失败请重试);
                }
            }

        });

        // Promotions are requested only in CN.
        if (isCn()) {
            HttpUtil.getPromotions(new HttpCallback<PromotionsBean>() {
                @Override
                public void onError(@NonNull HttpErrorBean errorBean) {
                    dismissLoadingDialog();
                    ToastUtil.showToast(errorBean.ErrorMessage);
                    getPromotionstFail = true;
                }

                @Override
                public void onLogOut() {
                    dismissLoadingDialog();
                    getPromotionstFail = true;
                    ActivityUtil.toLogin(ShareReportActivity.this);
                }

                @Override
                public void onSuccess(@NonNull PromotionsBean promotionsBean, int code, String codeMsg) {
                    getPromotionstSuccess = true;
                    // Stored in the field because startProductsRecommendActivity reads
                    // promotionsBean from the field, not from a parameter.
                    ShareReportActivity.this.promotionsBean = promotionsBean;
                    if (getProductListSuccess
                            && putProductRecommendListSuccess
                            && getPromotionstSuccess) {
                        dismissLoadingDialog();
                        startProductsRecommendActivity(addProductRecommendBeans, productRecommendBean);
                    } else if (getProductListFail || putProductRecommendListFail) {
                        ToastUtil.showToast(R.string.analytical_result_数据请求失败请重试);
                    }
                }
            });
        } else {
            // With no promotions request, marking it successful lets the other two callbacks pass
            // the all-success check; promotionsBean stays null unless an earlier CN run set it.
            this.getPromotionstSuccess = true;
        }
    }

    private void selectRecommendProduct() {
        prepareAddProductsRecommendData();
    }

    private PromotionsBean promotionsBean;
    /**
     * Each request has a success and a fail flag; both false means the request is still pending.
     */
    private boolean getProductListSuccess = false, getProductListFail = false;
    private boolean putProductRecommendListSuccess = false, putProductRecommendListFail = false;
    private boolean getPromotionstSuccess = false, getPromotionstFail = false;
    /**
     * Arrays become ArrayLists for the Bundle, and a null array becomes an empty list. The bundle
     * also carries the current selection, the analysis user, its id and promotions.
     */
    private void startProductsRecommendActivity(AddProductRecommendBean[] addProductRecommendBeans, ProductRecommendBean[] productRecommendBean) {
        ArrayList<ProductRecommendBean> productRecommends = new ArrayList<>();
        if (productRecommendBean != null) {
            Collections.addAll(productRecommends, productRecommendBean);
        }

        ArrayList<AddProductRecommendBean> products = new ArrayList<>();
        if (addProductRecommendBeans != null) {
            Collections.addAll(products, addProductRecommendBeans);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("serial_product_recommend", productRecommends);
        bundle.putSerializable("serialmodel_product", products);
        // The cast requires selectedProduct to be an ArrayList, which holds for lists set by
        // onMessageEvent.
        bundle.putSerializable("serialmodel_product_select", (ArrayList<ProductBean>) analyticalResultBean.selectedProduct);
        bundle.putSerializable("serialmodel_user", analyticalResultBean.user);
        bundle.putString("distinguish_id", analyticalResultBean.distinguishID);
        bundle.putSerializable("serial_model_promotions", promotionsBean);

        // hasRC picks the CN or the AP formula screen; both get the same bundle and request code
        // 16.
        if (hasRC()) {
            ActivityUtil.startActivityForResult(this, AnalyticalProductFormulaActivityV002_CN.class, bundle, 16);
        } else {
            ActivityUtil.startActivityForResult(this, AnalyticalProductFormulaActivityV002_AP.class, bundle, 16);
        }
    }

    /**
     * Dialogs are kept in fields so each show method can skip when its dialog is already visible
     * and listeners can dismiss it later.
     */
    private AnalyticalResultCommentSelectDialog dialogCommentSelect;
    private AnalyticalResultCommentTextDialog dialogCommentText;
    private AnalyticalResultCommentVoiceDialog dialogCommentVoice;
    /**
     * Used only by the comment uploads; its isShowing check also blocks a second upload while one
     * is running.
     */
    private LoadingDialog loadingDialog;
    /**
     * Countries with RC support go straight to the text dialog in edit mode, where closing does
     * not fall back to the chooser; others pick text or voice first.
     */
    private void addComment() {
        if (CountryConfig.Config.isSupportRc()) {
            showCommentText(true);
        } else {
            showCommentSelect();
        }
    }

    /**
     * 显示评论选择(文字，语音)Dialog
     */
    private void showCommentSelect() {
        // Returning while the dialog is showing prevents stacked duplicates from repeated taps.
        if (dialogCommentSelect != null
                && dialogCommentSelect.isShowing()) {
            return;
        }
        dialogCommentSelect = new AnalyticalResultCommentSelectDialog(this);
        dialogCommentSelect.setCommmentSelect(new AnalyticalResultCommentSelectDialog.CommnentListener() {
            @Override
            public void onSelectText() {
                dialogCommentSelect.dismiss();
                // Opened with isEdit false, so closing the text dialog brings the chooser back.
                showCommentText(false);
            }

            @Override
            public void onSelectVoice() {
                // The chooser stays open until recording permission is confirmed;
                // checkRecordAuthority dismisses it only on the granted path.
                checkRecordAuthority(false);
            }
        }).show();
    }

    /**
     * 打开文字备注dialog
     */
    private void showCommentText(final boolean isEdit) {
        if (dialogCommentText != null
                && dialogCommentText.isShowing()) {
            return;
        }

        // The dialog is prefilled with the saved tag and text so editing starts from the current
        // comment.
        dialogCommentText = new AnalyticalResultCommentTextDialog(this, false);
        dialogCommentText.setCommnentText(analyticalResultBean.tag, analyticalResultBean.commentText)
                .setCommmentTextListener(new AnalyticalResultCommentTextDialog.CommnentTextListener() {
                    @Override
                    public void onTextClose() {
                        dialogCommentText.dismiss();
                        //编辑时就不打开选择框了
                        if (!isEdit) {
                            showCommentSelect();
                        }
                    }

                    @Override
                    public void onTextSave(String tag, String text) {
                        // Saving does not close the dialog here; putCommentText closes it only on
                        // success, so a failed upload leaves the text in place for another try.
                        putCommentText(tag, text);
                    }
                })
                .show();
    }

    /**
     * 打开语音评论dialog
     */
    private void showCommentVocie(final boolean isEdit) {
        // Skips creation when a voice dialog is already visible, so tapping voice twice does not
        // stack dialogs.
        if (dialogCommentVoice != null
                && dialogCommentVoice.isShowing()) {
            return;
        }

        dialogCommentVoice = new AnalyticalResultCommentVoiceDialog(this);
        dialogCommentVoice.setCommmentVoiceListener(new AnalyticalResultCommentVoiceDialog.CommnentVoiceListener() {
            @Override
            public void onVoiceClose() {
                dialogCommentVoice.dismiss();
                //编辑时就不打开选择框了
                if (!isEdit) {
                    showCommentSelect();
                }
            }

            @Override
            public void onVoiceSave(String path, long recordTime) {
                // The dialog closes before uploading; the recording path and duration drive the
                // three-step upload in getVoiceAuth.
                dialogCommentVoice.dismiss();
                getVoiceAuth(path, recordTime);
            }
        })
                .show();
    }

    /**
     * 打开语音评论dialog
     */
    private void showCommentVoice(final boolean isEdit) {
        if (dialogCommentVoice != null
                && dialogCommentVoice.isShowing()) {
            return;
        }

        dialogCommentVoice = new AnalyticalResultCommentVoiceDialog(this);
        dialogCommentVoice.setCommmentVoiceListener(new AnalyticalResultCommentVoiceDialog.CommnentVoiceListener() {
            @Override
            public void onVoiceClose() {
                dialogCommentVoice.dismiss();
                //编辑时就不打开选择框了
                if (!isEdit) {
                    showCommentSelect();
                }
            }

            @Override
            public void onVoiceSave(String path, long recordTime) {
                dialogCommentVoice.dismiss();
                getVoiceAuth(path, recordTime);
            }
        })
                .show();
    }

    private void checkRecordAuthority( final boolean isEdit) {
        // Three outcomes: denied with a rationale shows the settings hint, denied without one asks
        // the system, and granted closes the chooser and opens the voice dialog. isEdit is encoded
        // in the request code, 1001 for true and 1002 for false, so it survives the permission
        // round trip.
        String[] recordAuthority = new String[]{Manifest.permission.RECORD_AUDIO};
        if (ContextCompat.checkSelfPermission(this, recordAuthority[0]) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, recordAuthority[0])) {
                permission();
            } else {
                ActivityCompat.requestPermissions(this, recordAuthority, isEdit ? 1001 : 1002);
            }
        } else {
            if (dialogCommentSelect != null
                    && dialogCommentSelect.isShowing()) {
                dialogCommentSelect.dismiss();
            }
            showCommentVocie(isEdit);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant re-enters checkRecordAuthority, which now sees the permission and opens the
        // dialog; example: 1002 granted calls checkRecordAuthority(false). Denial or an empty
        // result array does nothing.
        if ((requestCode == 1001 || requestCode == 1002)
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkRecordAuthority(requestCode == 1001);
        }
    }

    private void permission() {
        // Left button only closes the hint; right button closes it and opens the app settings
        // page, and nothing resumes automatically on return.
        final HintDialog dialogPermission = new HintDialog(this);
        dialogPermission.setHintTitle(R.string.permissions_录音权限)
                .setHintButtonDoubleLeft(R.string.取消, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        dialogPermission.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .setHintButtonDoubleRight(R.string.去设置, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        dialogPermission.dismiss();
                        AppUtil.openAppSettings();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .show();
    }

    /**
     * 上传语音评论
     *
     * @param recordPath
     * @param recordTime 音频时长
     */
    private void getVoiceAuth(final String recordPath, final long recordTime) {
        // Entry point for both new voice uploads and retries from putCommentVoiceError; the
        // loading-dialog check stops a second upload from starting while one runs.
        if (loadingDialog != null
                && loadingDialog.isShowing()) {
            return;
        }

        File recordFile = FileUtil.getFile(recordPath);

        // A missing file stops here with a toast, before any loading dialog or request.
        if (recordFile == null) {
            ToastUtil.showToast(R.string.analytical_result_数据错误);
            return;
        }

        loadingDialog = new LoadingDialog(ShareReportActivity.this);
        loadingDialog
                .setLoadingText(R.string.analytical_result_上传评价中)
                .show();

        //获取文件上传凭证
        AuthorzationLocalBean authorzationLocalBean = new AuthorzationLocalBean();
        // Hash and length describe the file for the credential request. objectKey is the path with
        // every occurrence of the base path removed; example: base "/b/" and path "/b/voice/a.mp3"
        // give "voice/a.mp3".
        authorzationLocalBean.contentHash = StringUtil.getFileHash(FileUtil.getFile(recordPath));
        authorzationLocalBean.contentLength = FileUtil.getFileSize(recordPath);
        authorzationLocalBean.objectKey = recordPath.replace(PathUtil.getBasePath(), "");
        authorzationLocalBean.objectName = "comment_voice";
        authorzationLocalBean.contentType = "audio/mp3";
        HttpUtil.fetchAuthorizationFileKey(authorzationLocalBean, new HttpCallback<AuthorzationFileKeyBean>() {

            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                if (loadingDialog != null
                        && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // A failure in any of the three steps goes to putCommentVoiceError, whose retry
                // restarts from this credential step; logout instead goes to login with no retry.
                putCommentVoiceError(recordPath, recordTime);
            }

            @Override
            public void onLogOut() {
                if (loadingDialog != null
                        && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ActivityUtil.toLogin(ShareReportActivity.this);
            }

            @Override
            public void onSuccess(@NonNull AuthorzationFileKeyBean authorzationFileKeyBean, int code, String codeMsg) {
                // The local path is rebuilt from the base path and the objectKey the server
                // returned, and the loading dialog stays up into the file upload.
                authorzationFileKeyBean.fileLocalPath = PathUtil.getBasePath() + authorzationFileKeyBean.objectKey;
                putUploadAmazon(authorzationFileKeyBean, recordPath, recordTime);
            }
        });
    }

    /**
     * 上传文件到sever
     *
     * @param authorzationFileKeyBean
     */
    private void putUploadAmazon(final AuthorzationFileKeyBean authorzationFileKeyBean, final String recordPath, final long recordTime) {

        HttpUtil.uploadFileToAmazonDirect(authorzationFileKeyBean, new HttpCallback<ResponseBody>() {
            @Override
            public void onLogOut() {
                if (loadingDialog != null
                        && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ActivityUtil.toLogin(ShareReportActivity.this);
            }

            @Override
            public void onSuccess(@NonNull ResponseBody responseBody, int code, String codeMsg) {
                // Only after the file upload succeeds is the comment record written, using the
                // credential's uri and objectKey.
                putCommentVoice(authorzationFileKeyBean, recordPath, recordTime);
            }

            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                if (loadingDialog != null
                        && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                putCommentVoiceError(recordPath, recordTime);
            }
        });

    }

    /**
     * 上传完成音频文件上传服务
     *
     * @param authorzationFileKeyBean
     */
    private void putCommentVoice(final AuthorzationFileKeyBean authorzationFileKeyBean, final String recordPath, final long recordTime) {
        // Type 2 with empty tag and text records a voice comment by its uri, object key and
        // duration.
        HttpUtil.uploadVoiceComment(analyticalResultBean.distinguishID, 2,
                "", "", authorzationFileKeyBean.uri, authorzationFileKeyBean.objectKey, recordTime, new HttpCallback<String>() {
                    @Override
                    public void onLogOut() {
                        if (loadingDialog != null
                                && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ActivityUtil.toLogin(ShareReportActivity.this);
                    }

                    @Override
                    public void onSuccess(@NonNull String s, int code, String codeMsg) {
                        if (loadingDialog != null
                                && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        // The local analysis is updated only after the server confirms; the
                        // comment row is reselected and a type-2 event carries the updated
                        // analysis.
                        analyticalResultBean.commentSound = authorzationFileKeyBean.uri;
                        analyticalResultBean.commendSoundTime = recordTime;
                        shareReportResultBean.setShare_comment(ShareReportResultBean.SELECTED);
                        bindData();

                        //二次分享
                        new EventBuilder()
                                .withType(2)
                                .withData(analyticalResultBean)
                                .post();
                    }

                    @Override
                    public void onError(@NonNull HttpErrorBean errorBean) {
                        if (loadingDialog != null
                                && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        putCommentVoiceError(recordPath, recordTime);
                    }
                });
    }

    /**
     * 上传失败，提示是否重新上传
     */
    private void putCommentVoiceError(final String recordPath, final long recordTime) {
        // The left button restarts the whole upload from getVoiceAuth with the same path and
        // duration; the right button only closes the hint.
        final HintDialog dialogPermission = new HintDialog(this);
        dialogPermission.setHintTitle(R.string.analytical_result_上传失败是否重新上传)
                .setHintButtonDoubleLeft(R.string.确定, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        dialogPermission.dismiss();
                        getVoiceAuth(recordPath, recordTime);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .setHintButtonDoubleRight(R.string.取消, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        dialogPermission.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .show();
    }

    /**
     * 上传文字评价
     *
     * @param tag      标签
     * @param comments 评价
     */
    private void putCommentText(final String tag, final String comments) {
        // Same loading-dialog guard as voice uploads, so text and voice uploads cannot run at
        // once.
        if (loadingDialog != null
                && loadingDialog.isShowing()) {
            return;
        }

        loadingDialog = new LoadingDialog(ShareReportActivity.this);
        loadingDialog
                .setLoadingText(R.string.analytical_result_上传评价中)
                .show();

        // Shares the voice endpoint with type 1, carrying tag and text, with empty uri and object
        // key and a duration of 0.
        HttpUtil.uploadVoiceComment(analyticalResultBean.distinguishID, 1,
                tag, comments, "", "", 0, new HttpCallback<String>() {
                    @Override
                    public void onError(@NonNull HttpErrorBean errorBean) {
                        if (loadingDialog != null
                                && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // On error the text dialog stays open with its content so the user can
                        // save again.
                        ToastUtil.showToast(errorBean.ErrorMessage);
                    }

                    @Override
                    public void onLogOut() {
                        // Logout also closes the text dialog before moving to login.
                        dialogCommentText.dismiss();
                        if (loadingDialog != null
                                && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ActivityUtil.toLogin(ShareReportActivity.this);
                    }

                    @Override
                    public void onSuccess(@NonNull String s, int code, String codeMsg) {
                        if (loadingDialog != null
                                && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        dialogCommentText.dismiss();
                        // Tag and text are stored locally only after success; the comment row is
                        // reselected and a type-1 event carries the updated analysis.
                        analyticalResultBean.tag = tag;
                        analyticalResultBean.commentText = comments;
                        shareReportResultBean.setShare_comment(ShareReportResultBean.SELECTED);
                        bindData();

                        //二次分享
                        new EventBuilder()
                                .withType(1)
                                .withData(analyticalResultBean)
                                .post();
                    }
                });
    }

}
