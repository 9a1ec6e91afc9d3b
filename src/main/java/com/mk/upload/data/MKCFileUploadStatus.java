package com.mk.upload.data;

/**
 * Status codes stored in the job table's status column. The DbOpenHelper queries hard-code Stopped
 * as "1" and Running as "2", so these values must not change.
 */
public class MKCFileUploadStatus {
    /**
     * 任务状态---停止
     */
    public static final int MKCFileUploadStopped = 1;

    /**
     * 任务状态---运行中
     */
    public static final int MKCFileUploadRunning = 2;

    /**
     * 任务状态---完成
     */
    public static final int MKCFileUploadCompleted = 3;
    /**
     * 任务状态---失败
     */
    public static final int MKCFileUploadFailed = 4;
    /**
     * 任务状态---已经请求到 S3 授权 UploadStatusRequestOne  请求 事件
     */
    public static final int MKCFileUploadOne = 5;
    /**
     * 任务状态---已经释放上传文件到cdn srvice UploadStatusComplete  请求 完成
     */
    public static final int MKCFileUploadTwo = 6;
}
