// Stand-in for the Salesforce Mobile SDK (com.salesforce.androidsdk), an overseas sign-in service
// that cannot be had here: no Salesforce login ever completes, so the app keeps its other logins. The SDK's entry point: no look settings, no
// tokens, and starting the login page only opens the login screen, which then closes unfinished.
package com.salesforce.androidsdk.app;

import android.app.Activity;
import android.content.Intent;

import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.config.LoginServerManager;
import com.salesforce.androidsdk.security.PasscodeManager;

public class SalesforceSDKManager {
    private static final SalesforceSDKManager INSTANCE = new SalesforceSDKManager();
    private final PasscodeManager passcodeManager = new PasscodeManager();
    private final LoginServerManager loginServerManager = new LoginServerManager();
    private LoginCompleteListener loginCompleteListener;

    public static SalesforceSDKManager getInstance() {
        return INSTANCE;
    }

    public interface LoginCompleteListener {
        void onLoginComplete(UserAccount userAccount);
    }

    public void setLoginCompleteListener(LoginCompleteListener listener) {
        loginCompleteListener = listener;
    }

    public LoginCompleteListener getLoginCompleteListener() {
        return loginCompleteListener;
    }

    public void startLoginPage(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, "com.salesforce.androidsdk.ui.SalesForceLoginActivity"));
    }

    public String getAuthToken() {
        return null;
    }

    public String getRefreshToken() {
        return null;
    }

    public PasscodeManager getPasscodeManager() {
        return passcodeManager;
    }

    public LoginServerManager getLoginServerManager() {
        return loginServerManager;
    }

    public boolean isCloseButtonEnabled() {
        return false;
    }

    public int getHeaderTextColor() {
        return 0;
    }

    public int getCloseButtonDrawable() {
        return 0;
    }

    public int getHeaderBackground() {
        return 0;
    }

    public String getLoginTitle() {
        return null;
    }
}
