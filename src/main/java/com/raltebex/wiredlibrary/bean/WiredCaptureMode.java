/*
 * Names the three capture modes; each constant carries its own comment.
 */
package com.raltebex.wiredlibrary.bean;

public enum WiredCaptureMode {
    /**
     * 获取默认预览格式的预览视频
     */
    DEFAULT,
    /**
     * 普通摄像头
     */
    STANDARD,
    /**
     * 偏振摄像头
     */
    POLARIZED
}
