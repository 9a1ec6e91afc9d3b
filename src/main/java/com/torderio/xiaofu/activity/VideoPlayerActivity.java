/*
 * Plays one video full screen from a URL, a title and a cover passed as Intent extras, optionally
 * forced into landscape. onCreate restores the saved position and orientation flag. It then runs
 * initParameter to read the extras, initWidget to set up, size and start the player, and
 * initWidgetListener to wire the buttons and seek once the video is prepared. A Wi-Fi state
 * receiver is registered in onCreate and unregistered in onDestroy; it pauses playback and asks
 * for confirmation when Wi-Fi turns off. finish() hands the current position and player state back
 * to the caller.
 */
package com.torderio.xiaofu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.torderio.videoplayerlibrary.video.VMOVideoPlayer;
import com.torderio.videoplayerlibrary.video.VideoOrientationUtils;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.util.ConfigPrefs;
import com.torderio.xiaofu.util.DialogUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.Objects;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * category 启播页面
 */

public class VideoPlayerActivity extends BaseActivity {

    /**
     * Restored from saved state after recreation. When nonzero, onPrepared seeks here in
     * preference to initPlayPosition.
     */
    private long mCurrentPosition = 0L;
    /**
     * Copied from orientationUtils.getIsLand(); onBackPressed treats 1 as full-screen landscape.
     */
    private int mIsLand = 0;
    private long initPlayPosition = 0L;
    private String mVideoUrl;
    private String mVideoTitle;
    private String mCoverUrl;
    private boolean needLand = false;

    VMOVideoPlayer videoPlayer;

    VideoOrientationUtils orientationUtils;

