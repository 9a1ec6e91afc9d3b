package com.raltebex.aoalibrary;

/**
 * 录制视频监听
 */
public interface AOAUvcRecordListener {

    /**
     * 录制视频开始
     */
    void onRecordStart();

    /**
     * 录制视频失败
     *
     * @param filePath 视频地址
     */
    void onRecordFailed(String filePath);

    /**
     * 录制视频成功
     *
     * @param filePath 视频地址
     */
    void onRecordSuccess(String filePath);

}
