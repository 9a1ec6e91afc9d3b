/*
 * Activity that searches the customer list as the user types, shows the matches, and routes a
 * tapped customer according to the intent extras. onCreate reads "test_type" and the
 * improve-customer extras, then initView builds the adapter and its listeners. Each text change
 * stores the trimmed query and calls searchResult, which observes the customer query and fills or
 * clears the adapter. A tap either links the customer to a record through queryUseHis and
 * getFullFaceAnalyticalV4, or opens an analysis or detail screen or posts an event, chosen by
 * createType.
 */
package com.torderio.xiaofu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gyf.barlibrary.ImmersionBar;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.adapter.SearchCustomerAdapter;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AnalyticalUploadFailBean;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.KeyboardHelper;
import com.torderio.xiaofu.util.ScreenUtils;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.view.HintDialog;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.List;

import app.analytics.ContactPickEvent;
import app.analytics.CustomerAnalysisEventBuilder;
import app.analytics.FilterChangeEvent;
import app.analytics.RecordIdHolder;
import app.analytics.RecordUserInfo;

public class SearchCustomerActivity extends BaseActivity {
    /**
     * Trimmed query text, written only by afterTextChanged; an empty value makes searchResult
     * clear the list instead of querying.
     */
    String searchContent = "";
    EditText etSearch;
    ListView lvSearchResult;
    /**
     * Set true in initView and cleared on the first onWindowFocusChanged call, so the keyboard is
     * opened at most once per activity instance.
     */
    boolean firstTime;

    SearchCustomerAdapter adapter;
    /**
     * Value of the "test_type" extra, or -1 if absent; the item click handler treats 100, 103, 200
     * and 201 specially and sends every other value, including -1, to CustomerDetailActivity.
     */
    int createType;
    private HintDialog dialogCustomerInfoIncomplete, dialogCannotDelete;
    /**
     * Both are read from the intent only in improve mode; fromCustomerList keeps its default false
     * otherwise.
     */
    private boolean isImproveCustomerInformation, fromCustomerList;
    private String useHisId;

