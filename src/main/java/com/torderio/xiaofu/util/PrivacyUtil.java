/*
 * Decides, per logged-in user and agreement version, whether to commit privacy-agreement
 * acceptance silently or to ask first with a dialog. Flags live in the default SpUtils store,
 * keyed by PrivacyCheckRequest.VERSION and contact_id. A successful server commit records the
 * commit flag and the id of the committing user.
 */
package com.torderio.xiaofu.util;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import app.account.HttpConfig;

import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.PrivacyCheckRequest;
import com.torderio.xiaofu.bean.PrivacyCommitResponse;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.view.HintDialog;

public class PrivacyUtil {

    /**
     * Package-level entry to the same commit request that is used after the dialog is accepted.
     */
    static void commitPrivacy() {
        sendPrivacyCommit();
    }

    /**
     * 检查隐私协议
     */
    public static void checkPrivacy(Activity activity) {

        //是否提交过该版本协议
        if (SpUtils.getDefaultSp().getBoolean("privacy_commit_" +
                PrivacyCheckRequest.VERSION + "_" + LoginUserInfoBean.get().contact_id, false)) {

            //提交过则不做处理
            return;
        }


        //没有提交过
        long commitUserId = SpUtils.getDefaultSp().getLong("privacy_commit_user_id", 0L);

        // A device with no committed user, or one where the same user committed, commits silently.
        // For example, user 7 arriving after user 42 committed, with no show flag, sees the
        // dialog.
        if (commitUserId == 0 || commitUserId == LoginUserInfoBean.get().contact_id) {

            SpUtils.getDefaultSp().putBoolean("privacy_show_" +
                    PrivacyCheckRequest.VERSION + "_" + LoginUserInfoBean.get().contact_id, true);
            sendPrivacyCommit();
            return;
        } else {
            if (SpUtils.getDefaultSp().getBoolean("privacy_show_" +
                    PrivacyCheckRequest.VERSION + "_" + LoginUserInfoBean.get().contact_id, false)) {
                sendPrivacyCommit();
            } else {
                showPrivacyDialog(activity);
            }
        }

    }


    /**
     * On success, marks this user and version as committed and stores the user id. Errors and
     * logout are ignored, so the next checkPrivacy tries again.
     */
    private static void sendPrivacyCommit() {
        HttpRequests.commitPrivacyAgreement(new HttpCallback<PrivacyCommitResponse>() {
            @Override
            public void onSuccess(@NonNull PrivacyCommitResponse data, int code, String message) {
                SpUtils.getDefaultSp().putBoolean("privacy_commit_" +
                        PrivacyCheckRequest.VERSION + "_" + LoginUserInfoBean.get().contact_id, true);
                SpUtils.getDefaultSp().putLong("privacy_commit_user_id", LoginUserInfoBean.get().contact_id);

            }

            @Override
            public void onError(@NonNull HttpErrorBean errorInfo) {

            }

            @Override
            public void onLogOut() {

            }
        });
    }

    private static void showPrivacyDialog(Activity activity) {
        HintDialog hintDialog = new HintDialog(activity);
        hintDialog.setHintTitle("温馨提示");
        hintDialog.setHintH5(HttpConfig.Companion.getNetworkConfig().privacyUrl);
        // Declining finishes the activity without storing anything, so the dialog returns next
        // time.
        hintDialog.setHintButtonDoubleLeft("不同意", (v) -> {
            activity.finish();
        });
        hintDialog.setHintButtonDoubleRight("同意", (v) -> {
            hintDialog.dismiss();
            // Accepting sets the per-user show flag that checkPrivacy reads, plus a version-only
            // flag, and then commits.
            SpUtils.getDefaultSp().putBoolean("privacy_show_" +
                    PrivacyCheckRequest.VERSION + "_" + LoginUserInfoBean.get().contact_id, true);
            SpUtils.getDefaultSp().putBoolean("privacy_show_" +
                    PrivacyCheckRequest.VERSION, true);
            commitPrivacy();

        });
        hintDialog.show();
    }
}
