/*
 * Shows an app-update prompt built from an AppVersionBean and drives the APK download and install
 * it offers. setAppInfo must be called after construction: it fills the text, derives the local
 * APK path from the download URL, and wires either one install button (forced upgrade) or a
 * later/upgrade pair. A click installs an APK already on disk, starts a single download through
 * startDownLoadApp, or opens Google Play, depending on the country config. Download results are
 * posted to the main looper and reported back through a DownloadCallback that updates the same
 * text views.
 */
package com.torderio.xiaofu.view.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.bean.AppVersionBean;
import com.torderio.xiaofu.http.FileDownloader;
import com.torderio.xiaofu.http.download.DownloadCallback;
import com.torderio.xiaofu.http.download.DownloadProgressListener;
import com.torderio.xiaofu.http.download.ProgressInfo;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.FileUtilsExt;
import com.torderio.xiaofu.util.StorageUtils;
import com.torderio.xiaofu.util.StringUtil;

import app.account.CountryConfig;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Application: update prompt dialog
 */
public class AppUpgradeDialog extends Dialog {

    /**
     * View references resolved once in the constructor; the click handlers and download callbacks
     * wired in setAppInfo update them in place.
     */
    TextView tvTitle;
    TextView tvContent;
    TextView tvButtonSingle;
    TextView tvDownload;
    TextView tvButtonDoubleLeft;
    TextView tvButtonDoubleRight;

    /**
     * Host activity: show and dismiss check that it is still alive, and it resolves the download
     * progress prefix string.
     */
    Activity mActivity;

    /**
     * Local APK file for downloadUrl, built in setAppInfo from a hash of the URL, so the same URL
     * always maps to the same file and a finished download is found again on a later click.
     */
    String apkPath;
    String downloadUrl;

    /**
     * True while a download is in flight; startDownLoadApp returns early when it is set, so
     * repeated clicks start only one request. Cleared when the request completes or fails, and by
     * setAppInfo.
     */
    boolean isDownloadApp;
    boolean isForcedUpgrade;

    /**
     * Builds the dialog with the upgrade style and layout; texts and click handlers stay empty
     * until setAppInfo runs.
     */
    public AppUpgradeDialog(Activity context) {
        super(context, AppResources.StyleRes.upgrade_dialog);
        this.mActivity = context;

        // Neither the back key nor an outside touch closes the dialog, so the buttons are the only
        // way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(AppResources.LayoutRes.dialog_app_upgrade);
        tvTitle = findViewById(AppResources.IdRes.app_upgrade_title);
        tvContent = findViewById(AppResources.IdRes.app_upgrade_content);
        tvButtonSingle = findViewById(AppResources.IdRes.app_upgrade_single_button);
        tvDownload = findViewById(AppResources.IdRes.app_upgrade_download);
        tvButtonDoubleLeft = findViewById(AppResources.IdRes.app_upgrade_left_button);
        tvButtonDoubleRight = findViewById(AppResources.IdRes.app_upgrade_right_button);

        // The single button and progress text start hidden; setAppInfo shows the button in forced
        // mode and the download callbacks show the progress.
        tvButtonSingle.setVisibility(View.GONE);
        tvDownload.setVisibility(View.GONE);

        final Window window = getWindow();
        android.view.WindowManager.LayoutParams wlp = window.getAttributes();
        // Stretches the dialog window across the full screen width.
        wlp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(wlp);
    }

    @Override
    public final void show() {
        // Does nothing when ActivityUtil reports the host activity gone, so a late call cannot
        // show a dialog on a finished activity.
        if (ActivityUtil.isActivityAlive(mActivity)) {
            super.show();
        }
    }

    @Override
    public final void dismiss() {
        // Same guard as show: dismissal is skipped once the host activity is no longer alive.
        if (ActivityUtil.isActivityAlive(mActivity)) {
            super.dismiss();
        }
    }

