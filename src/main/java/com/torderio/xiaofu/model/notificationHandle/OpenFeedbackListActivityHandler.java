/*
 * Opens FeedbackListActivity with the feedback cases of the logged-in contact, fetched from the
 * server each time. The payload is ignored and the handler has no UiState field. Every call
 * returns a new UiState that stays loading until the HTTP callback reports success, error or
 * logout, and only success starts the screen.
 */
package com.torderio.xiaofu.model.notificationHandle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.activity.FeedbackListActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.base.UiState;
import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;

import java.io.Serializable;
import java.util.List;

public class OpenFeedbackListActivityHandler implements NotificationHandler {
    @Override
    public void report(String messageType, String taskLogId) {
        NotificationTaskReporter.reportTask(this, messageType, taskLogId);
    }

    @Override
    public UiState handleNotification(Context context, List<String> payLoad) {
        return fetchFeedbackList(context);
    }

    private UiState fetchFeedbackList(Context context) {
        UiState<List<FeedbackBean>> observableResult = new UiState<>();
        observableResult.setLoading(true);
        // Concatenating with an empty string turns contact_id into its string form, whatever its
        // type, and the second argument is passed as null.
        HttpUtil.fetchFeedbackCases(LoginUserInfoBean.get().contact_id + "", null, new HttpCallback<List<FeedbackBean>>() {
            @Override
            public void onError(@NonNull HttpErrorBean error) {
                observableResult.onError(error);
            }

            @Override
            public void onLogOut() {
                observableResult.showEmpty();
            }

            @Override
            public void onSuccess(@NonNull List<FeedbackBean> feedbackBeans, int code, String message) {
                observableResult.onSuccess(feedbackBeans);
                Bundle bundle = new Bundle();
                // The cast requires the delivered list object to implement Serializable, as
                // ArrayList does; otherwise it throws ClassCastException.
                bundle.putSerializable("serialmodel", (Serializable) feedbackBeans);
                ActivityUtil.startActivity((Activity) context, FeedbackListActivity.class, bundle);
            }
        });
        return observableResult;
    }
}
