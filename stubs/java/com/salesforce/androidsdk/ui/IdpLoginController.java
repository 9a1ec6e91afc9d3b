// Stand-in for the Salesforce Mobile SDK (com.salesforce.androidsdk), an overseas sign-in service
// that cannot be had here: no Salesforce login ever completes, so the app keeps its other logins. The controller of the IDP login page: it
// reports at once that Salesforce login is not available (error in the result) and closes the page.
package com.salesforce.androidsdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.salesforce.androidsdk.auth.idp.IdpAuthenticator;
import com.salesforce.androidsdk.listener.IdpLoginListener;

public class IdpLoginController {
    private final IdpLoginListener listener;
    private final Activity activity;
    private final View loadingView;

    public IdpLoginController(IdpLoginListener listener, Activity activity, View progressView,
                              View loadingView, WebView webView, Bundle options, IdpAuthenticator authenticator) {
        this.listener = listener;
        this.activity = activity;
        this.loadingView = loadingView;
    }

    public void start() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        Bundle result = new Bundle();
        result.putString("error", "Salesforce login is not available");
        listener.finishWithResult(result);
        activity.finish();
    }
}