    /**
     * Configures the dialog for one version and returns it so the caller can chain show(). Each
     * branch installs a click handler that installs, downloads or redirects to Google Play.
     */
    public AppUpgradeDialog setAppInfo(AppVersionBean appVersionBean, int status_code) {
        // Clears the in-flight flag so a reused dialog can start a new download.
        isDownloadApp = false;

        apkPath = StorageUtils.getFilePath() + StringUtil.md5Hex(appVersionBean.url) + ".apk";

        downloadUrl = appVersionBean.url;

        tvTitle.setText(AppResources.StringRes.app_upgrade_title);
        tvContent.setText(appVersionBean.description);

        // Only the exact value 304 forces the upgrade; any other code, for example 200, leads to
        // the later/upgrade buttons.
        isForcedUpgrade = status_code == 304;

        // Forced mode offers only the single install button, and none of its paths dismisses the
        // dialog.
        if (isForcedUpgrade) {
            tvButtonSingle.setVisibility(View.VISIBLE);
            tvButtonSingle.setText(AppResources.StringRes.install_button);

            tvButtonSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In APK-download or sideload regions the file is fetched or installed
                    // directly; everywhere else the click just opens Google Play.
                    if (CountryConfig.Config.isApkDownloadRegion() || CountryConfig.Config.isSideloadRegion()) {
                        // A file already at apkPath is treated as a finished download and
                        // installed without fetching again.
                        if (new File(apkPath).exists()) {
                            tvButtonSingle.setText(AppResources.StringRes.install_button);
                            AppUtil.installApk(new File(apkPath));
                        } else {
                            // These callbacks run on the main thread because startDownLoadApp
                            // posts them there, so they can touch the views directly.
                            startDownLoadApp(downloadUrl, new DownloadCallback() {
                                @Override
                                public void onProgress(ProgressInfo progressInfo) {
                                    tvTitle.setText(AppResources.StringRes.app_upgrade_title);
                                    tvDownload.setVisibility(View.VISIBLE);
                                    // A ProgressInfo at 42 percent shows the prefix string
                                    // followed by "42%".
                                    tvDownload.setText(mActivity.getString(AppResources.StringRes.download_progress_prefix) + String.valueOf(progressInfo.getPercent()) + "%");
                                }

                                @Override
                                public void onSuccess() {
                                    tvTitle.setText(AppResources.StringRes.app_upgrade_title);
                                    tvDownload.setVisibility(View.GONE);
                                    tvButtonSingle.setText(AppResources.StringRes.install_button);
                                }

                                @Override
                                public void onFailed() {
                                    // On failure the button text becomes retry; the same click
                                    // handler runs again, so a retry repeats the exists check and
                                    // the download.
                                    tvTitle.setText(AppResources.StringRes.download_failed_title);
                                    tvDownload.setVisibility(View.GONE);
                                    tvButtonSingle.setText(AppResources.StringRes.retry_button);
                                }
                            });
                        }
                    } else {
                        AppUtil.gotoGooglePlay(getContext());
                    }

                }
            });
        } else {
            // Optional mode: the two-button row handles the choice instead of the single button.
            tvButtonSingle.setVisibility(View.GONE);

            tvButtonDoubleLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records on the application object that the user chose to update later, then
                    // closes.
                    BaseApplication.getInstance().setUpdateNextTime(true);

                    dismiss();
                }
            });

            tvButtonDoubleRight.setText(AppResources.StringRes.upgrade_button);

            tvButtonDoubleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CountryConfig.Config.isApkDownloadRegion() || CountryConfig.Config.isSideloadRegion()) {
                        if (new File(apkPath).exists()) {
                            tvButtonDoubleRight.setText(AppResources.StringRes.install_button);
                            AppUtil.installApk(new File(apkPath));
                        } else {
                            startDownLoadApp(downloadUrl, new DownloadCallback() {
                                @Override
                                public void onProgress(ProgressInfo progressInfo) {
                                    tvTitle.setText(AppResources.StringRes.app_upgrade_title);
                                    tvDownload.setVisibility(View.VISIBLE);
                                    tvDownload.setText(mActivity.getString(AppResources.StringRes.download_progress_prefix) + String.valueOf(progressInfo.getPercent()) + "%");
                                }

                                @Override
                                public void onSuccess() {
                                    tvTitle.setText(AppResources.StringRes.app_upgrade_title);
                                    tvDownload.setVisibility(View.GONE);
                                    tvButtonDoubleRight.setText(AppResources.StringRes.install_button);
                                }

                                @Override
                                public void onFailed() {
                                    tvTitle.setText(AppResources.StringRes.download_failed_title);
                                    tvDownload.setVisibility(View.GONE);
                                    tvButtonDoubleRight.setText(AppResources.StringRes.retry_button);
                                }
                            });
                        }
                    } else {
                        AppUtil.gotoGooglePlay(getContext());
                    }

                }
            });
        }

        return this;
    }

    /**
     * Downloads Url into apkPath and installs it, reporting progress, success and failure to
     * downloadListener on the main thread. A call while isDownloadApp is set is ignored and its
     * callback never fires.
     */
    private void startDownLoadApp(String Url, DownloadCallback downloadListener) {
        if (isDownloadApp) {
            return;
        }

        isDownloadApp = true;

        FileDownloader.download(Url, new DownloadProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                // Progress is re-posted to the main looper because the callback changes views,
                // which must happen on the UI thread.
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
                // Only HTTP 200 is accepted; any other code, such as 404, goes to the failure path
                // without writing the file.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = response.body().byteStream();
                    // The body stream is written to apkPath; a false result from the write is
                    // reported as a failure.
                    if (FileUtilsExt.writeStreamToFile(apkPath, inputStream)) {
                        // Installation starts here, before onSuccess is posted, so it runs even
                        // when the callback is null.
                        AppUtil.installApk(new File(apkPath));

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

                // Cleared after every response outcome so the next click can start a new download.
                isDownloadApp = false;
            }

            @Override
            public void onFailure(Call<ResponseBody> call, final Throwable t) {
                failed(downloadListener);
                isDownloadApp = false;
            }
        });
    }

    /**
     * Posts onFailed to the main looper, skipping it when no callback was given; shared by the
     * non-200, write-failure and network-failure paths.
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

}
