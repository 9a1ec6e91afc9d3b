/*
 * Runs a five-step skin photo session with a USB-wired camera. For each step (forehead, left face,
 * right face, nose, chin) it captures a standard and a polarized photo, shows the pair for review,
 * and either uploads it and moves on or deletes it for a retake. The step counter, the per-step
 * caches and the upload task id are shared across camera callbacks, click handlers and dialogs.
 * onCreate must read the fail bean before initView, because camera callbacks write device data
 * into it. After the fifth pair is confirmed, the photo paths, photo beans and upload task id go
 * into the bean, which is saved and handed to the analysis screen.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.torderio.xiaofu.AppResources.IdRes;
import com.torderio.xiaofu.AppResources.LayoutRes;
import com.torderio.xiaofu.AppResources.StringRes;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.LocationUtil;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.EquipmentPhotoBean;
import com.torderio.xiaofu.bean.SelectControlBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.TestTrackerUtil;
import com.torderio.xiaofu.util.FileUtilsExt;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.ComparePhotoLayout;
import com.torderio.xiaofu.view.EquipmentPhotoShootLayout;
import com.torderio.xiaofu.view.EquipmentPhotoStepView;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.SelectControlDialog;
import com.mk.upload.callback.FileUploadListener;
import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKCFileUploadTaskInfo;
import com.serenegiant.widget.UVCCameraTextureView;
import com.raltebex.wiredlibrary.BlueCapturePictureListener;
import com.raltebex.wiredlibrary.WiredCameraListerner;
import com.raltebex.wiredlibrary.WiredCameraUtil;
import com.raltebex.wiredlibrary.bean.WiredMode;
import com.raltebex.wiredlibrary.bean.WiredUsbDevice;

import java.util.ArrayList;
import java.util.List;

import app.photo.upload.PhotoUploadManager;
import app.callbacks.SelectControlListener;

/**
 * Activity for the wired capture session. Step changes happen only through shootSure (forward) and
 * the back entry of the popup menu (backward).
 */
public class WiredEquipmentPhotoActivity extends BaseActivity {
    public static final String TAG = "WiredEquipmentPhoto";
    /**
     * Tag values that mark the two popup menu entries; onSelectControl switches on them.
     */
    private static final int TAG_SELECT_CONTROL_BEAN_BACK = 1;
    private static final int TAG_SELECT_CONTROL_BEAN_EXIT = 2;
    UVCCameraTextureView mTextureView;
    FrameLayout flTitle;
    ImageView ivBack;
    TextView tvTitleMuscleStandard;
    TextView tvTitleMusclePolarized;
    ImageView ivSingle;
    EquipmentPhotoStepView equipmentPhotoStepView;
    EquipmentPhotoShootLayout equipmentPhotoShootLayout;
    ComparePhotoLayout comparePhotoLayout;
    SelectControlDialog dialogSelectControl;
    private SkinAnalysisFailBean failBean;
    /**
     * True while the standard light is the active mode. Camera callbacks and title clicks set it,
     * and shootSure reads it to restore the title selection on the next step.
     */
    boolean isMuscleStandard;
    /**
     * Guard against overlapping light switch requests. A title click sets it; every camera and
     * capture callback clears it again.
     */
    boolean isSetLed;
    private CustomerBean customer;
    private LinearLayout llLightSource;

    /**
     * 硬件设备操作类
     */
    WiredCameraUtil wiredCameraUtil;

    // 当前拍摄步骤（1~5）
    int step = 1;
    //本次阶段保存的数据
    ArrayMap<Integer, ArrayList<EquipmentPhotoBean>> equipmentPhotos = new ArrayMap<>();
    //最新的肌肉类型照片路径
    public String muscle_standard;
    /**
     * Latest accepted polarized path, paired with muscle_standard. Both are set only after a
     * capture that is not flagged blue, and are reused when the dark-photo tip is closed.
     */
    public String muscle_polarized;
    // 拍摄的肌肉类型
    private String muscle_name = "";

    // 缓存需要上传的照片路径
    ArrayMap<Integer, String[]> cachePhotos = new ArrayMap<>();
    /**
     * Stays null until the first confirmed pair creates an upload task. Every later pair is added
     * to that same task.
     */
    private String uploadTaskId;

