/*
 * Runs a five-step wired-device skin photo session in which each step captures a standard and a
 * polarized picture for one face area, and the user confirms or deletes each pair. The current
 * `step` is shared by the shoot layout, the step indicator, the back menu and the upload logs.
 * Confirming a pair queues it for upload and advances the step through shootSure. Deleting a pair
 * or going back cancels uploads and drops the cached paths. Every upload after the first joins the
 * task id created by the first confirmed pair. After the fifth confirmation, toAnalytical fills
 * the SkinAnalysisFailBean taken from the intent, saves it and opens the analysis screen.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.LocationUtil;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.EquipmentPhotoBean;
import com.torderio.xiaofu.bean.SelectControlBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.SpUtils;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.TestTrackerUtil;
import com.torderio.xiaofu.view.ComparePhotoLayout;
import com.torderio.xiaofu.view.EquipmentPhotoShootLayout;
import com.torderio.xiaofu.view.EquipmentPhotoStepView;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.SelectControlDialog;
import com.mk.upload.callback.FileUploadListener;
import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKCFileUploadTaskInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.analytics.FilterChangeEvent;
import app.callbacks.SelectControlListener;
import app.account.CountryConfig;
import app.photo.upload.PhotoUploadManager;

public class AoaEquipmentPhotoActivity extends BaseActivity {

    public static final String TAG = "AoaEquipmentPhoto";

    EquipmentPhotoShootLayout equipmentPhotoShootLayout;
    EquipmentPhotoStepView equipmentPhotoStepView;

    FrameLayout flTitle;
    ImageView ivBack;
    TextView tvTitleMuscleStandard;
    TextView tvTitleMusclePolarized;
    ImageView ivSingle;

    /**
     * Current step from 1 to 5. shootSure raises it, the back menu lowers it, and the shoot thread
     * reads it to name the face area.
     */
    int step = 1;

    /**
     * Photo beans per step, with keys 1 to 5. toAnalytical reads all five keys, and a missing key
     * adds nothing.
     */
    ArrayMap<Integer, ArrayList<EquipmentPhotoBean>> equipmentPhotos = new ArrayMap<>();

    /**
     * Per-step path pairs, with [0] as the standard path and [1] as the polarized path.
     * getPhotoList needs exactly the keys 1 to 5, and clearCurrentStepPhotos needs at least two
     * elements in each value.
     */
    ArrayMap<Integer, String[]> cachePhotos = new ArrayMap<>();

    ComparePhotoLayout comparePhotoLayout;

    SelectControlDialog dialogSelectControl;

    boolean isMuscleStandard;   //肌标是否在标准模式

    boolean isSetLed;  //防止连续点击

    private LinearLayout llLightSource;


    private SkinAnalysisFailBean failBean;
    private CustomerBean customer;

    public String muscle_standard;         // 肌标图片路径
    public String muscle_polarized;       // 肌偏图片路径
    /**
     * Written on the shoot click's background thread from the step value read at that moment.
     */
    private String muscle_name = "";
    /**
     * True between onPause and onResume.
     */
    private boolean isPause;

    /**
     * Null until uploadPhotos creates the first upload task. Later pairs are added to that same
     * task, and toAnalytical passes it on.
     */
    private String uploadTaskId;


    /**
     * The intent must carry the fail bean under this key with a non-null customer. A missing bean
     * fails on getCustomer, and a missing customer throws before any setup. initFailBean runs
     * before initView, and the upload manager is initialised after the views exist. The
     * no-argument Handler posts to the looper of the calling thread. After five seconds it reports
     * operation 168 once if no step has a cached pair yet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_aoa_equipment_photo);
        failBean = (SkinAnalysisFailBean) getIntent().getSerializableExtra("serial_model_fail_bean_full_face");
        customer = failBean.getCustomer();
        if (customer == null) {
            throw new RuntimeException("需要先选择顾客,才能进行测肤,所以 customer 不能为空!");
        }
        PageLogUtil.log(this, "E");
        TestTrackerUtil.trackOperation(this, 167);
        initFailBean();
        initView(true);
        PhotoUploadManager.getInstance().init(this);
        new Handler().postDelayed(() -> {
            if (cachePhotos.size() == 0) {
                TestTrackerUtil.trackOperation(this, 168);
            }
        }, 5000L);
    }

    /**
     * Only defers to the base activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * titleBar runs first so the title views exist before shootSure toggles them. The compare
     * layout is attached to the shoot layout before initCamera boots the device view and resets
     * the step.
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        titleBar();
        ivSingle = findViewById(AppResources.IdRes.iv_single);
        ivSingle.setVisibility(View.GONE);
        equipmentPhotoStepView = findViewById(AppResources.IdRes.equipment_photo_step_view);
        equipmentPhotoShootLayout = findViewById(AppResources.IdRes.equipment_photo_shoot_layout);
        comparePhotoLayout = findViewById(AppResources.IdRes.compare_photo_layout);
        equipmentPhotoShootLayout.setComparePhotoLayout(comparePhotoLayout);
        llLightSource = findViewById(AppResources.IdRes.ll_light_source);

        initCamera();
        initEquipmentPhoto();
    }

    /**
     * Returns the base activity's isCn result unchanged.
     */
    private boolean getBlackTip() {
        return isCn();
    }

    /**
     * Keeps the screen on while this screen is in the foreground. onPause clears the flag again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isPause = true;
    }


    /**
     * Boots the shoot layout and resets the session to step 1 without touching cached paths or
     * beans.
     */
    private void initCamera() {
        equipmentPhotoShootLayout.setBootUp();
        step = 1;

    }

    /**
     * Points the indicator and the shoot layout back at the same step without changing it. It
     * replaces that step's bean list with an empty list, so toAnalytical gets nothing for this
     * step until the list is refilled.
     */
    private void reTryShoot() {
        equipmentPhotoStepView.setSelectPosition(step);
        equipmentPhotoShootLayout.setShootStep(step);
        //清空当前步骤的所有拍照数据
        equipmentPhotos.put(step, new ArrayList<>());
    }

    /**
     * For steps below 5 the step is incremented before it is passed to the views, so confirming
     * step 2 shows step 3. The title selection is restored from isMuscleStandard because the photo
     * view may have switched it. At step 5 the display is hidden, the step stays 5, and the
     * session moves on to analysis.
     */
    private void shootSure() {
        if (step < 5) {
            equipmentPhotoStepView.setSelectPosition(++step);
            equipmentPhotoShootLayout.setShootStep(step);
            if (isMuscleStandard) {
                tvTitleMuscleStandard.setSelected(true);
                tvTitleMusclePolarized.setSelected(false);
            } else {
                tvTitleMuscleStandard.setSelected(false);
                tvTitleMusclePolarized.setSelected(true);
            }
        } else {
            equipmentPhotoShootLayout.setEquipmentPhotoDispaly(false);
            toAnalytical();
        }
    }

    /**
     * Wires three shoot-layout callbacks: the shoot button, the black-frame close and retry
     * actions, and the delete and confirm actions on the photo view.
     */
    private void initEquipmentPhoto() {

        equipmentPhotoShootLayout.setShootClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout enters its shooting state on the UI thread, and the area mapping runs
                // on a new thread. A step outside 1 to 5 leaves muscle_name empty and returns at
                // once.
                equipmentPhotoShootLayout.setShooting();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        switch (step) {
                            case 1:
                                muscle_name = "forehead";
                                break;
                            case 2:
                                muscle_name = "leftface";
                                break;
                            case 3:
                                muscle_name = "rightface";
                                break;
                            case 4:
                                muscle_name = "nose";
                                break;
                            case 5:
                                muscle_name = "chin";
                                break;
                            default:
                                muscle_name = "";
                                return;
                        }

                        StringUtil.md5Hex(step + "_" + System.currentTimeMillis());

                    }
                }).start();

            }
        });


        // Close shows the pair held in the public muscle_standard and muscle_polarized fields.
        // Retry reshoots the current step.
        equipmentPhotoShootLayout.setShootBlackListener(new EquipmentPhotoShootLayout.ShootBlackListener() {
            @Override
            public void onBlackClose() {
                setViewPhotos(muscle_standard, muscle_polarized);
            }

            @Override
            public void onBlackRetry() {
                reTryShoot();
            }
        });

        equipmentPhotoShootLayout.setViewPhotoListener(new EquipmentPhotoShootLayout.ShowViewPhotoListener() {
            @Override
            public void onDelete(String muscleStandard, String musclePolarized) {
                // Deletion asks for confirmation first, and the delete-and-retake button does the
                // clearing.
                showDeletePhotoDialog(muscleStandard, musclePolarized);
            }

            @Override
            public void onDeterMine(String muscleStandard, String musclePolarized) {
                // The log line is guarded, so any exception while reading the task's job count
                // falls back to a log with only the step.
                try {
                    Log.d(TAG, "点击了 ✔ -> 点击之前 step : " + step + "  当前job 数量 :" + PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size() + "  cache size : " + cachePhotos.size());
                } catch (Exception e) {
                    Log.d(TAG, "点击了 ✔ -> 点击之前 step : " + step);
                }
                // Reports a separate operation code for each step's confirmation. Steps outside 1
                // to 5 report nothing.
                switch (step) {
                    case 1:
                        TestTrackerUtil.trackOperation(AoaEquipmentPhotoActivity.this, 180);
                        break;
                    case 2:
                        TestTrackerUtil.trackOperation(AoaEquipmentPhotoActivity.this, 220);
                        break;
                    case 3:
                        TestTrackerUtil.trackOperation(AoaEquipmentPhotoActivity.this, 260);
                        break;
                    case 4:
                        TestTrackerUtil.trackOperation(AoaEquipmentPhotoActivity.this, 300);
                        break;
                    case 5:
                        TestTrackerUtil.trackOperation(AoaEquipmentPhotoActivity.this, 340);
                        break;
                }
                // The light-source panel stays visible while more steps remain and is hidden on
                // the fifth.
                if (step < 5) {
                    llLightSource.setVisibility(View.VISIBLE);
                } else {
                    llLightSource.setVisibility(View.GONE);
                }
                // Uploading comes before shootSure. That way, on step 5 the last pair is queued,
                // and on the first confirm uploadTaskId is set, before toAnalytical reads
                // uploadTaskId. The log after shootSure therefore shows the advanced step.
                startUploadPhotos(muscleStandard, musclePolarized);

                shootSure();
                Log.d(TAG, "点击了 ✔ -> 当前step : " + step + "  当前job 数量 :" + PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size() + "  cache size : " + cachePhotos.size());
            }
        });

    }

    /**
     * This gathers the beans of steps 1 to 5 in order. A step with no entry in equipmentPhotos
     * adds nothing.
     */
    private void toAnalytical() {
        ArrayList<EquipmentPhotoBean> equipmentPhotoBeans = new ArrayList<>();

        for (int i = 1; i <= 5; i++) {
            ArrayList<EquipmentPhotoBean> stepPhotos = equipmentPhotos.get(i);
            if (stepPhotos != null) {
                equipmentPhotoBeans.addAll(stepPhotos);
            }
        }


        // Photo paths are stored as a JSON list of ten paths, standard then polarized for steps 1
        // to 5. The list is empty unless cachePhotos has all five entries.
        Gson gson = new Gson();
        Bundle bundle = new Bundle();

        failBean.setPhotoPaths(gson.toJson(getPhotoList(cachePhotos)));
        // With no task id yet, generateTaskId starts a fresh upload of that same list with no
        // listener and uses its id.
        failBean.setUploadTaskId(uploadTaskId == null ? generateTaskId(getPhotoList(cachePhotos)) : uploadTaskId);
        failBean.setEquipmentPhotoBeans(new SkinAnalysisFailBean.EquipmentPhotoBeans(equipmentPhotoBeans));
        try {
            Log.d(TAG, "toAnalytical -> photoPaths size = " + cachePhotos.size() + "  tasks size : " + PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bean is saved before it is put in the bundle and the analysis screen is started. A
        // FilterChangeEvent is then posted.
        failBean.save();
        bundle.putSerializable("serial_model_fail_bean_full_face", failBean);
        ActivityUtil.startActivity(this, AnalyticalActivityV3.class, bundle);
        new FilterChangeEvent().post();
    }


    /**
     * Returns false to the base activity for every call.
     */
    @Override
    public boolean registerWiredConnectedListener() {
        return false;
    }


    /**
     * Back is ignored while the shoot layout says it cannot go back. Otherwise a menu opens, and
     * on step 1 that menu has only the exit entry.
     */
    @Override
    public void onBackPressed() {
        if (!equipmentPhotoShootLayout.getIsCanBack()) {
            return;
        }
        showPopupWindow(step == 1 ? true : false);
    }

    /**
     * Tags identifying the two menu entries. onSelectControl casts the tag to Integer, so each
     * bean's tag must be an Integer.
     */
    private static final int TAG_SELECT_CONTROL_BEAN_BACK = 1;
    private static final int TAG_SELECT_CONTROL_BEAN_EXIT = 2;


    /**
     * bool is true on the first step and leaves out the back-to-previous entry, so the menu then
     * holds only exit.
     */
    private void showPopupWindow(boolean bool) {
        ArrayList<SelectControlBean> selectControlBeans = new ArrayList<>();
        if (!bool) {
            SelectControlBean selectControlBean = new SelectControlBean();
            selectControlBean.name = getString(AppResources.StringRes.back_to_previous);
            selectControlBean.tag = TAG_SELECT_CONTROL_BEAN_BACK;
            selectControlBeans.add(selectControlBean);
        }


        SelectControlBean selectControlBean = new SelectControlBean();
        selectControlBean.name = getString(AppResources.StringRes.exit_test);
        selectControlBean.tag = TAG_SELECT_CONTROL_BEAN_EXIT;
        selectControlBeans.add(selectControlBean);
        SelectControlDialog selectControlDialog = new SelectControlDialog(this);
        selectControlDialog
                .setSelectControlBeans(selectControlBeans)
                .setSelectControlListener(new SelectControlListener() {
                    @Override
                    public void onSelectControl(SelectControlBean selectControlBean) {
                        int tag = (Integer) selectControlBean.tag;
                        switch (tag) {
                            case TAG_SELECT_CONTROL_BEAN_BACK:
                                // Clearing runs before the decrement, so it cancels uploads for
                                // the current step and every later key and drops the current
                                // step's pair. For example, going back from step 3 cancels the
                                // paths cached under 3, 4 and 5, removes key 3, moves to step 2,
                                // and shows step 2's cached pair again if it has both paths.
                                if (step == 1) {
                                    return;
                                }
                                clearCurrentStepPhotos(); //返回上一张,先清除拍好的照片.
                                step--;
                                try {
                                    Log.d(TAG, "返回到上一张 -> 当前step : " + step + "  当前job 数量 :" + PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size() + "  cache size : " + cachePhotos.size());
                                } catch (Exception e) {
                                    Log.d(TAG, "返回到上一张 -> 当前step : " + step);
                                }
                                equipmentPhotoStepView.setSelectPosition(step);
                                equipmentPhotoShootLayout.setShootStep(step);
                                String[] pathStrings = cachePhotos.get(step);
                                if (pathStrings != null && pathStrings.length >= 2) {
                                    setViewPhotos(pathStrings[0], pathStrings[1]);
                                }
                                break;

                            case TAG_SELECT_CONTROL_BEAN_EXIT:

                                // Exit goes through a confirmation dialog rather than leaving
                                // directly.
                                quitTest();
                                break;
                        }
                        // Dismissed after either choice, except when back is chosen on step 1,
                        // which returns early.
                        selectControlDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();

    }


    /**
     * LocationUtil.getLocation() is called separately for each coordinate, index 0 for longitude
     * and index 1 for latitude. The bean is also marked as cabled and stamped with the app version
     * code.
     */
    private void initFailBean() {
        failBean.setLng(String.valueOf(LocationUtil.getLocation()[0]));   //经度
        failBean.setLat(String.valueOf(LocationUtil.getLocation()[1]));   //纬度
        failBean.setCable(true);
        failBean.setAppVersion(String.valueOf(com.blankj.utilcode.util.AppUtils.getAppVersionCode()));
    }

    /**
     * Offers to open the app's system settings page. Cancel only dismisses the dialog.
     */
    private void permission() {
        HintDialog dialogPermission = new HintDialog(this);
        dialogPermission.setHintTitle(AppResources.StringRes.permission_hint_title)
                .setHintButtonDoubleLeft(AppResources.StringRes.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPermission.dismiss();
                    }
                })
                .setHintButtonDoubleRight(AppResources.StringRes.go_to_settings, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPermission.dismiss();
                        AppUtil.openAppSettings();
                    }
                }).show();
    }

    /**
     * 按左上角 x 返回
     */
    private void quitTest() {
        // The device photo display is hidden while the dialog is open. "Continue" shows it again,
        // and "confirm" leaves through exitTest.
        equipmentPhotoShootLayout.setEquipmentPhotoDispaly(false);
        HintDialog hintDialog = new HintDialog(AoaEquipmentPhotoActivity.this);
        hintDialog.setHintTitle(AppResources.StringRes.quit_test_title)
                .setHintButtonDoubleLeft(AppResources.StringRes.continue_test, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintDialog.dismiss();
                        equipmentPhotoShootLayout.setEquipmentPhotoDispaly(true);
                    }
                })
                .setHintButtonDoubleRight(AppResources.StringRes.confirm_exit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintDialog.dismiss();
                        exitTest();
                    }
                }).show();
    }

    /**
     * Calls the superclass onBackPressed directly, so this class's back override and its menu are
     * skipped.
     */
    private void exitTest() {
        TestTrackerUtil.trackOperation(this, 430);
        super.onBackPressed();
    }

    /**
     * 完成检测
     */
    private boolean isTestComplete() {
        // True only when the session is on step 5 and all five steps have a cached pair.
        return step == 5 && cachePhotos.size() == 5;
    }


    /**
     * The title's top margin is the status bar height plus 4 dp, which places it below the status
     * bar. The cast requires the title's parent to be a LinearLayout.
     */
    private void titleBar() {
        flTitle = (FrameLayout) findViewById(AppResources.IdRes.fl_title);
        ivBack = (ImageView) findViewById(AppResources.IdRes.iv_back);
        tvTitleMuscleStandard = findViewById(AppResources.IdRes.tv_title_muscle_standard);
        tvTitleMusclePolarized = findViewById(AppResources.IdRes.tv_title_muscle_polarized);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) flTitle.getLayoutParams();
        params.topMargin = ScreenSizeUtils.getStatusBarHeight() + ScreenSizeUtils.dp2px(4.0F);
        flTitle.setLayoutParams(params);
        //退出
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AoaEquipmentPhotoActivity.this.onBackPressed();
            }
        });
        //默认肌标
        tvTitleMuscleStandard.setSelected(true);
        isMuscleStandard = true;
        tvTitleMusclePolarized.setSelected(false);
        tvTitleMuscleStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the already selected standard tab does nothing. isSetLed is set and
                // cleared within this same synchronous handler.
                if (tvTitleMuscleStandard.isSelected()) return;
                if (isSetLed) return;
                isSetLed = true;
                tvTitleMuscleStandard.setSelected(true);
                tvTitleMusclePolarized.setSelected(false);
                // While photos are shown, the displayed image switches. Otherwise only the mode
                // for the next step's title is recorded.
                if (equipmentPhotoShootLayout.getIsShowView()) {
                    equipmentPhotoShootLayout.setViewPhotoMuscleStandard();
                } else {
                    isMuscleStandard = true;
                }
                isSetLed = false;

            }
        });
        tvTitleMusclePolarized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the standard tab, this handler has no already-selected check, so it runs
                // again, and may show the hint again, on every click.
                if (isSetLed) return;
                isSetLed = true;
                tvTitleMuscleStandard.setSelected(false);
                tvTitleMusclePolarized.setSelected(true);
                if (equipmentPhotoShootLayout.getIsShowView()) {
                    equipmentPhotoShootLayout.setViewPhotoMusclePolarizede();
                } else {
                    isMuscleStandard = false;
                }
                isSetLed = false;
                // The hint appears only while the "switch_polarized" preference is true, which is
                // its default, and the country check passes. The dialog's remind option uses the
                // same key.
                if (SpUtils.getDefaultSp().getBoolean("switch_polarized", true) && CountryConfig.Config.isLatamCn()) {
                    HintDialog hintDialog = new HintDialog(AoaEquipmentPhotoActivity.this);
                    hintDialog.setHintTitle(AppResources.StringRes.switch_polarized_title);
                    hintDialog.setHintContent(AppResources.StringRes.switch_polarized_content);
                    hintDialog.setHintRemind(AppResources.StringRes.do_not_remind_again, "switch_polarized");
                    hintDialog.setHintButtonClose(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintDialog.dismiss();
                        }
                    });
                    hintDialog.setHintButtonSingle(AppResources.StringRes.got_it, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintDialog.dismiss();
                        }
                    });
                    hintDialog.show();
                }
            }
        });
    }

    /**
     * Posts to the UI thread so the shoot layout is only touched there, whichever thread calls
     * this.
     */
    private void setShootBlack(final String muscle_standard) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                equipmentPhotoShootLayout.setShootBlack(muscle_standard);
            }
        });
    }

    /**
     * Hides the light-source panel before showing the pair. Deleting a pair shows the panel again.
     */
    private void setViewPhotos(String muscle_standard, String muscle_polarized) {
        llLightSource.setVisibility(View.GONE);
        equipmentPhotoShootLayout.setViewPhotos(muscle_standard, muscle_polarized);
    }


    /**
     * 显示删除照片弹窗
     */
    private void showDeletePhotoDialog(final String muscleStandard, final String musclePolarized) {
        HintDialog hintDialog = new HintDialog(AoaEquipmentPhotoActivity.this);
        hintDialog.setHintTitle(AppResources.StringRes.delete_photo_title);
        hintDialog.setHintButtonDoubleLeft(AppResources.StringRes.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();

            }
        });
        hintDialog.setHintButtonDoubleRight(AppResources.StringRes.delete_and_retake, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reports a separate operation code for each step's delete-and-retake. Steps
                // outside 1 to 5 report nothing.
                switch (step) {
                    case 1:
                        TestTrackerUtil.trackOperation(AoaEquipmentPhotoActivity.this, 200);
                        break;
                    case 2:
                        TestTrackerUtil.trackOperation(AoaEquipmentPhotoActivity.this, 240);
                        break;
                    case 3:
                        TestTrackerUtil.trackOperation(AoaEquipmentPhotoActivity.this, 280);
                        break;
                    case 4:
                        TestTrackerUtil.trackOperation(AoaEquipmentPhotoActivity.this, 320);
                        break;
                    case 5:
                        TestTrackerUtil.trackOperation(AoaEquipmentPhotoActivity.this, 360);
                        break;
                }
                llLightSource.setVisibility(View.VISIBLE);
                hintDialog.dismiss();
                // Clearing comes before reTryShoot, so this step's pending uploads are cancelled
                // before its bean list is reset.
                clearCurrentStepPhotos();
                try {
                    Log.d(TAG, "点击了 删除并重拍 当前step : " + step + "  当前job 数量 :" + PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size() + "  cache size : " + cachePhotos.size());
                } catch (Exception e) {
                    Log.d(TAG, "点击了 删除并重拍 当前step : " + step);
                }
                reTryShoot();
            }


        });
        hintDialog.show();
    }


    /**
     * 清除当前步骤以及以后的照片. 当用户重拍 或者 返回上一张时执行此方法
     *
     */
    private void clearCurrentStepPhotos() {
        // Collects both paths of every cached entry whose key is at or above the current step. For
        // example, at step 3 with keys 1 to 5 cached it collects six paths, for steps 3, 4 and 5.
        // All of them are cancelled in the current upload task, but only the current step's key is
        // removed from cachePhotos.
        List<String> list = new ArrayList<>();
        Set<Map.Entry<Integer, String[]>> entrySet = cachePhotos.entrySet();
        for (Map.Entry<Integer, String[]> integerEntry : entrySet) {
            Integer key = integerEntry.getKey();
            if (key >= step) {
                String[] value = integerEntry.getValue();
                list.add(value[0]);
                list.add(value[1]);

            }
        }
        PhotoUploadManager.getInstance().cancelUpload(list, uploadTaskId);
        cachePhotos.remove(step);
    }

    /**
     * Returns ten paths in step order only when the map holds exactly five entries, read by keys 1
     * to 5. Any other size returns an empty list and logs the size.
     */
    private List<String> getPhotoList(ArrayMap<Integer, String[]> map) {
        List<String> photoPathList = new ArrayList<>();
        if (map.size() == 5) {
            int size = 5;
            for (int i = 1; i <= size; i++) {
                String[] value = map.get(i);
                photoPathList.add(value[0]);
                photoPathList.add(value[1]);
            }
        } else {
            Log.d(TAG, "getPhotoList: " + map.size());
        }
        return photoPathList;
    }


    /**
     * True only when both paths match the path of some job in the task, compared with the
     * null-tolerant TextUtils.equals. For example, a task holding only the standard file returns
     * false. The task info for taskId must exist, because getTasks is called on it directly.
     */
    private boolean hasUpload(String taskId, String fileMuscleStandard, String fileMusclePolarized) {
        List<MKCFileUploadJob> tasks = PhotoUploadManager.getInstance().getTaskInfo(taskId).getTasks();

        boolean existMuscleStandard = false;
        boolean existMusclePolarized = false;
        for (int i = 0; i < tasks.size(); i++) {
            MKCFileUploadJob mkcFileUploadJob = tasks.get(i);
            String formPath = mkcFileUploadJob.getPath();
            if (TextUtils.equals(formPath, fileMuscleStandard)) {
                existMuscleStandard = true;
            }
            if (TextUtils.equals(formPath, fileMusclePolarized)) {
                existMusclePolarized = true;
            }
        }
        return existMuscleStandard && existMusclePolarized;


    }


    /**
     * Delegates to uploadPhotos.
     */
    private void startUploadPhotos(String formPath, String experimentPath) {
        uploadPhotos(formPath, experimentPath);
    }


    /**
     * Handed to the manager only when the first pair creates the upload task. onSuccess looks at
     * the last path in the list, matches its file name to a face area, and reports that area's
     * operation code. Empty or null lists report nothing.
     */
    private FileUploadListener photoUploadListener = new PhotoUploadManager.PhotoUploadListener() {
        @Override
        public void onSuccess(List<String> listPath, List<String> listUrl) {
            if (null != listPath && listPath.size() > 0) {
                Log.d(TAG, "EquipmentPhotoActivity -> onSuccess -> listPath : " + listPath.toString());
                String path = listPath.get(listPath.size() - 1);
                if (path.endsWith("forehead_standard.jpg") || path.endsWith("forehead_polarized.jpg")) {
                    TestTrackerUtil.trackOperation(AoaEquipmentPhotoActivity.this, 190);
                } else if (path.contains("leftface_standard.jpg") || path.endsWith("leftface_polarized.jpg")) {
                    TestTrackerUtil.trackOperation(AoaEquipmentPhotoActivity.this, 230);
                } else if (path.contains("rightface_standard.jpg") || path.endsWith("rightface_polarized.jpg")) {
                    TestTrackerUtil.trackOperation(AoaEquipmentPhotoActivity.this, 270);
                } else if (path.contains("nose_standard.jpg") || path.endsWith("nose_polarized.jpg")) {
                    TestTrackerUtil.trackOperation(AoaEquipmentPhotoActivity.this, 310);
                } else if (path.contains("chin_standard.jpg") || path.endsWith("chin_polarized.jpg")) {
                    TestTrackerUtil.trackOperation(AoaEquipmentPhotoActivity.this, 350);
                }
            }
        }

        @Override
        public void onFail(MKCFileUploadTaskInfo mkcFileUploadTaskInfo) {
            // Reports the failed task's apiFlag through HttpUtil.trackTokenSource.
            HttpUtil.trackTokenSource("AoaWiredEquipmentS3Fail", mkcFileUploadTaskInfo.apiFlag);
        }
    };

    /**
     * The first call creates the task with photoUploadListener and keeps its id. Later calls add
     * the pair to that task only if hasUpload finds that the task does not already hold both
     * paths. If it does, the method returns before logging, so confirming the same pair twice
     * queues it once.
     */
    private void uploadPhotos(String meterial_path, String experiment_path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(meterial_path);
        list.add(experiment_path);
        if (!StringUtil.isEmpty(uploadTaskId)) {
            if (!hasUpload(uploadTaskId, meterial_path, experiment_path)) {
                PhotoUploadManager.getInstance().uploadFiles(uploadTaskId, list);
            } else {
                return;
            }

            try {
                Log.d(TAG, "没有上传过该图片  当前step : " + step + "  当前job 数量 :" + PhotoUploadManager.getInstance().getTaskInfo(uploadTaskId).getTasks().size() + "  cache size : " + cachePhotos.size());
            } catch (Exception e) {
                Log.d(TAG, "没有上传过该图片  当前step : " + step);
            }
        } else {
            uploadTaskId = PhotoUploadManager.getInstance().uploadFileList(list, photoUploadListener);
        }
    }

    /**
     * Starts an upload of the given list with no listener and returns the manager's task id. From
     * toAnalytical the list is empty unless all five pairs are cached.
     */
    private String generateTaskId(List<String> photoPathList) {
        return PhotoUploadManager.getInstance().uploadFileList(photoPathList, null);
    }


}
