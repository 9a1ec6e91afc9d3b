/*
 * Shows one customer's profile header and a paged list of that customer's test records, and opens
 * the matching result screen when a record is tapped. onCreate resolves the customer id from the
 * intent, observes the stored customer, and calls initView. initView binds the views and starts
 * getCustomerDetail, whose success chains into getCustomerTestRecords(true) and setUserInfo(true).
 * Server pages are merged with unfinished records kept in the local SkinAnalysisFailBean store.
 * Paging state (pageNo, hasMore, loadingMore) is shared by the scroll listener and the record
 * callbacks. EventBus handlers patch the status or read flags of rows already in the adapter.
 */
package com.torderio.xiaofu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.adapter.TestRecord_CustomerDetailAdapter;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AnalyticalResultBeanV3;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.DeviceOfflineData;
import com.torderio.xiaofu.bean.DeviceResultBean;
import com.torderio.xiaofu.bean.FaceHetTestResultBean;
import com.torderio.xiaofu.bean.FunctionConfigBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.RecordInitialBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.bean.SurveyTestBean;
import com.torderio.xiaofu.bean.TestRecordsBeanV3;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.bean.TransmitResultBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AgeUtil;
import com.torderio.xiaofu.util.PageLogUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.ConfigPrefs;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.util.ScreenUtils;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.view.FlowLayout;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.view.TestRecordLoadMoreView;
import com.torderio.xiaofu.view.nestedscrollview.MKNestedScrollView;

