package com.torderio.xiaofu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.UriUtils;

import app.account.HttpConfig;

import java.io.File;

/**
 * Shares text and images through the system share sheet. Files are handed out as content uris
 * of utilcode's file provider.
 */
public class ShareUtil {

    public static void shareText(Context context, String text) {
        share(context, null, text, null);
    }

    /**
     * Shares the text, with the image file attached when one is given; the title heads the
     * share sheet and is the message subject.
     */
    public static void share(Context context, String title, String text, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (file != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startChooser(context, intent, title);
    }

    /**
     * Shares the link to a test's full-face result page (the network config's fullFaceShareUrl)
     * for the given seller and use-history id; the seller id goes out scrambled.
     */
    public static void share(Context context, String directSellerId, String useHisId) {
        String url = HttpConfig.Companion.getNetworkConfig().getFullFaceShareUrl()
                + "?useHisId=" + useHisId + "&directSellerId=" + StringScrambler.scramble(directSellerId);
        shareText(context, url);
    }

    public static void shareImage(Context context, String imagePath) {
        shareImage(context, UriUtils.file2Uri(new File(imagePath)), null);
    }

    /**
     * Shares the image, straight to the given app when a package name is given.
     */
    public static void shareImage(Context context, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            startChooser(context, intent, null);
        }
    }

    private static void startChooser(Context context, Intent intent, String title) {
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
