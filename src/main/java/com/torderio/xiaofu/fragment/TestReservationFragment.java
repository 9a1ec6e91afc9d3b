/*
 * Shows a paged, pull-to-refresh list of "invitation" test records, with swipe-to-delete.
 * onCreateView builds the list and calls refresh, which resets paging and calls getTestRecords;
 * its success callback hands the page to setData, and each load-more scroll calls getTestRecords
 * again for the next page. pageIndex, lastRecordId and the in-flight call are shared by these
 * steps: an empty lastRecordId marks a first-page load that replaces the list, anything else means
 * append. setOrderAsc cancels the pending request, clears the list and reloads. Deletion goes
 * through a confirm dialog, then either a local database delete or a server request, depending on
 * the record's status.
 */
package com.torderio.xiaofu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.adapter.TestRecordAdapter;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.BaseFragment;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.bean.TestRecordsBeanV3;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import app.analytics.PageLoadEvent;
import app.callbacks.TestRecordsListener;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.SwipeMenuLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@NBSInstrumented
public class TestReservationFragment extends BaseFragment {

    public NBSTraceUnit _nbs_trace;
    TestRecordAdapter adapter;
    RecyclerView rvInvitation;
    SwipeRefreshLayout srl;
    /**
     * Not the full list: each successful load overwrites it with just the page it returned.
     */
    List<TestRecordsBeanV3> testRecordsBeans;
    /**
     * Next page to request, 1-based; setData advances it after every successful response, even an
     * empty one.
     */
    int pageIndex = 1;
    private final static int PAGE_SIZE = 10;
    /**
     * Latest request, kept so setOrderAsc can cancel it.
     */
    private Call<BaseHttpBean<List<TestRecordsBeanV3>>> call;
    TestRecordsListener listener;
    /**
     * Sort selector for the query: 0 requests ascending order and any other value descending.
     */
    int order;
    /**
     * Id of the last record loaded so far; empty means the next response is a first page and
     * replaces the list.
     */
    String lastRecordId = "";

