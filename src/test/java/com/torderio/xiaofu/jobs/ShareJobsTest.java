/*
 * Plays the consultant's sharing paths through the app under Robolectric: invitation posters for
 * remote photo tests and questionnaires, a custom poster for a picked customer, a hostess's atlas,
 * and questionnaire results with their product choices. Private helpers chain the user's taps from
 * the Index tab through the test-type screen to a poster or questionnaire list and its share
 * screen, reaching views and fragments through their private fields. The customer's side,
 * registering or answering in the mini program, is played by posting JSON straight to the test
 * backend with the logged-in consultant's token. Assertions read the backend's invite logs and
 * stored results, and the intent the app started towards the WeChat package. Each test that
 * expects WeChat to receive something calls weChatInstalled after its screen is open and before
 * the share tap.
 */
package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.CustomerDetailActivity;
import com.torderio.xiaofu.activity.HostesAtlasActivity;
import com.torderio.xiaofu.activity.IndexActivity;
import com.torderio.xiaofu.activity.RemoteAnalyzerActivity;
import com.torderio.xiaofu.activity.SelectExistCustomerActivity;
import com.torderio.xiaofu.activity.ShareCustomActivityCN;
import com.torderio.xiaofu.activity.SurveyActivityCN;
import com.torderio.xiaofu.activity.SurveyAnalyzerActivity;
import com.torderio.xiaofu.activity.SurveyProductActivity;
import com.torderio.xiaofu.activity.SurveyResultActivity;
import com.torderio.xiaofu.activity.SurveyV2ResultActivity;
import com.torderio.xiaofu.activity.TestRecordsActivity;
import com.torderio.xiaofu.activity.TestTypeActivity;
import com.torderio.xiaofu.activity.WebViewJsApiActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.databinding.ActivitySurveyResultBinding;
import com.torderio.xiaofu.databinding.ActivitySurveyV2ResultBinding;
import com.torderio.xiaofu.databinding.PosterDescriptionBinding;
import com.torderio.xiaofu.databinding.ProductOrderBinding;
import com.torderio.xiaofu.databinding.ScreenFilterBinding;
import com.torderio.xiaofu.databinding.ScreenListBinding;
import com.torderio.xiaofu.databinding.SharePicDialogBinding;
import com.torderio.xiaofu.databinding.ShareScoreBinding;
import com.torderio.xiaofu.databinding.WeChatShareBinding;
import com.torderio.xiaofu.fragment.AutoShareFragment;
import com.torderio.xiaofu.fragment.WeChatShareFragment;
import com.torderio.xiaofu.fragment.survey.WeChatSurveyFragment;
import com.torderio.xiaofu.util.JSLogicRouter;
import com.torderio.xiaofu.view.RelationShipView;
import com.torderio.xiaofu.view.dialog.CustomSharedDialogCN;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Hostess atlas, remote photo-test and questionnaire invitations, custom poster, questionnaire result. */
public class ShareJobsTest extends UserPathTestBase {

    // ------------------------------------------------------------------ the host's part, observation

    /** The main screen's first tab, the Index screen, started with the intent its tab holds. */
    private IndexActivity index() {
        // Starts the main screen and selects its skin-test side tab through the base class's tab
        // helper, returning the Index activity that tab hosts.
        return tab(toMain(), R.id.side_skin_test, IndexActivity.class);
    }

    /** WeChat is installed: its package signed with the certificate the WeChat SDK checks, of an SDK level that takes mini programs. */
    private static void weChatInstalled() throws Exception {
        // Reads the WeChat SDK's class file from the test classpath rather than hard-coding the
        // signature, so the fake package carries whatever signature string that SDK build embeds.
        String sdk;
        try (java.io.InputStream in = ShareJobsTest.class.getClassLoader().getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")) {
            // ISO-8859-1 maps each byte to exactly one char, so arbitrary class bytes become a
            // searchable string without decoding errors.
            sdk = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        // Takes the first run of lowercase hex digits after that prefix; because the match holds
        // only hex digits, it can be passed to the Signature constructor as it is.
        java.util.regex.Matcher cert = java.util.regex.Pattern.compile("308202eb[0-9a-f]+").matcher(sdk);
        // Fails fast if this SDK build holds no such string, instead of installing an unsigned
        // package that later tests would trip over.
        assertTrue(cert.find());
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        // The meta-data key and value are set as the doc comment above describes; the SDK reads
        // this key from the installed package.
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        weChat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature(cert.group())};
        // Registers the package with Robolectric's package manager so the SDK's lookups of that
        // package name find it.
        shadowOf(BaseApplication.getInstance().getPackageManager()).installPackage(weChat);
    }

