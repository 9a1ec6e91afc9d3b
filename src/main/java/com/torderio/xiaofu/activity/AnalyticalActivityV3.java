/*
 * Retries a skin analysis whose earlier attempt failed, starting from a fail record passed in the
 * intent. It checks the network, fetches a record id if there is none, gets the photos uploaded by
 * reusing a finished upload, resuming a running one or starting a new one, then posts a report
 * request and fetches the result before opening the result screen. failBean is saved after each
 * milestone, so a later retry resumes from the furthest step reached. The progress bar moves
 * through 5, 10, 60, 85, 93 and 100. Any failure resets it to 1 and shows a dialog that offers a
 * retry or leaving for the customer detail.
 */
package com.torderio.xiaofu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.analytics.CustomerSearchEvent;
import app.analytics.ImageUploadEvent;
import app.photo.upload.PhotoUploadManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AuthorzationBean;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.EquipmentPhotoBean;
import com.torderio.xiaofu.bean.GenerateReportBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.bean.TestRecordBean;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.bean.TestTrackerBean;
import com.torderio.xiaofu.bean.TestingIdBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.util.FileUtilsExt;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.TestTrackerUtil;
import com.torderio.xiaofu.view.FullScreenVideoView;
import com.torderio.xiaofu.view.HintDialog;
import com.mk.upload.callback.FileUploadListener;
import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKCFileUploadStatus;
import com.mk.upload.data.MKCFileUploadTaskInfo;

import java.util.ArrayList;
import java.util.List;

import torderio.xiaofulibrary.connect.ConnectDeviceNetworkUtil;
import torderio.xiaofulibrary.util.FileUtils;
import torderio.xiaofulibrary.util.WifiUtils;

import okhttp3.RequestBody;

/**
 * 功能描述: 解析Activity V3
 */
public class AnalyticalActivityV3 extends BaseActivity {

    public static final String TAG = "AnalyticalActivityV3";
    /**
     * Exit-confirmation dialog. Both it and hdFail are checked before another dialog opens, so
     * they do not stack.
     */
    HintDialog hdExit;
    HintDialog hdFail;
    FullScreenVideoView videoView;
    ImageView ivStep;
    TextView tvStep, tvCancel;
    ProgressBar pbStep;
    /**
     * Set to true once the user chooses to leave. analysisFailed then returns at once, so
     * callbacks that arrive late cannot open a failure dialog on a closing screen.
     */
    boolean isAnalyzeLater;

    private CustomerBean customerBean;
    /**
     * Stays null until the detail request succeeds. The retry button reads it to decide whether
     * the detail must be fetched again.
     */
    TestResultBeanV4 testResultBeanV4 = null;
    private boolean isApMode;

    /**
     * Becomes true only after the report request succeeds. From then on, retry skips everything
     * before the detail fetch.
     */
    private boolean isAnalysisCompleted = false;

    /**
     * Holds the retry state: record id, upload task id, finished upload info, photo paths and
     * photo beans. It is saved as steps complete and deleted once the report request succeeds.
     */
    private SkinAnalysisFailBean failBean;

    /**
     * The three request handles are kept only so that cancelCalls can stop them when the user
     * leaves or the activity is destroyed.
     */
    retrofit2.Call<BaseHttpBean<TestResultBeanV4>> testResultV4Call;

    retrofit2.Call<BaseHttpBean<TestingIdBean>> bindDistinguishIdCall;

    retrofit2.Call<BaseHttpBean<TestRecordBean>> pageNoCall;

