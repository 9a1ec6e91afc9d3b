package com.mk.push.opush.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens what a pushed message points at: a link in its content opens through the app's link
 * handling; any other content just brings the app to the front.
 */
public class MessageDispatcher {
    public static void dispatch(Context context, String content) {
        Intent intent = null;
        if (!TextUtils.isEmpty(content) && Uri.parse(content.trim()).getScheme() != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(content.trim()));
            intent.setPackage(context.getPackageName());
        }
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
