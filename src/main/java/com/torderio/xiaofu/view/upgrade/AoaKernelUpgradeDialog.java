/*
 * Shows a dialog that takes a camera device's kernel firmware from download to flashing and
 * reports the outcome through a listener and upgrade log posts. A caller configures it through one
 * of the setAoaKernelInfo overloads. These fill the log info and wire the right button to either
 * use a local file at an MD5-of-URL path or download it first. startUpdateAOAKernel then hands the
 * file to AOAUvcCameraUtil, maps its progress to 0–80%, and animates 80–100% from a background
 * thread before showing success. The flags isDownload, isCoreUapdate and upgradeSuccess keep
 * downloads and flashes from overlapping and hold the dialog open after success.
 */
package com.torderio.xiaofu.view.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.bean.AppBean;
import com.torderio.xiaofu.bean.AppVersionBean;
import com.torderio.xiaofu.bean.DeviceInfo;
import com.torderio.xiaofu.http.FileDownloader;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.http.download.DownloadCallback;
import com.torderio.xiaofu.http.download.DownloadProgressListener;
import com.torderio.xiaofu.http.download.ProgressInfo;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.XFDeviceUtil;
import com.torderio.xiaofu.util.TestTrackerUtil;
import com.torderio.xiaofu.util.FileUtilsExt;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.StorageUtils;
import com.torderio.xiaofu.util.SpUtils;
import com.raltebex.aoalibrary.AOAUvcCameraUtil;
import com.raltebex.aoalibrary.AOAUvcFirmwareListener;
import com.raltebex.aoalibrary.bean.FirmWareNotSupport;
import com.raltebex.aoalibrary.bean.FirmWareState;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Properties;

import torderio.xiaofulibrary.ble.XFBleHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * AOA 内核升级对话框
 */

public class AoaKernelUpgradeDialog extends Dialog {
    /**
     * Looked up once in the constructor; the later steps change only their text, visibility and
     * click listeners.
     */
    private TextView tvTitle, tvContent, tvDownload, tvButtonDoubleLeft, tvButtonDoubleRight, tvSuccess;
    /**
     * Holds both buttons, and is hidden while downloading or flashing so neither can be pressed
     * mid-operation.
     */
    private View btnLay;
    /**
     * Used for the liveness checks in show and dismiss, string lookup, UI-thread posting, and
     * finishing the screen after a forced battery-low failure.
     */
    private Activity mActivity;
    /**
     * Local file for the downloaded kernel: the storage directory plus the MD5 hex of the URL, so
     * the same URL always maps to the same file.
     */
    private String kernelPath;
    private String downloadUrl;
    /**
     * True while a download is in flight; startDownLoad ignores calls until the response or
     * failure callback clears it.
     */
    private boolean isDownload;
    private AoaUpgradeListener aoaUpgradeListener;
    /**
     * Set only by the version-lookup overload; the battery-low button reads it to decide whether
     * to finish the activity.
     */
    private boolean isForcedUpgrade;
    /**
     * Once true, dismissDialog stops closing the dialog, so the success message stays until its
     * own button is tapped.
     */
    private boolean upgradeSuccess = false;
    /**
     * Log payload filled by setAoaKernelInfo and sent with a download-failed, upgrade-failed or
     * upgrade-success mark.
     */
    DeviceInfo info = new DeviceInfo();

    public AoaKernelUpgradeDialog(Activity context) {
        super(context, AppResources.StyleRes.upgrade_dialog);
        this.mActivity = context;
        // The back key and outside touches cannot close the dialog; only the button handlers
        // dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(AppResources.LayoutRes.dialog_aoa_kernel_upgrade);
        btnLay = findViewById(AppResources.IdRes.btn_lay);

        tvTitle = (TextView) findViewById(AppResources.IdRes.tv_title);
        tvContent = (TextView) findViewById(AppResources.IdRes.tv_content);
        tvDownload = (TextView) findViewById(AppResources.IdRes.tv_download);
        tvButtonDoubleLeft = (TextView) findViewById(AppResources.IdRes.tv_button_double_left);
        tvButtonDoubleRight = (TextView) findViewById(AppResources.IdRes.tv_button_double_right);
        tvSuccess = findViewById(AppResources.IdRes.tv_success);

        tvDownload.setVisibility(View.GONE);
        tvSuccess.setVisibility(View.GONE);

        isCoreUapdate = false;

        // Stretches the dialog to the full screen width, overriding the width from the style.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    public final void show() {
        // Skips showing once the activity is no longer alive, so no window is attached to a
        // finished activity; dismiss below uses the same check.
        if (ActivityUtil.isActivityAlive(mActivity)) {
            super.show();
        }
    }

