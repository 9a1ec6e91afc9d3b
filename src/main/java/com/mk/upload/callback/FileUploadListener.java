/*
 * Abstract receiver for upload events: subclasses must handle task status, job status and job
 * progress changes, while auth errors are only logged unless overridden.
 */
package com.mk.upload.callback;

import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKCFileUploadTaskInfo;
import com.mk.upload.utils.CLog;

public abstract class FileUploadListener {

    /**
     * The default writes a fixed log line and drops msg, so override this to surface the message.
     */
    public void authError(String msg) {
        CLog.log("s3 auto Error");
    }


    /**
     * 任务状态改变
     * @param taskInfo
     * @param status
     */
    public abstract void onTaskStatusChanged(MKCFileUploadTaskInfo taskInfo, int status);

    /**
     * 子任务状态改变
     * @param job
     * @param status
     */
    public abstract void onJobStatusChanged(MKCFileUploadJob job, int status);

    /**
     * 子任务进度改变
     * @param progress
     * @param total
     * @param job
     * @param percentage
     */
    public abstract void onJobProgressChanged(MKCFileUploadJob job,long progress , long total, float percentage);
    /**
     * Read and written only through the accessors below, and stays null until setTaskInfo is
     * called.
     */
    private MKCFileUploadTaskInfo mTaskInfo;

    public MKCFileUploadTaskInfo getTaskInfo() {
        return mTaskInfo;
    }

    public void setTaskInfo(MKCFileUploadTaskInfo taskInfo) {
        this.mTaskInfo = taskInfo;
    }
}
