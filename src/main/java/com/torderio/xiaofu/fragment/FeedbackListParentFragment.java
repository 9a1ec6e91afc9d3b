/*
 * Holds the behaviour shared by the feedback list tabs: the lazy first load, opening a record's
 * detail, and deleting a record. Each subclass supplies loadData, which the lazy-loading base runs
 * the first time the fragment becomes visible. The view model must be set through setViewModel
 * before then, since every path reads it. clickItem fetches a record's detail and opens the detail
 * screen. deleteItem asks for confirmation, calls the status update, and on success removes the
 * record from all four cached lists in the view model, with the host activity showing the loading
 * dialog meanwhile.
 */
package com.torderio.xiaofu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.FeedbackDetailActivity;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.UiState;
import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.LazyLoadFragment;
import com.torderio.xiaofu.viewModel.FeedbackViewModel;

import java.util.List;

/**
 * 反馈记录 base fragment
 */
public abstract class FeedbackListParentFragment extends LazyLoadFragment {
    private final String TAG = getClass().getSimpleName();
    /**
     * Injected by the host through setViewModel and null until then; loadData, clickItem and
     * delete all dereference it.
     */
    protected FeedbackViewModel mFeedbackViewModel;
    /**
     * Set in onActivityCreated; the loading-dialog callbacks use it, so they need that step to
     * have run.
     */
    private BaseActivity activity;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }


    @Override
    protected void onFragmentFirstVisible() {
         // Runs once, on first visibility, giving each tab its lazy initial fetch.
         loadData();
    }

    public abstract void loadData();

    public void setViewModel(FeedbackViewModel viewModel) {
        this.mFeedbackViewModel = viewModel;
    }

    public void clickItem(final BaseQuickAdapter adapter, int position){
        // The record is read from the adapter's current data by position and cast to FeedbackBean.
        final FeedbackBean feedbackBean = (FeedbackBean) adapter.getData().get(position);
        final String feedbackId = feedbackBean.getFeedbackId();
        UiState<FeedbackBean> uiState = mFeedbackViewModel.getFeedbackDetail(feedbackId);
        // New observers are attached to the activity on each tap; the loading dialog follows the
        // stream, with true showing it and false dismissing it.
        uiState.getLoading().observe(getActivity(),new UiState.BooleanObserver() {
            @Override
            public void onSubscribe(boolean isDataLoading) {
                if (isDataLoading) {
                    activity.showLoadingDialog();
                } else {
                    activity.dismissLoadingDialog();
                }
            }

            @Override
            public void onChanged(Boolean value) {
                if (value != null) {
                    onSubscribe(value);
                }
            }
        });

        uiState.getData().observe(getActivity(), data -> {
            Intent intent = new Intent();
            // The loaded detail is passed to FeedbackDetailActivity as the "serialmodel" extra.
            intent.putExtra("serialmodel",data);
            intent.setClass(getActivity(),FeedbackDetailActivity.class);
            getActivity().startActivity(intent);
        });

        uiState.getEmpty().observe(getActivity(),new UiState.BooleanSubscriber() {
            @Override
            public void onSubscribe(boolean isEmpty) {
                // token 失效
                ActivityUtil.handleTokenInvalid(getActivity());
            }

            @Override
            public void onChanged(Boolean value) {
                if (value != null) {
                    onSubscribe(value);
                }
            }
        });

        uiState.getError().observe(getActivity(),new UiState.ErrorObserver() {
            @Override
            public void onSubscribe(HttpErrorBean error) {
                // 错误信息
                ShortToast.showLong(error.ErrorMessage);
            }
        });
    }

    public void deleteItem(final BaseQuickAdapter adapter, int position){
        // Deletion always goes through the confirmation dialog first.
        showDeleteRecordDialog(adapter,position);
    }

    private void showDeleteRecordDialog(final BaseQuickAdapter adapter, final int position) {
        final HintDialog dialog = new HintDialog(getActivity());
        dialog.setHintTitle(R.string.feedback_hint_delete)
                .setHintButtonDoubleLeft(R.string.feedback_hint_delete_cancel,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        })
                .setHintButtonDoubleRight(R.string.feedback_hint_delete_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming dismisses the dialog and then starts the deletion for the
                        // same position; cancelling only dismisses.
                        dialog.dismiss();
                       delete(adapter,position);
                    }
                }).show();
    }

    private void delete(final BaseQuickAdapter adapter, int position) {
        final FeedbackBean feedbackBean = (FeedbackBean) adapter.getData().get(position);
        final String feedbackId = feedbackBean.getFeedbackId();
        // The id is captured now so the success handler removes the record by id rather than by
        // position, which can shift before the request finishes.
        UiState<Object> uiState = mFeedbackViewModel.updateFeedbackStatus(feedbackId);
        uiState.getLoading().observe(getActivity(),new UiState.BooleanObserver() {
            @Override
            public void onSubscribe(boolean isDataLoading) {
                if(isDataLoading){
                    activity.showLoadingDialog();
                }else{
                    activity.dismissLoadingDialog();
                }
            }

            @Override
            public void onChanged(Boolean value) {
                if (value != null) {
                    onSubscribe(value);
                }
            }
        });

        uiState.getEmpty().observe(getActivity(),new UiState.BooleanSubscriber() {
            @Override
            public void onSubscribe(boolean isEmpty) {
                // Unlike the list tabs, only a true empty value triggers the token handling here.
                if (isEmpty) {
                    // token 失效
                    ActivityUtil.handleTokenInvalid(getActivity());
                }
            }

            @Override
            public void onChanged(Boolean value) {
                if (value != null) {
                    onSubscribe(value);
                }
            }
        });

        uiState.getError().observe(getActivity(),new UiState.ErrorObserver() {
            @Override
            public void onSubscribe(HttpErrorBean error) {
                // 错误信息
                ShortToast.showLong(error.ErrorMessage);
            }
        });
        // Only a true loaded value counts as success; null or false leaves every list untouched.
        uiState.getLoaded().observe(getActivity(), loaded -> {
            if (loaded != null && loaded) {
                // 删除成功，移除item，刷新列表
                notifyView(feedbackId);
            }
        });
    }

    /**
     * Removes the deleted record from the cached lists of all four states. Each list is read with
     * refresh false, pruned, and written back through setData.
     */
    private void notifyView(String feedbackId) {
        // 更新本地数据。刷新该类数据列表
        List<FeedbackBean> beanListAll = mFeedbackViewModel.getAllFeedbacks(false).getData().getValue();
        List<FeedbackBean> beanListSubmitted = mFeedbackViewModel.getSubmittedFeedbacks(false).getData().getValue();
        List<FeedbackBean> beanListProcessing = mFeedbackViewModel.getProcessingFeedbacks(false).getData().getValue();
        List<FeedbackBean> beanListClosed = mFeedbackViewModel.getClosedFeedbacks(false).getData().getValue();
        mFeedbackViewModel.getAllFeedbacks(false).setData(deleteFeedbackBean(feedbackId,beanListAll));
        mFeedbackViewModel.getSubmittedFeedbacks(false).setData(deleteFeedbackBean(feedbackId,beanListSubmitted));
        mFeedbackViewModel.getProcessingFeedbacks(false).setData(deleteFeedbackBean(feedbackId,beanListProcessing));
        mFeedbackViewModel.getClosedFeedbacks(false).setData(deleteFeedbackBean(feedbackId,beanListClosed));
    }

    /**
     * Removes only the first entry whose id matches, in place, and returns the same list; a null
     * list comes back as null. Example: ids [a, b, c] with id b removes index 1 and returns [a,
     * c], while id d leaves the list unchanged.
     */
    private List<FeedbackBean> deleteFeedbackBean(String feedbackId,List<FeedbackBean> beanList) {
        if(beanList!=null)
        {
            for (int i = 0; i < beanList.size(); i++) {
                if (TextUtils.equals(feedbackId,beanList.get(i).getFeedbackId())) {
                    beanList.remove(i);
                    return beanList;
                }
            }
        }
        return beanList;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host activity to be a BaseActivity; before this runs, activity is
        // null.
        activity = (BaseActivity) getActivity();
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        // Only delegates; each subclass overrides onCreateView with its own layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
