/*
 * Runs one analysis for a saved test record: it gets an identifier from the server, uploads ten
 * local photos, registers a report from the uploaded files, then fetches and opens the result. The
 * record arrives in the intent as a serialized AnalyticalUploadFailBean. Its identifier and upload
 * task id are written back and saved as soon as they are produced, so a later run can skip steps
 * that already succeeded. Each step starts from the callback of the one before and moves the
 * progress bar through 5, 10, 60, 85, 93 and 100, and upload callbacks are moved to the UI thread
 * before they continue. Any failing step calls analysisFailed, whose dialog lets the user retry
 * from initData or leave for the customer detail screen; leaving sets isAnalyzeLater, cancels the
 * stored calls and silences later failures.
 */
package com.torderio.xiaofu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.bean.AnalyticalResultBean;
import com.torderio.xiaofu.bean.AnalyticalUploadFailBean;
import com.torderio.xiaofu.bean.AuthorzationBean;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.EquipmentPhotoBean;
import com.torderio.xiaofu.bean.GenerateReportBean;
import com.torderio.xiaofu.bean.TestTrackerBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import app.photo.upload.PhotoUploadManager;
import com.mk.upload.callback.FileUploadListener;
import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKCFileUploadStatus;
import com.mk.upload.data.MKCFileUploadTaskInfo;
import app.analytics.ImageUploadEvent;
import app.analytics.CustomerSearchEvent;
import com.torderio.xiaofu.util.FileUtilsExt;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.TestTrackerUtil;
import torderio.xiaofulibrary.util.FileUtils;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.view.HintDialog;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 分析报告
 */
@NBSInstrumented
public class AnalyticalActivity extends com.torderio.xiaofu.base.BaseActivity {

    public static final String TAG = "AnalyticalActivity";
    public NBSTraceUnit _nbs_trace;
    TextView tvCancel;
    ProgressBar pbStep;
    ImageView ivStep;
    TextView tvStep;
    private String distinguishId; //生成的distinguishId
    //分析失败的bean
    AnalyticalUploadFailBean failBean;
    //用户
    private CustomerBean customerBean;
    //上传图片的taskId （唯一标识）
    private String uploadTaskId;
    /**
     * Rebuilt each time the cancel button opens it; analysisFailed and a successful result fetch
     * both dismiss it if it is showing.
     */
    HintDialog hdExit; //退出分析
    /**
     * While this dialog shows, the cancel button and further failures do nothing, so at most one
     * failure dialog is on screen at a time.
     */
    HintDialog hdFail; //分析失败
    //分析失败后稍后分析
    boolean isAnalyzeLater;
    /**
     * Set in onCreate from the camera temp path; analyticalSuccess prepends it to each photo's
     * muscle_key to delete the local copies.
     */
    String rootPath;//图片根目录

    /**
     * Bound to the main looper, so the delayed identifier request runs on the UI thread and can be
     * dropped with removeCallbacksAndMessages when the user leaves or the screen is destroyed.
     */
    Handler handlerDelay; //处理某些功能的延迟
    /**
     * Read from the intent extra; when true the first identifier request waits four seconds, and
     * getDistinguishId clears it so retries go out at once.
     */
    boolean delay;
    //获取distinguishId call
    retrofit2.Call<BaseHttpBean<AuthorzationBean>> getDistinguishIdCall;
    //生成报告 call
    retrofit2.Call<BaseHttpBean<String>> bindDistinguishIdCall;
    //根据reportId 获取分析结果
    retrofit2.Call<BaseHttpBean<AnalyticalResultBean>> getAnalyticalResultCall;

