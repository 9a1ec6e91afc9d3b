// Stand-in for the Salesforce Mobile SDK (com.salesforce.androidsdk), an overseas sign-in service
// that cannot be had here: no Salesforce login ever completes, so the app keeps its other logins. The SDK's log.
package com.salesforce.androidsdk.util;

import android.util.Log;

public class SdkLogger {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
