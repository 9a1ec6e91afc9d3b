/*
 * Captures one full-face photo, either from a live camera preview with face detection or from the
 * gallery, and passes its path on to FullFacePicBrowserActivity. onCreate reads the intent extras,
 * builds the views and asks for the camera permission. Once permission is granted, initCamera
 * builds the preview view, and its open callback wires up detection (initDetection) and capture
 * (initTakePhoto). TextPlayDetectorImpl turns detector states into prompts, status icons and
 * automatic captures, and TakePhotoImpl receives the capture result. Shared state ties these steps
 * together: lightFlag gates prompts and auto capture, the take-picture button's enabled state
 * stops a second capture starting, and failBean carries the customer and photo path.
 */
package com.torderio.xiaofu.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.calsalio.camera.sdk.CameraApi;
import com.calsalio.camera.sdk.CameraGLSurfaceView;
import com.calsalio.camera.sdk.CameraLog;
import com.calsalio.camera.sdk.CameraTextureRenderer;
import com.calsalio.face.detection.sdk.FaceAbstractTakePhoto;
import com.calsalio.face.detection.sdk.FaceDetectionConfig;
import com.calsalio.face.detection.sdk.PlayDetectorImpl;
import com.calsalio.face.detection.sdk.SoundPlayer;
import com.calsalio.face.detection.sdk.SystemFaceDetector;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.bean.resources.ArticleJson;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.enumConfig.LanguageEnum;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.TestTrackerUtil;
import com.torderio.xiaofu.util.FileUtils;
import com.torderio.xiaofu.util.PermissionType;
import com.torderio.xiaofu.util.ImageCompressUtil;
import com.torderio.xiaofu.util.PermissionManager;
import com.torderio.xiaofu.util.ConfigPrefs;
import com.torderio.xiaofu.util.SpUtils;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.dialog.PermissionDialogTipsPopu;

import app.account.ConfigFactory;
import app.account.CountryConfig;
import app.account.LocaleProvider;

import app.analytics.FilterChangeEvent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.OnCompressListener;

/**
 * 全脸的检测
 */
