/*
 * Runs the Huawei push channel. startPush fetches an HMS token on a background thread, sends it to
 * the server through pushTokenBind, turns on push, and registers a receiver for a broadcast action
 * that can carry a new token. The receiver binds that token only on EMUI or Huawei devices whose
 * stored config enables the Huawei channel. stopPush deletes the token with HMS, and destory
 * unregisters the receiver so a later startPush registers a new one; one instance is shared
 * through getInstence.
 */
package com.mk.push.service;

import com.huawei.agconnect.config.AGConnectServicesConfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.mk.push.PushConfig;
import com.mk.push.opush.util.PreferenceUtil;
import com.mk.push.utils.CLog;
import com.mk.push.utils.PushStringUtils;
import com.mk.push.utils.Rom;

public class HwPushService extends BasePushService {
    public static final String TAG = "hw-log";
    private static HwPushService pushService;
    public static final HwPushService getInstence(){

        // Locks on the class so threads calling at the same time still get one shared instance.
        synchronized (HwPushService.class){
            if(pushService == null){
                pushService = new HwPushService();
            }

        }

        return pushService;
    }
    /**
     * message receiving
     */
    HwServiceReceiver receiver;

    /**
     * get token
     */
    private void getToken(final Context context) {
        // Runs on a new thread because HmsInstanceId.getToken returns the token synchronously and
        // so blocks until it arrives.
        new Thread() {
            @Override
            public void run() {
                try {
                    // The app id is read from the AppGallery Connect config under "client/app_id";
                    // together with the scope "HCM" it identifies the token requested.
                    String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                    showLog("get appid" + appId);
                    String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                    showLog("get token:" + token);
                    // An empty token is not sent, but turnOnPush still runs either way. Any
                    // exception, including one from pushTokenBind, is logged and ends this attempt
                    // without a retry.
                    if(!TextUtils.isEmpty(token)) {
                    // send to server
                        BasePushService.pushTokenBind(context, token, getPushName());
                }
                    HmsMessaging.getInstance(context).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                showLog("turnOnPush Complete");
                            } else {
                                showLog("turnOnPush failed: cause=" + task.getException().getMessage());
                            }
                        }
                    });
                } catch (Exception e) {
                    CLog.e(TAG,"get token failed, " + e);
                }


            }
        }.start();
    }

    /**
     * delete token
     */
    private void deleteToken(final Context mContext) {
        // Runs off the caller's thread like getToken; only ApiException is caught and logged.
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = AGConnectServicesConfig.fromContext(mContext).getString("client/app_id");
                    HmsInstanceId.getInstance(mContext).deleteToken(appId, "HCM");
                    CLog.i(TAG,"deleteToken success.");
                } catch (ApiException e) {
                    CLog.e(TAG,"deleteToken failed." + e);
                }

            }
        }.start();
    }

    @Override
    public void destory(Context context) {
        // Unregistering can throw, for example when the receiver was never registered with this
        // context. The error is printed and the field is still cleared so startPush can register
        // again.
        if(receiver != null){
            try {
                context.unregisterReceiver(receiver);
            }catch (Exception e){
                e.printStackTrace();
            }
            receiver = null;
        }


    }
    @Override
    public String getPushName() {
        return "huawei";
    }
    public void showLog(String data){
        CLog.i(TAG,data);
    }

    @Override
    public void startPush(Context context) {
        // getToken runs on every call, but the receiver is registered only while the field is
        // null, so repeated startPush calls do not stack receivers.
        getToken(context);
        if(receiver == null){
            try {
                receiver = new HwServiceReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.huawei.codelabpush.mk.action");
                // On API level TIRAMISU and above, RECEIVER_NOT_EXPORTED limits delivery to
                // broadcasts from this app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    // Below Android 13 the flag does not exist: the app's own signature permission keeps
                    // other apps' broadcasts (and their tokens) out.
                    context.registerReceiver(receiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }



    }
    @Override
    public void stopPush(Context context) {
        // Token deletion runs on its own thread, so the base stopPush runs before it finishes.
        deleteToken(context);
        super.stopPush(context);
    }
    public class HwServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // An optional "msg" extra is only logged.
            if (null != bundle) {
                String msg = bundle.getString("msg");
                if (null != msg) {
                    showLog(msg);
                }
            }
            // A non-empty token from the broadcast is bound only when the stored config exists,
            // enables Huawei, and the device reports EMUI or Huawei. Exceptions from parsing or
            // binding are printed and dropped.
            if(intent.hasExtra("token")){
                try {
                    String token = intent.getStringExtra("token");
                    if (!TextUtils.isEmpty(token)) {
                        String parmars = PreferenceUtil.getString(context, "push_parmas");
                        if (PushStringUtils.isBlank(parmars)) {
                            CLog.e("Push SDK", " error get push config");
                            return;
                        }
                        PushConfig pushConfig = new Gson().fromJson(parmars, PushConfig.class);
                        if (Rom.isEmui() || Rom.isHuawei()) {
                            if ((pushConfig != null && pushConfig.isEnableHW())) {
                                BasePushService.pushTokenBind(context, token, getPushName());
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

}
