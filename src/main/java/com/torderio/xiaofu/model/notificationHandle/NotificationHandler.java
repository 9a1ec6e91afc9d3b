/*
 * Defines one push-message action: report acknowledges the message, and handleNotification
 * performs it and returns the UiState that tracks any loading.
 */
package com.torderio.xiaofu.model.notificationHandle;

import android.content.Context;

import com.torderio.xiaofu.base.UiState;

import java.util.List;

public interface NotificationHandler {
    String NAME = "INotificationHandler";

    void report(String messageType, String taskLogId);

    UiState handleNotification(Context context, List<String> payLoad);
}
