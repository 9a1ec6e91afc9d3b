/*
 * Builds a share picture view asynchronously on the main thread. It shows a background image, a
 * description, nickname and service-info tags, and a circular head photo. setShareInfo must run
 * before startPrepare, which inflates the layout, keeps the listener and posts message 1. Handling
 * message 1 starts the background load with Glide, fills the text and flow layout, and posts
 * message 2 once the background loads or fails. Message 2 loads the head photo, and that load's
 * callbacks call prepared with the saved listener.
 */
package com.torderio.xiaofu.view.imagetransfor;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.view.ShareFlowLayout;

import java.io.File;

public class SharePicModel extends GenerateModel {
    // what == 1: load background, texts and flow layout; what == 2: background ready, load head photo
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A non-null bgFile takes precedence. bgPicResource is used only when no file
                    // was given, and it is 0 if setShareInfo never set it.
                    if (bgFile != null) {
                        Glide.with(mContext).load(bgFile).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                // A failed background still posts 2, so the head photo and the
                                // completion signal follow either way. Returning false lets Glide
                                // continue its normal failure handling on the target.
                                mHandler.sendEmptyMessage(2);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                // Has the same effect as sendEmptyMessage(2) in the failure
                                // branch. Either way exactly one message 2 is posted per
                                // background request.
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                                return false;
                            }
                        }).into(ivBackground);
                    } else {
                        Glide.with(mContext).load(bgPicResource).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                mHandler.sendEmptyMessage(2);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                                return false;
                            }
                        }).into(ivBackground);
                    }
                    // A null or empty description hides the TextView instead of leaving an empty
                    // gap. A non-empty one shows it with the text.
                    if (TextUtils.isEmpty(shareDes)) {
                        tvShareDes.setVisibility(View.GONE);
                        tvShareDes.setText(shareDes);
                    } else {
                        tvShareDes.setVisibility(View.VISIBLE);
                        tvShareDes.setText(shareDes);
                    }
                    // Runs straight after the background request is queued, without waiting for
                    // it. The tags are in place before message 2 can arrive.
                    addLayout(flLayout);
                    break;
                case 2:
                    // This is the last case, so leaving out break causes no fall-through.
                    loadHeadPhoto(currentListener);
            }

            super.handleMessage(msg);
        }

    };
    private View mSharePicView;
    private ImageView ivHead;
    private ShareFlowLayout flLayout;
    private TextView tvShareDes;
    private ImageView ivBackground;
    private int bgPicResource;
    private File bgFile;
    private String shareDes;
    private String serviceInfo;
    /**
     * Saved by startPrepare and read when message 2 is handled. A second startPrepare before that
     * point replaces it, so the earlier listener would not be notified.
     */
    GeneratePictureManager.OnGenerateListener currentListener;

    public SharePicModel(ViewGroup container) {
        super(container);
    }


    /**
     * These values are read only when message 1 is handled. Calling this after startPrepare may be
     * too late for that run.
     */
    public void setShareInfo(File filePath, int basePicResource, String shareDes, String serviceInfo) {
        this.bgPicResource = basePicResource;
        this.bgFile = filePath;
        this.shareDes = shareDes;
        this.serviceInfo = serviceInfo;
    }

    @Override
    public View getView() {
        // Returns null until startPrepare has inflated the view.
        return mSharePicView;
    }

    @Override
    protected void startPrepare(GeneratePictureManager.OnGenerateListener listener) throws Exception {
        // Passing mRootView with attachToRoot false gives the view the parent's layout params
        // without adding it to the container.
        mSharePicView = LayoutInflater.from(mContext).inflate(AppResources.LayoutRes.share_pic_view, mRootView, false);
        ivHead = mSharePicView.findViewById(AppResources.IdRes.iv_head);
        flLayout = mSharePicView.findViewById(AppResources.IdRes.fl_layout);
        tvShareDes = mSharePicView.findViewById(AppResources.IdRes.tv_share_des);
        ivBackground = mSharePicView.findViewById(AppResources.IdRes.iv_background);
        currentListener = listener;
        Message msg = new Message();
        msg.what = 1;
        // Posting defers loading to the main loop, even when startPrepare is already running on
        // the main thread.
        mHandler.sendMessage(msg);
    }


    private void addLayout(ShareFlowLayout flLayout) {
        // Inflated with a null parent, so layout params from the item's XML root are not applied.
        // The flow layout assigns its own when the view is added.
        View nickLayout = LayoutInflater.from(mContext).inflate(AppResources.LayoutRes.share_nick_name_item, null);
        TextView tvNickName = nickLayout.findViewById(AppResources.IdRes.tv_nick_name);
        // Shows name whenever nick_name is null or empty.
        if (TextUtils.isEmpty(LoginUserInfoBean.get().nick_name)) {
            tvNickName.setText(LoginUserInfoBean.get().name);
        } else {
            tvNickName.setText(LoginUserInfoBean.get().nick_name);
        }
        flLayout.addView(nickLayout);
        View pointsLayout = LayoutInflater.from(mContext).inflate(AppResources.LayoutRes.share_service_info_item, null);
        TextView tvPoints = pointsLayout.findViewById(AppResources.IdRes.tv_service_info);
        // A null serviceInfo leaves the TextView blank, because setText treats null as empty text.
        tvPoints.setText(serviceInfo);
        flLayout.addView(pointsLayout);
    }

    /**
     * prepared(listener) is reached only from this listener. Completion is therefore signalled
     * only after both the background and the head image have loaded or failed.
     */
    private void loadHeadPhoto(final GeneratePictureManager.OnGenerateListener listener) {
        // Loads the logged-in user's head_image_url into ivHead, cropped to a circle.
        Glide.with(mContext).load(LoginUserInfoBean.get().head_image_url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                // Failure also completes preparation, so a missing or broken head image never
                // stalls generation.
                prepared(listener);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                prepared(listener);
                return false;
            }
        }).into(ivHead);
    }

}
