/*
 * Holds the logged-in user's feedback cases in four cached lists: one unfiltered and three
 * filtered by a fixed status string. It also runs one-off status-update and detail requests. Each
 * list getter fetches only when asked to refresh or when its list has no data yet. Results,
 * loading flags, errors and logout go into UiState objects that the callbacks fill in, so the
 * screen observes those objects instead of reading a return value.
 */
package com.torderio.xiaofu.viewModel;

import android.app.Application;

import androidx.databinding.ObservableInt;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.base.BaseViewModel;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.base.UiState;
import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;

import java.util.List;

public class FeedbackViewModel extends BaseViewModel {
    /**
     * Public so data binding can observe it; getFeedbackType and setFeedbackType read and write
     * the same ObservableInt.
     */
    public ObservableInt feedbackType = new ObservableInt();
    /**
     * The four list states are created once and reused, so observers bound to one keep seeing
     * every later refetch of it.
     */
    private UiState<List<FeedbackBean>> allFeedbacks = new UiState<>();
    private UiState<List<FeedbackBean>> submittedFeedbacks = new UiState<>();
    private UiState<List<FeedbackBean>> processingFeedbacks = new UiState<>();
    private UiState<List<FeedbackBean>> closedFeedbacks = new UiState<>();

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取反馈列表
     */
    public UiState<List<FeedbackBean>> getAllFeedbacks(boolean refresh) {
        // The pattern shared by the four getters: a refresh always refetches, otherwise a fetch
        // happens only while getData() is null, so an empty list that has loaded is not fetched
        // again.
        if (refresh) {
            fetchFeedbacks(allFeedbacks, null);
        } else {
            if (allFeedbacks.getData() == null) {
                fetchFeedbacks(allFeedbacks, null);
            }
        }
        return allFeedbacks;
    }

    public UiState<List<FeedbackBean>> getSubmittedFeedbacks(boolean refresh) {
        if (refresh) {
            // Each filtered getter passes its own fixed status string, while the unfiltered getter
            // passes null.
            fetchFeedbacks(submittedFeedbacks, "01");
        } else {
            if (submittedFeedbacks.getData() == null) {
                fetchFeedbacks(submittedFeedbacks, "01");
            }
        }
        return submittedFeedbacks;
    }

    public UiState<List<FeedbackBean>> getProcessingFeedbacks(boolean refresh) {
        if (refresh) {
            fetchFeedbacks(processingFeedbacks, "02");
        } else {
            if (processingFeedbacks.getData() == null) {
                fetchFeedbacks(processingFeedbacks, "02");
            }
        }
        return processingFeedbacks;
    }

    public UiState<List<FeedbackBean>> getClosedFeedbacks(boolean refresh) {
        if (refresh) {
            fetchFeedbacks(closedFeedbacks, "04");
        } else {
            if (closedFeedbacks.getData() == null) {
                fetchFeedbacks(closedFeedbacks, "04");
            }
        }
        return closedFeedbacks;
    }

    /**
     * 去网络加载 反馈列表的入口
     */
    private void fetchFeedbacks(UiState<List<FeedbackBean>> observableResultAll, String status) {
        // The loading flag is set on whichever cached state was passed in, so a fetch on one list
        // does not touch the other three.
        observableResultAll.setLoading(true);
        // Cases are requested for the contact_id of the stored login user, turned into a string.
        HttpUtil.fetchFeedbackCases(String.valueOf(LoginUserInfoBean.get().contact_id), status, new HttpCallback<List<FeedbackBean>>() {
                    @Override
                    public void onSuccess(@NonNull List<FeedbackBean> feedbackBeans, int code, String message) {
                        observableResultAll.setLoading(false);
                        observableResultAll.setData(feedbackBeans);
                    }

                    @Override
                    public void onError(@NonNull HttpErrorBean httpErrorBean) {
                        observableResultAll.setLoading(false);
                        observableResultAll.setError(httpErrorBean);
                    }

                    @Override
                    public void onLogOut() {
                        observableResultAll.setLoading(false);
                        observableResultAll.setEmpty(true);
                    }
                }
        );
    }
    
    /**
     * 更新反馈的状态
     */
    public UiState<Object> updateFeedbackStatus(String feedbackId) {
        // Each call makes a new state object, so concurrent updates for different ids do not share
        // loading or error flags.
        UiState<Object> baseObservableResult = new UiState<>();
        baseObservableResult.setLoading(true);
        // The feedbackId is sent through deleteFeedback; on success the state is marked loaded and
        // holds whatever object the server returned.
        HttpUtil.deleteFeedback(feedbackId, new HttpCallback<Object>() {
            @Override
            public void onSuccess(@NonNull Object o, int code, String message) {
                baseObservableResult.setLoaded(true);
                baseObservableResult.setLoading(false);
                baseObservableResult.setData(o);
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                baseObservableResult.setLoading(false);
                baseObservableResult.setError(httpErrorBean);
            }

            @Override
            public void onLogOut() {
                baseObservableResult.setLoading(false);
                baseObservableResult.setEmpty(true);
            }
        });
        return baseObservableResult;
    }

    /**
     * 获取网络 详情数据
     */
    public UiState<FeedbackBean> getFeedbackDetail(String feedbackId) {
        // Detail results are not cached; every call starts a new request with a new state.
        UiState<FeedbackBean> baseObservableResult = new UiState<>();
        baseObservableResult.setLoading(true);
        HttpUtil.fetchFeedbackDetail(feedbackId, new HttpCallback<FeedbackBean>() {
            @Override
            public void onSuccess(@NonNull FeedbackBean feedbackDetail, int code, String message) {
                baseObservableResult.setLoading(false);
                baseObservableResult.setData(feedbackDetail);
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                baseObservableResult.setLoading(false);
                baseObservableResult.setError(httpErrorBean);
            }

            @Override
            public void onLogOut() {
                baseObservableResult.setLoading(false);
                baseObservableResult.setEmpty(true);
            }
        });
        return baseObservableResult;
    }

    public int getFeedbackType() {
        return feedbackType.get();
    }

    /**
     * These setters let a caller replace a cached list directly, for example after a local change,
     * without another network fetch.
     */
    public void setAllFeedbacks(List<FeedbackBean> feedbackBeans) {
        allFeedbacks.setData(feedbackBeans);
    }

    public void setClosedFeedbacks(List<FeedbackBean> feedbackBeans) {
        closedFeedbacks.setData(feedbackBeans);
    }

    public void setProcessingFeedbacks(List<FeedbackBean> feedbackBeans) {
        processingFeedbacks.setData(feedbackBeans);
    }

    public void setSubmittedFeedbacks(List<FeedbackBean> feedbackBeans) {
        submittedFeedbacks.setData(feedbackBeans);
    }

    public void setFeedbackType(int feedbackType) {
        this.feedbackType.set(feedbackType);
    }
}
