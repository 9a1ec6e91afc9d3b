/*
 * Shows one skin analysis result, taken from the launching intent under "serialmodel", as a tabbed
 * screen: a summary, a detailed report and an optional third tab. The activity keeps that result
 * bean as shared state. Comment uploads, product picks and event-bus messages write into it, then
 * call setComment or setProductRecommend to refresh the summary fragment and the bottom bar.
 * Adding products runs three requests at once and opens the picker only when all of them succeed.
 * A voice comment goes through three steps (get an upload key, upload the file, register the
 * comment), and a failure at any step offers a retry.
 */
package com.torderio.xiaofu.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseFragment;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AddProductRecommendBean;
import com.torderio.xiaofu.bean.AnalyticalDistinguishBlueSea;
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
import com.torderio.xiaofu.bean.ShortUrlBean;
import com.torderio.xiaofu.bean.UploadProductBean;
import com.torderio.xiaofu.fragment.AnalyticalResultAnPingFragment;
import com.torderio.xiaofu.fragment.AnalyticalResultDetailReportFragment;
import com.torderio.xiaofu.fragment.AnalyticalResultSummaryFragment;
import com.torderio.xiaofu.http.HttpBaseUtil;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.PathUtil;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.DatePickerUtils;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.util.FileUtil;
import com.torderio.xiaofu.view.AnalyticalResultCommentSelectDialog;
import com.torderio.xiaofu.view.AnalyticalResultCommentTextDialog;
import com.torderio.xiaofu.view.AnalyticalResultCommentVoiceDialog;
import com.torderio.xiaofu.view.BaseTitleBarDrawable;
import com.torderio.xiaofu.view.CustomViewPager;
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
import androidx.annotation.Nullable;

import app.account.HttpConfig;
import app.account.CountryConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.analytics.EventBuilder;
import app.analytics.SkincareSuggestEvent;

@NBSInstrumented
public class AnalyticalResultV002Activity extends BaseActivity {
    /**
     * Trace unit field for the NBS instrumentation library; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;
    private final String TAG = getClass().getSimpleName();
    private AnalyticalResultSummaryFragment fragmentSummary;
    private AnalyticalResultDetailReportFragment fragmentDetailReport;
    private AnalyticalResultAnPingFragment fragmentBlueSea;

    private SlidingTabLayout titleTabLayout;
    /**
     * The result being shown. It is set in onCreate from the intent or in onRestoreInstanceState
     * from the saved bundle, and saved again in onSaveInstanceState. Comment and product updates
     * change it in place, so later saves carry those edits.
     */
    AnalyticalResultBean analyticalResultBean;
    private LinearLayout llBottomContainer;

    /**
     * Product categories from the latest getProductType success, passed to the picker screen.
     */
    AddProductRecommendBean[] addProductRecommendBeans;

    private TextView tvProductRecommend;
    private TextView tvComment;

    /**
     * Success and failure flags for the three requests in prepareAddProductsRecommendData. All six
     * are reset together at the start of each attempt, and each success callback reads all of them
     * to decide whether it finished last.
     */
    private boolean getProductListSuccess = false;
    private boolean getProductListFail = false;
    private boolean putProductRecommendListSuccess = false;
    private boolean putProductRecommendListFail = false;
    private boolean getPromotionstSuccess = false;
    private boolean getPromotionstFail = false;

    private LoadingDialog loadingDialog;

    AnalyticalResultCommentSelectDialog dialogCommentSelect;
    AnalyticalResultCommentTextDialog dialogCommentText;
    private AnalyticalResultCommentVoiceDialog dialogCommentVoice;
    AnalyticalResultShareDialogV002 dialogShare;

    /**
     * Recommendations for this analysis from the latest fetchProductRecommend success.
     */
    ProductRecommendBean[] productRecommendBean;

    TextView tvDate, tvUserName;
    RoundedImageView rivUser;

    /**
     * Set by getPromotions. It stays null outside China, where that request is skipped, and is
     * passed to the picker as it is.
     */
    private PromotionsBean promotionsBean;

    public AnalyticalResultBean getAnalyticalResultBean() {
        return analyticalResultBean;
    }

