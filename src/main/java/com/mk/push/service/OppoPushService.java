/*
 * Registers the app with the Heytap push SDK on OPPO devices and passes the resulting register ID
 * to the token-binding step of BasePushService. One lazily created instance keeps the Context
 * given to startPush, and the anonymous callback reads it later when registration succeeds, so
 * startPush must run before any registration callback can bind a token. Each callback logs its
 * outcome through showResult or CLog, and a successful onRegister also calls pushTokenBind with
 * the name "oppo". stopPush unregisters under the same device check and then delegates to the base
 * class.
 */
package com.mk.push.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mk.push.opush.util.TestModeUtil;
import com.mk.push.utils.CLog;
import com.mk.push.utils.PushStringUtils;
import com.mk.push.utils.Rom;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * OPPO推送SDK注册
 */
public class OppoPushService extends BasePushService {

    /**
     * Set by startPush and read by onRegister when binding the token; it stays null until
     * startPush has run.
     */
    private Context mContext;

    private static OppoPushService pushService = null;

    private OppoPushService() {
    }

    /**
     * Creation happens under the class lock, so concurrent first calls still produce one instance.
     */
    public final static OppoPushService getInstence() {
        synchronized (OppoPushService.class) {
            if (pushService == null) {
                pushService = new OppoPushService();
            }
        }
        return pushService;
    }

    @Override
    public String getPushName() {
        // Passed to pushTokenBind as the channel name for register IDs from this service.
        return "oppo";
    }

    @Override
    public void startPush(Context mContext) {
        this.mContext = mContext;
        // On a non-OPPO ROM, or when the SDK reports push as unsupported, nothing is registered
        // and no registration callback follows.
        if (Rom.isOppo() && HeytapPushManager.isSupportPush(mContext)) {
            try {
                // Key and secret are read from manifest values. Any exception here or in the SDK
                // calls below is caught, logged and recorded through TestModeUtil, so startPush
                // does not throw from this block.
                String appkey = PushStringUtils.getManifestValue(mContext, "oppo_appKey");
                String appSecret = PushStringUtils.getManifestValue(mContext, "oppo_appSecret");
                // Only the key is logged; the secret is masked.
                CLog.d("BasePushService", appkey + ", ***");
                HeytapPushManager.setAppKeySecret(appkey, appSecret);
                HeytapPushManager.register(mContext, appkey, appSecret, iCallBackResultService);
                // The permission request is issued right after register, without waiting for its
                // result, which arrives later through the callback.
                HeytapPushManager.requestNotificationPermission();
            } catch (Exception e) {
                CLog.d("BasePushService", "params:" + e.getMessage());
                TestModeUtil.addLogString(e.getLocalizedMessage());
            }
        }
    }

    /**
     * 回调，返回处理结果
     */
    private ICallBackResultService iCallBackResultService = new ICallBackResultService() {

        @Override
        public void onGetPushStatus(final int code, int status) {
            CLog.d("BasePushService", "onGetPushStatus=" + code);
            // Both code and status must be 0 to count as normal; for example, code=0 with status=1
            // is reported as an error.
            if (code == 0 && status == 0) {
                showResult("Push状态正常", "code=" + code + "," + "status=" + status);
            } else {
                showResult("Push状态错误", "code=" + code + "," + "status=" + status);
            }
        }

        @Override
        public void onGetNotificationStatus(final int code, final int status) {
            CLog.d("BasePushService", "onGetNotificationStatus=" + code + "," + status);
            if (code == 0 && status == 0) {
                showResult("通知状态正常", "code=" + code + "," + "status=" + status);
            } else {
                showResult("通知状态错误", "code=" + code + "," + "status=" + status);
            }
        }

        @Override
        public void onRegister(final int code, final String msg) {
            CLog.d("BasePushService", "onRegister=" + code + "," + msg);
            // A code of 0 means msg carries the register ID; otherwise code and msg are only
            // logged.
            if (code == 0) {
                showResult("注册成功", "registerId:" + msg);
                try {
                    // Uses the mContext stored by startPush. Binding errors are printed and
                    // swallowed so the callback returns normally.
                    pushTokenBind(mContext, msg, getPushName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showResult("注册失败", "code=" + code + ",msg=" + msg);
            }
        }

        @Override
        public void onUnRegister(final int code) {
            CLog.d("BasePushService", "onUnRegister=" + code);
            if (code == 0) {
                showResult(
                    "注销成功",
                    "code=" + code
                );
            } else {
                showResult("注销失败", "code=" + code);
            }
        }

        @Override
        public void onSetPushTime(final int code, final String msg) {
            CLog.d("BasePushService", "onSetPushTime=" + code + "," + msg);
            showResult("SetPushTime", "code=" + code + ",result:" + msg);
        }

        @Override
        public void onError(int code, String msg) {
            // SDK errors only go to the log and do not reach showResult.
            CLog.d("BasePushService", "onError=" + code + "," + msg);
        }
    };

    /**
     * title may be null; string concatenation then prints "null" before the colon.
     */
    private void showResult(@Nullable String title, @NonNull String content) {
        CLog.d("OPPO PSUH ", title + ":" + content);
    }

    @Override
    public void stopPush(Context context) {
        // Uses the same check as startPush, so unRegister is tried only where register could have
        // run. super.stopPush runs in every case, even when unRegister throws.
        if (Rom.isOppo() && HeytapPushManager.isSupportPush(context)) {
            try {
                HeytapPushManager.unRegister();
            } catch (Exception e) {
                e.printStackTrace();
                TestModeUtil.addLogString(e.getLocalizedMessage());
            }
        }
        super.stopPush(context);
    }


}