import app.account.HttpConfig;
import app.analytics.ContactPickEvent;
import app.analytics.CustomerSearchEvent;
import app.analytics.NetworkChangeEvent;
import app.analytics.PageLoadEvent;
import app.analytics.PhoneAuthEvent;
import app.callbacks.FaceTestResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerDetailActivity extends BaseActivity {
    private final String TAG = getClass().getSimpleName();
    /**
     * Number of records requested per page; also the size below which a page can count as the last
     * one in getCustomerTestRecords and setData.
     */
    private static final int PAGE_SIZE = 20;

    private ImageView ivOperation;

    CustomerBean customerBean;
    String customerUserId;
    List<TestRecordsBeanV3> testRecordsBeans;
    TestRecord_CustomerDetailAdapter adapterNetwork;
    LoadingDialog loadingDialog;
    TextView tvPhone, tvCallPhoneDetail;
    TextView tvCustomerName, tvCustomerSex, tvAge;
    SwipeRefreshLayout srl;

    TextView tvContactAtlas;
    ImageView ivGender;
    LinearLayout llRecord, llNoRecords;
    TextView tvNoTestRecord, tvTestScore;
    FlowLayout flRecordTag;
    TextView tvDayBefore;
    RelativeLayout noticeRlyt;

    /**
     * 1-based page to request next. Reset to 1 on refresh and incremented after every successful
     * page, so the first scroll load after a refresh asks for page 2.
     */
    private int pageNo = 1;

    private DeviceResultBean analyticalResultDetailBean;
    private AnalyticalResultBeanV3 analyticalResultBean;
    private CountDownLatch httpCount;
    /**
     * Test type handed to the edit screen by jump2EditCustomerActivity; showOperationMenu sets it
     * to 103 before checking the mobile number.
     */
    private int createType;
    private HintDialog dialogCustomerInfoIncomplete;
    /**
     * Last tapped record of item type 1. The PhoneAuthEvent and NetworkChangeEvent handlers match
     * adapter rows against its useHisNo; while it is null they do nothing.
     */
    private TestRecordsBeanV3 temporaryBean = null;
    /**
     * Starts at 2 and is set back to 2 when the offline request fails. getDeviceOffline sets it to
     * the server content status when offline, or to 1 when online. showOperationMenu tests it
     * together with isOffline.
     */
    private int offlineStatus = 2;
    private boolean isOffline = false;
    /**
     * Blocks overlapping page requests from repeated scroll callbacks. It is set before a
     * load-more request and cleared in each callback of getCustomerTestRecords.
     */
    boolean loadingMore = false;
    /**
     * Cleared once a short page marks the end of the list; restored to true on every refresh.
     */
    private boolean hasMore = true;

    /**
     * The header and the recycler view must be bound before getCustomerDetail runs, because its
     * callbacks write to those views and to adapterNetwork. The spinner is turned on here and is
     * turned off by the record callbacks or by a failed or null detail response. Pull-to-refresh
     * reruns the same detail-then-records chain.
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        srl = findViewById(R.id.swipe_layout);
        srl.setColorSchemeColors(getResources().getColor(R.color.pink_lipstick));
        srl.setOnRefreshListener(() -> getCustomerDetail());
        srl.setRefreshing(true);
        initTitleBar();
        initHeaderView();
        initOperationView();
        initRecordRV();
        getCustomerDetail();
        getDeviceOffline();
    }

    /**
     * Leaves immediately, without animation, when the intent carries neither a serialized customer
     * nor a non-blank user id. Otherwise the stored customer is observed with this activity as
     * lifecycle owner, and then initView starts the network loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail);
        customerBean = (CustomerBean) getIntent().getSerializableExtra("serial_model_customer");
        customerUserId = getIntent().getStringExtra("serial_model_customer_user_id");
        if (customerBean == null && StringUtil.isBlank(customerUserId)) {
            getIntent().getStringExtra("oriName");
            onBackPressedNoAnimation();
            return;
        }
        // A serialized customer overrides the plain id extra, so customerUserId and customerBean
        // refer to the same customer.
        if (customerBean != null) {
            customerUserId = customerBean.userid;
        }
        // Each non-null emission replaces the field and redraws the header through
        // setUserInfo(false). The record summary area (score, tags, days ago) is left as it was.
        CustomerBean.getCustomerByCustomerId(customerUserId).observe(this, customerBean -> {
            if (customerBean != null) {
                CustomerDetailActivity.this.customerBean = customerBean;
                customerBean.toString();
                setUserInfo(false);
            }
        });
        // Runs after the id is resolved, because every request started from initView reads
        // customerUserId.
        initView(true);
    }

    /**
     * Marks as read every adapter row whose useHisNo equals that of the last tapped record, then
     * redraws the whole list. equals is called on the tapped record's useHisNo, so that value must
     * be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventBus(PhoneAuthEvent event) {
        if (temporaryBean != null) {
            for (TestRecordsBeanV3 items : adapterNetwork.getData()) {
                if (temporaryBean.getUseHisNo().equals(items.getUseHisNo())) {
                    items.setHasRead(true);
                }
            }
            adapterNetwork.notifyDataSetChanged();
        }
    }

    /**
     * A ContactPickEvent closes this screen through the superclass back handling.
     */
    @Subscribe
    public void onMessageEvent(ContactPickEvent event) {
        super.onBackPressed();
    }

    /**
     * Uses the same row matching as the PhoneAuthEvent handler, but sets the survey read flag to
     * "1" instead of the read flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventBus(NetworkChangeEvent event) {
        if (temporaryBean != null) {
            for (TestRecordsBeanV3 items : adapterNetwork.getData()) {
                if (temporaryBean.getUseHisNo().equals(items.getUseHisNo())) {
                    items.setSurveyHasRead("1");
                }
            }
            adapterNetwork.notifyDataSetChanged();
        }
    }

    /**
     * EventBus
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventBus(CustomerSearchEvent event) {
        // Types 1 and 2 both show the spinner and reload the customer and the first page after 100
        // ms on the main looper. Types 97, 99 and 100 carry a SkinAnalysisFailBean and set the
        // matching row to the primary-finished, deep-test or FINISH status. Any other type is
        // ignored.
        if (event.getType() == 1) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                srl.setRefreshing(true);
                getCustomerDetail();
            }, 100);
        } else if (event.getType() == 2) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                srl.setRefreshing(true);
                getCustomerDetail();
            }, 100);
        } else if (event.getType() == 97) {
            SkinAnalysisFailBean record = (SkinAnalysisFailBean) event.getData();
            changeTestRecordsStatus(record, "AISKIN_FINISH_PRIMARY_TEST");
        } else if (event.getType() == 99) {
            SkinAnalysisFailBean record = (SkinAnalysisFailBean) event.getData();
            changeTestRecordsStatus(record, "AISKIN_TO_DEEP_TEST");
        } else if (event.getType() == 100) {
            SkinAnalysisFailBean record = (SkinAnalysisFailBean) event.getData();
            changeTestRecordsStatus(record, "FINISH");
        }
    }


    /**
     * 查询是否显示联系人图谱入口
     */
    private void checkHostes(String userid) {
        // A loading dialog covers the request, and every callback closes it. On success the
        // entry's visibility follows the returned flag; on error the message is shown as a toast
        // and visibility stays as it was.
        showLoadingDialog();
        HttpRequests.queryUserStatus(userid, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean baseHttpBean, int code, String message) {
                dismissLoadingDialog();

                // The cast assumes Data holds a Boolean; a null value would fail when unboxed.
                if ((Boolean) baseHttpBean.Data) {
                    tvContactAtlas.setVisibility(View.VISIBLE);
                } else {
                    tvContactAtlas.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean result) {
                dismissLoadingDialog();
                ShortToast.showLong(result.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Sets the status on the first adapter row whose id equals the fail bean's record id, redraws,
     * and stops. If no row matches, the list is unchanged. equals is called on each row id, so row
     * ids must be non-null.
     */
    public void changeTestRecordsStatus(SkinAnalysisFailBean failBean, String status) {
        for (TestRecordsBeanV3 itemBean : adapterNetwork.getData()) {
            if (itemBean.getId().equals(failBean.getRecordId())) {
                itemBean.setStatus(status);
                adapterNetwork.notifyDataSetChanged();
                return;
            }
        }
    }


    /**
     * On success the fresh customer is saved locally, then records are reloaded from page 1 and
     * the header is redrawn with the record summary. A null result only stops the refresh spinner.
     */
    private void getCustomerDetail() {
        HttpUtil.fetchCustomerDetail(customerUserId, new HttpCallback<CustomerBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean result) {
                // A failure keeps whatever records are already shown and stops the spinner.
                dismissLoadingDialog();
                ShortToast.showLong(result.ErrorMessage);
                srl.setRefreshing(false);
            }

            @Override
            public void onLogOut() {
                // Logging out does not stop the refresh spinner.
                ActivityUtil.logout(CustomerDetailActivity.this);
            }

            @Override
            public void onSuccess(CustomerBean cBean, int code, String message) {
                // The customer is saved before the records are requested, so the stored copy
                // already matches the server when the observer in onCreate fires.
                if (cBean != null) {
                    customerBean = cBean;
                    customerBean.save();
                    getCustomerTestRecords(true);
                    setUserInfo(true);
                } else {
                    srl.setRefreshing(false);
                }
            }
        });
    }

    /**
     * init record recyclerview
     */
    private void initRecordRV() {
        // Builds the list over testRecordsBeans and passes taps and delete requests from the
        // adapter to clickRecord and showDeleteRecordDialog. The recycler view has nested
        // scrolling disabled and sits inside the scroll view. Further pages are requested from the
        // scroll view listener below.
        RecyclerView rv = (RecyclerView) findViewById(R.id.test_records_rv);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        testRecordsBeans = new ArrayList<>();
        adapterNetwork = new TestRecord_CustomerDetailAdapter(testRecordsBeans);
        adapterNetwork.setListener(new TestRecord_CustomerDetailAdapter.OnTestRecordClickListener() {
            @Override
            public void onRecordClick(TestRecordsBeanV3 item) {
                clickRecord(item);
            }

            @Override
            public void onRecordDelete(TestRecordsBeanV3 item) {
                showDeleteRecordDialog(item);
            }
        });
        adapterNetwork.setLoadMoreView(new TestRecordLoadMoreView());
        adapterNetwork.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        });
        rv.setAdapter(adapterNetwork);
        rv.setNestedScrollingEnabled(false);
        MKNestedScrollView nestedScrollView = findViewById(R.id.scroll_view);
        nestedScrollView.setScrollViewListener(new MKNestedScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MKNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Fires when the scroll offset is within 20 dp of the bottom. Example: content
                // 3000 px tall, viewport 1800 px, and 20 dp at density 3 equal to 60 px give a
                // threshold of 1140, so any y of 1140 or more asks for the next page.
                if (y >= scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight() - DensityUtil.dp2px(CustomerDetailActivity.this, 20.0f)) {
                    // Allows one request at a time, only after the first page has filled the list,
                    // and only while the last page did not mark the end.
                    if (!loadingMore && !adapterNetwork.getData().isEmpty() && hasMore) {
                        loadingMore = true;
                        getCustomerTestRecords(false);
                    }
                }
            }
        });
    }

    /**
     * 分页获取客户的检测记录，并合并本地未完成的记录
     *
     * @param refresh 是否刷新数据
     */
    private void getCustomerTestRecords(boolean refresh) {
        // A refresh restarts paging at page 1 and turns adapter load-more off until the new data
        // is set.
        if (refresh) {
            pageNo = 1;
            hasMore = true;
            adapterNetwork.setEnableLoadMore(false);
        }
        HttpRequests.getTestRecordsPage(customerUserId, pageNo, PAGE_SIZE, new HttpCallback<List<TestRecordsBeanV3>>() {
            @Override
            public void onSuccess(@NonNull List<TestRecordsBeanV3> datas, int code, String message) {
                // The red dot counter is cleared in memory after any successful page; it is not
                // saved here.
                customerBean.red_dot = 0;
                // Counted before local duplicates are removed, so the end-of-list check below can
                // still see a full page from the server.
                final int serverCount = datas.size();
                for (int i = 0; i < datas.size(); i++) {
                    TestRecordsBeanV3 resultsBeanV3 = datas.get(i);
                    // For item type 1, a finished server record deletes its local unfinished copy.
                    // An unfinished record that has a local copy is dropped from the page, because
                    // queryLocalData supplies that record from the local store. The local copy
                    // gets the server create time in memory only; no save follows here.
                    if (resultsBeanV3.getItemType() == 1) {
                        if ("FINISH".equals(resultsBeanV3.getStatus())) {
                            deleteLocalData(datas.get(i));
                        } else {
                            SkinAnalysisFailBean failBean;
                            String id = resultsBeanV3.getId();
                            failBean = SkinAnalysisFailBean.Companion.querySync(id);
                            if (failBean != null) {
                                failBean.setCreateTime(resultsBeanV3.getCreateTime());
                                // The loop must step back after a removal, or it would skip an
                                // element. Example: in rows [A, B, C], B is removed at i = 1 and C
                                // shifts to index 1; i-- makes the loop visit index 1 again.
                                datas.remove(resultsBeanV3);
                                i--;
                            }

                        }
                    }
                }

                // Local records are read on every page but merged only on refresh, so they appear
                // once, at the top of the list.
                List<TestRecordsBeanV3> localData = queryLocalData();

                if (refresh) {
                    if (localData.size() > 0) {
                        // Each local record is inserted at index 0, so they end up above the
                        // server rows in reverse query order. Local [L1, L2] plus server [S1] give
                        // [L2, L1, S1].
                        for (int i = 0; i < localData.size(); i++) datas.add(0, localData.get(i));
                    }
                    // An empty merged list shows the no-records layout and hides the recycler view
                    // without clearing the adapter's previous data.
                    if (ListUtil.isEmpty(datas)) {
                        llNoRecords.setVisibility(View.VISIBLE);
                        CustomerDetailActivity.this.findViewById(R.id.test_records_rv).setVisibility(View.GONE);
                    } else {
                        llNoRecords.setVisibility(View.GONE);
                        CustomerDetailActivity.this.findViewById(R.id.test_records_rv).setVisibility(View.VISIBLE);
                        adapterNetwork.setNewData(datas);
                        adapterNetwork.setEnableLoadMore(true);
                    }
                } else {
                    // Later pages are appended without local records and without changing the
                    // list's visibility.
                    adapterNetwork.addData(datas);
                }
                // The count includes local records merged on refresh. 15 server records plus 6
                // local give 21, so paging continues. 12 in total gives fewer than 20 and marks
                // the end. A full page from the server also continues paging.
                if (datas.size() < PAGE_SIZE && serverCount < PAGE_SIZE) {
                    adapterNetwork.loadMoreEnd();
                    hasMore = false;
                } else {
                    adapterNetwork.loadMoreComplete();
                }
                // Advances on refresh too, so after page 1 the next scroll request asks for page
                // 2.
                CustomerDetailActivity.this.pageNo++;

                srl.setRefreshing(false);
                loadingMore = false;
            }

            @Override
            public void onError(@NonNull HttpErrorBean result) {
                // Whether the failure came from a refresh or a load-more, the list falls back to
                // local unfinished records only, and load-more is ended with its end view hidden.
                // Server rows loaded earlier are therefore replaced. hasMore and pageNo keep their
                // values.
                srl.setRefreshing(false);
                adapterNetwork.setEnableLoadMore(true);
                adapterNetwork.setNewData(queryLocalData());
                adapterNetwork.loadMoreEnd(true);
                dismissLoadingDialog();
                ShortToast.showLong(result.ErrorMessage);
                loadingMore = false;
            }

            @Override
            public void onLogOut() {
                srl.setRefreshing(false);
                loadingMore = false;
                ActivityUtil.logout(CustomerDetailActivity.this);
            }
        });
    }

    /**
     * 查询本地未完成测试的全脸测试结果
     *
     * @return
     */
    @NonNull
    private List<TestRecordsBeanV3> queryLocalData() {
        // Turns each local-only record of this customer into a list row. A stored create date of 0
        // keeps the create time set by the conversion; any other value replaces it. Returns an
        // empty list when there are no local records.
        List<TestRecordsBeanV3> beansFullFace = new ArrayList<>();
        List<SkinAnalysisFailBean> items = SkinAnalysisFailBean.Companion.queryAllOnlyLocal(customerUserId);
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                TestRecordsBeanV3 beanV3 = items.get(i).toTestRecordBeanV3();
                if (items.get(i).getCreateDate() != 0) {
                    beanV3.setCreateTime(items.get(i).getCreateDate());
                }
                beansFullFace.add(beanV3);
            }
        }
        return beansFullFace;
    }

    /**
     * Only the size of data is read. On refresh the local records are always inserted at the top
     * of testRecordsBeans; on load-more, only when data is non-empty. A null data counts as size
     * 0. Fewer than PAGE_SIZE ends loading, passing isRefresh to loadMoreEnd; otherwise loading is
     * marked complete.
     */
    private void setData(boolean isRefresh, List<TestRecordsBeanV3> data, List<TestRecordsBeanV3> localData) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            if (localData != null && localData.size() > 0) {
                for (int i = 0; i < localData.size(); i++) {
                    testRecordsBeans.add(0, localData.get(i));
                }
            }
        } else {
            if (size > 0 && localData != null && localData.size() > 0) {
                for (int i = 0; i < localData.size(); i++) {
                    testRecordsBeans.add(0, localData.get(i));
                }
            }
        }
        adapterNetwork.notifyDataSetChanged();
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapterNetwork.loadMoreEnd(isRefresh);
        } else {
            adapterNetwork.loadMoreComplete();
        }
    }

    /**
     * click one of test records
     *
     * @param itemBean
     */
    private void clickRecord(TestRecordsBeanV3 itemBean) {
        // Only item type 1 reacts to a tap; other types do nothing. The record is stored first, so
        // the read-flag events can find its row after the result screen reports back.
        int itemType = itemBean.getItemType();
        if (itemType == 1) {
            temporaryBean = itemBean;
            clickAiSkin(itemBean);
        }

    }

    /**
     * 获取全脸测试的结果V4
     *
     * @param itemBean
     */
    private void getFullFaceAnalyticalV4(TestRecordsBeanV3 itemBean) {
        // Fetches the version 4 result by record id and opens the V4 result screen with it, marked
        // as not a new test. Every callback closes the loading dialog opened by
        // getAnalyticalResult.
        HttpRequests.getTestResultV4(itemBean.getId(), new HttpCallback<TestResultBeanV4>() {
            @Override
            public void onSuccess(TestResultBeanV4 testResultBeanV4, int code, String message) {
                dismissLoadingDialog();
                Intent intent = new Intent(CustomerDetailActivity.this, AnalyticalResultActivityV4.class);
                Bundle bundle = new Bundle();
                testResultBeanV4.setNewTest(false);
                bundle.putSerializable("analytical_result_v4", testResultBeanV4);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onError(@NonNull HttpErrorBean result) {
                dismissLoadingDialog();
                ShortToast.showLong(result.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.logout(CustomerDetailActivity.this);
            }
        });
    }

    /**
     * 获取设备测试的结果V4
     *
     * @param itemBean
     */
    private void getDeviceAnalyticalV4(TestRecordsBeanV3 itemBean) {
        // Same flow as getFullFaceAnalyticalV4, but it uses the detail endpoint and opens the
        // device result screen.
        HttpRequests.getTestResultV4Detail(itemBean.getId(), new HttpCallback<TestResultBeanV4>() {
            @Override
            public void onSuccess(TestResultBeanV4 testResultBeanV4, int code, String message) {
                dismissLoadingDialog();
                Intent intent = new Intent(CustomerDetailActivity.this, AnalyticalResultDeviceActivityV4.class);
                Bundle bundle = new Bundle();
                testResultBeanV4.setNewTest(false);
                bundle.putSerializable("analytical_result_v4", testResultBeanV4);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onError(@NonNull HttpErrorBean result) {
                dismissLoadingDialog();
                ShortToast.showLong(result.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.logout(CustomerDetailActivity.this);
            }
        });
    }

    /**
     * 获取问卷测试的结果
     *
     * @param itemBean
     */
    private void getSurveyActivity(TestRecordsBeanV3 itemBean) {
        HttpRequests.getSurveyTest(itemBean.getId(), new HttpCallback<SurveyTestBean>() {
            @Override
            public void onSuccess(SurveyTestBean surveyTestBean, int code, String message) {
                dismissLoadingDialog();
                Intent intent;
                // A survey version of "V2", compared without case, opens the V2 result screen. Any
                // other version, null included, opens the older screen.
                if ("V2".equalsIgnoreCase(surveyTestBean.getSurveyVersion())) {
                    intent = new Intent(CustomerDetailActivity.this, SurveyV2ResultActivity.class);
                } else {
                    intent = new Intent(CustomerDetailActivity.this, SurveyResultActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("survey_bean", surveyTestBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onError(@NonNull HttpErrorBean result) {
                dismissLoadingDialog();
                ShortToast.showLong(result.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.logout(CustomerDetailActivity.this);
            }
        });
    }

    /**
     * click record, (click AISKIN)
     */
    private void clickAiSkin(TestRecordsBeanV3 itemBean) {
        // Routes by status. A face-to-face failure resumes from its local copy when one exists;
        // otherwise it starts a new full-face test for this customer. Finished records load their
        // result. Failed and device-fail records show only a toast, and other statuses do nothing.
        // A switch on a String calls hashCode, so status must be non-null.
        String status = itemBean.getStatus();
        switch (status) {
            case "FACE_TO_FACE_FAIL":
                String id = itemBean.getId();
                SkinAnalysisFailBean facelocalData = SkinAnalysisFailBean.Companion.querySync(id);
                if (facelocalData != null) {
                    Intent intent = new Intent(this, FullFacePicLoadingActivity.class);
                    intent.putExtra("serial_model_fail_bean_full_face", facelocalData);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, FullFaceAnalyticalActivity.class);
                    intent.putExtra("serial_model_customer", customerBean);
                    startActivity(intent);
                }
                break;
            case "FINISH":
                getAnalyticalResult(itemBean);
                break;
            case "FAILED":
                ShortToast.showLong(getString(R.string.ai_skin_desc5));
                break;
            case "DEVICE_FAIL":
                ShortToast.showLong("设备测试已下线~");
                break;
        }
    }

    private void getAnalyticalResult(TestRecordsBeanV3 item) {
        // Chooses the endpoint by version and test scene. For version "3", APP_FACE or H5_SURVEY
        // use the full-face record, and anything else uses the device result. For version "4",
        // APP_FACE uses the V4 full-face result, H5_SURVEY opens a web page, and anything else
        // uses the V4 device detail. Other versions only show a toast. getVersion must be
        // non-null.
        showLoadingDialog();
        if (item.getVersion().equalsIgnoreCase("3")) {
            if (!StringUtil.isBlank(item.getTestTypeScene()) && (item.getTestTypeScene().equals("APP_FACE") || item.getTestTypeScene().equals("H5_SURVEY"))) {
                getFullFaceInfo(item, null);
            } else {
                getAnalyticalDetailData(item.getId());
            }
        } else if (item.getVersion().equalsIgnoreCase("4")) {
            if (!StringUtil.isBlank(item.getTestTypeScene()) && item.getTestTypeScene().equals("APP_FACE")) {
                getFullFaceAnalyticalV4(item);
            } else if (!StringUtil.isBlank(item.getTestTypeScene()) && item.getTestTypeScene().equals("H5_SURVEY")) {
                dismissLoadingDialog();
                // The URL is the configured base with fullscreen=true, the record id, and the
                // logged-in user's contact id as query parameters. The dialog is closed first,
                // because no request follows.
                String h5url = HttpConfig.Companion.getNetworkConfig().getHetAnalyticalResultUrl() + "?fullscreen=true&testingId=" + item.getId()
                        + "&contactId=" + LoginUserInfoBean.get().contact_id;
                Bundle bundle = new Bundle();
                bundle.putString("url", h5url);
                ActivityUtil.startActivity(this, WebViewJsApiActivity.class, bundle);
            } else {
                getDeviceAnalyticalV4(item);
            }
        } else {
            dismissLoadingDialog();
            ShortToast.showLong("This is old data");
        }
    }

    private void getAnalyticalDetailData(String id) {
        HttpRequests.getDeviceResult(id, new HttpCallback<DeviceResultBean>() {
            @Override
            public void onSuccess(@NonNull DeviceResultBean result, int code, String message) {
                // The device result is kept in a field, then wrapped with the current customer and
                // passed to the shared result screen.
                analyticalResultDetailBean = result;
                dismissLoadingDialog();

                TransmitResultBean transmitResultBean = new TransmitResultBean();
                transmitResultBean.setDeviceResultBean(analyticalResultDetailBean);
                transmitResultBean.setCustomerBean(customerBean);
                jumpFullFaceResultActivity(transmitResultBean);
            }

            @Override
            public void onError(@NonNull HttpErrorBean result) {
                dismissLoadingDialog();
                ShortToast.showLong(result.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.logout(CustomerDetailActivity.this);
            }
        });
    }

    /**
     * Delegates to getFullFaceAnalyticalResult. showLoadingDialog runs again even though
     * getAnalyticalResult has already called it.
     */
    private void getFullFaceInfo(TestRecordsBeanV3 item, SkinAnalysisFailBean skinAnalysisFailBean) {
        showLoadingDialog();
        String failedId = item.getId();
        getFullFaceAnalyticalResult(item, skinAnalysisFailBean);
    }

    /**
     * Version "2" records are rejected. When failBean is given, it is filled from the server
     * result and saved only if no local row exists for the record id. An empty score is stored as
     * "5.0", and an empty original image URL falls back to url.
     */
    private void getFullFaceAnalyticalResult(TestRecordsBeanV3 item, SkinAnalysisFailBean failBean) {
        if (item.getVersion().equalsIgnoreCase("2")) {
            dismissLoadingDialog();
            ShortToast.showLong("This is old data");
            return;
        }
        String id = item.getId();
        getInitialRecord(id, new FaceTestResultListener() {
            @Override
            public void onFullFaceResultV2RecordSuccess(@NonNull FaceHetTestResultBean faceHetTestResultBean) {
                // The fail bean is filled only when a caller supplies one. The stored deductions
                // become a JSON string built with Gson, and the record number comes from the list
                // row's useHisNo.
                if (failBean != null) {
                    failBean.setCustomer(customerBean);
                    failBean.setRecordId(faceHetTestResultBean.id);
                    failBean.setOriginalImageUrl(TextUtils.isEmpty(faceHetTestResultBean.originalImageUrl)
                            ? faceHetTestResultBean.url : faceHetTestResultBean.originalImageUrl);
                    failBean.setResultFullFace(faceHetTestResultBean.result);
                    failBean.setBindFullFaceResult(true);
                    failBean.setRecordNo(item.getUseHisNo());
                    failBean.setCreateDate(faceHetTestResultBean.createTime);
                    failBean.setFullFaceScore(TextUtils.isEmpty(faceHetTestResultBean.score) ? "5.0" : faceHetTestResultBean.score);
                    failBean.setDeductions(new Gson().toJson(faceHetTestResultBean.deductions));
                    failBean.setMemo(item.getMemo());
                    //数据库中查不到数据时才保存
                    if (SkinAnalysisFailBean.Companion.querySync(item.getId()) == null) {
                        failBean.save();
                    }
                }
                dismissLoadingDialog();
                // Status chooses the outcome. The two AI skin intermediate statuses show a toast,
                // FINISH opens the shared result screen, and any other status only closes the
                // dialog.
                switch (item.getStatus()) {
                    case "AISKIN_TO_DEEP_TEST":
                    case "AISKIN_FINISH_PRIMARY_TEST":
                        ShortToast.showLong("设备测试已下线~");
                        break;
                    case "FINISH":
                        TransmitResultBean transmitResultBean = new TransmitResultBean();
                        transmitResultBean.setFaceHetTestResultBean(faceHetTestResultBean);
                        transmitResultBean.setCustomerBean(customerBean);
                        jumpFullFaceResultActivity(transmitResultBean);
                        break;
                }
            }

            @Override
            public void onFullFaceResultV1RecordSuccess(@NonNull RecordInitialBean recordInitialBean) {
            }
        });
    }

    /**
     * Passes a successful record to the listener's V2 callback; the V1 callback is not called
     * here. Errors close the dialog and show a toast, while logout leaves the dialog open.
     */
    private void getInitialRecord(String id, final FaceTestResultListener callback) {
        HttpRequests.getFaceHetTestResult(id, new HttpCallback<FaceHetTestResultBean>() {
            @Override
            public void onSuccess(@NonNull FaceHetTestResultBean faceHetTestResultBean, int code, String message) {
                callback.onFullFaceResultV2RecordSuccess(faceHetTestResultBean);
            }

            @Override
            public void onError(@NonNull HttpErrorBean result) {
                dismissLoadingDialog();
                ShortToast.showLong(result.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                ActivityUtil.logout(CustomerDetailActivity.this);
            }
        });
    }

    /**
     * A labelled loading dialog covers the server delete.
     */
    private void deleteTestRecord(TestRecordsBeanV3 itemBean) {
        showLoadingDialog(getHttpLoadingDialog(R.string.ai_skin_desc9));
        HttpUtil.deleteRecord(itemBean.getId(), new HttpCallback<String>() {
            @Override
            public void onSuccess(@NonNull String result, int resultCode, String message) {
                dismissLoadingDialog();
                // The row is removed from the list only when the server returns code 0. A
                // PageLoadEvent carrying the item type and record id is posted after every success
                // callback, whatever the code.
                if (resultCode == 0) {
                    adapterNetwork.getData().remove(itemBean);
                    adapterNetwork.notifyDataSetChanged();
                }
                PageLoadEvent event = new PageLoadEvent();
                event.withType(itemBean.getItemType()).withData(itemBean.getId()).post();
            }

            @Override
            public void onError(@NonNull HttpErrorBean result) {
                dismissLoadingDialog();
                ShortToast.showLong(result.ErrorCode + "  " + result.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.logout(CustomerDetailActivity.this);
            }

        });
    }

    /**
     * jump full face AnalyticalResultActivity
     */
    private void jumpFullFaceResultActivity(TransmitResultBean transmitResultBean) {
        // Both version 3 result paths end here. The "serialmodel" bundle entry carries either a
        // device result or a full-face result, together with the customer.
        Intent intent = new Intent(this, AnalyticalResultV003ActivityCnAndAp.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel", transmitResultBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Deletes the local unfinished copy of a record, matched by record id, or by the create time
     * as a string when the id is null or empty. Returns the number of local rows deleted, which is
     * 0 when no local copy exists.
     */
    private int deleteLocalData(TestRecordsBeanV3 itemBean) {
        int iCount;
        if (TextUtils.isEmpty(itemBean.getId())) {
            iCount = SkinAnalysisFailBean.Companion.deleteByCreateTime(String.valueOf(itemBean.getCreateTime()));
        } else {
            iCount = SkinAnalysisFailBean.Companion.deleteByRecordId(itemBean.getId());
        }
        return iCount;
    }

    /**
     * set user info and test records
     *
     * @param isRefresh 是否同时刷新检测记录信息
     */
    private void setUserInfo(boolean isRefresh) {
        // The header fields are redrawn on every call. The record summary is redrawn only when
        // isRefresh is true, that is after a server fetch. A sex of 1 is male and 2 is female; any
        // other value shows the male avatar and label.
        setBaseTitleBarLayoutTitle(customerBean.name);
        if (customerBean.sex == 1) {
            ivGender.setImageResource(R.drawable.ic_avatar_male);
            tvCustomerSex.setText(getResources().getString(R.string.male));
        } else if (customerBean.sex == 2) {
            ivGender.setImageResource(R.drawable.ic_avatar_female);
            tvCustomerSex.setText(getResources().getString(R.string.female));
        } else {
            ivGender.setImageResource(R.drawable.ic_avatar_male);
            tvCustomerSex.setText(getResources().getString(R.string.male));
        }
        tvCustomerName.setText(customerBean.name);
        // The notice row appears only for consultant customers.
        if (customerBean != null && customerBean.isConsultant()) {
            noticeRlyt.setVisibility(View.VISIBLE);
        } else {
            noticeRlyt.setVisibility(View.GONE);
        }
        // The age is an integer turned into a string by concatenation with "", then inserted into
        // the age format string.
        tvAge.setText(String.format(getString(R.string.age_format), "" + AgeUtil.getAge(customerBean.getBirthData())));
        tvPhone.setText(customerBean.mobile);
        // The listener reads customerBean at click time, so it dials the latest stored number. An
        // empty number does nothing.
        tvCallPhoneDetail.setOnClickListener(v -> {
            if (!StringUtil.isEmpty(customerBean.mobile)) {
                PageLogUtil.log(CustomerDetailActivity.this, "Y");
                AppUtil.callPhone(customerBean.mobile);
            }
        });
        if (!isRefresh) return;
        if (ListUtil.isEmpty(customerBean.getTestResults())) {
            llRecord.setVisibility(View.GONE);
            tvNoTestRecord.setVisibility(View.VISIBLE);
        } else {
            llRecord.setVisibility(View.VISIBLE);
            tvNoTestRecord.setVisibility(View.GONE);
            // A score of 0 hides the score view. A non-zero score shows a verified label when
            // hideScore is set, or otherwise the number followed by the score suffix, for example
            // 86 plus the suffix.
            if (customerBean.getScore() == 0) {
                tvTestScore.setVisibility(View.GONE);
            } else {
                tvTestScore.setVisibility(View.VISIBLE);
                if (customerBean.hideScore) {
                    tvTestScore.setText(R.string.name_verified);
                } else {
                    tvTestScore.setText(customerBean.getScore() + getResources().getString(R.string.f45score));
                }
            }
            tvDayBefore.setText(String.format(getResources().getString(R.string.last_commonly), "" + customerBean.getDaysAgo()));
            addFlowTags();
        }
    }

    /**
     * 客户资料不完整时的提示框
     *
     * @param testType
     */
    private void showCustomerInfoIncompleteDialog(final int testType) {
        // The dialog is built on first use only, so its button keeps the testType of that first
        // call. showMobileIncompleteDialog uses its own dialog.
        if (dialogCustomerInfoIncomplete == null) {
            dialogCustomerInfoIncomplete = new HintDialog(this);
            dialogCustomerInfoIncomplete.setHintTitle(R.string.your_customers_file_is_incomplete)
                    .setHintContent(R.string.test_info_desc4)
                    .setHintButtonSingle(R.string.go_to_save, v -> {
                        dialogCustomerInfoIncomplete.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serialmodel", customerBean);
                        bundle.putBoolean("boolean_is_supplement", true);
                        bundle.putInt("test_type", testType);
                        ActivityUtil.startActivity(CustomerDetailActivity.this, EditCustomerFileActivity.class, bundle);
                    });
        }
        // The same dialog instance is shown again on later calls.
        dialogCustomerInfoIncomplete.show();
    }

    /**
     * 手机号码为空或非法时的提示框，点击按钮跳转到编辑客户的界面
     *
     * @param customerBean
     */
    private void showMobileIncompleteDialog(CustomerBean customerBean) {
        // A new dialog is built on each call. Its button opens the edit screen with the current
        // createType.
        HintDialog dialogMobileIncomplete = new HintDialog(CustomerDetailActivity.this);
        dialogMobileIncomplete.setHintTitle(R.string.phone_number_is_invalid)
                .setHintContent(R.string.please_improve_your_customer_file_2)
                .setHintButtonSingle(R.string.edit_customerFile, v -> {
                    dialogMobileIncomplete.dismiss();
                    jump2EditCustomerActivity(customerBean);
                });
        dialogMobileIncomplete.show();
    }

    /**
     * jump2 edit customer director activity
     */

    private void jump2EditCustomerActivity(CustomerBean customerBean) {
        // Opens the edit screen in supplement mode with the last createType, which
        // showOperationMenu sets to 103 just before this dialog can appear.
        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel", customerBean);
        bundle.putBoolean("boolean_is_supplement", true);
        bundle.putInt("test_type", createType);
        ActivityUtil.startActivity(CustomerDetailActivity.this, EditCustomerFileActivity.class, bundle);
    }

    /**
     * show or hide delete test record
     *
     * @param itemBean
     */
    private void showDeleteRecordDialog(final TestRecordsBeanV3 itemBean) {
        // The title depends on item type: 3 is a device result, 4 is a survey, and 1 or any other
        // type uses the generic test title.
        String title;
        switch (itemBean.getItemType()) {
            case 1:
                title = getResources().getString(R.string.delete_test_result);
                break;
            case 3:
                title = getResources().getString(R.string.delete_device_test_result);
                break;
            case 4:
                title = getResources().getString(R.string.delete_survey_result);
                break;
            default:
                title = getResources().getString(R.string.delete_test_result);
                break;
        }
        HintDialog dialog = new HintDialog(this);
        dialog.setHintTitle(title)
                .setHintButtonDoubleLeft(R.string.dialog_cancel, v -> dialog.dismiss())
                .setHintButtonDoubleRight(R.string.dialog_ok, v -> {
                    dialog.dismiss();
                    // Records still waiting for the primary test are removed from the local store
                    // only, with no server call. The row leaves the list only when at least one
                    // local row was deleted.
                    if ("AISKIN_TO_PRIMARY_TEST".equals(itemBean.getStatus())) {
                        int iCount = deleteLocalData(itemBean);
                        dismissLoadingDialog();
                        if (iCount > 0) {
                            adapterNetwork.getData().remove(itemBean);
                            adapterNetwork.notifyDataSetChanged();
                            String msgInfo = "CustomerDetailActivity -> deleteLocalData -> deleteLocalData : " + iCount;
                        }
                    } else {
                        // Other records lose their local copy first, then go through the server
                        // delete. deleteTestRecord removes the row only if the server returns code
                        // 0.
                        deleteLocalData(itemBean);
                        deleteTestRecord(itemBean);
                    }
                });
        dialog.show();
    }

    private void addFlowTags() {
        // Clears the tags first, so repeated refreshes do not stack them. One inflated tag view is
        // then added per test result string; a null or empty list leaves the layout empty.
        // Inflating with a null parent means the layout's root attributes are not applied.
        flRecordTag.removeAllViews();
        if (ListUtil.isEmpty(customerBean.getTestResults())) return;
        for (String tag : customerBean.getTestResults()) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_flow_type, null);
            ((TextView) view.findViewById(R.id.tv_tag)).setText(tag);
            flRecordTag.addView(view);
        }
    }

    /**
     * The views are bound before the atlas check starts, because its callback writes to
     * tvContactAtlas.
     */
    private void initHeaderView() {
        tvContactAtlas = findViewById(R.id.tv_contact_atlas);
        ivGender = findViewById(R.id.iv_gender);
        tvAge = findViewById(R.id.tv_age);
        tvPhone = findViewById(R.id.tv_phone);
        tvCallPhoneDetail = findViewById(R.id.tv_call_phone_detail);
        tvCustomerName = findViewById(R.id.tv_name);
        tvCustomerSex = findViewById(R.id.tv_gender_content);
        llRecord = findViewById(R.id.ll_record);
        llNoRecords = findViewById(R.id.ll_no_records);
        tvNoTestRecord = findViewById(R.id.tv_no_skin_test);
        tvTestScore = findViewById(R.id.tv_test_score);
        flRecordTag = findViewById(R.id.fl_tag);
        tvDayBefore = findViewById(R.id.tv_day_before);
        noticeRlyt = findViewById(R.id.rlyt_notice);

        // The atlas click reads customerBean when clicked, so the customer must be loaded by then.
        checkHostes(customerUserId);
        tvContactAtlas.setOnClickListener(v -> {
            Intent intent = new Intent(this, HostesAtlasActivity.class);
            intent.putExtra("user_id", customerBean.userid);
            intent.putExtra("invition_logid", customerBean.mobile);
            startActivity(intent);
        });
    }

    /**
     * The edit icon opens the edit screen with the current customer, without supplement mode or a
     * test type.
     */
    private void initTitleBar() {
        setBaseTitleBarLayoutBack(v -> onBackPressed());

        setBaseTitleBarLayoutRightImage(R.drawable.ic_edit_customer_white);
        setBaseTitleBarLayoutRightTextStatus(true);
        setBaseTitleBarLayoutRightImageClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("serialmodel", customerBean);
            ActivityUtil.startActivity(CustomerDetailActivity.this, EditCustomerFileActivity.class, bundle);
        });
    }

    /**
     * Tapping the operation icon goes through showOperationMenu. The function config cache is
     * refreshed once, when the view is set up.
     */
    private void initOperationView() {
        ivOperation = (ImageView) findViewById(R.id.iv_operation);
        ivOperation.setOnClickListener(v -> {
            showOperationMenu(v);
        });
        configOperationView();
    }



    /**
     * Does nothing while no customer is loaded. Whether or not the offline check matches, the
     * steps are the same: createType becomes 103, an invalid mobile number opens the mobile
     * dialog, and a valid one goes on to startNewPhoneTest.
     */
    private void showOperationMenu(View view) {
        if (isOffline && offlineStatus == 2) {
            if (customerBean == null) {
                return;
            }
            createType = 103;
            if (ScreenUtils.getInstance().isInvalidMobile(customerBean.mobile)) {
                showMobileIncompleteDialog(customerBean);
            } else {
                startNewPhoneTest();
            }
            return;
        }

        if (customerBean == null) {
            return;
        }

        createType = 103;
        if (ScreenUtils.getInstance().isInvalidMobile(customerBean.mobile)) {
            showMobileIncompleteDialog(customerBean);
        } else {
            startNewPhoneTest();
        }
    }

    private void configOperationView() {
        FunctionConfigBean configBean;
        Gson gson = new Gson();
        // Reads and parses the cached config JSON before the request; a missing cache parses to
        // null. A successful response overwrites the cache for the next read. Errors show a toast,
        // and logout is ignored.
        String functionConfig = ConfigPrefs.getString2( "APP_FUNCTION");
        configBean = gson.fromJson(functionConfig, FunctionConfigBean.class);

        HttpRequests.getFunctionConfig(new HttpCallback<FunctionConfigBean>() {
            @Override
            public void onSuccess(@NonNull FunctionConfigBean bean, int code, String message) {
                ConfigPrefs.putString("APP_FUNCTION", gson.toJson(bean));
            }

            @Override
            public void onError(@NonNull HttpErrorBean result) {
                dismissLoadingDialog();
                ShortToast.showLong(result.ErrorMessage);
            }

            @Override
            public void onLogOut() {

            }
        });
    }

    /**
     * 查询设备是否下线
     */
    private void getDeviceOffline() {
        // A loading dialog covers the request, and every callback closes it.
        showLoadingDialog();
        HttpRequests.getDeviceOfflineData(new HttpCallback<DeviceOfflineData>() {
            @Override
            public void onSuccess(DeviceOfflineData bean, int code, String message) {
                dismissLoadingDialog();
                // A response without content leaves both flags at their earlier values. Example:
                // offline with content status 3 gives offlineStatus 3, so the first branch of
                // showOperationMenu is skipped.
                if (bean != null && bean.getContent() != null) {
                    isOffline = bean.getOffline();
                    if (bean.getOffline()) {
                        offlineStatus = bean.getContent().getStatus();
                    } else {
                        offlineStatus = 1;
                    }
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean result) {
                offlineStatus = 2;
                dismissLoadingDialog();
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Only shows the incomplete-info dialog, with test type 100, when the profile is incomplete; a
     * complete profile leads to nothing here.
     */
    private void startNewAiTest() {
        if (customerBean == null) {
            return;
        }

        if (customerBean.isIncompleteInfo()) {
            showCustomerInfoIncompleteDialog(100);
        }
    }

    /**
     * An incomplete profile shows the incomplete-info dialog with type 103. Because that dialog is
     * built once, its button keeps the type from its first use. A complete profile opens the
     * full-face test with this customer and test type 103.
     */
    private void startNewPhoneTest() {
        if (customerBean == null) {
            return;
        }

        if (customerBean.isIncompleteInfo()) {
            showCustomerInfoIncompleteDialog(103);
        } else {
            Intent intent = new Intent(this, FullFaceAnalyticalActivity.class);
            intent.putExtra("serial_model_customer", customerBean);
            intent.putExtra("test_type", 103);
            startActivity(intent);
        }

    }
}
