/*
 * Shows every feedback record in a pull-to-refresh list. loadData, which the parent runs on first
 * visibility, and the refresh gesture both go through getAllList. getAllList reads a UiState from
 * the view model and binds its data, loading, error and empty streams to the adapter, the refresh
 * spinner, a toast and the token handler. Row taps and delete actions are passed to clickItem and
 * deleteItem in the parent, and left swipe is switched off per row for state codes "03", "02" and
 * "04".
 */
package com.torderio.xiaofu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.torderio.xiaofu.databinding.FeedbackItemBinding5;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ShortToast;

import java.util.List;

/**
 * 所有- 反馈列表
 */
public class FeedbackListAllFragment extends FeedbackListParentFragment {
    private View view;
    private FeedbackListAllAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_feedback_data, container, false);
        // Draws this fragment's view tree in a software layer instead of a hardware one.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initView();
        return view;
    }

    private void initView() {
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.main_color));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh passes true, while the first load from loadData passes false;
                // what the flag changes is decided inside the view model.
                getAllList(true);
            }
        });

        setAdapter();
    }

    private void setAdapter() {
        RecyclerView rychComment = view.findViewById(R.id.data_list);
        // The adapter starts with no data; rows arrive later through setNewData in the data
        // observer.
        adapter = new FeedbackListAllAdapter(R.layout.feedback_item5, null);
        adapter.bindToRecyclerView(rychComment);
        rychComment.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rychComment.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        getAllList(false);
    }

    private void getAllList(boolean refresh) {
        // Observers are keyed to the activity, so every earlier observer the activity holds on
        // these four streams is removed first. Without this, each refresh would add another set
        // and every update would run the handlers several times.
        UiState<List<FeedbackBean>> uiState = mFeedbackViewModel.getAllFeedbacks(refresh);
        uiState.getData().removeObservers(getActivity());
        uiState.getLoading().removeObservers(getActivity());
        uiState.getError().removeObservers(getActivity());
        uiState.getEmpty().removeObservers(getActivity());

        uiState.getData().observe(getActivity(), feedbackBeans -> {
            View viewEmpty = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout,null);
            TextView tv_hint = viewEmpty.findViewById(R.id.tv_warning_empty);
            tv_hint.setText(R.string.feedback_empty_all_hint);
            // A new empty view with the all-records hint is built on each update and set before
            // the data, so when the list has no rows the adapter has the right placeholder to
            // show.
            adapter.setEmptyView(viewEmpty);
            adapter.setNewData(feedbackBeans);
        });
        uiState.getLoading().observe(getActivity(), aBoolean -> {
            // A null loading value is ignored; true starts the spinner and false stops it.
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

    private class FeedbackListAllAdapter extends FeedbackAdapter<FeedbackItemBinding5>
            implements FeedbackAdapter.OnItemClickEventListener {
        public FeedbackListAllAdapter(int layoutResId, @Nullable List<FeedbackBean> data) {
            super(layoutResId, data);
            // The adapter is its own click listener, routing row taps and delete actions to the
            // fragment's inherited clickItem and deleteItem.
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
        protected void convert(FeedbackItemBinding5 binding, FeedbackBean feedbackBean) {
            // Binds the record to the item layout's data-binding variable.
            binding.setFeedback(feedbackBean);
        }

        @Override
        protected void convert(BindingViewHolder<FeedbackItemBinding5> binding, FeedbackBean feedbackBean) {
            // Rows are recycled, so both branches set the swipe flag explicitly. Otherwise a row
            // now showing a "02" record could keep the swipe that was enabled for the record it
            // showed before.
            super.convert(binding, feedbackBean);
            // 状态为 03、02、04 的反馈不允许左滑删除
            EasySwipeMenuLayout menuLayout = binding.getView(R.id.fl_item_root);
            if (TextUtils.equals(feedbackBean.getState(), "03")
                    || TextUtils.equals(feedbackBean.getState(), "02")
                    || TextUtils.equals(feedbackBean.getState(), "04")) {
                menuLayout.setCanLeftSwipe(false);
            } else {
                menuLayout.setCanLeftSwipe(true);
            }
        }
    }
}
