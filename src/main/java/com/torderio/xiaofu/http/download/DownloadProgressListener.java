package com.torderio.xiaofu.http.download;

/**
 * Usage: 定义下载中，包括监听接口的一些设置
 */
public interface DownloadProgressListener {

    /**
     * @param info 下载进度，下载速度，状态等信息
     */
    void onProgress(ProgressInfo info);
}