    private void onItemDelete(int position, View v) {
        // position indexes the adapter's own data, which holds every loaded page, not
        // testRecordsBeans.
        TestRecordsBeanV3 testRecordsBeanV3 = adapter.getData().get(position);
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) v;
        showDeleteRecordDialog(testRecordsBeanV3, swipeMenuLayout);
    }

    /**
     * Returns how many local rows were removed, so the caller only drops the item from the list
     * when the count is above zero.
     */
    private int deleteLocalData(TestRecordsBeanV3 testRecordsBeanV3) {
        int deleteCount = 0;
        if (TextUtils.isEmpty(testRecordsBeanV3.getId())){
            //无ID时按记录创建时间删除
            deleteCount = SkinAnalysisFailBean.Companion.deleteByCreateTime(String.valueOf(testRecordsBeanV3.getCreateTime()));
        }else{
            deleteCount = SkinAnalysisFailBean.Companion.deleteByRecordId(testRecordsBeanV3.getId());
        }
        return deleteCount;
    }

    private void deleteTestRecord(final TestRecordsBeanV3 testRecordsBeanV3) {
        // Loading dialog is shown by the caller; each of the three callbacks dismisses it.
        HttpUtil.deleteRecord(testRecordsBeanV3.getId(), new HttpCallback<String>() {
            @Override
            public void onSuccess(@NonNull String d, int code, String msg) {
                dismissLoadingDialog();
                // The list item and the PageLoadEvent are only touched after the server confirms
                // the delete; on error the row stays.
                adapter.getData().remove(testRecordsBeanV3);
                adapter.notifyDataSetChanged();
                //数据库删除对应数据
                new PageLoadEvent().withType(testRecordsBeanV3.getItemType()).withData(testRecordsBeanV3.getId()).post();
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ToastUtil.show(error.ErrorCode + "  "+ error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.logout(getActivity());
            }
        });
    }

    private void getTestRecords() {
        boolean asc;
        if (order == 0) {
            asc = true;
        } else {
            asc = false;
        }
        @SuppressWarnings("unchecked")
        final Call<BaseHttpBean<List<TestRecordsBeanV3>>>[] self = new Call[1];
        call = self[0] = HttpRequests.queryTestRecords(PAGE_SIZE, pageIndex, "invitation", "", "", asc, new HttpCallback<List<TestRecordsBeanV3>>() {

            @Override
            public void onSuccess(@NonNull List<TestRecordsBeanV3> d, int code, String msg) {
                // Decided before lastRecordId is updated below. Example: after refresh,
                // lastRecordId is "", so page 1 replaces the data; then it becomes that page's
                // last id, and page 2 is appended.
                if (TextUtils.isEmpty(lastRecordId)) {
                    setData(true, d);
                } else {
                    setData(false, d);
                }
                adapter.setEnableLoadMore(true);
                srl.setRefreshing(false);
                testRecordsBeans = d;
                // An empty or null page leaves lastRecordId unchanged, so an empty first page
                // keeps the next response in replace mode.
                if (d != null && d.size() != 0) {
                    lastRecordId = d.get(d.size() - 1).getId();
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                // A cancelled call (see setOrderAsc) also arrives here; returning early keeps it
                // from showing a toast or touching the refresh state of the new load.
                if (self[0] != null && self[0].isCanceled()) {
                    return;
                }
                // A first-page failure only stops the spinner, while a failed next page shows the
                // adapter's retryable load-more failure.
                if (TextUtils.isEmpty(lastRecordId)) {
                    adapter.setEnableLoadMore(true);
                    srl.setRefreshing(false);
                } else {
                    adapter.loadMoreFail();
                }

                ToastUtil.show(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                srl.setRefreshing(false);
                if (getActivity() != null) {
                    ActivityUtil.logout(getActivity());
                }
            }
        });
    }

    /**
     * 加载下一页数据
     */
    private void loadMore() {
        getTestRecords();
    }

    public static TestReservationFragment newInstance() {
        TestReservationFragment fragment = new TestReservationFragment();
        return fragment;
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // Paging state must be reset before the request, because onSuccess uses lastRecordId to
        // choose replace versus append.
        srl.setRefreshing(true);
        lastRecordId = "";
        pageIndex = 1;
        // Load-more stays off during a refresh so a scroll cannot start a second request;
        // onSuccess and onError switch it back on.
        adapter.setEnableLoadMore(false);
        getTestRecords();
    }

    /**
     * Both refresh methods ignore their argument and reload from page one.
     */
    public void refreshViewByDistinguishId(String id) {
        refresh();
    }

    public void refreshViewByUserId(String userid) {
        refresh();
    }


    public void setCustomerChange(CustomerBean customer) {
        // Guards run in order: a null adapter means onCreateView has not run yet, and
        // testRecordsBeans is only created there.
        if (adapter == null || customer == null || testRecordsBeans.size() <= 0) {
            return;
        }
        int size = testRecordsBeans.size();
        for (int i = 0; i < size; i++) {
            // Only records from the most recent page are checked; the adapter is then given that
            // page via setDataSetChanged.
            if (testRecordsBeans.get(i).toTestRecordBean().customer.userid
                .equals(customer.userid)) {
                testRecordsBeans.get(i).toTestRecordBean().customer = customer;
            }
        }
        adapter.setDataSetChanged(testRecordsBeans);
    }

    private void removeData(TestRecordsBeanV3 testRecordsBeanV3, SwipeMenuLayout swipeMenuLayout) {
        swipeMenuLayout.quickClose();
        //数据库删除对应数据
        new PageLoadEvent().withType(testRecordsBeanV3.getItemType()).withData(testRecordsBeanV3.getId()).post();
    }

    private void setData(boolean isRefresh, List data) {
        // Size is read null-safely because a null page is passed through here unchanged.
        pageIndex++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // A short page means no more data. Example: 7 records on page 1 gives loadMoreEnd(true),
        // while 10 records gives loadMoreComplete and pageIndex 2.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void showDeleteRecordDialog(TestRecordsBeanV3 testRecordsBeanV3, SwipeMenuLayout swipeMenuLayout) {
        HintDialog dialogDeleteRecord = new HintDialog(getActivity());
        dialogDeleteRecord.setHintTitle(R.string.customer_detail_删除邀约记录后不可恢复是否删除)
                .setHintButtonDoubleLeft(R.string.取消,new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        dialogDeleteRecord.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .setHintButtonDoubleRight(R.string.setting_删除, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        dialogDeleteRecord.dismiss();
                        // The loading dialog appears for both branches; the local branch dismisses
                        // it at once, the server branch in deleteTestRecord's callbacks.
                        showLoadingDialog(getHttpLoadingDialog(R.string.delete_删除中));
                        // Records with this status are removed only from the local database, with
                        // no server request.
                        if ("AISKIN_TO_PRIMARY_TEST".equals(testRecordsBeanV3.getStatus())) {
                            int deleteCount = deleteLocalData(testRecordsBeanV3);
                            dismissLoadingDialog();
                            if (deleteCount > 0) {
                                adapter.getData().remove(testRecordsBeanV3);
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            deleteTestRecord(testRecordsBeanV3);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.TestReservationFragment", container);
        View view = inflater.inflate(R.layout.fragment_test_reservation, container, false);
        srl = view.findViewById(R.id.srl_test_invitation_fragment);
        //设置加载圈颜色
        srl.setColorSchemeColors(getContext().getResources().getColor(R.color.cl_e84f88));
        srl.setOnRefreshListener(() -> {
            refresh();
        });

        rvInvitation = (RecyclerView) view.findViewById(R.id.rv_test_invitation_fragment);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvInvitation.setLayoutManager(layoutManager);
        testRecordsBeans = new ArrayList<>();
        adapter = new TestRecordAdapter(testRecordsBeans);
        // Copies the listener field at this moment, so setListener has to be called before the
        // view is created for the adapter to get it.
        adapter.setListener(listener);

        adapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, rvInvitation);

        adapter.setOnItemDeleteListener((position, v) -> {
            onItemDelete(position, v);
        });

        rvInvitation.setAdapter(adapter);
        // Every new view starts at order 0, replacing any value setOrderAsc stored while no view
        // existed.
        order = 0;
        // First load happens here, once the adapter and refresh layout it uses are set up.
        refresh();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.TestReservationFragment");
        return view;
    }

    public void setListener(TestRecordsListener listener) {
        this.listener = listener;
    }

    /**
     * Maps asc=true to order 1 and false to order 0.
     */
    public void setOrderAsc(boolean asc) {
        if (asc) {
            order = 1;
        } else {
            order = 0;
        }
        // With no adapter yet, only order is stored and no request is made.
        if (adapter != null) {
            if (call != null) {
                // Cancelled before reloading so the old request's result cannot land in the new
                // list; onError skips cancelled calls.
                call.cancel();
            }
            testRecordsBeans = new ArrayList<>();
            adapter.clearData();
            refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override places the super call between the tracing session's start and
        // end markers.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.torderio.xiaofu.fragment.TestReservationFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.torderio.xiaofu.fragment.TestReservationFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.torderio.xiaofu.fragment.TestReservationFragment",
                        this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.torderio.xiaofu.fragment.TestReservationFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
