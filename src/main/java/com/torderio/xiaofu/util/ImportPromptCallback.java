/*
 * Receives the legal-content response for a contact import. On success it builds a hint dialog
 * that shows the first module resource's article and wires its buttons to the confirm and cancel
 * listeners, which share this object's activity, contacts and util; it then closes the loading
 * dialog. On error it shows the error message, and on logout it sends the user to login.
 */
package com.torderio.xiaofu.util;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.resources.PagerResource;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.view.HintDialog;

import java.util.List;

class ImportPromptCallback implements HttpCallback<PagerResource>
{

    final BaseActivity activity;
    final List contacts;
    final ImportContactUtil importContactUtil;

    ImportPromptCallback(ImportContactUtil util, BaseActivity activity, List list) {
        importContactUtil = util;
        this.activity = activity;
        contacts = list;
    }

    @Override
    public void onSuccess(PagerResource moduleResourceHttpBeanList, int code, String message) {
        HintDialog hintDialog = new HintDialog(activity);
        hintDialog.setHintTitle(AppResources.StringRes.importHintTitle);
        // Requires at least one module resource; only the first one's article URL is shown.
        hintDialog.setHintH5(moduleResourceHttpBeanList.getModuleResources().get(0).getArticleJson().getArticleUrl());
        hintDialog.showScrollTip();
        hintDialog.setHintButtonDoubleRight(AppResources.StringRes.importHintConfirm, new ImportConfirmListener(this, hintDialog));
        hintDialog.setHintButtonDoubleLeft(AppResources.StringRes.importHintCancel, new ImportCancelListener(this, hintDialog));
        hintDialog.show();
        activity.dismissLoadingDialog();
    }

    @Override
    public void onError(@NonNull HttpErrorBean httpErrorBean) {
        activity.dismissLoadingDialog();
        ShortToast.showLong(httpErrorBean.ErrorMessage);
    }

    @Override
    public void onLogOut() {
        activity.dismissLoadingDialog();
        ActivityUtil.toLogin(activity);
    }
}
