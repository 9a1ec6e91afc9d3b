/*
 * Drives the app under Robolectric through the H5 workbench and its JavaScript bridge, plain web
 * pages, training guidance, feedback cases and settings, then checks what the screens show and
 * what the test backend holds. Each test starts from toMain and moves between screens with the
 * base class's helpers, checking the intents that were started and the text that is shown. The
 * private helpers act for the user and the system: tapping a list row, filling in and sending the
 * feedback form, supplying the gallery's pictures and its answer, and running a page script that
 * calls the bridge and reads its callback.
 */
package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.FeedbackAddActivity_cn;
import com.torderio.xiaofu.activity.FeedbackAddSuccessActivity;
import com.torderio.xiaofu.activity.FeedbackDetailActivity;
import com.torderio.xiaofu.activity.FeedbackListActivity;
import com.torderio.xiaofu.activity.MainActivity;
import com.torderio.xiaofu.activity.SettingActivity;
import com.torderio.xiaofu.activity.TestRecordsActivity;
import com.torderio.xiaofu.activity.TrainingGuidanceActivity;
import com.torderio.xiaofu.activity.WebViewActivity;
import com.torderio.xiaofu.activity.WebViewJsApiActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.fragment.FeedbackListAllFragment;
import com.torderio.xiaofu.util.StorageUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.account.HttpConfig;

/** H5 bridge, web pages, training, feedback and settings, as a consultant reaches them from the login screen. */
public class WebFeedbackSettingsJobsTest extends UserPathTestBase {
    /** A finger tap on the row at the position, as the RecyclerView's touch listeners see it. */
    private static void tapRow(RecyclerView rv, int position) {
        // The row must be laid out first, because findViewByPosition gives null for a position
        // that has no view yet, and the next line would then throw.
        layOut(rv);
        View row = rv.getLayoutManager().findViewByPosition(position);
        // The touch lands at the row's centre, so the touch listener's child lookup finds this
        // row.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a short tap rather than a long press
        // or a drag; the main looper is then idled so that whatever the tap posts has run before
        // the caller checks.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Fills the feedback form: the type picked from its popup, a title and a description. */
    private static void fillForm(FeedbackAddActivity_cn form, String title, String content) {
        form.findViewById(R.id.ll_feedback_add_type_container).performClick();
        // The type picker is a PopupWindow, so it is found through the application's shadow and
        // not in the form's view tree.
        assertTrue(idleUntil(() -> shadowOf(BaseApplication.getInstance()).getLatestPopupWindow() != null));
        PopupWindow popup = shadowOf(BaseApplication.getInstance()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.rv_feedback_type);
        // Waits until the type list has loaded at least two rows, since the second one (position
        // 1) is the one picked.
        assertTrue(idleUntil(() -> types.getAdapter() != null && types.getAdapter().getItemCount() > 1));
        tapRow(types, 1);
        type(form, R.id.et_feedback_add_title, title);
        type(form, R.id.et_feedback_add_content, content);
    }

    private static void submit(FeedbackAddActivity_cn form) {
        // Sending is done with the right-hand text of the form's title bar, not with a button
        // inside the form.
        form.findViewById(R.id.btblTitle).findViewById(R.id.tv_right).performClick();
    }

    /** A picture in the phone's gallery. */
    private static File galleryPicture(String name, int color) throws Exception {
        // The file is written under the app's own external files directory, so creating it needs
        // no storage permission.
        File f = new File(BaseApplication.getInstance().getExternalFilesDir(null), "DCIM/" + name);
        f.getParentFile().mkdirs();
        // A 64x48 image in one colour, saved as JPEG at quality 90; the test later compares the
        // uploaded bytes with this file's length.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** What the gallery answers when the user picks the files: PictureSelector's result with the picked media. */
    private static Intent galleryAnswer(File... files) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            // Path and real path both name the file, so whichever field the form reads leads to
            // the same picture.
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            m.setMimeType("image/jpeg");
            picked.add(m);
        }
        // The picked media go under the extra key that the picker's result is read from.
        return new Intent().putParcelableArrayListExtra("extra_result_media", picked);
    }

    // ---------------------------------------------------------------- 32 submit feedback

