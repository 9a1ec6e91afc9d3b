/*
 * Displays the user's submitted feedback items in a pull-to-refresh list backed by the view model
 * held by FeedbackListParentFragment. onCreateView inflates the layout, then initView wires the
 * refresh control and a nested adapter. loadData, which also runs on each pull, fetches a UiState
 * and attaches observers for its data, loading, error and empty streams to the view lifecycle.
 * Item taps and deletions are handed back to the parent's clickItem and deleteItem.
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
import com.torderio.xiaofu.databinding.FeedbackItemBinding3;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ShortToast;

import java.util.List;

/**
 * Shows the list of submitted feedbacks
 */

public class FeedbackListSubmittedFragment extends FeedbackListParentFragment {

    /**
     * Root of the inflated layout; initView and setAdapter look up child views through it, so it
     * must be assigned before they run.
     */
    private View view;
    private SwipeRefreshLayout refreshLayout;
    private FeedbackListSubmittedAdapter adapter;

    public FeedbackListSubmittedFragment() {
    }

    /**
     * Asks the inherited view model for submitted feedbacks, passing true; the returned UiState
     * bundles the data, loading, error and empty streams that loadData observes.
     */
    private UiState<List<FeedbackBean>> getListSubmitted() {
        return mFeedbackViewModel.getSubmittedFeedbacks(true);
    }

    private void initView() {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.refresh_color));
        // Each pull-to-refresh runs loadData again, which is why loadData clears old observers
        // first.
        refreshLayout.setOnRefreshListener(this::loadData);
        setAdapter();
    }

    private void setAdapter() {
        RecyclerView recyclerView = view.findViewById(R.id.rv_feedback);
        // The adapter starts with no data; rows arrive later through setNewData in the data
        // observer.
        adapter = new FeedbackListSubmittedAdapter(R.layout.item_feedback, null);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
            LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        UiState<List<FeedbackBean>> uiState = getListSubmitted();
        // Removing earlier observers before observing again keeps repeated loads from stacking
        // callbacks, so each emission updates the list only once.
        uiState.getData().removeObservers(getViewLifecycleOwner());
        uiState.getData().observe(getViewLifecycleOwner(), data -> {
            // A fresh empty view is inflated on every emission, and the adapter shows it only when
            // the delivered list has no rows; its message is formatted from the state string for
            // code 01.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_feedback, null);
            TextView textView = view.findViewById(R.id.tv_empty);
            textView.setText(getResources().getString(R.string.feedback_empty_format, FeedbackBean.getStateStr
                ("01")));
            adapter.setEmptyView(view);
            adapter.setNewData(data);
        });

        uiState.getLoading().removeObservers(getViewLifecycleOwner());
        uiState.getLoading().observe(getViewLifecycleOwner(), data -> {
            // Null emissions are ignored, which leaves the refresh spinner as it was.
            if (data != null) {
                if (data) {
                    refreshLayout.setRefreshing(true);
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });

        uiState.getError().removeObservers(getViewLifecycleOwner());
        uiState.getError().observe(getViewLifecycleOwner(), new UiState.ErrorObserver() {
            @Override
            public void onSubscribe(HttpErrorBean data) {
                ShortToast.showLong(data.ErrorMessage);
            }
        });

        uiState.getEmpty().removeObservers(getViewLifecycleOwner());
        // Any non-null value on the empty stream logs the user out, whether it is true or false,
        // because onSubscribe ignores its argument; onChanged filters out null values before
        // delegating.
        uiState.getEmpty().observe(getViewLifecycleOwner(), new UiState.BooleanSubscriber() {
            @Override
            public void onSubscribe(boolean emptyResult) {
              /* token has expired */
                ActivityUtil.logOut(getActivity());
            }

            @Override
            public void onChanged(Boolean value) {
                if (value != null) {
                    onSubscribe(value);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_feedback_list, container, false);
        initView();
        return view;
    }

    /**
     * Binds each FeedbackBean into a FeedbackItemBinding3 row and acts as its own click listener,
     * forwarding taps and deletions with their position to the parent fragment's handlers.
     */
    private class FeedbackListSubmittedAdapter extends
            FeedbackAdapter<FeedbackItemBinding3>
            implements FeedbackAdapter.OnItemClickEventListener {

        public FeedbackListSubmittedAdapter(int layoutResId, @Nullable List<FeedbackBean> data) {
            super(layoutResId, data);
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
        protected void convert(FeedbackItemBinding3 binding, FeedbackBean item) {
            binding.setFeedback(item);

        }
    }

}
