/*
 * Lets the user pick an existing customer from a CustomerFileFragment and routes the choice
 * according to the "test_type" extra. onCreate copies the intent extras into fields, then initView
 * attaches or reuses the fragment and gives it a listener. A selected customer with incomplete
 * info or an invalid mobile is sent to a hint dialog that opens EditCustomerFileActivity;
 * otherwise the handling depends on createType. In the improve-information flow, queryUseHis runs
 * first, then getFullFaceAnalyticalV4 fetches the result and posts events on EventBus before
 * leaving. Two EventBus subscribers react to RecordIdHolder and FilterChangeEvent.
 */
package com.torderio.xiaofu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.fragment.CustomerFileFragment;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ScreenUtils;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.view.HintDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.AnalyticalResultEvent;
import app.analytics.CustomerAnalysisEventBuilder;
import app.analytics.FilterChangeEvent;
import app.analytics.RecordIdHolder;
import app.analytics.RecordUserInfo;
import app.callbacks.CustomerSelectListener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class SelectExistCustomerActivity extends BaseActivity {

    /**
     * Read from the "test_type" extra and -1 when absent. It picks the switch branch in onSelect
     * and is forwarded to the search and edit screens.
     */
    private int createType;

    /**
     * Holds whichever hint dialog was created last; both dialog builders reassign it, and each
     * button handler dismisses through it.
     */
    private HintDialog dialogCustomerInfoIncomplete;

    /**
     * When true, selecting a customer defers leaving the screen until the record lookup succeeds,
     * and search forwards the extra fields below.
     */
    private boolean isImproveCustomerInformation;
    /**
     * Set only when isImproveCustomerInformation is true; otherwise it stays null.
     */
    private String useHisId;
    private boolean fromCustomerList;
    /**
     * Passed into every AnalyticalResultEvent this activity posts.
     */
    private boolean associatedHiddenScore = false;

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        initTitleBar();
        // A container holding a fragment of any other type is left alone and gets no listener.
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Fragment initFragment = supportFragmentManager.findFragmentById(AppResources.IdRes.containerId);
        // The fragment is created only when the container is empty. When the activity is
        // recreated, the restored fragment is reused and receives the listener again.
        if (initFragment == null || initFragment instanceof CustomerFileFragment) {
            CustomerFileFragment fragment = initFragment != null ? (CustomerFileFragment) initFragment
                    : CustomerFileFragment.newInstance(getIntent().getBooleanExtra("delayed", false));
            fragment.setListener(new CustomerSelectListener() {
                @Override
                public void onSelect(final CustomerBean customerBean, final int type) {
                    // The incomplete-info check runs before the mobile check, so a customer
                    // failing both only sees the info dialog.
                    if (customerBean.isIncompleteInfo()) {
                        showCustomerInfoIncompleteDialog(customerBean);
                    } else {
                        if (ScreenUtils.getInstance().isInvalidMobile(customerBean.mobile)) {
                            showMobileIncompleteDialog(customerBean);
                        } else {
                            switch (createType) {
                                // Only shows a toast; if not in the improve flow, the check after
                                // the switch still leaves the screen.
                                case 100:
                                    ShortToast.showLong("\u8bbe\u5907\u6d4b\u8bd5\u5df2\u4e0b\u7ebf~");
                                    break;
                                case 103:
                                    if (isImproveCustomerInformation) {
                                        // The loading dialog stays open across both requests and
                                        // is dismissed by getFullFaceAnalyticalV4's callbacks or
                                        // by onError here.
                                        showLoadingDialog(getHttpLoadingDialog(AppResources.StringRes.loadingText));
                                        HttpRequests.queryUseHis(customerBean.userid, useHisId, new HttpCallback<BaseHttpBean>() {
                                            @Override
                                            public void onSuccess(BaseHttpBean baseHttpBean, int code, String message) {
                                                // The first response body is not used; success only
                                                // triggers the result fetch for the same useHisId.
                                                getFullFaceAnalyticalV4(customerBean.name, useHisId);
                                            }

                                            @Override
                                            public void onError(@NonNull HttpErrorBean error) {
                                                dismissLoadingDialog();
                                                ShortToast.showLong(error.ErrorMessage);
                                            }

                                            @Override
                                            public void onLogOut() {
                                                ActivityUtil.toLogin(SelectExistCustomerActivity.this);
                                            }
                                        });
                                    } else {
                                        // Outside the improve flow the customer is handed to
                                        // FullFaceAnalyticalActivity, and this screen then leaves
                                        // via the check after the switch.
                                        Intent intent = new Intent(SelectExistCustomerActivity.this, FullFaceAnalyticalActivity.class);
                                        intent.putExtra("serial_model_customer", customerBean);
                                        intent.putExtra("test_type", createType);
                                        startActivity(intent);
                                    }
                                    break;
                                case 200:
                                    // Posting FilterChangeEvent also reaches this activity's own
                                    // onEventBus, which calls finish, when it is subscribed.
                                    new CustomerAnalysisEventBuilder().withData(customerBean).post();
                                    new FilterChangeEvent().post();
                                    break;
                                case 201:
                                    // Sends the bean itself to subscribers, then finishes; the
                                    // check below may still call onBackPressedNoAnimation.
                                    EventBus.getDefault().post(customerBean);
                                    finish();
                                    break;
                            }
                            // Any createType not matched above, including the -1 default, just
                            // leaves here. In the improve flow leaving waits for the success
                            // callback.
                            if (!isImproveCustomerInformation) {
                                onBackPressedNoAnimation();
                            }
                        }
                    }
                }

                @Override
                public void onSearch(List<CustomerBean> customerBeans) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("test_type", createType);
                    if (isImproveCustomerInformation) {
                        bundle.putBoolean("improve_customer_information", true);
                        bundle.putString("use_his_id", useHisId);
                        bundle.putBoolean("from_customer_list", fromCustomerList);
                    }
                    ActivityUtil.startActivity(SelectExistCustomerActivity.this, SearchCustomerActivity.class, bundle);
                    if (createType == 201) {
                        finish();
                    }
                }
            });
            // Only a newly created fragment is added; a restored one is already in the container.
            if (initFragment == null) {
                supportFragmentManager.beginTransaction().add(AppResources.IdRes.containerId, fragment).commit();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.selectExistCustomer);
        // Read before initView so the listener sees the final values when the user selects.
        this.createType = getIntent().getIntExtra("test_type", -1);
        this.isImproveCustomerInformation = getIntent().getBooleanExtra("improve_customer_information", false);
        this.associatedHiddenScore = getIntent().getBooleanExtra("associated_hidden_score", false);
        // The record id and origin flag matter only to the improve flow, so they are read only
        // there.
        if (isImproveCustomerInformation) {
            useHisId = getIntent().getStringExtra("use_his_id");
            fromCustomerList = getIntent().getBooleanExtra("from_customer_list", false);
        }
        initView(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(RecordIdHolder event) {
        showLoadingDialog(getHttpLoadingDialog(AppResources.StringRes.loadingText));
        HttpRequests.getTestResultV4(event.getRecordId(), new HttpCallback<TestResultBeanV4>() {
            @Override
            public void onSuccess(TestResultBeanV4 testResultBeanV4, int code, String message) {
                dismissLoadingDialog();
                EventBus.getDefault().post(new AnalyticalResultEvent(testResultBeanV4, associatedHiddenScore, true));
                onBackPressedNoAnimation();
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                dismissLoadingDialog();
                ShortToast.showLong(httpErrorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.toLogin(SelectExistCustomerActivity.this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FilterChangeEvent eventBus) {
        finish();
    }

    private void initTitleBar() {
        this.setBaseTitleBarLayoutTitle(AppResources.StringRes.selectExistCustomerTitle);
        this.setBaseTitleBarLayoutBack(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Called only from the improve branch of onSelect, while the loading dialog is still showing.
     */
    private void getFullFaceAnalyticalV4(String name, String hisId) {
        HttpRequests.getTestResultV4(hisId, new HttpCallback<TestResultBeanV4>() {

            @Override
            public void onSuccess(TestResultBeanV4 bean, int code, String message) {
                dismissLoadingDialog();
                // Both branches post RecordUserInfo with the user id from the result. The
                // analytical result is posted too only when the flow did not start from the
                // customer list.
                if (isImproveCustomerInformation && fromCustomerList) {
                    EventBus.getDefault().post(new RecordUserInfo(name, hisId, fromCustomerList, bean.getUserId()));
                } else {
                    EventBus.getDefault().post(new RecordUserInfo(name, hisId, fromCustomerList, bean.getUserId()));
                    EventBus.getDefault().post(new AnalyticalResultEvent(bean, associatedHiddenScore, true));
                }
                // The screen closes only on success; on error it stays so the user can pick again.
                onBackPressedNoAnimation();
            }

            @Override
            public void onError(@NonNull HttpErrorBean error) {
                dismissLoadingDialog();
                ShortToast.showLong(error.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                ActivityUtil.toLogin(SelectExistCustomerActivity.this);
            }
        });
    }

    /**
     * 完善客户档案的dialog
     */
    private void showCustomerInfoIncompleteDialog(final CustomerBean customerBean) {
        // A new dialog is created on each call rather than reusing the previous instance.
        dialogCustomerInfoIncomplete = new HintDialog(this);
        dialogCustomerInfoIncomplete
                .setHintTitle(AppResources.StringRes.customerInfoIncompleteTitle)
                .setHintContent(AppResources.StringRes.customerInfoIncompleteContent)
                .setHintButtonSingle(AppResources.StringRes.customerInfoIncompleteButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogCustomerInfoIncomplete.dismiss();
                        jump2EditCustomerActivity(customerBean);
                    }
                });
        dialogCustomerInfoIncomplete.show();
    }

    /**
     * 完善手机号的dialog
     */
    private void showMobileIncompleteDialog(final CustomerBean customerBean) {
        dialogCustomerInfoIncomplete = new HintDialog(this);
        dialogCustomerInfoIncomplete
                .setHintTitle(AppResources.StringRes.mobileIncompleteTitle)
                .setHintContent(AppResources.StringRes.mobileIncompleteContent)
                .setHintButtonSingle(AppResources.StringRes.mobileIncompleteButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogCustomerInfoIncomplete.dismiss();
                        jump2EditCustomerActivity(customerBean);
                    }
                });
        dialogCustomerInfoIncomplete.show();
    }

    /**
     * 跳转到客户信息增改页面
     */
    private void jump2EditCustomerActivity(CustomerBean customerBean) {
        Bundle bundle = new Bundle();
        // "boolean_is_supplement" tells the edit screen this is a completion of missing data, and
        // createType is passed so that screen can carry on with the same flow.
        bundle.putSerializable("serialmodel", customerBean);
        bundle.putBoolean("boolean_is_supplement", true);
        bundle.putInt("test_type", createType);
        ActivityUtil.startActivity(this, EditCustomerFileActivity.class, bundle);
    }

}
