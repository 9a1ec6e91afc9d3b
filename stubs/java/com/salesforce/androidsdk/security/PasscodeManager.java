// Stand-in for the Salesforce Mobile SDK (com.salesforce.androidsdk), an overseas sign-in service
// that cannot be had here: no Salesforce login ever completes, so the app keeps its other logins. The app passcode: none is set.
package com.salesforce.androidsdk.security;

public class PasscodeManager {
    public boolean getPasscodeLengthKnown() {
        return false;
    }

    public int getPasscodeLength() {
        return 0;
    }
}
