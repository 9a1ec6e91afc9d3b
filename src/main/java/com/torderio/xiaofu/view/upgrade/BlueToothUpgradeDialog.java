/*
 * Shows a prompt to update the firmware of a connected Bluetooth device and runs the download and
 * the update itself. setBlueToothInfo reads the Bluetooth entry of the cached version bean,
 * compares its required version with the version XFBleHelper reports to pick forced or optional
 * mode, fills a DeviceInfo record and wires the buttons. A click downloads the firmware to a path
 * derived from the URL, unless FileUtilsExt reports that path as an empty directory, and then
 * passes the path to XFBleHelper.updateBLE. Download and update outcomes change the text views,
 * post upgrade logs with the DeviceInfo, and notify the StateListener.
 */
package com.torderio.xiaofu.view.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.bean.AppBean;
import com.torderio.xiaofu.bean.DeviceInfo;
import com.torderio.xiaofu.http.FileDownloader;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.http.download.DownloadCallback;
import com.torderio.xiaofu.http.download.DownloadProgressListener;
import com.torderio.xiaofu.http.download.ProgressInfo;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.FileUtilsExt;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.TestTrackerUtil;
import com.torderio.xiaofu.util.StorageUtils;
import com.torderio.xiaofu.util.SpUtils;
import com.torderio.xiaofu.util.StringUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;

import torderio.xiaofulibrary.ble.XFBleHelper;
import torderio.xiaofulibrary.ble.listener.XFBleUpdateListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.callbacks.StateListener;

/**
 * Application: Bluetooth upgrade prompt dialog
 */
public class BlueToothUpgradeDialog extends Dialog {

    /**
     * Views resolved in the constructor and updated in place by the download and update callbacks.
     */
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvButtonSingle;
    private TextView tvDownload;
    private TextView tvButtonDoubleLeft;
    private TextView tvButtonDoubleRight;
    private TextView tvSuccess;
    /**
     * Row holding the later/upgrade buttons; hidden in forced mode and while a download or update
     * runs, shown again on failure.
     */
    private final LinearLayout llDoubleBtnContainer;

    private Activity mActivity;

    /**
     * Firmware URL and its local file; blePath is derived from the URL in setBlueToothInfo.
     */
    private String downloadUrl;
    private String blePath;

    /**
     * True while a download request is in flight; startDownLoad ignores calls while it is set.
     */
    private boolean isDownload;
    private boolean isForcedUpgrade;
    /**
     * Receives onAccept when the user postpones, onConfirm when the update succeeds and onReject
     * when the user closes after a failed update; null is allowed at every call site.
     */
    private StateListener listener;
    /**
     * Upgrade log record, filled in setBlueToothInfo and marked with the outcome before each
     * postFrameworkUpgradeLog call.
     */
    DeviceInfo info = new DeviceInfo();

    /**
     * Builds the non-cancelable, full-width dialog; buttons get their handlers only in
     * setBlueToothInfo.
     */
    public BlueToothUpgradeDialog(Activity context) {
        super(context, AppResources.StyleRes.upgrade_dialog);
        this.mActivity = context;

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(AppResources.LayoutRes.dialog_bluetooth_upgrade);
        tvTitle = findViewById(AppResources.IdRes.bluetooth_upgrade_title);
        tvContent = findViewById(AppResources.IdRes.bluetooth_upgrade_content);
        tvButtonSingle = findViewById(AppResources.IdRes.bluetooth_upgrade_single_button);
        tvDownload = findViewById(AppResources.IdRes.bluetooth_upgrade_download);
        tvButtonDoubleLeft = findViewById(AppResources.IdRes.bluetooth_upgrade_left_button);
        tvButtonDoubleRight = findViewById(AppResources.IdRes.bluetooth_upgrade_right_button);
        tvSuccess = findViewById(AppResources.IdRes.bluetooth_upgrade_success);
        llDoubleBtnContainer = findViewById(AppResources.IdRes.double_button_container);

        // The single button, progress text and success button start hidden; setBlueToothInfo and
        // the callbacks reveal them.
        tvButtonSingle.setVisibility(View.GONE);
        tvDownload.setVisibility(View.GONE);
        tvSuccess.setVisibility(View.GONE);

        final Window window = getWindow();
        android.view.WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(wlp);
    }