    private ImageView share;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_video_player);
        if (GSYVideoManager.instance().isNeedMute()) {
            GSYVideoManager.instance().setNeedMute(true);
        }
        if (savedInstanceState != null) {
            // Bundle getters return 0 when a key is missing, which means no seek and not
            // landscape.
            mCurrentPosition = savedInstanceState.getLong("CurrentPosition");
            mIsLand = savedInstanceState.getInt("CurrentLand");
        }

        // initParameter runs before initWidget because the player setup needs the URL, title and
        // cover read from the extras.
        initView(true);

        registerWifiBroadcast();
    }


    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);

        initParameter();

        initWidget();

        initWidgetListener();
    }

    /**
     * Width is the screen width and height keeps a 375:205 ratio. Multiplying before dividing
     * keeps precision; for example, width 1080 gives 1080*205/375 = 590.4, truncated to 590.
     */
    public int[] getVideoSize() {

        int[] size = new int[2];
        int screenWidth = ScreenUtils.getScreenWidth();

        size[0] = screenWidth;
        size[1] = (screenWidth * 205) / 375;

        return size;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the manager's live position rather than mCurrentPosition, so a recreated activity
        // resumes where playback actually was.
        outState.putLong("CurrentPosition", GSYVideoManager.instance().getCurrentPosition());
        outState.putInt("CurrentLand", mIsLand);
    }

    public void initParameter() {

        BaseBundle bundle = getIntent().getExtras();
        // finish() only schedules closing; initView still goes on to initWidget and
        // initWidgetListener afterwards.
        if (bundle == null) {
            finish();
            return;
        }


        // Missing keys fall back to 0, null and false.
        initPlayPosition = bundle.getLong("VIDEO_INIT_PLAY_POSITION");
        mVideoUrl = bundle.getString("VIDEO_URL");
        mVideoTitle = bundle.getString("VIDEO_TITLE");
        mCoverUrl = bundle.getString("VIDEO_COVER_URL");
        needLand = bundle.getBoolean("VIDEO_LAND");

        if (TextUtils.isEmpty(mVideoUrl)) {
            finish();
        }
    }


    public void initWidget() {
        videoPlayer = findViewById(R.id.split_video_player);
        videoPlayer = findViewById(R.id.split_video_player);
        // back and share are looked up by the player library's own ids inside the player view.
        ImageView back = (ImageView) videoPlayer.findViewById(com.torderio.videoplayerlibrary.R.id.back);
        share = (ImageView) videoPlayer.findViewById(com.torderio.videoplayerlibrary.R.id.share);
        share.setVisibility(View.VISIBLE);
        videoPlayer.setUpVideo(mVideoUrl, true, mVideoTitle);

        // In landscape mode or a landscape configuration, the back view takes the ScreenUtils.getScreenHeight()
        // by ScreenUtils.getScreenWidth() size; in portrait it takes the 375:205 box.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) back.getLayoutParams();
        if (needLand) {
            params.width = ScreenUtils.getScreenHeight();
            params.height = ScreenUtils.getScreenWidth();
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.width = getVideoSize()[0];
                params.height = getVideoSize()[1];
            } else {
                params.width = ScreenUtils.getScreenHeight();
                params.height = ScreenUtils.getScreenWidth();
            }
        }
        back.setLayoutParams(params);

        videoPlayer.loadCover(mCoverUrl, R.drawable.bg_default_image);

        // 显示返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        // Created after the player is set up, and needed by the landscape branch below and by the
        // full-screen button.
        orientationUtils = new VideoOrientationUtils(this, videoPlayer);

        if (needLand) {
            // Forced landscape turns off automatic rotation and auto full screen, then rotates
            // once through resolveByClick and records the resulting flag.
            videoPlayer.setRotateViewAuto(false);
            videoPlayer.setAutoFullWithSize(false);
            orientationUtils.resolveByClick();
            mIsLand = orientationUtils.getIsLand();

        } else {
            videoPlayer.setRotateViewAuto(true);
        }
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
        videoPlayer.getShare().setVisibility(View.GONE);
        orientationUtils.setEnable(false);
        videoPlayer.setIsTouchWiget(false);

        ConfigPrefs.getBooleanOrDefault("play_splash_video", false);
        // Playback is allowed up front only when NetworkUtils.isWifiConnected() holds or always-play is set.
        // beginPlayback() runs in both cases.
        if (NetworkUtils.isWifiConnected() || BaseApplication.getInstance().getAlwaysPlayVideo()) {
            videoPlayer.allowPlay();
        }
        videoPlayer.beginPlayback();
    }


    public void initWidgetListener() {
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In forced landscape the full-screen button closes the activity. Otherwise it
                // toggles orientation and records the new flag.
                if (needLand) {

                    finish();

                } else {
                    orientationUtils.resolveByClick();
                    mIsLand = orientationUtils.getIsLand();
                }
            }
        });

        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed makes the on-screen back button behave like the
                // system back key.
                onBackPressed();
            }
        });

        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);

                // Example: a restored position of 30000 wins over an initial position of 5000.
                // When both are 0, playback starts from the beginning.
                if (mCurrentPosition != 0) {
                    videoPlayer.seekToPosition(mCurrentPosition);
                } else if (initPlayPosition != 0) {
                    videoPlayer.seekToPosition(initPlayPosition);
                }
            }

        });

    }

    @Override
    public void onBackPressed() {
        // When mIsLand is 1, the full-screen click returns to portrait instead of closing. With
        // needLand set, that same click calls finish().
        if (mIsLand == 1) {
            //如果处于全屏的时候
            videoPlayer.getFullscreenButton().performClick();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // The player is released and the orientation listener removed after the base teardown.
        super.onDestroy();
        videoPlayer.releasePlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();

        }

        // Matches the registration in onCreate; each activity instance registers exactly once.
        unregisterReceiver(wifiChangeReceiver);
    }

    BroadcastReceiver wifiChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a change to WIFI_STATE_DISABLED reacts. Other Wi-Fi states, such as enabling,
            // are ignored.
            if (Objects.equals(intent.getAction(), WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (wifiState == WifiManager.WIFI_STATE_DISABLED) {

                    showWifiDialog();

                    // state 2: playing
                    if (videoPlayer!=null && videoPlayer.getCurrentState() == VMOVideoPlayer.CURRENT_STATE_PLAYING){
                        GSYVideoManager.onPause();
                    }
                }
            }
        }
    };

    private void registerWifiBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        //添加接收wifi网络的广播
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        // From API 34 on, the export flag is passed explicitly when registering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            registerReceiver(wifiChangeReceiver, intentFilter,Context.RECEIVER_EXPORTED);
        }else {
            registerReceiver(wifiChangeReceiver, intentFilter);
        }
    }

    private void showWifiDialog() {
        // When the user has already chosen to always play, playback is allowed at once and no
        // dialog is shown.
        if (BaseApplication.getInstance().getAlwaysPlayVideo()) {
            videoPlayer.allowPlay();
            return;
        }
        DialogUtils.showConfirmDialog(this, R.string.play_video_tips_wifi_changed, R.string.alert_dialog_continue, R.string.alert_dialog_cancelbtn, new DialogUtils.DialogClickListener() {
            @Override
            public void clickCancel() {
                // Cancel closes the player.
                finish();
            }

            @Override
            public void clickSure() {
                // Continue stores the choice app-wide, so later Wi-Fi drops skip this dialog.
                BaseApplication.getInstance().setAlwaysPlayVideo(true);
                videoPlayer.allowPlay();
            }
        });

    }

    private void showSplashDialog() {
        DialogUtils.showResourceDialog(this, R.string.play_video_tips_go_on, R.string.alert_dialog_continue, R.string.alert_dialog_cancelbtn, false,
                new DialogUtils.DialogClickListener() {
                    @Override
                    public void clickCancel() {
                        // Both choices record "play_splash_video" as true before acting.
                        ConfigPrefs.putBoolean("play_splash_video", true);
                        finish();
                    }

                    @Override
                    public void clickSure() {

                        ConfigPrefs.putBoolean("play_splash_video", true);
                        // Continue plays at once on Wi-Fi or with always-play set; otherwise it
                        // falls through to the Wi-Fi confirmation dialog.
                        if (NetworkUtils.isWifiConnected() || BaseApplication.getInstance().getAlwaysPlayVideo()) {
                            videoPlayer.allowPlay();
                        } else {
                            showWifiDialog();
                        }

                    }
                });

    }

    @Override
    public void finish() {

        // videoPlayer is still null when initParameter finishes before initWidget runs; in that
        // case no result is set.
        if (null != videoPlayer) {
            long positionWhenPause = GSYVideoManager.instance().getCurrentPosition();
            Intent intent = new Intent();
            intent.putExtra("VIDEO_INIT_PLAY_POSITION", positionWhenPause);
            // VIDEO_LAND here carries the int value of getCurrentState().
            intent.putExtra("VIDEO_LAND", videoPlayer.getCurrentState());
            setResult(RESULT_OK, intent);
            // Clearing the callback stops onPrepared from seeking after the activity has started
            // finishing.
            videoPlayer.setVideoAllCallBack(null);
        }

        super.finish();
    }
}
