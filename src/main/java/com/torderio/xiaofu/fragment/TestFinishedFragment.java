/*
 * Shows the finished test records as a paged list with pull-to-refresh, load-more and
 * swipe-to-delete. refresh() resets to page one and calls getTestRecords. That method queries
 * status "finish" with the current period, memo and order, ten records per page. Each request
 * takes a new requestSeq so only the newest response reaches the adapter: page one replaces its
 * data and later pages append. A confirmation dialog then deletes a record either from local
 * storage or through HttpUtil.deleteRecord. The listener must be set before onCreateView to reach
 * the adapter, and the reset methods only reload once onCreateView has run.
 */
package com.torderio.xiaofu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.adapter.TestRecordAdapter;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.BaseFragment;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.bean.TestRecordsBeanV3;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.PageLoadEvent;
import app.analytics.RecordUserInfo;

import retrofit2.Call;

import app.callbacks.TestRecordsListener;

public class TestFinishedFragment extends BaseFragment {
    /**
     * Records per page; a page shorter than this tells setData that no more pages exist.
     */
    private static final int PAGE_SIZE = 10;
    TestRecordAdapter adapter;

    /**
     * Latest list request, cancelled in onDestroy, setOrderAsc and setTestRecordsChange.
     */
    private Call<BaseHttpBean<List<TestRecordsBeanV3>>> call;

    /**
     * Bumped for every list request; a callback whose captured number differs is stale. For
     * example, refresh sends request 3 and an order change sends 4; when 3 answers last, 3 != 4
     * and it is dropped.
     */
    private int requestSeq;

    /**
     * Passed to the adapter only once, in onCreateView, so a later setListener call does not reach
     * an existing adapter.
     */
    TestRecordsListener listener;

    LinearLayout llNoRecords;

    private RecyclerView rvFinish;

    private SwipeRefreshLayout srl;

    /**
     * Rebound to each successful page response, to an empty list on resets and to a copy of the
     * adapter data in setCustomerChange; the adapter is constructed with the list made in
     * onCreateView.
     */
    List<TestRecordsBeanV3> testRecordsBeans;

    /**
     * 1 after setOrderAsc(true), else 0 (the default); getTestRecords passes order == 0 as a
     * boolean, so the default sends true.
     */
    int order;

    private String period = ""; // 筛选时间

    private String memo = "";// 筛选问题

    /**
     * Next page to fetch; set to page + 1 only on success, so a failed load-more asks for the same
     * page again.
     */
    int pageIndex = 1;

    private String needScrollToId = "";

