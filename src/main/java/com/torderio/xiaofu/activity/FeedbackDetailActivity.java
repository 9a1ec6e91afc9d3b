/*
 * Shows one feedback item passed in the launching intent under "serialmodel": it binds the item to
 * the layout, shows its case images in a fixed four-column grid and lists its responses, each row
 * with its own image grid. Tapping any thumbnail opens the Transferee full-screen viewer at that
 * image's index. The add-response button opens an AddResponseDialog; confirming posts the reply,
 * and when the server returns a body the feedback is fetched again to refresh both the binding and
 * the response list. Picture-selector results that come back through onActivityResult are passed
 * to the open dialog.
 */
package com.torderio.xiaofu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.adapter.FeedbackResponsePicAdapter;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BindingQuickAdapter;
import com.torderio.xiaofu.base.BindingViewHolder;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.bean.FeedbackResponseUploadBean;
import com.torderio.xiaofu.databinding.FeedbackDetailBinding;
import com.torderio.xiaofu.databinding.FeedbackDetailBinding2;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.view.RecyclerViewDivider;
import com.torderio.xiaofu.view.dialog.AddResponseDialog;

import com.hitomi.tilibrary.imageloader.TransferImageLoader;
import com.hitomi.tilibrary.indicator.TransferProgressIndicator;

import java.util.List;