    /** What the app handed to WeChat: the request the screen `from` started towards its package. */
    private static Intent handedToWeChat(Activity from) {
        // A one-element array lets the lambda below hand its result back, since a lambda cannot
        // assign a local variable.
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            // Drains the activity's queue of started intents until one targets WeChat; intents to
            // other packages are consumed and dropped, and an intent with neither a component nor
            // a package never matches.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                // An explicit intent names its package through its component; otherwise the
                // package set on the intent is used.
                String pkg = i.getComponent() != null ? i.getComponent().getPackageName() : i.getPackage();
                found[0] = "com.tencent.mm".equals(pkg) ? i : null;
            }
            return found[0] != null;
        });
        // idleUntil's result is ignored above so that this assertion gives the failure its
        // message.
        assertNotNull("nothing handed to WeChat", found[0]);
        return found[0];
    }

    /** The mini program's part, against the consultant's backend: a customer registers, or answers a questionnaire. */
    private String miniProgram(String path, String json) throws Exception {
        // Goes past the app entirely: the request is made as the mini program would make it, under
        // the backend's /api/ prefix.
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + "/api/" + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", "Bearer " + LoginBean.get().access_token);
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Returns the status code and body joined by a space, for example "201 {...}"; from 400 up
        // the body comes from the error stream, because HttpURLConnection throws on getInputStream
        // for such codes.
        return http.getResponseCode() + " " + new String((http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
    }

    private String registers(String name, String mobile, String invitePhone) throws Exception {
        // The JSON is concatenated without escaping, so names must not contain quotes or
        // backslashes; sex and birth date are fixed for every customer. A null invitePhone leaves
        // the inviter out; otherwise the customer is linked to the customer registered with that
        // phone.
        return miniProgram("v1/users", "{\"name\":\"" + name + "\",\"mobile\":\"" + mobile + "\",\"sex\":\"2\",\"birthDate\":\"1990-05-06\""
                + (invitePhone == null ? "" : ",\"invitePhone\":\"" + invitePhone + "\"") + "}").replaceAll("(?s).*\"userid\":\"([^\"]+)\".*", "$1");
    }

    /**
     * Looks only at rows the RecyclerView has already laid out, so callers poll it inside
     * idleUntil until it stops returning null.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Reads the activity's fragment field by name until the fragment exists and has inflated its
     * view; the cast to the caller's type is unchecked, so a wrong type fails with a
     * ClassCastException at the caller.
     */
    private static <F extends Fragment> F shown(Activity a, String name) {
        Object[] f = new Object[1];
        assertTrue(name + " shows", idleUntil(() -> {
            f[0] = field(a, name);
            return f[0] != null && ((Fragment) f[0]).getView() != null;
        }));
        @SuppressWarnings("unchecked") F fragment = (F) f[0];
        return fragment;
    }

    /** Taps the customer `name` in a customer-file list, once the list shows her. */
    private static void tapCustomer(Activity a, String name) {
        View[] row = new View[1];
        assertTrue(name + " not listed", idleUntil(() -> {
            ListView list = a.findViewById(R.id.lv_customer_file);
            if (list == null || list.getAdapter() == null) {
                return false;
            }
            // A ListView creates child rows only when laid out; exact 720 by 6000 specs make it
            // build rows for a long list, without which getChildCount stays zero.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 6000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.tv_customer_name);
                // The loop keeps scanning, so with duplicate names the last matching row is
                // tapped.
                if (t != null && name.contentEquals(t.getText())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        }));
        // The click goes to the row's ll_user view, not to the row itself.
        row[0].findViewById(R.id.ll_user).performClick();
    }

    /** Index -> remote test type -> the photo test's poster list. */
    private RemoteAnalyzerActivity remotePosters() {
        IndexActivity index = index();
        index.findViewById(R.id.ll_remote_test).performClick();
        TestTypeActivity type = follow(index, TestTypeActivity.class);
        type.findViewById(R.id.ll_phone_analysis).performClick();
        RemoteAnalyzerActivity remote = follow(type, RemoteAnalyzerActivity.class);
        RecyclerView list = ((ScreenFilterBinding) field(remote, "binding")).productList;
        // The poster list loads from the backend asynchronously, so this waits for the photo
        // test's poster row to appear.
        assertTrue(idleUntil(() -> row(list, "远程测肤邀请") != null));
        return remote;
    }

    /** ... -> the photo test poster shared -> the custom share screen on its WeChat card, its images loaded. */
    private ShareCustomActivityCN photoShareScreen() {
        RemoteAnalyzerActivity remote = remotePosters();
        row(((ScreenFilterBinding) field(remote, "binding")).productList, "远程测肤邀请").findViewById(R.id.tv_share).performClick();
        ShareCustomActivityCN share = follow(remote, ShareCustomActivityCN.class);
        // The share screen's WeChat card fragment is looked up by its field name, once its view
        // exists.
        WeChatShareFragment card = shown(share, "weChatShareFragment");
        // Waits until all four image flags on the card read true before the screen is returned.
        assertTrue("card images load", idleUntil(() -> card.getIvCodeFlagShowScore() && card.getIvCodeFlagHideScore() && card.getIvBannerFlag() && card.getIvHeadFlag()));
        return share;
    }

    /**
     * Index -> questionnaire list -> the questionnaire `title` shared (its invitation logged); the customer
     * Ma Xiao invited answers it in the mini program; the app's router opens the result the backend scored.
     */
    private Activity questionnaireResult(String title, String customer, String answers, Class<? extends Activity> screen) throws Exception {
        IndexActivity index = index();
        // The inviter registers first with no inviter of her own; the customer then names the
        // inviter's phone, which links the two.
        registers("Ma Xiao", "13944440001", null);
        String userId = registers(customer, "13944440002", "13944440001");
        questionnaireShare(index, title);
        // Index 0 is the invitation the share just logged; this holds as long as the backend has
        // no earlier invitation when the test starts.
        String invite = backend.inviteLogs().get(0).get("inviteLogId").getAsString();
        // answers is spliced in as raw JSON, so callers pass an array literal such as
        // "[0,0,0,0,0]".
        String answered = miniProgram("v4/survey/results", "{\"inviteLogId\":\"" + invite + "\",\"userId\":\"" + userId + "\",\"answers\":" + answers + "}");
        JSLogicRouter router = new JSLogicRouter();   // the app's own way to a questionnaire result
        router.setContext(index);
        // The backend's reply carries the scored result's testingId, cut out by the same regex
        // pattern used for userid.
        router.routeToSurveyResult(answered.replaceAll("(?s).*\"testingId\":\"([^\"]+)\".*", "$1"));
        // The router starts the result screen from the Index activity, so the next started
        // activity of that type is followed from there.
        return follow(index, screen);
    }

    /** From the main screen to the share screen of the questionnaire invitation with this title. */
    private SurveyActivityCN questionnaireShare(IndexActivity index, String title) throws Exception {
        index.findViewById(R.id.ll_remote_test).performClick();
        TestTypeActivity type = follow(index, TestTypeActivity.class);
        // Chooses the questionnaire test type, which leads to the questionnaire list rather than
        // the photo test's posters.
        type.findViewById(R.id.ll_question_test).performClick();
        SurveyAnalyzerActivity surveys = follow(type, SurveyAnalyzerActivity.class);
        RecyclerView list = ((ScreenListBinding) field(surveys, "binding")).rcyList;
        // The list loads asynchronously; the row is fetched a second time below because the poll
        // only proves it exists.
        assertTrue(idleUntil(() -> row(list, title) != null));
        row(list, title).findViewById(R.id.tv_share).performClick();
        return follow(surveys, SurveyActivityCN.class);
    }

    private static String path(Intent weChat) {
        // The extra under which the SDK carries the mini program's page path, query string
        // included.
        return weChat.getStringExtra("_wxminiprogram_path");
    }

    // ------------------------------------------------------------------ jobs

    /** From a customer's profile her atlas shows her invitation chain; tapping a hostess opens hers, with that hostess's phone. */
    @Test
    public void hostessAtlasFromTheCustomerProfile() throws Exception {
        IndexActivity index = index();
        // Three customers form an invitation chain, each registered with the previous one's phone
        // as inviter.
        registers("Qian Hua", "13911110001", null);
        registers("Zhou Lan", "13911110002", "13911110001");
        registers("Wu Mei", "13911110003", "13911110002");
        index.findViewById(R.id.ll_test_record).performClick();
        TestRecordsActivity records = follow(index, TestRecordsActivity.class);
        records.findViewById(R.id.tv_customer_file).performClick();
        // The middle customer of the chain is opened, so her atlas has someone above her and
        // someone below her.
        tapCustomer(records, "Zhou Lan");
        CustomerDetailActivity profile = follow(records, CustomerDetailActivity.class);
        View entry = profile.findViewById(R.id.tv_contact_atlas);
        // The atlas entry becomes visible only after the profile loads, so this waits for it
        // instead of checking once.
        assertTrue("a hostess's profile offers her atlas", idleUntil(() -> entry.getVisibility() == View.VISIBLE));
        entry.performClick();
        HostesAtlasActivity atlas = follow(profile, HostesAtlasActivity.class);
        RelationShipView chain = atlas.findViewById(R.id.relation_ship_view);
        assertTrue(idleUntil(() -> chain.getChildCount() == 4));   // you -> Qian Hua -> Zhou Lan -> Wu Mei
        assertEquals("Qian Hua", ((TextView) chain.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // Tapping the chain's second node opens a new atlas screen for that customer.
        chain.getChildAt(1).performClick();
        HostesAtlasActivity hers = follow(atlas, HostesAtlasActivity.class);
        // The extra key is used as the app spells it; it carries the tapped customer's phone
        // number.
        assertEquals("13911110001", hers.getIntent().getStringExtra("invition_logid"));
        TextView name = hers.findViewById(R.id.include_atlas_person_info).findViewById(R.id.tv_name);
        // The person-info header fills in asynchronously, so its name is polled.
        assertTrue(idleUntil(() -> "Qian Hua".contentEquals(name.getText())));
    }

    /** From the Index tab the consultant shares the remote photo-test poster; WeChat gets its mini-program card for the logged invitation. */
    @Test
    public void remotePhotoTestInvitationReachesWeChat() throws Exception {
        ShareCustomActivityCN share = photoShareScreen();
        JsonObject invite = backend.inviteLogs().get(0);
        // The share screen receives the logged invitation's id as its shareLogId extra, tying the
        // card to that log entry.
        assertEquals(invite.get("inviteLogId").getAsString(), share.getIntent().getStringExtra("shareLogId"));
        WeChatShareFragment card = shown(share, "weChatShareFragment");
        // WeChat is installed only now, after the share screen has loaded and just before the tap
        // that needs it.
        weChatInstalled();
        card.getView().findViewById(R.id.ll_we_chat).performClick();
        Intent weChat = handedToWeChat(share);
        assertEquals("远程测肤邀请", weChat.getStringExtra("_wxobject_title"));
        // The mini-program path must begin with the page and the invitation id, followed by
        // further query parameters.
        assertTrue(path(weChat), path(weChat).startsWith("/pages/index/index.html?inviteLogId=" + invite.get("inviteLogId").getAsString() + "&"));
        // deatailModule is matched as the app spells it; 51 with testType=photo marks the photo
        // test, and a card whose score was never hidden ends with hideScore=false.
        assertTrue(path(weChat), path(weChat).contains("&deatailModule=51&testType=photo&") && path(weChat).endsWith("&hideScore=false"));
    }

    /** The questionnaire invitation, shared from its list, reaches WeChat as the questionnaire's mini-program card. */
    @Test
    public void remoteQuestionnaireInvitationReachesWeChat() throws Exception {
        IndexActivity index = index();
        SurveyActivityCN share = questionnaireShare(index, "肌肤问卷邀请");
        JsonObject invite = backend.inviteLogs().get(0);
        // The invitation logged from a questionnaire share is flagged as a survey in the backend.
        assertTrue(invite.get("survey").getAsBoolean());
        WeChatSurveyFragment card = shown(share, "weChatSurveyFragment");
        // Unlike the photo card, the questionnaire card has a single code image flag, so three
        // flags are awaited.
        assertTrue("card images load", idleUntil(() -> card.getIvCodeFlag() && card.getIvBannerFlag() && card.getIvHeadFlag()));
        weChatInstalled();
        ((WeChatShareBinding) field(card, "binding")).btnWechatChat.performClick();
        Intent weChat = handedToWeChat(share);
        assertEquals("肌肤问卷邀请", weChat.getStringExtra("_wxobject_title"));
        assertTrue(path(weChat), path(weChat).startsWith("/pages/index/index.html?inviteLogId=" + invite.get("inviteLogId").getAsString() + "&"));
        // Module 52 with surveyType=skin distinguishes this card from the photo test's module 51.
        assertTrue(path(weChat), path(weChat).contains("&deatailModule=52&surveyType=skin&"));
    }

    /** On the auto-share tab the consultant types a text, picks a customer and makes a poster; its share hands WeChat the picture. */
    @Test
    public void customPosterForAPickedCustomerReachesWeChat() throws Exception {
        ShareCustomActivityCN share = photoShareScreen();
        // The customer registers after the share screen is open; the picker loads its customer
        // list only when it starts, so she is listed there.
        registers("He Qing", "13922220002", null);
        AutoShareFragment auto = shown(share, "autoShareFragment");
        PosterDescriptionBinding form = (PosterDescriptionBinding) field(auto, "binding");
        form.descriptionEdit.setText("Glow check for He Qing");
        form.myNameBinding.listSelectText.performClick();
        SelectExistCustomerActivity picker = follow(share, SelectExistCustomerActivity.class);
        tapCustomer(picker, "He Qing");
        // Picking a customer returns to the form, which shows her name and phone once the picker
        // has finished.
        assertTrue(idleUntil(() -> form.myNameBinding.hostessInfoLayout.getVisibility() == View.VISIBLE));
        assertEquals("He Qing 13922220002", form.myNameBinding.hostessNameText.getText().toString());
        // Remembering the log count makes the poster's own entry the one at this index, whatever
        // the share screen logged before.
        int before = backend.inviteLogs().size();
        form.createPosterText.performClick();
        // Making the poster logs an invitation with the picked customer and then shows the share
        // dialog; waiting on the dialog ensures the log entry exists.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomSharedDialogCN));
        JsonObject poster = backend.inviteLogs().get(before);
        assertEquals("He Qing", poster.get("name").getAsString());
        assertEquals("13922220002", poster.get("phone").getAsString());
        CustomSharedDialogCN dialog = (CustomSharedDialogCN) ShadowDialog.getLatestDialog();
        SharePicDialogBinding card = (SharePicDialogBinding) field(dialog, "binding");
        assertEquals("Glow check for He Qing", card.sharedDescText.getText().toString());
        assertTrue("poster images load", idleUntil(() -> dialog.getIvCodeFlag() && dialog.getIvBannerFlag() && dialog.getIvHeadFlag()));
        weChatInstalled();
        layOut(card.contentLayout);   // the window manager lays the poster's window out
        card.sharePicButton.performClick();
        Intent weChat = handedToWeChat(share);
        // The poster goes out as a plain ACTION_SEND with an image stream, not as a mini-program
        // card.
        assertEquals(Intent.ACTION_SEND, weChat.getAction());
        assertNotNull(weChat.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The invited customer's answers come back as her questionnaire record; tapped in the records list it opens her result page. */
    @Test
    public void questionnaireResultOpensFromTheRecords() throws Exception {
        IndexActivity index = index();
        // Registered with no inviter, so this questionnaire result has no referrer.
        String userId = registers("Tang Rui", "13944440002", null);
        questionnaireShare(index, "肌肤问卷邀请");
        String invite = backend.inviteLogs().get(0).get("inviteLogId").getAsString();
        // The answers are posted to the invitation just logged; the reply's testingId identifies
        // the new record.
        String testingId = miniProgram("v4/survey/results", "{\"inviteLogId\":\"" + invite + "\",\"userId\":\"" + userId + "\",\"answers\":[2,1,1,0,2]}")
                .replaceAll("(?s).*\"testingId\":\"([^\"]+)\".*", "$1");
        index.findViewById(R.id.ll_test_record).performClick();
        TestRecordsActivity records = follow(index, TestRecordsActivity.class);
        RecyclerView rv = records.findViewById(R.id.rv_all_records);
        // The records list loads asynchronously; at least one row must exist before row 0 can be
        // read.
        assertTrue(idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0));
        layOut(rv);
        View newest = rv.findViewHolderForAdapterPosition(0).itemView;   // her questionnaire is the newest record
        assertEquals("Tang Rui", ((TextView) newest.findViewById(R.id.tv_record_name)).getText().toString());
        // A questionnaire record shows the skin-survey label in place of a scan type.
        assertEquals(records.getString(R.string.skin_survey), ((TextView) newest.findViewById(R.id.tv_scan_type)).getText().toString());
        pause();
        newest.findViewById(R.id.ll_test_result).performClick();
        WebViewJsApiActivity page = follow(records, WebViewJsApiActivity.class);
        // Robolectric's WebView shadow records the last URL loaded, which is checked instead of
        // rendering the page.
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_web_activity_web)).getLastLoadedUrl();
        // The result page is opened full-screen for exactly the testing the backend returned.
        assertTrue(url, url.contains("surveyNativeResult.html?fullscreen=true&testingId=" + testingId + "&"));
    }

    // ------------------------------------------------------------------ rules and branches

    /** The poster list's tag bar shows with two or more tags; a tag keeps only its posters, the same tag again shows all. */
    @Test
    public void aTagFiltersThePosters() {
        RemoteAnalyzerActivity remote = remotePosters();
        ScreenFilterBinding b = (ScreenFilterBinding) field(remote, "binding");
        // Two posters with a non-empty tag bar are the case in which the bar is shown.
        assertTrue(idleUntil(() -> b.productList.getChildCount() == 2 && b.tagList.getChildCount() > 0));
        assertEquals(View.VISIBLE, b.topScreenLayout.getVisibility());
        TextView tag = b.tagList.getChildAt(0).findViewById(R.id.tv_tag_name);
        // The first tag is expected to be "2024".
        assertEquals("2024", tag.getText().toString());
        // Selecting the tag keeps only the poster carrying it, which is the photo test's poster.
        tag.performClick();
        assertTrue(idleUntil(() -> b.productList.getChildCount() == 1 && row(b.productList, "远程测肤邀请") != null));
        // Tapping the same tag again clears the filter, and both posters return.
        b.tagList.getChildAt(0).findViewById(R.id.tv_tag_name).performClick();
        assertTrue(idleUntil(() -> b.productList.getChildCount() == 2 && row(b.productList, "夏季测肤邀请") != null));
    }

    /** In China a poster's copy needs WeChat: without it the user is told so and no invitation is logged. */
    @Test
    public void copyingWithoutWeChatLogsNoInvitation() {
        // weChatInstalled is never called here, so the package manager knows no WeChat package.
        RemoteAnalyzerActivity remote = remotePosters();
        row(((ScreenFilterBinding) field(remote, "binding")).productList, "远程测肤邀请").findViewById(R.id.tv_copy_text).performClick();
        // The toast appears after the tap is processed; the wait's result is ignored because the
        // assertion below reports any mismatch.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(remote.getString(com.torderio.xiaofu.AppResources.StringRes.weChatNotInstalled), ShadowToast.getTextOfLatestToast());
        // An empty invite log and no started activity show that nothing went further than the
        // toast.
        assertTrue(backend.inviteLogs().isEmpty());
        assertNull(shadowOf(remote).getNextStartedActivity());
    }

    /** Hiding the score on the WeChat card shows the other code and sends the card with the score hidden. */
    @Test
    public void theCardsHideScoreGoesWithTheCard() throws Exception {
        ShareCustomActivityCN share = photoShareScreen();
        WeChatShareFragment card = shown(share, "weChatShareFragment");
        ShareScoreBinding b = (ShareScoreBinding) field(card, "binding");
        assertEquals(View.VISIBLE, b.ivQRCodeShowScore.getVisibility());
        // Hiding the score swaps the two QR codes: the hide-score code becomes visible and the
        // show-score code turns INVISIBLE, keeping its space.
        b.hideScoreLlyt.performClick();
        assertEquals(View.VISIBLE, b.ivQRCodeHideScore.getVisibility());
        assertEquals(View.INVISIBLE, b.ivQRCodeShowScore.getVisibility());
        weChatInstalled();
        b.llWeChat.performClick();
        // The choice travels in the mini-program path, whose last parameter becomes
        // hideScore=true.
        assertTrue(path(handedToWeChat(share)).endsWith("&hideScore=true"));
    }

    /** Sharing the card to WeChat Moments hands WeChat the card's picture for the timeline. */
    @Test
    public void theCardGoesToMomentsAsAPicture() throws Exception {
        ShareCustomActivityCN share = photoShareScreen();
        WeChatShareFragment card = shown(share, "weChatShareFragment");
        weChatInstalled();
        ((ShareScoreBinding) field(card, "binding")).llWeChatFriend.performClick();
        Intent weChat = handedToWeChat(share);
        assertEquals(1, weChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));   // the timeline
        // The intent carries an image object rather than a mini-program object, because the
        // timeline gets the card as a picture.
        assertEquals("com.tencent.mm.sdk.openapi.WXImageObject", weChat.getStringExtra("_wxobject_identifier_"));
    }

    /** A questionnaire result lists three answers until expanded; expanded it lists them all and offers to fold them. */
    @Test
    public void questionnaireAnswersFoldToThree() throws Exception {
        ActivitySurveyResultBinding b = (ActivitySurveyResultBinding) field(
                questionnaireResult("肌肤问卷邀请", "Lu Yi", "[0,0,0,0,0]", SurveyResultActivity.class), "binding");
        assertEquals("肌肤状态年轻，屏障健康", b.descriptionText.getText().toString());
        // Of the five answers only three rows are listed before the user expands them.
        assertEquals(3, b.questionContainer.getChildCount());
        b.expandQaButton.performClick();
        assertEquals(5, b.questionContainer.getChildCount());
        // Once expanded, the toggle's label changes to offer folding the answers again.
        assertEquals("收起", b.expandQaText.getText().toString());
    }

    /** Hiding a result's products asks first: cancelled the switch goes back, confirmed the result keeps them hidden. */
    @Test
    public void hidingTheProductsAsksFirst() throws Exception {
        SurveyResultActivity result = (SurveyResultActivity) questionnaireResult("肌肤问卷邀请", "Lu Yi", "[0,0,0,0,0]", SurveyResultActivity.class);
        ActivitySurveyResultBinding b = (ActivitySurveyResultBinding) field(result, "binding");
        b.productSwitch.performClick();
        // Cancelling the dialog must restore the switch to checked and keep the product section
        // visible.
        tapInDialog(result.getString(R.string.cancel));
        assertTrue(b.productSwitch.isChecked());
        assertEquals(View.VISIBLE, b.productStateLayout.getVisibility());
        b.productSwitch.performClick();
        tapInDialog(result.getString(R.string.confirm));
        // Confirming hides the product section straight away, before the backend has answered.
        assertEquals(View.GONE, b.productStateLayout.getVisibility());
        // The testingId comes from the screen's own view model, so the later GET asks for the
        // result this screen shows.
        String testingId = result.getViewModel().getSurveyTest().getTestingId();
        assertTrue("the switch reaches the backend before the result is asked again",
                idleUntil(() -> answered("v4/survey/results/" + testingId).contains("\"isShowProductRecommend\":false")));
        JSLogicRouter router = new JSLogicRouter();
        router.setContext(result);
        // Opening the result again through the router starts a fresh screen, whose switch must
        // read the stored choice.
        router.routeToSurveyResult(testingId);
        ActivitySurveyResultBinding again = (ActivitySurveyResultBinding) field(follow(result, SurveyResultActivity.class), "binding");
        assertFalse(again.productSwitch.isChecked());
    }

    /** A product marked on the questionnaire's product list is saved with the result: opened again, the result counts it. Before one is marked, the order button takes no order. */
    @Test
    public void aProductMarkedForTheQuestionnaireIsSavedWithIt() throws Exception {
        SurveyResultActivity result = (SurveyResultActivity) questionnaireResult("肌肤问卷邀请", "Lu Yi", "[2,1,1,0,2]", SurveyResultActivity.class);
        ActivitySurveyResultBinding b = (ActivitySurveyResultBinding) field(result, "binding");
        assertEquals("初现衰老迹象，需加强保湿", b.descriptionText.getText().toString());   // 2+1+1+0+2 points: level 2
        assertTrue(b.referrersText.getText().toString().contains("Ma Xiao"));
        // With no product marked yet, the cart count stays GONE.
        assertEquals(View.GONE, b.shopCarNumText.getVisibility());
        b.editButton.performClick();
        SurveyProductActivity products = follow(result, SurveyProductActivity.class);
        RecyclerView list = ((ProductOrderBinding) field(products, "binding")).list;
        layOut(list);
        // The product list fills asynchronously after being laid out; two products are expected.
        assertTrue(idleUntil(() -> list.getChildCount() == 2));
        View order = ((ProductOrderBinding) field(products, "binding")).goPlaceOrder;
        long t = SystemClock.uptimeMillis();
        // Synthetic down and up events 50 ms apart at (1,1) go through the button's own touch
        // handling, as a finger would, instead of performClick.
        order.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        order.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // A condition that is already true makes idleUntil run the looper once, letting any
        // reaction to the touch happen before the check.
        idleUntil(() -> true);
        assertNull("nothing marked, the order button takes no order", shownDialog());
        // Tapping a product's picture-and-checkbox area marks it.
        list.getChildAt(0).findViewById(R.id.ll_pic_and_ck).performClick();
        String testingId = result.getViewModel().getSurveyTest().getTestingId();
        assertTrue("the selection reaches the backend before the result is asked again",
                idleUntil(() -> answered("v4/survey/results/" + testingId).contains("\"isMarked\":true")));
        JSLogicRouter router = new JSLogicRouter();
        // The router's context is now the product screen, which is where the reopened result is
        // followed from.
        router.setContext(products);
        router.routeToSurveyResult(testingId);
        ActivitySurveyResultBinding again = (ActivitySurveyResultBinding) field(follow(products, SurveyResultActivity.class), "binding");
        assertEquals(View.VISIBLE, again.shopCarNumText.getVisibility());
        // The reopened result counts the one marked product in its cart badge.
        assertEquals("1", again.shopCarNumText.getText().toString());
    }

    /** The backend's answer to the consultant's GET of a path. */
    private String answered(String path) {
        // A plain GET outside the app, sent with the same bearer token the mini-program helper
        // uses.
        Request get = new Request.Builder().url(backend.url() + "/" + path).header("Authorization", "Bearer " + LoginBean.get().access_token).build();
        try (Response r = new OkHttpClient().newCall(get).execute()) {
            // Reads the whole body as text; callers search it for JSON fragments instead of
            // parsing it.
            return r.body().string();
        } catch (java.io.IOException e) {
            // An I/O failure is rethrown as an AssertionError so the calling test fails with the
            // cause attached.
            throw new AssertionError(e);
        }
    }

    /** A second-version questionnaire opens its own result screen, with the warning the customer's answer calls for. */
    @Test
    public void aSecondVersionQuestionnaireOpensItsResultWithItsTip() throws Exception {
        ActivitySurveyV2ResultBinding b = (ActivitySurveyV2ResultBinding) field(
                questionnaireResult("抗衰问卷邀请", "Lu Yi", "[1,1,0,2]", SurveyV2ResultActivity.class), "binding");
        assertEquals("需要加强抗衰护理", b.tvDescription.getText().toString());
        // The answers trigger the aging tips block, whose text is checked below along with the
        // consultant advice block.
        assertEquals(View.VISIBLE, b.layoutAgingTips.getVisibility());
        assertEquals("频繁去角质会削弱皮肤屏障，建议每周不超过一次", b.tvAgingTipsContent.getText().toString());
        assertEquals(View.VISIBLE, b.layoutConsultantAdviceJson.getVisibility());
    }
}