public class FullFaceAnalyticalActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag; none of the shown code reads it.
     */
    private final String TAG = "FullFaceAnalytical";

    /**
     * UI
     */
    private ImageView imageVoice;
    private ImageView turnCamera;
    private ImageView takePicture;
    private TextView detector_txt;
    private TextView light_txt;
    /**
     * Brightness labels loaded from R.array.lights; checkLight indexes entries 0 to 3, so the
     * array needs at least four items.
     */
    private String[] lights;
    private TextView log_txt;
    private CheckBox show_rect_check;
    private CheckBox show_board_check;
    private CheckBox detector_board_check;
    /**
     * One builder-made detection config, shared by reference with each SystemFaceDetector and
     * changed in place by the three debug check boxes.
     */
    private FaceDetectionConfig config;
    private CameraGLSurfaceView mGLSurfaceView;
    private SystemFaceDetector mAbstractFaceDetection;
    private CameraTextureRenderer mFaceRender;
    /**
     * 0 or 1, taken from the "camera_around" preference in initCamera and refreshed after a switch
     * in onClick.
     */
    private int mCameraID = 0;
    private TextPlayDetectorImpl mDetector;
    private TakePhotoImpl mTakePhoto;
    private LinearLayout llVoiceGuide;
    private TextView tvRightDes;
    private Switch swBtn;
    /**
     * 全局参数
     */
    private boolean isPlaySound = true;
    /**
     * Set by checkLight on every brightness report; while false, auto capture and the prepare and
     * success prompts are suppressed.
     */
    private boolean lightFlag = false;
    private DisplayMetrics display;
    private Button selectPicture;

    //拍照失败信息
    private SkinAnalysisFailBean failBean;
    //分析成功数据
    private ArticleJson articleJson;
    //当前用户
    private CustomerBean customer;
    //是否进行初始化相机
    private boolean initCamera = true;
    /**
     * Preview size read once the camera opens; it sizes the GL view on tall screens and is sent to
     * the browser activity.
     */
    private Point surfacePoint;
    private ImageView ivLightSource;
    private ImageView ivFaceDistance;
    private ImageView ivLookCamera;

    // 多图选择
    List<LocalMedia> selectList;
    // 匿名
    private boolean isAnonymous = false;
    /**
     * These two are read from the intent only for anonymous runs and are sent on by putAnonymous.
     */
    private int anonymousGender = 0;
    private int anonymousAge = 0;
    /**
     * Intent "test_type", default 100; 103 marks the anonymous or app-face case.
     */
    private int createType;
    private int themeId = com.luck.picture.lib.R.style.picture_default_style;
    /**
     * The picker allows one image, so onActivityResult handles a list with a single entry.
     */
    private int maxSelectNum = 1;

    private ImageView ivCaremaSwitch;


    /**
     * Shows a one-button hint dialog whose button only dismisses it; callers return right after,
     * so the screen stays open for a retry.
     */
    private void analysisFailed(String error) {
        HintDialog dialog = new HintDialog(this);
        dialog.setHintTitle(R.string.analysis_failed).setHintContent(error)
                .setHintButtonSingle(R.string.confirm, view -> dialog.dismiss())
                .show();

    }


    /**
     * The explanation popup is delayed by 300 ms and shown only if the permission is still missing
     * then, so an instant grant never flashes it; the request itself starts at once.
     */
    private void checkCameraPermission() {
        takePicture.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!checkPermissions(Manifest.permission.CAMERA)) {
                    PermissionDialogTipsPopu.Companion.showPermissionInstructions(PermissionType.CAMERA.toString(), FullFaceAnalyticalActivity.this, takePicture);
                }
            }
        }, 300);
        // Every callback of this request hides the popup, so the popup disappears whatever the
        // user answers.
        checkCameraPermissionAgain();
    }

    /**
     * Requests CAMERA; a grant starts the camera at once, and either kind of denial goes to
     * permissionDenied with false as its second argument.
     */
    private void checkCameraPermissionAgain() {
        requestPermissions(new PermissionCallback() {

            @Override
            public void onPermissionDeniedWithDoNotAskAgain() {
                super.onPermissionDeniedWithDoNotAskAgain();
                permissionDenied(R.string.camera_permission_denied, false);
                PermissionDialogTipsPopu.Companion.hideInstructionsView(takePicture);
            }

            @Override
            public void onPermissionDenied() {
                super.onPermissionDenied();
                permissionDenied(R.string.camera_permission_denied, false);
                PermissionDialogTipsPopu.Companion.hideInstructionsView(takePicture);
            }

            @Override
            public void onPermissionGranted() {
                initCamera();
                PermissionDialogTipsPopu.Companion.hideInstructionsView(takePicture);
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Looks up a raw resource id by name; Resources.getIdentifier returns 0 when no such resource
     * exists.
     */
    private int getRawResource(String name) {
        return getResources().getIdentifier(name, "raw", getPackageName());
    }

    /**
     * Cleared first so that onResume, which calls this method while the flag is true and the
     * permission is held, builds the camera only once.
     */
    private void initCamera() {
        initCamera = false;
        mGLSurfaceView = new CameraGLSurfaceView(this);
        ((FrameLayout) findViewById(R.id.fl_surface)).addView(mGLSurfaceView);
        mGLSurfaceView.setRenderer(mFaceRender = new CameraTextureRenderer(this));
        // The preference defaults to true, which selects camera id 0; the switch button stores
        // isCameraOpened() under the same key.
        if (ConfigPrefs.getBooleanOrDefault("camera_around", true)) {
            mCameraID = 0;
        } else {
            mCameraID = 1;
        }
        mGLSurfaceView.setCameraId(mCameraID);
        //检查摄像头是否超过300万像素
        mGLSurfaceView.setOnCameraCheckListener(new CameraApi.SizeRequirement() {
            @Override
            public boolean onCheckPixels(Point maxPricSize, Point maxPreSize) {
                CameraLog.info("maxPicSize:" + maxPricSize.x + "ProductSku" + maxPricSize.y);
                // A sensor passes when its largest picture has more than 3,000,000 pixels, so
                // 2048x1536 = 3,145,728 passes and 1920x1536 = 2,949,120 fails; a failing sensor
                // gets a long toast and the activity finishes.
                boolean pix = maxPricSize.x * maxPricSize.y > 3000000;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //该荣耀机型不做判断
                        if (AppUtil.getManufacturerText().equals("HONOR") && AppUtil.getModelWithoutSpaces().equals("AGT-AN00")) {
                            return;
                        }
                        if (pix) {
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.print_300), Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                });
                return pix;
            }

            @Override
            public void allowCameraSwitching(final boolean allowSwitching) {
            }
        });
        //检测相机开启
        mGLSurfaceView.setOnCameraOpenListener(new CameraGLSurfaceView.CameraOpenListener() {
            @Override
            public void onCameraOpenError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onCameraOpened() {


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The camera-open callback is not on the UI thread, so this work is posted
                        // there; it bails out if no camera object exists yet.
                        if (mGLSurfaceView.getICamera().getCamera() == null) {
                            return;
                        }
                        surfacePoint = mGLSurfaceView.getPreviewSize();

                        // Integer division, so only screens at least twice as tall as wide
                        // qualify: 2400/1080 gives 2, while 2160/1080 also gives 2, and 2000/1080
                        // gives 1.
                        if (com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / com.blankj.utilcode.util.ScreenUtils.getScreenWidth() >= 2) {
                            //全面屏
                            FrameLayout.LayoutParams FlayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // The preview's x over y ratio is kept at full screen width; for a
                            // 1920x1080 preview on a 1080-wide screen the height is 1080*1920/1080
                            // = 1920.
                            FlayoutParams.height = ScreenSizeUtils.getScreenWidth() * surfacePoint.x / surfacePoint.y;
                            FlayoutParams.width = ScreenSizeUtils.getScreenWidth();
                            mGLSurfaceView.setLayoutParams(FlayoutParams);
                        }

                        // Detection must exist first: initTakePhoto reads the camera orientation
                        // and the display metrics that initView has already set.
                        initDetection();
                        initTakePhoto();
                    }
                });
            }
        });
        // The config is built after the listeners are set, but before the camera-open callback can
        // read it in initDetection.
        config = new FaceDetectionConfig.Builder()
                .setBorderLeftRatio(0.18f) // 人脸相机取景框相对于左边距离
                .setBorderRightRatio(0.18F) // 人脸相机取景框相对于右边距离
                .setBorderBottomRatio(0.4F)// 人脸相机取景框相对于底部的偏移
                .setBorderTopRatio(0.13f)// 人脸相机取景框相对于顶部的偏移
                .setLivenessEnabled(true) // 人脸是否需要做活体检测
                .setFrameSkip(10)//每10帧检测一次
                .setMirrorEnabled(false)//左右摄像头
                .setAutoRotateEnabled(false)//是否自动旋转
                .setDebugEnabled(false)//log调试模式
                .setQualityCheckEnabled(true)//质量检测
                .setLandmarksEnabled(true)
                .setSmoothingEnabled(false) //是否开启合适的拍摄点提示
                .setMultiFaceEnabled(true) //是否支持多人脸识别
                .build();
        detector_txt = findViewById(R.id.detector_txt);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Float division here, unlike the check in onCameraOpened; a 2400x1080 screen (ratio 2.22)
        // puts the hint text at 2400*0.34 = 816 px.
        if ((float) com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / com.blankj.utilcode.util.ScreenUtils.getScreenWidth() >= 1.9) {
            // 全面屏
            lp.topMargin = (int) (ScreenSizeUtils.getScreenHeight() * 0.34);

        } else {
            lp.topMargin = (int) (ScreenSizeUtils.getScreenHeight() * 0.37);
        }

        lp.gravity = Gravity.CENTER_HORIZONTAL;
        detector_txt.setGravity(Gravity.CENTER);
        // The hint text is held to 170 dp wide and centred horizontally, so long messages wrap.
        lp.width = DensityUtil.dp2px(this, 170.0F);

        detector_txt.setLayoutParams(lp);
        light_txt = findViewById(R.id.light_txt);
        lights = getResources().getStringArray(R.array.lights);
        log_txt = findViewById(R.id.log_txt);
        show_rect_check = findViewById(R.id.show_rect_check);
        show_board_check = findViewById(R.id.show_board_check);
        detector_board_check = findViewById(R.id.detector_board_check);
        // This box is labelled as a rect toggle but controls auto-rotate; each box starts from the
        // config and writes back to it, so changes reach the running detector.
        show_rect_check.setChecked(config.isAutoRotateEnabled());
        show_rect_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.setAutoRotateEnabled(isChecked);
            }
        });

        show_board_check.setChecked(config.isMirrorEnabled());
        show_board_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.setMirrorEnabled(isChecked);
            }
        });
        // Starts checked because the builder enables liveness.
        detector_board_check.setChecked(config.isLivenessEnabled());

        detector_board_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.setLivenessEnabled(isChecked);
            }
        });

    }

    /**
     * Creates the detector with the back-camera flag from isCameraOpened(), connects it to a fresh
     * TextPlayDetectorImpl and only then feeds it preview frames; the voice setting is applied
     * before start so the first prompt obeys it.
     */
    private void initDetection() {
        // The previous detector gets stop(), as in onDestroy, before it is replaced.
        if (mAbstractFaceDetection != null) {
            mAbstractFaceDetection.stop();
        }
        mAbstractFaceDetection = new SystemFaceDetector(this, config, mFaceRender, mGLSurfaceView.isCameraOpened());
        mDetector = new TextPlayDetectorImpl(this);
        mDetector.setPlaySound(isPlaySound);
        mAbstractFaceDetection.setCallback(mDetector);
        mAbstractFaceDetection.start();

        // The detector receives camera frames through the preview buffer callback; without this
        // line it would get no frames.
        mGLSurfaceView.setPreviewCallbackWithBuffer(mAbstractFaceDetection);

    }

    /**
     * Rebuilds the capture handler for the current camera; it is called after detection on open,
     * and again 2 seconds after a camera switch.
     */
    private void initTakePhoto() {

        // Falls back to 90 degrees if the camera cannot report a display orientation.
        int orientation = 90;
        try {
            orientation = mGLSurfaceView.getICamera().getDisplayOrientation(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CameraLog.info("orientation" + orientation);

        // The old handler is destroyed before a new one replaces it, so repeated camera switches
        // do not pile up handlers.
        if (mTakePhoto != null) {
            mTakePhoto.destory();
        }

        // Each handler gets its own timestamped JPEG in the cache dir, down to milliseconds, so
        // captures do not overwrite one another.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.CHINA);
        String date = simpleDateFormat.format(new Date());
        File file = new File(getCacheDir(), date + "_ar.jpg");
        // The surface ratio is width over height of the display metrics, e.g. 1080/2400 = 0.45.
        mTakePhoto = new TakePhotoImpl(this, file, mGLSurfaceView.isCameraOpened(), orientation, (float) display.widthPixels / (float) display.heightPixels);
    }

    private Camera.Size tryToSetPreviewSize(Camera pCamera) {
        final Camera.Parameters cameraParameters = pCamera.getParameters();

        List<Camera.Size> supportPreviewSizes = cameraParameters.getSupportedPreviewSizes();

        float screenWidth = ScreenSizeUtils.getScreenWidth();
        float screenHeight = ScreenSizeUtils.getScreenHeight();

        int index = 0;
        int maxIndexValue = 0;
        for (int i = 0; i < supportPreviewSizes.size(); i++) {
            Camera.Size size = supportPreviewSizes.get(i);

            if (screenWidth == size.width && screenHeight == size.height) {
                return size;
            }

            int sizeValue = size.width * size.height;
            if (size.width == size.height && screenWidth != screenHeight) {
                continue;
            } else {
                if (sizeValue > maxIndexValue) {
                    maxIndexValue = sizeValue;
                    index = i;
                }
            }
        }

        return supportPreviewSizes.get(index);
    }

    /**
     * The order matters: extras are read and checked before any view is built, and the camera is
     * requested last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TestTrackerUtil.trackInitRecord(FullFaceAnalyticalActivity.this,1);
        setContentView(R.layout.activity_full_face_analytical);
        // Both beans arrive as Serializable extras; a null customer is allowed only for anonymous
        // runs.
        customer = (CustomerBean) getIntent().getSerializableExtra("serial_model_customer");
        failBean = (SkinAnalysisFailBean) getIntent().getSerializableExtra("serial_model_fail_bean_full_face");
        createType = getIntent().getIntExtra("test_type", 100);


        isAnonymous = getIntent().getBooleanExtra("anonymous", false);
        if (isAnonymous) {
            anonymousGender = getIntent().getIntExtra("anonymous_gender", 0);
            anonymousAge = getIntent().getIntExtra("anonymous_age", 0);
        }

        // Without a failure bean from the caller, a fresh one is made; type 103 tags it with the
        // "APP_FACE" memo.
        if (failBean == null) {
            failBean = new SkinAnalysisFailBean();
            if (createType == 103) {
                failBean.setMemo("APP_FACE");
            }
        }

        if (customer == null && !isAnonymous) {
            // A named customer is required unless the run is anonymous; without one the activity
            // fails at startup.
            throw new RuntimeException("需要先选择顾客,才能进行测肤,所以 customer 不能为空!");
        }

        isPlaySound = SpUtils.getDefaultSp().getBoolean("isPlaySound", true);

        boolean isFullFace;
        // The same integer ratio test as in onCameraOpened: true is passed to initView only when
        // height/width truncates below 2.
        if (com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / com.blankj.utilcode.util.ScreenUtils.getScreenWidth() >= 2) {
            //全面屏
            isFullFace = false;

        } else {
            isFullFace = true;
        }

        initView(isFullFace);
        checkCameraPermission();
    }

    /**
     * Called after the caller has put its own "test_type", so anonymous runs always reach the
     * browser with type 103.
     */
    private void putAnonymous(Intent intent) {
        intent.putExtra("anonymous", true);
        intent.putExtra("test_type", 103);
        intent.putExtra("anonymous_gender", anonymousGender);
        intent.putExtra("anonymous_age", anonymousAge);
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);

        View titleBarView = findViewById(R.id.titlebar);
        // From Android 15 (VANILLA_ICE_CREAM) on, the title bar is pushed down by the status-bar
        // height so it is not drawn beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM &&  titleBarView!= null) {

            int statusBarHeight = ScreenSizeUtils.getStatusBarHeight();

            // 获取 titlebar 的 LayoutParams
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleBarView.getLayoutParams();

            // 增加顶部边距
            layoutParams.topMargin = statusBarHeight;
            titleBarView.setLayoutParams(layoutParams);
        }

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        FrameLayout.LayoutParams layoutParams  = (FrameLayout.LayoutParams)findViewById(R.id.fl_camera).getLayoutParams();
        // The camera frame is screen width by 2.2 times that height, e.g. 1080 x 2376, so it can
        // run past the screen's bottom edge.
        layoutParams.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        layoutParams.height = (int)(com.blankj.utilcode.util.ScreenUtils.getScreenWidth()*2.2);
        findViewById(R.id.fl_camera).setLayoutParams(layoutParams);
        display = getResources().getDisplayMetrics();

        CameraLog.debug(display.widthPixels + "ProductSku" + display.heightPixels);
        imageVoice = findViewById(R.id.image_voice);
        // The state set here may be overwritten below from "auto_select_voice" when the China
        // config applies.
        imageVoice.setSelected(isPlaySound);
        turnCamera = findViewById(R.id.turn_camera);
        takePicture = findViewById(R.id.take_picture);
        // 选择照片
        selectPicture = findViewById(R.id.select_picture);
        llVoiceGuide = findViewById(R.id.ll_voice);
        tvRightDes = findViewById(R.id.tv_right_des);
        swBtn = findViewById(R.id.sw_btn);

        turnCamera.setOnClickListener(this);
        imageVoice.setOnClickListener(this);
        takePicture.setOnClickListener(this);
        selectPicture.setOnClickListener(this);

        // 光源
        ivLightSource = findViewById(R.id.iv_light_source);
        // 注视屏幕
        ivLookCamera = findViewById(R.id.iv_look_camera);
        // 距离
        ivFaceDistance = findViewById(R.id.iv_face_distance);

        // 摄像头切换按钮
        ivCaremaSwitch = findViewById(R.id.full_face_camera_switch_button);

        // This button flips the camera but leaves the detector and capture handler as they are;
        // only the stored preference is updated.
        ivCaremaSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGLSurfaceView != null) {
                    mGLSurfaceView.switchCamera();
                    ConfigPrefs.putBoolean("camera_around", mGLSurfaceView.isCameraOpened());
                }
            }
        });

        // The gallery button is shown only in debug builds.
        if (BaseApplication.getInstance().getDebug()) {
            selectPicture.setVisibility(View.VISIBLE);
        }

        // Under the China config the turn-camera button becomes a gallery picker and the
        // auto-capture switch is wired up; elsewhere the switch is hidden and never wired, so it
        // keeps its layout state.
        if (ConfigFactory.Factory.isChinaCountry()) {
            llVoiceGuide.setVisibility(View.VISIBLE);
            tvRightDes.setVisibility(View.VISIBLE);
            turnCamera.setImageResource(R.drawable.icon_select_picture);
            setSwitchEvent();
            imageVoice.setSelected(ConfigPrefs.getBooleanOrDefault("auto_select_voice", true));
        } else {
            llVoiceGuide.setVisibility(View.INVISIBLE);
            swBtn.setVisibility(View.GONE);
        }

        updateVoiceIcon();
    }

    /**
     * Syncs the switch and its caption with the "auto_take_photo" preference (default true) and
     * logs 501 or 502 for the first state; user toggles log 805 or 804 and are saved at once.
     */
    private void setSwitchEvent() {
        boolean isChecked = ConfigPrefs.getBooleanOrDefault("auto_take_photo", true);
        swBtn.setChecked(isChecked);
        if (isChecked) {
            findViewById(R.id.take_picture_txt).setVisibility(View.VISIBLE);
            TestTrackerUtil.trackOperation(this, 501);
        } else {
            findViewById(R.id.take_picture_txt).setVisibility(View.GONE);
            TestTrackerUtil.trackOperation(this, 502);
        }


        swBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ConfigPrefs.putBoolean("auto_take_photo", isChecked);
                if (isChecked) {
                    findViewById(R.id.take_picture_txt).setVisibility(View.VISIBLE);
                    TestTrackerUtil.trackOperation(FullFaceAnalyticalActivity.this, 805);
                    ShortToast.showLong(getResources().getString(R.string.open_auto_take_photo));
                } else {
                    findViewById(R.id.take_picture_txt).setVisibility(View.GONE);
                    TestTrackerUtil.trackOperation(FullFaceAnalyticalActivity.this, 804);
                    ShortToast.showLong(getResources().getString(R.string.close_auto_take_photo));
                }
            }
        });
    }

    private void updateVoiceIcon() {
        if (ConfigFactory.Factory.isChinaCountry()) {
            imageVoice.setImageResource(R.drawable.icon_voice_guide);
        } else {
            imageVoice.setImageResource(R.drawable.icon_voice);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; cancels and other request codes are ignored.
        if (resultCode == RESULT_OK) {

            String path = null;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The path comes from the last entry in the list; since the picker allows one
                    // image, that is the one chosen.
                    for (LocalMedia media : selectList) {
                        // 图片的路径
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = media.getAndroidQToPath();
                        } else {
                            path = media.getPath();
                        }
                        media.getPath();
                    }

                    // A blank path does nothing; otherwise the customer and the raw path are
                    // written into failBean before any checks.
                    if (!StringUtil.isBlank(path)) {
                        failBean.setCustomer(customer);
                        failBean.setPicPathFullFace(path);
                        try {
                            //手机分辨率过小，对选择照片进行判断
                            if (!(AppUtil.getManufacturerText().equals("HONOR") && AppUtil.getModelWithoutSpaces().equals("AGT-AN00"))) {
                                // Images under 3,000,000 by FileUtils.getBitmapMemorySize are
                                // rejected, except on the exempt model; if measuring throws, the
                                // generic failure dialog is shown.
                                boolean isPhoneMatched = FileUtils.getBitmapMemorySize(path, this) < 3000000;
                                if (isPhoneMatched) {
                                    analysisFailed(getString(R.string.picture_resolution_too_low));
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            analysisFailed(getString(R.string.analysis_failed));
                            return;
                        }


                        // Both outcomes open the browser; on success failBean gets the compressed
                        // file's path, on error it keeps the original path set above.
                        ImageCompressUtil.compressImage(this, path, 150, true, new OnCompressListener() {

                            @Override
                            public void onStart() {
                                showLoadingDialog();
                            }

                            @Override
                            public void onSuccess(File file) {
                                dismissLoadingDialog();
                                TestTrackerUtil.trackOperation(FullFaceAnalyticalActivity.this,503);

                                failBean.setPicPathFullFace(file.getAbsolutePath());
                                Intent intent = new Intent(FullFaceAnalyticalActivity.this, FullFacePicBrowserActivity.class);
                                intent.putExtra("test_type", createType);
                                intent.putExtra("serial_model_fail_bean_full_face", failBean);
                                intent.putExtra("boolean_is_from_full_face", true);
                                intent.putExtra("serial_model_point_full_face", surfacePoint);
                                if (isAnonymous) {
                                    putAnonymous(intent);
                                }
                                startActivity(intent);
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadingDialog();
                                TestTrackerUtil.trackOperation(FullFaceAnalyticalActivity.this,503);

                                Intent intent = new Intent(FullFaceAnalyticalActivity.this, FullFacePicBrowserActivity.class);
                                intent.putExtra("test_type", createType);
                                intent.putExtra("serial_model_fail_bean_full_face", failBean);
                                intent.putExtra("boolean_is_from_full_face", true);
                                intent.putExtra("serial_model_point_full_face", surfacePoint);
                                if (isAnonymous) {
                                    putAnonymous(intent);
                                }
                                startActivity(intent);
                            }
                        });

                    }
                    break;
            }
        }
    }

    /**
     * Dispatches clicks by view id for voice, turn camera, manual capture and the debug gallery
     * button.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.image_voice) {
            // The voice flag is saved in two stores and pushed into the live detector if one
            // exists.
            isPlaySound = !isPlaySound;
            SpUtils.getDefaultSp().putBoolean("isPlaySound", isPlaySound);
            if (mDetector != null) {
                mDetector.setPlaySound(isPlaySound);
            }
            imageVoice.setSelected(isPlaySound);
            ConfigPrefs.putBoolean("auto_select_voice", isPlaySound);
            updateVoiceIcon();
        } else if (i == R.id.turn_camera) {
            if (ConfigFactory.Factory.isChinaCountry()) {
                // The storage explanation popup waits 1.5 seconds and shows only if permission is
                // still missing, while the request runs straight away.
                turnCamera.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!checkPermissions(PermissionManager.getStoragePermissions())) {
                            PermissionDialogTipsPopu.Companion.showPermissionInstructions(PermissionType.STORAGE.toString(), FullFaceAnalyticalActivity.this, turnCamera);
                        }
                    }
                }, 1500);

                requestPermissions(new PermissionCallback() {
                    @Override
                    public void onPermissionDeniedWithDoNotAskAgain() {
                        super.onPermissionDeniedWithDoNotAskAgain();
                        permissionDenied(R.string.storage_permission_denied);
                        PermissionDialogTipsPopu.Companion.hideInstructionsView(turnCamera);
                    }

                    @Override
                    public void onPermissionDenied() {
                        super.onPermissionDenied();
                        permissionDenied(R.string.storage_permission_denied);
                        PermissionDialogTipsPopu.Companion.hideInstructionsView(turnCamera);
                    }

                    @Override
                    public void onPermissionGranted() {
                        PermissionDialogTipsPopu.Companion.hideInstructionsView(turnCamera);
                        PictureSelectionModel pictureSelectionModel = PictureSelector.create(FullFaceAnalyticalActivity.this).openGallery(PictureMimeType.ofImage());
                        setPicSelector(pictureSelectionModel, selectList);
                    }
                }, PermissionManager.getStoragePermissions());

            } else {
                if (mDetector == null || mGLSurfaceView == null) {
                    return;
                }
                // Outside the China config this button switches the camera: the detector is
                // destroyed first, and detection and capture are rebuilt 2 seconds later for the
                // new camera.
                mDetector.destory();
                mGLSurfaceView.switchCamera();
                mCameraID = mGLSurfaceView.getCameraId();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initDetection();
                        initTakePhoto();
                    }
                }, 2000);
            }
        } else if (i == R.id.take_picture) {
            try {
                // The button is disabled before capture, which blocks a second tap and the auto
                // capture in prepareTakePhoto; success, error, failFace and the failure paths
                // below enable it again.
                takePicture.setClickable(false);
                takePicture.setEnabled(false);
                // Capture starts only on a running preview; otherwise the button is enabled again
                // and a no-permission toast is shown.
                if (mGLSurfaceView != null && mGLSurfaceView.getICamera() != null && mGLSurfaceView.getICamera().isPreviewStarted()) {
                    mGLSurfaceView.getICamera().takePhoto(mTakePhoto);
                } else {
                    takePicture.setClickable(true);
                    takePicture.setEnabled(true);
                    ShortToast.showLong(getResources().getString(R.string.no_permission));
                }

            } catch (Exception e) {
                e.printStackTrace();
                takePicture.setClickable(true);
                takePicture.setEnabled(true);
                analysisFailed(getString(R.string.analysis_failed));
            }
        } else if (i == R.id.select_picture) {
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(FullFaceAnalyticalActivity.this).openGallery(PictureMimeType.ofImage());
            setPicSelector(pictureSelectionModel, selectList);
        }
    }


    /**
     * Opens the image picker for one image with camera entry off, cropping off and compression on;
     * the result comes back to onActivityResult with CHOOSE_REQUEST.
     */
    private void setPicSelector(PictureSelectionModel pictureSelectionModel, List<LocalMedia> selectList) {
        TestTrackerUtil.trackOperation(this, 803);
        pictureSelectionModel.theme(themeId)  // 主题样式设置
                .maxSelectNum(maxSelectNum)         // 最大图片选择数量
                .minSelectNum(1)              // 最小选择数量
                .imageSpanCount(4)            // 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)           // 是否可预览图片
                .isCamera(false)              // 是否显示拍照按钮
                .isZoomAnim(true)             // 图片列表点击 放大效果 默认true
                .imageFormat(".png")          // 拍照保存图片格式后缀,默认jpeg
                .setOutputCameraPath(getCacheDir().getPath())
                .enableCrop(false)             // 是否裁剪 true or false
                .compress(true)               // 是否压缩 true or false
                .synOrAsy(true)
                .withAspectRatio(16, 9)      // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)     // 是否显示uCrop工具栏，默认不显示
                .isGif(false)                 // 是否显示gif图片
                .isWebp(false)               // 是否显示webp图片
                .freeStyleCropEnabled(true)  // 裁剪框是否可拖拽
                .circleDimmedLayer(false)     // 是否圆形裁剪
                .showCropFrame(true)         // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)          // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)        // 是否开启点击声音
                .selectionMedia(selectList)   // 是否传入已选图片
                .minimumCompressSize(200)   // 最小压缩尺寸
                .forResult(PictureConfig.CHOOSE_REQUEST);             //结果回调onActivityResult code

    }

    /**
     * Subscribes to Object, so with EventBus's default event inheritance any posted event closes
     * this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenBus(Object eventBus) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FilterChangeEvent eventBus) {
        finish();
    }

    /**
     * Releases the detector, the capture handler and the detection engine if they exist, then the
     * shared SoundPlayer singleton.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDetector != null) {
            mDetector.destory();
        }
        if (mTakePhoto != null) {
            mTakePhoto.destory();
        }

        if (mAbstractFaceDetection != null) {
            mAbstractFaceDetection.stop();
        }

        SoundPlayer.getInstance().release();
    }

    /**
     * Pauses both the GL preview and the detector's prompts while the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mGLSurfaceView != null) {
            mGLSurfaceView.onPause();
        }
        if (mDetector != null) {
            mDetector.pause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detection state is reset before the preview and detector resume, so the new session
        // starts fresh.
        if (mAbstractFaceDetection != null) {
            mAbstractFaceDetection.resetState();
        }

        if (mGLSurfaceView != null) {
            mGLSurfaceView.onResume();
        }

        if (mDetector != null) {
            mDetector.resume();
        }

        // Covers a camera permission granted while the screen was away; initCamera clears the
        // flag, so this runs at most once.
        if (initCamera && checkPermissions(Manifest.permission.CAMERA)) {
            initCamera();
        }
    }


    /**
     * Capture callbacks for one output file; they re-enable the manual button and hand the saved
     * photo on.
     */
    private class TakePhotoImpl extends FaceAbstractTakePhoto {
        public TakePhotoImpl(Context context, File file, boolean isBackCamera, int displayOrientation, float surfaceRatio) {
            super(context, file, isBackCamera, displayOrientation, surfaceRatio);
        }

        public TakePhotoImpl(Context context, boolean isBackCamera, int displayOrientation, float surfaceRatio) {
            super(context, isBackCamera, displayOrientation, surfaceRatio);
        }

        @Override
        public void onTakeStart() {
        }

        @Override
        public void onTakeSuccess(final String path) {

            // The event logged (801 or 802) follows the auto-capture preference, not whether the
            // shot was taken automatically or by hand.
            if (ConfigPrefs.getBooleanOrDefault("auto_take_photo", true)) {
                TestTrackerUtil.trackOperation(FullFaceAnalyticalActivity.this, 801);
            } else {
                TestTrackerUtil.trackOperation(FullFaceAnalyticalActivity.this, 802);
            }
            takePicture.setClickable(true);
            takePicture.setEnabled(true);

            TestTrackerUtil.trackOperation(FullFaceAnalyticalActivity.this,2);

            if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
                Toast.makeText(FullFaceAnalyticalActivity.this, "保存路径："+ path, Toast.LENGTH_LONG).show();
            }
            // The preview stays paused until the screen is resumed, once the browser activity
            // takes over.
            mGLSurfaceView.onPause();

            // The browser gets the same extras as the gallery path, so both sources reach it in
            // one shape.
            failBean.setCustomer(customer);
            failBean.setPicPathFullFace(path);

            Intent intent = new Intent(FullFaceAnalyticalActivity.this, FullFacePicBrowserActivity.class);
            intent.putExtra("test_type", createType);
            intent.putExtra("serial_model_fail_bean_full_face", failBean);
            intent.putExtra("boolean_is_from_full_face", true);
            intent.putExtra("serial_model_point_full_face", surfacePoint);
            if (isAnonymous) {
                putAnonymous(intent);
            }
            startActivity(intent);
        }

        @Override
        public void onTakeError() {
            takePicture.setClickable(true);
            takePicture.setEnabled(true);

        }


        @Override
        public void detecterTxt(String msg) {
            if (detector_txt != null) {
                detector_txt.setText(msg);
            }
        }

        @Override
        public void detectorLog(String log) {
            log_txt.setText(log);
        }

        @Override
        public void okFace() {
            super.okFace();
        }

        /**
         * Freezes the preview once face processing starts; failFace undoes this.
         */
        @Override
        public void startFace() {
            super.startFace();
            mGLSurfaceView.onPause();

        }

        /**
         * Returns to live detection after a rejected face: state reset, preview and prompts
         * resumed, and the manual button enabled again.
         */
        @Override
        public void failFace() {
            mAbstractFaceDetection.resetState();

            mGLSurfaceView.onResume();
            mDetector.resume();

            takePicture.setClickable(true);
            takePicture.setEnabled(true);
        }

    }


    /**
     * Maps detector states to localized raw audio prompts and strings, updates the distance, gaze
     * and light icons, and triggers auto capture.
     */
    private class TextPlayDetectorImpl extends PlayDetectorImpl {
        String resourcePre = "";

        public TextPlayDetectorImpl(Context context) {
            super(context);
            CountryEnum ce = CountryConfig.Config.currentCountry();
            LanguageEnum language = LocaleProvider.INSTANCE.getLanguage();
            // English, Malay, Spanish and Portuguese use the lowercased language code plus "_" as
            // a prefix; Chinese in Hong Kong uses "hk_"; any other case uses no prefix, so e.g.
            // "distance_far" is looked up as is.
            if (language.equals(LanguageEnum.EN) || language.equals(LanguageEnum.MS) || language.equals(LanguageEnum.ES) || language.equals(LanguageEnum.PT)) {
                resourcePre = language.languageCode().toLowerCase() + "_";
            } else if (language.equals(LanguageEnum.ZH) && ce.equals(CountryEnum.HK)) {
                resourcePre = "hk_";
            }
        }

        @Override
        protected boolean isBackCamera() {
            // The detector is told it uses the back camera whenever isCameraOpened() is true, the
            // same flag the capture handler gets.
            return mGLSurfaceView.isCameraOpened();
        }

        @Override
        public Uri getPlayPath(State state) {
            // An id of 0 means no sound: it is left when a PREPARE or SUCCESS prompt is
            // suppressed, or returned by getRawResource for a missing name; unknown states give
            // -1.
            int id = 0;
            switch (state) {
                case BACK:
                    id = getRawResource(resourcePre + "take_photo_back");
                    break;
                case FRONT:
                    id = getRawResource(resourcePre + "take_photo_front");
                    break;
                case FACES:
                    id = getRawResource(resourcePre + "multiple_face");
                    break;
                case FAR:
                    id = getRawResource(resourcePre + "distance_far");
                    break;
                case NEAR:
                    id = getRawResource(resourcePre + "distance_near");
                    break;
                case POSITION:
                    id = getRawResource(resourcePre + "distance_center");
                    break;
                case STAND_FACE:
                    id = getRawResource(resourcePre + "stand_face");
                    break;
                case PREPARE:
                    // The prepare and success sounds play only when auto capture is on and the
                    // light is acceptable.
                    if (swBtn.isChecked() && lightFlag) {
                        id = getRawResource(resourcePre + "take_photo_prepare");
                    }
                    break;
                case SUCCESS:
                    if (swBtn.isChecked() && lightFlag) {
                        id = getRawResource(resourcePre + "take_photo_success");
                    }
                    break;
                default:
                    id = -1;
                    break;
            }
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + id);
        }

        /**
         * Returns the on-screen prompt and marks the related status icons; an empty string means
         * no text for that state.
         */
        @Override
        public String getPlayText(State state) {
            String result = "";
            switch (state) {
                case BACK:
                    result = getResources().getString(R.string.play_text_back);
                    ivLookCamera.setImageResource(R.drawable.icon_status_unqualified);
                    ivFaceDistance.setImageResource(R.drawable.icon_status_unqualified);
                    break;
                case FRONT:
                    result = getResources().getString(R.string.play_text_front);
                    ivLookCamera.setImageResource(R.drawable.icon_status_unqualified);
                    ivFaceDistance.setImageResource(R.drawable.icon_status_unqualified);
                    break;
                case FACES:
                    result = getResources().getString(R.string.play_text_multiple_face);
                    ivLookCamera.setImageResource(R.drawable.icon_status_unqualified);
                    break;
                case FAR:
                    result = getResources().getString(R.string.play_text_distance_far);
                    ivFaceDistance.setImageResource(R.drawable.icon_status_unqualified);
                    break;
                case NEAR:
                    result = getResources().getString(R.string.play_text_distance_near);
                    ivFaceDistance.setImageResource(R.drawable.icon_status_unqualified);
                    break;
                case POSITION:
                    result = getResources().getString(R.string.play_text_distance_center);
                    ivFaceDistance.setImageResource(R.drawable.icon_status_unqualified);
                    ivLookCamera.setImageResource(R.drawable.icon_status_unqualified);
                    break;
                case STAND_FACE:
                    result = getResources().getString(R.string.play_text_stand_face);
                    ivFaceDistance.setImageResource(R.drawable.icon_status_unqualified);
                    break;
                case PREPARE:
                    // PREPARE marks distance and gaze as good even when no prompt text is
                    // returned.
                    ivFaceDistance.setImageResource(R.drawable.icon_status_qualified);
                    ivLookCamera.setImageResource(R.drawable.icon_status_qualified);
                    if (swBtn.isChecked() && lightFlag) {
                        result = getResources().getString(R.string.play_text_take_photo_prepare);
                    }
                    break;
                case SUCCESS:
                    if (swBtn.isChecked() && lightFlag) {
                        result = getResources().getString(R.string.play_text_take_photo_success);
                    }
                    break;
                default:
            }
            return result;
        }


        @Override
        public void prepareTakePhoto() {
            super.prepareTakePhoto();


            // Auto capture needs the switch on, the button still clickable (no capture in
            // progress) and acceptable light; the 500 ms delay lets the prepare prompt come first.
            if (swBtn.isChecked() && takePicture.isClickable() && lightFlag) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The preview is checked again after the delay, since it may have stopped
                        // meanwhile.
                        if (mGLSurfaceView.getICamera().isPreviewStarted()) {
                            try {
                                mGLSurfaceView.getICamera().takePhoto(mTakePhoto);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ShortToast.showLong(getResources().getString(R.string.no_permission));
                        }
                    }
                }, 500);
            }
        }

        @Override
        public void detecterTxt(String msg) {
            detector_txt.setText(msg);
        }

        @Override
        public void detectorLog(final String log) {
            StringBuilder logs = new StringBuilder();
            logs.append(log);
            log_txt.setText(logs.toString());

        }

        /**
         * Sorts brightness into four bands: 200 and above is too bright (label 3), 150 to 180 is
         * best (label 2), 81 to 149 or 181 to 199 is fine (label 1), and 80 or below is too dark
         * (label 0); only labels 1 and 2 set lightFlag.
         */
        @Override
        public void checkLight(int bright) {
            String msg = "";
            if (bright >= 200) {
                msg = lights[3];
                lightFlag = false;
                ivLightSource.setImageResource(R.drawable.icon_status_unqualified);
            } else if (bright >= 150 && bright <= 180) {
                msg = lights[2];
                lightFlag = true;
                ivLightSource.setImageResource(R.drawable.icon_status_qualified);
            } else if ((bright > 80 && bright < 150) || (bright > 180 && bright < 200)) {
                msg = lights[1];
                lightFlag = true;
                ivLightSource.setImageResource(R.drawable.icon_status_qualified);
            } else {
                ivLightSource.setImageResource(R.drawable.icon_status_unqualified);
                lightFlag = false;
                msg = lights[0];
            }
            // Sets light_txt to a fixed prefix followed by the chosen label, e.g. for brightness
            // 165 the label at index 2.
            light_txt.setText("光源：" + msg);
        }
    }

}
