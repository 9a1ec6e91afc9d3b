/*
 * Shows the customer list with pull-to-refresh, a letter index, a search header and
 * swipe-to-delete rows. On creation it shows the stored customers first, then fetches every
 * customer from the server. A background SortTask sorts the result, saves it back to storage and
 * hands it to the adapter. The customerBeans list is shared: the cache, sort results, EventBus
 * events, letter jumps and edits all read or replace it. Fetching and deleting are skipped while
 * the device is on the saved AP-mode Wi-Fi network. The fragment registers with EventBus in
 * onCreateView and unregisters in onDestroy.
 */
package com.torderio.xiaofu.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.adapter.CustomerFileFragmentAdapter;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseFragment;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AnalyticalUploadFailBean;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.ImportContactUtil;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.util.ShortToast;
import torderio.xiaofulibrary.util.WifiUtils;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.PinYinSortingView;
import com.torderio.xiaofu.view.SwipeMenuLayout;

import storage.PreferenceStore;

import app.analytics.ConfigLoadEvent;
import app.analytics.ContactPickEvent;
import app.analytics.CustomerListEvent;
import app.callbacks.CustomerSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择顾客
 */
public class CustomerFileFragment extends BaseFragment implements PinYinSortingView.PinYinSortingListener {

    private final String        TAG     = getClass().getSimpleName();

    SwipeRefreshLayout          srl;
    PinYinSortingView           pinYinSortingView;
    TextView                    tvSortTag;
    TextView                    importContacts;
    ImageView                   ivCustomerEmpty;
    TextView                    tvCustomerEmpty;
    LinearLayout                llEmpty;
    LinearLayout                llError;
    TextView                    tvErrorRetry;

    ListView                    listView;
    CustomerFileFragmentAdapter adapter;
    /**
     * Shared list behind the adapter. It is replaced whole by the cache, by sort results and by
     * CustomerListEvent, and changed in place by setCustomerChange, insertCustomer and
     * refreshView.
     */
    List<CustomerBean>          customerBeans = new ArrayList<>();
    /**
     * Main-thread handler used only to hide the letter bubble; updateTag clears its pending
     * callbacks before posting a new one.
     */
    Handler                     handlerSortTag;

    /**
     * Set on a successful fetch, even an empty one, so the cached list posted in onCreateView
     * cannot overwrite server data.
     */
    private boolean             isFetchCustomersCompleted;
    private HintDialog          dialogCannotDelete;
    private HintDialog          dialogDeleteCustomer;

    @Override
    public void wordsChange(String words) {
        // Letter taps are ignored while a refresh runs. Otherwise the order is: show the bubble,
        // close any open swipe menu, then scroll.
        if (srl.isRefreshing()) {
            return;
        }
        updateTag(words);
        adapter.closeSwipeMenu();
        updateListView(words);
    }

    CustomerSelectListener customerFileFragmentListener;

    public void setListener(CustomerSelectListener customerFileFragmentListener) {
        this.customerFileFragmentListener = customerFileFragmentListener;
    }

    public static CustomerFileFragment newInstance() {
        return newInstance(false);
    }

