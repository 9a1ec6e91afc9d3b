/*
 * Lets the user choose which parts of an analysis result to share, attach a text or voice comment
 * to it, pick recommended products, and share a quick order built from those products. The shared
 * state is the result bean read from the intent plus a ShareReportResultBean holding one selection
 * state per section. Every change to either is followed by bindData, so the layout's selection
 * icons, drawn through the setDrawableEnd binding adapter, stay in step. A voice comment goes
 * through three chained requests (upload key, direct file upload, comment record), and a failure
 * at any step opens one retry dialog that restarts the chain. Quick-order sharing checks the
 * consultant's status, submits the products, then branches by region into an applet share dialog
 * or an encrypted-code short link.
 */
package com.torderio.xiaofu.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.torderio.xiaofu.bean.AnalyticalResultBeanV3;
import com.torderio.xiaofu.bean.AuthorzationFileKeyBean;
import com.torderio.xiaofu.bean.AuthorzationLocalBean;
import com.torderio.xiaofu.bean.EncryptBCCode;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.ProductBean;
import com.torderio.xiaofu.bean.ProductRecommendBean;
import com.torderio.xiaofu.bean.PromotionsBean;
import com.torderio.xiaofu.bean.QuickOrderResultBean;
import com.torderio.xiaofu.bean.ShareReportResultBean;
import com.torderio.xiaofu.bean.ShortUrlBean;
import com.torderio.xiaofu.bean.UploadProductBean;
import com.torderio.xiaofu.bean.resources.PagerResource;
import com.torderio.xiaofu.databinding.ShareReportV2Binding;
import com.torderio.xiaofu.http.HttpBaseUtil;
import com.torderio.xiaofu.http.HttpContentUtil;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.FileUtil;
import com.torderio.xiaofu.util.PathUtil;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.AnalyticalResultCommentSelectDialogV2;
import com.torderio.xiaofu.view.AnalyticalResultCommentTextDialogV2;
import com.torderio.xiaofu.view.AnalyticalResultCommentVoiceDialogV2;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.view.dialog.QuickOrderFailedDialog;
import com.torderio.xiaofu.view.dialog.QuickOrderShareApDialog;
import com.torderio.xiaofu.view.dialog.WechatAppletShareDialog;
import com.torderio.xiaofu.view.share.AnalyticalResultShareDialogV003;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;

import app.account.CountryConfig;
import app.account.HttpConfig;
import app.analytics.EventBuilder;

public class ShareReportActivityV2 extends BaseActivity {

    /**
     * Data-binding object for the layout. Its two bean variables are set again in bindData after
     * every state change.
     */
    ShareReportV2Binding binding;
    /**
     * Result being shared, read from the "serialmodel" intent extra. Its id, selected products and
     * comment fields are read and updated throughout the screen.
     */
    private AnalyticalResultBeanV3 analyticalResultBean;
    /**
     * Selection state of each shareable section. The click handlers switch these states,
     * shareTestReport reads them, and the layout shows them as icons.
     */
    private ShareReportResultBean shareReportResultBean;
    private AnalyticalResultCommentSelectDialogV2 dialogCommentSelect;// 评论的选择窗口
    private AnalyticalResultCommentTextDialogV2 dialogCommentText;// 文本评论窗口
    private AnalyticalResultCommentVoiceDialogV2 dialogCommentVoice;// 语音评论界面
    /**
     * Shared by the text and voice uploads. While it is showing, a new upload is refused, so a
     * double tap cannot start a second request.
     */
    private LoadingDialog loadingDialog;// 加载窗口
    /**
     * Filled by the category request in prepareAddProductsRecommendData and turned into
     * AddProductRecommendBean entries by convertData.
     */
    private List<PagerResource> categories;// 产品推荐模块
    /**
     * Set only by the promotions request, which runs only when isCn() is true. In other regions it
     * is passed on to the product screen unchanged.
     */
    private PromotionsBean promotionsBean;
    /**
     * Recommendation list from the latest successful fetch. Whichever of the parallel requests
     * finishes last passes it to startProductsRecommendActivity.
     */
    ProductRecommendBean[] productRecommendBean;
    AddProductRecommendBean[] addProductRecommendBeans;