    @Override
    public final void show() {
        // Skips showing when ActivityUtil reports the host activity gone.
        if (ActivityUtil.isActivityAlive(mActivity)) {
            super.show();
        }
    }

    @Override
    public final void dismiss() {
        // Skips dismissal once the host activity is gone.
        if (ActivityUtil.isActivityAlive(mActivity)) {
            super.dismiss();
        }
    }

    /**
     * Configures the dialog from the cached version bean and returns it for chaining. It must run
     * before show, since it installs every click handler.
     */
    public BlueToothUpgradeDialog setBlueToothInfo(StateListener listener) {
        isDownload = false;
        this.listener = listener;

        BaseHttpBean<AppBean> appBeanBaseHttpBean = AppUtil.getVersionUpdateBean();
        // When the bean or its Data is missing, downloadUrl and isForcedUpgrade keep their current
        // values, which on a new dialog are null and false.
        if (appBeanBaseHttpBean != null && appBeanBaseHttpBean.Data != null) {
            downloadUrl = appBeanBaseHttpBean.Data.bluetooth.url;
            // Forced when the required version exceeds the first element of
            // XFBleHelper.getVersion(): required 5 against a device at 3 is forced, 3 against 3 is
            // optional.
            isForcedUpgrade = appBeanBaseHttpBean.Data.bluetooth.must_update_version > XFBleHelper.getVersion()[0];
        }

        // Fills the log record: kernel_version takes the required version, old_kernel_version the
        // second getVersion() element and blue_version the first.
        info.setDevice_id(XFBleHelper.getDeviceId());
        info.setDevice_name(XFBleHelper.getDeviceName());
        if (appBeanBaseHttpBean != null && appBeanBaseHttpBean.Data != null) {
            info.setKernel_version(appBeanBaseHttpBean.Data.bluetooth.must_update_version);
        }
        info.setOld_kernel_version(XFBleHelper.getVersion()[1]);
        info.setBlue_version(XFBleHelper.getVersion()[0]);
        info.setVersionUrl(downloadUrl);

        // The same URL always gives the same path, so a completed download is found again here.
        // Unlike the app dialog, no file extension is appended.
        blePath = StorageUtils.getFilePath() + StringUtil.md5Hex(downloadUrl);

        tvTitle.setText(AppResources.StringRes.bluetooth_upgrade_title);
        tvContent.setText(AppResources.StringRes.bluetooth_upgrade_content);

        // Forced mode hides the two-button row and offers one button that leads straight to
        // download or update.
        if (isForcedUpgrade) {
            llDoubleBtnContainer.setVisibility(View.GONE);

            tvButtonSingle.setVisibility(View.VISIBLE);

            tvButtonSingle.setOnClickListener(v -> {
                // The button is hidden while work runs; setDownloadFail or setUpdateFail shows it
                // again.
                tvButtonSingle.setVisibility(View.GONE);
                tvDownload.setVisibility(View.VISIBLE);

                // When isEmptyDirByPath is true for blePath the update starts from that path at
                // once; otherwise the firmware is downloaded first and the update starts in
                // onSuccess.
                if (FileUtilsExt.isEmptyDirByPath(blePath)) {
                    startUpdateBlutooth(blePath);
                } else {
                    TestTrackerUtil.trackOperation(getContext(), 30);//点击强制升级
                    startDownLoad(downloadUrl, new DownloadCallback() {
                        @Override
                        public void onProgress(ProgressInfo progressInfo) {
                            setDownloadProgress(progressInfo);
                        }

                        @Override
                        public void onSuccess() {
                            TestTrackerUtil.trackOperation(getContext(), 40);//下载成功
                            setDownloadSuccess();

                            // The update follows inside onSuccess, which runs on the main thread
                            // after the file was written.
                            startUpdateBlutooth(blePath);
                        }

                        @Override
                        public void onFailed() {
                            setDownloadFail();
                        }
                    });
                }
            });
        } else {
            tvButtonSingle.setVisibility(View.GONE);
            llDoubleBtnContainer.setVisibility(View.VISIBLE);

            tvButtonDoubleLeft.setOnClickListener(v -> {
                // Stores the postpone choice under version_bluetooth_next in the appversion
                // preferences, then reports onAccept before closing.
                SpUtils.getSp("appversion").put("version_bluetooth_next", true);

                if (BlueToothUpgradeDialog.this.listener != null) {
                    BlueToothUpgradeDialog.this.listener.onAccept();
                }

                dismiss();
            });

            tvButtonDoubleRight.setOnClickListener(v -> {
                // Hides the buttons while working; setDownloadFail or setUpdateFail shows the row
                // again.
                llDoubleBtnContainer.setVisibility(View.GONE);
                tvDownload.setVisibility(View.VISIBLE);

                if (FileUtilsExt.isEmptyDirByPath(blePath)) {
                    startUpdateBlutooth(blePath);
                } else {
                    startDownLoad(downloadUrl, new DownloadCallback() {
                        @Override
                        public void onProgress(ProgressInfo progressInfo) {
                            setDownloadProgress(progressInfo);
                        }

                        @Override
                        public void onSuccess() {
                            setDownloadSuccess();

                            startUpdateBlutooth(blePath);
                        }

                        @Override
                        public void onFailed() {
                            setDownloadFail();
                        }
                    });
                }
            });
        }


        return this;
    }


