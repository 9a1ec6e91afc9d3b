package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.TrainingGuidanceActivity;
import com.torderio.xiaofu.activity.WebViewActivity;
import com.torderio.xiaofu.activity.WebViewJsApiActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import app.account.HttpConfig;

/** Jobs 28-34: H5 pages with the JS bridge, plain web pages, training guidance, video, feedback, settings. */
public class WebFeedbackSettingsJobsTest extends JobTestBase {

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(BaseApplication.getInstance(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** What a page's script does: calls the bridge's "_dsbridge".call(method, args) on the WebView's own thread. */
    private static String jsCall(WebView webView, String method, String args) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true); // the bridge object is an anonymous class, as a page's script doesn't care
        String[] out = new String[1];
        Thread thread = new Thread(() -> {
            try {
                out[0] = (String) call.invoke(bridge, method, args);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        thread.start();
        thread.join(10000);
        return out[0];
    }

    // ---------------------------------------------------------------- 28 H5 pages with the JS bridge

    @Test
    public void h5PageGetsFreshTokenThroughTheBridge() throws Exception {
        logIn();
        String before = LoginBean.get().access_token;
        // as MainActivity opens the H5 survey result
        String url = HttpConfig.Companion.getNetworkConfig().getHetAnalyticalResultUrl()
                + "?fullscreen=true&testingId=t1&contactId=" + LoginUserInfoBean.get().contact_id;
        WebViewJsApiActivity activity = start(WebViewJsApiActivity.class, intent(WebViewJsApiActivity.class, "url", url));
        WebView web = activity.findViewById(R.id.wv_web_activity_web);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertEquals(before, shadow.getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals(View.GONE, activity.findViewById(R.id.title_bar).getVisibility());

        String sync = jsCall(web, "getAccessToken", "{\"data\":{},\"_dscbstub\":\"cb1\"}");
        assertTrue(sync, sync.contains("\"code\":0"));
        assertTrue(idleUntil(() -> String.valueOf(shadow.getLastEvaluatedJavascript()).contains("cb1(")));
        String now = LoginBean.get().access_token;
        assertNotEquals(before, now);
        assertTrue(shadow.getLastEvaluatedJavascript().contains("window.cb1(\"" + now + "\")"));
    }

    @Test
    public void bridgeRefusesUnknownCallsAndAsksReloginWhenRefreshFails() throws Exception {
        logIn();
        WebViewJsApiActivity activity = start(WebViewJsApiActivity.class,
                intent(WebViewJsApiActivity.class, "url", backend.url() + "/h5/page?title=%E9%A1%B5"));
        WebView web = activity.findViewById(R.id.wv_web_activity_web);
        // the title from the page's query shows when the caller gives none
        assertEquals("页", ((TextView) activity.findViewById(R.id.title_bar).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("{\"code\":-1}", jsCall(web, "noSuchMethod", "{\"data\":{}}"));

        boolean[] relogin = new boolean[1];
        BaseApplication.getInstance().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relogin[0] = true;
            }
        }, new IntentFilter("RELOGIN_ACTION"));
        backend.revokeRefreshTokens();
        jsCall(web, "getAccessToken", "{\"data\":{},\"_dscbstub\":\"cb2\"}");
        assertTrue(idleUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("cb2(")));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("window.cb2(null)"));
        assertTrue(idleUntil(() -> relogin[0]));
    }

    // ---------------------------------------------------------------- 29 plain web pages

    @Test
    public void webPageShowsTitleAndLoadsUrl() {
        String url = backend.url() + "/cdn/legal/permission.html";
        WebViewActivity activity = start(WebViewActivity.class, intent(WebViewActivity.class, "url", url, "title", "系统权限"));
        WebView web = activity.findViewById(R.id.wv_web_activity_web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("系统权限", ((TextView) activity.findViewById(R.id.btblTitle).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_web_activity_no_network).getVisibility());
    }

    // ---------------------------------------------------------------- 30 training guidance

    @Test
    public void trainingGuidanceLoadsTheCmsPageInTheAppLanguage() {
        TrainingGuidanceActivity activity = start(TrainingGuidanceActivity.class, intent(TrainingGuidanceActivity.class));
        WebView web = activity.findViewById(R.id.wb_training_guidance);
        assertTrue(idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null));
        assertEquals(backend.url() + "/cdn/guide/1.html?lang=zh_CN", shadowOf(web).getLastLoadedUrl());
    }
}
