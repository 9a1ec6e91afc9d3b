/*
 * Posts and cancels the app's status-bar notifications: a running progress bar, a
 * download-finished prompt and a general titled message. init must run first, because every method
 * except areNotificationsEnabled builds notifications or fetches the system manager from the
 * stored Application, which is null until then. The NotificationManager is fetched once and
 * cached. On Android 8.0 and later each show method registers the same channel id "notification"
 * before posting, so all three kinds share one channel.
 */
package com.torderio.xiaofu.util;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import androidx.annotation.NonNull;

import java.util.Random;

import com.torderio.xiaofu.AppResources;

import torderio.xiaofulibrary.ble.XFBleHelper;

public class NotificationUtils {

    /**
     * Uses the passed context rather than the stored Application, so it works before init.
     */
    public static boolean areNotificationsEnabled(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        return manager.areNotificationsEnabled();
    }

    public static void cancelAll() {
        NotificationManager notificationManager = getNotificationManager();
        notificationManager.cancelAll();
    }

    /**
     * Removes the notification posted under notifyID; the show methods reuse an id to replace a
     * notification in place.
     */
    public static void cancelNotification(int notifyID) {
        NotificationManager notificationManager = getNotificationManager();
        notificationManager.cancel(notifyID);
    }

    private static Application application;

    private static NotificationManager notificationManager;

    private static NotificationManager getNotificationManager() {
        // The lock is taken on XFBleHelper.class, so this lazy setup shares a monitor with any
        // other code that synchronizes on that class object.
        synchronized (XFBleHelper.class) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            }
        }
        return notificationManager;
    }

    public static void init(@NonNull final Application app) {
        application = app;
    }

    /**
     * Expects progress as a percentage, since the bar's maximum is 100. The ongoing and alert-once
     * flags let repeated calls with the same notifyID update the bar without re-alerting and
     * without the user swiping it away.
     */
    public static void showProgressNotification(int notifyID, int progress) {
        Notification.Builder builder = new Notification.Builder(application);
        builder.setTicker(application.getString(AppResources.StringRes.progressTicker))
                .setSmallIcon(AppResources.DrawableRes.notificationIcon)
                .setLargeIcon(BitmapFactory.decodeResource(application.getResources(), AppResources.DrawableRes.notificationIcon))
                .setAutoCancel(false)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, progress, false)
                .setContentTitle(application.getString(AppResources.StringRes.progressTitlePrefix) + progress + "%");
        NotificationManager notificationManager = getNotificationManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not make a duplicate, so recreating
            // it on every call is allowed.
            NotificationChannel channel = new NotificationChannel("notification", "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channel.getId());
        }
        notificationManager.notify(notifyID, builder.build());
    }

    public static void showDownloadCompleteNotification(Intent intent, int notifyID) {
        Notification.Builder builder = new Notification.Builder(application);
        if (intent != null) {
            // A random request code keeps each PendingIntent separate from others for the same
            // intent. FLAG_CANCEL_CURRENT drops any matching earlier one, and FLAG_IMMUTABLE is
            // added from Android 12, where a mutability flag is required.
            builder.setContentIntent(PendingIntent.getActivity(application, new Random().nextInt(), intent, PendingIntent.FLAG_CANCEL_CURRENT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0)));
        }
        builder.setSmallIcon(AppResources.DrawableRes.notificationIcon)
                .setLargeIcon(BitmapFactory.decodeResource(application.getResources(), AppResources.DrawableRes.notificationIcon))
                .setAutoCancel(true)
                .setContentTitle("下载完成")
                .setContentText("点击安装");
        NotificationManager notificationManager = getNotificationManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("notification", "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channel.getId());
        }
        notificationManager.notify(notifyID, builder.build());
    }

    /**
     * With a null intent the notification has no tap action. Auto-cancel removes it when tapped,
     * and DEFAULT_ALL turns on the default sound, vibration and lights.
     */
    public static void showNotification(Intent intent, int notifyID, String title, String desc) {
        Notification.Builder builder = new Notification.Builder(application);
        if (intent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setContentIntent(PendingIntent.getActivity(application, new Random().nextInt(), intent, PendingIntent.FLAG_IMMUTABLE));
            } else {
                // Below Android 12 the intent is one-shot, so the PendingIntent can be sent only
                // once.
                builder.setContentIntent(PendingIntent.getActivity(application, new Random().nextInt(), intent, PendingIntent.FLAG_ONE_SHOT));
            }
        }
        builder.setSmallIcon(AppResources.DrawableRes.notificationSmallIcon)
                .setAutoCancel(true)
                .setColor(application.getResources().getColor(AppResources.ColorRes.notificationColor))
                .setContentTitle(title)
                .setContentText(desc)
                .setDefaults(Notification.DEFAULT_ALL);
        NotificationManager notificationManager = getNotificationManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("notification", "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channel.getId());
        }
        notificationManager.notify(notifyID, builder.build());
    }
}
