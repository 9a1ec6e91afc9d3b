/*
 * Backs a test-records screen. It shows a bottom popup with the record total and passes the date
 * range chosen there to a listener. A tapped record is routed by its status, version and test
 * scene to a result activity, with HTTP loads behind one shared loading dialog. For version-3 face
 * or survey records it fetches the customer and the face result at the same time and joins them
 * with a CountDownLatch on a background thread. It then finishes on the UI thread, and any failure
 * drains the latch and raises a flag so the waiting thread returns without opening anything.
 * setActivity must be called first, because the dialog, the popup and every intent use that
 * activity.
 */
package com.torderio.xiaofu.viewModel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalResultActivityV4;
import com.torderio.xiaofu.activity.AnalyticalResultDeviceActivityV4;
import com.torderio.xiaofu.activity.AnalyticalResultV003ActivityCnAndAp;
import com.torderio.xiaofu.activity.FullFaceAnalyticalActivity;
import com.torderio.xiaofu.activity.FullFacePicLoadingActivity;
import com.torderio.xiaofu.activity.SurveyResultActivity;
import com.torderio.xiaofu.activity.SurveyV2ResultActivity;
import com.torderio.xiaofu.activity.WebViewJsApiActivity;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.base.BaseViewModel;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.DeviceResultBean;
import com.torderio.xiaofu.bean.FaceHetTestResultBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.RecordInitialBean;
import com.torderio.xiaofu.bean.RecordsTotals;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.bean.SurveyTestBean;
import com.torderio.xiaofu.bean.TestRecordsBeanV3;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.bean.TransmitResultBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.view.popupWindow.TestRecordsPopu;

import java.util.concurrent.CountDownLatch;

import app.callbacks.FaceTestResultListener;
import app.account.HttpConfig;

public class TestRecordsViewModel extends BaseViewModel {

    /**
     * Created on the first showRecordsPopup and reused; its date callback is set again on every
     * call.
     */
    private TestRecordsPopu popup;
    /**
     * Context for the loading dialog, the popup, string lookups and every startActivity; stays
     * null until setActivity.
     */
    private BaseActivity activity;
    public ViewModelListener listener;

    private RecordInitialBean recordInitial;
    private LoadingDialog loadingDialog;
    /**
     * Replaced with a fresh count-2 latch by each loadFullFaceRecord; the two load callbacks count
     * it down and awaitAndDispatch waits on it.
     */
    private CountDownLatch latch;
    /**
     * Volatile because failure callbacks write it while the background waiting thread reads it.
     */
    private volatile boolean recordLoadFailed;

    /**
     * Filled by the customer load and read by handleFinishedRecord only after the latch opens.
     */
    private CustomerBean customer;
    /**
     * Filled by the face result load and read by handleFinishedRecord only after the latch opens.
     */
    private FaceHetTestResultBean faceHetTestResult;

    private final String className = this.getClass().getSimpleName();

    public TestRecordsViewModel(@NonNull Application application) {
        super(application);
    }