    /**
     * Called from onCreate only after failBean and the resume fields are read, because initData
     * near its end starts the server chain that depends on them.
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);

        com.gyf.barlibrary.ImmersionBar.with(this).statusBarDarkFont(true, 0.5f).init();

        tvCancel = findViewById(R.id.analytical_cancel_tv);

        // Moves the cancel button below the status bar: top margin equals status bar height plus 4
        // dp, so a 72 px bar at 3x density (4 dp = 12 px) gives 84 px.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvCancel.getLayoutParams();
        int statusBar = ScreenSizeUtils.getStatusBarHeight();
        int dp4 = ScreenSizeUtils.dp2px(4);
        params.topMargin = statusBar + dp4;
        tvCancel.setLayoutParams(params);

        ivStep = findViewById(R.id.analytical_step_iv);
        tvStep = findViewById(R.id.analytical_step_tv);
        pbStep = findViewById(R.id.analytical_step_pb);

        GlideUtil.loadWithFitCenter(this, ivStep, R.drawable.gif_analytical, true);
        // The handler must exist before initData runs, since getDistinguishId posts its request
        // through it.
        handlerDelay = new Handler(Looper.getMainLooper());

        // The chain starts before the click listener is attached; the cancel button still works
        // while requests are in flight.
        initData();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // Taps are ignored while a failure or exit dialog is up, so repeated taps never
                // stack dialogs.
                if (hdFail != null && hdFail.isShowing()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (hdExit != null && hdExit.isShowing()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                hdExit = new HintDialog(AnalyticalActivity.this);
                hdExit.setHintTitle(R.string.full_face_pic_loading_稍后分析)
                        .setHintContent(R.string.analytical_您可以保持资料和图片稍后分析)
                        .setHintButtonDoubleLeft(R.string.analytical_继续分析, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v);
                                hdExit.dismiss();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        })
                        .setHintButtonDoubleRight(R.string.full_face_pic_loading_稍后分析, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v);
                                hdExit.dismiss();
                                // Leaving hands off to toCustomerDetail, which cancels pending
                                // work and finishes this screen.
                                toCustomerDetail();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        }).show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 获取 DistinguishIdCall 回调
     */
    private abstract class getDistinguishIdCallback implements com.torderio.xiaofu.base.HttpCallback<AuthorzationBean> {
        @Override
        public void onError(@NonNull HttpErrorBean errorBean) {
            // Any error while fetching the identifier fails the run with source code K.
            String msg = "getDistinguishIdCallback -> 生成 distinguishId 失败: " + errorBean.ErrorMessage;
            analysisFailed("K");
        }

        /**
         * Left empty so the anonymous subclass in initData supplies the real handling; its super
         * call therefore does nothing.
         */
        @Override
        public void onSuccess(@NonNull AuthorzationBean authorzationBean, int code, String message) {

        }

        @Override
        public void onLogOut() {
            // A logged-out response ends the session instead of showing the failure dialog.
            com.torderio.xiaofu.util.ActivityUtil.logout(AnalyticalActivity.this);
        }
    }

    /**
     * 上传photo 监听器（TaskId）
     */
    private abstract class PhotoUploadListener extends FileUploadListener {

