/*
 * Lists closed feedback records from the view model in a pull-to-refresh list. Both the parent's
 * first-visible load and the refresh gesture call loadData, which always asks the view model with
 * refresh set to true. Unlike the other tabs, it keeps the last UiState it observed in a field and
 * detaches that state's observers before binding the new one. It also ties its observers to the
 * view lifecycle instead of the activity.
 */
package com.torderio.xiaofu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.adapter.FeedbackAdapter;
import com.torderio.xiaofu.base.UiState;
import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.databinding.FeedbackItemBinding7;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ShortToast;

import java.util.List;

/**
 * 已完成- 反馈列表
 */
public class FeedbackListClosedFragment extends FeedbackListParentFragment {
    private View view;
    private FeedbackListClosedAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * The UiState whose streams this fragment currently observes; null until the first loadData.
     */
    private UiState<List<FeedbackBean>> lastUiState;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_feedback_data_closed, container, false);
        initView();
        return view;
    }

    private void initView() {
        refreshLayout = view.findViewById(R.id.swipe_refresh_closed_layout);
        refreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.main_color));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads exactly as the first load does, since loadData always requests
                // with refresh true.
                loadData();
            }
        });

        setAdapter();
    }

    private void setAdapter() {
        RecyclerView rychComment = view.findViewById(R.id.data_list_closed);
        adapter = new FeedbackListClosedAdapter(R.layout.feedback_item7, null);
        adapter.bindToRecyclerView(rychComment);
        rychComment.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rychComment.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        UiState<List<FeedbackBean>> uiState = getListClosed();
        // The previous UiState's observers are removed whether or not the view model returns the
        // same object this time, so repeated refreshes do not stack extra observers on one stream.
        if (lastUiState != null) {
            // getViewLifecycleOwner ties these observers to the fragment's view, so they stop when
            // the view is destroyed; it throws if no view exists, so loadData needs the view to be
            // created first.
            lastUiState.getData().removeObservers(getViewLifecycleOwner());
            lastUiState.getLoading().removeObservers(getViewLifecycleOwner());
            lastUiState.getError().removeObservers(getViewLifecycleOwner());
            lastUiState.getEmpty().removeObservers(getViewLifecycleOwner());
        }
        lastUiState = uiState;

        uiState.getData().observe(getViewLifecycleOwner(), feedbackBeans -> {
            View viewEmpty = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout,null);
            TextView tv_hint = viewEmpty.findViewById(R.id.tv_warning_empty);
            // The hint is filled with the display string of state code "04" through the
            // feedback_empty_status_hint format resource.
            tv_hint.setText(getResources().getString(R.string.feedback_empty_status_hint,FeedbackBean.getStateStr("04")));
            adapter.setEmptyView(viewEmpty);
            adapter.setNewData(feedbackBeans);
        });
        uiState.getLoading().observe(getViewLifecycleOwner(), aBoolean -> {
            // A null loading value is skipped; otherwise the spinner follows the value.
            if (null == aBoolean) {
                return;
            }
            if (aBoolean) {
                refreshLayout.setRefreshing(true);
            } else {
                refreshLayout.setRefreshing(false);
            }
        });
        uiState.getError().observe(getViewLifecycleOwner(),new UiState.ErrorObserver() {
            @Override
            public void onSubscribe(HttpErrorBean error) {
                // 错误信息
                ShortToast.showLong(error.ErrorMessage);
            }
        });
        uiState.getEmpty().observe(getViewLifecycleOwner(),new UiState.BooleanSubscriber() {
            @Override
            public void onSubscribe(boolean isEmpty) {
                // token 失效
                ActivityUtil.handleTokenInvalid(getActivity());
            }

            @Override
            public void onChanged(Boolean value) {
                // Any non-null value, true or false, runs the token-invalid handling.
                if (value != null) {
                    onSubscribe(value);
                }
            }
        });
    }

    private UiState<List<FeedbackBean>> getListClosed() {
        // Passes true on every call, the first load included.
        return mFeedbackViewModel.getClosedFeedbacks(true);
    }

    private class FeedbackListClosedAdapter extends FeedbackAdapter<FeedbackItemBinding7>
            implements FeedbackAdapter.OnItemClickEventListener {

        public FeedbackListClosedAdapter(int layoutResId, @Nullable List<FeedbackBean> data) {
            super(layoutResId, data);
            // The adapter listens to itself and forwards taps and delete actions to the parent's
            // clickItem and deleteItem.
            setOnItemClickEventListener(this);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            clickItem(adapter, position);
        }

        @Override
        public void onItemDelete(BaseQuickAdapter adapter, View view, int position) {
            deleteItem(adapter, position);
        }

        @Override
        protected void convert(FeedbackItemBinding7 binding, FeedbackBean feedbackBean) {
            // Binds the record to the item layout's data-binding variable; this adapter makes no
            // per-row swipe setting of its own.
            binding.setFeedback(feedbackBean);
        }
    }
}
