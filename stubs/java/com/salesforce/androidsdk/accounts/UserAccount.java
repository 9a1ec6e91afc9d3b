// Stand-in for the Salesforce Mobile SDK (com.salesforce.androidsdk), an overseas sign-in service
// that cannot be had here: no Salesforce login ever completes, so the app keeps its other logins. A signed-in Salesforce user.
package com.salesforce.androidsdk.accounts;

public class UserAccount {
}