    /**
     * The intent must carry an AnalyticalResultBeanV3 under "serialmodel", because its distinguish
     * id is read straight away. The selection states are set up before bindData and initView, so
     * the first binding already shows the correct icons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_report_v2);
        analyticalResultBean = (AnalyticalResultBeanV3) getIntent().getSerializableExtra("serialmodel");
        binding.setAnalyticalResultBean(analyticalResultBean);
        shareReportResultBean = new ShareReportResultBean();
        shareReportResultBean.setDistinguish_id(analyticalResultBean.getDistinguishID());
        initShareReportResult(analyticalResultBean, shareReportResultBean);
        bindData();
        initView(true);
    }

    @Override
    protected void initView(boolean hasInitBar) {
        super.initView(hasInitBar);
        initTitleBar();
        initClickListener();
    }

    /**
     * Starts two or three requests at once (categories, recommendations and, only when isCn(),
     * promotions), all sharing one latch. Each success counts the latch down, and whichever
     * callback brings it to zero opens the product screen. With isCn() true the latch starts at 3,
     * so the third success to arrive triggers it. A failure only hides the loading dialog and
     * shows a toast or goes to login, so the latch never reaches zero and the product screen does
     * not open.
     */
    public void prepareAddProductsRecommendData() {
        CountDownLatch countDownLatch = isCn() ? new CountDownLatch(3) : new CountDownLatch(2);
        showLoadingDialog(getHttpLoadingDialog(R.string.customer_detail_获取数据中));
        // ------- 获取品类--------
        HttpContentUtil.fetchPagerList(new HttpCallback<List<PagerResource>>() {
            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(ShareReportActivityV2.this);
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                // Toast提示
                dismissLoadingDialog();
                ToastUtil.show(httpErrorBean.ErrorMessage);
            }

            @Override
            public void onSuccess(@NonNull List<PagerResource> data, int counts, String nextQueryId) {
                // Stored before the count-down, so that the request finishing last can read it.
                categories = data;
                countDownLatch.countDown();
                if(countDownLatch.getCount() == 0){
                    startProductsRecommendActivity(convertData(categories), productRecommendBean);
                }
            }
        });

