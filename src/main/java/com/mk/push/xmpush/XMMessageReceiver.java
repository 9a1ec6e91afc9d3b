/*
 * Handles MiPush SDK callbacks, and when the register command succeeds it binds the returned
 * register ID through BasePushService, but only on MIUI and only if the saved push configuration
 * enables that channel. The configuration is read as JSON from preferences under "push_parmas" and
 * parsed with Gson into PushConfig, so it must be stored before registration completes or binding
 * is skipped. The message callbacks record the topic, or else the alias, of the latest message in
 * instance fields. A permission request from the SDK opens PermissionActivity when the app targets
 * API 23 or later.
 */
package com.mk.push.xmpush;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mk.push.PushConfig;
import com.mk.push.R;
import com.mk.push.opush.util.PreferenceUtil;
import com.mk.push.service.BasePushService;
import com.mk.push.utils.CLog;
import com.mk.push.utils.PushStringUtils;
import com.mk.push.utils.Rom;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 小米推送回调
 */
public class XMMessageReceiver extends PushMessageReceiver {

    public static final String TAG = "xm-log";

    /**
     * Set from the first argument of a successful register command.
     */
    private String mRegId;
    private String mStartTime;
    private String mEndTime;
    private String mAlias;
    private String mAccount;
    private String mTopic;


    @SuppressLint("SimpleDateFormat")
    private static String getSimpleDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

    /**
     * Each element is followed by a space after a leading space, so {"a","b"} gives " a b "; a
     * null array makes the loop throw.
     */
    public String arrayToString(String[] strings) {
        String result = " ";
        for (String string : strings) {
            result += string + " ";
        }
        return result;
    }

    //用来接收客户端向服务器发送命令后的响应结果
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        CLog.v(TAG, "onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A null or short argument list yields null for the missing positions; for example, a
        // one-element list leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String log = "";
        //获取注册命令的响应
        if ("register".equals(command)) {
            //    获取注册的结果成功或失败
            if (message.getResultCode() == 0) {
                // For the register command, the first argument is the register ID.
                mRegId = cmdArg1;
                log = context.getString(R.string.register_success);
                try {
                    CLog.d(TAG, log + "-->" + mRegId);
                    String pushConfig = PreferenceUtil.getString(context, "push_parmas");
                    // Without a stored configuration, nothing is bound and the method returns
                    // here.
                    if (PushStringUtils.isBlank(pushConfig)) {
                        CLog.e("Push SDK", " error get push config");
                        return;
                    }
                    Gson gson = new Gson();
                    PushConfig config = gson.fromJson(pushConfig, PushConfig.class);
                    // Binding needs both a MIUI ROM and a parsed configuration with the MI channel
                    // enabled; a null Gson result is guarded. Malformed JSON throws into the catch
                    // below and is only printed.
                    if (Rom.isMiui()) {
                        if (config != null && config.isEnableMI()) {
                            BasePushService.pushTokenBind(context, mRegId, "xiaomi");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else if (!"set-alias".equals(command) && !"unset-alias".equals(command)
                && !"set-account".equals(command) && !"unset-account".equals(command)
                && !"subscribe-topic".equals(command) && !"unsubscibe-topic".equals(command)
                && !"accept-time".equals(command)) {
            // 别名、账号、主题和接收时间命令不做处理
            log = message.getReason();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        CLog.v(TAG, "onNotificationMessageArrived is called. " + message.toString());
        // The topic takes precedence over the alias; when both are empty, neither field changes.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        CLog.d(TAG, "onNotificationMessageClicked is called. " + message.toString());
        // Same topic-then-alias rule as for arrived notifications.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }


    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        CLog.v(TAG, "onReceivePassThroughMessage is called. " + message.toString());
        // Pass-through messages update the same fields, with the topic again taking precedence
        // over the alias.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }


    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Only logs the message; the register ID is handled in onCommandResult.
        CLog.v(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        // Calls the SDK's own handling first, before this app's logging and prompt.
        super.onRequirePermissions(context, permissions);
        CLog.e(TAG, "onRequirePermissions is called. need permission" + arrayToString(permissions));
        // Runtime permissions start at API 23 (M); for older targets only the log line happens.
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            intent.putExtra("permissions", permissions);
            // An explicit component in this app's package, with the requested permissions passed
            // under the "permissions" extra.
            intent.setComponent(new ComponentName(context.getPackageName(), PermissionActivity.class.getCanonicalName()));
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not an Activity;
            // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps the prompt out of the recent tasks list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        }

    }


}