        @Override
        public void onJobProgressChanged(MKCFileUploadJob mkcFileUploadBatchJob, long bytesUploaded, long totalBytes, float netSpeed){
            // Per-job progress and job status only build a text message here; the screen reacts to
            // task-level status alone.
            String msg = "PhotoUploadListener -> onJobProgressChanged ->  : " + bytesUploaded + "  " + totalBytes + "  " + netSpeed;
        }
        @Override
        public void onJobStatusChanged(MKCFileUploadJob mkcFileUploadBatchJob, int status){
            String msg = "PhotoUploadListener -> onJobStatusChanged ->  : " + status;
        }
        @Override
        public void onTaskStatusChanged(final MKCFileUploadTaskInfo mkcFileUploadTaskInfo, int status){

            // Uses the status read from the task info rather than the status argument: completed
            // goes to onSuccess, failed or stopped to onFail, and every other status is ignored.
            // Both are posted with runOnUiThread because they touch views and dialogs.
            if (mkcFileUploadTaskInfo.getStatus() == MKCFileUploadStatus.MKCFileUploadCompleted) {
                runOnUiThread(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        onSuccess(mkcFileUploadTaskInfo);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            } else if (mkcFileUploadTaskInfo.getStatus() == MKCFileUploadStatus.MKCFileUploadFailed || mkcFileUploadTaskInfo.getStatus() == MKCFileUploadStatus.MKCFileUploadStopped) {
                runOnUiThread(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        onFail(mkcFileUploadTaskInfo);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }

        @Override
        public void authError(String errorMsg){
            // An authorization error on upload fails the run with code H after the base listener
            // has handled it.
            super.authError(errorMsg);
            String msg = "PhotoUploadListener -> authError ->  : " + errorMsg;
            analysisFailed("H");
        }


        //该图片上传成功
        abstract void onSuccess(MKCFileUploadTaskInfo mkcFileUploadTaskInfo);

        //该图片上传失败 ，任务取消
        abstract void onFail(MKCFileUploadTaskInfo mkcFileUploadTaskInfo);
    }

    /**
     * 上传photo 监听器（TaskId）
     */
    private class PhotoUploadListenerImpl extends PhotoUploadListener {

        @Override
        void onSuccess(MKCFileUploadTaskInfo mkcFileUploadTaskInfo) {
            // Returns early when the activity is finishing, so an upload that completes after the
            // user left does not start report generation.
            if (isFinishing()) {
                return;
            }
            photoUploadSuccess(mkcFileUploadTaskInfo);
        }

        @Override
        void onFail(MKCFileUploadTaskInfo mkcFileUploadTaskInfo) {
            // A failed or stopped upload task fails the run with code L.
            analysisFailed("L");
        }
    }

    /**
     * Entry point of the chain and the target of retry. A stored distinguishId means the
     * identifier step already succeeded, so it goes straight to uploading; otherwise the
     * identifier is requested first.
     */
    private void initData() {

        if (!TextUtils.isEmpty(distinguishId)) {
            String msg = "initData -> 检查 distinguishId : " + distinguishId;
            startUploadPhotos();
        } else {
            getDistinguishId(new AnalyticalActivity.getDistinguishIdCallback() {
                @Override
                public void onSuccess(@NonNull AuthorzationBean bean, int code, String message) {
                    super.onSuccess(bean, code, message);
                    // Code 201 skips the upload and goes straight to fetching the report with the
                    // current distinguishId, or the returned uuid when none is stored.
                    if (code == 201) {
                        getAnalysisReport(TextUtils.isEmpty(distinguishId) ? bean.uuid : distinguishId);
                    } else {
                        String msg = "onSuccess -> 生成 distinguishId 成功 : " + bean.uuid;
                        // The identifier is stored in failBean and saved before the upload starts,
                        // so a failed run keeps it and the next attempt skips this request.
                        TestTrackerUtil.trackRecordField(AnalyticalActivity.this, bean.uuid, TestTrackerBean.FIELD_TYPE_DISTINGUISH_ID);
                        failBean.distinguishid = bean.uuid;
                        failBean.save(AnalyticalActivity.this);
                        distinguishId = bean.uuid;
                        startUploadPhotos();
                    }
                }
            });
        }
    }

    /**
     * 开始上传图片
     * <p>
     * 默认 十张图片都存在
     * <p>
     * 先检查是否有上传的 taskId ，没有则重新创建task 上传图片
     */
    private void startUploadPhotos() {
        // Progress 10 and step 1 mark the upload stage.
        tvStep.setText(R.string.analytical_step_1);
        pbStep.setProgress(10);

        // Connectivity is checked before the upload task is touched; offline fails with code J.
        boolean connected = NetworkUtils.isConnected();
        if (!connected) {
            analysisFailed("J");
            return;
        }

        // A known task id is inspected and resumed; without one the upload is rebuilt from local
        // photo paths.
        if (null != uploadTaskId) {
            String msg = "startUploadPhotos -> 检查 taskId :" + uploadTaskId;
            checkUploadPhotoStatus(uploadTaskId);
        } else {
            taskIdError();
        }
    }

    /**
     * Rebuilds the upload from failBean.photoPaths, a JSON array of local file paths. It is also
     * the fallback when a finished upload does not yield exactly ten images.
     */
    private void taskIdError(){
        //本地没有taskId， 检测本地图片 再创建 taskId
        Gson gson = new Gson();
        // Gson parses into a raw List; a null result, as for absent JSON, or any size other than
        // 10 shows the missing-data dialog instead of uploading.
        List<String> pathList = gson.fromJson(failBean.photoPaths, List.class);
        if (pathList == null) {
            noData();
            return;
        }

        String msg = "taskIdError -> 检查 上传图片 pathList : " + pathList.toString();

        if (pathList.size() == 10) {
            msg = "taskIdError -> 检查 上传图片 size : " + pathList.size();

            //生成 taskId ， 上传图片
            failBean.uploadTaskId = generateTaskId(pathList);
            // generateTaskId starts the upload as it returns the id; the id is saved at once so a
            // later run can find the task through checkUploadPhotoStatus.
            msg = "generateTaskId -> 生成 taskId : " + failBean.uploadTaskId;
            failBean.save(this);
        } else {
            msg = "taskIdError -> 检查 上传图片 size : " + pathList.size();
            noData();
        }
    }

    /**
     * 获取 distinguishId
     */
    private void getDistinguishId(com.torderio.xiaofu.base.HttpCallback<AuthorzationBean> baseHttpCallBack) {

        // Progress 5 and step 1 mark the identifier stage.
        tvStep.setText(R.string.analytical_step_1);
        pbStep.setProgress(5);

        // Example: opened with delay true, the auth request goes out after 4000 ms; with delay
        // false, or on any retry, it is posted with no wait.
        handlerDelay.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                postS3Auth(baseHttpCallBack);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, delay ? 4 * 1000 : 0);
        // Cleared after the first post, so only the first request after opening the screen is
        // delayed.
        delay = false;
    }

    // mentor 鉴权
    private void postS3Auth(final com.torderio.xiaofu.base.HttpCallback<AuthorzationBean> baseHttpCallBack) {
        // The returned call is kept so cancelCalls can abort it when the user leaves or the screen
        // is destroyed.
        getDistinguishIdCall = HttpUtil.fetchAuthorization("", baseHttpCallBack);
    }

    /**
     * 分析失败，显示失败弹窗
     *
     * @param code 失败来源代码
     */
    private void analysisFailed(final String code) {
        // Once the user chose to analyze later, failures from requests still finishing are
        // dropped, since the screen is already closing.
        if (isAnalyzeLater) {
            return;
        }

        // The failure dialog replaces an open exit dialog, and a failure dialog already showing
        // absorbs repeat failures, so only the first code is logged.
        if (hdExit != null && hdExit.isShowing()) {
            hdExit.dismiss();
        }
        if (hdFail != null && hdFail.isShowing()) {
            return;
        }

        // The one-letter code records which step failed: J offline, K identifier, H upload auth, L
        // upload task, M report generation, N result fetch.
        PageLogUtil.log(this, code);

        // Progress drops to 1 to show the run has stopped.
        pbStep.setProgress(1);
        hdFail = new HintDialog(this);
        hdFail.setHintTitle(R.string.analytical_分析失败)
                .setHintContent(R.string.analytical_网络连接失败请检查网络是否正常或您可以保存资料和图片稍后分析)
                .setHintButtonDoubleLeft(R.string.full_face_pic_loading_稍后分析, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // Operation 460 is tracked when the user defers the analysis from the
                        // failure dialog.
                        TestTrackerUtil.trackOperation(AnalyticalActivity.this, 460);
                        hdFail.dismiss();
                        toCustomerDetail();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .setHintButtonDoubleRight(R.string.重试, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        hdFail.dismiss();
                        // Retry restarts from initData, which reuses any identifier already saved
                        // in failBean.
                        initData();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).show();
    }

    /**
     * 去用户详情
     */
    private void toCustomerDetail() {
        // Set first so analysisFailed ignores failures that arrive while the calls are being
        // cancelled.
        isAnalyzeLater = true;

        // Cancels the three stored calls and any pending delayed identifier request before
        // leaving.
        cancelCalls();
        handlerDelay.removeCallbacksAndMessages(null);
        // Posts events with types 2 and 3, unlike the types 1 and 1 posted after a successful
        // analysis.
        CustomerSearchEvent produce_2 = new CustomerSearchEvent();
        produce_2.withType(2).post();

        ImageUploadEvent uploadEvent = new ImageUploadEvent();
        uploadEvent.withType(3).post();

        Bundle bundle = new Bundle();
        // The customer parsed in onCreate is passed on under serial_model_customer and is null if
        // the record held no customer JSON.
        bundle.putSerializable("serial_model_customer", customerBean);
        com.torderio.xiaofu.util.ActivityUtil.startActivityWithBundle(this, CustomerDetailActivity.class, bundle);
        // This screen finishes so the customer detail screen replaces it.
        this.finish();

    }

    /**
     * 获取报告结果
     *
     * @param reportId 生成分析报告的 id
     */
    private void getAnalysisReport(final String reportId) {
        // Reached after report generation, or directly when the identifier request answers 201.
        // Progress 93 and step 7 mark the result stage.
        pbStep.setProgress(93);
        tvStep.setText(R.string.analytical_step_7);

        getAnalyticalResultCall = HttpUtil.fetchAnalyticalResult(reportId, new com.torderio.xiaofu.base.HttpCallback<AnalyticalResultBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                String msg = "AnalyticalActivity -> 获取报告失败: " + errorBean.ErrorMessage;

                // Operation 450 is tracked on error and on logout, 440 on success.
                TestTrackerUtil.trackOperation(AnalyticalActivity.this, 450);

                analysisFailed("N");
            }

            @Override
            public void onSuccess(@NonNull AnalyticalResultBean analyticalResultBean, int code, String message) {
                TestTrackerUtil.trackOperation(AnalyticalActivity.this, 440);
                pbStep.setProgress(100);
                // The exit dialog is dismissed so it does not stay over the result.
                if (hdExit != null && hdExit.isShowing()) {
                    hdExit.dismiss();
                }

                analyticalSuccess(analyticalResultBean);
            }

            @Override
            public void onLogOut() {
                TestTrackerUtil.trackOperation(AnalyticalActivity.this, 450);
                com.torderio.xiaofu.util.ActivityUtil.logout(AnalyticalActivity.this);
            }
        });
    }