    /**
     * Downloads Url into blePath and reports progress, success and failure to downloadListener on
     * the main thread. A call while isDownload is set returns at once and its callback never
     * fires.
     */
    private void startDownLoad(String Url, DownloadCallback downloadListener) {
        if (isDownload) {
            return;
        }
        isDownload = true;

        FileDownloader.download(Url, new DownloadProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                // Posted to the main looper because the callback changes views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (downloadListener != null) {
                            downloadListener.onProgress(progressInfo);
                        }
                    }
                });
            }
        }, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Only HTTP 200 writes the file; any other code reports failure.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = response.body().byteStream();
                    // A false result from writing the stream is treated as a failed download.
                    if (FileUtilsExt.writeStreamToFile(blePath, inputStream)) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (downloadListener != null) {
                                    downloadListener.onSuccess();
                                }
                            }
                        });
                    } else {
                        failed(downloadListener);
                    }
                } else {
                    failed(downloadListener);
                }
                // Cleared after every response, success or not, so a retry click can download
                // again.
                isDownload = false;
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                failed(downloadListener);
                isDownload = false;
            }
        });
    }

    /**
     * Posts onFailed to the main looper when a callback exists; used by all three failure paths of
     * startDownLoad.
     */
    private void failed(final DownloadCallback downloadListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (downloadListener != null) {
                    downloadListener.onFailed();
                }
            }
        });

    }

    /**
     * A ProgressInfo at 42 percent shows the download prefix followed by "42%".
     */
    private void setDownloadProgress(ProgressInfo progressInfo) {
        tvTitle.setText(AppResources.StringRes.bluetooth_upgrade_title);
        tvDownload.setVisibility(View.VISIBLE);
        tvDownload.setText(mActivity.getString(AppResources.StringRes.download_progress_prefix) + progressInfo.getPercent() + "%");
    }

    /**
     * Relabels whichever button the current mode uses; the caller starts the update right after
     * this.
     */
    private void setDownloadSuccess() {
        tvTitle.setText(AppResources.StringRes.bluetooth_upgrade_title);
        tvDownload.setVisibility(View.GONE);

        if (isForcedUpgrade) {
            tvButtonSingle.setText(AppResources.StringRes.bluetooth_download_success_button);
        } else {
            tvButtonDoubleRight.setText(AppResources.StringRes.bluetooth_download_success_button);
        }
    }

    /**
     * Logs the failed download, then restores the button of the current mode with retry text. Its
     * click handler is still the original one, so a retry repeats the check and download.
     */
    private void setDownloadFail() {
        info.setDownloadFailed();
        HttpUtil.postFrameworkUpgradeLog(2, info);
        tvTitle.setText(AppResources.StringRes.download_failed_title);
        tvDownload.setVisibility(View.GONE);

        if (isForcedUpgrade) {
            tvButtonSingle.setVisibility(View.VISIBLE);
            tvButtonSingle.setText(AppResources.StringRes.retry_button);
        } else {
            llDoubleBtnContainer.setVisibility(View.VISIBLE);
            tvButtonDoubleRight.setText(AppResources.StringRes.retry_button);
        }
    }

    /**
     * Same layout as download progress but with the update prefix; progress is the integer percent
     * passed by XFBleHelper.
     */
    private void setUpdateProgress(int progressInfo) {
        tvTitle.setText(AppResources.StringRes.bluetooth_upgrade_title);
        tvDownload.setVisibility(View.VISIBLE);
        tvDownload.setText(mActivity.getString(AppResources.StringRes.update_progress_prefix) + progressInfo + "%");
    }

    /**
     * Logs success and calls onConfirm before switching the texts, then shows a success button
     * whose only action is to close the dialog.
     */
    private void setUpdateSuccess() {
        info.setUpgradeSuccess();
        HttpUtil.postFrameworkUpgradeLog(2, info);
        TestTrackerUtil.trackOperation(getContext(), 60);//升级成功

        if (listener != null) {
            listener.onConfirm();
        }
        tvTitle.setText(AppResources.StringRes.bluetooth_update_success_title);
        tvDownload.setVisibility(View.GONE);
        tvContent.setText(AppResources.StringRes.bluetooth_update_success_content);

        tvSuccess.setVisibility(View.VISIBLE);
        tvSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Logs the failure and disconnects the device. The retry button then gets a new handler:
     * instead of retrying, it reports onReject and closes the dialog.
     */
    private void setUpdateFail() {
        info.setUpgradeFailed();
        HttpUtil.postFrameworkUpgradeLog(2, info);
        tvTitle.setText(AppResources.StringRes.bluetooth_update_failed_title);
        tvDownload.setVisibility(View.GONE);
        tvContent.setText(AppResources.StringRes.bluetooth_update_failed_content);
        XFBleHelper.disconnectBlueTooth();
        if (isForcedUpgrade) {
            tvButtonSingle.setVisibility(View.VISIBLE);
            tvButtonSingle.setText(AppResources.StringRes.retry_button);
            tvButtonSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReject();
                    }
                    dismiss();
                }
            });
        } else {
            llDoubleBtnContainer.setVisibility(View.VISIBLE);
            tvButtonDoubleRight.setText(AppResources.StringRes.retry_button);
            tvButtonDoubleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReject();
                    }
                    dismiss();
                }


            });
        }
    }

    /**
     * Passes the firmware file at path to XFBleHelper.updateBLE and routes its results: success to
     * setUpdateSuccess, both datafail and fail to setUpdateFail, and progress to
     * setUpdateProgress.
     */
    private void startUpdateBlutooth(String path) {
        TestTrackerUtil.trackOperation(getContext(), 50);//正在升级
        XFBleHelper.updateBLE(path, new XFBleUpdateListener() {
            @Override
            public void success() {
                BlueToothUpgradeDialog.this.setUpdateSuccess();
            }

            @Override
            public void datafail() {
                BlueToothUpgradeDialog.this.setUpdateFail();
            }

            @Override
            public void fail() {
                BlueToothUpgradeDialog.this.setUpdateFail();
            }

            @Override
            public void progress(int progress) {
                BlueToothUpgradeDialog.this.setUpdateProgress(progress);
            }
        });
    }
}
