/*
 * Mutable state of one file within an upload task: ids, sizes, local path, upload uri, status and
 * the content headers used for the upload. The OkHttp Call of the running request is kept here so
 * the upload can be cancelled. Fields are public and also have plain getters and setters, so both
 * routes change the same value.
 */
package com.mk.upload.data;

import okhttp3.Call;

public class MKCFileUploadJob {

    /**
     * 子任务ID
     */
    public  int jobId;
    /**
     * 任务ID
     */

    public  String taskId;

    /**
     * 已经上传的大小
     */
    public long unfinished;

    /**
     * 总大小
     */
    public  long total;
    /**
     * 上传的url path
     */

    public String path;
    /**
     * post 上传的uri
     */

    public  String uri;

    /**
     * 任务状态
     */
    public  int status;

    /**
     * ContentType  上传之前调用s3对应的文件类型
     */

    public String contentType;

    /**
     * contentMD5  没有编码过的md5
     */
    public String contentHash;

    /**
     *  ContentLength  数据流的长度
     */

    public long contentLength;

    /**
     * call 用于取消上传
     */
    public Call call;

    /**
     * Joins taskId with the last path segment and puts no separator between them, e.g. taskId "t1"
     * and path "img/a.jpg" give "t1a.jpg". A null path yields taskId followed by "null", and a
     * null taskId likewise becomes "null".
     */
    public String getKey() {


        String name = this.path;
        if (name != null){
            int start =  name.lastIndexOf("/");
            if (start != -1) {
                name = name.substring(start + 1,name.length());
            }
        }
        return taskId + name;
    }

    /**
     * Uses the same last-segment rule as getKey but leaves out the taskId: "img/a.jpg" gives
     * "a.jpg", a path without "/" is returned whole, and null stays null.
     */
    public String getFileName() {
        String name = this.path;
        if (name != null){
            int start =  name.lastIndexOf("/");
            if (start != -1) {
                name = name.substring(start + 1,name.length());
            }
        }
        return name;
    }

    public void setUnfinished(long unfinished) {
        this.unfinished = unfinished;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getUnfinished() {
        return unfinished;
    }

    public long getTotal() {
        return total;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public int getJobId() {

        return jobId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {

        return path;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {

        return status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {

        return taskId;
    }

    public Call getCall() {
        return call;
    }

    /**
     * Each new request replaces the stored Call, so only the latest one can be cancelled.
     */
    public void setCall(Call call) {
        this.call = call;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public String getContentHash() {
        return contentHash;
    }

    public void setContentHash(String contentHash) {
        this.contentHash = contentHash;
    }
}
