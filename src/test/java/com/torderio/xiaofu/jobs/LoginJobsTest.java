/*
 * Drives the CN login screen through SMS, password and WeChat login against the backend
 * replacement, by clicks and typing rather than real touches. Each test starts from a fresh
 * install on the login screen. The SMS path reads the captcha and the SMS code back from the
 * backend, so the test learns the codes a user would see from the same server the app talks to.
 * WeChat's reply is played by building the app's WeChat entry screen and handing it a response.
 * The checks are toasts, shown dialogs, started screens and the stored login.
 */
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
import com.torderio.widget.VerificationView;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.CnLoginActivity;
import com.torderio.xiaofu.activity.MainActivity;
import com.torderio.xiaofu.activity.WebViewActivity;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.account.HttpConfig;
import app.constants.ListCacheKeys;
import storage.PreferenceStore;

/** SMS / password login and WeChat login on the CN login screen, from the launcher. */
public class LoginJobsTest extends UserPathTestBase {
    /**
     * Eleven digits starting with 1, so the app's number check lets it through; the backend
     * records the SMS it sends to this number under the same key.
     */
    private static final String MOBILE = "13800000001";
    private CnLoginActivity login;

    @Before
    public void openLoginScreen() {
        freshInstall();
        login = toLogin();
    }

    /**
     * Calls performClick directly, so nothing here checks that the control shows, has a size or
     * lies on the screen.
     */
    private void click(int id) {
        login.findViewById(id).performClick();
    }

    /** Types a code box by box, as a user fills a verification view. */
    private static void enterCode(VerificationView view, String code) {
        // Puts one character into each of the first code.length() child boxes, for example "4821"
        // fills boxes 0 to 3; every such child must be an EditText.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) view.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    // ---------------------------------------------------------------- SMS / password login

    @Test
    public void smsLoginAsksCaptchaThenSmsCodeAndOpensMain() {
        click(R.id.code_button);                       // switch to SMS login
        type(login, R.id.et_mobile, MOBILE);
        click(R.id.check_image);                       // agree to the terms
        click(R.id.login_button);

        // The backend wants a picture code first: the captcha dialog shows the backend's picture.
        String device = PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"), String.class);
        // The backend keys captchas by the device id the app sends, so the test reads that id from
        // the app's preferences and waits until both the captcha and the dialog with its code view
        // exist.
        assertTrue("captcha", idleUntil(() -> backend.captchaOf(device) != null && shownDialog() != null
                && shownDialog().findViewById(R.id.verification_code_view) != null));
        Dialog captcha = shownDialog();
        enterCode(captcha.findViewById(R.id.verification_code_view), backend.captchaOf(device));
        captcha.findViewById(AppResources.IdRes.okText).performClick();

        assertTrue("sms sent", idleUntil(() -> backend.smsSentTo(MOBILE) != null));
        // The SMS code boxes only take input once the code view has become visible.
        assertTrue("code view", idleUntil(() -> login.getMBinding().codeView.codeView.getVisibility() == View.VISIBLE));
        // No click follows: the test expects that filling the last box carries the login on to
        // MainActivity.
        enterCode(login.getMBinding().codeView.verificationView, backend.smsSentTo(MOBILE));

        follow(login, MainActivity.class);
        // The name comes from the user info that the login saved, as the backend's demo consultant
        // has it.
        assertEquals("演示顾问", LoginUserInfoBean.get().name);
    }

    @Test
    public void smsLoginChecksNumberAndAgreementBeforeAskingBackend() {
        click(R.id.code_button);
        // A number starting with 2 fails the app's own check, which shows the phone-number toast
        // before any request is made.
        type(login, R.id.et_mobile, "23800000001");
        click(R.id.login_button);
        assertEquals(login.getString(R.string.input_phone_message), ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_mobile, MOBILE);
        click(R.id.login_button);
        assertEquals(login.getString(R.string.need_select_agreement), ShadowToast.getTextOfLatestToast());
        // No captcha recorded for this device shows that both refusals stopped the flow before the
        // backend was asked.
        assertNull("no request", backend.captchaOf(PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"), String.class)));
        assertNull(shownDialog());
    }

    @Test
    public void passwordLoginShowsBackendRefusalThenOpensMainWithRightPassword() {
        type(login, R.id.et_mobile, MOBILE);
        // The password goes in through the R.id.ll_code_container id, as in the phone walk.
        type(login, R.id.ll_code_container, "wrong-pass");
        click(R.id.check_image);
        click(R.id.login_button);
        // The backend refuses the wrong password, and the test waits for the toast tied to error
        // 100038.
        assertTrue("refusal", idleUntil(() -> login.getString(AppResources.StringRes.login_error_100038).equals(ShadowToast.getTextOfLatestToast())));
        // After a refusal, no screen has been started.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.ll_code_container, "demo1234");
        click(R.id.login_button);
        follow(login, MainActivity.class);
        assertNotNull(LoginUserInfoBean.get());
    }

    /** The privacy policy text under the login form opens the privacy policy page. */
    @Test
    public void thePrivacyPolicyTextOpensThePrivacyPolicy() {
        click(R.id.privacy_policy_text);
        Intent page = started(login, WebViewActivity.class);
        // The "url" extra must equal the privacy policy address from the network config of the
        // applied country.
        assertEquals(HttpConfig.Companion.getNetworkConfig().getPrivacyPolicyUrl(), page.getStringExtra("url"));
    }

    // ---------------------------------------------------------------- WeChat login

    /** WeChat (the host) answers the auth request through the app's entry screen. */
    private void wechatAnswers(int errCode, String code) {
        // setup() takes the entry screen through create, start and resume before the reply
        // arrives, as when WeChat opens it.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        entry.onResp(resp);
        // Once it has passed on the reply, the entry screen closes itself.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void wechatLoginRefusedOrUnboundShowsTheMessageAndStaysOnTheLoginScreen() {
        click(R.id.wechat_login_image);
        assertEquals(login.getString(R.string.need_select_agreement), ShadowToast.getTextOfLatestToast());
        // Without agreement no auth request is left pending, so a later reply would have nothing
        // to match.
        assertFalse(WeChatAuthHelper.Companion.getInstance().hasPendingParams());

        click(R.id.check_image);
        click(R.id.wechat_login_image);
        assertTrue(WeChatAuthHelper.Companion.getInstance().hasPendingParams());
        wechatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals(login.getString(AppResources.StringRes.wechat_auth_failed), ShadowToast.getTextOfLatestToast());
        // A denied reply clears the pending request, which is why the next attempt clicks the
        // WeChat image again.
        assertFalse(WeChatAuthHelper.Companion.getInstance().hasPendingParams());

        // A code of a WeChat account that no consultant has bound: the backend answers with a binding code.
        click(R.id.wechat_login_image);
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-auth-code-1");
        // For an unbound account the test expects the sessionExpired toast, and after it no
        // loading dialog, no new screen and no stored login.
        assertTrue("message", idleUntil(() -> login.getString(AppResources.StringRes.sessionExpired).equals(ShadowToast.getTextOfLatestToast())));
        assertNull("loading ended", shownDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(LoginBean.isLogin());
    }
}
