/*
 * Short-lived activity that asks for the runtime permissions named in its launching intent and
 * closes once the user answers. When there is nothing to ask, or the device is older than Android
 * 6.0, it closes at once.
 */
package com.mk.push.xmpush;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

/**
 * Asks for the permissions the Xiaomi push channel reports missing ("permissions" extra), then
 * closes.
 */
public class PermissionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        // Runtime permission requests exist only from API 23 (M); before that, permissions are
        // granted at install.
        if (permissions != null && permissions.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 1 is not checked when the result comes back.
            requestPermissions(permissions, 1);
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes whatever the answer was; the grant results are not used here.
        finish();
    }
}