        // ------- 获取推荐数据---------
        HttpUtil.fetchProductRecommend(analyticalResultBean.getDistinguishID(), new HttpCallback<ProductRecommendBean[]>() {
            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(ShareReportActivityV2.this);
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                dismissLoadingDialog();
                // Toast提示
                ToastUtil.show(httpErrorBean.ErrorMessage);
            }

            @Override
            public void onSuccess(@NonNull ProductRecommendBean[] data, int counts, String nextQueryId) {
                ShareReportActivityV2.this.productRecommendBean = data;
                countDownLatch.countDown();
                if(countDownLatch.getCount() == 0){
                    // Passes the fresh array directly; it is the same array just stored in the
                    // field above.
                    startProductsRecommendActivity(convertData(categories), data);
                }
            }
        });

        // ------- 获取促销信息---------
        if (isCn()) {
            // 国内
            HttpUtil.getPromotions(new HttpCallback<PromotionsBean>() {
                @Override
                public void onLogOut() {
                    dismissLoadingDialog();
                    ActivityUtil.toLogin(ShareReportActivityV2.this);
                }

                @Override
                public void onError(@NonNull HttpErrorBean httpErrorBean) {
                    dismissLoadingDialog();
                    // Toast提示
                    ToastUtil.show(httpErrorBean.ErrorMessage);
                }

                @Override
                public void onSuccess(@NonNull PromotionsBean promotionsBean, int code, String message) {
                    ShareReportActivityV2.this.promotionsBean = promotionsBean;
                    countDownLatch.countDown();
                    if(countDownLatch.getCount() == 0){
                        startProductsRecommendActivity(convertData(categories), productRecommendBean);
                    }
                }
            });
        }
    }

    /**
     * Copies both arrays into lists, treating null as an empty list, and bundles them with the
     * current selection, user, id and promotions. It then opens the product formula screen with
     * request code 16. The selected-product list is cast to ArrayList, so getSelectedProduct must
     * return an ArrayList.
     */
    private void startProductsRecommendActivity(AddProductRecommendBean[] categories,
                                                ProductRecommendBean[] recommendBeans) {
        dismissLoadingDialog();
        List<ProductRecommendBean> source1 = new ArrayList<>();
        if (recommendBeans != null) {
            Collections.addAll(source1, recommendBeans);
        }
        List<AddProductRecommendBean> source2 = new ArrayList<>();
        if (categories != null) {
            Collections.addAll(source2, categories);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("serial_product_recommend", (Serializable) source1);
        bundle.putSerializable("serialmodel_product", (Serializable) source2);
        bundle.putSerializable("serialmodel_product_select", (ArrayList<ProductBean>) analyticalResultBean.getSelectedProduct());
        bundle.putSerializable("serialmodel_user", analyticalResultBean.getUser());
        bundle.putString("distinguish_id", analyticalResultBean.getDistinguishID());
        bundle.putSerializable("serial_model_promotions", promotionsBean);
        ActivityUtil.startActivityForResult(this, AnalyticalProductFormulaActivityV003.class, bundle, 16);
    }

    /**
     * Maps each category resource to a recommendation entry, using its tag as type_id and its
     * module name as type_name, keeping the original order.
     */
    private AddProductRecommendBean[] convertData(List<PagerResource> resources) {
        AddProductRecommendBean[] recommendBeans = new AddProductRecommendBean[resources.size()];
        for (int i = 0; i < resources.size(); i++) {
            PagerResource res = resources.get(i);
            AddProductRecommendBean recommendBean = new AddProductRecommendBean();
            recommendBean.type_id = res.getTag();
            recommendBean.type_name = res.getModuleName();
            recommendBeans[i] = recommendBean;
        }
        return recommendBeans;
    }

    /**
     * Does nothing if the chooser is already visible, so repeated taps do not stack dialogs.
     */
    private void showCommentSelect() {
        if (dialogCommentSelect != null && dialogCommentSelect.isShowing()) {
            return;
        }
        dialogCommentSelect = new AnalyticalResultCommentSelectDialogV2(ShareReportActivityV2.this);
        dialogCommentSelect.setCommmentSelect(new AnalyticalResultCommentSelectDialogV2.CommnentListener() {
            @Override
            public void onSelectText() {
                dialogCommentSelect.dismiss();
                showCommentText(false);
            }

            @Override
            public void onSelectVoice() {
                // The chooser stays open here; checkRecordAuthority closes it only once the voice
                // dialog is about to open, or after permission is granted.
                checkRecordAuthority(false);
            }
        }).show();
    }


    /**
     * isEdit marks a dialog opened straight from addComment. When isEdit is false, closing the
     * dialog goes back to the chooser instead of leaving the comment flow.
     */
    private void showCommentText(boolean isEdit) {
        if (dialogCommentText != null && dialogCommentText.isShowing()) {
            return;
        }
        dialogCommentText = new AnalyticalResultCommentTextDialogV2(ShareReportActivityV2.this);
        // Prefilled with the current tag and text, so editing starts from the saved comment.
        dialogCommentText.setCommnentText(analyticalResultBean.getTag(), analyticalResultBean.getCommentText()).setCommmentTextListener(new AnalyticalResultCommentTextDialogV2.CommnentTextListener() {
            @Override
            public void onTextClose() {
                dialogCommentText.dismiss();
                if (!isEdit) {
                    showCommentSelect();
                }
            }

            @Override
            public void onTextSave(String tag, String text) {
                // 上传服务器
                putCommentText(tag, text);
            }
        }).show();
    }


    /**
     * Same show guard and close behaviour as the text dialog. Saving hands the recorded file path
     * and duration to the upload chain.
     */
    private void showCommentVoice(boolean isEdit) {
        if (dialogCommentVoice != null && dialogCommentVoice.isShowing()) {
            return;
        }
        dialogCommentVoice = new AnalyticalResultCommentVoiceDialogV2(ShareReportActivityV2.this);
        dialogCommentVoice.setCommmentVoiceListener(new AnalyticalResultCommentVoiceDialogV2.CommnentVoiceListener() {
            @Override
            public void onVoiceClose() {
                dialogCommentVoice.dismiss();
                if (!isEdit) {
                    showCommentSelect();
                }
            }

            @Override
            public void onVoiceSave(String data, long time) {
                dialogCommentVoice.dismiss();
                getVoiceAuth(data, time);
            }
        }).show();
    }

    /**
     * First step of the voice upload. It reads the recorded file, sends its hash, length and a
     * root-relative key to get an upload key, then continues in putUploadAmazon. Returns at once
     * if an upload is already showing its loading dialog. Each error path closes that dialog
     * before opening the retry prompt, so a retry can pass this check.
     */
    private void getVoiceAuth(String data, long time) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        byte[] bytes = FileUtil.readBytes(data);
        // A file that cannot be read stops the upload with a data-error toast, before any loading
        // dialog is opened.
        if (bytes == null) {
            ToastUtil.showRes(R.string.analytical_result_数据错误);
            return;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(R.string.analytical_result_上传评价中).show();
        AuthorzationLocalBean localBean = new AuthorzationLocalBean();
        localBean.contentHash = StringUtil.toHash(bytes);
        localBean.contentLength = FileUtil.getFileLength(data);
        // Removes the app root path from the file path. For example, a root of "/r" and a file
        // "/r/voice/a.mp3" give the key "/voice/a.mp3". The server's key is later prefixed with
        // the root again to rebuild the local path.
        localBean.objectKey = data.replace(PathUtil.getRootPath(), "");
        localBean.objectName = "comment_voice";
        localBean.contentType = "audio/mp3";
        HttpUtil.fetchAuthorizationFileKey(localBean, new HttpCallback<AuthorzationFileKeyBean>() {
            @Override
            public void onLogOut() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ActivityUtil.toLogin(ShareReportActivityV2.this);
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                putCommentVoiceError(data, time);
            }

            @Override
            public void onSuccess(@NonNull AuthorzationFileKeyBean authorzationFileKeyBean, int code, String message) {
                // Rebuilds the absolute local path from the server's key, so the upload reads the
                // file that the key refers to.
                authorzationFileKeyBean.fileLocalPath = PathUtil.getRootPath() + authorzationFileKeyBean.objectKey;
                putUploadAmazon(authorzationFileKeyBean, data, time);
            }
        });
    }

    /**
     * Second step of the voice upload. It sends the file using the returned key, and on success
     * records the comment with the same key, path and duration.
     */
    private void putUploadAmazon(AuthorzationFileKeyBean bean, final String data, final long time) {
        HttpUtil.uploadFileToAmazonDirect(bean, new HttpCallback<ResponseBody>() {
            @Override
            public void onLogOut() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ActivityUtil.toLogin(ShareReportActivityV2.this);
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                putCommentVoiceError(data, time);
            }

            @Override
            public void onSuccess(@NonNull ResponseBody responseBody, int code, String message) {
                putCommentVoice(bean, data, time);
            }
        });
    }

    /**
     * Shared failure prompt for all three voice steps. Confirming restarts from getVoiceAuth with
     * the same file and duration, so a failed step is never resumed in the middle.
     */
    private void putCommentVoiceError(final String data, final long time) {
        final HintDialog mDialog = new HintDialog(ShareReportActivityV2.this);
        mDialog.setHintTitle(R.string.analytical_result_上传失败是否重新上传)
                .setHintButtonDoubleLeft(R.string.确定, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        getVoiceAuth(data, time);
                    }
                }).setHintButtonDoubleRight(R.string.取消, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Final step of the voice upload. It records a type 2 (voice) comment that has an empty tag
     * and text and carries the uploaded uri, key and duration.
     */
    private void putCommentVoice(final AuthorzationFileKeyBean bean, String data, final long time) {
        HttpUtil.uploadVoiceComment(analyticalResultBean.getDistinguishID(), 2, "", "", bean.uri, bean.objectKey, time, new HttpCallback<String>() {
            @Override
            public void onLogOut() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ActivityUtil.toLogin(ShareReportActivityV2.this);
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                putCommentVoiceError(data, time);
            }

            @Override
            public void onSuccess(@NonNull String result, int code, String message) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Stores the uploaded uri and duration on the shared result, selects the comment
                // section and rebinds. It then posts a type 2 event carrying the updated result.
                analyticalResultBean.setCommentSound(bean.uri);
                analyticalResultBean.setCommendSoundTime(time);
                shareReportResultBean.setShare_comment(ShareReportResultBean.SELECTED);
                bindData();
                new EventBuilder().withType(2).withData(analyticalResultBean).post();
            }
        });
    }

    /**
     * Records a type 1 (text) comment, which has no uri, key or duration. Like the voice upload,
     * it refuses to start while the loading dialog is showing.
     */
    private void putCommentText(final String tag, final String text) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(R.string.analytical_result_上传评价中).show();
        HttpUtil.uploadVoiceComment(analyticalResultBean.getDistinguishID(), 1, tag, text, "", "", 0, new HttpCallback<String>() {
            @Override
            public void onLogOut() {
                dialogCommentText.dismiss();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ActivityUtil.toLogin(ShareReportActivityV2.this);
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The text dialog stays open, so the user can save again.
                ToastUtil.show(httpErrorBean.ErrorMessage);
            }

            @Override
            public void onSuccess(@NonNull String result, int code, String message) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                dialogCommentText.dismiss();
                // The local result is updated only after the server accepts the comment. The
                // section is then selected and a type 1 event is posted with the updated result.
                analyticalResultBean.setTag(tag);
                analyticalResultBean.setCommentText(text);
                shareReportResultBean.setShare_comment(ShareReportResultBean.SELECTED);
                bindData();
                new EventBuilder().withType(1).withData(analyticalResultBean).post();
            }
        });
    }

    private void initTitleBar() {
        setBaseTitleBarLayoutTitle(R.string.share_report_请选择您需要分享的内容);
        setBaseTitleBarLayoutBack(v -> {
            onBackPressed();
        });
    }

    /**
     * The two section toggles switch only between SELECTED and UNSELECTED. A section in
     * DISABLE_SELECT matches neither branch, so tapping it leaves it disabled and only rebinds.
     */
    private void initClickListener() {
        binding.layoutShareProductResult.setOnClickListener(v -> {
            if (shareReportResultBean.getShare_product_report_result() == ShareReportResultBean.SELECTED) {
                shareReportResultBean.setShare_product_report_result(ShareReportResultBean.UNSELECTED);
            } else if (shareReportResultBean.getShare_product_report_result() == ShareReportResultBean.UNSELECTED) {
                shareReportResultBean.setShare_product_report_result(ShareReportResultBean.SELECTED);
            }
            bindData();
        });

        binding.layoutShareComment.setOnClickListener(v -> {
            if (shareReportResultBean.getShare_comment() == ShareReportResultBean.SELECTED) {
                shareReportResultBean.setShare_comment(ShareReportResultBean.UNSELECTED);
            } else if (shareReportResultBean.getShare_comment() == ShareReportResultBean.UNSELECTED) {
                shareReportResultBean.setShare_comment(ShareReportResultBean.SELECTED);
            }
            bindData();
        });

        // The quick-order row has no toggle. It only rebinds when products are recommended, and
        // shows a toast otherwise.
        binding.layoutShareQuickOrder.setOnClickListener(v -> {
            if(analyticalResultBean.hasRecommendProducts()){
                bindData();
            }else{
                ToastUtil.showRes(R.string.share_report_请先推荐产品);
            }
        });

        // Both buttons open the same product selection flow.
        binding.btnSelectProduct.setOnClickListener(v->selectRecommendProduct());
        binding.btnChangeProduct.setOnClickListener(v->selectRecommendProduct());

        binding.btnAddComment.setOnClickListener(v -> addComment());
        binding.btnShareReport.setOnClickListener(v -> shareTestReport());
        binding.btnShareQuickOrder.setOnClickListener(v -> shareQuickOrder());
    }

    private void selectRecommendProduct() {
        prepareAddProductsRecommendData();
    }

    /**
     * Needs at least one recommended product. The consultant check, order submission and share
     * then run as one chain under a single loading dialog.
     */
    private void shareQuickOrder() {
        if(analyticalResultBean.hasRecommendProducts()){
            checkConsultantStoreState(analyticalResultBean.getSelectedProduct());
        }else{
            ToastUtil.showRes(R.string.analytical_result_share_v002_您还没有选择推荐产品);
        }
    }

    /**
     * Passes the current comment and product-result selection states, so the share includes only
     * the sections the user left selected.
     */
    private void shareTestReport() {
        AnalyticalResultShareDialogV003 shareDialog = new AnalyticalResultShareDialogV003(this, analyticalResultBean);
        shareDialog.show();
        shareDialog.setShareSecond(
                analyticalResultBean.getDistinguishID(),
                analyticalResultBean.getShareUrl(),
                shareReportResultBean.getShare_comment(),
                shareReportResultBean.getShare_product_report_result(), 1);
    }

    /**
     * If the country config disables voice comments, the chooser is skipped and the text dialog
     * opens in edit mode, so closing it does not reopen the chooser.
     */
    private void addComment() {
        if (CountryConfig.Config.isVoiceCommentDisabled()) {
            showCommentText(true);
        } else {
            showCommentSelect();
        }
    }


    /**
     * Sets both beans on the binding again after their fields change, so the layout expressions
     * are evaluated again.
     */
    private void bindData() {
        binding.setShareReportResultBean(shareReportResultBean);
        binding.setAnalyticalResultBean(analyticalResultBean);
    }

    /**
     * Summary and report always start selected. The product result is selected only when
     * recommended products exist and is disabled otherwise. Quick order starts disabled in both
     * cases. The comment section is selected when a comment exists and disabled otherwise.
     */
    private void initShareReportResult(AnalyticalResultBeanV3 analyticalResultBean, ShareReportResultBean shareReportResultBean) {
        shareReportResultBean.setShare_summary(ShareReportResultBean.SELECTED);
        shareReportResultBean.setShare_report(ShareReportResultBean.SELECTED);
        if (analyticalResultBean.hasRecommendProducts()) {
            shareReportResultBean.setShare_product_report_result(ShareReportResultBean.SELECTED);
            shareReportResultBean.setShare_product_quick_order(ShareReportResultBean.DISABLE_SELECT);
        } else {
            shareReportResultBean.setShare_product_report_result(ShareReportResultBean.DISABLE_SELECT);
            shareReportResultBean.setShare_product_quick_order(ShareReportResultBean.DISABLE_SELECT);
        }
        if (analyticalResultBean.hasComment()) {
            shareReportResultBean.setShare_comment(ShareReportResultBean.SELECTED);
        } else {
            shareReportResultBean.setShare_comment(ShareReportResultBean.DISABLE_SELECT);
        }
    }

    /**
     * Checks whether the logged-in contact may place quick orders. Only an HTTP 200 response with
     * body Code 0 and Data true goes on to postProducts; every other result closes the loading
     * dialog and shows a message. The loading dialog opened here stays up through the submission
     * and is closed by whichever later step finishes the chain.
     */
    private void checkConsultantStoreState(List<ProductBean> selectedProductList) {
        showLoadingDialog(getHttpLoadingDialog(R.string.share_分享中));
        HttpUtil.fetchContactStatus("" + LoginUserInfoBean.get().contact_id, new HttpCallback<BaseHttpBean<Boolean>>() {
            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(ShareReportActivityV2.this);
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                dismissLoadingDialog();
                ToastUtil.show(httpErrorBean.ErrorMessage);
            }

            @Override
            public void onSuccess(@NonNull BaseHttpBean<Boolean> booleanBaseHttpBean, int code, String message) {
                if (code == HttpURLConnection.HTTP_OK) {
                    if (booleanBaseHttpBean.Code == 0) {
                        if (booleanBaseHttpBean.Data) {
                            postProducts(selectedProductList);
                        } else {
                            dismissLoadingDialog();
                            ToastUtil.showRes(R.string.share_report_请先登录玫琳凯之窗激活RC订单);
                        }
                    } else if (booleanBaseHttpBean.Code == -1) {
                        dismissLoadingDialog();
                        ToastUtil.show(booleanBaseHttpBean.Message);
                    } else {
                        dismissLoadingDialog();
                        ToastUtil.show(booleanBaseHttpBean.Message);
                    }
                } else {
                    dismissLoadingDialog();
                    ToastUtil.show(message);
                }
            }
        });
    }

    /**
     * Builds one upload entry per selected product, copying its display fields, quantity and the
     * current distinguish id, then submits them in the same order.
     */
    private void postProducts(List<ProductBean> selectedProductList) {
        ArrayList<UploadProductBean> uploadProductBeans = new ArrayList<>();
        for (int i = 0, len = selectedProductList.size(); i < len; i++) {
            ProductBean bean = selectedProductList.get(i);
            UploadProductBean u = new UploadProductBean();
            u.distinguish_id = analyticalResultBean.getDistinguishID();
            u.image = bean.getProductImageUrl();
            u.product_id = bean.getProductId();
            u.product_name = bean.getProductName();
            u.type_id = bean.getTypeId();
            u.product_desc = bean.getProductDescription();
            u.product_price = bean.getProductPriceWithUnit();
            u.product_thumbnail_url = bean.getProductThumbnail();
            u.product_video_url = bean.getProductVideoUrl();
            u.recommend_reson = bean.getRecommendReason();
            u.specifications = bean.getProductCapacity();
            u.amount = bean.getNum();
            uploadProductBeans.add(u);
        }
        postQuickOrder(uploadProductBeans, selectedProductList);
    }

    /**
     * Response code 0 is success. isCn() opens the applet share dialog, isAp() goes through the
     * encrypted barcode and short link, and any other region just closes the loading dialog. Code
     * 1 means some products were refused and goes to showQuickOrderFailedDialog.
     */
    private void postQuickOrder(ArrayList<UploadProductBean> uploadProductBeans, List<ProductBean> selectedProductList) {
        HttpUtil.submitQuickOrder(uploadProductBeans, analyticalResultBean.getDistinguishID(), new HttpCallback<QuickOrderResultBean>() {
            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(ShareReportActivityV2.this);
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                dismissLoadingDialog();
                ToastUtil.show(httpErrorBean.ErrorMessage);
            }

            @Override
            public void onSuccess(@NonNull QuickOrderResultBean quickOrderResultBean, int code, String message) {
                if (code == 0) {
                    if (isCn()) {
                        postQuickOrder(quickOrderResultBean.getUrl(), quickOrderResultBean.getShareId());
                    } else if (isAp()) {
                        encryptIbc(quickOrderResultBean.getShareId());
                    } else {
                        dismissLoadingDialog();
                    }
                    // Sent for every successful submission in any region. It is the same type 0
                    // event that onMessageEvent handles as a new product selection.
                    new EventBuilder().withType(0).withData(selectedProductList).post();
                    trackRcOrderShare(quickOrderResultBean.getShareId());
                } else if (code == 1) {
                    dismissLoadingDialog();
                    showQuickOrderFailedDialog(quickOrderResultBean.getProductIds(), selectedProductList);
                }else{
                    dismissLoadingDialog();
                    ToastUtil.show(message);
                }
            }
        });
    }

    /**
     * Handles only type 0 events, whose data must be an ArrayList of ProductBean. It replaces the
     * selection, selects the product-result section, keeps quick order disabled and rebinds.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onMessageEvent(EventBuilder eventBus) {
        if (eventBus.getType() == 0) {
            List<ProductBean> bean = (ArrayList<ProductBean>) eventBus.getData();
            analyticalResultBean.setSelectedProduct(bean);
            shareReportResultBean.setShare_product_report_result(ShareReportResultBean.SELECTED);
            shareReportResultBean.setShare_product_quick_order(ShareReportResultBean.DISABLE_SELECT);
            bindData();
        }
    }

    /**
     * If the server refused as many products as were selected, the names of the matching products
     * are shown in the failure dialog. Otherwise the refused ids are removed from a deep copy of
     * the selection and the rest are submitted again. For example, with products A, B and C
     * selected and only B refused, A and C are posted again, and the original list is left
     * unchanged.
     */
    private void showQuickOrderFailedDialog(List<String> productIds, List<ProductBean> selectedProductList) {
        if (productIds.size() == selectedProductList.size()) {
            ArrayList<String> productNames = new ArrayList<>();
            for (int i = 0; i < selectedProductList.size(); i++) {
                ProductBean bean = selectedProductList.get(i);
                for (int j = 0; j < productIds.size(); j++) {
                    if (TextUtils.equals(bean.getProductId(), productIds.get(j))) {
                        productNames.add(bean.getProductName());
                    }
                }
            }
            new QuickOrderFailedDialog(this, productNames).show();
        } else {
            List<ProductBean> cloneProductBeen = (ArrayList<ProductBean>) AppUtil.deepCopy(selectedProductList);
            // Removing through the iterator allows entries to be dropped during the walk without a
            // ConcurrentModificationException.
            for (Iterator<ProductBean> iterator = cloneProductBeen.iterator(); iterator.hasNext();) {
                ProductBean productBean = iterator.next();
                String id = productBean.getProductId();
                for (int j = 0; j < productIds.size(); j++) {
                    if (TextUtils.equals(id, productIds.get(j))) {
                        iterator.remove();
                    }
                }
            }
            postProducts(cloneProductBeen);
        }
    }

    /**
     * Maps a selection status to its icon: 1 gives the selected icon, 0 the unselected icon, and
     * -1 or any other value the disabled icon.
     */
    private static int getBgRes(int status) {
        int temp = R.drawable.ic_item_disable_selected_v2;
        switch (status) {
            case -1:
                temp = R.drawable.ic_item_disable_selected_v2;
                break;
            case 1:
                temp = R.drawable.ic_item_selected_v2;
                break;
            case 0:
                temp = R.drawable.ic_item_unselected_v2;
                break;
        }
        return temp;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressedTopToBottom();
    }

    /**
     * Overload of the order-submission method used for the share step. The loading dialog from the
     * consultant check is closed only once the share dialog is on screen, so no gap appears
     * between the two.
     */
    private void postQuickOrder(String url, String shareId) {
        WechatAppletShareDialog dialog = new WechatAppletShareDialog(this, url, shareId);
        dialog.setOnShowListener(dialog1 -> dismissLoadingDialog());
        dialog.show();
    }

    /**
     * Opens the voice dialog at once if recording is already allowed. When the system says a
     * rationale should be shown, it opens a dialog pointing to the app settings instead of asking
     * again. Otherwise it asks for the permission, using request code 1001 in edit mode and 1002
     * otherwise.
     */
    private void checkRecordAuthority(boolean isEdit) {
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            // 拒绝, 禁止
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                permission();
            } else {
                // 申请授权
                ActivityCompat.requestPermissions(this, permissions, isEdit ? 1001 : 1002);
            }
        } else {
            if (dialogCommentSelect != null && dialogCommentSelect.isShowing()) {
                dialogCommentSelect.dismiss();
            }
            showCommentVoice(isEdit);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the request code back into the edit flag: 1001 opens the voice dialog in edit mode
        // and 1002 does not. A denial or an empty result opens nothing.
        if ((requestCode == 1001 || requestCode == 1002) && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (dialogCommentSelect != null && dialogCommentSelect.isShowing()) {
                dialogCommentSelect.dismiss();
            }
            showCommentVoice(requestCode == 1001);
        }
    }

    /**
     * Explains why recording is needed; the right button closes the dialog and opens the app's
     * system settings.
     */
    private void permission() {
        final HintDialog mDialog = new HintDialog(this);
        mDialog.setHintTitle(R.string.permissions_录音权限)
                .setHintButtonDoubleLeft(R.string.取消, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                })
                .setHintButtonDoubleRight(R.string.去设置, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        AppUtil.openAppSettings();
                    }
                }).show();
    }

    /**
     * First step of the isAp() share. It fetches the encrypted code for the seller, then builds a
     * short link from it. A null body only closes the loading dialog, with no message.
     */
    private void encryptIbc(String shareId) {
        HttpBaseUtil.getEncryptBarcode(LoginUserInfoBean.get().direct_seller_id, new HttpCallback<EncryptBCCode>() {
            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(ShareReportActivityV2.this);
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                dismissLoadingDialog();
                ToastUtil.show(httpErrorBean.ErrorMessage);
            }

            @Override
            public void onSuccess(EncryptBCCode encryptBCCode, int statusCode, String message) {
                if (null != encryptBCCode) {
                    transformShortUrl(shareId, encryptBCCode.getEncrypt_str());
                } else {
                    dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * Builds the long link from the configured share base plus the code, the share id and the cart
     * type. For example, code "c" and share id "7" give base + "c?id=7&type=SA_CART". The service
     * turns this into a short link shown in the share dialog.
     */
    private void transformShortUrl(String shareId, String code) {
        String contentUrl = HttpConfig.Companion.getNetworkConfig().shareOrderUrl + code + "?id=" + shareId + "&type=SA_CART";
        HttpUtil.fetchShortUrl(contentUrl, new HttpCallback<ShortUrlBean>() {
            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(ShareReportActivityV2.this);
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                dismissLoadingDialog();
                ToastUtil.show(httpErrorBean.ErrorMessage);
            }

            @Override
            public void onSuccess(@NonNull ShortUrlBean shortUrlBean, int code, String message) {
                showQuickOrderShareApDialog(shortUrlBean.getShortUrl());
                dismissLoadingDialog();
            }
        });
    }

    private void showQuickOrderShareApDialog(String url) {
        QuickOrderShareApDialog dialog = new QuickOrderShareApDialog(this, url);
        dialog.show();
    }

    private void trackRcOrderShare(String share_id) {
    }

    /**
     * Binding adapter for the layout attribute app:drawableEnd_v2. It turns a selection status
     * into the end drawable through getBgRes; the end side follows the view's layout direction.
     */
    @BindingAdapter(value = "app:drawableEnd_v2")
    public static void setDrawableEnd(TextView view, int status){
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, view.getContext().getDrawable(getBgRes(status)), null);
    }

}
