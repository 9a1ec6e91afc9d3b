/*
 * Builds a picture invitation from the poster bean passed in the intent, previews it as an image
 * and lets the user share it to WeChat chat or timeline. onCreate reads the bean and fixes the
 * template to the third one. initView then wires the title bar and share button and inserts the
 * template layout. That layout's screenshot callback supplies the image string, sizes the preview
 * to the screenshot's aspect ratio and only then enables sharing. Both dialog options post a
 * type-1 EventMessage carrying the bean before handing the image string to WeChatShareUtil, and
 * delivered ShareEvents are mapped to a target name for tracking.
 */
package com.torderio.xiaofu.activity;

import com.torderio.xiaofu.view.sharetemplate.ScreenShotListener;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.cn.xiaofu.R;
import com.torderio.cn.xiaofu.wxapi.WeChatShareUtil;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.SendInvitationPosterBeanV2;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ImageLoader;
import com.torderio.xiaofu.view.share.InvitationShareDialog;
import com.torderio.xiaofu.view.sharetemplate.ShareTemplateThirdLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import org.greenrobot.eventbus.Subscribe;

import app.analytics.BusEvent;
import app.analytics.EventMessage;
import app.analytics.ShareEvent;

@NBSInstrumented
public class SendPictureInvitationShareActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    FrameLayout flContent;

    RoundedImageView rivShare;

    TextView tvShare;

    /**
     * Selects which setShareTemplate* method initView runs: 1, 2 and 3 each pick one, and any
     * other value builds no template.
     */
    int position;

    SendInvitationPosterBeanV2 posterBean;

    /**
     * Assigned only in onScreenShotSuccess; the share button stays disabled until then, so a tap
     * always finds it set.
     */
    String shareUrl;

    private ProgressBar pbImgLoading;

    /**
     * Kept so that share() can refuse to open a second dialog while this one is still showing.
     */
    InvitationShareDialog invitationShareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_picture_invitation_share);
        // Read under the key "serialmodel"; if that extra is absent the bean is null, and it is
        // passed on to setShareBean and later dereferenced for posterBean.id.
        posterBean = (SendInvitationPosterBeanV2) getIntent().getSerializableExtra("serialmodel");
        // the passed position is read but the third template is always used
        getIntent().getIntExtra("position", 0);
        position = 3;
        // Must run after position is assigned, because initView picks the template from it.
        initView(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);

        setBaseTitleBarLayoutTitle(R.string.send_invitation_发送图片邀请函);
        setBaseTitleBarLayoutBack(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
        });

        pbImgLoading = findViewById(R.id.pb_img_loading);
        flContent = findViewById(R.id.send_picture_invitation_share_fl);
        rivShare = findViewById(R.id.send_picture_invitation_share_riv);
        tvShare = findViewById(R.id.send_picture_invitation_share_tv);
        tvShare.setEnabled(false);
        tvShare.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            share();
            NBSActionInstrumentation.onClickEventExit();
        });

        if (position == 1) {
            setShareTemplateFirst();
        } else if (position == 2) {
            setShareTemplateSecond();
        } else if (position == 3) {
            setShareTemplateThird();
        }
    }

    private void setShareTemplateFirst() {
    }

    private void setShareTemplateSecond() {
    }

    private void setShareTemplateThird() {
        // Created in code rather than in the layout file and inserted at index 0, so FrameLayout
        // draws it first, beneath the existing children of flContent.
        ShareTemplateThirdLayout thirdLayout = new ShareTemplateThirdLayout(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.BOTTOM;

        thirdLayout.setLayoutParams(layoutParams);

        flContent.addView(thirdLayout, 0);

        thirdLayout.setShareBean(posterBean, new ScreenShotListener() {
            @Override
            public void onScreenShotSuccess(String result, float width, float height) {
                pbImgLoading.setVisibility(View.GONE);

                // The cast assumes the preview's parent is a LinearLayout; any other parent type
                // throws ClassCastException here.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rivShare.getLayoutParams();
                // Preview width is the screen width minus 30dp. For example, with a 1080px screen
                // at density 3 the width is 1080 - 90 = 990. A 750x1334 screenshot then gives a
                // height of 990 * 1334 / 750 = 1760.88, truncated to 1760.
                layoutParams.width = DensityUtil.getScreenWidth() - DensityUtil.dip2px(30.0F);
                layoutParams.height = (int) (layoutParams.width * height / width);
                layoutParams.bottomMargin = DensityUtil.dip2px(15.0F);
                rivShare.setLayoutParams(layoutParams);

                shareUrl = result;
                ImageLoader.displayImage(SendPictureInvitationShareActivity.this, rivShare, shareUrl);

                // Sharing becomes possible only after a successful screenshot; onScreenShotFailed
                // leaves the button disabled.
                tvShare.setEnabled(true);
            }

            @Override
            public void onScreenShotFailed() {

            }
        });
    }

    private void share() {
        // A tap while the dialog is already showing is ignored rather than stacking a second
        // dialog.
        if (invitationShareDialog != null && invitationShareDialog.isShowing()) return;

        invitationShareDialog = new InvitationShareDialog(this);
        invitationShareDialog.setSessionListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            putShare();
            // putShare posts its bus event before the WeChat call, so the event is sent whichever
            // option the user picks.
            WeChatShareUtil.shareImageToSession(this, shareUrl, "send_picture_invitation_share_friend");
            NBSActionInstrumentation.onClickEventExit();
        }).setTimelineListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            putShare();
            WeChatShareUtil.shareImageToTimelineWithType(this, shareUrl, "send_picture_invitation_share_timeline");
            NBSActionInstrumentation.onClickEventExit();
        }).show();
    }

    private void putShare() {
        // Integer.valueOf("1") parses to 1; both share options post this same type with the poster
        // bean as the data.
        BusEvent eventMessage = new EventMessage()
                .withType(Integer.valueOf("1"))
                .withData(posterBean);
        eventMessage.post();
    }

    @Subscribe
    public void onMessageEvent(ShareEvent shareEvent) {
        int type = shareEvent.getType();
        String target = "";

        // Type 0 maps to "friend" and type 1 to "timeline"; any other type leaves the target as
        // the empty string.
        switch (type) {
            case 0:
                target = "friend";
                break;
            case 1:
                target = "timeline";
                break;
        }

        // Passes the poster's id as the template id and the logged-in user's contact_id from
        // LoginUserInfoBean.get().
        trackPictureInvitationShare(target, posterBean.id, LoginUserInfoBean.get().contact_id);
    }

    private void trackPictureInvitationShare(String target, long templateId, long invitation) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture instrument sees each touch before normal dispatch; the return value is still
        // whatever super decides.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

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
        // The state monitor is told before super.onStart, and activityStartEndIns closes the
        // measurement after it.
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