    @Override
    public final void dismiss() {
        if (ActivityUtil.isActivityAlive(mActivity)) {
            super.dismiss();
        }
    }

    /**
     * For outside callers: does nothing after a successful upgrade, so the success screen stays
     * until the user confirms it.
     */
    public void dismissDialog() {
        if (upgradeSuccess) {
            return;
        }
        dismiss();
    }

    /**
     * Uses the framework_2in1 entry of the cached version info. The upgrade is forced when its
     * must_update_version exceeds localVersion: 5 > 3 forces it, 3 > 3 does not. With no info or
     * entry, the dialog is returned unconfigured.
     */
    public AoaKernelUpgradeDialog setAoaKernelInfo(AoaUpgradeListener listener, int localVersion) {
        AppVersionBean bean = null;
        BaseHttpBean<AppBean> baseHttpBean = AppUtil.getAppVersionInfo();

        if (baseHttpBean != null) {
            AppBean data = baseHttpBean.Data;
            if (data != null) {
                bean = data.framework_2in1;
                isForcedUpgrade = data.framework_2in1.must_update_version > localVersion;
            }
        }
        if (bean == null) {
            return this;
        }
        // The entry's must_update_version is passed on as the kernel version recorded in the log
        // info.
        return setAoaKernelInfo(bean.url, isForcedUpgrade, listener, bean.must_update_version);
    }