    /**
     * 分析成功
     *
     * @param bean 分析结果
     */
    private void analyticalSuccess(final AnalyticalResultBean bean) {
        // analyticalphotos holds a JSON array of photo beans; the file each muscle_key names under
        // rootPath is deleted now that the server has the analysis.
        Gson gson = new Gson();
        failBean.equipmentPhotoBeans = gson.fromJson(failBean.analyticalphotos, EquipmentPhotoBean[].class);
        EquipmentPhotoBean photoBean;
        for (int i = 0, len = failBean.equipmentPhotoBeans.length; i < len; i++) {
            photoBean = failBean.equipmentPhotoBeans[i];
            FileUtilsExt.deleteFileByPath(rootPath + photoBean.muscle_key);
        }

        // 分析成功回到测试结果
        CustomerSearchEvent searchEvent = new CustomerSearchEvent();
        // Events of type 1 are posted to announce the finished analysis to their subscribers.
        searchEvent.withType(1).post();

        ImageUploadEvent uploadEvent = new ImageUploadEvent();
        uploadEvent.withType(1).post();

        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel", bean);
        // The result screen opens only when the stored flag_product_recommend preference is true;
        // this screen is not finished here in either case.
        if (storage.PreferenceStore.getInstance().get("flag_product_recommend", Boolean.class)) {
            com.torderio.xiaofu.util.ActivityUtil.startActivity(AnalyticalActivity.this, AnalyticalResultV002Activity.class, bundle);
        }

    }

