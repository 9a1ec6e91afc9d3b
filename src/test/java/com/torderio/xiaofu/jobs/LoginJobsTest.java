package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torderio.cn.xiaofu.wxapi.WXEntryActivity;
import com.torderio.cn.xiaofu.wxapi.WeChatAuthHelper;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.CnLoginActivity;
import com.torderio.xiaofu.activity.MainActivity;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.constants.ListCacheKeys;
import storage.PreferenceStore;

/** Jobs 3 and 4: SMS / password login and WeChat login on the CN login screen. */
public class LoginJobsTest extends JobTestBase {
    private static final String MOBILE = "13800000001";
    private ActivityController<CnLoginActivity> controller;
    private String deviceId;

    /** The login screen as the splash opens it, on a device that registered as the splash does. */
    @Before
    public void openLoginScreen() {
        deviceId = AppUtil.getOrCreateUuid(RuntimeEnvironment.getApplication());
        PreferenceStore.getInstance().put(ListCacheKeys.keyWithUserId("string_push_device_id"), deviceId);
        controller = Robolectric.buildActivity(CnLoginActivity.class, new Intent()).setup();
    }

    @After
    public void closeLoginScreen() {
        controller.pause().stop().destroy();
    }

    private CnLoginActivity screen() {
        return controller.get();
    }

    private void click(int id) {
        screen().findViewById(id).performClick();
    }

    private void type(int id, String text) {
        ((EditText) screen().findViewById(id)).setText(text);
    }

    private Intent main;

    /** MainActivity's intent, looked for among everything the login screen started. */
    private Intent startedMain() {
        for (Intent next; main == null && (next = shadowOf(screen()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) main = next;
        }
        return main;
    }

    // ---------------------------------------------------------------- job 3: SMS / password login

    @Test
    public void smsLoginChecksNumberAndAgreementBeforeAskingBackend() {
        click(R.id.code_button);
        type(R.id.et_mobile, "23800000001");
        click(R.id.login_button);
        assertEquals(screen().getString(R.string.input_phone_message), ShadowToast.getTextOfLatestToast());

        type(R.id.et_mobile, MOBILE);
        click(R.id.login_button);
        assertEquals(screen().getString(R.string.need_select_agreement), ShadowToast.getTextOfLatestToast());
        assertNull("no request", backend.captchaOf(deviceId));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void passwordLoginShowsBackendRefusalThenOpensMainWithRightPassword() {
        type(R.id.et_mobile, MOBILE);
        type(R.id.ll_code_container, "wrong-pass");
        click(R.id.check_image);
        click(R.id.login_button);
        assertTrue("refusal", idleUntil(() -> screen().getString(AppResources.StringRes.login_error_100038).equals(ShadowToast.getTextOfLatestToast())));
        assertNull(startedMain());

        type(R.id.ll_code_container, "demo1234");
        click(R.id.login_button);
        assertTrue("main screen", idleUntil(() -> startedMain() != null));
        assertNotNull(LoginUserInfoBean.get());
    }

    // ---------------------------------------------------------------- job 4: WeChat login

    @Test
    public void wechatAuthWithoutCodeShowsFailureAndLogsNoOneIn() {
        click(R.id.wechat_login_image);
        assertEquals(screen().getString(R.string.need_select_agreement), ShadowToast.getTextOfLatestToast());
        assertFalse(WeChatAuthHelper.Companion.getInstance().hasPendingParams());

        click(R.id.check_image);
        click(R.id.wechat_login_image);
        assertTrue(WeChatAuthHelper.Companion.getInstance().hasPendingParams());

        // WeChat answers through the app's entry activity; the SDK hands it the parsed response.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        entry.onResp(denied);

        assertTrue(entry.isFinishing());
        assertEquals(screen().getString(AppResources.StringRes.wechat_auth_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(WeChatAuthHelper.Companion.getInstance().hasPendingParams());
        idleUntil(() -> startedMain() != null);
        assertNull(startedMain());
    }
}
