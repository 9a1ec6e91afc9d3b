/*
 * Hosts a screen that switches between two views from the title bar: a test-records pager and a
 * customer-file container. onCreate sets up a TestRecordsViewModel and reads an intent flag, then
 * initView builds the title bar, the two-page pager (all records, finished records) and the tab
 * handlers. Taps in the record lists come back through the shared TestRecordsListener, which opens
 * a result through the ViewModel or opens customer detail. The ViewModel calls back through
 * listenerData to switch to and filter the finished page. EventBus handlers pass updates on to
 * whichever fragments exist, and temporaryBean remembers the last record opened so later events
 * can mark it read.
 */
package com.torderio.xiaofu.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.adapter.FragmentAdapter;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.bean.TestRecordsBeanV3;
import com.torderio.xiaofu.fragment.CustomerFileFragment;
import com.torderio.xiaofu.fragment.TestAllFragment;
import com.torderio.xiaofu.fragment.TestFinishedFragment;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.viewModel.TestRecordsViewModel;

import app.account.CountryConfig;
import app.account.HttpConfig;

import app.callbacks.CustomerSelectListener;
import app.callbacks.TestRecordsListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.ContactPickEvent;
import app.analytics.ErrorEvent;
import app.analytics.ImageUploadEvent;
import app.analytics.NetworkChangeEvent;
import app.analytics.PageLoadEvent;
import app.analytics.PhoneAuthEvent;
import app.analytics.RecordUserInfo;

/**
 * 检测记录页面
 */
public class TestRecordsActivity extends BaseActivity implements TestRecordsViewModel.ViewModelListener {

    /**
     * 检测记录列表的 Fragment
     */
    ArrayList<Fragment> fragments;
    /**
     * FragmentAdapter
     */
    FragmentAdapter fragmentAdapter;

    /**
     * Created lazily the first time the customer-file title is tapped. It stays null until then,
     * which is why the event handlers check it before use.
     */
    CustomerFileFragment customerFileFragment;
    /**
     * ViewModel
     */
    private TestRecordsViewModel viewModel;

    /**
     * Found in initView before titleType runs, because titleType hides it at once and shows or
     * hides it on each title tap.
     */
    FrameLayout flCustomerFile;

    SlidingTabLayout tabLayout;

    ViewPager viewPager;

    TestAllFragment testAllFragment;

    TestFinishedFragment testFinishedFragment;

    /**
     * Holds only one record: each type-1 result tap replaces it. The PhoneAuthEvent and
     * NetworkChangeEvent handlers change its read flags in place and then ask both lists to
     * redraw.
     */
    private TestRecordsBeanV3 temporaryBean = null;  //上次点击查看结果的记录

    /**
     * Read from the "test_records_main" intent extra, defaulting to false. It chooses the back
     * icon and whether back finishes this activity or posts an ErrorEvent of type 0.
     */
    private boolean isMainJoin = false;
    /**
     * Fragment间的传值监听器
     */
    TestRecordsListener listener = new TestRecordsListener() {
        @Override
        public void onSelect(TestRecordsBeanV3 testRecordsBean) {
        }

        @Override
        public void onLocal(TestRecordsBeanV3 testRecordsBean) {
        }

        // Dispatches on the record's item type. Type 1 stores the record in temporaryBean before
        // the ViewModel opens its result, so a later read event can find it. Type 3 opens customer
        // detail with only the user id. Any other type does nothing.
        @Override
        public void onTestResult(TestRecordsBeanV3 testRecordsBean) {
            // 查看肤质结果
            int typeTemp = testRecordsBean.getItemType();
            switch (typeTemp) {
                case 1:
                    setTemporaryBean(testRecordsBean);
                    viewModel.onRecordClicked(testRecordsBean);
                    break;
                case 3:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serial_model_customer_user_id",
                            testRecordsBean.getUserId());
                    ActivityUtil.startActivityWithBundle(TestRecordsActivity.this, CustomerDetailActivity.class, bundle);
                    break;

            }
        }

