/*
 * Downloads a file from a URL on a background thread and reports how it goes to a
 * VersionDownLoadListener. The Builder fixes all settings. startVersionDownload resolves the
 * target file, optionally shows a cancelable progress dialog, then streams the OkHttp response to
 * disk in 8 KB chunks and posts progress to the main thread after each chunk. At the end it closes
 * the dialog and reports success (starting the installer for an apk), cancel or failure. The call
 * and dialog fields are set again on each start, so a second start on the same instance replaces
 * them.
 */
package com.mk.download.versionupdate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a new app version to a file, optionally behind a progress dialog that can cancel it,
 * and starts the installer when the file is an apk.
 */
public class VersionDownloadHelper {

    private final Context context;
    private final String appName;
    private final String downloadUrl;
    private final String downloadFilePath;
    private final boolean isApk;
    private final boolean showDialog;
    /**
     * Listener callbacks and dialog updates from the worker thread are all posted through this
     * main-looper handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The dialog's cancel listener and the worker thread both read this field.
     */
    private Call call;
    private ProgressDialog dialog;

    private VersionDownloadHelper(Builder builder) {
        context = builder.context;
        appName = builder.appName;
        downloadUrl = builder.downloadUrl;
        downloadFilePath = builder.downloadFilePath;
        isApk = builder.isApk;
        showDialog = builder.showDialog;
    }

    public void startVersionDownload(final VersionDownLoadListener listener) {
        // A null or empty URL fails at once on the caller's thread, before downloadStart and
        // without any dialog.
        if (TextUtils.isEmpty(downloadUrl)) {
            listener.downloadFailed();
            return;
        }
        final File file = targetFile();
        // A progress dialog needs an Activity context; with any other context the download runs
        // without a dialog even when showDialog is set.
        if (showDialog && context instanceof Activity) {
            dialog = new ProgressDialog(context);
            dialog.setTitle(appName);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // A maximum of 100 makes the progress a percentage.
            dialog.setMax(100);
            dialog.setCancelable(true);
            // Cancelling the dialog cancels the call. The worker's blocked read then throws
            // IOException, which is reported as downloadCancel.
            dialog.setOnCancelListener(d -> {
                if (call != null) {
                    call.cancel();
                }
            });
            dialog.show();
        }
        // Called directly on the thread that started the download, before the request is made.
        listener.downloadStart();
        call = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build());
        new Thread(() -> {
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body becomes an IOException. The catch below then
                // reports it as a failure, unless the call was cancelled.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the size is unknown. The dialog then stays put, but the
                // listener still gets the byte count with a total of -1.
                long total = body.contentLength();
                File parent = file.getParentFile();
                // If the folder cannot be made, opening the output stream throws and the download
                // is reported as failed.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // A final copy for the lambda. One post is made per chunk read.
                        final long downloaded = done;
                        mainHandler.post(() -> {
                            if (dialog != null && total > 0) {
                                // Multiplying before dividing keeps whole percents; for example,
                                // 3,000,000 of 12,000,000 bytes gives 25.
                                dialog.setProgress((int) (downloaded * 100 / total));
                            }
                            listener.downloadProgress(downloaded, total);
                        });
                    }
                }
                // Posted after both streams close, so the file is complete when the listener gets
                // its path. Posts on one handler run in order, so every progress call comes before
                // this one.
                mainHandler.post(() -> {
                    dismissDialog();
                    listener.downloadSuccess(file.getAbsolutePath());
                    if (isApk) {
                        AppUtils.installApp(file);
                    }
                });
            } catch (IOException e) {
                // The cancel flag is read on the worker to tell a user cancel apart from a network
                // or file error.
                final boolean canceled = call.isCanceled();
                mainHandler.post(() -> {
                    dismissDialog();
                    if (canceled) {
                        listener.downloadCancel();
                    } else {
                        listener.downloadFailed();
                    }
                });
            }
        }).start();
    }

    /**
     * An explicit path wins over the default folder.
     */
    private File targetFile() {
        if (!TextUtils.isEmpty(downloadFilePath)) {
            return new File(downloadFilePath);
        }
        // getExternalFilesDir returns null when external storage is unavailable; the app's cache
        // folder is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // For example, appName "Shop" with isApk set gives "Shop.apk"; without it, the file is
        // just "Shop".
        return new File(dir, appName + (isApk ? ".apk" : ""));
    }

    private void dismissDialog() {
        // Checking isShowing means a dialog that was never shown, or is already closed, is simply
        // left alone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * appName defaults to empty. downloadUrl has no default, so building without one ends in
         * downloadFailed.
         */
        private String appName = "";
        private String downloadUrl;
        private String downloadFilePath;
        private boolean isApk;
        private boolean showDialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder downloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        /** Null or empty: the app's downloads folder, named after the app. */
        public Builder downloadFilePath(String downloadFilePath) {
            this.downloadFilePath = downloadFilePath;
            return this;
        }

        public Builder isApk(boolean isApk) {
            this.isApk = isApk;
            return this;
        }

        public Builder showDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }

        public VersionDownloadHelper build() {
            return new VersionDownloadHelper(this);
        }
    }
}
