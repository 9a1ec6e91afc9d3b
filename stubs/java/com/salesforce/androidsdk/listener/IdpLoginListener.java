// Stand-in for the Salesforce Mobile SDK (com.salesforce.androidsdk), an overseas sign-in service
// that cannot be had here: no Salesforce login ever completes, so the app keeps its other logins. What a login screen hears from the IDP login flow.
package com.salesforce.androidsdk.listener;

import android.os.Bundle;

import com.salesforce.androidsdk.accounts.UserAccount;

public interface IdpLoginListener {
    void setIdpTitle(String idpAppLabel);

    void finishWithResult(Bundle result);

    void onLoginComplete(UserAccount userAccount);
}
