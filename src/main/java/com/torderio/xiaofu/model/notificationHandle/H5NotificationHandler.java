/*
 * Handles a notification by opening H5Activity on the URL taken from the payload, then clears the
 * loading flag on the UiState it returns.
 */
package com.torderio.xiaofu.model.notificationHandle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.torderio.xiaofu.activity.H5Activity;
import com.torderio.xiaofu.base.UiState;
import com.torderio.xiaofu.util.ActivityUtil;

import java.util.List;

public class H5NotificationHandler implements NotificationHandler {
    private UiState uiState = new UiState();
    @Override
    public void report(String messageType, String taskLogId) {
        NotificationTaskReporter.reportTask(this, messageType, taskLogId);
    }

    @Override
    public UiState handleNotification(Context context, List<String> payLoad) {

        // Fewer than three payload entries opens nothing. With three or more, only the first is
        // read, so ["u", "a", "b"] opens the page with url "u".
        if (payLoad.size() < 3) {
            new StringBuilder("OpenH5ActivityHandler -> handleNotification ->  A data error : ").append(payLoad.toString());
        } else {
            String url = payLoad.get(0);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // The context must be an Activity, otherwise this cast throws ClassCastException.
            ActivityUtil.startActivity((Activity) context, H5Activity.class, bundle);
        }
        // Runs on both branches, and every call on this handler returns the same uiState object.
        uiState.getLoading().setValue(false);
        return uiState;
    }
}