    /**
     * 分析图片上传成功
     */
    private void photoUploadSuccess(MKCFileUploadTaskInfo mkcFileUploadTaskInfo) {
        // Progress 60: all photos are on the server, so report generation starts with the saved
        // identifier as testing id.
        pbStep.setProgress(60);

        generateReport(distinguishId, mkcFileUploadTaskInfo);
    }

    private void cancelCalls() {
        // Each stored call is cancelled only if it exists and is not already cancelled.
        if (getDistinguishIdCall != null && !getDistinguishIdCall.isCanceled()) {
            getDistinguishIdCall.cancel();
        }
        if (bindDistinguishIdCall != null && !bindDistinguishIdCall.isCanceled()) {
            bindDistinguishIdCall.cancel();
        }
        if (getAnalyticalResultCall != null && !getAnalyticalResultCall.isCanceled()) {
            getAnalyticalResultCall.cancel();
        }
    }

    /**
     * 检查图片上传状态
     */
    private void checkUploadPhotoStatus(String taskId) {
        String msg = "checkUploadPhotoStatus -> 开始 检查上传图片状态 : " + taskId;

        // The upload manager is initialised with this context before the task lookup.
        PhotoUploadManager.getInstance().init(this);

        MKCFileUploadTaskInfo taskInfo;

        // A null result means the upload service has no task for this id, which is treated as
        // missing data.
        taskInfo = PhotoUploadManager.getInstance().getTaskInfo(taskId);

        if (taskInfo != null) {
            if (taskInfo.getTasks() != null) {
                msg = "checkUploadPhotoStatus -> 检查上传图片状态 size : " + taskInfo.getTasks().size();
            }

            int status = taskInfo.getStatus();
            switch (status) {
                // Completed: go straight to report generation.
                case MKCFileUploadStatus.MKCFileUploadCompleted:
                    //上传成功状态
                    photoUploadSuccess(taskInfo);
                    break;
                // Running: attach a listener to the live task instead of starting it again, so its
                // completion is reported here.
                case MKCFileUploadStatus.MKCFileUploadRunning:
                    PhotoUploadManager.getInstance().getUploadService().registerListener(taskId, new PhotoUploadListenerImpl());
                    break;
                // Any other status, such as failed or stopped, restarts the task with a new
                // listener.
                default:
                    PhotoUploadManager.getInstance().startTask(taskId, new PhotoUploadListenerImpl());
                    break;
            }
        } else {
            //无法获取 task
            noData();
        }
    }