    /**
     * Fetches the test result for recordId to learn its user id. When both improve-mode flags are
     * set it returns to TestRecordsActivity; otherwise it leaves this screen with onBackPressed
     * and then posts RecordUserInfo and RecordIdHolder on EventBus.
     */
    private void getFullFaceAnalyticalV4(String name, String recordId) {
        HttpRequests.getTestResultV4(recordId, new HttpCallback<TestResultBeanV4>() {
            @Override
            public void onSuccess(TestResultBeanV4 testResultBeanV4, int code, String message) {
                if (isImproveCustomerInformation && fromCustomerList) {
                    dismissLoadingDialog();
                    EventBus.getDefault().post(new RecordUserInfo(name, recordId, fromCustomerList,
                            testResultBeanV4.getUserId()));
                    Intent intent = new Intent(SearchCustomerActivity.this, TestRecordsActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing TestRecordsActivity in the task
                    // and removes the activities above it, including this one, rather than
                    // stacking a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    onBackPressed();
                    EventBus.getDefault().post(new RecordUserInfo(name, recordId, fromCustomerList,
                            testResultBeanV4.getUserId()));
                    EventBus.getDefault().post(new RecordIdHolder(recordId));
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                dismissLoadingDialog();
                ShortToast.showLong(errorBean.ErrorMessage);
            }

            @Override
            public void onLogOut() {
                dismissLoadingDialog();
                ActivityUtil.navigateToLogin(SearchCustomerActivity.this);
            }
        });
    }

    /**
     * Shared target of both incomplete-data dialogs: opens the edit screen in supplement mode and
     * passes createType through so the flow can continue with the same type.
     */
    private void jump2CustomerDetailActivity(CustomerBean customerBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("serialmodel", customerBean);
        bundle.putBoolean("boolean_is_supplement", true);
        bundle.putInt("test_type", createType);
        ActivityUtil.jumpTo(SearchCustomerActivity.this,
                EditCustomerFileActivity.class, bundle);
    }

    private void searchResult() {
        if (TextUtils.isEmpty(searchContent)) {
            adapter.clearData();
            return;
        }
        // The query result is delivered to an observer tied to this activity's lifecycle, so
        // updates arrive only while the activity is active.
        CustomerBean.getAllCustomersBySearch(searchContent)
                .observe(this, arrayList -> {
                    // A null or empty result counts as no match: the user gets a toast and any
                    // previous results are removed.
                    if (arrayList == null || arrayList.size() == 0) {
                        ShortToast.showLongRes(AppResources.StringRes.search_no_result);
                        adapter.clearData();
                    } else {
                        adapter.setData(arrayList);
                    }
                });


    }

    /**
     * Every edit re-runs the search, including the setText("") from the clear button, which then
     * takes the empty-query branch.
     */
    private void search() {
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchContent = s.toString().trim();
                searchResult();
            }
        });
    }

    private void showCannotDeleteCustomerDialog() {
        // Built once and reused because its content never depends on a customer.
        if (dialogCannotDelete == null) {
            dialogCannotDelete = new HintDialog(this);
            dialogCannotDelete.setHintTitle(AppResources.StringRes.cannot_delete_consultant).setHintButtonSingle(AppResources.StringRes.got_it,
                    view -> dialogCannotDelete.dismiss());
        }
        dialogCannotDelete.show();
    }

    /**
     * Rebuilt on each call because the button lambda captures this customerBean; the field is
     * shared with showMobileIncompleteDialog, so it holds whichever was shown last.
     */
    private void showCustomerInfoIncompleteDialog(CustomerBean customerBean) {
        dialogCustomerInfoIncomplete = new HintDialog(SearchCustomerActivity.this);
        dialogCustomerInfoIncomplete.setHintTitle(AppResources.StringRes.customer_info_incomplete_title).setHintContent(AppResources.StringRes.customer_info_incomplete_content).
                setHintButtonSingle(AppResources.StringRes.customer_info_incomplete_button, view -> {
                    dialogCustomerInfoIncomplete.dismiss();
                    jump2CustomerDetailActivity(customerBean);
                });
        dialogCustomerInfoIncomplete.show();
    }

    /**
     * Confirmation dialog for deleting a customer. On confirm, fetchUserFlag is called for the
     * customer's userid and only a response code of 0 is treated as success; any other code shows
     * the server message and keeps the row.
     */
    private void showDeleteCustomerDialog(CustomerBean customerBean) {
        HintDialog dialog = new HintDialog(this);
        dialog.setHintTitle(AppResources.StringRes.delete_customer_title).setHintButtonDoubleLeft(AppResources.StringRes.cancel,
                view -> dialog.dismiss())
                .setHintButtonDoubleRight(AppResources.StringRes.delete_confirm,
                        view -> {
                            dialog.dismiss();
                            showLoadingDialog(getHttpLoadingDialog(AppResources.StringRes.deleting_customer));
                            final String userId = customerBean.userid;
                            HttpUtil.fetchUserFlag(userId, new HttpCallback<Boolean>() {
                                @Override
                                public void onSuccess(@NonNull Boolean data, int code, String message) {
                                    dismissLoadingDialog();
                                    if (code == 0) {
                                        // List.remove(Object) drops the first element equal to
                                        // customerBean, then the adapter is refreshed; the cached
                                        // upload and analysis failure records for that user are
                                        // deleted locally as well.
                                        adapter.getData().remove(customerBean);
                                        adapter.notifyDataSetChanged();
                                        AnalyticalUploadFailBean.delete(SearchCustomerActivity.this, userId);
                                        SkinAnalysisFailBean.Companion.deleteByCustomerId(userId);
                                        new ContactPickEvent()
                                                .withData(userId)
                                                .post();
                                    } else {
                                        ShortToast.showLong(message);
                                    }
                                }

                                @Override
                                public void onError(@NonNull HttpErrorBean errorBean) {
                                    dismissLoadingDialog();
                                    // Error code and message are shown together, separated by two
                                    // spaces.
                                    ShortToast.showLong(errorBean.ErrorCode + "  " + errorBean.ErrorMessage);
                                }

                                @Override
                                public void onLogOut() {
                                    dismissLoadingDialog();
                                    ActivityUtil.navigateToLogin(SearchCustomerActivity.this);
                                }
                            });
                        });
        dialog.show();
    }

    /**
     * Same layout as the info-incomplete dialog, but used when the mobile number is judged
     * invalid; its button also opens the edit screen.
     */
    private void showMobileIncompleteDialog(CustomerBean customerBean) {
        dialogCustomerInfoIncomplete = new HintDialog(SearchCustomerActivity.this);
        dialogCustomerInfoIncomplete.setHintTitle(AppResources.StringRes.mobile_incomplete_title).setHintContent(AppResources.StringRes.mobile_incomplete_content).
                setHintButtonSingle(AppResources.StringRes.mobile_incomplete_button, view -> {
                    dialogCustomerInfoIncomplete.dismiss();
                    jump2CustomerDetailActivity(customerBean);
                });
        dialogCustomerInfoIncomplete.show();
    }

    @Override
    protected void initView(boolean isInitImmersionBar) {
        super.initView(isInitImmersionBar);
        setBaseTitleBarLayoutTitle(AppResources.StringRes.search_customer_title);
        setBaseTitleBarLayoutBack(v -> onBackPressed());
        // 让titleBar的bar沉浸在顶部
        ImmersionBar.with(this).init();
        etSearch = findViewById(AppResources.IdRes.et_search);
        lvSearchResult = findViewById(AppResources.IdRes.lv_search_result);
        // The clear button empties the field, which already clears via the watcher, and also
        // clears the adapter directly.
        findViewById(AppResources.IdRes.iv_clear).setOnClickListener(v -> {
            etSearch.setText("");
            adapter.clearData();
        });
        // Reflection writes the private cursor drawable resource id of TextView so the field uses
        // the search cursor; any failure is ignored and the default cursor stays.
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(etSearch, AppResources.DrawableRes.search_cursor);
        } catch (Exception ignored) {

        }
        // 首次进入才打开键盘，重坐标后不打开
        firstTime = true;

        adapter = new SearchCustomerAdapter(SearchCustomerActivity.this, customerBean -> {
            // The keyboard is hidden before any dialog, request or navigation starts.
            KeyboardHelper.hideKeyboard(etSearch);
            if (isImproveCustomerInformation) {
                showLoadingDialog(getHttpLoadingDialog(AppResources.StringRes.improve_customer_loading));
                // Improve mode links the tapped customer's userid to the useHisId record. The
                // loading dialog stays up on success and is dismissed later by
                // getFullFaceAnalyticalV4.
                HttpRequests.queryUseHis(customerBean.userid, useHisId, new HttpCallback<BaseHttpBean>() {
                    @Override
                    public void onSuccess(BaseHttpBean data, int code, String message) {
                        getFullFaceAnalyticalV4(customerBean.name, useHisId);
                    }

                    @Override
                    public void onError(@NonNull HttpErrorBean errorBean) {
                        new StringBuilder().append("onError ->  : ").append(errorBean.ErrorMessage);
                        dismissLoadingDialog();
                        ShortToast.showLong(errorBean.ErrorMessage);
                    }

                    @Override
                    public void onLogOut() {
                        dismissLoadingDialog();
                        ActivityUtil.navigateToLogin(SearchCustomerActivity.this);
                    }
                });
            } else {
                // The bundle is filled for every non-improve branch but is only passed on by the
                // 103 and default branches.
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_model_customer", customerBean);
                bundle.putSerializable("oriName",
                        SearchCustomerActivity.this.getClass().getSimpleName());
                // Example: createType 103 with complete info and a valid mobile opens
                // FullFaceAnalyticalActivity with test_type 103; the same customer with createType
                // 100 only gets a toast.
                if (createType == 100 || createType == 103) {
                    if (customerBean.isIncompleteInfo()) {
                        showCustomerInfoIncompleteDialog(customerBean);
                    } else {
                        // The mobile check runs only after the completeness check passes, and
                        // return stops the handler once the dialog is shown.
                        if (ScreenUtils.getInstance().isInvalidMobile(customerBean.mobile)) {
                            showMobileIncompleteDialog(customerBean);
                            return;
                        }
                        if (createType == 100) {
                            ShortToast.showLong("设备测试已下线~");
                        } else {
                            bundle.putInt("test_type", createType);
                            ActivityUtil.jumpToWithBundle(SearchCustomerActivity.this,
                                    FullFaceAnalyticalActivity.class, bundle);
                        }
                    }
                } else if (createType == 200) {
                    // Type 200 only posts events and stays on this screen.
                    new CustomerAnalysisEventBuilder().withData(customerBean).post();
                    new FilterChangeEvent().post();
                } else if (createType == 201) {
                    if (customerBean.isIncompleteInfo()) {
                        showCustomerInfoIncompleteDialog(customerBean);
                    } else {
                        // Type 201 posts the CustomerBean itself on EventBus and closes the search
                        // screen.
                        EventBus.getDefault().post(customerBean);
                        finish();
                    }
                } else {
                    ActivityUtil.jumpToWithBundle(SearchCustomerActivity.this, CustomerDetailActivity.class,
                            bundle);
                }
            }
        });
        // The row position indexes the adapter's current data; a customer for whom isConsultant
        // returns true gets the cannot-delete dialog instead of the delete confirmation.
        adapter.setOnItemDeleteListener((position, view) -> {
            CustomerBean customer =
                    adapter.getData().get(position);
            if (customer.isConsultant()) {
                showCannotDeleteCustomerDialog();
            } else {
                showDeleteCustomerDialog(customer);
            }
        });
        lvSearchResult.setAdapter(adapter);
        search();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_search_customer);
        createType = getIntent().getIntExtra("test_type", -1);
        // 客户数据加载完成后重新执行搜索
        CustomerBean.getAllCustomersAsync()
                .observe(this, it -> searchResult());

        // The extras are read before initView so that the click handlers it installs see the final
        // flag values.
        isImproveCustomerInformation = getIntent().getBooleanExtra("improve_customer_information",
                false);
        if (isImproveCustomerInformation) {
            useHisId = getIntent().getStringExtra("use_his_id");
            fromCustomerList = getIntent().getBooleanExtra("from_customer_list", false);
        }

        initView(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the activity leaves the foreground.
        KeyboardHelper.hideKeyboard(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The 200 ms delay gives the window time to settle before the keyboard is requested.
        // Because firstTime is cleared on any call, a first call reporting lost focus means the
        // keyboard is never auto-opened.
        if (firstTime && hasFocus) {
            etSearch.postDelayed(() -> KeyboardHelper.showKeyboard(etSearch), 200);
        }
        firstTime = false;
    }
}