    private String needRefreshName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.fragment_test_finished, container, false);
        srl = (SwipeRefreshLayout) view.findViewById(AppResources.IdRes.srl_finish);
        srl.setColorSchemeColors(getContext().getResources().getColor(AppResources.ColorRes.refresh_color));
        srl.setOnRefreshListener(this::refresh);

        rvFinish = (RecyclerView) view.findViewById(AppResources.IdRes.rv_finish);
        llNoRecords = (LinearLayout) view.findViewById(AppResources.IdRes.ll_no_records);

        rvFinish.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty; the first rows come from the refresh() call below.
        testRecordsBeans = new ArrayList<>();
        adapter = new TestRecordAdapter(testRecordsBeans);
        adapter.setListener(listener);
        adapter.setOnLoadMoreListener(this::loadMore, rvFinish);
        // The position is resolved against the adapter's current data, and the swiped row view is
        // cast to SwipeMenuLayout for the dialog.
        adapter.setOnItemDeleteListener((position, beanV) -> {
            TestRecordsBeanV3 testRecordsBeanV3 = adapter.getData().get(position);
            showDeleteRecordDialog(testRecordsBeanV3, (SwipeMenuLayout) beanV);
        });
        rvFinish.setAdapter(adapter);
        // Any order set through setOrderAsc before this point is kept.
        // srl and adapter must be assigned before refresh(), which uses both.
        refresh();


        // EventBus throws if the same subscriber registers twice, and onCreateView runs again
        // whenever the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    /**
     * Cancels any in-flight list request and stops RecordUserInfo delivery once the fragment is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (call != null) {
            call.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    private void showDeleteRecordDialog(TestRecordsBeanV3 testRecordsBeanV3, SwipeMenuLayout finalConvertView) {
        // The loading dialog shown on confirm is dismissed on every path: right after a local
        // delete, or in each callback of the remote delete.
        HintDialog dialogDeleteRecord = new HintDialog(getActivity());
        dialogDeleteRecord.setHintTitle(AppResources.StringRes.delete_record_title)
                .setHintButtonDoubleLeft(AppResources.StringRes.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogDeleteRecord.dismiss();
                    }
                }).setHintButtonDoubleRight(AppResources.StringRes.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogDeleteRecord.dismiss();
                        showLoadingDialog(getHttpLoadingDialog(AppResources.StringRes.deleting));
                        // Records with this status are local and deleted synchronously; a count of
                        // 0 leaves the list as it was.
                        if ("AISKIN_TO_PRIMARY_TEST".equals(testRecordsBeanV3.getStatus())) {
                            //本地的测试记录
                            int deleteNum = TestFinishedFragment.this.deleteLocalData(testRecordsBeanV3);
                            dismissLoadingDialog();
                            if (deleteNum > 0) {
                                //return数量>0 说明删除了一条数据 刷新列表
                                TestFinishedFragment.this.adapter.getData().remove(testRecordsBeanV3);
                                TestFinishedFragment.this.adapter.notifyDataSetChanged();
                            }
                        } else {
                            deleteTestRecord(testRecordsBeanV3);
                        }
                    }
                }).show();
    }

    // 请求删除测试记录接口
    private void deleteTestRecord(TestRecordsBeanV3 testRecordsBeanV3) {
        // On success the record leaves the adapter's list and a PageLoadEvent with its item type
        // and id is posted; errors show code and message, and a logout response signs the user
        // out.
        HttpUtil.deleteRecord(testRecordsBeanV3.getId(), new HttpCallback<String>() {
            @Override
            public void onSuccess(@NonNull String noData, int success, String message) {
                dismissLoadingDialog();
                //删除数据
                adapter.getData().remove(testRecordsBeanV3);
                adapter.notifyDataSetChanged();
                new PageLoadEvent()
                        .withType(testRecordsBeanV3.getItemType())
                        .withData(testRecordsBeanV3.getId())
                        .post();
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ShortToast.showLong(error.ErrorCode + "  " + error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.logout(getActivity());
            }
        });
    }

    /**
     * Records without an id are matched by their createTime as a string, others by id; the result
     * is the number deleted.
     */
    private int deleteLocalData(TestRecordsBeanV3 testRecord) {
        if (TextUtils.isEmpty(testRecord.getId())) {
            return SkinAnalysisFailBean.Companion.deleteByCreateTime(String.valueOf(testRecord.getCreateTime()));
        }
        return SkinAnalysisFailBean.Companion.deleteByRecordId(testRecord.getId());
    }

    /**
     * Closes the swipe menu and posts the same PageLoadEvent as a remote delete, without touching
     * the list.
     */
    private void removeData(TestRecordsBeanV3 testRecord, SwipeMenuLayout convertView) {
        convertView.quickClose();
        new PageLoadEvent()
                .withType(testRecord.getItemType())
                .withData(testRecord.getId())
                .post();
    }

    /**
     * Delivered on the main thread; only renames matching rows in the adapter, with no server
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordSelectEvent(RecordUserInfo recordUserInfo) {
        needScrollToId = recordUserInfo.getRecordId();
        needRefreshName = recordUserInfo.getName();
        refreshAndScrollToId(needRefreshName, needScrollToId, recordUserInfo.getUserId());
    }

    private void getTestRecords() {
        // page and seq are captured before the call so the callbacks know which page they answer
        // and whether a newer request has started.
        final int page = pageIndex;
        final int seq = ++requestSeq;
        call = HttpRequests.queryTestRecords(PAGE_SIZE, pageIndex, "finish", period, memo, order == 0, new HttpCallback<List<TestRecordsBeanV3>>() {
            @Override
            public void onSuccess(@NonNull List<TestRecordsBeanV3> records, int success, String message) {
                if (seq != requestSeq) {
                    return;
                }
                // Page one replaces the list and decides the empty view; later pages append.
                if (page == 1) {
                    setData(true, records);
                } else {
                    setData(false, records);
                }
                adapter.setEnableLoadMore(true);
                srl.setRefreshing(false);
                testRecordsBeans = records;
                // For example, a successful page 2 sets pageIndex to 3 for the next load-more.
                pageIndex = page + 1;
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                // Returns early without touching the UI when this request is superseded or cancelled.
                if (seq != requestSeq || (call != null && call.isCanceled())) {
                    return;
                }
                // A failed first page stops the spinner and re-enables load-more; a failed later
                // page shows the adapter's load-more failure state.
                if (page == 1) {
                    adapter.setEnableLoadMore(true);
                    srl.setRefreshing(false);
                } else {
                    adapter.loadMoreFail();
                }
                ShortToast.showLong(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                srl.setRefreshing(false);
                // Logout is routed only while the fragment is still attached to an activity.
                if (getActivity() != null) {
                    ActivityUtil.logout(getActivity());
                }
            }
        });
    }

    private void loadMore() {
        getTestRecords();
    }

    /**
     * A null list counts as size 0, and ListUtil.isEmpty decides the empty view on refresh.
     */
    private void setData(boolean isRefresh, List records) {
        int size = records == null ? 0 : records.size();
        if (isRefresh) {
            if (ListUtil.isEmpty(records)) {
                llNoRecords.setVisibility(View.VISIBLE);
                rvFinish.setVisibility(View.GONE);
            } else {
                llNoRecords.setVisibility(View.GONE);
                rvFinish.setVisibility(View.VISIBLE);
            }
            adapter.setNewData(records);
        } else {
            if (size > 0) {
                adapter.addData(records);
            }
        }
        // A full page keeps load-more open and a short one ends it: 10 records call
        // loadMoreComplete, 7 call loadMoreEnd.
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Stores the filters and fetches page one directly, without the spinner or call cancellation
     * of refresh() and the reset methods; requestSeq still discards any older response.
     */
    public void screenRecords(String period, String memo) {
        pageIndex = 1;
        this.period = period;
        this.memo = memo;
        getTestRecords();
    }

    public void setListener(TestRecordsListener listener) {
        this.listener = listener;
    }

    /**
     * Once the adapter exists, cancels the pending request, empties the list and reloads page one
     * in the new order.
     */
    public void setOrderAsc(boolean isasc) {
        if (isasc) {
            order = 1;
        } else {
            order = 0;
        }
        if (adapter != null) {
            if (call != null) {
                call.cancel();
            }
            testRecordsBeans = new ArrayList<>();
            adapter.clearData();
            refresh();
        }
    }

    /**
     * Same reset as setOrderAsc without changing the order; does nothing before onCreateView.
     */
    public void setTestRecordsChange() {
        if (adapter != null) {
            if (call != null) {
                call.cancel();
            }
            testRecordsBeans = new ArrayList<>();
            adapter.clearData();
            refresh();
        }
    }

    /**
     * Works on a copy of the adapter data, assigning the given customer to the customer of each
     * matching record's toTestRecordBean() result, then hands the copy back with
     * setDataSetChanged.
     */
    public void setCustomerChange(CustomerBean customer) {
        // All records shown in the adapter are checked, matched by customer userid.
        if (adapter != null && customer != null && adapter.getData().size() > 0) {
            testRecordsBeans = new ArrayList<>(adapter.getData());
            int size = testRecordsBeans.size();
            for (int i = 0; i < size; i++) {
                if (testRecordsBeans.get(i).toTestRecordBean().customer.userid.equals(customer.userid)) {
                    testRecordsBeans.get(i).toTestRecordBean().customer = customer;
                }
            }
            adapter.setDataSetChanged(testRecordsBeans);
        }
    }

    /**
     * Reloads page one with the current filters and order.
     */
    public void refreshViewByUserId(String userId) {
        refresh();
    }

    public void refreshViewByDistinguishId(String distinguishId) {
        refresh();
    }

    /**
     * Passes the record id, name and user id to adapter.updateRecordName; does nothing before the
     * view exists.
     */
    public void refreshAndScrollToId(String userName, String id, String userId) {
        if (adapter != null) {
            adapter.updateRecordName(id, userName, userId);
        }
    }

    /**
     * Needs srl and adapter from onCreateView. Load-more stays off until a page-one callback turns
     * it back on, so no later page is requested while page one loads.
     */
    public void refresh() {
        pageIndex = 1;
        srl.setRefreshing(true);
        adapter.setEnableLoadMore(false);
        getTestRecords();
    }


    /**
     * No arguments go into a Bundle; order, filters and listener come through the setters.
     */
    public static TestFinishedFragment newInstance() {
        return new TestFinishedFragment();
    }
}