        // Unlike the type-3 path above, this also passes "oriName" = "testAllFragment", so the
        // detail screen gets the source list name as well as the user id.
        @Override
        public void onCustomerDetail(TestRecordsBeanV3 testRecordsBean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("serial_model_customer_user_id",
                    testRecordsBean.getUserId());
            bundle.putSerializable("oriName",
                    "testAllFragment");
            ActivityUtil.startActivityWithBundle(TestRecordsActivity.this, CustomerDetailActivity.class, bundle);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_test_records);
        // viewModel must be assigned before initView runs, because the tab and record listeners
        // created there call into it.
        viewModel = ViewModelProviders.of(this).get(TestRecordsViewModel.class);
        viewModel.setActivity(this);
        // Read before initView because initTitleBar uses the flag to pick the back icon and the
        // back behaviour.
        isMainJoin = getIntent().getBooleanExtra("test_records_main",false);
        viewModel.setViewModelListener(TestRecordsActivity.this);
        initView(true);
    }

    /**
     * Reuses the fragment only when both the container holds a fragment and this activity still
     * has its reference. In that case it triggers the refresh indicator and reloads customers
     * rather than adding another instance. Otherwise it builds a new fragment, attaches the search
     * and select callbacks, and adds it to fl_customer_file.
     */
    private void initCustomerFileFragment() {
        //容器中已有客户档案Fragment时只刷新数据
        FragmentManager fm = getSupportFragmentManager();

        Fragment fragment = fm.findFragmentById(AppResources.IdRes.fl_customer_file);
        if (fragment != null) {
            if (customerFileFragment != null) {
                customerFileFragment.setSrlRefresh();
                customerFileFragment.getCustomers();
                return;
            }
        }

        customerFileFragment = CustomerFileFragment.newInstance();
        customerFileFragment.setListener(new CustomerSelectListener() {
            @Override
            public void onSearch(List<CustomerBean> customerBeans) {
                // The bundle stays empty, so the customer list passed to onSearch is not forwarded
                // to the search screen.
                Bundle bundle = new Bundle();
                ActivityUtil.startActivityWithBundle(TestRecordsActivity.this, SearchCustomerActivity.class, bundle);
            }

            @Override
            public void onSelect(CustomerBean customerBean, int pos) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_model_customer", customerBean);
                bundle.putSerializable("oriName",
                        "customerFileFragment");
                // The tapped position travels with the customer, so the detail screen receives
                // both the customer and its index in the list.
                bundle.putInt("serialmodel_pos", pos);
                ActivityUtil.startActivityWithBundle(TestRecordsActivity.this, CustomerDetailActivity.class, bundle);
            }
        });
        fm.beginTransaction().add(AppResources.IdRes.fl_customer_file, customerFileFragment).commit();
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // The order matters: index 0 is the all-records page and index 1 is the finished page.
        // This matches the two titles added in initView and the tab indexes used in listenerData
        // and the title-view handlers.
        fragments = new ArrayList<>();
        testAllFragment = TestAllFragment.newInstance();
        testAllFragment.setListener(listener);
        testFinishedFragment = TestFinishedFragment.newInstance();
        testFinishedFragment.setListener(listener);
        fragments.add(testAllFragment);
        fragments.add(testFinishedFragment);
    }

    /**
     * 处理沉浸式标题栏问题
     */
    private void initTitleBar() {
        FrameLayout titleBar = (FrameLayout) findViewById(AppResources.IdRes.title_bar);

        // The cast assumes the title bar's parent is a LinearLayout. With any other parent it
        // throws ClassCastException. The margin is the status bar height plus 4 dp. For example, a
        // 72 px status bar at density 3 gives 72 + 12 = 84 px.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        lp.topMargin = ScreenSizeUtils.getStatusBarHeight() + ScreenSizeUtils.dp2px(4.0F);
        titleBar.setLayoutParams(lp);

        findViewById(AppResources.IdRes.iv_back).setOnClickListener(v ->{
            if(isMainJoin) finish();
            else new ErrorEvent().withType(0).post();
        });

        // INVISIBLE keeps the button's space in the layout. The title-tap handlers later switch it
        // between GONE and VISIBLE.
        if (!CountryConfig.Config.isChina()){ //非中国服务端，不可新建客户
            findViewById(AppResources.IdRes.add_customer).setVisibility(View.INVISIBLE);
        }
        findViewById(AppResources.IdRes.add_customer).
                setOnClickListener(v ->
                        ActivityUtil.startActivity(this, CreateCustomerOnlyActivity.class));

        if(isMainJoin) ((ImageView)findViewById(AppResources.IdRes.iv_back)).setImageResource(AppResources.DrawableRes.ic_back_main_join);
        else ((ImageView)findViewById(AppResources.IdRes.iv_back)).setImageResource(AppResources.DrawableRes.ic_back_default);

    }

    TextView tvTest;

    TextView tvCustomerFile;

    ImageView ivScreen;

    ImageView ivWorkBenchHome;

    LinearLayout llOrder;

    /**
     * Starts with the test view selected: bold test title, normal customer title, customer
     * container hidden. Each title's click handler returns early when its title is already
     * selected, so repeated taps do no work. Switching to test refreshes both record lists.
     * Switching to the customer file creates or refreshes the customer fragment.
     */
    private void titleType() {
        /*
        测肤 客博汇
         */
        tvTest = (TextView) findViewById(AppResources.IdRes.tv_test);
        tvCustomerFile = (TextView) findViewById(AppResources.IdRes.tv_customer_file);
        ivScreen = (ImageView) findViewById(AppResources.IdRes.iv_screen);
        ivWorkBenchHome = (ImageView) findViewById(AppResources.IdRes.iv_workbench_home);
        tvTest.setSelected(true);
        tvCustomerFile.setSelected(false);
        flCustomerFile.setVisibility(View.GONE);
        tvTest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvCustomerFile.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvTest.setOnClickListener(v -> {
            if (tvTest.isSelected()) {
                return;
            }
            ivWorkBenchHome.setVisibility(View.VISIBLE);
            // Outside China, leaving the customer tab hides add customer and entering it shows it
            // again.
            if (!CountryConfig.Config.isChina()) findViewById(AppResources.IdRes.add_customer).setVisibility(View.GONE);
            tvTest.setSelected(true);
            tvCustomerFile.setSelected(false);
            tvTest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvCustomerFile.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            flCustomerFile.setVisibility(View.GONE);
            refreshTestRecordsData();
        });

        tvCustomerFile.setOnClickListener(v -> {
            if (tvCustomerFile.isSelected()) {
                return;
            }
            // The workbench shortcut is shown only while the test view is active.
            ivWorkBenchHome.setVisibility(View.GONE);
            if (!CountryConfig.Config.isChina()){ //非中国服务端，显示新建客户，
                findViewById(AppResources.IdRes.add_customer).setVisibility(View.VISIBLE);
            }
            tvTest.setSelected(false);
            tvCustomerFile.setSelected(true);
            tvTest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvCustomerFile.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            flCustomerFile.setVisibility(View.VISIBLE);
            initCustomerFileFragment();
        });

        ivWorkBenchHome.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The base returned by the network config is joined directly, with no separator added,
            // ahead of the "workbenchhome" path. The localized title is appended as a query value
            // and also passed separately as the page title.
            bundle.putString("url",
                    HttpConfig.Companion.getNetworkConfig().getWorkBenchHome() + "workbenchhome?fullscreen=false&title=" + getResources().getString(AppResources.StringRes.workbench_home));
            bundle.putString("title", getResources().getString(AppResources.StringRes.workbench_home));
            ActivityUtil.startActivityWithBundle(this, WebViewJsApiActivity.class, bundle);
        });
    }

    /**
     * Either fragment may still be null if this runs before initFragment. Each one is refreshed
     * only if it exists.
     */
    private void refreshTestRecordsData() {
        if (testAllFragment != null) {
            testAllFragment.refresh();
        }
        if (testFinishedFragment != null) {
            testFinishedFragment.refresh();
        }
    }

    /**
     * 初始化title、ViewPager和按钮
     */
    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        // 处理状态栏
        initTitleBar();

        tabLayout = (SlidingTabLayout) findViewById(AppResources.IdRes.tab_layout);
        viewPager = (ViewPager) findViewById(AppResources.IdRes.viewPager);
        flCustomerFile = (FrameLayout) findViewById(AppResources.IdRes.fl_customer_file);
        llOrder = (LinearLayout) findViewById(AppResources.IdRes.ll_order);
        // Starts unselected. Each tap flips the selection and posts ImageUploadEvent type 2 with
        // the new state as a Boolean. This activity's own type-2 handler passes that value to
        // setOrderAsc on both record lists.
        llOrder.setSelected(false);
        llOrder.setOnClickListener(v -> {
            if (llOrder.isSelected()) {
                llOrder.setSelected(false);
                new ImageUploadEvent().withType(2).withData(Boolean.FALSE).post();
            } else {
                llOrder.setSelected(true);
                new ImageUploadEvent().withType(2).withData(Boolean.TRUE).post();

            }
        });
        // Needs flCustomerFile and llOrder, assigned just above, already in place.
        titleType();
        // 添加标题
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(AppResources.StringRes.test_records_all));
        list.add(getString(AppResources.StringRes.test_records_finished));

        // 初始化Fragment
        initFragment();

        // 初始化Adapter
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, list);

        // 设置ViewPager & 标签
        tabLayout.setTabSpaceEqual(false);
        // setViewPager must follow setAdapter, because the tab layout builds its title views from
        // the pager's adapter. The getTitleView calls below depend on those views existing.
        tabLayout.setTabPadding(15);
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setViewPager(viewPager);
        // The limit is above the page count of two, so neither page is torn down when the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0, false);
        tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabLayout.getTitleView(1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                new StringBuilder().append("onTabSelect    ").append(position);
                // Selecting the finished tab does not stay there. It opens the records popup and
                // snaps the tab back to 0. The finished page is shown only after the ViewModel
                // calls listenerData.
                if (position == 1) {
                    viewModel.showRecordsPopup(tabLayout);
                    tabLayout.setCurrentTab(0);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A direct tap on the second title also opens the popup. Both this path and the tab-select
        // path above lead to listenerData.
        tabLayout.getTitleView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.showRecordsPopup(v);
            }
        });
        tabLayout.setOnClickListener(null);

        // Returns to the all-records page. It restores the bold first title and the unselected
        // screen icon that listenerData changed.
        tabLayout.getTitleView(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabLayout.getTitleView(1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabLayout.setCurrentTab(0);
                viewPager.setCurrentItem(0);
                ivScreen.setBackgroundResource(AppResources.DrawableRes.ic_screen_unselected);
            }
        });

    }
    /**
     * Called by the ViewModel once a filter is chosen. It moves the tab and pager to index 1
     * without animation, swaps the bold title, marks the screen icon selected, and passes the day
     * selection and memo to the finished list. Note the argument order is daySelect then memo.
     */
    @Override
    public void listenerData(String memo, String daySelect) {
        tabLayout.setCurrentTab(1);
        viewPager.setCurrentItem(1, false);
        tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabLayout.getTitleView(1).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        ivScreen.setBackgroundResource(AppResources.DrawableRes.ic_screen_selected);
        if (testFinishedFragment != null) {
            testFinishedFragment.screenRecords(daySelect, memo);
        }
    }


    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // 不保存实例状态
    }

    /**
     * 标记上次点击的记录为已读
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PhoneAuthEvent eventBus) {
        // Does nothing until a type-1 record has been opened. The fragments are not null-checked
        // here, since they are built in initView during onCreate.
        if (temporaryBean != null) {
            temporaryBean.setHasRead(true);
            testAllFragment.setTestRecordsChange();
            testFinishedFragment.setTestRecordsChange();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(NetworkChangeEvent eventBus) {
        // Same flow as the handler above, but this one sets the survey read flag to the string
        // "1".
        if (temporaryBean != null) {
            temporaryBean.setSurveyHasRead("1");
            testAllFragment.setTestRecordsChange();
            testFinishedFragment.setTestRecordsChange();

        }
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread. The data must be a
     * String id, or the cast throws. Types 1, 2 and 4 also refresh the finished list, and the all
     * list is refreshed for every type. For example, type 3 refreshes only the all list.
     */
    @Subscribe
    public void onMessageEvent(PageLoadEvent eventBus) {
        int type = eventBus.getType();
        String distinguishId = (String) eventBus.getData();
        switch (type) {
            case 1:
            case 2:
            case 4:
                testFinishedFragment.refreshViewByDistinguishId(distinguishId);
                break;
            default:
                break;
        }
        testAllFragment.refreshViewByDistinguishId(distinguishId);

    }

    @Subscribe
    public void onMessageEvent(ContactPickEvent eventBus) {
        // The data must be a String user id. Both lists refresh the rows for that user, regardless
        // of the event type.
        String userId = (String) eventBus.getData();
        testFinishedFragment.refreshViewByUserId(userId);
        testAllFragment.refreshViewByUserId(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordSelectEvent(RecordUserInfo event) {
        if (event.fromCustomerList) {
            ShortToast.showLong("\u987e\u5ba2\u4fe1\u606f\u5b8c\u5584\u6210\u529f");
        }
    }

    /**
     * The event type selects the action. 0 passes a changed customer to every existing fragment. 1
     * redraws both record lists, and 3 redraws only the all list. 2 sets the sort order from a
     * Boolean. 4 inserts a new customer into the customer file. 97, 99 and 100 move a record in
     * the all list to the statuses AISKIN_FINISH_PRIMARY_TEST, AISKIN_TO_DEEP_TEST and FINISH. Any
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ImageUploadEvent eventBus) {
        if (eventBus.getType() == 0) {
            CustomerBean bean = (CustomerBean) eventBus.getData();
            if (testAllFragment != null) {
                testAllFragment.setCustomerChange(bean);
            }
            if (testFinishedFragment != null) {
                testFinishedFragment.setCustomerChange(bean);
            }
            if (customerFileFragment != null) {
                customerFileFragment.setCustomerChange(bean);
            }
        } else if (eventBus.getType() == 1) {
            if (testAllFragment != null) {
                testAllFragment.setTestRecordsChange();
            }
            if (testFinishedFragment != null) {
                testFinishedFragment.setTestRecordsChange();
            }
        } else if (eventBus.getType() == 2) {
            if (testAllFragment != null) {
                testAllFragment.setOrderAsc((Boolean) eventBus.getData());
            }
            if (testFinishedFragment != null) {
                testFinishedFragment.setOrderAsc((Boolean) eventBus.getData());
            }
        }
        else if (eventBus.getType() == 3) {
            if (testAllFragment != null) {
                testAllFragment.setTestRecordsChange();
            }
        }else if (eventBus.getType() == 4){//插入客户
            // Skipped when the customer-file view has never been opened, so no fragment yet exists
            // to receive the new customer.
            if (customerFileFragment != null){
                CustomerBean customerBean = (CustomerBean)eventBus.getData();
                customerFileFragment.insertCustomer(customerBean);
            }
        }else if (eventBus.getType() == 97){
            if (testAllFragment != null) {
                SkinAnalysisFailBean skinAnalysisFailBean = (SkinAnalysisFailBean) eventBus.getData();
                testAllFragment.changeTestRecordsStatus(skinAnalysisFailBean,"AISKIN_FINISH_PRIMARY_TEST");
            }
        }else if (eventBus.getType() == 99){
            if (testAllFragment != null) {
                SkinAnalysisFailBean skinAnalysisFailBean = (SkinAnalysisFailBean) eventBus.getData();
                testAllFragment.changeTestRecordsStatus(skinAnalysisFailBean,"AISKIN_TO_DEEP_TEST");
            }
        }else if (eventBus.getType() == 100){
            if (testAllFragment != null) {
                SkinAnalysisFailBean skinAnalysisFailBean = (SkinAnalysisFailBean) eventBus.getData();
                testAllFragment.changeTestRecordsStatus(skinAnalysisFailBean,"FINISH");
            }
        }
    }




    //设置临时变量
    private void setTemporaryBean(TestRecordsBeanV3 testRecordsBean) {
        // Overwrites any earlier record. Only the most recent type-1 tap is marked by the read
        // events.
        temporaryBean = testRecordsBean;
    }
}