    public AoaKernelUpgradeDialog setAoaKernelInfo(String url, boolean isForce, AoaUpgradeListener listener, int localVersion) {
        // Resets the download guard and stores the listener that receives the not-upgrade, finish,
        // failed and success events.
        isDownload = false;
        aoaUpgradeListener = listener;

        // The library can force the upgrade by itself, whatever the caller's flag.
        isForce = AOAUvcCameraUtil.getForcedUpgrade() || isForce;

        kernelPath = StorageUtils.getFilePath() + StringUtil.md5Hex(url);

        info.setDevice_id(XFDeviceUtil.getDeviceId());
        info.setDevice_name(XFBleHelper.getDeviceName());
        info.setKernel_version(localVersion);
        // The previous kernel version comes from the USB device held in BaseActivity; the
        // Bluetooth version is the first element of XFBleHelper's version array.
        info.setOld_kernel_version(BaseActivity.aoaUsbDevice.kernelVersion);
        info.setBlue_version(XFBleHelper.getVersion()[0]);
        info.setVersionUrl(url);

        tvTitle.setText(AppResources.StringRes.kernel_upgrade_title);
        tvContent.setText(AppResources.StringRes.kernel_upgrade_content);

        // Forced mode hides the left button and its separator, leaving only the upgrade button.
        // Optional mode also offers a left button that postpones the upgrade.
        if (isForce) {
            tvButtonDoubleLeft.setVisibility(View.GONE);
            findViewById(AppResources.IdRes.button_separator).setVisibility(View.GONE);
            tvButtonDoubleRight.setText(AppResources.StringRes.upgrade_now);
            tvButtonDoubleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When isEmptyDirByPath returns true for kernelPath, flashing starts straight
                    // from that path. Otherwise the file is downloaded first and flashing starts
                    // in the success callback.
                    boolean isExist = FileUtilsExt.isEmptyDirByPath(kernelPath);

                    btnLay.setVisibility(View.GONE);
                    tvDownload.setVisibility(View.VISIBLE);

                    if (isExist) {
                        startUpdateAOAKernel(kernelPath);
                    } else {
                        // These tracker calls appear only in the forced branch; the optional
                        // branch downloads without them.
                        TestTrackerUtil.trackOperation(getContext(), 130);
                        startDownLoad(url, new DownloadCallback() {
                            @Override
                            public void onFailed() {
                                setDownloadFail();
                            }

                            @Override
                            public void onProgress(ProgressInfo progressInfo) {
                                setDownloadProgress(progressInfo);
                            }

                            @Override
                            public void onSuccess() {
                                TestTrackerUtil.trackOperation(getContext(), 140);
                                setDownloadSuccess();
                                startUpdateAOAKernel(kernelPath);
                            }
                        });
                    }
                }
            });
        } else {
            tvButtonDoubleLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores a postpone flag in the appversion preferences, tells the listener,
                    // then closes.
                    SpUtils.getSp("appversion").putBoolean("version_aoa_kernel_next", true);
                    if (aoaUpgradeListener != null) {
                        aoaUpgradeListener.onNotUpgrade();
                    }
                    dismiss();
                }
            });
            tvButtonDoubleRight.setText(AppResources.StringRes.upgrade_now);
            tvButtonDoubleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnLay.setVisibility(View.GONE);
                    tvDownload.setVisibility(View.VISIBLE);

                    // Same file check and download-then-flash path as the forced branch.
                    boolean isExist = FileUtilsExt.isEmptyDirByPath(kernelPath);
                    if (isExist) {
                        startUpdateAOAKernel(kernelPath);
                    } else {
                        startDownLoad(url, new DownloadCallback() {
                            @Override
                            public void onFailed() {
                                setDownloadFail();
                            }

                            @Override
                            public void onProgress(ProgressInfo progressInfo) {
                                setDownloadProgress(progressInfo);
                            }

                            @Override
                            public void onSuccess() {
                                setDownloadSuccess();
                                startUpdateAOAKernel(kernelPath);
                            }
                        });
                    }
                }
            });
        }

        return this;
    }

    /**
     * Posts onFailed to the main thread, so setDownloadFail's view updates run there whichever
     * thread reported the failure.
     */
    private void failed(DownloadCallback listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * 倒计时器，将已经过的时间回调给 Time
     */
    class TimeCount extends CountDownTimer {
        /**
         * Receives the elapsed milliseconds on each tick and a call when the countdown ends; when
         * null, both are ignored.
         */
        Time time;
        /**
         * Kept because CountDownTimer reports only the time remaining, and elapsed time is this
         * total minus it.
         */
        long millisInFuture;

        public TimeCount(long millisInFuture, long countDownInterval, Time time) {
            super(millisInFuture, countDownInterval);
            this.time = time;
            this.millisInFuture = millisInFuture;
        }

        @Override
        public void onFinish() {
            if (time != null) {
                time.onFinish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (time != null) {
                // Converts remaining time to elapsed: a 10000 ms timer with 7000 ms left reports
                // 3000.
                time.onTime(millisInFuture - millisUntilFinished);
            }
        }
    }

    /**
     * Callback for TimeCount: elapsed milliseconds on each tick, then a final onFinish.
     */
    interface Time {
        void onFinish();

        void onTime(long time);
    }

    /**
     * True from the start of a flash until setUpdateRetry or setUpdateFail resets it; blocks a
     * second flash from this dialog.
     */
    private boolean isCoreUapdate;

    private void startUpdateAOAKernel(String path) {
        TestTrackerUtil.trackOperation(getContext(), 150);

        // When getFirmwareState reports true, the call returns with no UI change, unlike the
        // checks below.
        if (AOAUvcCameraUtil.getFirmwareState()) {
            return;
        }

        // Any state other than STATE_CAN_UPGRADE goes to setUpdateFail, which reads the state
        // again to pick its message.
        if (AOAUvcCameraUtil.canFirmwareUpgrade() != FirmWareState.STATE_CAN_UPGRADE) {
            setUpdateFail();
            return;
        }

        if (isCoreUapdate) {
            return;
        }

        // Set before updateFirmware, so a quick second tap cannot start another flash.
        isCoreUapdate = true;
        setUpdateProgress(0);

        AOAUvcCameraUtil.updateFirmware(path, new AOAUvcFirmwareListener() {
            @Override
            public void onDisconnect() {
                setUpdateFail();
            }

            @Override
            public void onUpdateProgress(int progress) {
                // Scales the library's 0–100 progress into the first 80% of the bar: 50 becomes 40
                // and 100 becomes 80.
                int mProgress = (int) (progress / 100f * 80f);
                setUpdateProgress(mProgress);
            }

            //升级错误
            @Override
            public void onUpdateFailed(String error) {
                // Retry keeps the existing right-button listener, so tapping it runs the same file
                // check and flash again, and posts no log.
                setUpdateRetry(error);
            }

            //升级前检查错误
            @Override
            public void onNotSupportUpgrade(FirmWareNotSupport firmWareNotSupport) {
                // An already-upgraded device is a hard failure with a log entry; every other
                // reason shows its error text as retryable.
                if (firmWareNotSupport == FirmWareNotSupport.NOT_SUPPORT_ALREADYUPGRADED) {
                    setUpdateFail();
                } else {
                    setUpdateRetry(firmWareNotSupport.getError());
                }
            }

            @Override
            public void onUpdateSuccess() {
                //百分度进度默认为80%，完成之后，预留80%-100%20%进度。通过定时器实现视觉伪效果
                setUpdateProgress(80);
                // The listener hears of completion before the closing animation; onUpgradeSuccess
                // comes later, from the success button.
                if (aoaUpgradeListener != null) {
                    aoaUpgradeListener.onUpgradeFinish();
                }

                // isWait is a field of this anonymous listener, shared with the thread below,
                // which clears it to stop.
                isWait = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int t = 0;
                        // Ticks every 50 ms on a plain thread and posts each view update through
                        // runOnUiThread, since views must be changed on the main thread.
                        while (isWait) {
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                            }
                            if (!isWait) {
                                return;
                            }
                            // After 100 ticks, about five seconds plus scheduling delay, the loop
                            // stops and the success screen is shown.
                            if (++t > 100) {
                                isWait = false;
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setUpdateSuccess();
                                    }
                                });
                            } else {
                                // Copied into a final local so the posted runnable sees this
                                // tick's value: tick 50 maps to 80 + 50/100*20 = 90%.
                                int finalTime = t;
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //预留时间递增进度条
                                        int mProgress = (int) (80 + (finalTime / 100f * 20f));
                                        setUpdateProgress(mProgress);
                                    }
                                });
                            }
                        }

                    }
                }).start();
            }

            boolean isWait = true;

        });
    }

    private void setDownloadProgress(ProgressInfo progressInfo) {
        tvTitle.setText(AppResources.StringRes.kernel_upgrade_title);
        btnLay.setVisibility(View.GONE);
        tvDownload.setVisibility(View.VISIBLE);
        tvDownload.setText(mActivity.getString(AppResources.StringRes.downloading) + progressInfo.getPercent() + "%");
    }

    /**
     * One download at a time: a call during an active download returns without ever notifying l.
     */
    private void startDownLoad(String url, final DownloadCallback l) {
        if (isDownload) {
            return;
        }
        isDownload = true;
        FileDownloader.download(url, new DownloadProgressListener() {
            @Override
            public void onProgress(final ProgressInfo progressInfo) {
                // Progress is posted to the main thread before reaching l, because l updates
                // views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (l != null) {
                            l.onProgress(progressInfo);
                        }
                    }
                });
            }
        }, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only HTTP 200 counts. The body is written to kernelPath, and success is posted
                // only if the write succeeds; any other code or a failed write goes to failed.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    InputStream is = response.body().byteStream();
                    boolean isSuccess = FileUtilsExt.writeStreamToFile(kernelPath, is);
                    if (isSuccess) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (l != null) {
                                    l.onSuccess();
                                }
                            }
                        });
                    } else {
                        failed(l);
                    }
                } else {
                    failed(l);
                }
                // Cleared after the response is handled, so a retry from the failure screen can
                // download again.
                isDownload = false;
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                failed(l);
                isDownload = false;
            }
        });
    }

    /**
     * Shows the buttons again after the download; the flash that follows right away hides them
     * through setUpdateProgress.
     */
    private void setDownloadSuccess() {
        tvTitle.setText(AppResources.StringRes.kernel_upgrade_title);
        tvDownload.setVisibility(View.GONE);
        btnLay.setVisibility(View.VISIBLE);
        tvButtonDoubleRight.setText(AppResources.StringRes.upgrade_now);
    }

    /**
     * Logs the failure, then shows retry on the right button, whose listener still runs the
     * download path.
     */
    private void setDownloadFail() {
        info.setDownloadFailed();
        HttpUtil.postFrameworkUpgradeLog(1, info);

        tvTitle.setText(AppResources.StringRes.download_failed);
        tvDownload.setVisibility(View.GONE);
        btnLay.setVisibility(View.VISIBLE);
        tvButtonDoubleRight.setText(AppResources.StringRes.retry);
    }

    /**
     * Shared by the real flash progress and the closing animation, both in the 0–100 range.
     */
    private void setUpdateProgress(int i) {
        tvTitle.setText(AppResources.StringRes.kernel_upgrade_title);
        btnLay.setVisibility(View.GONE);
        tvDownload.setVisibility(View.VISIBLE);
        tvDownload.setText(mActivity.getString(AppResources.StringRes.upgrading) + i + "%");
    }

    private void setUpdateRetry(String error) {
        isCoreUapdate = false;
        // The raw error text is added to the title only when the app config has uat set to on.
        boolean uat = getUATStatus(mActivity);

        if (uat) {
            String updateFail = mActivity.getResources().getString(AppResources.StringRes.upgrade_failed) + "\n" + error;
            tvTitle.setText(updateFail);
        } else {
            tvTitle.setText(AppResources.StringRes.upgrade_failed);
        }

        tvDownload.setVisibility(View.GONE);
        btnLay.setVisibility(View.VISIBLE);
        tvButtonDoubleRight.setText(AppResources.StringRes.retry);

    }

    /**
     * Unlike setUpdateRetry, this posts an upgrade-failed log before updating the views.
     */
    private void setUpdateFail() {
        isCoreUapdate = false;

        info.setUpgradeFailed();
        HttpUtil.postFrameworkUpgradeLog(1, info);

        tvTitle.setText(AppResources.StringRes.upgrade_failed);
        btnLay.setVisibility(View.VISIBLE);
        tvDownload.setVisibility(View.GONE);

        // Reads the upgrade state again. Only low battery replaces the right button's handler;
        // otherwise the earlier retry handler stays.
        FirmWareState firmWareState = AOAUvcCameraUtil.canFirmwareUpgrade();
        if (firmWareState == FirmWareState.STATE_BATTERY_LOW) {
            tvContent.setText(AppResources.StringRes.battery_low);
            tvButtonDoubleRight.setText(AppResources.StringRes.battery_low_confirm);
            tvButtonDoubleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (aoaUpgradeListener != null) {
                        aoaUpgradeListener.onUpgradeFailed();
                    }
                    dismiss();
                    // The activity is also finished only when the version-lookup overload marked
                    // the upgrade as forced.
                    if (isForcedUpgrade) {
                        mActivity.finish();
                    }
                }
            });
        } else {
            tvContent.setText(AppResources.StringRes.upgrade_failed_content);
            tvButtonDoubleRight.setText(AppResources.StringRes.retry);

        }
    }

    /**
     * Runs on the UI thread after the animation: logs success, shows the final message and sets
     * upgradeSuccess so dismissDialog stops working.
     */
    private void setUpdateSuccess() {

        info.setUpgradeSuccess();
        HttpUtil.postFrameworkUpgradeLog(1, info);

        TestTrackerUtil.trackOperation(getContext(), 160);

        tvTitle.setText(AppResources.StringRes.upgrade_success);
        tvDownload.setVisibility(View.GONE);
        tvContent.setText("升级成功，测试仪将自动关机，在关机前不要做任何操作， 请使用前再次开机重新连接");
        tvSuccess.setVisibility(View.VISIBLE);
        upgradeSuccess = true;
        // The success button is the remaining way to close; it calls onUpgradeSuccess before
        // dismissing.
        tvSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aoaUpgradeListener != null) {
                    aoaUpgradeListener.onUpgradeSuccess();
                }
                dismiss();
            }
        });

    }

    /**
     * Reads app_config.properties from assets. Returns true only when its uat property is exactly
     * on, and false when the property is absent or the file cannot be read.
     */
    public static boolean getUATStatus(Context context) {

        boolean isUAT = false;
        try {
            AssetManager assetManager = context.getAssets();
            InputStream is_uat = assetManager.open("app_config.properties");
            Properties properties = new Properties();
            try {
                properties.load(is_uat);
            } finally {
                // Closed in finally, so the asset stream is released even when load throws.
                is_uat.close();
            }
            String uat = properties.getProperty("uat", "off");

            isUAT = uat.equals("on");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return isUAT;
    }
}
