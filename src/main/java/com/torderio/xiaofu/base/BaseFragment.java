package com.torderio.xiaofu.base;

import androidx.fragment.app.Fragment;

import com.torderio.xiaofu.view.LoadingDialog;

/**
 * Base of the report and hostess fragments: the loading dialog that BaseActivity offers
 * activities, kept per fragment.
 */
public class BaseFragment extends Fragment {
    private LoadingDialog httpLoadingDialog;

    /**
     * One dialog is created lazily per fragment; the text overload changes that shared instance.
     */
    public LoadingDialog getHttpLoadingDialog() {
        if (httpLoadingDialog == null) {
            httpLoadingDialog = new LoadingDialog(getActivity());
        }
        return httpLoadingDialog;
    }

    public LoadingDialog getHttpLoadingDialog(int text) {
        return getHttpLoadingDialog().setLoadingText(text);
    }

    public void showLoadingDialog() {
        getHttpLoadingDialog().show();
    }

    /**
     * The given dialog replaces the shared one, so dismissLoadingDialog reaches it.
     */
    public void showLoadingDialog(LoadingDialog dialog) {
        this.httpLoadingDialog = dialog;
        if (httpLoadingDialog != null && !httpLoadingDialog.isShowing()) {
            httpLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (httpLoadingDialog != null && httpLoadingDialog.isShowing()) {
            httpLoadingDialog.dismiss();
        }
    }
}