    /**
     * The flag is stored in the fragment arguments under the key isselectcustomer.
     */
    public static CustomerFileFragment newInstance(boolean isSelectCustomer) {
        CustomerFileFragment customerFileFragment = new CustomerFileFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isselectcustomer", isSelectCustomer);
        customerFileFragment.setArguments(bundle);
        return customerFileFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be paired with the unregister in onDestroy, or EventBus keeps delivering events to
        // a destroyed fragment.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(AppResources.LayoutRes.fragment_customer_file, container, false);
        srl = (SwipeRefreshLayout) view.findViewById(AppResources.IdRes.srl_customer_file);
        srl.setColorSchemeColors(getContext().getResources().getColor(AppResources.ColorRes.refresh_scheme));
        srl.setEnabled(true);
        listView = (ListView) view.findViewById(AppResources.IdRes.lv_customer_file);
        pinYinSortingView = (PinYinSortingView) view.findViewById(AppResources.IdRes.pinyin_sorting_view);
        tvSortTag = (TextView) view.findViewById(AppResources.IdRes.tv_sort_tag);
        handlerSortTag = new Handler(Looper.getMainLooper());
        tvSortTag.setVisibility(View.GONE);
        importContacts = (TextView) view.findViewById(AppResources.IdRes.tv_import_contacts);

        ivCustomerEmpty = (ImageView) view.findViewById(AppResources.IdRes.iv_customer_empty);
        tvCustomerEmpty = (TextView) view.findViewById(AppResources.IdRes.tv_customer_empty);
        llEmpty = (LinearLayout) view.findViewById(AppResources.IdRes.ll_empty);
        llError = (LinearLayout) view.findViewById(AppResources.IdRes.ll_error);
        tvErrorRetry = (TextView) view.findViewById(AppResources.IdRes.tv_error_retry);
        llError.setVisibility(View.GONE);

        // Retry undoes the error state. onError disabled the refresh layout, so it is re-enabled
        // before the spinner shows, and the fetch runs 300 ms later.
        tvErrorRetry.setOnClickListener(v -> {
            llError.setVisibility(View.GONE);
            srl.setEnabled(true);
            srl.setRefreshing(true);
            new Handler(Looper.getMainLooper()).postDelayed(() -> getCustomers(), 300);
        });

        importContacts.setOnClickListener(v -> {
            ImportContactUtil.getInstance().prepareImport((BaseActivity) getActivity());
        });

        FrameLayout headerFrameLayout = (FrameLayout) View.inflate(getContext(), AppResources.LayoutRes.layout_customer_search_header, null);
        View searchLayout = headerFrameLayout.findViewById(AppResources.IdRes.ll_search);
        // The header takes list position 0, so customer indexes are offset by getHeaderViewsCount
        // when scrolling. It is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(headerFrameLayout);
        searchLayout.setOnClickListener(v -> {
            if (customerFileFragmentListener != null) {
                // The search screen receives the current shared list, whatever state it is in at
                // the time of the tap.
                customerFileFragmentListener.onSearch(customerBeans);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change in scroll state closes an open swipe menu, so no row stays half-open
                // while the list moves.
                adapter.closeSwipeMenu();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is allowed only when the list sits exactly at its top. For
                // example, if the first visible position is 0 but the first child's top is -12,
                // isTop is false and the layout is disabled.
                boolean isTop = false;
                if (listView != null && listView.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = listView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = listView.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    isTop = (firstItemVisible && topOfFirstItemVisible);
                }
                // Scrolling away from the top stops a visible refresh spinner before the layout is
                // disabled.
                if (!isTop && srl.isRefreshing()) {
                    srl.setRefreshing(false);
                }
                srl.setEnabled(isTop);
            }
        });
        // The adapter gets whatever listener is set at this moment, so setListener has to be
        // called before the view is created.
        adapter = new CustomerFileFragmentAdapter(getContext(), customerFileFragmentListener);
        adapter.setOnItemDeleteListener((position, itemView) -> {
            // Consultant customers cannot be deleted. Swiping delete on one only shows an
            // explanatory dialog.
            if (adapter.getData().get(position).isConsultant()) {
                showCannotDeleteCustomerDialog();
            } else {
                showDeleteCustomerDialog(position, itemView.findViewById(AppResources.IdRes.swipe_menu_layout));
            }
        });
        listView.setAdapter(adapter);
        srl.setOnRefreshListener(() -> {
            getCustomers();
        });

        pinYinSortingView.setPinYinSorting(this);
        // 显示loadingView
        srl.setRefreshing(true);

        // The stored list is read here on the calling thread. Because onCreateView runs on the UI
        // thread, runOnUiThread applies it straight away. If cacheList is null, customerBeans
        // keeps its current list while the adapter receives null.
        List<CustomerBean> cacheList = CustomerBean.getAllCustomers();
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if(isFetchCustomersCompleted){
                    return;
                }
                if (cacheList != null) {
                    customerBeans = cacheList;
                }
                adapter.setData(cacheList);
            });
        }

        // Started after the cached list is shown, so stored data is visible while the network
        // request runs.
        getCustomers();

        // 情况联系人页面布局适配
        ivCustomerEmpty.post(new Runnable() {

            @Override
            public void run() {
                // The two margins scale from a 375-unit design width to the real screen width. On
                // a 1080 px wide screen the top margin is 207*1080/375 = 596 px and the text
                // margin is 80 px. This is posted so the layout params exist when it runs.
                float width = ivCustomerEmpty.getContext().getResources().getDisplayMetrics().widthPixels;
                ViewGroup.MarginLayoutParams marginLayoutParams1 = (ViewGroup.MarginLayoutParams) ivCustomerEmpty.getLayoutParams();
                marginLayoutParams1.topMargin = (int) (207 * width / 375f);
                ivCustomerEmpty.setLayoutParams(marginLayoutParams1);

                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) tvCustomerEmpty.getLayoutParams();
                marginLayoutParams2.topMargin = (int) (28 * width / 375f);
                tvCustomerEmpty.setLayoutParams(marginLayoutParams2);
            }
        });

        return view;
    }

    /**
     * Sorts a customer list off the UI thread, then on the UI thread makes it the shared list,
     * saves it and shows it. When cache is true, the refresh spinner is left running.
     */
    class SortTask extends AsyncTask<List<CustomerBean>, Object, List<CustomerBean>> {

        private boolean cache = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        public void setCache(boolean cache) {
            this.cache = cache;
        }

        @Override
        protected List<CustomerBean> doInBackground(List<CustomerBean>... params) {
            // Returns the same list instance it was given, after getSortCustomers has processed
            // it.
            CustomerBean.getSortCustomers(params[0]);
            return params[0];
        }

        @Override
        protected void onPostExecute(List<CustomerBean> result) {
            super.onPostExecute(result);
            customerBeans = result;
            // Rewrites the stored customers so the next cache load in onCreateView matches what is
            // shown.
            CustomerBean.clearAndSaveList(result);
            if (srl.isRefreshing() && (!cache)) {
                srl.setRefreshing(false);
            }
            // 显示数据

            adapter.setData(result);
        }
    }

    public void getCustomers() {
        // On the AP-mode network no request is made. The spinner stops and a hint is shown
        // instead.
        if (isConnectedAPSsid()) {
            srl.setRefreshing(false);
            ShortToast.showLongRes(AppResources.StringRes.ap_wifi_connected_hint);
            return;
        }
        // A since-value of 0 asks for the full customer list rather than changes after a point in
        // time.
        HttpUtil.fetchCustomersSince(0L, new HttpCallback<List<CustomerBean>>() {

            @Override
            public void onSuccess(@NonNull List<CustomerBean> users, int code, String message) {
                isFetchCustomersCompleted = true;
                if (ListUtil.isEmpty(users)) {
                    llEmpty.setVisibility(View.VISIBLE);
                    pinYinSortingView.setVisibility(View.GONE);
                    if (srl.isRefreshing()) {
                        srl.setRefreshing(false);
                    }
                    // An empty server result is not stored. The adapter is reset to the current
                    // customerBeans, the empty panel appears and the letter index is hidden.
                    adapter.setData(customerBeans);
                } else {
                    llEmpty.setVisibility(View.GONE);
                    pinYinSortingView.setVisibility(View.VISIBLE);
                    SortTask task = new SortTask();
                    task.execute(users);
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean errorBean) {
                srl.setRefreshing(false);
                // The full error panel appears only when there is nothing to show. Refresh is then
                // disabled, so the retry button is the only way back. With data present, a toast
                // is shown and the list stays.
                if (customerBeans.size() == 0) {
                    llError.setVisibility(View.VISIBLE);
                    srl.setEnabled(false);
                } else {
                    ShortToast.showLong(errorBean.ErrorMessage);
                }
            }

            @Override
            public void onLogOut() {
                // A logged-out response stops the spinner and sends the user to login, if the
                // fragment is still attached.
                srl.setRefreshing(false);
                if (getActivity() != null) {
                    ActivityUtil.toLogin(getActivity());
                }
            }
        });
    }

    /**
     * 修改客户联系人
     */
    public void setCustomerChange(CustomerBean customerBean) {
        // Matches by userid, replaces the first match and re-sorts. Nothing happens if no entry
        // matches or the list is empty.
        if (adapter == null || customerBean == null || customerBeans.size() <= 0) {
            return;
        }
        int size = customerBeans.size();
        for (int i = 0; i < size; i++) {
            if (customerBeans.get(i).userid.equals(customerBean.userid)) {
                customerBeans.set(i, customerBean);
                new SortTask().execute(customerBeans);
                return;
            }
        }
    }

    /**
     * 新增顾客
     */
    public void insertCustomer(CustomerBean customerBean) {
        // Appends without checking for duplicates, then re-sorts. The sort also saves the whole
        // list.
        if (adapter == null || customerBean == null) {
            return;
        }
        if (customerBeans == null) {
            customerBeans = new ArrayList<>();
        }
        customerBeans.add(customerBean);
        new SortTask().execute(customerBeans); // pinyin_sorting
    }

    /**
     * Shows the tapped letter in a bubble. Removing earlier callbacks restarts the timer, so the
     * bubble hides 800 ms after the last tap.
     */
    private void updateTag(String word) {
        tvSortTag.setText(word);
        tvSortTag.setVisibility(View.VISIBLE);
        handlerSortTag.removeCallbacksAndMessages(null);
        handlerSortTag.postDelayed(new Runnable() {

            @Override
            public void run() {
                tvSortTag.setVisibility(View.GONE);
            }
        }, 800);
    }

    private void updateListView(String word) {
        for (int i = 0; i < customerBeans.size(); i++) {
            // Jumps to the first customer whose header word matches; the search header sits
            // above the customers. Letters with no customers leave the list where it is.
            if (word.equals(customerBeans.get(i).getHeaderWord())) {
                listView.setSelection(i + listView.getHeaderViewsCount());
                return;
            }
        }
    }

    /**
     * The event's list is used as given: it is not sorted and not saved.
     */
    @Subscribe
    public void onMessageEvent(CustomerListEvent e) {
        if (e.getCustomers() != null) {
            customerBeans = e.getCustomers();
            adapter.setData(customerBeans);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The event data is a user id. The delete flow below posts this event, and this fragment also
     * receives it.
     */
    @Subscribe
    public void onMessageEvent(ContactPickEvent e) {
        refreshView((String) e.getData());
    }

    /**
     * Removes only the first customer with this id. If the list is then empty, or already was, it
     * shows the spinner and fetches again.
     */
    private void refreshView(String userId) {
        for (int i = 0; i < customerBeans.size(); i++) {
            if (TextUtils.equals(userId, customerBeans.get(i).userid)) {
                customerBeans.remove(i);
                adapter.setData(customerBeans);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        if (customerBeans.isEmpty()) {
            srl.setRefreshing(true);
            getCustomers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissing the dialogs here keeps them from outliving the fragment's window.
        dismissAllDialog();
    }

    private void dismissAllDialog() {
        if (dialogCannotDelete != null) {
            dialogCannotDelete.dismiss();
        }
        if (dialogDeleteCustomer != null) {
            dialogDeleteCustomer.dismiss();
        }
    }

    /**
     * Only shows the spinner; it does not start a fetch.
     */
    public void setSrlRefresh() {
        srl.setRefreshing(true);
    }

    @Subscribe
    public void onMessageEvent(ConfigLoadEvent event) {
        // A ConfigLoadEvent triggers a full refetch with the spinner shown.
        srl.setRefreshing(true);
        getCustomers();
    }

    private void showCannotDeleteCustomerDialog() {
        // Built once and reused, since it holds no per-row state.
        if (dialogCannotDelete == null) {
            dialogCannotDelete = new HintDialog(getActivity());
            dialogCannotDelete.setHintTitle(AppResources.StringRes.cannot_delete_customer).setHintButtonSingle(AppResources.StringRes.ok, v -> dialogCannotDelete.dismiss());
        }
        dialogCannotDelete.show();
    }

    private void showDeleteCustomerDialog(int position, final SwipeMenuLayout finalConvertView) {
        // A new dialog is built for each delete, so the click handlers capture this row's position
        // and swipe layout.
        dialogDeleteCustomer = new HintDialog(getActivity());
        dialogDeleteCustomer.setHintTitle(AppResources.StringRes.delete_customer_hint).setHintButtonDoubleLeft(AppResources.StringRes.cancel, v -> {
            dialogDeleteCustomer.dismiss();
        }).setHintButtonDoubleRight(AppResources.StringRes.delete, v -> {
            // The AP check comes before dismiss, so the dialog stays open while the device is on
            // the AP network.
            if (isConnectedAPSsid()) {
                ShortToast.showLongRes(AppResources.StringRes.ap_wifi_connected_hint);
                return;
            }
            dialogDeleteCustomer.dismiss();
            showLoadingDialog(getHttpLoadingDialog(AppResources.StringRes.deleting));
            // The id is read by position when Delete is tapped, before the request is sent.
            String userId = adapter.getData().get(position).userid;
            HttpUtil.fetchUserFlag(userId, new HttpCallback<Boolean>() {

                @Override
                public void onSuccess(@NonNull Boolean flag, int code, String message) {
                    dismissLoadingDialog();
                    // Only result code 0 removes the customer. Any other code just hides the
                    // loading dialog.
                    if (code == 0) {
                        // The row is removed first, then the local upload and analysis failure
                        // records for this customer, then the id is broadcast so subscribers such
                        // as refreshView drop it too.
                        removeData(position, finalConvertView);
                        AnalyticalUploadFailBean.delete(getContext(), userId);
                        SkinAnalysisFailBean.Companion.deleteByCustomerId(userId);
                        new ContactPickEvent().withData(userId).post();
                    }
                }

                @Override
                public void onError(@NonNull HttpErrorBean errorBean) {
                    dismissLoadingDialog();
                    ShortToast.showLong(errorBean.ErrorCode + "  " + errorBean.ErrorMessage);
                }

                @Override
                public void onLogOut() {
                    dismissLoadingDialog();
                    // Unlike the fetch's logout handler, this one does not check that the fragment
                    // is still attached before navigating.
                    ActivityUtil.toLogin(getActivity());
                }
            });
        });
        dialogDeleteCustomer.show();
    }

    private void removeData(int position, final SwipeMenuLayout finalConvertView) {
        // The swipe menu is closed before the row's data is removed, then the stored record and
        // the adapter entry are deleted and the list is redrawn.
        finalConvertView.quickClose();
        adapter.getData().get(position).delete();
        adapter.getData().remove(position);
        adapter.notifyDataSetChanged();

    }

    private boolean isConnectedAPSsid() {
        String currentSsid = WifiUtils.getSsid();
        // The AP-mode SSID saved in preferences. If it has never been saved, the check below
        // returns false.
        String apSsid = PreferenceStore.getInstance().get("ap_mode_ssid", String.class);
        // True when an AP-mode SSID is saved and the current SSID equals it.
        return apSsid != null && TextUtils.equals(currentSsid, apSsid);
    }

}
