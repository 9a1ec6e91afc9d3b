/*
 * Shows a paged, pull-to-refresh list of test records that mixes server pages with records kept
 * only in the local failed-analysis store. refresh and loadMore both go through getTestRecords,
 * which drops stale responses using a request sequence number, reconciles server items with local
 * copies, then hands the page to setData. The local records are only added on page one, in front
 * of the server items. Row deletion asks for confirmation, then deletes locally and, for server
 * records, through HttpUtil. EventBus events and public setters let other screens rename, re-sort
 * or refresh the list.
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

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.adapter.TestRecordAdapter;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.BaseFragment;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.CustomerDetailRecordsBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.bean.TestRecordsBeanV3;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.TestRecordLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.RecordUserInfo;
import app.analytics.PageLoadEvent;

import retrofit2.Call;

import app.callbacks.TestRecordsListener;

public class TestAllFragment extends BaseFragment {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Page length sent to the server; a page with fewer items than this is treated as the last
     * page.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * 当前页码
     */
    int pageIndex = 1;

    /**
     * 顺序。1:正序，0：倒序
     */
    int order ; // 默认倒序

    private String needScrollToId = "";
    private String needRefreshName = "";

    RecyclerView rvAllRecords;

    LinearLayout llNoRecords;

    TestRecordAdapter adapter;

    private SwipeRefreshLayout srl;


    TestRecordsListener listener;

    /**
     * Holds only the most recent request; older calls are not kept, so only the latest can be
     * cancelled.
     */
    private Call<BaseHttpBean<List<TestRecordsBeanV3>>> call;

    /**
     * Bumped once per request and captured by its callback; a response whose captured value no
     * longer matches is ignored, so only the newest request updates the list.
     */
    private int requestSeq;

    public static TestAllFragment newInstance() {
        TestAllFragment fragment = new TestAllFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_all_records, container, false);
        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        srl.setColorSchemeColors(getContext().getResources().getColor(R.color.app_blue));
        srl.setOnRefreshListener(this::refresh);

        rvAllRecords = (RecyclerView) view.findViewById(R.id.rv_all_records);
        llNoRecords = (LinearLayout) view.findViewById(R.id.ll_no_records);
        rvAllRecords.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Starts with no data; refresh fills it. The listener passed on the next line is whatever
        // setListener stored before this view was created, because setListener alone does not
        // update an existing adapter.
        adapter = new TestRecordAdapter(null);
        adapter.setListener(listener);
        adapter.setOnLoadMoreListener(()-> loadMore(), rvAllRecords);
        adapter.setLoadMoreView(new TestRecordLoadMoreView());
        adapter.setOnItemDeleteListener((position, v) -> {
            TestRecordsBeanV3 recordsBeanV3 = adapter.getData().get(position);
            showDeleteRecordDialog(recordsBeanV3);
        });
        rvAllRecords.setAdapter(adapter);

        refresh();
        // The view can be created again while the fragment instance lives on, so registering twice
        // is avoided here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a late callback from touching views after the fragment is gone; onError
        // also checks isCanceled for this reason.
        if (call != null) {
            call.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordSelectEvent(RecordUserInfo recordUserInfo) {
        // Keeps the selected record's id and name, then renames the matching rows through the
        // adapter. No refresh or scroll is started here.
        needScrollToId = recordUserInfo.getRecordId();
        needRefreshName = recordUserInfo.getName();
        refreshAndScrollToId(recordUserInfo.getName(), needScrollToId, recordUserInfo.getUserId());
    }

    public void refresh() {
        pageIndex = 1;
        // Load-more is turned off so scrolling cannot request page 2 while page 1 is loading. It
        // is turned back on only when page 1 succeeds.
        srl.setRefreshing(true);
        adapter.setEnableLoadMore(false);
        getTestRecords(() -> {
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        getTestRecords(() -> {
        });
    }

    public void refreshAndScrollToId(String name, String recordId, String userId) {
        if (adapter != null) {
            adapter.updateRecordName(recordId, name, userId);
        }
    }

    /**
     * This method and the next two ignore their argument and reload the whole list from page 1.
     */
    public void refreshViewByUserId(String userId) {
        refresh();
    }

    public void refreshViewByDistinguishId(String deletedId) {
        refresh();
    }

    public void refreshViewByLocalData(CustomerDetailRecordsBean recordsBean) {
        refresh();
    }

    public void setCustomerChange(CustomerBean bean) {
        // Every row whose user id matches gets the new name, and then one notify redraws the list.
        if (adapter != null && bean != null && adapter.getData().size() > 0) {
            int sizes = adapter.getData().size();
            for (int i = 0; i < sizes; i++) {
                if (adapter.getData().get(i).getUserId().equals(bean.userid)) {
                    adapter.getData().get(i).setUserName(bean.name);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Expects onCreateView to have run, because the adapter is only created there.
     */
    public void setTestRecordsChange() {
        adapter.notifyDataSetChanged();
    }


    /**
     * 获取检测列表
     */
    private void getTestRecords(Runnable finish) {
        boolean isAsc = order == 0 ? true : false;
        final int page = pageIndex;
        // Page and sequence are captured before the call, so the callback works with the values
        // for this request even if refresh or setOrderAsc run in the meantime.
        final int seq = ++requestSeq;

        call = HttpRequests.queryTestRecords(PAGE_SIZE, pageIndex, "all", "", "", isAsc, new HttpCallback<List<TestRecordsBeanV3>>() {
            @Override
            public void onSuccess(@NonNull List<TestRecordsBeanV3> data, int code, String msg) {
                if (seq != requestSeq) {
                    return;
                }
                for (int i = 0; i < data.size(); i++) {
                    TestRecordsBeanV3 item = data.get(i);
                    // Only type 1 items are checked against the local store. A FINISH item has its
                    // local copy deleted. Any other status with a local copy puts the server's
                    // createTime on that local object and drops the server item from this page.
                    if (item.getItemType() == 1) {
                        if (item.getStatus() != null && item.getStatus().equals("FINISH")) {
                            deleteLocalData(data.get(i));
                        } else {
                            SkinAnalysisFailBean localTestRecord = SkinAnalysisFailBean.Companion.querySync(item.getId());
                            if (localTestRecord != null) {
                                new StringBuilder().append("\u672c\u5730\u4fdd\u5b58\u65f6\u95f4").append(localTestRecord.getCreateTime());
                                localTestRecord.setCreateTime(item.getCreateTime());
                                new StringBuilder().append("set\u4e4b\u540e\u672c\u5730\u4fdd\u5b58\u65f6\u95f4").append(localTestRecord.getCreateTime()).append("   \u670d\u52a1\u5668\u4e0b\u53d1\u65f6\u95f4").append(item.getCreateTime());
                                data.remove(item);
                                // the next item has moved to index i
                                i--;
                            }
                        }
                    }
                }

                // On the first page, local-only records are merged in and load-more is turned back
                // on. Later pages append server items only.
                if (page == 1) {
                    setData(true, data, queryLocalData());

                    adapter.setEnableLoadMore(true);
                } else {
                    setData(false, data, null);
                }

                srl.setRefreshing(false);
                pageIndex = page + 1;
                if (null != finish) {
                    finish.run();
                }
            }

            @Override
            public void onLogOut() {
                srl.setRefreshing(false);
                if (getActivity() != null) {
                    ActivityUtil.logOut(getActivity());
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                // Stale or cancelled requests are skipped, so cancelling for a new sort order does
                // not show an error toast. Otherwise the list falls back to local records alone
                // and load-more ends.
                if (seq != requestSeq || (call != null && call.isCanceled())) {
                    return;
                }
                srl.setRefreshing(false);
                ShortToast.showLong(httpErrorBean.ErrorMessage);
                adapter.setNewData(queryLocalData());
                adapter.loadMoreEnd(true);
                if (null != finish) {
                    finish.run();
                }
            }
        });
    }

    /**
     * Returns the number of local rows deleted. Records without an id are matched by their
     * createTime turned into a string.
     */
    private int deleteLocalData(TestRecordsBeanV3 testRecord) {
        if (!TextUtils.isEmpty(testRecord.getId())) {
            return SkinAnalysisFailBean.Companion.deleteByRecordId(testRecord.getId());
        } else {
            return SkinAnalysisFailBean.Companion.deleteByCreateTime( String.valueOf( testRecord.getCreateTime()) );
        }
    }

    /**
     * 获取到的数据填充进adapter
     */
    private void setData(boolean isRefresh, List<TestRecordsBeanV3> data, List<TestRecordsBeanV3> localData) {
        // size is taken before local records are merged, so the last-page check below uses the
        // server count only. For example, 7 server items plus 3 local ones gives size 7, which is
        // less than 10, so load-more ends.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            if (localData != null && localData.size() > 0) {
                for (int i = 0; i < localData.size(); i++) {
                    // Each local record is inserted at index 0, so they end up in reverse order
                    // ahead of the server items: local [A, B] followed by server [S] gives [B, A,
                    // S].
                    data.add(0, (localData.get(i)));
                }
            }
            // The empty view shows only when there are neither server nor local records for the
            // first page.
            if (ListUtil.isEmpty(data)) {
                llNoRecords.setVisibility(View.VISIBLE);
                rvAllRecords.setVisibility(View.GONE);
            } else {
                llNoRecords.setVisibility(View.GONE);
                rvAllRecords.setVisibility(View.VISIBLE);
            }

            adapter.setNewData(data);
        } else {
            if (size > 0) {
                if (localData != null && localData.size() > 0) {
                    for (int i = 0; i < localData.size(); i++) {
                        data.add(0, (localData.get(i)));
                    }
                }
                adapter.addData(data);
            }
        }

        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    public void setListener(TestRecordsListener listener) {
        this.listener = listener;
    }

    private List<TestRecordsBeanV3> queryLocalData() {
        List<TestRecordsBeanV3> localTestRecords = new ArrayList<>();
        // Converts each local-only failed analysis into a list row, and returns an empty list when
        // there are none.
        List<SkinAnalysisFailBean> localList = SkinAnalysisFailBean.Companion.queryAllOnlyLocal();
        if (localList.size() > 0) {
            for (int i = 0; i < localList.size(); i++) {
                TestRecordsBeanV3 record = localList.get(i).toTestRecordBeanV3();
                // A createDate of 0 counts as unset, so the row keeps the createTime that came
                // from the conversion.
                if (localList.get(i).getCreateDate() != 0) {
                    record.setCreateTime(localList.get(i).getCreateDate());
                }
                localTestRecords.add(record);
            }
        }

        return localTestRecords;
    }


    /**
     * 正、逆序 true: 正序(asc)  false: 逆序(desc)
     */
    public void setOrderAsc(boolean isasc) {
        if (isasc) {
            order = 1;
        } else {
            order = 0;
        }
        // Before the view exists, only the order is stored, and the first refresh in onCreateView
        // will use it. After that, the pending call is cancelled and the list is cleared and
        // reloaded from page 1.
        if (adapter != null) {
            if (call != null) {
                call.cancel();
            }
            adapter.clearData();
            refresh();
        }
    }


    private void showDeleteRecordDialog(TestRecordsBeanV3 testRecord) {
        String tilte = "";
        // The prompt text depends on the row type: 3 and 4 have their own messages, and every
        // other type uses the general one.
        switch (testRecord.getItemType()) {
            case 3:
                tilte = getResources().getString(R.string.delete_offline_record_hint);
                break;
            case 4:
                tilte = getResources().getString(R.string.delete_inspection_record_hint);
                break;
            default:
                tilte = getResources().getString(R.string.delete_record_hint);
                break;
        }
        HintDialog hintDialog = new HintDialog(getActivity());
        hintDialog.setHintTitle(tilte)
                .setHintButtonDoubleLeft(R.string.cancel, (view) -> {
                    hintDialog.dismiss();
                })
                .setHintButtonDoubleRight(R.string.confirm, (view) -> {
                    hintDialog.dismiss();
                    showLoadingDialog(getHttpLoadingDialog(R.string.deleting));
                    // Records with this status exist only locally: the row is removed only if at
                    // least one local row was deleted. Any other record first loses its local copy
                    // and is then deleted on the server.
                    if ("AISKIN_TO_PRIMARY_TEST".equals(testRecord.getStatus())) {
                        int deleteCount = deleteLocalData(testRecord);
                        dismissLoadingDialog();
                        if (deleteCount > 0) {
                            adapter.getData().remove(testRecord);
                            adapter.notifyDataSetChanged();
                            new StringBuilder().append("CustomerDetailActivity -> deleteLocalData -> deleteLocalData : ").append(deleteCount);
                        }
                    } else {
                        deleteLocalData(testRecord);
                        deleteTestRecord(testRecord);
                    }
                }).show();
    }

    /**
     * 删除检测记录
     */
    private void deleteTestRecord(TestRecordsBeanV3 testRecord) {
        HttpUtil.deleteRecord(testRecord.getId(), new HttpCallback<String>() {
            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                dismissLoadingDialog();
                ShortToast.showLong(httpErrorBean.ErrorCode + "  " + httpErrorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.logOut(getActivity());
            }

            @Override
            public void onSuccess(@NonNull String data, int code, String msg) {
                dismissLoadingDialog();
                // The row is removed by object identity, not by position, so a position that has
                // changed since the dialog opened still removes the right record. A PageLoadEvent
                // with the record's type and id is then posted.
                adapter.getData().remove(testRecord);
                adapter.notifyDataSetChanged();
                new PageLoadEvent().withType(testRecord.getItemType()).withData(testRecord.getId()).post();
            }
        });
    }

    public void changeTestRecordsStatus(SkinAnalysisFailBean failBean, String status) {
        // Only the first row whose id matches the failed analysis's record id gets the new status;
        // the loop stops after that one update.
        for (TestRecordsBeanV3 testRecordsBeanV3 : adapter.getData()) {
            if (testRecordsBeanV3.getId().equals( failBean.getRecordId())) {
                testRecordsBeanV3.setStatus(status);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

}