    /**
     * Attached only when uploadPhotos first creates the task. onSuccess picks a tracking code from
     * the file name of the last uploaded path, and onFail reports the task's api flag.
     */
    private FileUploadListener photoUploadListener = new PhotoUploadManager.PhotoUploadListener() {

        @Override
        public void onFail(MKCFileUploadTaskInfo mkcFileUploadTaskInfo) {
            HttpUtil.trackTokenSource("EquipmentPhotoS3Fail", mkcFileUploadTaskInfo.apiFlag);
        }

        @Override
        public void onSuccess(List<String> listPath, List<String> listUrl) {
            if (listPath != null && listPath.size() > 0) {
                new StringBuilder().append("EquipmentPhotoActivity -> onSuccess -> listPath : ").append(listPath.toString());
                // Only the last path is inspected. For example, a list ending in
                // ".../nose_polarized.jpg" reaches the nose branch and records 310.
                String lastPath = listPath.get(listPath.size() - 1);
                if (lastPath.endsWith("forehead_standard.jpg") || lastPath.endsWith("forehead_polarized.jpg")) {
                    TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 190);
                } else if (lastPath.contains("leftface_standard.jpg") || lastPath.endsWith("leftface_polarized.jpg")) {
                    TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 230);
                } else if (lastPath.contains("rightface_standard.jpg") || lastPath.endsWith("rightface_polarized.jpg")) {
                    TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 270);
                } else if (lastPath.contains("nose_standard.jpg") || lastPath.endsWith("nose_polarized.jpg")) {
                    TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 310);
                } else if (lastPath.contains("chin_standard.jpg") || lastPath.endsWith("chin_polarized.jpg")) {
                    TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 350);
                }
            }
        }
    };

    /**
     * Cancels upload jobs for the current step and every later cached step, then removes only the
     * current step from cachePhotos. Example at step 3 with keys 1 to 4 cached: the paths of keys
     * 3 and 4 are cancelled and key 3 is removed.
     */
    private void clearCurrentStepPhotos() {
        // 删除 照片上传任务的job
        List<String> list = new ArrayList<>();
        for (ArrayMap.Entry<Integer, String[]> e : cachePhotos.entrySet()) {
            if (e.getKey() >= step) {
                String[] hash = e.getValue();
                // Index 0 holds the standard path and index 1 the polarized path, as stored in
                // onCaptureSuccess.
                list.add(hash[0]);
                list.add(hash[1]);
            }
        }
        // Passes uploadTaskId as it stands, which is still null if no pair has been confirmed yet.
        PhotoUploadManager.getInstance().cancelUpload(list, uploadTaskId);

        cachePhotos.remove(step);
    }

    /**
     * Calls the superclass back handling directly, so the override below does not open the popup
     * menu again.
     */
    private void exitTest() {
        TestTrackerUtil.trackOperation(this, 430);
        super.onBackPressed();
    }

    /**
     * Creates a fresh upload task without a listener. Only toAnalytical uses it, when no task was
     * created during the session.
     */
    private String generateTaskId(List<String> photoList) {
        return PhotoUploadManager.getInstance().uploadFileList(photoList, null);
    }

    /**
     * The dark-photo check after capture runs only when the inherited isCn() returns true.
     */
    private boolean getBlackTip() {
        return  isCn();
    }

    /**
     * Flattens the cache into standard, polarized order for steps 1 to 5, giving ten paths. Any
     * count other than exactly five returns an empty list, so a missing key is never dereferenced.
     */
    private List<String> getPhotoList(ArrayMap<Integer, String[]> cachePhotos) {
        List<String> list = new ArrayList<>();
        if (cachePhotos.size() == 5) {
            for (int i = 1; i <= 5; i++) {
                String[] hash = cachePhotos.get(i);
                list.add(hash[0]);
                list.add(hash[1]);
            }

        } else {
            new StringBuilder().append("getPhotoList: ").append(cachePhotos.size());
        }
        return list;
    }

    /**
     * Returns true only when both paths appear among the task's jobs. Each path is matched on its
     * own, so it does not matter which job holds which path.
     */
    private boolean hasUpload(String taskId, String standardPath, String polarizedPath) {
        List<MKCFileUploadJob> tasks = PhotoUploadManager.getInstance().getTaskInfo(taskId).getTasks();
        boolean isS = false;
        boolean isP = false;
        for (int i = 0; i < tasks.size(); i++) {
            MKCFileUploadJob job = tasks.get(i);
            String path = job.getPath();
            if (TextUtils.equals(path, standardPath)) {
                isS = true;
            }
            if (TextUtils.equals(path, polarizedPath)) {
                isP = true;
            }
        }
        return isS && isP;
    }

    /**
     * 初始化相机配置
     */
    private void initCamera() {
        // Shows the boot-up state until the camera reports it is open or has failed.
        equipmentPhotoShootLayout.setBootUp();

        mTextureView.setRotation(90);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTextureView.getLayoutParams();
        int w = ScreenSizeUtils.getScreenWidth();
        int h = ScreenSizeUtils.getScreenHeight();
        // Grows one side so the preview covers a 16:9 area. For 1200x1920, 19200 > 17280, so h
        // becomes 1200*16/9 = 2133. For 1080x2340 the test fails, so w becomes 2340*9/16 = 1316 in
        // integer math.
        if (w * 16 > h * 9) {
            h = w * 16 / 9;
        } else {
            w = h * 9 / 16;
        }
        // 预览旋转了 90 度，所以宽高互换
        layoutParams.width = h;
        layoutParams.height = w;
        mTextureView.setLayoutParams(layoutParams);
        // Must run after the texture view and shoot layout are looked up in initView. Title
        // clicks, lifecycle methods and the shoot button all rely on this instance.
        wiredCameraUtil = new WiredCameraUtil(this, mTextureView);
        wiredCameraUtil.setCheckBlue(true);
        // Each callback first checks isTestComplete. Once all five pairs are cached at step 5,
        // device events no longer change the screen.
        wiredCameraUtil.setOnWiredCameraListener(new WiredCameraListerner() {
            @Override
            public void onCancel() {
                TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 169);
                if (isTestComplete()) return;

                // Clears the switch guard so title buttons work again after the camera is
                // reopened.
                isSetLed = false;

                // The retry button reopens the camera through the same util instance. The quit
                // button leaves the test.
                equipmentPhotoShootLayout.setRetryOpenClickListerner(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (wiredCameraUtil != null) {
                            wiredCameraUtil.reOpen();
                        }
                    }
                });
                equipmentPhotoShootLayout.setQuitTestClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitTest();
                    }
                });
            }

            @Override
            public void onConnectError(String error) {
                if (isTestComplete()) return;
                equipmentPhotoShootLayout.setNoDevice(new EquipmentPhotoShootLayout.OnNoDeviceConfirmClickListener() {
                    @Override
                    public void onConfirm() {
                        exitTest();
                    }
                });
            }

            @Override
            public void onConnecting(WiredUsbDevice wiredUsbDevice) {
                if (isTestComplete()) return;
                isSetLed = false;
                equipmentPhotoShootLayout.setBootUp();
            }

            @Override
            public void onNoDevice() {
                TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 370);
                // After completion, a disconnect only shows a toast, and only while the screen is
                // in the foreground.
                if (isTestComplete()) {
                    if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        ToastUtil.show(StringRes.device_disconnected);
                    }
                    return;
                }
                isSetLed = false;
                equipmentPhotoShootLayout.setNoDevice(new EquipmentPhotoShootLayout.OnNoDeviceConfirmClickListener() {
                    @Override
                    public void onConfirm() {
                        exitTest();
                    }
                });
            }

            @Override
            public void onNoPreviewExit(String error) {
                if (isTestComplete()) return;
                equipmentPhotoShootLayout.setNoDevice(new EquipmentPhotoShootLayout.OnNoDeviceConfirmClickListener() {
                    @Override
                    public void onConfirm() {
                        exitTest();
                    }
                });
            }

            @Override
            public void onOpen(WiredUsbDevice wiredUsbDevice, WiredMode worklightType) {
                TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 420);
                if (isTestComplete()) return;
                isSetLed = false;
                // Copies device details into the bean so they go to the analysis screen with the
                // photos.
                failBean.setDeviceId(wiredUsbDevice.deviceID);
                failBean.setKernelVersion(String.valueOf(wiredUsbDevice.kernelVersion));
                failBean.setBleVersion(String.valueOf(wiredUsbDevice.bleVersion));
                failBean.setDeviceName("TordeRio_" + wiredUsbDevice.deviceID);
                failBean.setDeviceBindId(wiredUsbDevice.deviceID);
                // Restores the current step instead of step 1, so reconnecting mid-session
                // continues where it stopped.
                equipmentPhotoStepView.setSelectPosition(step);
                equipmentPhotoShootLayout.setShootStep(step);
                // Syncs the title selection with the light mode the device reports on open.
                if (worklightType == WiredMode.STANDARD) {
                    isMuscleStandard = true;
                    tvTitleMuscleStandard.setSelected(true);
                    tvTitleMusclePolarized.setSelected(false);
                } else {
                    isMuscleStandard = false;
                    tvTitleMuscleStandard.setSelected(false);
                    tvTitleMusclePolarized.setSelected(true);
                }
            }

            @Override
            public void onSwitchFail(WiredMode worklightType) {
                if (isTestComplete()) return;
                isSetLed = false;
                if (worklightType == WiredMode.STANDARD) {
                    isMuscleStandard = true;
                    tvTitleMuscleStandard.setSelected(true);
                    tvTitleMusclePolarized.setSelected(false);
                } else {
                    isMuscleStandard = false;
                    tvTitleMuscleStandard.setSelected(false);
                    tvTitleMusclePolarized.setSelected(true);
                }
            }

            @Override
            public void onSwitchSuccess(WiredMode worklightType) {
                if (isTestComplete()) return;
                isSetLed = false;
                if (worklightType == WiredMode.STANDARD) {
                    isMuscleStandard = true;
                    tvTitleMuscleStandard.setSelected(true);
                    tvTitleMusclePolarized.setSelected(false);
                } else {
                    isMuscleStandard = false;
                    tvTitleMuscleStandard.setSelected(false);
                    tvTitleMusclePolarized.setSelected(true);
                }
            }
        });
        // Resets the session to the first step. initView calls initCamera once, from onCreate.
        step = 1;
    }

    private void initEquipmentPhoto() {
        equipmentPhotoShootLayout.setShootClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shooting is ignored until the camera reports a successful open.
                if (!wiredCameraUtil.getOpenSuccess()) return;

                equipmentPhotoShootLayout.setShooting();

                // 拼接照片路径
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Maps the step to the region name used both in the capture file name and
                        // in the photo bean names.
                        switch (step) {
                            case 1:
                                muscle_name = "forehead";//额
                                break;
                            case 2:
                                muscle_name = "leftface";//左
                                break;
                            case 3:
                                muscle_name = "rightface";//右
                                break;
                            case 4:
                                muscle_name = "nose";//鼻
                                break;
                            case 5:
                                muscle_name = "chin";//下巴
                                break;
                            // For a step outside 1 to 5, nothing is captured; the step screen is
                            // only restored if the camera is still open.
                            default:
                                muscle_name = "";
                                if (wiredCameraUtil.getOpenSuccess()) {
                                    equipmentPhotoStepView.setSelectPosition(step);
                                    equipmentPhotoShootLayout.setShootStep(step);
                                }
                                return;
                        }
                        // For step 2 the capture name is StringUtil.md5Hex("2_<millis>")
                        // followed by "_leftface".
                        StringBuilder nameBuilder = new StringBuilder().append(step).append("_").append(System.currentTimeMillis());
                        String muscleType = StringUtil.md5Hex(nameBuilder.toString()) + "_" + muscle_name;
                        // Capture reports through this listener: onCaptureOne for the first image,
                        // then onCaptureSuccess with both paths, or onCaptureFail.
                        wiredCameraUtil.capturePicture(muscleType, new BlueCapturePictureListener() {
                            @Override
                            public void onCaptureFail(WiredMode worklightType) {
                                TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 166);
                                ivSingle.setVisibility(View.GONE);
                                isSetLed = false;
                                if (worklightType == WiredMode.STANDARD) {
                                    isMuscleStandard = true;
                                    tvTitleMuscleStandard.setSelected(true);
                                    tvTitleMusclePolarized.setSelected(false);
                                } else {
                                    isMuscleStandard = false;
                                    tvTitleMuscleStandard.setSelected(false);
                                    tvTitleMusclePolarized.setSelected(true);
                                }
                                if (wiredCameraUtil.getOpenSuccess()) {
                                    equipmentPhotoStepView.setSelectPosition(step);
                                    equipmentPhotoShootLayout.setShootStep(step);
                                }
                            }

                            @Override
                            public void onCaptureOne(String path, boolean isBlue) {
                                super.onCaptureOne(path, isBlue);
                                GlideUtil.loadSized(WiredEquipmentPhotoActivity.this, ivSingle, path, ScreenSizeUtils.getScreenWidth(), ScreenSizeUtils.getScreenHeight());
                                ivSingle.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onCaptureSuccess(String standardPath, boolean standardIsBlue, String polarizedPath, boolean polarizedIsBlue, WiredMode worklightType) {
                                // Records a per-step tracking code. The codes are 170, 210, 250,
                                // 290 and 330 for steps 1 to 5.
                                switch (step) {
                                    case 1:
                                        TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 170);
                                        break;
                                    case 2:
                                        TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 210);
                                        break;
                                    case 3:
                                        TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 250);
                                        break;
                                    case 4:
                                        TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 290);
                                        break;
                                    case 5:
                                        TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 330);
                                        break;
                                    default:
                                        break;
                                }

                                isSetLed = false;
                                ivSingle.setVisibility(View.GONE);
                                // Reads the light mode from the camera util here, not from the
                                // callback argument.
                                if (wiredCameraUtil.getLedMode() == WiredMode.STANDARD) {
                                    isMuscleStandard = true;
                                    tvTitleMuscleStandard.setSelected(true);
                                    tvTitleMusclePolarized.setSelected(false);
                                } else {
                                    isMuscleStandard = false;
                                    tvTitleMuscleStandard.setSelected(false);
                                    tvTitleMusclePolarized.setSelected(true);
                                }
                                // If either photo is flagged blue, the pair is dropped. Nothing is
                                // cached, the shooting state for this step returns and a tip is
                                // shown.
                                if (standardIsBlue || polarizedIsBlue) {
                                    PageLogUtil.record(WiredEquipmentPhotoActivity.this, "P");
                                    TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 165);
                                    if (wiredCameraUtil.getOpenSuccess()) {
                                        equipmentPhotoStepView.setSelectPosition(step);
                                        equipmentPhotoShootLayout.setShootStep(step);
                                    }
                                    ToastUtil.show(StringRes.capture_blue_tip);
                                    return;
                                }

                                muscle_standard = standardPath;
                                muscle_polarized = polarizedPath;
                                ArrayList<EquipmentPhotoBean> photoBeans = new ArrayList<>();
                                // Bean names combine region and light. Step 2 gives "leftface_rgb"
                                // and "leftface_pl", each paired with the capture key for its
                                // path.
                                photoBeans.add(new EquipmentPhotoBean(muscle_name + "_rgb", wiredCameraUtil.getCaptureKey(standardPath)));
                                photoBeans.add(new EquipmentPhotoBean(muscle_name + "_pl", wiredCameraUtil.getCaptureKey(polarizedPath)));
                                // put replaces any earlier entry for this step, so a retake
                                // overwrites the old beans.
                                equipmentPhotos.put(step, photoBeans);

                                // Keyed by step with standard at index 0 and polarized at 1.
                                // getPhotoList, clearCurrentStepPhotos and back navigation all
                                // rely on this order.
                                cachePhotos.put(step, new String[]{muscle_standard, muscle_polarized});

                                // When the dark check is enabled, it runs on another thread, and
                                // its result is posted back to the UI thread to show either the
                                // dark tip or the review.
                                if (getBlackTip()) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The polarized photo is checked only when the
                                            // standard photo is not dark. The review is shown only
                                            // when neither is dark.
                                            if (FileUtilsExt.isDarkPicture(standardPath)) {
                                                setShootBlack(standardPath);
                                            } else if (FileUtilsExt.isDarkPicture(polarizedPath)) {
                                                setShootBlack(standardPath);
                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        setViewPhotos(standardPath, polarizedPath);
                                                    }
                                                });
                                            }
                                        }
                                    }).start();
                                } else {
                                    setViewPhotos(muscle_standard, muscle_polarized);
                                }
                            }
                        });
                    }
                }).start();

            }
        });

        // From the dark-photo tip, close accepts the latest pair into review, and retry returns to
        // shooting the same step.
        equipmentPhotoShootLayout.setShootBlackListener(new EquipmentPhotoShootLayout.ShootBlackListener() {
            @Override
            public void onBlackClose() {
                setViewPhotos(muscle_standard, muscle_polarized);
            }

            @Override
            public void onBlackRetry() {
                // reTryShoot empties this step's bean list. The cachePhotos entry stays until a
                // new capture overwrites it.
                reTryShoot();
            }
        });

        // Review actions: delete asks for confirmation before a retake, and confirm uploads the
        // pair and advances.
        equipmentPhotoShootLayout.setViewPhotoListener(new EquipmentPhotoShootLayout.ShowViewPhotoListener() {
            @Override
            public void onDelete(String muscle_standard, String muscle_polarized) {
                showDeletePhotoDialog(muscle_standard, muscle_polarized);
            }

            @Override
            public void onDeterMine(String muscle_standard, String muscle_polarized) {
                // Wrapped so any exception while reading the task info cannot stop the
                // confirmation.
                try {
                    new StringBuilder().append("点击了 ✔ -> 点击之前 step : ").append(step).append("  当前job 数量 :").append(PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size()).append("  cache size : ").append(cachePhotos.size());
                } catch (Exception e) {
                    new StringBuilder().append("点击了 ✔ -> 点击之前 step : ").append(step);
                }

                switch (step) {
                    case 1:
                        TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 180);
                        break;
                    case 2:
                        TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 220);
                        break;
                    case 3:
                        TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 260);
                        break;
                    case 4:
                        TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 300);
                        break;
                    case 5:
                        TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 340);
                        break;
                    default:
                        break;
                }

                // The light source control stays visible for steps 1 to 4, where more shots
                // follow, and is hidden at the last step.
                if (step < 5) {
                    llLightSource.setVisibility(View.VISIBLE);
                } else {
                    llLightSource.setVisibility(View.GONE);
                }

                // 是否上传photo
                startUploadPhotos(muscle_standard, muscle_polarized);
                // The upload runs before shootSure. At step 5 uploadTaskId is therefore set by the
                // time toAnalytical reads it, and for steps 1 to 4 the upload starts before step
                // is incremented.
                shootSure();
                new StringBuilder().append("点击了 ✔ -> 当前step : ").append(step).append("  当前job 数量 :").append(PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size()).append("  cache size : ").append(cachePhotos.size());
            }
        });
    }

    /**
     * Location index 0 is stored as longitude and index 1 as latitude. The bean is marked as
     * cable-connected and gets the app version code.
     */
    private void initFailBean() {
        failBean.setLng(String.valueOf(LocationUtil.getLocation()[0]));
        failBean.setLat(String.valueOf(LocationUtil.getLocation()[1]));
        failBean.setCable(true);
        failBean.setAppVersion(String.valueOf(AppUtils.getAppVersionCode()));
    }

    /**
     * True only when the last step is reached and its pair is captured. At step 5 with four cached
     * pairs this is false; after the fifth capture it becomes true.
     */
    private boolean isTestComplete() {
        return step == 5 && cachePhotos.size() == 5;
    }

    /**
     * Cancel only dismisses the dialog. The other button dismisses it and opens the app settings
     * screen.
     */
    private void permission() {
        HintDialog dialogPermission = new HintDialog(this);
        dialogPermission.setHintTitle(StringRes.permission_title)
                .setHintButtonDoubleLeft(StringRes.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPermission.dismiss();
                    }
                })
                .setHintButtonDoubleRight(StringRes.go_setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPermission.dismiss();
                        AppUtil.openAppSettings();
                    }
                }).show();
    }

    /**
     * Hides the photo display while the dialog is up. Continue shows it again; confirm leaves the
     * test.
     */
    private void quitTest() {
        equipmentPhotoShootLayout.setEquipmentPhotoDispaly(false);
        HintDialog hdQuit = new HintDialog(this);
        hdQuit.setHintTitle(StringRes.quit_test_title)
                .setHintButtonDoubleLeft(StringRes.continue_test, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hdQuit.dismiss();
                        equipmentPhotoShootLayout.setEquipmentPhotoDispaly(true);
                    }
                })
                .setHintButtonDoubleRight(StringRes.confirm_quit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hdQuit.dismiss();
                        exitTest();
                    }
                }).show();
    }

    /**
     * Returns the step view and shoot layout to shooting the current step and resets its beans to
     * an empty list.
     */
    private void reTryShoot() {
        equipmentPhotoStepView.setSelectPosition(step);
        equipmentPhotoShootLayout.setShootStep(step);
        equipmentPhotos.put(step, new ArrayList<EquipmentPhotoBean>());
    }

    /**
     * Posts to the UI thread because the dark check calls this from a worker thread.
     */
    private void setShootBlack(String muscle_standard) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                equipmentPhotoShootLayout.setShootBlack(muscle_standard);
            }
        });
    }

    /**
     * Hides the light source control while a pair is under review. Confirming a non-last step or
     * deleting shows it again.
     */
    private void setViewPhotos(String muscle_standard, String muscle_polarized) {
        llLightSource.setVisibility(View.GONE);
        equipmentPhotoShootLayout.setViewPhotos(muscle_standard, muscle_polarized);
    }

    /**
     * Pre-increments the step, so confirming step 3 selects position 4. At step 5 it hands off to
     * the analysis screen instead.
     */
    private void shootSure() {
        if (step < 5) {
            equipmentPhotoStepView.setSelectPosition(++step);
            equipmentPhotoShootLayout.setShootStep(step);
            // The light mode carries over between steps, so the title is restored from
            // isMuscleStandard.
            if (isMuscleStandard) {
                tvTitleMuscleStandard.setSelected(true);
                tvTitleMusclePolarized.setSelected(false);
            } else {
                tvTitleMuscleStandard.setSelected(false);
                tvTitleMusclePolarized.setSelected(true);
            }
            return;
        }
        toAnalytical();
        equipmentPhotoShootLayout.setEquipmentPhotoDispaly(false);
    }

    /**
     * The right button records a per-step code, cancels uploads and cache for this step and later
     * ones, then returns to shooting.
     */
    private void showDeletePhotoDialog(final String muscle_standard, final String muscle_polarized) {
        HintDialog dialogDeletePhoto = new HintDialog(this);
        dialogDeletePhoto.setHintTitle(StringRes.delete_photo_title);
        dialogDeletePhoto.setHintButtonDoubleLeft(StringRes.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDeletePhoto.dismiss();
            }
        });
        dialogDeletePhoto.setHintButtonDoubleRight(StringRes.delete_and_retake, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (step) {
                    case 1:
                        TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 200);
                        break;
                    case 2:
                        TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 240);
                        break;
                    case 3:
                        TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 280);
                        break;
                    case 4:
                        TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 320);
                        break;
                    case 5:
                        TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 360);
                        break;
                    default:
                        break;
                }
                llLightSource.setVisibility(View.VISIBLE);
                dialogDeletePhoto.dismiss();
                // Must run before reTryShoot so the deleted pair's jobs are cancelled while step
                // still points at it.
                clearCurrentStepPhotos();

                try {
                    new StringBuilder().append("点击了 删除并重拍 当前step : ").append(step).append("  当前job 数量 :").append(PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size()).append("  cache size : ").append(cachePhotos.size());
                } catch (Exception e) {
                    new StringBuilder().append("点击了 删除并重拍 当前step : ").append(step);
                }
                reTryShoot();
            }
        });
        dialogDeletePhoto.show();
    }

    /**
     * At step 1 the menu holds only the quit entry. On later steps a back entry comes first.
     */
    private void showPopupWindow(boolean isFirst) {
        ArrayList<SelectControlBean> selectControlBeans = new ArrayList<>();
        if (!isFirst) {
            SelectControlBean back = new SelectControlBean();
            back.name = getString(StringRes.back_to_previous);
            back.tag = TAG_SELECT_CONTROL_BEAN_BACK;
            selectControlBeans.add(back);
        }

        SelectControlBean quit = new SelectControlBean();
        quit.name = getString(StringRes.quit_test);
        quit.tag = TAG_SELECT_CONTROL_BEAN_EXIT;
        selectControlBeans.add(quit);

        SelectControlDialog selectControlDialog = new SelectControlDialog(this);
        selectControlDialog.setSelectControlBeans(selectControlBeans)
                .setSelectControlListener(new SelectControlListener() {
                    @Override
                    public void onSelectControl(SelectControlBean selectControlBean) {
                        // The tag is cast to int to match the constant cases.
                        switch ((int) selectControlBean.tag) {
                            case TAG_SELECT_CONTROL_BEAN_BACK:
                                if (step == 1) return;
                                // 删除上传
                                clearCurrentStepPhotos();
                                // Decremented after clearing, so the clearing applies to the step
                                // being left. Example at step 3: jobs for keys 3 and up are
                                // cancelled, key 3 is removed, and step becomes 2.
                                step--;

                                try {
                                    new StringBuilder().append("返回到上一张 -> 当前step : ").append(step).append("  当前job 数量 :").append(PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size()).append("  cache size : ").append(cachePhotos.size());
                                } catch (Exception e) {
                                    new StringBuilder().append("返回到上一张 -> 当前step : ").append(step);
                                }
                                equipmentPhotoStepView.setSelectPosition(step);
                                equipmentPhotoShootLayout.setShootStep(step);
                                String[] hashTag = cachePhotos.get(step);
                                // Reopens the previous step's cached pair for review when it
                                // exists. Otherwise only the step indicator changes.
                                if (hashTag != null && hashTag.length >= 2) {
                                    setViewPhotos(hashTag[0], hashTag[1]);
                                }
                                break;
                            case TAG_SELECT_CONTROL_BEAN_EXIT:
                                quitTest();
                                break;
                        }
                        selectControlDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        selectControlDialog.show();
    }

    /**
     * Thin wrapper; the task-or-append logic is in uploadPhotos.
     */
    private void startUploadPhotos(String muscle_standard, String muscle_polarized) {
        uploadPhotos(muscle_standard, muscle_polarized);
    }

    private void titleBar() {
        flTitle = findViewById(IdRes.fl_title);
        ivBack = findViewById(IdRes.iv_back);
        tvTitleMuscleStandard = findViewById(IdRes.tv_title_muscle_standard);
        tvTitleMusclePolarized = findViewById(IdRes.tv_title_muscle_polarized);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flTitle.getLayoutParams();
        // Places the title below the status bar, with an extra 4dp gap.
        layoutParams.topMargin = ScreenSizeUtils.getStatusBarHeight() + ScreenSizeUtils.dp2px(4);
        flTitle.setLayoutParams(layoutParams);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The session starts with the standard light selected, matching isMuscleStandard.
        tvTitleMuscleStandard.setSelected(true);
        isMuscleStandard = true;
        tvTitleMusclePolarized.setSelected(false);

        tvTitleMuscleStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A switch is ignored until the camera is open, when the tab is already selected,
                // or while another switch is pending.
                if (!wiredCameraUtil.getOpenSuccess()) return;
                if (tvTitleMuscleStandard.isSelected()) return;
                if (isSetLed) return;
                isSetLed = true;
                tvTitleMuscleStandard.setSelected(true);
                tvTitleMusclePolarized.setSelected(false);
                // In review, only the displayed photo changes and no hardware switch happens, so
                // the guard is released at once. Otherwise the light is switched and a camera
                // callback clears the guard.
                if (equipmentPhotoShootLayout.getIsShowView()) {
                    equipmentPhotoShootLayout.setViewPhotoMuscleStandard();
                    isSetLed = false;
                } else {
                    isMuscleStandard = true;
                    wiredCameraUtil.setLedMode(WiredMode.STANDARD);
                }
            }
        });

        tvTitleMusclePolarized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!wiredCameraUtil.getOpenSuccess()) return;
                if (tvTitleMusclePolarized.isSelected()) return;
                if (isSetLed) return;
                isSetLed = true;
                tvTitleMuscleStandard.setSelected(false);
                tvTitleMusclePolarized.setSelected(true);
                if (equipmentPhotoShootLayout.getIsShowView()) {
                    equipmentPhotoShootLayout.setViewPhotoMusclePolarizede();
                    isSetLed = false;
                } else {
                    isMuscleStandard = false;
                    wiredCameraUtil.setLedMode(WiredMode.POLARIZED);
                }
            }
        });
    }

    /**
     * Collects beans in step order 1 to 5. Each step has an entry, because a step can be confirmed
     * only after a capture stored its beans.
     */
    private void toAnalytical() {
        ArrayList<EquipmentPhotoBean> tempBeans = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            tempBeans.addAll(equipmentPhotos.get(i));
        }
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        // Stored as a JSON array of ten paths, or an empty array if the cache does not hold
        // exactly five pairs.
        failBean.setPhotoPaths(gson.toJson(getPhotoList(cachePhotos)));
        // Reuses the session's task when one exists. Otherwise a new task is created for all
        // cached paths.
        if (null != uploadTaskId) {
            failBean.setUploadTaskId(uploadTaskId);
        } else {
            String uploadTaskIdTemp = generateTaskId(getPhotoList(cachePhotos));
            failBean.setUploadTaskId(uploadTaskIdTemp);
        }
        failBean.setEquipmentPhotoBeans(new SkinAnalysisFailBean.EquipmentPhotoBeans(tempBeans));
        // 不做一些网络请求了 跳转到新界面
        try {
            new StringBuilder().append("toAnalytical -> photoPaths size = ").append(cachePhotos.size()).append("  tasks size : ").append(PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Saved before the next screen starts. The bean also travels in the bundle under the same
        // key onCreate reads.
        failBean.save();

        bundle.putSerializable("serial_model_fail_bean_full_face", failBean);

        ActivityUtil.startActivity(WiredEquipmentPhotoActivity.this, AnalyticalActivityV3.class, bundle);
        // Closes a FullFaceTestResultActivity if one is open, so it is not returned to later.
        com.blankj.utilcode.util.ActivityUtils.finishActivity(FullFaceTestResultActivity.class);
    }

    /**
     * The first call creates the task with the success listener. Later calls add the pair to the
     * same task unless both paths already have jobs, as when a pair is re-confirmed after going
     * back.
     */
    private void uploadPhotos(String muscle_standard, String muscle_polarized) {
        final ArrayList<String> photoHashs = new ArrayList<>();
        photoHashs.add(muscle_standard);
        photoHashs.add(muscle_polarized);
        if (!StringUtil.isEmpty(uploadTaskId)) { // uploadTaskId 已生成
            // 判断是否上传过
            if (hasUpload(uploadTaskId, muscle_standard, muscle_polarized)) { // 已经上传过了，就不再上传了
                return;
            }
            PhotoUploadManager.getInstance().uploadFiles(uploadTaskId, photoHashs);
            try {
                new StringBuilder().append("没有上传过该图片  当前step : ").append(step).append("  当前job 数量 :").append(PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size()).append("  cache size : ").append(cachePhotos.size());
            } catch (Exception e) {
                new StringBuilder().append("没有上传过该图片  当前step : ").append(step);
            }
        } else {
            uploadTaskId = PhotoUploadManager.getInstance().uploadFileList(photoHashs, photoUploadListener);
        }
    }

    @Override
    public boolean registerWiredConnectedListener() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_wired_equipment_photo);
        // The bean must come from the intent under this key. A missing customer stops the screen
        // with an exception, because a test needs a chosen customer.
        failBean = (SkinAnalysisFailBean) getIntent().getSerializableExtra("serial_model_fail_bean_full_face");
        customer = failBean.getCustomer();
        if (customer == null) {
            throw new RuntimeException("需要先选择顾客,才能进行测肤,所以 customer 不能为空!");
        }
        PageLogUtil.record(this, "E");
        TestTrackerUtil.trackOperation(this, 167);
        // The bean is filled before initView, which registers the camera callbacks that write
        // device fields into it.
        initFailBean();
        initView(true);

        // The upload manager is set up before any confirmation can call uploadPhotos.
        PhotoUploadManager.getInstance().init(this);
        // 5 秒后仍未拍到照片时记录事件
        new Handler().postDelayed(() -> {
            // If no pair has been cached within five seconds of creation, an event is recorded.
            if (cachePhotos.size() == 0) {
                TestTrackerUtil.trackOperation(WiredEquipmentPhotoActivity.this, 168);
            }
        }, 5000L);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // The null checks cover lifecycle calls made before initCamera has created the util.
        if (null != wiredCameraUtil) {
            wiredCameraUtil.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The screen is kept on only while this activity is in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 默认不息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (null != wiredCameraUtil) {
            // onStart and onResume both call the same util method, so it runs twice when the
            // activity comes to the front.
            wiredCameraUtil.onStartAndOnResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (null != wiredCameraUtil) {
            wiredCameraUtil.onStartAndOnResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != wiredCameraUtil) {
            wiredCameraUtil.onStop();
        }
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        // titleBar runs first. Its click handlers only touch wiredCameraUtil when clicked, after
        // initCamera has set it.
        titleBar();
        mTextureView = (UVCCameraTextureView) findViewById(IdRes.texture_view);
        ivSingle = findViewById(IdRes.iv_single);
        ivSingle.setVisibility(View.GONE);
        equipmentPhotoStepView = (EquipmentPhotoStepView) findViewById(IdRes.equipment_photo_step_view);
        equipmentPhotoShootLayout = (EquipmentPhotoShootLayout) findViewById(IdRes.equipment_photo_shoot_layout);
        comparePhotoLayout = (ComparePhotoLayout) findViewById(IdRes.compare_photo_layout);
        equipmentPhotoShootLayout.setComparePhotoLayout(comparePhotoLayout);

        llLightSource = (LinearLayout) findViewById(IdRes.ll_light_source);


        // initCamera needs the texture view and shoot layout; initEquipmentPhoto also needs
        // llLightSource. Both are looked up above.
        initCamera();
        initEquipmentPhoto();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the shoot layout says leaving is not allowed. Otherwise a menu
        // opens, with a back entry except on step 1.
        if (!equipmentPhotoShootLayout.getIsCanBack()) {
            return;
        }
        boolean isFirst = step == 1;
        showPopupWindow(isFirst);
    }

}
