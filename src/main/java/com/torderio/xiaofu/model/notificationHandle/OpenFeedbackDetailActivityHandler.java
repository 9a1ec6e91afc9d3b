/*
 * Opens FeedbackDetailActivity for the feedback case whose id is the first payload entry, always
 * loading the case from the server first. A short payload returns the handler's own UiState with
 * loading off. Otherwise a new UiState is returned that stays loading until the HTTP callback
 * reports success, error or logout. Only success starts the screen.
 */
package com.torderio.xiaofu.model.notificationHandle;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.activity.FeedbackDetailActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.base.UiState;
import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;

import java.util.List;

public class OpenFeedbackDetailActivityHandler implements NotificationHandler {
    private UiState uiState = new UiState();

    @Override
    public void report(String messageType, String taskLogId) {
        NotificationTaskReporter.reportTask(this, messageType, taskLogId);
    }

    @Override
    public UiState handleNotification(Context context, List<String> payLoad) {
        // Fewer than three entries is treated as bad data, and nothing is fetched.
        if (payLoad.size() < 3) {
            new StringBuilder("OpenFeedbackDetailActivityHandler -> handleNotification -> A data error -> : ").append(payLoad.toString());
            uiState.getLoading().setValue(false);
            return uiState;
        } else {
            String caseId = payLoad.get(0);
            return fetchFeedbackDetail(context, caseId);
        }
    }

    private UiState<FeedbackBean> fetchFeedbackDetail(Context context, String caseId) {
        UiState<FeedbackBean> observableResult = new UiState<>();
        observableResult.setLoading(true);
        HttpUtil.fetchFeedbackDetail(caseId, new HttpCallback<FeedbackBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean error) {
                observableResult.onError(error);
            }

            @Override
            public void onLogOut() {
                observableResult.showEmpty();
            }

            @Override
            public void onSuccess(@NonNull FeedbackBean notification, int code, String message) {
                observableResult.onSuccess(notification);
                // Unlike the other handlers, this one starts the activity with an explicit Intent
                // on the given context, so no Activity cast is made.
                Intent intent = new Intent();
                intent.putExtra("serialmodel", notification);
                intent.setClass(context, FeedbackDetailActivity.class);
                context.startActivity(intent);
            }
        });
        return observableResult;
    }
}
