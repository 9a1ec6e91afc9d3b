/*
 * Hosts the login screen for an IDP-based sign-in and relays its outcome. onCreate marks the
 * window secure, inflates the layout and calls launchIdpLogin. That method styles the header from
 * SalesforceSDKManager settings and resets the progress bar. It then passes the views, the
 * saved-state bundle and an IdpAuthenticator for the selected login server to an
 * IdpLoginController and starts it. The controller reports back through setIdpTitle,
 * finishWithResult and onLoginComplete, while back navigation is ignored and the lifecycle
 * overrides wrap the superclass calls with NBS instrumentation.
 */
package com.salesforce.androidsdk.ui;

import android.accounts.AccountAuthenticatorActivity;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.jaeger.library.StatusBarUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.auth.idp.IdpAuthenticator;
import com.salesforce.androidsdk.listener.IdpLoginListener;
import com.salesforce.androidsdk.util.SdkLogger;
import com.salesforce.androidsdk.view.WebViewProgressView;

import com.salesforce.androidsdk.R;

/**
 * Login screen that authenticates through an IDP login host.
 */
@NBSInstrumented
public class SalesForceLoginActivity extends AccountAuthenticatorActivity implements IdpLoginListener{
    private static final String LOG_TAG = "SalesForceLoginActivity";
    public static final String USER_ACCOUNT_BUNDLE_KEY = "user_account_bundle";
    public static final String SP_CONFIG_BUNDLE_KEY = "sp_config_bundle";
    public static final String ERROR_KEY = "error";
    public static final String CODE_KEY = "code";
    public static final String LOGIN_URL_KEY = "login_url";
    /**
     * Assigned in launchIdpLogin and shown by onLoginComplete, so the login flow has to be
     * launched before completion is reported.
     */
    private View loadingView;
    public NBSTraceUnit traceUnit;

    /**
     * Options is the bundle onCreate receives as saved state, so it is null on a fresh launch and
     * is passed unchanged to the controller.
     */
    private void launchIdpLogin(Bundle options) {
        final ImageView closeImage = (ImageView) findViewById(R.id.close_image);
        final TextView title = (TextView) findViewById(R.id.title_text);
        final LinearLayout toolsBar = (LinearLayout) findViewById(R.id.tools_bar);

        // Broadcast the exit of the login flow and close this screen.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Any receiver registered for the exit_login action learns that the user left the
                // login screen, and the activity then finishes.
                SalesForceLoginActivity.this.sendBroadcast(new Intent("exit_login"));
                SalesForceLoginActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The button is made visible only when the SDK manager enables it; otherwise it keeps the
        // visibility set in the layout.
        if (SalesforceSDKManager.getInstance().isCloseButtonEnabled()) {
            closeImage.setVisibility(View.VISIBLE);
        }

        // Modify header text color if set.
        if (SalesforceSDKManager.getInstance().getHeaderTextColor() > 0) {
            // The header settings are resource ids, and a value of 0 or less means none was
            // configured, so the layout default stays.
            title.setTextColor(getResources().getColor(SalesforceSDKManager.getInstance().getHeaderTextColor()));
        }

        // Swap out header close button image if set.
        if (SalesforceSDKManager.getInstance().getCloseButtonDrawable() > 0) {
            closeImage.setImageDrawable(
                    ResourcesCompat.getDrawable(getResources(), SalesforceSDKManager.getInstance().getCloseButtonDrawable(), null));
        }

        // Modify header background if set.
        if (SalesforceSDKManager.getInstance().getHeaderBackground() > 0) {
            // A custom header background also makes the status bar transparent through
            // StatusBarUtil.
            StatusBarUtil.setTransparent(this);
            toolsBar.setBackground(ResourcesCompat.getDrawable(getResources(), SalesforceSDKManager.getInstance().getHeaderBackground(), null));
        }

        // modify the title if set.
        final String titleString = SalesforceSDKManager.getInstance().getLoginTitle();
        // A null or empty configured title falls back to the login_title string resource.
        if (titleString != null && !"".equals(titleString)) {
            title.setText(titleString);
        } else {
            title.setText(R.string.login_title);
        }

        WebViewProgressView progressBar = (WebViewProgressView) findViewById(R.id.progress_view);
        // The bar starts empty and hidden before it is handed to the controller.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
        loadingView = findViewById(R.id.loading_view);

        WebView webview = (WebView) findViewById(R.id.web_view);
        // The URL of the currently selected login server is trimmed of surrounding whitespace
        // before it reaches the log line and the authenticator.
        final String loginUrl = SalesforceSDKManager.getInstance().getLoginServerManager().getSelectedLoginServer().url.trim();
        SdkLogger.log("SalesForceLoginActivity", "Launching IDP app for authentication with login host: " + loginUrl);

        IdpAuthenticator authenticator = new IdpAuthenticator(loginUrl, null);

        // The IdpLoginController is handling an IDP authentication request.
        IdpLoginController controller = new IdpLoginController(
                this, SalesForceLoginActivity.this, progressBar, loadingView, webview, options, authenticator);
        // Authenticator and controller refer to each other, and this link is made before start is
        // called.
        authenticator.setLoginController(controller);

        controller.start();
    }

    @Override
    public void setIdpTitle(String idpAppLabel) {

        // Update the Actionbar's title if it exist.
        ActionBar actionbar = getActionBar();
        // getActionBar returns null when the theme provides no action bar, and in that case the
        // IDP label is not shown.
        if ( actionbar != null) {
            actionbar.setTitle("IDP:" + idpAppLabel);
        }
    }


    @Override
    public void finishWithResult(Bundle result) {
        // Only records the result; AccountAuthenticatorActivity delivers it to the account manager
        // response when the activity finishes, and this method does not call finish itself.
        setAccountAuthenticatorResult(result);
    }

    /**
     * This method is called when the login flow is complete.
     */
    @Override
    public void onLoginComplete(UserAccount userAccount) {
        loadingView.setVisibility(View.VISIBLE);

        // User setup is completed successfully.
        if (SalesforceSDKManager.getInstance().getLoginCompleteListener() != null) {
            // The registered listener, if any, runs before finish and while the loading view is
            // showing.
            SalesforceSDKManager.getInstance().getLoginCompleteListener().onLoginComplete(userAccount);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before any setup and the end hook runs last, so the traced span covers
        // layout inflation and the login launch.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.login_activity);

        launchIdpLogin(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

}