    @Test
    public void feedbackWithTwoGalleryPicturesReachesTheSuccessScreen() throws Exception {
        MainActivity main = toMain();
        main.findViewById(R.id.side_feedback).performClick();   // no cases yet: the form opens
        FeedbackAddActivity_cn form = follow(main, FeedbackAddActivity_cn.class);
        // Submitting the empty form is refused with the type hint, because the type is the first
        // thing checked.
        submit(form);
        assertEquals(form.getString(R.string.feedback_type_hint), ShadowToast.getTextOfLatestToast());
        fillForm(form, "蓝牙连接断开", "  第二次拍照时断开  ");
        // The content was typed with two spaces on each side, 12 characters in all; the counter
        // shows 8, the characters left after trimming.
        assertEquals("8/500", ((TextView) form.findViewById(R.id.tv_feedback_add_content_length)).getText().toString());

        // the picture grid's add cell opens the app's own picker (storage was allowed before: the system's part)
        shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        RecyclerView pictures = form.findViewById(R.id.rv_feedback_add);
        layOut(pictures);
        // While no picture is chosen, position 0 is the add cell; clicking it must start
        // PictureSelectorActivity, and that intent is kept so the result can answer it.
        pictures.getLayoutManager().findViewByPosition(0).findViewById(R.id.fiv).performClick();
        Intent picker = started(form, PictureSelectorActivity.class);
        // the gallery answers with the two pictures the user picked (the gallery's part)
        File blue = galleryPicture("fb-blue.jpg", 0xff3366cc);
        File red = galleryPicture("fb-red.jpg", 0xffcc3333);
        // receiveResult hands the result to the form as if the picker had returned it for the
        // intent it was started with.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, galleryAnswer(blue, red));
        assertEquals(3, pictures.getAdapter().getItemCount());   // two pictures and the add cell

        pause();
        // Earlier toasts are cleared, so a null latest toast after the submit means the upload
        // showed no failure.
        ShadowToast.reset();
        submit(form);
        FeedbackAddSuccessActivity success = follow(form, FeedbackAddSuccessActivity.class);
        assertNull("no upload failure shown", ShadowToast.getTextOfLatestToast());
        assertTrue(success.getWindow().getDecorView().isShown());

        // the case's detail shows both pictures, served from where they were uploaded
        pause();
        main.findViewById(R.id.side_feedback).performClick();
        FeedbackListActivity list = follow(main, FeedbackListActivity.class);
        RecyclerView rows = allCases(list);
        // The list loads asynchronously and must end up holding exactly the one case sent above.
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 1));
        layOut(rows);
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.cons_layout).performClick();
        FeedbackDetailActivity detail = follow(list, FeedbackDetailActivity.class);
        assertTrue(shows(detail.getWindow().getDecorView(), "蓝牙连接断开"));
        assertTrue(shows(detail.getWindow().getDecorView(), "第二次拍照时断开"));
        RecyclerView images = detail.findViewById(R.id.rv_feedback_image);
        assertEquals(2, images.getAdapter().getItemCount());
        // The detail's adapter holds the pictures' URLs as strings, and each one is fetched from
        // the test backend.
        @SuppressWarnings("unchecked") List<String> urls = ((com.chad.library.adapter.base.BaseQuickAdapter<String, ?>) images.getAdapter()).getData();
        for (int i = 0; i < 2; i++) {
            try (InputStream in = new URL(urls.get(i)).openStream()) {
                // The lengths are compared in picking order: the first URL is the blue picture and
                // the second the red, each uploaded with its size unchanged.
                assertEquals((i == 0 ? blue : red).length(), in.readAllBytes().length);
            }
        }
    }

    // ---------------------------------------------------------------- 33 feedback cases

    private static RecyclerView allCases(FeedbackListActivity list) {
        // Keeps the last FeedbackListAllFragment among the list's fragments; if there is none, all
        // stays null and the lookup below throws.
        Fragment all = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            all = f instanceof FeedbackListAllFragment ? f : all;
        }
        return all.getView().findViewById(R.id.data_list);
    }

    @Test
    public void feedbackCaseIsListedReadRepliedToAndDeleted() {
        MainActivity main = toMain();
        main.findViewById(R.id.side_feedback).performClick();
        FeedbackAddActivity_cn form = follow(main, FeedbackAddActivity_cn.class);
        fillForm(form, "报告生成很慢", "上传后等了五分钟");
        submit(form);
        // The test only checks that the success screen was started; it does not follow it.
        started(form, FeedbackAddSuccessActivity.class);

        // with a case stored, the side menu opens the list
        pause();
        // With one case stored, the same side-menu entry opens the list instead of the form.
        main.findViewById(R.id.side_feedback).performClick();
        FeedbackListActivity list = follow(main, FeedbackListActivity.class);
        RecyclerView rows = allCases(list);
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 1));
        layOut(rows);
        View row = rows.getLayoutManager().findViewByPosition(0);
        assertTrue(shows(row, "报告生成很慢"));

        // read, then reply: the dialog's submit waits for text; the reply then shows on the detail
        row.findViewById(R.id.cons_layout).performClick();
        FeedbackDetailActivity detail = follow(list, FeedbackDetailActivity.class);
        assertTrue(shows(detail.getWindow().getDecorView(), "上传后等了五分钟"));
        detail.findViewById(R.id.tv_add_response).performClick();
        // The reply box is a Dialog, taken as the latest dialog shown.
        Dialog reply = ShadowDialog.getLatestDialog();
        View send = reply.findViewById(R.id.tv_submit);
        assertFalse("nothing typed yet", send.isEnabled());
        ((EditText) reply.findViewById(R.id.et_content)).setText("已升级到最新版本，问题依旧");
        assertTrue(send.isEnabled());
        send.performClick();
        // Sending closes the dialog; only after that is the reply awaited in the detail's response
        // list.
        assertTrue(idleUntil(() -> !reply.isShowing()));
        assertTrue("reply shown", idleUntil(() -> shows(detail.findViewById(R.id.rv_response), "已升级到最新版本，问题依旧")));

        // delete, confirmed in the dialog
        pause();
        // The delete control sits on the list row itself, and the right button of the confirmation
        // dialog carries out the delete.
        row.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_button_double_right).performClick();
        // Each poll lays the list out again, so a removed row is no longer among its views.
        assertTrue(idleUntil(() -> {
            layOut(rows);
            return !shows(rows, "报告生成很慢");
        }));
    }

    // ---------------------------------------------------------------- 28 H5 pages with the JS bridge

    /** What a page's script does: "_dsbridge".call(method, args), on the WebView's own thread. */
    private static String jsCall(WebView webView, String method, String args) throws Exception {
        // The page's bridge is the JavaScript interface registered under "_dsbridge"; its call
        // method is reached by reflection because its class is not known here.
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        String[] out = new String[1];
        // The call runs on its own thread, not the main looper's, as a page script's call would.
        // The join waits at most ten seconds. A call that has not returned by then, or one that
        // threw, leaves out[0] null; a throw ends only that thread.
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

    /** The argument the app hands the page's callback, once it has: window.cb && window.cb(ARG). */
    private static String answer(WebView web, String callback) {
        String prefix = "window." + callback + " && window." + callback + "(";
        // Only the last evaluated script is checked, so the wait ends once the app's answer to
        // this callback is the latest script the WebView ran.
        assertTrue(callback, idleUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith(prefix)));
        String script = shadowOf(web).getLastEvaluatedJavascript();
        // Drops the prefix and the final parenthesis: window.cbTok && window.cbTok("abc") gives
        // "abc" with its quotes.
        return script.substring(prefix.length(), script.length() - 1);
    }

    private WebView workbench(MainActivity main) {
        // The workbench is reached through the records tab's home icon, which opens the JS-API web
        // page; its WebView is returned for jsCall and answer.
        TestRecordsActivity records = tab(main, R.id.side_test_records, TestRecordsActivity.class);
        records.findViewById(R.id.iv_workbench_home).performClick();
        WebViewJsApiActivity page = follow(records, WebViewJsApiActivity.class);
        return page.findViewById(R.id.wv_web_activity_web);
    }

    @Test
    public void h5PageGetsPlainJsonAndPassesObjectsThroughTheBridge() throws Exception {
        WebView web = workbench(toMain());
        // The page was loaded with the bare access token as its Authorization header, without a
        // bearer prefix.
        assertEquals(LoginBean.get().access_token, shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));

        // getUserProfile answers the call at once with code 0 and empty data; the profile itself
        // arrives later through the callback named in _dscbstub.
        assertEquals("{\"code\":0,\"data\":\"\"}", jsCall(web, "getUserProfile", "{\"data\":{},\"_dscbstub\":\"cbProfile\"}"));
        JsonObject profile = JsonParser.parseString(answer(web, "cbProfile")).getAsJsonObject();
        assertEquals("演示顾问", profile.get("name").getAsString());

        // an object argument reaches the handler as the page sent it: the text goes to the system's share sheet
        jsCall(web, "share", "{\"data\":{\"text\":\"春季护肤小贴士\"},\"_dscbstub\":\"cbShare\"}");
        assertEquals("{\"result\":true}", answer(web, "cbShare"));
        // The share starts a chooser from the page's activity, and the text sits on the intent
        // that the chooser wraps.
        Intent chooser = shadowOf((Activity) web.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("春季护肤小贴士", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bridgeRefusesUnknownCallsAndAnswersNullWhenTheTokenCannotBeRefreshed() throws Exception {
        WebView web = workbench(toMain());
        // A method the bridge does not know is answered with code -1 straight away.
        assertEquals("{\"code\":-1}", jsCall(web, "noSuchMethod", "{\"data\":{}}"));
        String before = LoginBean.get().access_token;
        jsCall(web, "getAccessToken", "{\"data\":{},\"_dscbstub\":\"cbTok\"}");
        // The token is handed to the callback as a JSON string, and it is a new one because
        // getAccessToken refreshed it.
        assertEquals("\"" + LoginBean.get().access_token + "\"", answer(web, "cbTok"));
        assertNotEquals(before, LoginBean.get().access_token);

        // Once the backend's refresh tokens are cleared, the refresh cannot succeed, and the
        // callback gets JSON null.
        backend.revokeRefreshTokens();
        jsCall(web, "getAccessToken", "{\"data\":{},\"_dscbstub\":\"cbTok2\"}");
        assertEquals("null", answer(web, "cbTok2"));
    }

    // ---------------------------------------------------------------- 29 plain web pages, 34 settings

    @Test
    public void settingsLegalPagesOpenAsWebPagesWithTheirTitles() {
        SettingActivity setting = tab(toMain(), R.id.side_setting, SettingActivity.class);
        int[] rows = {R.id.ll_system_permission, R.id.ll_information_collection, R.id.ll_sharing_personal_information};
        for (int row : rows) {
            // Each row opens its own WebViewActivity, which is followed from the settings screen
            // and closed again before the next row is tried.
            pause();
            setting.findViewById(row).performClick();
            WebViewActivity web = follow(setting, WebViewActivity.class);
            String url = shadowOf((WebView) web.findViewById(R.id.wv_web_activity_web)).getLastLoadedUrl();
            // Each legal page is an article served over http, and its title bar must show a title
            // that is not empty.
            assertTrue(url, url.startsWith("http://") && url.contains("/article/"));
            assertFalse(((TextView) web.findViewById(R.id.btblTitle).findViewById(R.id.tv_title)).getText().toString().isEmpty());
            web.findViewById(R.id.btblTitle).findViewById(R.id.iv_back).performClick();
            // The back icon in the title bar finishes the web page.
            assertTrue(web.isFinishing());
        }
    }

    @Test
    public void aLoginPageInAPlainWebPageClosesItThroughTheBridge() throws Exception {
        SettingActivity setting = tab(toMain(), R.id.side_setting, SettingActivity.class);
        setting.findViewById(R.id.ll_system_permission).performClick();
        WebViewActivity web = follow(setting, WebViewActivity.class);
        // closeNativeWebview with the data "loginPage" is answered true and finishes the plain web
        // page that ran it.
        jsCall(web.findViewById(R.id.wv_web_activity_web), "closeNativeWebview", "{\"data\":\"loginPage\",\"_dscbstub\":\"cbClose\"}");
        assertEquals("{\"result\":true}", answer(web.findViewById(R.id.wv_web_activity_web), "cbClose"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void settingsClearTheCacheUploadCrashLogsAndOpenAccountCancelling() throws Exception {
        MainActivity main = toMain();
        SettingActivity setting = tab(main, R.id.side_setting, SettingActivity.class);
        File cached = new File(StorageUtils.getStorageRoot() + "AppData", "compressed.jpg");
        cached.getParentFile().mkdirs();
        // 300,000 zero bytes are written into the app's cache folder, so the size shown before
        // clearing is not zero.
        Files.write(cached.toPath(), new byte[300_000]);
        setting.findViewById(R.id.ll_cache).performClick();
        // Clearing asks for confirmation first, and the dialog's right button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_button_double_right).performClick();
        assertFalse(cached.exists());
        // After clearing, the cache size is shown in megabytes with one decimal.
        assertEquals("0.0MB", ((TextView) setting.findViewById(R.id.tv_cache)).getText().toString());

        // a log that the crash handler kept goes to the backend as a feedback case
        File crash = new File(StorageUtils.getStorageRoot() + "crash", "crash-1.log");
        crash.getParentFile().mkdirs();
        // A log in the crash folder under the storage root is what the crash-log row uploads.
        Files.write(crash.toPath(), "java.lang.IllegalStateException".getBytes());
        pause();
        setting.findViewById(R.id.ll_crash_log).performClick();
        assertTrue(idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));
        // The upload is stored as a feedback case and read as the first case in this test's
        // backend.
        assertEquals("1.0(1)", backend.feedbackCases().get(0).get("appVersion").getAsString());   // the app's version, not the phone's

        pause();
        setting.findViewById(R.id.ll_account_cancel).performClick();
        WebViewActivity cancel = follow(setting, WebViewActivity.class);
        // The cancellation page loads the URL from the network config, sends the access token as
        // Authorization and shows the cancel_account string as its title.
        assertEquals(HttpConfig.Companion.getNetworkConfig().getCancellationUrl(),
                shadowOf((WebView) cancel.findViewById(R.id.wv_web_activity_web)).getLastLoadedUrl());
        assertEquals(LoginBean.get().access_token, shadowOf((WebView) cancel.findViewById(R.id.wv_web_activity_web))
                .getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals(setting.getString(R.string.cancel_account),
                ((TextView) cancel.findViewById(R.id.btblTitle).findViewById(R.id.tv_title)).getText().toString());
    }

    // ---------------------------------------------------------------- 30 training guidance

    @Test
    public void trainingGuidanceLoadsItsPageAndOpensLinksOnceLoadedWithRetryOnError() {
        TrainingGuidanceActivity guide = tab(toMain(), R.id.side_training_guidance, TrainingGuidanceActivity.class);
        WebView web = guide.findViewById(R.id.wb_training_guidance);
        // The load is started asynchronously, so the test waits for a URL; the page URL carries
        // lang=zh_CN.
        assertTrue(idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null));
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(backend.url() + "/cdn/guide/1.html?lang=zh_CN", page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String link = backend.url() + "/cdn/guide/2.html";
        // while the page loads, a navigation stays in this view; once loaded, a link opens its own page
        client.onPageStarted(web, page, null);
        // While the page is loading, shouldOverrideUrlLoading returns false, so the WebView
        // follows the link itself.
        assertFalse(client.shouldOverrideUrlLoading(web, link));
        client.onPageFinished(web, page);
        // After onPageFinished it returns true and starts a WebViewActivity with the link in its
        // "url" extra.
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        assertEquals(link, started(guide, WebViewActivity.class).getStringExtra("url"));

        // a failed load shows the retry panel, which a later onPageFinished leaves up; retry loads again
        client.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", page);
        client.onPageFinished(web, "about:blank");
        assertEquals(View.VISIBLE, guide.findViewById(R.id.flRetry).getVisibility());
        guide.findViewById(R.id.rvRetry).performClick();
        // Retry loads the same page URL again.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        client.onPageFinished(web, page);
        // A finished load of the real page hides the retry panel.
        assertEquals(View.GONE, guide.findViewById(R.id.flRetry).getVisibility());
    }
}
