/*
 * Runs a contact import in two steps. fetchResourcesThenPrompt shows a loading dialog and fetches
 * legal content with an ImportPromptCallback, which then shows a hint dialog. That dialog's
 * confirm button leads back to createCustomers, which sends every contact in one batch request.
 * The activity and contact list reach createCustomers by way of the callback and the button
 * listeners.
 */
package com.torderio.xiaofu.util;

import androidx.annotation.NonNull;
import app.analytics.ConfigLoadEvent;

import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.BatchCreateCustomerRequest;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.http.HttpContentUtil;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;

import java.util.List;

public class ImportContactUtil {
    private static ImportContactUtil instance;

    public void prepareImport(BaseActivity activity) {
    }

    /**
     * 调用API进行后台contacts的正式导入。
     */
    void createCustomers(BaseActivity activity, List<CustomerBean> contacts) {
        // The loading dialog shown here is closed in every callback. ConfigLoadEvent is posted
        // only on success, before the dialog closes.
        activity.showLoadingDialog();
        BatchCreateCustomerRequest request = new BatchCreateCustomerRequest();
        request.setCreateCustomerRequests(contacts);
        HttpUtil.batchCreateCustomers(request, new HttpCallback() {
            @Override
            public void onSuccess(Object t, int code, String message) {
                new ConfigLoadEvent().post();
                activity.dismissLoadingDialog();
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                activity.dismissLoadingDialog();
            }

            @Override
            public void onLogOut() {
                activity.dismissLoadingDialog();
            }
        });
    }

    /**
     * Linear scan that compares each contact's name with equals. A null or empty list gives false,
     * and every contact scanned must have a non-null name.
     */
    private boolean hasContactWithName(List<CustomerBean> contacts, String name) {
        if (ListUtil.isEmpty(contacts)){
            return false;
        }
        for (CustomerBean bean : contacts) {
            if (bean.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as hasContactWithName, but over the mobile field.
     */
    private boolean hasContactWithPhone(List<CustomerBean> contacts, String phone) {
        if (ListUtil.isEmpty(contacts)){
            return false;
        }
        for (CustomerBean bean : contacts) {
            if (bean.mobile.equals(phone)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the instance on the first call and returns that object on later calls.
     */
    public static ImportContactUtil getInstance() {
        if (instance == null){
            instance = new ImportContactUtil();
        }
        return instance;
    }

    /**
     * ImportPromptCallback closes the loading dialog opened here in each of its three callbacks.
     */
    private void fetchResourcesThenPrompt(BaseActivity activity, List<CustomerBean> contacts) {
        activity.showLoadingDialog();
        HttpContentUtil.fetchLegalDetail(new ImportPromptCallback(this, activity, contacts));
    }
}