    /**
     * 生成 taskId ，同时上传图片
     *
     * @param pathList 图片 path 列表
     */
    private String generateTaskId(List<String> pathList) {
        // uploadFileList both creates the task and starts uploading; the listener drives the rest
        // of the chain once the task finishes.
        String generateTaskId = PhotoUploadManager.getInstance().uploadFileList(pathList, new PhotoUploadListenerImpl());
        return generateTaskId;
    }

    /**
     * 生成分析报告
     */
    private void generateReport(String reportId, MKCFileUploadTaskInfo taskInfo) {
        // A null bean means the task had no job list or not exactly ten images; the upload is then
        // rebuilt from local paths through taskIdError.
        GenerateReportBean bean = setGenerateReportBean(reportId, taskInfo);
        if (bean == null) {
            taskIdError();
        } else {
            generateReport(bean);
        }
    }

    /*
      生成分析报告
      @param bean 分析注册bean
     */
    private void generateReport(GenerateReportBean bean) {
        // Progress 85 and step 7 mark report generation.
        pbStep.setProgress(85);
        tvStep.setText(R.string.analytical_step_7);

        Gson gson = new Gson();
        String json = gson.toJson(bean);

        // The report bean is sent as a JSON request body; the call is kept for cancelCalls.
        RequestBody requestBody = HttpUtil.createJsonBody(json);

        String msg = "generateReport -> 开始 生成报告 distinguishId : " + bean.getTestingId();

        bindDistinguishIdCall = HttpUtil.uploadRequestBody(requestBody, new com.torderio.xiaofu.base.HttpCallback<String>() {
            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                String msg = "onResponse -> 报告生成失败 : " + errorBean.ErrorMessage;
                analysisFailed("M");
            }

            @Override
            public void onSuccess(@NonNull String reportId, int errorCode, String errorMessage) {
                // Even on a success callback an errorCode of -1 fails with code M; any other code
                // takes the returned string as the report id.
                switch (errorCode) {
                    case -1: {
                        analysisFailed("M");
                        break;
                    }
                    default: {
                        //删除本地分析 未生成报告的 记录
                        AnalyticalUploadFailBean.delete(AnalyticalActivity.this, failBean.userid, failBean.createtime);

                        getAnalysisReport(reportId);
                        break;
                    }
                }
            }

            @Override
            public void onLogOut() {
                com.torderio.xiaofu.util.ActivityUtil.logout(AnalyticalActivity.this);
            }
        });
    }

