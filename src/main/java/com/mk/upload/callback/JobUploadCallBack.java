/*
 * Ties one upload request to its job and its S3 parameters; of these callbacks only setCall has a
 * body, which hands the request's Call to the job.
 */
package com.mk.upload.callback;

import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKS3UploadInfo;

import okhttp3.Call;

public class JobUploadCallBack implements UploadCallback {
    //子任务
    public MKCFileUploadJob job;

    //s3信息
    public MKS3UploadInfo uploadInfo;

    public JobUploadCallBack(MKCFileUploadJob job, MKS3UploadInfo uploadInfo) {
        this.job = job;
        this.uploadInfo = uploadInfo;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress( long progress, long total, float percentage) {
        // 子任务进度改变
    }

    @Override
    public void onFinish(String msg) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void setCall(Call call) {
        // Stored on the job so that code holding the job can cancel the running request through
        // it.
        job.setCall(call);
    }
}
