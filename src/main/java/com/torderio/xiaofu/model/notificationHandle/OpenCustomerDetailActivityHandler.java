/*
 * Opens CustomerDetailActivity for the customer whose id is the first payload entry. It first
 * scans the locally cached customer list. A hit starts the screen at once and returns the
 * handler's own UiState with loading off. A miss fetches the customer from the server and returns
 * a new UiState that stays loading until the HTTP callback reports success, error or logout. The
 * screen is started only once a CustomerBean is in hand.
 */
package com.torderio.xiaofu.model.notificationHandle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.activity.CustomerDetailActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.base.UiState;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;

import java.util.List;

public class OpenCustomerDetailActivityHandler implements NotificationHandler {

    private UiState uiState = new UiState();

    @Override
    public void report(String messageType, String taskLogId) {
        NotificationTaskReporter.reportTask(this, messageType, taskLogId);
    }

    @Override
    public UiState handleNotification(Context context, List<String> payLoad) {
        // With fewer than three entries nothing is started, and the shared uiState is returned
        // without touching its loading flag.
        if (payLoad.size() < 3) {
            new StringBuilder("OpenCustomerDetailActivityHandler -> handleNotification -> A data error -> : ").append(payLoad.toString());
        } else {
            String customerId = payLoad.get(0);
            CustomerBean customerBean = findCachedCustomer(customerId);
            if (customerBean == null) {
                new StringBuilder("OpenCustomerDetailActivityHandler -> handleNotification -> ").append(customerId).append(" not find from cache customers : need get customer from server");
                // The returned UiState is distinct from the uiState field, so callers must observe
                // the returned object.
                return fetchCustomer(context, customerId);
            }
            new StringBuilder("OpenCustomerDetailActivityHandler -> handleNotification ->  find customer from cache : ").append(customerId);
            uiState.getLoading().setValue(false);
            startCustomerDetail(customerBean, (Activity) context);
        }
        return uiState;
    }

    private CustomerBean findCachedCustomer(String customerId) {
        // The linear scan returns the first customer whose userid matches. TextUtils.equals treats
        // two nulls as equal, so a null id matches a cached customer with a null userid.
        List<CustomerBean> customerBeans = CustomerBean.getAllCustomers();
        for (int i = 0; i < customerBeans.size(); i++) {
            if (TextUtils.equals(customerId, customerBeans.get(i).userid)) {
                return customerBeans.get(i);
            }
        }
        return null;
    }

    private UiState fetchCustomer(Context context, String customerId) {
        UiState<CustomerBean> observableResult = new UiState<>();
        observableResult.setLoading(true);
        HttpUtil.fetchCustomerDetail(customerId, new HttpCallback<CustomerBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean error) {
                observableResult.onError(error);
            }

            @Override
            public void onLogOut() {
                // A logout shows the empty state and opens no screen.
                observableResult.showEmpty();
            }

            @Override
            public void onSuccess(@NonNull CustomerBean customer, int code, String message) {
                observableResult.onSuccess(customer);
                // The activity starts only after the UiState has been updated with the fetched
                // customer.
                startCustomerDetail(customer, (Activity) context);
            }
        });
        return observableResult;
    }

    private void startCustomerDetail(@NonNull CustomerBean customerBean, Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("serial_model_customer", customerBean);
        // Besides the customer, the bundle carries this handler's simple class name,
        // OpenCustomerDetailActivityHandler, under oriName.
        bundle.putSerializable("oriName", this.getClass().getSimpleName());
        ActivityUtil.startActivity(activity, CustomerDetailActivity.class, bundle);
    }
}
