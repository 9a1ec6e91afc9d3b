/*
 * Aggregate state of one upload task: overall status, progress percentage, its list of jobs, a
 * caller-defined apiFlag and the task id. Equality and hashing use only status and taskId, so two
 * instances with different jobs or progress still compare equal.
 */
package com.mk.upload.data;

import java.util.List;

public class MKCFileUploadTaskInfo {

    /**
     * 状态（停止、运行中、完成、失败）
     */
    public int status;
    /**
     * 进度
     */
    public double percentage;
    /**
     * 任务子项
     */
    public List<MKCFileUploadJob> tasks;

    /**
     * 字段, 完全由使用者决定
     */
    public int apiFlag;

    /**
     * 任务ID
     */
    public String taskId;

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public double getPercentage() {

        return percentage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {

        return status;
    }

    public void setTasks(List<MKCFileUploadJob> tasks) {
        this.tasks = tasks;
    }

    public List<MKCFileUploadJob> getTasks() {

        return tasks;
    }

    /**
     * Because status takes part in equals and hashCode, changing it after the object is put into a
     * hash-based set, or used as a map key, means lookups no longer find that entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MKCFileUploadTaskInfo taskInfo = (MKCFileUploadTaskInfo) o;

        if (status != taskInfo.status) return false;
        return taskId != null ? taskId.equals(taskInfo.taskId) : taskInfo.taskId == null;
    }

    @Override
    public int hashCode() {
        // Example: status 2 with a null taskId gives 31 * 2 + 0 = 62.
        int result = status;
        result = 31 * result + (taskId != null ? taskId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MKCFileUploadTaskInfo{" +
                "percentage=" + percentage +
                ", status=" + status +
                ", tasks=" + tasks +
                ", apiFlag=" + apiFlag +
                ", taskId='" + taskId + '\'' +
                '}';
    }
}