    /**
     * 隐藏底部视图
     */
    private void considerHideBottomView(String commentText, String commentVoice, List<ProductBean> productRecommendList) {
        // Views are looked up on first use and kept in fields. The bar is hidden only when a text
        // or voice comment exists and the product list is non-empty. Otherwise it stays visible
        // and shows only the button for what is missing. Example: a voice comment with a null list
        // keeps the bar visible, hides the comment button and shows the product button.
        if (llBottomContainer == null) {
            llBottomContainer = (LinearLayout) findViewById(R.id.ll_container_bottom);
        }
        if (tvProductRecommend == null) {
            tvProductRecommend = (TextView) findViewById(R.id.analytical_result_product_tv);
        }
        if (tvComment == null) {
            tvComment = (TextView) findViewById(R.id.analytical_result_comment_tv);
        }
        if ((!(TextUtils.isEmpty(commentText) && TextUtils.isEmpty(commentVoice))) && productRecommendList != null && productRecommendList.size() != 0) {
            llBottomContainer.setVisibility(View.GONE);
        } else {
            llBottomContainer.setVisibility(View.VISIBLE);
            if ((TextUtils.isEmpty(commentText) && TextUtils.isEmpty(commentVoice))) {
                tvComment.setVisibility(View.VISIBLE);
            } else {
                tvComment.setVisibility(View.GONE);
            }
            if (!(productRecommendList != null && productRecommendList.size() != 0)) {
                tvProductRecommend.setVisibility(View.VISIBLE);
            } else {
                tvProductRecommend.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置产品推荐
     */
    public void setProductRecommend(List<ProductBean> productRecommendList) {
        // Comment state is read from the bean, so this refreshes only the bottom bar. A caller
        // that also needs the summary fragment updated does that itself, as the type 0 event
        // handler does.
        considerHideBottomView(analyticalResultBean.commentText, analyticalResultBean.commentSound, productRecommendList);
    }

    /**
     * 初始化产品推荐
     */
    public void initProductRecommend() {
        List<ProductBean> productRecommendList = analyticalResultBean.selectedProduct;
        setProductRecommend(productRecommendList);
    }

    /**
     * 初始化评论
     */
    public void initComment() {
        String commentText = analyticalResultBean.commentText;
        String tag = analyticalResultBean.tag;
        long commendSoundTime = analyticalResultBean.commendSoundTime;
        String commentVoice = analyticalResultBean.commentSound;
        // Same bottom-bar refresh that initView does, driven entirely by the bean's current
        // fields.
        considerHideBottomView(commentText, commentVoice, analyticalResultBean.selectedProduct);
    }

    /**
     * 设置评论
     */
    private void setComment(final String commentText, String tag, final String commentVoice, long commendSoundTime) {
        // Sends the comment to the summary fragment, which exists once setViewPager has run. Then
        // it recomputes the bottom bar using the bean's product list.
        fragmentSummary.setComment(commentText, tag, commentVoice, commendSoundTime);
        considerHideBottomView(commentText, commentVoice, analyticalResultBean.selectedProduct);
    }

    public void initSkincareSuggest() {
    }

    public void initMainProblems() {
    }

    private void setTitleBar() {
        // The same gradient drawable class is also used for the user header in setUserInfo.
        setTitleBarBackground(new BaseTitleBarDrawable(this));
        setBaseTitleBarLayoutTitle(R.string.analytical_result_v002_全脸分析结果);
        setBaseTitleBarLayoutBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        setBaseTitleBarLayoutRightImage(R.drawable.ic_analytical_result_share);
        setBaseTitleBarLayoutRightImagePadding(DensityUtil.dp2px(11.0F), DensityUtil.dp2px(13.0F));
        setBaseTitleBarLayoutRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // hasRC() picks the share route. When it is false, a share dialog opens in place,
                // and a second tap while that dialog is showing does nothing. When it is true, the
                // whole result bean goes to ShareReportActivity under "serialmodel".
                if (!hasRC()) {
                    if (dialogShare != null && dialogShare.isShowing()) {
                        // The exit call must also run on this early return, so each enter call is
                        // matched by an exit call.
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    dialogShare = new AnalyticalResultShareDialogV002(AnalyticalResultV002Activity.this,
                            analyticalResultBean);
                    dialogShare.setShareFirst().show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("serialmodel", analyticalResultBean);
                    intent.setClass(AnalyticalResultV002Activity.this, ShareReportActivity.class);
                    startActivity(intent);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void setUserInfo() {
        LinearLayout layout = findViewById(R.id.ll_user);
        layout.setBackground(new BaseTitleBarDrawable(this));
        tvDate = (TextView) findViewById(R.id.analytical_result_date_tv);
        // createTime is formatted with the pattern yyyy/MM/dd in the device's default locale.
        tvDate.setText(DatePickerUtils.formatTimeWithFormat(analyticalResultBean.createTime, new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())));
        rivUser = (RoundedImageView) findViewById(R.id.analytical_result_user_photo_riv);
        // The photo view is only looked up here; this method sets no image on it.
        tvUserName = (TextView) findViewById(R.id.analytical_result_user_name_tv);
        tvUserName.setText(analyticalResultBean.user.name);
    }

    private void setViewPager() {
        titleTabLayout = (SlidingTabLayout) findViewById(R.id.title_tab_layout);
        CustomViewPager viewPager = findViewById(R.id.analytical_result_vp);
        // The adapter is set before the tab layout is bound to the pager, because the tabs take
        // their titles from the adapter's page titles.
        viewPager.setAdapter(getMyViewPager());
        titleTabLayout.setViewPager(viewPager);
        titleTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the first two tabs are logged, each with its own short key; selecting the
                // third tab logs nothing.
                if (position == 0) {
                    PageLogUtil.log(AnalyticalResultV002Activity.this, "R");
                } else if (position == 1) {
                    PageLogUtil.log(AnalyticalResultV002Activity.this, "S");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private MyViewPager getMyViewPager() {
        //判断安瓶数据
        String titleAry[];
        // The titles and the fragments are chosen from the same blue-zone check. The third
        // fragment also needs AnPing to be enabled for the country.
        List<AnalyticalDistinguishBlueSea> blueSeaList = analyticalResultBean.blueZoneItems;
        if (blueSeaList != null && blueSeaList.size() > 0) {
            titleAry = new String[]{getResources().getString(R.string.analytical_result_v002_tab_概述), getResources().getString(R.string.analytical_result_v002_tab_详细报告), getResources().getString(R.string.analytical_result_v002_tab_安瓶专区)};
        } else {
            titleAry = new String[]{getResources().getString(R.string.analytical_result_v002_tab_概述), getResources().getString(R.string.analytical_result_v002_tab_详细报告)};
        }
        List<BaseFragment> fragmentList = new ArrayList<>();
        // The summary fragment is built from the bean; the detail fragment is created with no
        // arguments.
        fragmentSummary = AnalyticalResultSummaryFragment.newInstance(analyticalResultBean);
        fragmentDetailReport = new AnalyticalResultDetailReportFragment();
        fragmentList.add(fragmentSummary);
        fragmentList.add(fragmentDetailReport);
        // When the list is non-empty but AnPing is disabled, titleAry has three entries and the
        // fragment list has two. The adapter counts fragments, so the third title is never read.
        if (blueSeaList != null && blueSeaList.size() > 0) {
            if (CountryConfig.Config.isAnPingEnabled()) {
                fragmentBlueSea = AnalyticalResultAnPingFragment.newInstance(analyticalResultBean, analyticalResultBean.blueZoneItems);
                fragmentList.add(fragmentBlueSea);
            }
        }
        return new MyViewPager(getSupportFragmentManager(), fragmentList, titleAry);
    }

    @Override
    public void onStart() {
        // The instrumentation records a start marker here and an end marker after super returns,
        // which brackets the framework call.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();//结束
    }

    @Override
    public void onRestart() {
        // Same begin/end bracketing as onStart, for the restart path.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();//结束
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        // The screen is built in order: title bar, user header, pager, then bottom bar. The pager
        // has to come before any setComment call, because setComment uses fragmentSummary.
        super.initView(isInitImmersionBar);
        setTitleBar();
        setUserInfo();
        setViewPager();
        List<ProductBean> productRecommendList = analyticalResultBean.selectedProduct;
        considerHideBottomView(analyticalResultBean.commentText, analyticalResultBean.commentSound, productRecommendList);

        // Both branches set the visibility, so running initView again after a restore overwrites
        // the previous state.
        if (analyticalResultBean.customerRelationshipFlag) {
            findViewById(R.id.tv_customer_relationship_flag).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_customer_relationship_flag).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 16 is the request code that startProductsRecommendActivity uses for both picker
            // screens. The returned list replaces the bean's selection; only the bean is updated
            // here.
            if (requestCode == 16) {
                ArrayList<ProductBean> list = (ArrayList<ProductBean>) data.getExtras().
                        getSerializable("serialmodel_product_select");
                analyticalResultBean.selectedProduct = list;
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the bean with the saved copy, which includes edits made since launch, and
        // rebuilds the views from it.
        analyticalResultBean = (AnalyticalResultBean) savedInstanceState.getSerializable("serialmodel");
        initView(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the changed bean lets a recreated activity keep comments and product picks that
        // exist only in memory.
        outState.putSerializable("serialmodel", analyticalResultBean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (savedInstanceState != null) {
            // Clearing the support library's saved fragment state leaves the FragmentManager
            // nothing to restore. The pager adapter then supplies fresh fragments built from the
            // current bean.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analytical_result_v002);
        PageLogUtil.log(this, "F");
        analyticalResultBean = (AnalyticalResultBean) getIntent().getSerializableExtra("serialmodel");
        // The screen needs a result whose distinguishPhoto array has exactly 10 entries. Anything
        // else closes the screen at once through onBackPressed and skips view setup.
        if (analyticalResultBean == null ||
                analyticalResultBean.distinguishPhoto == null ||
                analyticalResultBean.distinguishPhoto.length != 10) {
            onBackPressed();
            NBSAppInstrumentation.activityCreateEndIns();//结束
            return;
        }
        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();//结束
    }

    private void encryptIbc(final String shareId){
        // First step of the share chain outside China: fetch an encrypted string for the current
        // seller's id, then build a short URL from it. A null result only closes the loading
        // dialog, with no message.
        HttpBaseUtil.getEncryptBarcode(LoginUserInfoBean.get().direct_seller_id, new HttpCallback<EncryptBCCode>() {
            @Override
            public void onSuccess(EncryptBCCode result, int code, String msg) {
                if(result != null){
                    transformShortUrl(shareId,result.getEncrypt_str());
                }else {
                    dismissLoadingDialog();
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
                ActivityUtil.logOut(AnalyticalResultV002Activity.this);
            }
        });
    }

    private void transformShortUrl(final String shareId,String index) {
        // Example: base B, encrypted string E and share id 42 give the URL BE?id=42&type=SA_CART.
        String url =
            HttpConfig.Companion.getNetworkConfig().shareOrderUrl + index + "?id=" + shareId + "&type=SA_CART";
        HttpUtil.fetchShortUrl(url, new HttpCallback<ShortUrlBean>() {

            @Override
            public void onSuccess(@NonNull ShortUrlBean result, int code, String msg) {
                // The share dialog opens with the short link before the loading dialog is closed.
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
                ActivityUtil.logOut(AnalyticalResultV002Activity.this);
            }
        });
    }

    /**
     * 显示微信小程序
     */
    private void showWechatAppletDialog(String shareUrl,String shareId) {
        WechatAppletShareDialog shareDialog = new WechatAppletShareDialog(this, shareUrl, shareId);
        shareDialog.show();
    }

    private void showQuickOrderShareApDialog(String shareUrl) {
        QuickOrderShareApDialog shareDialog = new QuickOrderShareApDialog(this, shareUrl);
        shareDialog.show();
    }

    private void showQuickOrderFailedDialog(List<String> failedIds, List<ProductBean> data) {
        // For each product in data, every failed id equal to its product id adds its name. Names
        // therefore follow the order of data, and an id listed twice adds the name twice. Example:
        // products A(id 1) and B(id 2) with failed ids [2] give [B].
        ArrayList<String> failedNameList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ProductBean productBean = data.get(i);
            for (int k = 0; k < failedIds.size(); k++) {
                if (TextUtils.equals(productBean.getProductId(),failedIds.get(k))){
                    failedNameList.add(productBean.getProductName());
                }
            }
        }
        new QuickOrderFailedDialog(this, failedNameList).show();
    }

    private void startProductsRecommendActivity(AddProductRecommendBean[] addProductRecommendBeans,
                                                ProductRecommendBean[] productRecommendBean) {
        // Null arrays become empty lists, so the picker always receives both extras.
        ArrayList<ProductRecommendBean> productRecommend = new ArrayList<>();
        if (productRecommendBean != null) {
            Collections.addAll(productRecommend, productRecommendBean);
        }
        ArrayList<AddProductRecommendBean> addProductRecommends = new ArrayList<>();
        if (addProductRecommendBeans != null) {
            Collections.addAll(addProductRecommends, addProductRecommendBeans);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("serial_product_recommend", productRecommend);
        bundle.putSerializable("serialmodel_product", addProductRecommends);
        // This cast needs selectedProduct to be an ArrayList or null at runtime.
        bundle.putSerializable("serialmodel_product_select", (ArrayList<ProductBean>) analyticalResultBean.selectedProduct);
        bundle.putSerializable("serialmodel_user", analyticalResultBean.user);
        bundle.putString("distinguish_id", analyticalResultBean.distinguishID);

        bundle.putSerializable("serial_model_promotions", promotionsBean);
        // Both picker variants start with request code 16, which onActivityResult checks for.
        if (hasRC()) {
            ActivityUtil.startActivityForResult(AnalyticalResultV002Activity.this,
                AnalyticalProductFormulaActivityV002_CN.class, bundle, 16);
        } else {
            ActivityUtil.startActivityForResult(AnalyticalResultV002Activity.this,
                AnalyticalProductFormulaActivityV002_AP.class, bundle, 16);
        }

    }

    /**
     * Pager adapter over a fixed list of fragments that getMyViewPager creates, so getItem returns
     * the same instance for a given position each time.
     */
    class MyViewPager extends FragmentStatePagerAdapter {
        // 页卡内容
        private List<BaseFragment> mFragments;
        private final String[] titleAry;
        MyViewPager(FragmentManager fm, List<BaseFragment> fragments, String[] titleAry) {
            super(fm);
            mFragments = fragments;
            this.titleAry = titleAry;
        }
        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // position indexes titleAry directly. getMyViewPager always builds at least as many
            // titles as fragments, so every counted position has a title.
            return titleAry[position];
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void OnAnalyticalResultClick(View view) {
        // Handles taps on the two bottom-bar buttons, chosen by view id.
        switch (view.getId()) {
            case R.id.analytical_result_comment_tv:
                //V002 非国内禁用评价语音
                if (!isCn()) {
                    // Outside China the text dialog opens directly with edit=true, so closing it
                    // does not go back to the text/voice choice. That choice is offered only in
                    // China.
                    showCommentText(true);
                } else {
                    showCommentSelect();
                }
                break;
            case R.id.analytical_result_product_tv:
                prepareAddProductsRecommendData();
                break;
        }
    }

    public void prepareAddProductsRecommendData() {
        // All six flags are reset, so results from an earlier attempt cannot count toward this
        // one.
        getProductListSuccess = false;
        getProductListFail = false;
        putProductRecommendListSuccess = false;
        putProductRecommendListFail = false;
        getPromotionstSuccess = false;
        getPromotionstFail = false;
        showLoadingDialog(getHttpLoadingDialog(R.string.customer_detail_获取数据中));
        HttpUtil.getProductType(new HttpCallback<ProductTypeBean>() {
            @Override
            public void onSuccess(@NonNull ProductTypeBean result, int code, String msg) {
                getProductListSuccess = true;
                addProductRecommendBeans = result.getAry();
                // Each success callback sets its own flag and continues only when all three are
                // set, so whichever request succeeds last opens the picker. If it is not last and
                // another request has already failed, it shows the retry toast instead, and this
                // attempt never opens the picker.
                if (!getProductListSuccess || !putProductRecommendListSuccess || !getPromotionstSuccess) {
                    if (putProductRecommendListFail || getPromotionstFail) {
                        ToastUtil.showRes(R.string.analytical_result_数据请求失败请重试);
                    }
                    return;
                }
                dismissLoadingDialog();
                startProductsRecommendActivity(addProductRecommendBeans, productRecommendBean);
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                // Any error closes the shared loading dialog at once, even if the other requests
                // are still running.
                dismissLoadingDialog();
                ToastUtil.show(error.ErrorMessage);
                getProductListFail = true;
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.logOut(AnalyticalResultV002Activity.this);
                getProductListFail = true;
            }
        });

        // Recommendations are fetched for this analysis's distinguishID.
        HttpUtil.fetchProductRecommend(analyticalResultBean.distinguishID, new HttpCallback<ProductRecommendBean[]>() {
            @Override
            public void onSuccess(@NonNull ProductRecommendBean[] result, int code, String msg) {
                putProductRecommendListSuccess = true;
                productRecommendBean = result;
                if (!getProductListSuccess || !putProductRecommendListSuccess || !getPromotionstSuccess) {
                    if (getProductListFail || getPromotionstFail) {
                        ToastUtil.showRes(R.string.analytical_result_数据请求失败请重试);
                    }
                    return;
                }
                dismissLoadingDialog();
                startProductsRecommendActivity(addProductRecommendBeans, result);
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ToastUtil.show(error.ErrorMessage);
                putProductRecommendListFail = true;
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                putProductRecommendListFail = true;
                ActivityUtil.logOut(AnalyticalResultV002Activity.this);
            }
        });

        //非中国不去请求
        if (isCn()) {
            // Promotions are requested only in China.
            HttpUtil.getPromotions(new HttpCallback<PromotionsBean>() {
                @Override
                public void onSuccess(@NonNull PromotionsBean result, int code, String msg) {
                    getPromotionstSuccess = true;
                    promotionsBean = result;
                    if (!getProductListSuccess || !putProductRecommendListSuccess || !getPromotionstSuccess) {
                        if (getProductListFail || putProductRecommendListFail) {
                            ToastUtil.showRes(R.string.analytical_result_数据请求失败请重试);
                        }
                        return;
                    }
                    dismissLoadingDialog();
                    startProductsRecommendActivity(addProductRecommendBeans, productRecommendBean);
                }

                @Override
                public void onError(@NonNull HttpErrorBean error) {
                    dismissLoadingDialog();
                    ToastUtil.show(error.ErrorMessage);
                    getPromotionstFail = true;
                }

                @Override
                public void onLogOut() {
                    dismissLoadingDialog();
                    getPromotionstFail = true;
                    ActivityUtil.logOut(AnalyticalResultV002Activity.this);
                }
            });
        } else {
            // Outside China the promotions flag counts as succeeded, so only the other two
            // requests decide.
            getPromotionstSuccess = true;
        }

    }

    /**
     * 显示评价并选择
     *
     */
    private void showCommentSelect() {
        // A new choice dialog is created on each call, unless the previous one is still showing.
        if (dialogCommentSelect != null && dialogCommentSelect.isShowing()) {
            return;
        }
        dialogCommentSelect = new AnalyticalResultCommentSelectDialog(this);
        dialogCommentSelect.setCommmentSelect(new AnalyticalResultCommentSelectDialog.CommnentListener() {
            @Override
            public void onSelectText() {
                dialogCommentSelect.dismiss();
                // Text chosen: the choice dialog closes and the text dialog opens with edit=false,
                // so closing the text dialog comes back to this choice.
                showCommentText(false);
            }
            @Override
            public void onSelectVoice() {
                // Voice chosen: the choice dialog stays open until recording permission is
                // granted.
                checkRecordAuthority(false);
            }
        }).show();
    }

    /**
     * 检查录音权限
     * @param  edit 是否来自编辑
     */
    public void checkRecordAuthority(final boolean edit) {
        requestPermissions(new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // Only the non-edit path comes from the choice dialog, so only that path closes it
                // before opening the voice dialog.
                if (!edit) {
                    if (dialogCommentSelect != null && dialogCommentSelect.isShowing()) {
                        dialogCommentSelect.dismiss();
                    }
                }
                showCommentVocie(edit);
            }

            @Override
            public void onPermissionDenied() {
                permission();
            }
        }, Manifest.permission.RECORD_AUDIO);
    }

    private void permission() {
        // Shown when recording permission is denied; the user can cancel or open the app settings
        // page.
        final HintDialog dialogPermission = new HintDialog(this);
        dialogPermission.setHintTitle(R.string.permissions_录音权限)
                .setHintButtonDoubleLeft(R.string.取消, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        dialogPermission.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).setHintButtonDoubleRight(R.string.去设置, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dialogPermission.dismiss();
                AppUtil.openAppSettings();
                NBSActionInstrumentation.onClickEventExit();
            }
        }).show();
    }

    /**
     * @param  edit 是否来自编辑
     */
    public void showCommentText(final boolean edit) {
        if (dialogCommentText != null && dialogCommentText.isShowing()) {
            return;
        }
        // The dialog is pre-filled with the bean's current tag and text, so saving edits the
        // existing comment.
        dialogCommentText = new AnalyticalResultCommentTextDialog(this, false);
        dialogCommentText.setCommnentText(analyticalResultBean.tag, analyticalResultBean.commentText)
                .setCommmentTextListener(new AnalyticalResultCommentTextDialog.CommnentTextListener() {
            @Override
            public void onTextClose() {
                dialogCommentText.dismiss();
                if (!edit) {
                    showCommentSelect();
                }
            }

            @Override
            public void onTextSave(String textTag, final String text) {
                // The text dialog stays open until the upload succeeds; putCommentText closes it
                // on success or logout.
                putCommentText(textTag, text);
            }
        }).show();
    }

    private void putCommentText(final String textTag, final String commentText) {
        // A showing loading dialog means an upload is already running, so a second save is
        // ignored.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(R.string.analytical_result_上传评价中).show();
        HttpUtil.uploadVoiceComment(analyticalResultBean.distinguishID,
                1, textTag, commentText, "", "", 0L, new HttpCallback<String>() {
                    @Override
                    public void onSuccess(@NonNull String result, int code, String msg) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // On success the bean gets the new tag and text and keeps any existing
                        // sound. The summary and bottom bar are refreshed, and the first tab is
                        // selected.
                        dialogCommentText.dismiss();
                        analyticalResultBean.tag = textTag;
                        analyticalResultBean.commentText = commentText;
                        setComment(analyticalResultBean.commentText, analyticalResultBean.tag, analyticalResultBean.commentSound, analyticalResultBean.commendSoundTime);
                        showSummaryFragment();
                    }

                    @Override
                    public void onError(@NonNull HttpErrorBean error) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // On error the text dialog stays open, so the user can save again.
                        ToastUtil.show(error.ErrorMessage);
                    }

                    @Override
                    public void onLogOut() {
                        dialogCommentText.dismiss();
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ActivityUtil.logOut(AnalyticalResultV002Activity.this);
                    }
                });
    }


    /**
     * @param  edit 是否来自编辑
     */
    private void showCommentVocie(final boolean edit) {
        if (dialogCommentVoice != null && dialogCommentVoice.isShowing()) {
            return;
        }
        dialogCommentVoice = new AnalyticalResultCommentVoiceDialog(this);
        dialogCommentVoice.setCommmentVoiceListener(new AnalyticalResultCommentVoiceDialog.CommnentVoiceListener() {
            @Override
            public void onVoiceClose() {
                dialogCommentVoice.dismiss();
                if (!edit) {
                    showCommentSelect();
                }
            }

            @Override
            public void onVoiceSave(String voiceFilePath, long voiceTime) {
                // The voice dialog closes before the upload starts. A retry after a failure reuses
                // the saved file path instead of asking for a new recording.
                dialogCommentVoice.dismiss();
                getVoiceAuth(voiceFilePath, voiceTime);
            }
        }).show();
    }

    private void getVoiceAuth(final String voiceFilePath, final long voiceTime) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        // The file must exist before any loading dialog is shown or any request is sent.
        if (FileUtil.getFile(voiceFilePath) == null){
            ToastUtil.showRes(R.string.analytical_result_数据错误);
            return;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(R.string.analytical_result_上传评价中).show();
        AuthorzationLocalBean authorzationLocalBean = new AuthorzationLocalBean();
        // The request describes the file by its content hash, its length and an objectKey, which
        // is the path with the app root path removed. Example: root R and path R + "voice/a.mp3"
        // give the key "voice/a.mp3".
        authorzationLocalBean.contentHash = StringUtil.contentHash(FileUtil.getFile(voiceFilePath));
        authorzationLocalBean.contentLength = FileUtil.getFileLength(voiceFilePath);
        authorzationLocalBean.objectKey = voiceFilePath.replace(PathUtil.getRootPath(), "");
        authorzationLocalBean.objectName = "comment_voice";
        authorzationLocalBean.contentType = "audio/mp3";
        HttpUtil.fetchAuthorizationFileKey(authorzationLocalBean, new HttpCallback<AuthorzationFileKeyBean>() {
            @Override
            public void onSuccess(@NonNull AuthorzationFileKeyBean result, int code, String msg) {
                // The objectKey returned by the server is turned back into a local path under the
                // root path and stored as fileLocalPath for the upload step.
                result.fileLocalPath = PathUtil.getRootPath() + result.objectKey;
                putUploadAmazon(result, voiceFilePath, voiceTime);
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // An error at any step of the voice chain goes to putCommentVoiceError, whose
                // retry restarts from this authorization step.
                putCommentVoiceError(voiceFilePath, voiceTime);
            }

            @Override
            public void onLogOut() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ActivityUtil.logOut(AnalyticalResultV002Activity.this);
            }
        });
    }

    private void putUploadAmazon(final AuthorzationFileKeyBean authorzationFileKeyBean, final String voiceFilePath, final long voiceTime) {
        // Second step: upload the file using the authorization result. The loading dialog stays up
        // until the comment is registered.
        HttpUtil.uploadFileToAmazonDirect(authorzationFileKeyBean, new HttpCallback<ResponseBody>() {
            @Override
            public void onSuccess(@NonNull ResponseBody result, int code, String msg) {
                putCommentVoice(authorzationFileKeyBean, voiceFilePath, voiceTime);
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                putCommentVoiceError(voiceFilePath, voiceTime);
            }

            @Override
            public void onLogOut() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ActivityUtil.logOut(AnalyticalResultV002Activity.this);
            }
        });
    }

    private void putCommentVoice(final AuthorzationFileKeyBean authorzationFileKeyBean, final String voiceFilePath, final long voiceTime) {
        HttpUtil.uploadVoiceComment(analyticalResultBean.distinguishID,
                2, "", "", authorzationFileKeyBean.uri, authorzationFileKeyBean.objectKey, voiceTime, new HttpCallback<String>() {
                    @Override
                    public void onSuccess(@NonNull String result, int code, String msg) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // A voice comment replaces a text comment, so the tag and text are cleared
                        // in the bean.
                        analyticalResultBean.commentSound = authorzationFileKeyBean.uri;
                        analyticalResultBean.tag = "";
                        analyticalResultBean.commentText = "";
                        analyticalResultBean.commendSoundTime = voiceTime;
                        setComment(analyticalResultBean.commentText, analyticalResultBean.tag, analyticalResultBean.commentSound, analyticalResultBean.commendSoundTime);
                        showSummaryFragment();
                    }

                    @Override
                    public void onError(@NonNull HttpErrorBean error) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        putCommentVoiceError(voiceFilePath, voiceTime);
                    }

                    @Override
                    public void onLogOut() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ActivityUtil.logOut(AnalyticalResultV002Activity.this);
                    }
                });
    }

    private void putCommentVoiceError(final String voiceFilePath, final long voiceTime) {
        final HintDialog hintDialog = new HintDialog(this);
        // The left button retries the whole chain with the same file and duration; the right
        // button only closes the dialog.
        hintDialog.setHintTitle(R.string.analytical_result_上传失败是否重新上传)
                .setHintButtonDoubleLeft(R.string.确定, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        hintDialog.dismiss();
                        getVoiceAuth(voiceFilePath, voiceTime);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).setHintButtonDoubleRight(R.string.取消, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                hintDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        }).show();
    }

    public boolean isCommentText() {
        // Returns true when commentText is non-empty, or when tag parses as a JSON string array
        // with at least one entry. Example: empty text with tag ["x"] gives true; empty text with
        // tag [] or an empty tag gives false.
        if (StringUtil.isEmpty(analyticalResultBean.commentText)) {
            if (StringUtil.isEmpty(analyticalResultBean.tag)) {
                return false;
            } else {
                String[] tag = new Gson().fromJson(analyticalResultBean.tag, String[].class);
                if (tag == null || tag.length <= 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isCommentVoice() {
        // Only the sound URI is checked; the duration plays no part.
        if (StringUtil.isEmpty(analyticalResultBean.commentSound)) {
            return false;
        }
        return true;
    }

    public void showSummaryFragment() {
        // Selects the first tab without a smooth-scroll animation.
        titleTabLayout.setCurrentTab(0, false);
    }

    private void postProducts(List<ProductBean> selectedProduct) {
        showLoadingDialog(getHttpLoadingDialog(R.string.share_分享中));
        // Copies each selected product one to one into the upload format (ids, text, media URLs,
        // price with unit, capacity and quantity), then submits the list as a quick order for this
        // analysis.
        ArrayList<UploadProductBean> postProductList = new ArrayList<>();
        for (int i = 0, len = selectedProduct.size(); i < len; i++) {
            ProductBean selectProduct = selectedProduct.get(i);
            UploadProductBean product = new UploadProductBean();
            product.distinguish_id = analyticalResultBean.distinguishID;
            product.image = selectProduct.getProductImageUrl();
            product.product_id = selectProduct.getProductId();
            product.product_name = selectProduct.getProductName();
            product.type_id = selectProduct.getTypeId();
            product.product_desc = selectProduct.getProductDescription();
            product.product_price = selectProduct.getProductPriceWithUnit();
            product.product_thumbnail_url = selectProduct.getProductThumbnail();
            product.product_video_url = selectProduct.getProductVideoUrl();
            product.recommend_reson = selectProduct.getRecommendReason();
            product.specifications = selectProduct.getProductCapacity();
            product.amount = selectProduct.getNum();
            postProductList.add(product);
        }
        postQuickOrder(postProductList);
    }

    private void postQuickOrder(ArrayList<UploadProductBean> postProductList) {
        HttpUtil.submitQuickOrder(postProductList, analyticalResultBean.distinguishID, new HttpCallback<QuickOrderResultBean>() {
            @Override
            public void onSuccess(@NonNull QuickOrderResultBean result, int code, String msg) {
                // Code 0 means the order was created. In China the mini-program share dialog opens
                // directly. In other regions with RC support, the flow moves on to encryptIbc with
                // the loading dialog still up; otherwise the dialog just closes. Code 1 lists
                // failed product ids, which are shown by name. Any other code shows the server
                // message.
                if (code == 0){
                    //不同地区分享小程序
                    if (isCn()){
                        dismissLoadingDialog();
                        showWechatAppletDialog(result.getUrl(),result.getShareId());
                    }else {
                        if (CountryConfig.Config.isSupportRc() ){
                            encryptIbc(result.getShareId());
                        }else {
                            dismissLoadingDialog();
                        }
                    }

                }else if (code == 1){
                    dismissLoadingDialog();
                    showQuickOrderFailedDialog(result.getProductIds(),analyticalResultBean.selectedProduct);
                }else {
                    dismissLoadingDialog();
                    ToastUtil.show(msg);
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
                ActivityUtil.logOut(AnalyticalResultV002Activity.this);
            }
        });
    }

    @Subscribe
    public void onMessageEvent(EventBuilder event) {
        // Type 0 carries a product list. It replaces the selection, refreshes the bottom bar and
        // the summary, and selects the first tab.
        if (event.getType() == 0) {
            ArrayList<ProductBean> productBeans = (ArrayList<ProductBean>) event.getData();
            getAnalyticalResultBean().selectedProduct = productBeans;
            setProductRecommend(productBeans);
            fragmentSummary.setProductRecommend(productBeans);
            showSummaryFragment();
        } else if (event.getType() == 1) {
            // Type 1 carries a text comment. Only tag and text are copied into the bean, while
            // setComment receives all four fields from the event's bean.
            AnalyticalResultBean result = (AnalyticalResultBean) event.getData();
            analyticalResultBean.tag = result.tag;
            analyticalResultBean.commentText = result.commentText;
            setComment(result.commentText, result.tag, result.commentSound, result.commendSoundTime);
            showSummaryFragment();
        } else if (event.getType() == 2) {
            // Type 2 carries a voice comment. Only the sound and its duration are copied; the bean
            // keeps its tag and text.
            AnalyticalResultBean result = (AnalyticalResultBean) event.getData();
            analyticalResultBean.commentSound = result.commentSound;
            analyticalResultBean.commendSoundTime = result.commendSoundTime;
            setComment(result.commentText, result.tag, result.commentSound, result.commendSoundTime);
            showSummaryFragment();
        }
    }

    @Subscribe
    public void onMessageEvent(SkincareSuggestEvent event) {
        // The list is passed unchanged to the summary fragment.
        List list = (List) event.getData();
        fragmentSummary.setRvSkincareSuggest(list);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is reported to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());//开始
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();//结束
    }

    @Override
    public void onStop() {
        // Reports the stop before the framework handles it, matching the start report in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
