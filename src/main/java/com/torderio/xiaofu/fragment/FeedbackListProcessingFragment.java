/*
 * Lists feedback records from the view model's processing state in a pull-to-refresh list. Both
 * the parent's first-visible load and the refresh gesture call loadData, which requests with
 * refresh true. loadData then clears this activity's observers from the four streams and binds
 * them again to the adapter, the spinner, a toast and the token handler. Row taps open the detail
 * through the parent's clickItem, and left swipe is turned off on every row.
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
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.adapter.FeedbackAdapter;
import com.torderio.xiaofu.base.BindingViewHolder;
import com.torderio.xiaofu.base.UiState;
import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.databinding.FeedbackItemBinding;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ShortToast;

import java.util.List;

/**
 * 处理中- 反馈列表
 */
public class FeedbackListProcessingFragment extends FeedbackListParentFragment {
    private View view;

    private FeedbackListProcessingAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_feedback_data_processing, container, false);
        initView();
        return view;
    }

    private void initView() {
        refreshLayout = view.findViewById(R.id.swipe_refresh_processing_layout);
        refreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.main_color));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and first load take the same path, both requesting with refresh true.
                loadData();
            }
        });
        setAdapter();
    }

    private void setAdapter() {
        RecyclerView rychComment = view.findViewById(R.id.data_list_processing);
        // The adapter starts with no data; the data observer fills it later.
        adapter = new FeedbackListProcessingAdapter(R.layout.feedback_item3, null);
        adapter.bindToRecyclerView(rychComment);
        rychComment.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rychComment.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        UiState<List<FeedbackBean>> uiState = getListProcessing();
        // Removing every observer the activity holds on these streams before observing again keeps
        // repeated refreshes from stacking duplicate handlers.
        uiState.getData().removeObservers(getActivity());
        uiState.getLoading().removeObservers(getActivity());
        uiState.getError().removeObservers(getActivity());
        uiState.getEmpty().removeObservers(getActivity());

        uiState.getData().observe(getActivity(), feedbackBeans -> {
            View viewEmpty = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout,null);
            TextView tv_hint = viewEmpty.findViewById(R.id.tv_warning_empty);
            // The hint is built from the display string of state code "02" through the
            // feedback_empty_status_hint format resource.
            tv_hint.setText(getResources().getString(R.string.feedback_empty_status_hint, FeedbackBean.getStateStr("02")));
            // A fresh empty view with the hint is set before the data, so an empty list shows the
            // matching placeholder.
            adapter.setEmptyView(viewEmpty);
            adapter.setNewData(feedbackBeans);
        });
        uiState.getLoading().observe(getActivity(), aBoolean -> {
            // A null loading value is skipped; true and false start and stop the spinner.
            if (null == aBoolean) {
                return;
            }
            if (aBoolean) {
                refreshLayout.setRefreshing(true);
            } else {
                refreshLayout.setRefreshing(false);
            }
        });
        uiState.getError().observe(getActivity(),new UiState.ErrorObserver() {
            @Override
            public void onSubscribe(HttpErrorBean error) {
                // 错误信息
                ShortToast.showLong(error.ErrorMessage);
            }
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
    }

    private UiState<List<FeedbackBean>> getListProcessing() {
        // Always asks with refresh true, the first load included.
        return mFeedbackViewModel.getProcessingFeedbacks(true);
    }

    private class FeedbackListProcessingAdapter extends FeedbackAdapter<FeedbackItemBinding>
            implements FeedbackAdapter.OnItemClickEventListener {

        public FeedbackListProcessingAdapter(int layoutResId, @Nullable List<FeedbackBean> data) {
            super(layoutResId, data);
            // The adapter is its own listener and forwards taps and delete actions to the parent's
            // clickItem and deleteItem.
            setOnItemClickEventListener(this);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            clickItem(adapter, position);
        }

        @Override
        public void onItemDelete(BaseQuickAdapter adapter, View view, int position) {
            // Delete actions go through the parent's confirmation flow.
            deleteItem(adapter, position);
        }

        @Override
        protected void convert(FeedbackItemBinding binding, FeedbackBean feedbackBean) {
            // Binds the record to the item layout's data-binding variable.
            binding.setFeedback(feedbackBean);
        }

        @Override
        protected void convert(BindingViewHolder<FeedbackItemBinding> binding, FeedbackBean feedbackBean) {
            super.convert(binding, feedbackBean);
            // 处理中的反馈不允许左滑删除
            EasySwipeMenuLayout menuLayout = binding.getView(R.id.fl_item_root);
            // Swipe is disabled on every row whatever its state, and it is set on each bind so
            // recycled rows are covered too.
            menuLayout.setCanLeftSwipe(false);
        }
    }
}
