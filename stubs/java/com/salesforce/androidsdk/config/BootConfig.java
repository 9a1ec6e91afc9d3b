// Stand-in for the Salesforce Mobile SDK (com.salesforce.androidsdk), an overseas sign-in service
// that cannot be had here: no Salesforce login ever completes, so the app keeps its other logins. The
// app's boot configuration; there is none to read, so it holds nothing.
package com.salesforce.androidsdk.config;

import android.content.Context;

public class BootConfig {
    private static BootConfig instance;

    public static BootConfig getBootConfig(Context ctx) {
        if (instance == null) {
            instance = new BootConfig();
        }
        return instance;
    }
}
