/*
 * Exposes a sync adapter whose work on each sync run is to start a service in this app, addressed
 * by action, unless a running service's process name contains ":test". The system binds to this
 * service and receives the adapter's binder, and the adapter is created in onCreate before any
 * bind. The adapter also holds helpers that post a notification with a random id on a shared
 * channel.
 */
package com.mk.push.service;

import android.accounts.Account;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.mk.push.R;

import java.util.List;
import java.util.Random;

public class AccountSyncService extends Service {

    private static final String TAG = "SyncService";
    private SyncAdapter mSyncAdapter;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the binder of the adapter made in onCreate; the system creates the service
        // before binding, so mSyncAdapter is already set here.
        return mSyncAdapter.getSyncAdapterBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化SyncAdapter
        mSyncAdapter = new SyncAdapter(getApplicationContext(), true);
    }

    public static class SyncAdapter extends AbstractThreadedSyncAdapter {

        /**
         * Source of notification ids for sendNotification; random ids make each notification new
         * instead of replacing an earlier one.
         */
        Random random = new Random();

        public SyncAdapter(Context context, boolean autoInitialize) {
            super(context, autoInitialize);
        }

        private void sendNotification(String title, String taskName) {
            Intent intent = new Intent();
            intent.setPackage(getContext().getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int i = random.nextInt();
            notifyPush(
                    intent,
                    i,
                    title,
                    taskName);
        }

        private void sendService() {
            // start the user service unless a ":test" process is already running
            ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
            // Lists at most 100 running services; any process whose name contains ":test" counts
            // as a match, and one match is enough to skip the start.
            List<ActivityManager.RunningServiceInfo> listServiceInfo = am.getRunningServices(100);
            StringBuilder sb = new StringBuilder();
            boolean flag = false;
            for (ActivityManager.RunningServiceInfo info : listServiceInfo) {
                if (info.process.contains(":test")) {
                    sb.append("process:").append(info.process);
                    flag = true;
                }
            }
            String packageName = getContext().getApplicationInfo().packageName;
            if (!flag) {
                // The intent is limited to this package and resolved by action. From API level O a
                // background start must use startForegroundService, and the started service then
                // has to call startForeground within the system's time limit.
                Intent numIntent = new Intent();
                numIntent.setPackage(getContext().getApplicationInfo().packageName);
                numIntent.setAction("cn.jiguang.user.service.action");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getContext().startForegroundService(numIntent);
                } else {
                    getContext().startService(numIntent);
                }
            }
        }

        public void notifyPush(Intent intent, int notificationId, String payload, String extra_msg) {
            Notification.Builder builder = new Notification.Builder(getContext());

            if (intent != null) {
                // The request code is a fresh random number, so each notification gets its own
                // PendingIntent rather than updating an earlier one with the same intent.
                PendingIntent contentIntent = PendingIntent.getActivity(
                        getContext(),
                        new Random().nextInt(),
                        intent,
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                builder.setContentIntent(contentIntent);
            }
            // DEFAULT_ALL turns on the default sound, vibration and lights, and auto-cancel
            // removes the notification when it is tapped.
            builder.setSmallIcon(R.drawable.ic_launcher)
                    .setAutoCancel(true)
                    .setContentTitle(payload)
                    .setContentText(extra_msg)
                    .setDefaults(Notification.DEFAULT_ALL);

            NotificationManager mnotificationManager =
                    (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // From API level O a notification needs a channel. Creating a channel whose id
                // already exists keeps its importance and user settings, so doing it on every call
                // does no harm.
                String notifyId = "notification";
                String notifyName = "Notification";
                mnotificationManager.createNotificationChannel(
                        new NotificationChannel(notifyId, notifyName, NotificationManager.IMPORTANCE_DEFAULT));
                builder.setChannelId(notifyId);
            }
            mnotificationManager.notify(notificationId, builder.build());
        }

        /**
         * 同步数据的方法
         * @param account    同步数据的账户
         * @param extras     回传参数
         * @param authority  数据提供者
         * @param provider   一个具体连接到内容提供者的内部类
         * @param syncResult 同步结果
         */
        @Override
        public void onPerformSync(Account account, Bundle extras, String authority,
                                  ContentProviderClient provider, SyncResult syncResult) {
            // Looper.prepare gives the sync thread a Looper while sendService runs. Because quit
            // is requested before loop, loop returns at once instead of blocking the sync.
            Looper.prepare();
            sendService();
            Looper.myLooper().quit();
            Looper.loop();
        }

    }
}