    public void showRecordsPopup(View view) {
        showLoading();
        // Called with two empty strings. The popup is shown on success and on failure; failure
        // calls setErrorBtn instead of setTotal, so the user can still pick a date range.
        HttpRequests.getRecordsTotals("", "", new HttpCallback<RecordsTotals>() {
            @Override
            public void onSuccess(@NonNull RecordsTotals bean, int requestCode, String message) {
                dismissLoading();
                if (popup == null) {
                    popup = new TestRecordsPopu(activity);
                }
                popup.setCallbackData(new TestRecordsPopu.CallbackListener() {
                    @Override
                    public void callBackData(String startDate, String endDate) {
                        if (listener != null) {
                            listener.listenerData(startDate, endDate);
                        }
                    }
                });
                popup.setTotal(bean.getTotal());
                popup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                ShortToast.showLong(error.ErrorMessage);

                if (popup == null) {
                    popup = new TestRecordsPopu(activity);
                }
                popup.setCallbackData(new TestRecordsPopu.CallbackListener() {
                    @Override
                    public void callBackData(String startDate, String endDate) {
                        if (listener != null) {
                            listener.listenerData(startDate, endDate);
                        }
                    }
                });
                popup.setErrorBtn();
                popup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                dismissLoading();
            }

            @Override
            public void onLogOut() {
                dismissLoading();
                ActivityUtil.handleLogOut(activity);
            }
        });
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setViewModelListener(ViewModelListener listener) {
        this.listener = listener;
    }

    /**
     * Dispatches on the record status; statuses not listed do nothing. The status must be
     * non-null, because a switch on a null String throws NullPointerException.
     */
    public void onRecordClicked(TestRecordsBeanV3 bean) {

        switch (bean.getStatus()) {
            case "FINISH":
                routeRecordDetail(bean);
                return;
            case "DEVICE_FAIL":
                ShortToast.showLong("设备测试已下线~");
                return;
            case "FACE_TO_FACE_FAIL":

                // A fail bean found synchronously by record id is passed straight to
                // FullFacePicLoadingActivity, and no network request is made.
                SkinAnalysisFailBean skinAnalysisFailBean = SkinAnalysisFailBean.Companion.querySync(bean.getId());
                if (skinAnalysisFailBean != null) {

                    Intent t = new Intent(activity, FullFacePicLoadingActivity.class);
                    t.putExtra("serial_model_fail_bean_full_face", skinAnalysisFailBean);
                    activity.startActivity(t);
                    return;
                }

                // With no fail bean, the customer is fetched first and FullFaceAnalyticalActivity
                // opens only if that fetch succeeds; on failure only a toast appears.
                loadCustomer(bean.getUserId(), new CustomerCallback() {
                    @Override
                    public void onLoaded(@NonNull CustomerBean customer) {
                        openFullFaceAnalytical(customer);
                    }
                });
                return;
            case "FAILED":
                ShortToast.showLong(activity.getString(R.string.record_test_failed));
                return;
        }
    }

    /**
     * Shows the loading dialog first. Each branch then either dismisses it at once or leaves it to
     * its asynchronous callback. The version must be non-null: "3" and "4" select the routes and
     * any other value only shows a toast.
     */
    private void routeRecordDetail(TestRecordsBeanV3 bean) {
        showLoading();
        if (bean.getVersion().equalsIgnoreCase("3")) {
            if (!StringUtil.isBlank(bean.getTestTypeScene()) &&
                    (bean.getTestTypeScene().equals("APP_FACE")
                            || bean.getTestTypeScene().equals("H5_SURVEY"))
            ) {
                // Version-3 face and survey records both take the latch-joined full-face path,
                // with no fail bean.
                loadFullFaceRecordWithLoading(bean, null);
            } else {
                loadDeviceResultWithCustomer(bean.getId(), bean.getUserId());
            }
        } else if (bean.getVersion().equalsIgnoreCase("4")) {
            if (!StringUtil.isBlank(bean.getTestTypeScene()) &&
                    bean.getTestTypeScene().equals("APP_FACE")) {
                openAnalyticalResultV4(bean);
            } else if (!StringUtil.isBlank(bean.getTestTypeScene()) &&
                    bean.getTestTypeScene().equals("H5_SURVEY")) {
                dismissLoading();
                // The ids are appended without encoding; record id 42 and contact 7 give
                // "<base>?fullscreen=true&testingId=42&contactId=7".
                String url = HttpConfig.Companion.getNetworkConfig().getHetAnalyticalResultUrl() + "?fullscreen=true&testingId=" + bean.getId() + "&contactId=" + LoginUserInfoBean.get().contact_id;
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                ActivityUtil.startActivity(activity, WebViewJsApiActivity.class, bundle);
            } else {
                openDeviceAnalyticalResult(bean);
            }
        } else {
            dismissLoading();
            ShortToast.showLong("This is old data");
        }
    }

    /**
     * Chains two requests: the device result first, then the customer. Both are packed into one
     * TransmitResultBean for the V003 result activity. A device-result failure stops the chain
     * with a toast.
     */
    private void loadDeviceResultWithCustomer(String recordId, String customerId) {
        HttpRequests.getDeviceResult(recordId, new HttpCallback<DeviceResultBean>() {
            @Override
            public void onSuccess(@NonNull DeviceResultBean analyticalResultDetailBean, int requestCode, String message) {
                dismissLoading();
                System.currentTimeMillis();
                // loadCustomer shows the dialog again, so it stays visible until
                // openTransmitResult or an error dismisses it.
                loadCustomer(customerId, new CustomerCallback() {
                    @Override
                    public void onLoaded(@NonNull CustomerBean customerBean) {
                        dismissLoading();
                        System.currentTimeMillis();
                        TransmitResultBean serialModel = new TransmitResultBean();
                        serialModel.setDeviceResultBean(analyticalResultDetailBean);
                        serialModel.setCustomerBean(customerBean);
                        openTransmitResult(serialModel);
                    }
                });
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoading();

                ShortToast.showLong(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoading();
                ActivityUtil.handleLogOut(activity);
            }
        });


    }

    private void loadFullFaceRecordWithLoading(TestRecordsBeanV3 bean, SkinAnalysisFailBean skinAnalysisFailBean) {

        this.showLoading();

        bean.getId();

        loadFullFaceRecord(bean, skinAnalysisFailBean);
    }

    /**
     * Starts the customer load and the face result load in parallel and hands the join to a
     * background thread. Version "2" stops early with a toast. A non-null fail bean is filled in
     * by both loads and saved once both succeed.
     */
    private void loadFullFaceRecord(TestRecordsBeanV3 bean, SkinAnalysisFailBean skinAnalysisFailBean) {

        if (bean.getVersion().equalsIgnoreCase("2")) {
            dismissLoading();
            ShortToast.showLong("This is old data");
        } else {

            if (skinAnalysisFailBean != null) {
                skinAnalysisFailBean.setRecordNo(bean.getUseHisNo());
            }

            // released once by the customer load and once by the face result load
            this.recordLoadFailed = false;
            this.latch = new CountDownLatch(2);

            // Both requests start only after the new latch exists, because their callbacks count
            // it down.
            loadCustomer(bean.getUserId(), new CustomerCallback() {
                @Override
                public void onLoaded(@NonNull CustomerBean customer) {
                    onCustomerLoaded(skinAnalysisFailBean, customer);
                }
            });

            // On success the fail bean takes the record id, creation time and memo, and copies the
            // face result's fields. Deductions are stored as Gson JSON.
            fetchFaceHetResult(bean.getId(), new FaceTestResultListener() {
                @Override
                public void onFullFaceResultV1RecordSuccess(@NonNull RecordInitialBean recordInitialBean) {
                    recordInitial = recordInitialBean;
                    if (skinAnalysisFailBean != null) {
                        skinAnalysisFailBean.setRecordId(bean.getId());
                        skinAnalysisFailBean.setOriginalImageUrl(recordInitialBean.getUrl());
                        skinAnalysisFailBean.setResultFullFace(recordInitialBean.getResult());
                        skinAnalysisFailBean.setBindFullFaceResult(true);
                        skinAnalysisFailBean.setCreateDate(bean.getCreateTime());

                        skinAnalysisFailBean.setFullFaceScore(recordInitialBean.getScore());
                        skinAnalysisFailBean.setDeductions(new Gson().toJson(recordInitialBean.getDeductions()));
                        skinAnalysisFailBean.setMemo(bean.getMemo());
                    }
                    latch.countDown();
                }

                @Override
                public void onFullFaceResultV2RecordSuccess(@NonNull FaceHetTestResultBean faceHetTestResultBean) {

                    System.currentTimeMillis();

                    faceHetTestResult = faceHetTestResultBean;

                    if (skinAnalysisFailBean != null) {

                        skinAnalysisFailBean.setRecordId(bean.getId());
                        // An empty originalImageUrl falls back to the plain url field.
                        skinAnalysisFailBean.setOriginalImageUrl(TextUtils.isEmpty(faceHetTestResultBean.originalImageUrl) ? faceHetTestResultBean.url : faceHetTestResultBean.originalImageUrl);
                        skinAnalysisFailBean.setResultFullFace(faceHetTestResultBean.result);
                        skinAnalysisFailBean.setBindFullFaceResult(true);
                        skinAnalysisFailBean.setCreateDate(bean.getCreateTime());

                        // An empty score is stored as "5.0".
                        skinAnalysisFailBean.setFullFaceScore(TextUtils.isEmpty(faceHetTestResultBean.score) ? "5.0" : faceHetTestResultBean.score);
                        skinAnalysisFailBean.setDeductions(new Gson().toJson(faceHetTestResultBean.deductions));
                        skinAnalysisFailBean.setMemo(bean.getMemo());
                    }
                    latch.countDown();
                }
            });

            // Waiting happens off the main thread so latch.await does not freeze the UI while the
            // requests finish.
            new Thread(() -> awaitAndDispatch(skinAnalysisFailBean, bean)).start();
        }
    }

    private void awaitAndDispatch(SkinAnalysisFailBean skinAnalysisFailBean, TestRecordsBeanV3 bean) {
        try {
            // Returns once the customer and the face result have both arrived and their fields
            // are set, or once either request has failed.
            latch.await();
            // releaseLatchOnFailure drains the latch, so await also returns on failure; this check
            // keeps a result screen from opening with a missing customer or face result.
            if (recordLoadFailed) {
                return;
            }

            // Switched back to the UI thread because handleFinishedRecord dismisses the dialog and
            // starts an activity.
            activity.runOnUiThread(() -> handleFinishedRecord(skinAnalysisFailBean, bean));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the flag before counting down, so the thread released by await already sees it. The
     * loop drains whatever is left: once if the other load had already counted down, twice if
     * neither had. The null check covers customer loads outside the full-face path, which can fail
     * before any latch exists.
     */
    private void releaseLatchOnFailure() {
        recordLoadFailed = true;
        if (latch != null) {
            while (latch.getCount() > 0) {
                latch.countDown();
            }
        }
    }

    /**
     * Runs on the UI thread after both loads succeeded. It saves a non-null fail bean and
     * dismisses the dialog. FINISH opens the V003 result with the stored face result and customer,
     * the two AISKIN statuses show a toast, and other statuses do nothing.
     */
    private void handleFinishedRecord(SkinAnalysisFailBean skinAnalysisFailBean, TestRecordsBeanV3 bean) {

        if (skinAnalysisFailBean != null) {
            skinAnalysisFailBean.save();
        }

        this.dismissLoading();

        switch (bean.getStatus()) {
            case "FINISH":
                TransmitResultBean serialModel = new TransmitResultBean();
                serialModel.setFaceHetTestResultBean(faceHetTestResult);
                serialModel.setCustomerBean(customer);
                openTransmitResult(serialModel);
                return;
            case "AISKIN_TO_DEEP_TEST":
            case "AISKIN_FINISH_PRIMARY_TEST":
                ShortToast.showLong("设备测试已下线~");
                return;
        }

    }

    /**
     * Stores the customer on the fail bean and in the shared field before counting down. A latch
     * count-down happens-before the return of await, so the waiting thread sees both assignments.
     */
    private void onCustomerLoaded(SkinAnalysisFailBean failBean
            , CustomerBean customer) {

        if (failBean != null) {
            failBean.setCustomer(customer);
        }

        this.customer = customer;

        System.currentTimeMillis();

        latch.countDown();
    }

    /**
     * Success is forwarded only to the V2 callback and leaves the dialog showing for
     * handleFinishedRecord. Errors and logout dismiss the dialog and drain the latch so the
     * waiting thread can return.
     */
    private void fetchFaceHetResult(String recordId, FaceTestResultListener callback) {
        showLoading();
        HttpRequests.getFaceHetTestResult(recordId, new HttpCallback<FaceHetTestResultBean>() {
            @Override
            public void onSuccess(@NonNull FaceHetTestResultBean bean, int requestCode, String message) {
                callback.onFullFaceResultV2RecordSuccess(bean);
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoading();
                releaseLatchOnFailure();

                ShortToast.showLong(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoading();
                releaseLatchOnFailure();
                ActivityUtil.handleLogOut(activity);
            }
        });
    }

    /**
     * Shared by the device path and the full-face path; the receiving activity reads the bean
     * under the "serialmodel" key.
     */
    private void openTransmitResult(TransmitResultBean serialModel) {
        dismissLoading();
        Intent intent = new Intent(activity, AnalyticalResultV003ActivityCnAndAp.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel", serialModel);
        intent.putExtras(bundle);

        System.currentTimeMillis();
        activity.startActivity(intent);
    }

    private void openFullFaceAnalytical(CustomerBean customerBean) {

        dismissLoading();

        Intent t = new Intent(activity, FullFaceAnalyticalActivity.class);
        t.putExtra("serial_model_customer", customerBean);
        activity.startActivity(t);
    }

    /**
     * Shows the dialog but leaves dismissing it to the success callback's caller. Errors and
     * logout dismiss it and drain any current latch, which is a no-op when no latch exists.
     */
    private void loadCustomer(String userId, CustomerCallback callback) {
        showLoading();
        HttpUtil.fetchCustomerDetail(userId, new HttpCallback<CustomerBean>() {
            @Override
            public void onSuccess(@NonNull CustomerBean customerBean, int requestCode, String message) {
                callback.onLoaded(customerBean);
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                ShortToast.showLong(error.ErrorMessage);
                dismissLoading();
                releaseLatchOnFailure();
            }

            @Override
            public void onLogOut() {
                dismissLoading();
                releaseLatchOnFailure();
                ActivityUtil.handleLogOut(activity);
            }
        });
    }

    /**
     * The dialog is built once from the activity and reused. Repeated shows do not stack, so a
     * single dismissLoading hides it.
     */
    private void showLoading() {

        if (loadingDialog == null) {

            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setLoadingText(R.string.loading);
        }

        loadingDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so the many overlapping
     * dismiss calls are harmless.
     */
    private void dismissLoading() {

        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Fetches the V4 detail and marks it as not a new test. It passes the bean under
     * "analytical_result_v4" to the device result activity.
     */
    private void openDeviceAnalyticalResult(TestRecordsBeanV3 testRecordsBeanV3) {
        HttpRequests.getTestResultV4Detail(testRecordsBeanV3.getId(), new HttpCallback<TestResultBeanV4>() {
            @Override
            public void onSuccess(TestResultBeanV4 bean, int requestCode, String message) {
                dismissLoading();
                Intent intent = new Intent(activity, AnalyticalResultDeviceActivityV4.class);
                Bundle bundle = new Bundle();
                bean.setNewTest(false);
                bundle.putSerializable("analytical_result_v4", bean);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoading();
                ShortToast.showLong(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoading();
                ActivityUtil.handleLogOut(activity);
            }
        });
    }

    /**
     * Same flow as openDeviceAnalyticalResult, but it uses the getTestResultV4 request and opens
     * AnalyticalResultActivityV4.
     */
    private void openAnalyticalResultV4(TestRecordsBeanV3 testRecordsBeanV3) {
        HttpRequests.getTestResultV4(testRecordsBeanV3.getId(), new HttpCallback<TestResultBeanV4>() {
            @Override
            public void onSuccess(TestResultBeanV4 bean, int requestCode, String message) {
                dismissLoading();
                Intent intent = new Intent(activity, AnalyticalResultActivityV4.class);
                Bundle bundle = new Bundle();
                bean.setNewTest(false);
                bundle.putSerializable("analytical_result_v4", bean);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }

            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                dismissLoading();
                ShortToast.showLong(errorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoading();
                ActivityUtil.handleLogOut(activity);
            }
        });
    }

    private void openSurveyResult(TestRecordsBeanV3 testRecordsBeanV3) {
        HttpRequests.getSurveyTest(testRecordsBeanV3.getId(), new HttpCallback<SurveyTestBean>() {
            @Override
            public void onSuccess(SurveyTestBean bean, int requestCode, String message) {
                dismissLoading();
                Intent intent;
                // The comparison ignores case, so "v2" also picks the V2 screen; any other value,
                // including null, picks SurveyResultActivity.
                if ("V2".equalsIgnoreCase(bean.getSurveyVersion())) {
                    intent = new Intent(activity, SurveyV2ResultActivity.class);
                } else {
                    intent = new Intent(activity, SurveyResultActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("survey_bean", bean);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoading();
                ShortToast.showLong(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoading();
                ActivityUtil.handleLogOut(activity);
            }
        });
    }

    /**
     * Receives the start and end dates the user picks in the records popup.
     */
    public interface ViewModelListener {
        void listenerData(String startData, String endData);
    }

    /**
     * Success-only callback: loadCustomer handles errors itself, so callers are never told that a
     * load failed.
     */
    interface CustomerCallback {
        void onLoaded(@NonNull CustomerBean customer);
    }
}
