/*
 * Acknowledges a handled push message by posting its type and task log id to the server through
 * HttpUtil.
 */
package com.torderio.xiaofu.model.notificationHandle;

import com.torderio.xiaofu.http.HttpUtil;

public final class NotificationTaskReporter {

    public static void reportTask(NotificationHandler model, String messageType, String taskLogId) {
        HttpUtil.postNotificationReadCallback(messageType, taskLogId);
    }
}