    //根据上传图片返回的bean类生成报告生成bean类
    private GenerateReportBean setGenerateReportBean(String reportId, MKCFileUploadTaskInfo fileUploadTaskInfoExt) {
        // Copies the record's timing, device, location and version fields; status is set to 0 for
        // every report.
        GenerateReportBean reportBean = new GenerateReportBean();
        reportBean.setCreate(String.valueOf(failBean.createtime));
        reportBean.setDeviceId(failBean.device_id);
        reportBean.setLat(String.valueOf(failBean.lat));
        reportBean.setLng(String.valueOf(failBean.lng));
        reportBean.setTestingId(reportId);
        reportBean.setStatus(0);
        // User id, birth year and sex come from the customer and stay unset when it is null.
        if (customerBean != null)
            reportBean.setUserId(customerBean.userid);
        reportBean.setFrameworkVersion(failBean.kernelVersion);
        reportBean.setAppVersion(failBean.appVersion);
        reportBean.setDeviceName(failBean.deviceName);
        reportBean.setDeviceBindId(failBean.deviceBindId);
        reportBean.setCable(failBean.cable);
        if (customerBean != null) {
            reportBean.setBirthYear(customerBean.birthDate);
            reportBean.setSex(customerBean.sex);
        }
        List<GenerateReportBean.ImagesBean> list = new ArrayList<>();

        final List<MKCFileUploadJob> jobs = fileUploadTaskInfoExt.getTasks();
        // Without a job list nothing can be reported, so null sends the caller back to
        // taskIdError.
        if(jobs == null) {
            return null;
        }
        // One image entry per upload job: name and object key come from the job's local path, url
        // from the job's uri.
        for (int i = 0; i < jobs.size(); i++) {
            MKCFileUploadJob job = jobs.get(i);
            String url = job.getPath();

            GenerateReportBean.ImagesBean bean = new GenerateReportBean.ImagesBean();

            bean.setName(getName(url));
            bean.setObjectKey(getObjectKey(url));
            bean.setUrl(job.getUri());

            list.add(bean);
        }
        reportBean.setImages(list);
        // The images are set before this check, but the bean is discarded unless there are exactly
        // ten, matching the ten photos taskIdError requires.
        if (list.size() != 10) {
            String msg = "检查 上传图片的数量 不等于 10 , 当前数量 : " + list.size();
            return null;
        }
        return reportBean;
    }

    /**
     * Returns the last path segment up to its first dot, e.g. /tmp/cam/123_front_standard.jpg
     * gives 123_front_standard. Any exception, such as a null url, is printed and null returned.
     */
    private String getObjectKey(String url) {
        String result = null;
        try {
            String[] strings = url.split("/");
            String s = strings[strings.length - 1];
            result = s.split("\\.")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds the name from the second underscore part of the file name, adding _rgb when the third
     * part contains standard and _pl otherwise; 123_front_standard.jpg gives front_rgb and
     * 123_left_cross.jpg gives left_pl.
     */
    private String getName(String url) {
        String result = null;
        try {
            String[] strings = url.split("/");
            String[] names = strings[strings.length - 1].split("\\.")[0].split("_");
            // With only two parts, as in 123_front.jpg, reading names[2] throws after result is
            // set, so front is returned with no suffix; with one part null is returned.
            result = names[1];
            if (names[2].contains("standard")) {
                result += "_rgb";
            } else {
                result += "_pl";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 数据缺失
     */
    public void noData() {
        // Runs even before the views exist, since onCreate calls it when the intent has no record.
        // The only way out is the button, which dismisses and goes back without animation.
        final HintDialog dialogWait = new HintDialog(this);
        dialogWait.setHintTitle(R.string.customer_detail_此测试记录数据已缺失)
                .setHintButtonSingle(R.string.customer_detail_知道了, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        dialogWait.dismiss();
                        onBackPressedNoAnimation();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analytical);
        // delay and the serialized record come from the starting intent; without a record the
        // screen shows the missing-data dialog and never builds its views or starts the chain.
        delay = this.getIntent().getBooleanExtra("delay", false);
        failBean = (AnalyticalUploadFailBean) this.getIntent().getSerializableExtra("serialmodel");
        if (failBean == null) {
            noData();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        Gson gson = new Gson();
        // The customer is stored as JSON inside the record.
        customerBean = gson.fromJson(failBean.customer, CustomerBean.class);
        if (customerBean != null)
            TestTrackerUtil.trackRecordField(AnalyticalActivity.this, customerBean.userid, TestTrackerBean.FIELD_TYPE_USER_ID);
        // Resume state: a saved task id or identifier lets the chain skip the steps that already
        // succeeded.
        uploadTaskId = failBean.uploadTaskId;
        distinguishId = failBean.distinguishid;
        rootPath = FileUtils.getCameraTempPath(this);
        // initView starts the analysis chain at its end, so every field above must already be set.
        initView(false);
        isAnalyzeLater = false;
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending calls and delayed requests are dropped so no callback reaches a destroyed
        // screen; the handler is null when onCreate returned early.
        cancelCalls();
        if (handlerDelay != null) {
            handlerDelay.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches are reported to the tracing agent before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    // 分析过程中屏蔽按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, including back, so the run can only be left through
        // the cancel button or the dialogs.
        return true;
    }

    /**
     * The remaining lifecycle overrides only wrap the base calls with tracing-agent hooks.
     */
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