    /**
     * Camera temp directory. After a successful analysis, local photos are deleted from here by
     * their muscle_key.
     */
    String rootPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutRes.activity_analytical_v3);


        isApMode = getIntent().getBooleanExtra("is_AP_mode", false);
        failBean = (SkinAnalysisFailBean) getIntent().getSerializableExtra("serial_model_fail_bean_full_face");
        // customerBean is assigned inside the condition and only when failBean is non-null. If
        // either is missing, noData runs and onCreate returns before initView, so no views are
        // bound and no request is made.
        if (failBean == null || (customerBean = failBean.getCustomer()) == null) {
            noData();
            return;
        }

        TestTrackerUtil.trackRecordField(this, customerBean.userid, TestTrackerBean.FIELD_TYPE_USER_ID);
        rootPath = FileUtils.getCameraTempPath(this);

        // The immersion bar is configured inside initView itself, which is why false is passed to
        // the base class.
        initView(false);
        isAnalyzeLater = false;
    }

    public void noData() {
        // Single-button dialog whose confirm closes the screen without an animation. It is used
        // whenever nothing usable can be resumed: missing beans, unparseable or wrong-count photo
        // paths, or an unknown upload task.
        HintDialog hintDialog = new HintDialog(this);
        hintDialog.setHintTitle(AppResources.StringRes.no_data_hint)
                .setHintButtonSingle(AppResources.StringRes.no_data_confirm,
                        v -> {
                            hintDialog.dismiss();
                            this.onBackPressedNoAnimation();
                        })
                .show();
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.5f)
                .init();

        tvCancel = findViewById(AppResources.IdRes.tv_cancel);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvCancel.getLayoutParams();

        // Pushes the cancel text below the status bar: status bar height plus 4 dp.
        layoutParams.topMargin = ScreenSizeUtils.getStatusBarHeight() + ScreenSizeUtils.dp2px(4.0F);
        tvCancel.setLayoutParams(layoutParams);
        videoView = findViewById(AppResources.IdRes.video_view);
        ivStep = findViewById(AppResources.IdRes.iv_step);

        tvStep = findViewById(AppResources.IdRes.tv_step);
        pbStep = findViewById(AppResources.IdRes.pb_step);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivStep.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth();
        // The step image is 2.2 times the screen width in height. For example, a 1080 px wide
        // screen gives 1080 × 2.2 = 2376 px.
        params.height = (int) (ScreenUtils.getScreenWidth() * 2.2);
        ivStep.setLayoutParams(params);
        GlideUtil.loadWithFitCenter(this, ivStep, AppResources.DrawableRes.analytical_step, true);

        tvCancel.setVisibility(View.GONE);

        tvCancel.setOnClickListener(
                v -> {
                    // Pressing cancel while the failure or exit dialog is already up does nothing,
                    // which avoids two dialogs at once.
                    if (null != hdFail && hdFail.isShowing()) {
                        return;
                    }
                    if (null != hdExit && hdExit.isShowing()) {
                        return;
                    }
                    hdExit = new HintDialog(this);
                    // Left button keeps the analysis running. Right button cancels the pending
                    // requests and leaves through toCustomerDetail.
                    hdExit.setHintTitle(AppResources.StringRes.analyze_later)
                            .setHintTitle(AppResources.StringRes.exit_analysis_hint)
                            .setHintButtonDoubleLeft(
                                    AppResources.StringRes.continue_analysis,
                                    view -> hdExit.dismiss())
                            .setHintButtonDoubleRight(
                                    AppResources.StringRes.analyze_later,
                                    view -> {
                                        hdExit.dismiss();
                                        toCustomerDetail();
                                    }).show();
                }
        );

        /**
         * 目前有AP模式和非AP模式两种情况，AP模式需要特殊处理
         */
        if (isApMode) {
            // In AP mode the device Wi-Fi is dropped first, and initData waits 3000 ms. This gives
            // the connection time to change before the SSID and connectivity checks run. Without
            // the delay, those checks could still see the device network.
            ConnectDeviceNetworkUtil.disconnectWifi(false);
            Handler mHandler = new Handler(getMainLooper());
            // 断开设备Wifi后延时请求
            mHandler.postDelayed(() -> {
                initData();
            }, 3000);
        } else {
            initData();
        }
    }

    /**
     * Entry point for both the first attempt and every retry from the failure dialog. The order of
     * the checks decides how far the flow skips ahead.
     */
    private void initData() {
        new StringBuilder().append(TAG).append(" -> initData -> getHotSSID : ").append((ConnectDeviceNetworkUtil.getSsid()));
        new StringBuilder().append(TAG).append(" -> initData -> getSSID : ").append((WifiUtils.getSsid()));
        // If the phone's current SSID equals the device hotspot SSID, it is still on the device
        // network, so analysis fails with the Wi-Fi hint text. An empty hotspot SSID skips this
        // check.
        if (!StringUtil.isEmpty(ConnectDeviceNetworkUtil.getSsid()) && ConnectDeviceNetworkUtil.getSsid().equals(WifiUtils.getSsid())) {
            analysisFailed(null, getString(AppResources.StringRes.test_hint_wifi_not_work));
            return;
        }

        // No connectivity fails with the default message and no log code, because type is null.
        if (!NetworkUtils.isConnected()) {
            analysisFailed(null);
            return;
        }

        // A record id saved by an earlier attempt means the record lookup already succeeded, so
        // the flow goes straight to the upload step.
        if (!TextUtils.isEmpty(failBean.getRecordId())) {
            new StringBuilder().append("initData -> 检查 getRecordId : ").append(failBean.getRecordId());
            startUploadPhotos();
            return;
        }
        getPrePageNo();

    }

    private void getPrePageNo() {
        tvStep.setText(AppResources.StringRes.analysis_step_uploading);
        pbStep.setProgress(5);

        // Looks up the test record for this customer using the fixed strings shown. On success,
        // the returned use-history id is stored as both record id and distinguish id and saved
        // before the upload starts, so a retry will not repeat this lookup. On error, the failure
        // code is "K".
        pageNoCall = HttpRequests.getTestRecordByCustomer("AISKIN", failBean.getCustomer().userid, "APP_DEVICE", new HttpCallback<TestRecordBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean error) {
                analysisFailed("K");
            }

            @Override
            public void onSuccess(TestRecordBean response, int code, String msg) {
                failBean.setRecordId(response.getUseHisId());
                failBean.setRecordNo(response.getUseHisNo());
                failBean.setDistinguishId(response.getUseHisId());
                failBean.save();

                TestTrackerUtil.trackRecordField(AnalyticalActivityV3.this, response.getUseHisId(), TestTrackerBean.FIELD_TYPE_DISTINGUISH_ID);

                startUploadPhotos();
            }

            @Override
            public void onLogOut() {
                ActivityUtil.logOut(AnalyticalActivityV3.this);
            }
        });
    }

    private void toCustomerDetail() {
        // isAnalyzeLater is set before the calls are cancelled. Any failure callback that still
        // arrives after cancellation is then ignored by analysisFailed.
        isAnalyzeLater = true;
        cancelCalls();
        // The event type depends on whether any photo paths were stored. This method finishes the
        // activity after opening the customer detail.
        if (failBean.getPhotoPaths().isEmpty()) {
            new CustomerSearchEvent().withType(97).withData(failBean).post();
            new ImageUploadEvent().withType(97).withData(failBean).post();
        } else {
            new CustomerSearchEvent().withType(99).withData(failBean).post();
            new ImageUploadEvent().withType(99).withData(failBean).post();
        }
        Bundle bundle = new Bundle();
        // Only the customer is passed on, under "serial_model_customer". The fail record itself
        // travels in the posted events.
        bundle.putSerializable("serial_model_customer", customerBean);
        ActivityUtil.startActivity(this, CustomerDetailActivity.class, bundle);
        this.finish();
    }


    /**
     * Cancels each of the three requests if it exists and is not already cancelled. The photo
     * upload task is not touched here.
     */
    private void cancelCalls() {

        if (testResultV4Call != null && !testResultV4Call.isCanceled()) {
            testResultV4Call.cancel();
        }

        if (bindDistinguishIdCall != null && !bindDistinguishIdCall.isCanceled()) {
            bindDistinguishIdCall.cancel();
        }

        if (pageNoCall != null && !pageNoCall.isCanceled()) {
            pageNoCall.cancel();
        }

    }

    /**
     * Forwards a completed upload into the report step unless the activity is already finishing. A
     * failed or stopped upload logs failure code "L". Both calls arrive on the UI thread through
     * the base class.
     */
    private class PhotoUploadListenerImpl extends PhotoUploadListener {

        @Override
        void onSuccess(MKCFileUploadTaskInfo taskInfo) {
            if (isFinishing()) {
                return;
            }
            photoUploadSuccess(taskInfo);
        }

        @Override
        void onFail(MKCFileUploadTaskInfo taskInfo) {
            analysisFailed("L");
        }
    }

    /**
     * Resumes the upload from the furthest saved point: finished upload info, then an existing
     * task id, then a brand-new upload built from the stored photo paths.
     */
    private void startUploadPhotos() {
        tvStep.setText(AppResources.StringRes.analysis_step_uploading);
        pbStep.setProgress(10);

        // Saved info for a finished upload means the photos are already on the server, so the flow
        // skips straight to the report even without a network check.
        if (!failBean.getMKCFileUploadTaskInfo().isEmpty()) {
            photoUploadSuccess(failBean.getMKCFileUploadTaskInfoBean());
            return;
        }

        if (!NetworkUtils.isConnected()) {
            analysisFailed("J");
            return;
        }
        // A saved task id is looked up in the upload manager instead of uploading again.
        if (!failBean.getUploadTaskId().isEmpty()) {
            new StringBuilder().append("startUploadPhotos -> 检查 taskId :").append(failBean.getUploadTaskId()).toString();
            checkUploadPhotoStatus(failBean.getUploadTaskId());
            return;
        }
        taskIdError();
    }

    /**
     * Starts a fresh upload from the JSON list of photo paths. It is also the fallback when a
     * finished upload cannot produce a valid report body.
     */
    private void taskIdError() {
        List<String> listPath = new Gson().fromJson(failBean.getPhotoPaths(), List.class);

        // A null parse result means there is nothing to upload, so the user is told there is no
        // data.
        if (listPath == null) {
            noData();
            return;
        }

        new StringBuilder().append("taskIdError -> 检查 上传图片 pathList : ").append(listPath.toString()).toString();
        // An upload starts only with exactly 10 paths. The new task id is saved so that a later
        // retry finds this task. Progress then continues only through the listener callbacks.
        if (listPath.size() == 10) {
            new StringBuilder().append("taskIdError -> 检查 上传图片 size : ").append(listPath.size()).toString();
            failBean.setUploadTaskId(generateTaskId(listPath));
            new StringBuilder().append("generateTaskId -> 生成 taskId : ").append(failBean.getUploadTaskId()).toString();
            failBean.save();
            return;
        }
        new StringBuilder().append("taskIdError -> 检查 上传图片 size : ").append(listPath.size()).toString();
        // Any other count, for example 9 paths, ends in the no-data dialog rather than a partial
        // upload.
        noData();
    }


    private void checkUploadPhotoStatus(String taskId) {
        new StringBuilder().append("checkUploadPhotoStatus -> 开始 检查上传图片状态 : ").append(taskId).toString();
        // The manager is initialised with this activity before the lookup, because this path can
        // run before any upload was started on this screen.
        PhotoUploadManager.getInstance().init(this);
        MKCFileUploadTaskInfo taskInfo = PhotoUploadManager.getInstance().getTaskInfo(taskId);
        // A task the manager does not know, or one without an id, cannot be resumed.
        if (taskInfo == null || taskInfo.taskId == null) {
            noData();
            return;
        }

        if (taskInfo.getTasks() != null) {
            new StringBuilder().append("checkUploadPhotoStatus -> 检查上传图片状态 size : ").append(taskInfo.getTasks().size()).toString();
        }
        int status = taskInfo.getStatus();
        switch (status) {
            // 3: 上传已完成
            case MKCFileUploadStatus.MKCFileUploadCompleted:
                // Saving the finished info lets a later retry skip straight to the report through
                // startUploadPhotos.
                failBean.setMKCFileUploadTaskInfoBean(taskInfo);
                failBean.save();
                photoUploadSuccess(taskInfo);
                break;
            case MKCFileUploadStatus.MKCFileUploadRunning:
                // A task that is still running gets a new listener attached, so its completion or
                // failure reaches this screen.
                PhotoUploadManager.getInstance()
                        .getUploadService()
                        .registerListener(taskInfo.taskId, new PhotoUploadListenerImpl());
                break;
            default:
                // Every other status restarts the existing task with a new listener, instead of
                // creating another task.
                PhotoUploadManager.getInstance().startTask(taskInfo.taskId, new PhotoUploadListenerImpl());
        }
    }

    private void photoUploadSuccess(final MKCFileUploadTaskInfo taskInfo) {
        pbStep.setProgress(60);
        // The record id stored in failBean is used as the testing id of the report.
        generateReport(failBean.getRecordId(), taskInfo);
    }

    private void generateReport(String distinguishId, MKCFileUploadTaskInfo taskInfo) {
        GenerateReportBean generateReportBean = setGenerateReportBean(distinguishId, taskInfo);
        // A null body means the task had no jobs or not exactly 10 images. The upload is then
        // redone from the stored paths through taskIdError.
        if (generateReportBean == null) {
            taskIdError();
        } else {
            generateReport(generateReportBean);
        }
    }

    private void generateReport(final GenerateReportBean generateReportBean) {
        pbStep.setProgress(85);
        tvStep.setText(AppResources.StringRes.analysis_step_generating_report);

        String json = new Gson().toJson(generateReportBean);
        RequestBody requestBody = HttpUtil.createJsonBody(json);

        new StringBuilder().append("generateReport -> 开始 生成报告 distinguishId : ").append(generateReportBean.getTestingId()).toString();
        // Posts the report body as JSON. Code -1 is treated as a failure even though it arrives in
        // onSuccess, and both failure paths log "M".
        bindDistinguishIdCall = HttpRequests.createTestingId(requestBody, new HttpCallback<TestingIdBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean error) {
                new StringBuilder().append("onResponse -> 报告生成失败 : ").append(error.ErrorMessage).toString();
                analysisFailed("M");
            }

            @Override
            public void onSuccess(TestingIdBean response, int code, String msg) {
                if (code == -1) {
                    analysisFailed("M");
                    return;
                }

                // The saved retry record is deleted once the report exists, and
                // isAnalysisCompleted is set before the detail fetch. A failed fetch then retries
                // only that fetch.
                failBean.delete();

                isAnalysisCompleted = true;
                getAnalysisReport(response.testingId);
            }

            @Override
            public void onLogOut() {
                ActivityUtil.logOut(AnalyticalActivityV3.this);
            }
        });
    }

    private void getAnalysisReport(String distinguishId) {
        pbStep.setProgress(93);
        tvStep.setText(AppResources.StringRes.analysis_step_generating_report);
        // The detail request reads the record id from failBean rather than the argument passed in.
        getDetailData();
    }


    private void getDetailData() {
        // The result is stored in testResultBeanV4 before leaving the screen. On error the failure
        // code is "N". Both outcomes, and a logout, are recorded with the tracker codes shown.
        testResultV4Call = HttpRequests.getTestResultV4Detail(failBean.getRecordId(), new HttpCallback<TestResultBeanV4>() {
            @Override
            public void onError(@NonNull HttpErrorBean error) {
                analysisFailed("N");
                TestTrackerUtil.trackOperation(AnalyticalActivityV3.this, 450);
            }

            @Override
            public void onSuccess(@NonNull TestResultBeanV4 response, int code, String msg) {
                testResultBeanV4 = response;
                analyticalSuccess(testResultBeanV4);
                TestTrackerUtil.trackOperation(AnalyticalActivityV3.this, 440);
            }

            @Override
            public void onLogOut() {
                TestTrackerUtil.trackOperation(AnalyticalActivityV3.this, 450);
                ActivityUtil.logOut(AnalyticalActivityV3.this);
            }
        });
    }

    private void analyticalSuccess(TestResultBeanV4 resultBean) {
        pbStep.setProgress(100);
        // If the exit dialog is open, it is closed before the screen is left.
        if (null != hdExit && hdExit.isShowing()) {
            hdExit.dismiss();
        }

        int length = failBean.getEquipmentPhotoBeans().getData().size();

        // Each local photo is deleted at a path formed by plain concatenation of rootPath and the
        // photo's muscle_key.
        for (int i = 0; i < length; i++) {
            EquipmentPhotoBean photoBean = failBean.getEquipmentPhotoBeans().getData().get(i);
            FileUtilsExt.deleteFileByPath(rootPath + photoBean.muscle_key);
        }

        new CustomerSearchEvent().withType(100).withData(failBean).post();
        new ImageUploadEvent().withType(100).withData(failBean).post();

        // The result is marked as a new test before it is handed to the result screen. The
        // activity then finishes, so back does not return to this screen.
        resultBean.setNewTest(true);
        Intent intent = new Intent(this, AnalyticalResultDeviceActivityV4.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("analytical_result_v4", resultBean);
        intent.putExtras(bundle);
        startActivity(intent);
        this.finish();
    }

    private void analysisFailed(String type) {
        analysisFailed(type, null);
    }

    /**
     * type is a short log code, logged only when non-empty. content falls back to the machine-quit
     * hint when empty. Nothing happens once the user has chosen to leave.
     */
    private void analysisFailed(String type, String content) {
        if (isAnalyzeLater) {
            return;
        }
        if (null != this.hdExit && this.hdExit.isShowing()) {
            this.hdExit.dismiss();
        }

        //上报 状态
        if (!TextUtils.isEmpty(type)) {
            PageLogUtil.log(this, type);
        }

        if (TextUtils.isEmpty(content)) {
            content = getString(AppResources.StringRes.test_hint_machine_quit);
        }

        // The progress bar drops to 1 to show the flow stopped. Any open exit dialog is dismissed
        // above first, so only the failure dialog remains.
        pbStep.setProgress(1);
        hdFail = new HintDialog(this);
        hdFail.setHintTitle(AppResources.StringRes.analysis_failed_title)
                .setHintContent(content)
                .setHintButtonDoubleLeft(
                        AppResources.StringRes.analyze_later,
                        view -> {
                            TestTrackerUtil.trackOperation(this, 460);
                            hdFail.dismiss();
                            toCustomerDetail();
                        })
                .setHintButtonDoubleRight(
                        AppResources.StringRes.retry,
                        view -> {
                            hdFail.dismiss();
                            // After the report exists, retry only fetches the detail again, and
                            // only when no result is held yet. Otherwise initData restarts from
                            // the top and skips ahead using the saved state in failBean.
                            if (isAnalysisCompleted) {
                                if (testResultBeanV4 == null) {
                                    getDetailData();
                                }
                            } else {
                                initData();
                            }
                        });
        hdFail.show();
    }

    /**
     * Builds the report body from failBean device data and customerBean profile fields. The
     * creation time is sent as its decimal millisecond string and the status as 0. Each uploaded
     * job becomes one image entry with a name, an object key and the job's remote URI.
     */
    private GenerateReportBean setGenerateReportBean(String distinguishId, MKCFileUploadTaskInfo taskInfo) {
        GenerateReportBean generateReportBean = new GenerateReportBean();
        long timeMillis = failBean.getCreateTime();
        generateReportBean.setCreate(
                String.valueOf(timeMillis)
        );
        generateReportBean.setDeviceId(failBean.getDeviceId());
        generateReportBean.setLat(failBean.getLat());
        generateReportBean.setLng(failBean.getLng());
        generateReportBean.setTestingId(distinguishId);
        generateReportBean.setStatus(0);

        generateReportBean.setUserId(customerBean.userid);

        generateReportBean.setFrameworkVersion(failBean.getKernelVersion());
        generateReportBean.setAppVersion(failBean.getAppVersion());
        generateReportBean.setDeviceName(failBean.getDeviceName());

        generateReportBean.setDeviceBindId(failBean.getDeviceBindId());
        generateReportBean.setCable(failBean.getCable());
        generateReportBean.setBirthYear(customerBean.birthDate);
        generateReportBean.setSex(customerBean.sex);

        ArrayList<GenerateReportBean.ImagesBean> imagesBeans = new ArrayList<>();

        List<MKCFileUploadJob> jobs = taskInfo.getTasks();
        // A task without jobs cannot describe any images, so there is no body.
        if (jobs == null) {
            return null;
        }
        for (int i = 0; i < jobs.size(); i++) {
            MKCFileUploadJob uploadJob = jobs.get(i);
            String path = uploadJob.getPath();
            GenerateReportBean.ImagesBean imagesBean = new GenerateReportBean.ImagesBean();
            imagesBean.setName(getName(path));

            imagesBean.setObjectKey(getObjectKey(path));
            imagesBean.setUrl(uploadJob.getUri());
            imagesBeans.add(imagesBean);
        }
        generateReportBean.setImages(imagesBeans);

        // The body is only valid with exactly 10 image entries, matching the 10-path rule in
        // taskIdError.
        if (imagesBeans.size() != 10) {
            new StringBuilder().append("检查 上传图片的数量 不等于 10 , 当前数量 : ").append(imagesBeans.size()).toString();
            return null;
        }
        return generateReportBean;
    }

    /**
     * Takes the file name without its extension, splits it on underscores, and uses the second and
     * third parts. For example, ".../x_face_standard.jpg" gives the parts x, face, standard and
     * returns "face_rgb". A third part without "standard" gives "face_pl". Fewer than three parts
     * throws, and null is returned.
     */
    private String getName(String imagePath) {
        try {
            String[] split = imagePath.split("/");
            String[] array = split[split.length - 1].split("\\.");
            String[] array1 = array[0].split("_");
            String lightType = array1[2];
            if (lightType.contains("standard")) {
                return array1[1] + "_rgb";
            }
            return array1[1] + "_pl";
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns the file name before its first dot. For example, ".../x_face_standard.jpg" gives
     * "x_face_standard". Any exception gives null.
     */
    private String getObjectKey(String imagePath) {
        try {
            String[] split = imagePath.split("/");
            String[] array = split[split.length - 1].split("\\.");
            return array[0];
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String generateTaskId(List<String> imagePath) {
        // Starts uploading the given paths with a new listener and returns the task id the upload
        // manager assigns.
        return PhotoUploadManager.getInstance().uploadFileList(imagePath, new PhotoUploadListenerImpl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests are cancelled after the base teardown. The video is paused and the reference
        // dropped so that onResume and onPause skip it.
        cancelCalls();

        if (videoView != null) {
            videoView.pause();
            videoView.destroyDrawingCache();
            videoView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key without calling super, so keys, including back, never reach
        // the activity's default handling. Leaving is only possible through the dialogs.
        return true;
    }

    /**
     * Error handling for an authorization request: failure logs code "K" and logout goes through
     * ActivityUtil. onSuccess does nothing unless a subclass overrides it.
     */
    private abstract class getDistinguishIdCallback implements HttpCallback<AuthorzationBean> {
        @Override
        public void onError(@NonNull HttpErrorBean error) {
            new StringBuilder().append("getDistinguishIdCallback -> 生成 distinguishId 失败: ").append(error.ErrorMessage).toString();
            analysisFailed("K");
        }

        @Override
        public void onSuccess(@NonNull AuthorzationBean response, int code, String msg) {

        }

        @Override
        public void onLogOut() {
            ActivityUtil.logOut(AnalyticalActivityV3.this);
        }
    }


    private abstract class PhotoUploadListener extends FileUploadListener {

        @Override
        public void authError(String taskId) {
            // An upload authorization error fails the analysis with code "H" after the base
            // handling runs.
            super.authError(taskId);
            new StringBuilder().append("PhotoUploadListener -> authError ->  : ").append(taskId).toString();
            analysisFailed("H");
        }

        @Override
        public void onJobProgressChanged(MKCFileUploadJob job, long currentSize, long totalSize, float progress) {
            new StringBuilder().append("PhotoUploadListener -> onJobProgressChanged ->  : ").append(currentSize).append("  ").append(totalSize).append("  ").append(progress).toString();
        }

        @Override
        public void onJobStatusChanged(MKCFileUploadJob job, int status) {
            new StringBuilder().append("PhotoUploadListener -> onJobStatusChanged ->  : ").append(status).toString();
        }


        /**
         * Decides from taskInfo's own status rather than the status argument. Only completed,
         * failed and stopped states are acted on, and each is posted to the UI thread because the
         * subclass methods update views. Every other state is ignored.
         */
        @Override
        public void onTaskStatusChanged(final MKCFileUploadTaskInfo taskInfo, int status) {
            // 3: 上传完成; 4 或 1: 上传失败
            if (taskInfo.getStatus() == MKCFileUploadStatus.MKCFileUploadCompleted) {
                runOnUiThread(() -> onSuccess(taskInfo));
            } else if (taskInfo.getStatus() == MKCFileUploadStatus.MKCFileUploadFailed ||
                    taskInfo.getStatus() == MKCFileUploadStatus.MKCFileUploadStopped) {
                runOnUiThread(() -> onFail(taskInfo));
            }
        }

        abstract void onSuccess(MKCFileUploadTaskInfo taskInfo);

        abstract void onFail(MKCFileUploadTaskInfo taskInfo);
    }
}
