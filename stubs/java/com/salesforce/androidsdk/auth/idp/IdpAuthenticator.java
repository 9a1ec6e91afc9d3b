// Stand-in for the Salesforce Mobile SDK (com.salesforce.androidsdk), an overseas sign-in service
// that cannot be had here: no Salesforce login ever completes, so the app keeps its other logins. Authenticates against a login host through a controller.
package com.salesforce.androidsdk.auth.idp;

import com.salesforce.androidsdk.ui.IdpLoginController;

public class IdpAuthenticator {
    private final String loginUrl;
    private IdpLoginController loginController;

    public IdpAuthenticator(String loginUrl, String spAppPackageName) {
        this.loginUrl = loginUrl;
    }

    public void setLoginController(IdpLoginController loginController) {
        this.loginController = loginController;
    }
}
