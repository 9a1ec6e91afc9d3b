package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.FeedbackAddActivity_cn;
import com.torderio.xiaofu.activity.FeedbackAddSuccessActivity;
import com.torderio.xiaofu.activity.FeedbackDetailActivity;
import com.torderio.xiaofu.activity.FeedbackListActivity;
import com.torderio.xiaofu.activity.SettingActivity;
import com.torderio.xiaofu.activity.TrainingGuidanceActivity;
import com.torderio.xiaofu.activity.WebViewActivity;
import com.torderio.xiaofu.activity.WebViewJsApiActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.fragment.FeedbackListAllFragment;
import com.torderio.xiaofu.bean.FeedbackUploadBean_cn;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_cn;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.StorageUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import app.account.HttpConfig;
import app.photo.upload.PhotoUploadManager;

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

    /** A tap on the row at the position, as the RecyclerView's touch listeners see it. */
    private static void tapRow(RecyclerView rv, int position) {
        layOut(rv);
        View row = rv.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lays the window holding the list out on a phone-sized screen, so its rows exist and have bounds. */
    private static void layOut(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The consultant's feedback cases as the app's own list call gets them. */
    private static List<FeedbackBean> feedbackCases(String status) {
        Object[] out = new Object[1];
        HttpUtil.fetchFeedbackCases(String.valueOf(LoginUserInfoBean.get().direct_seller_id), status, new HttpCallback<List<FeedbackBean>>() {
            @Override
            public void onSuccess(List<FeedbackBean> list, int code, String msg) {
                out[0] = list;
            }

            @Override
            public void onError(HttpErrorBean error) {
                out[0] = error;
            }

            @Override
            public void onLogOut() {
                out[0] = "logout";
            }
        });
        idleUntil(() -> out[0] != null);
        @SuppressWarnings("unchecked") List<FeedbackBean> list = (List<FeedbackBean>) out[0];
        return list;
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

    @Test
    public void trainingGuideKeepsLinksInPlaceWhileLoadingAndOffersRetryOnError() {
        TrainingGuidanceActivity activity = start(TrainingGuidanceActivity.class, intent(TrainingGuidanceActivity.class));
        WebView web = activity.findViewById(R.id.wb_training_guidance);
        assertTrue(idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null));
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        String link = backend.url() + "/cdn/guide/2.html";
        // while the page loads, a navigation stays in this view; once loaded, a link opens its own page
        client.onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        assertFalse(client.shouldOverrideUrlLoading(web, link));
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra("url"));

        // a failed load shows the retry panel, which a later onPageFinished leaves up; retry loads again
        client.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", shadowOf(web).getLastLoadedUrl());
        client.onPageFinished(web, "about:blank");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flRetry).getVisibility());
        activity.findViewById(R.id.rvRetry).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rvRetry).getVisibility());
        assertEquals(backend.url() + "/cdn/guide/1.html?lang=zh_CN", shadowOf(web).getLastLoadedUrl());
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.flRetry).getVisibility());
    }

    // ---------------------------------------------------------------- 32 submit feedback

    @Test
    public void feedbackIsSubmittedFromTheForm() throws Exception {
        logIn();
        FeedbackAddActivity_cn activity = start(FeedbackAddActivity_cn.class, intent(FeedbackAddActivity_cn.class));
        // the type: tap the type row, pick the second type from the popup
        activity.findViewById(R.id.ll_feedback_add_type_container).performClick();
        assertTrue(idleUntil(() -> shadowOf(BaseApplication.getInstance()).getLatestPopupWindow() != null));
        PopupWindow popup = shadowOf(BaseApplication.getInstance()).getLatestPopupWindow();
        tapRow(popup.getContentView().findViewById(R.id.rv_feedback_type), 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("问题反馈", ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.ll_feedback_add_type_container))
                .getChildAt(0)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_feedback_add_title)).setText("拍照模糊");
        ((EditText) activity.findViewById(R.id.et_feedback_add_content)).setText("  对焦后照片仍然模糊  ");
        assertEquals("9/500", ((TextView) activity.findViewById(R.id.tv_feedback_add_content_length)).getText().toString());

        activity.findViewById(R.id.btblTitle).findViewById(R.id.tv_right).performClick();
        assertTrue(idleUntil(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && FeedbackAddSuccessActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        PostFeedbackResultBean_cn result = (PostFeedbackResultBean_cn) shadowOf(activity).getNextStartedActivity().getSerializableExtra("serialmodel");
        List<FeedbackBean> cases = feedbackCases(null);
        assertEquals(1, cases.size());
        FeedbackBean stored = cases.get(0);
        assertEquals(result.getFeedbackId(), stored.getFeedbackId());
        assertEquals("拍照模糊", stored.getTitle());
        assertEquals("对焦后照片仍然模糊", stored.getContent());
    }

    // ---------------------------------------------------------------- 34 settings

    @Test
    public void settingsUploadCrashLogsAndOpenCancelAccount() throws Exception {
        logIn();
        File crash = new File(StorageUtils.getStorageRoot() + "crash", "crash-1.log");
        crash.getParentFile().mkdirs();
        Files.write(crash.toPath(), "java.lang.IllegalStateException".getBytes());
        PhotoUploadManager.getInstance().init(BaseApplication.getInstance()); // as the main shell does on start
        Thread.sleep(500); // the upload service's database thread starts its handler
        SettingActivity activity = start(SettingActivity.class, intent(SettingActivity.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_account_cancel).getVisibility());

        activity.findViewById(R.id.ll_account_cancel).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(HttpConfig.Companion.getNetworkConfig().getCancellationUrl(), web.getStringExtra("url"));
        assertEquals(activity.getString(R.string.cancel_account), web.getStringExtra("title"));

        activity.findViewById(R.id.ll_crash_log).performClick();
        assertTrue(idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));
        List<FeedbackBean> cases = feedbackCases(null);
        assertEquals(1, cases.size());
        assertEquals("Crash Log", cases.get(0).getTitle());
        assertTrue(cases.get(0).getContent(), cases.get(0).getContent().contains("/cdn/"));
    }

    // ---------------------------------------------------------------- 33 feedback cases

    /** Sends a feedback case the way the feedback form does. */
    private static void postFeedback(String title) {
        FeedbackUploadBean_cn bean = new FeedbackUploadBean_cn();
        bean.setType(2);
        bean.setTitle(title);
        bean.setContent(title + "，请处理");
        bean.setIbcNumber(String.valueOf(LoginUserInfoBean.get().direct_seller_id));
        bean.setImagesUrl(Collections.emptyList());
        Object[] out = new Object[1];
        HttpUtil.postFeedbackCn(bean, new HttpCallback<PostFeedbackResultBean_cn>() {
            @Override
            public void onSuccess(PostFeedbackResultBean_cn result, int code, String msg) {
                out[0] = result;
            }

            @Override
            public void onError(HttpErrorBean error) {
                out[0] = error;
            }

            @Override
            public void onLogOut() {
                out[0] = "logout";
            }
        });
        assertTrue(idleUntil(() -> out[0] instanceof PostFeedbackResultBean_cn));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void feedbackCasesAreListedReadAndDeleted() {
        logIn();
        postFeedback("无法连接设备");
        postFeedback("报告加载慢");
        FeedbackListActivity list = start(FeedbackListActivity.class, intent(FeedbackListActivity.class));
        androidx.fragment.app.Fragment all = null;
        for (androidx.fragment.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            all = f instanceof FeedbackListAllFragment ? f : all;
        }
        RecyclerView rows = all.getView().findViewById(R.id.data_list);
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 2));
        layOut(rows);
        View first = rows.getLayoutManager().findViewByPosition(0);
        String title = shows(first, "无法连接设备") ? "无法连接设备" : "报告加载慢";
        assertTrue(shows(first, title));

        // read: a tap on the row fetches the case and opens its detail
        first.findViewById(R.id.cons_layout).performClick();
        assertTrue(idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(FeedbackDetailActivity.class.getName(), detail.getComponent().getClassName());
        FeedbackDetailActivity page = start(FeedbackDetailActivity.class, detail);
        assertTrue(shows(page.getWindow().getDecorView(), title));
        assertTrue(shows(page.getWindow().getDecorView(), title + "，请处理"));

        // delete: the row's delete button, confirmed in the dialog
        first.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_button_double_right).performClick();
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 1));
        List<FeedbackBean> left = feedbackCases(null);
        assertEquals(1, left.size());
        assertNotEquals(title, left.get(0).getTitle());
    }
}
