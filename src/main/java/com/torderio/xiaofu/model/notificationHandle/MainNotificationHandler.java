/*
 * Handles a notification by bringing up MainActivity regardless of the payload, and returns its
 * own UiState with loading set to false.
 */
package com.torderio.xiaofu.model.notificationHandle;

import android.app.Activity;
import android.content.Context;

import com.torderio.xiaofu.activity.MainActivity;
import com.torderio.xiaofu.base.UiState;
import com.torderio.xiaofu.util.ActivityUtil;

import java.util.List;

public class MainNotificationHandler implements NotificationHandler {
    private UiState uiState = new UiState();

    @Override
    public void report(String messageType, String taskLogId) {
        NotificationTaskReporter.reportTask(this, messageType, taskLogId);
    }

    @Override
    public UiState handleNotification(Context context, List<String> payLoad) {
        // The payload is not read, and the context must be an Activity for this cast to succeed.
        ActivityUtil.startActivity((Activity) context, MainActivity.class);
        uiState.getLoading().setValue(false);
        return uiState;
    }
}
