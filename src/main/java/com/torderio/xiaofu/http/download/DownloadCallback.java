/*
 * Callback contract for a download that reports progress, success and failure separately.
 */
package com.torderio.xiaofu.http.download;

public interface DownloadCallback {
    void onProgress(ProgressInfo info);

    void onSuccess();

    void onFailed();
}