public class FeedbackDetailActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();

    /**
     * Set in onCreate before initView, because initView and the adapters read the bound layout and
     * the feedback item.
     */
    private FeedbackDetailBinding2 binding;
    /**
     * feedback bean
     */
    private FeedbackBean feedbackBean;

    /**
     * response adapter
     */
    private FeedbackDetailAdapter adapter;

    /**
     * responses list info
     */
    private List<FeedbackBean.FeedbackResponse> listResponse;

    /**
     * Holds the most recently opened dialog so onActivityResult can hand it selected pictures and
     * the upload callback can dismiss it.
     */
    private AddResponseDialog addResponseDialog;
    /**
     * Assigned after initView; the thumbnail click lambdas read this field only when tapped, so it
     * is set by the time they run.
     */
    private Transferee transferee;

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        // The title bar is set up first, then the image grid, then the response list and finally
        // the add-response click handler.
        initTitle();
        initFeedbackImgAdapter();
        initResponseAdapter();
        initClickListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_reissue_feedback_detail_cn);
        // The caller must put a FeedbackBean under "serialmodel"; if the extra is missing the
        // value is null and the next line throws.
        feedbackBean = (FeedbackBean) getIntent().getSerializableExtra("serialmodel");
        listResponse = feedbackBean.getResponse();

        binding.setFeedback(feedbackBean);

        initView(true);

        transferee = Transferee.getDefault(this);
    }

    /**
     * fetch feedback detail data
     */
    /**
     * 获取反馈详情信息
     */
    private void fetchNewData() {
        // Passing true here differs from the false used before posting a reply; either way every
        // callback branch below dismisses the dialog.
        showLoadingDialog(true);
        HttpUtil.fetchFeedbackDetail(feedbackBean.getFeedbackId(), new HttpCallback<FeedbackBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean errorInfo) {
                dismissLoadingDialog();
                ShortToast.showLong(errorInfo.ErrorMessage);
            }

            @Override
            public void onSuccess(@NonNull FeedbackBean bean, int code, String message) {
                dismissLoadingDialog();
                // The fresh copy replaces the held item so later replies use the server's current
                // feedback and IBC ids.
                feedbackBean = bean;
                binding.setFeedback(feedbackBean);
                // Only the adapter's data is replaced here; the image grid built in
                // initFeedbackImgAdapter keeps the list it was given at creation.
                adapter.setNewData(feedbackBean.getResponse());
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.logOut(FeedbackDetailActivity.this);
            }
        });
    }

    /**
     * initialize on click listener events
     */
    private void initClickListener() {

        findViewById(R.id.tv_add_response)
                .setOnClickListener((View v) -> showAddResponseDialog());
    }

    /**
     * initialize feedback img adapter
     */
    private void initFeedbackImgAdapter() {
        RecyclerView recyclerView = findViewById(R.id.rv_feedback_image);

        // Scrolling is turned off in both directions so the four-column grid does not scroll on
        // its own inside the page.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // Four spans with 20 spacing and no edge spacing, matching the grid's span count of four.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(
                4, 20, false);
        recyclerView.addItemDecoration(decoration);

        // The same list feeds the grid and the viewer, so a tapped position maps straight to the
        // matching URL.
        final List<String> imgs = feedbackBean.getFeedbackCaseImg();

        // This local adapter shadows the field of the same name, which holds the response list
        // adapter.
        FeedbackResponsePicAdapter adapter = new FeedbackResponsePicAdapter(R.layout.item_feedback_end_img, imgs);

        adapter.setOnPicClickListener((adapter1, view, position) -> {
            TransferConfig transferConfig = TransferConfig.build()
                    .setImageUrlList(imgs)
                    .setProgressIndicator(new TransferProgressIndicator())
                    .setImageLoader(new TransferImageLoader())
                    .setJustLoadHitImage(true)
                    .bindRecyclerView(recyclerView, R.id.snsiv);
            // For example tapping the third thumbnail gives position 2, so the viewer opens on
            // imgs.get(2).
            transferConfig.setNowThumbnailIndex(position);
            transferee.apply(transferConfig).show();
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * initialize response adapter
     */
    /**
     * 初始化反馈详情adapter
     */
    private void initResponseAdapter() {
        final RecyclerView recyclerView = findViewById(R.id.rv_response);

        // Vertical scrolling is off so the response list does not scroll on its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));

        // Starts with the responses read in onCreate; fetchNewData later swaps in the refreshed
        // list.
        adapter = new FeedbackDetailAdapter(R.layout.item_feedback_detail_listview, listResponse);
        recyclerView.setAdapter(adapter);
    }

    /**
     * initialize toolbar
     */
    private void initTitle() {
        setBaseTitleBarLayoutTitle(R.string.reissue_feedback_menu_title);
        setBaseTitleBarLayoutBack((View v) -> onBackPressed());
    }


    /**
     * show add response dialog
     */
    /**
     * 添加反馈回复
     */
    private void showAddResponseDialog() {
        // A new dialog is built on every tap and replaces the field, so picture results always go
        // to the newest one.
        addResponseDialog = new AddResponseDialog(this, R.style.dialog_add_response);
        addResponseDialog.setOnConfirmClickListener((content, listUrl) -> postFeedbackResponse(content, listUrl));
        addResponseDialog.show();
    }

    /**
     * upload feedback response
     *
     * @param content response content
     * @param listUrl response pic url
     */
    /**
     * 上传反馈回复
     *
     * @param content 上传的反馈内容
     * @param listUrl 图片
     */
    private void postFeedbackResponse(String content, List<String> listUrl) {
        FeedbackResponseUploadBean feedbackResponseUploadBean = new FeedbackResponseUploadBean();

        feedbackResponseUploadBean.setContent(content);
        // Feedback id and IBC id come from the held item, which fetchNewData may have refreshed
        // after an earlier reply.
        feedbackResponseUploadBean.setFeedbackId(feedbackBean.getFeedbackId());
        feedbackResponseUploadBean.setIbcNumber(feedbackBean.getIbcId());
        feedbackResponseUploadBean.setImagesUrl(listUrl);

        showLoadingDialog(false);

        HttpUtil.postFeedbackResponse(feedbackResponseUploadBean, new HttpCallback<Object>() {

            @Override
            public void onError(@NonNull HttpErrorBean errorInfo) {
                dismissLoadingDialog();
                ShortToast.showLong(errorInfo.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.logOut(FeedbackDetailActivity.this);
            }

            @Override
            public void onSuccess(@NonNull Object object, int code, String message) {
                // The dialog is closed on any successful reply, whichever branch follows.
                addResponseDialog.dismiss();
                // With a non-null body the loading dialog stays up and fetchNewData's callbacks
                // dismiss it; with null it is dismissed here and a success tip is shown.
                if (object != null) {
                    fetchNewData();
                } else {
                    dismissLoadingDialog();
                    ShortToast.showLongRes(R.string.text_feedback_reply_success_tip);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: picture selector request code
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Results that arrive with no dialog ever opened are dropped.
            if (addResponseDialog != null) {
                List<LocalMedia> selectResult = PictureSelector.obtainMultipleResult(data);
                addResponseDialog.notifySelectedPicChanged(selectResult);
            }
        }
    }

    /**
     * response adapter
     */
    /**
     * 反馈详情adapter
     */
    class FeedbackDetailAdapter extends BindingQuickAdapter<FeedbackBean.FeedbackResponse, FeedbackDetailBinding> {

        /**
         * Data may be null, as the annotation allows.
         */
        public FeedbackDetailAdapter(int layoutResId, @Nullable List<FeedbackBean.FeedbackResponse> data) {
            super(layoutResId, data);
        }

        /**
         * Puts the response into the row's data binding so its layout fields show this reply.
         */
        @Override
        protected void convert(FeedbackDetailBinding binding, FeedbackBean.FeedbackResponse item) {
            binding.setFeedbackResponse(item);
        }

        @Override
        protected void convert(BindingViewHolder<FeedbackDetailBinding> helper, FeedbackBean.FeedbackResponse item) {
            super.convert(helper, item);

            final RecyclerView recyclerView = helper.getView(R.id.rv_feedback_responses);
            // A null or empty image list hides the grid, so a recycled row never shows another
            // response's pictures.
            if (item.getFeedbackCaseImg() == null || item.getFeedbackCaseImg().size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);

                // A new non-scrolling four-column layout manager is set on every bind of the row.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }

                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                });
                GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(
                        4, 20, false);
                // 复用的item不重复添加间距
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(decoration);
                }

                final List<String> imgs = item.getFeedbackCaseImg();

                // A fresh picture adapter is created for each bind, holding only this response's
                // image list.
                FeedbackResponsePicAdapter adapter = new FeedbackResponsePicAdapter(R.layout.item_feedback_end_img, imgs);

                // The lambda captures this row's list and grid, so the viewer opens on images from
                // the tapped response only.
                adapter.setOnPicClickListener((adapter1, view, position) -> {
                    TransferConfig transferConfig = TransferConfig.build()
                            .setImageUrlList(imgs)
                            .setProgressIndicator(new TransferProgressIndicator())
                            .setImageLoader(new TransferImageLoader())
                            .setJustLoadHitImage(true)
                            .bindRecyclerView(recyclerView, R.id.snsiv);

                    transferConfig.setNowThumbnailIndex(position);
                    transferee.apply(transferConfig).show();
                });
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
