/*
 * These Robolectric tests drive the app's skin-test screens the way a user would. Each test logs
 * in, builds every activity from the intent the previous screen started, taps views reached
 * through that activity's private "binding" field, and then checks the next started intent, its
 * extras, and the records the fake backend holds. Private helpers chain the steps:
 * faceToFaceFromHome yields the face-to-face intent, fillCustomer and newCustomerToCamera bring a
 * new customer to the camera screen, and shown and testingOf read a report back as text or as the
 * backend's testing record. Asynchronous results are awaited by polling a condition with
 * idleUntil. Customers and score hiding are looked up under the id "100001".
 */
package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.AgingPredictionActivity;
import com.torderio.xiaofu.activity.AnalyticalResultActivityV4;
import com.torderio.xiaofu.activity.CreateCustomerActivity;
import com.torderio.xiaofu.activity.CustomerDetailActivity;
import com.torderio.xiaofu.activity.FullFaceAnalyticalActivity;
import com.torderio.xiaofu.activity.FullFacePicBrowserActivity;
import com.torderio.xiaofu.activity.FullFacePicLoadingActivity;
import com.torderio.xiaofu.activity.IndexActivity;
import com.torderio.xiaofu.activity.RemoteAnalyzerActivity;
import com.torderio.xiaofu.activity.SelectExistCustomerActivity;
import com.torderio.xiaofu.activity.TestTypeActivity;
import com.torderio.xiaofu.activity.WebViewActivity;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.SetScoreHiddenResBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.bean.TestRecordsBeanV3;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.databinding.AnalysisBinding;
import com.torderio.xiaofu.databinding.CreateCustomerBinding;
import com.torderio.xiaofu.databinding.CreateCustomerBinding2;
import com.torderio.xiaofu.databinding.FullFacePicBrowserBinding;
import com.torderio.xiaofu.databinding.TestHomeBinding;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.SpUtils;
import com.torderio.xiaofu.view.HintDialog;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen; the face-to-face skin test from Index "face to face" through the
 * form, the photo (the gallery answers with a face made here), the upload and analysis to the report;
 * binding an anonymous test; the remote test type.
 */
public class SkinTestJobsTest extends UserPathTestBase {
    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so two calls on the same
     * activity give two different started intents, or null once none are left.
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * The home screen's first load is checked by one wait on two conditions: two page-turning
     * indicator children and a cached consultant level of "1". The assertion therefore covers both
     * the banner load and the function-config cache.
     */
    @Test
    public void homeShowsTheCmsBannersAndCachesTheFunctionConfig() {
        logIn();
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestHomeBinding b = field(home, "binding");
        assertTrue(idleUntil(() -> b.outLoPageTurningPoint.getChildCount() == 2
                && AppUtil.getFunctionConfig().getConsultantLevel().equals("1")));
        // only resources with a bannerJson become slides; the H5 one opens its web page
        ViewGroup pager = (ViewGroup) b.convenientBanner.getChildAt(0);
        // The banner's pager fills after the banner data arrives, so the test waits for a first
        // slide before clicking it.
        idleUntil(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent web = next(home);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The expected url must match the H5 banner resource the fake backend serves.
        assertEquals("https://content.example/new.html", web.getStringExtra("url"));
        // the config says questionnaires are on: the remote test opens the test-type chooser
        b.llRemoteTest.performClick();
        assertEquals(TestTypeActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /**
     * Hiding scores is checked in two places: the backend flag for the consultant, and the local
     * "HideScore" preference. They are awaited separately, so the test does not depend on which
     * one lands first.
     */
    @Test
    public void remoteTestTypeHidesScoresAtTheBackendAndOpensThePhoneTest() {
        logIn();
        ActivityController<TestTypeActivity> c = Robolectric.buildActivity(TestTypeActivity.class).setup();
        TestTypeActivity chooser = c.get();
        AnalysisBinding b = field(chooser, "binding");
        b.hideScoreImage.performClick();
        assertTrue(idleUntil(() -> backend.scoresHidden("100001")));
        assertTrue(idleUntil(() -> SpUtils.getDefaultSp().getBoolean("HideScore", false)));
        b.phoneAnalysisLayout.performClick();
        assertEquals(RemoteAnalyzerActivity.class.getName(), next(chooser).getComponent().getClassName());
        // After starting the remote analyzer, the chooser finishes, so Back does not return to it.
        assertTrue(chooser.isFinishing());
    }

    /** The home screen's face-to-face entry, as the user taps it. */
    private Intent faceToFaceFromHome() {
        // A fresh home activity is built on every call. The returned intent is the one the
        // face-to-face tap started, and callers build the customer form from it.
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestHomeBinding b = field(home, "binding");
        b.llFaceToFace.performClick();
        return next(home);
    }

    /** Fills the new-customer form as a user does: name, mobile, birthday from the picker, consent. */
    private static void fillCustomer(CreateCustomerBinding2 b, String name, String mobile) {
        b.etNameCreateCustomer.setText(name);
        b.etPhoneCreateCustomer.setText(mobile);
        b.tvBirthdayCreateCustomer.performClick();
        // The birthday tap opens a picker dialog. Its content view's first child's first child is
        // taken as the top bar, so a change to the picker's layout nesting breaks this path.
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup bar = (ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0);
        bar.getChildAt(1).performClick();                       // the picker's confirm
        b.ivProtocolCreateCustomer.performClick();
    }

    /** Home "face to face" → the new-customer form, filled and saved → the camera screen for her. */
    private FullFaceAnalyticalActivity newCustomerToCamera(String name, String mobile) {
        CreateCustomerActivity form = Robolectric.buildActivity(CreateCustomerActivity.class, faceToFaceFromHome()).setup().get();
        fillCustomer(field(form, "binding"), name, mobile);
        // Camera access is granted before the save tap, because that tap leads to the camera
        // screen.
        allowCamera();
        ((CreateCustomerBinding2) field(form, "binding")).tvSaveCreateCustomer.performClick();
        return follow(form, FullFaceAnalyticalActivity.class);
    }

    /** What the report screen shows: its score and the dimensions' tabs, as text. */
    private static String shown(AnalyticalResultActivityV4 report) {
        // The text is built as the score, a colon, then each dimension tab's label followed by a
        // semicolon. For example, a score of 86 with two tabs gives "86:色斑;毛孔;", which lets two
        // reports be compared as plain strings.
        StringBuilder out = new StringBuilder();
        ViewGroup tabs = report.findViewById(R.id.fl_dimension);
        out.append(((TextView) report.findViewById(R.id.tvScore)).getText()).append(':');
        for (int i = 0; i < tabs.getChildCount(); i++) {
            out.append(((TextView) tabs.getChildAt(i).findViewById(R.id.tv_dimension)).getText()).append(';');
        }
        return out.toString();
    }

    /** The testing the report screen shows, as the backend keeps it. */
    private JsonObject testingOf(AnalyticalResultActivityV4 report) {
        // The report is identified by the result bean it was started with; its testing id selects
        // the backend's stored record.
        TestResultBeanV4 shown = (TestResultBeanV4) report.getIntent().getSerializableExtra("analytical_result_v4");
        return backend.testing(shown.getTestingId());
    }

    /** A new customer is created on the form and the face test starts for her. */
    @Test
    public void aNewCustomerIsCreatedAndTheFaceTestStartsForHer() {
        logIn();
        Intent start = faceToFaceFromHome();
        assertEquals(CreateCustomerActivity.class.getName(), start.getComponent().getClassName());
        CreateCustomerActivity form = Robolectric.buildActivity(CreateCustomerActivity.class, start).setup().get();
        CreateCustomerBinding2 b = field(form, "binding");
        // A fresh form from the face-to-face entry shows the row that offers an existing customer
        // or an anonymous test.
        assertEquals(View.VISIBLE, b.selectCustomerAndTestingLlyt.getVisibility());
        fillCustomer(b, "林小姐", "13912345678");
        // Save is enabled only after name, a valid mobile, birthday and consent are all set.
        assertTrue(b.tvSaveCreateCustomer.isEnabled());
        b.tvSaveCreateCustomer.performClick();
        FullFaceAnalyticalActivity camera = follow(form, FullFaceAnalyticalActivity.class);
        // The camera screen is started with test type 103; a missing extra would read as 0 and
        // fail here.
        assertEquals(103, camera.getIntent().getIntExtra("test_type", 0));
        CustomerBean customer = (CustomerBean) camera.getIntent().getSerializableExtra("serial_model_customer");
        // The camera intent's customer carries the userid under which the backend stored the new
        // record.
        JsonObject stored = backend.customersOf("100001").get(customer.userid);
        assertEquals("林小姐", stored.get("name").getAsString());
        assertEquals("13912345678", stored.get("mobile").getAsString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void anExistingCustomerIsPickedFromTheCustomerFile() {
        logIn();
        // A first customer is created so that the customer file has a row to pick.
        newCustomerToCamera("林小姐", "13912345678");
        CreateCustomerActivity form = Robolectric.buildActivity(CreateCustomerActivity.class, faceToFaceFromHome()).setup().get();
        ((CreateCustomerBinding2) field(form, "binding")).selectCustomeriv.performClick();
        SelectExistCustomerActivity select = follow(form, SelectExistCustomerActivity.class);
        ListView list = select.findViewById(R.id.lv_customer_file);
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        // Robolectric runs no layout pass on its own, so the list is measured and laid out at 1080
        // by 1920. This makes the adapter create row views that the loop can search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = null;
        // The loop keeps the last row that shows the name. If no row matches, row stays null and
        // the click below throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            row = shows(list.getChildAt(i), "林小姐") ? list.getChildAt(i).findViewById(R.id.ll_user) : row;
        }
        row.performClick();
        FullFaceAnalyticalActivity camera = follow(select, FullFaceAnalyticalActivity.class);
        assertEquals("林小姐", ((CustomerBean) camera.getIntent().getSerializableExtra("serial_model_customer")).name);
    }

    /** The face photo, here from the gallery, goes to the preview. */
    @Test
    public void theFacePhotoGoesToThePreview() throws Exception {
        logIn();
        FullFaceAnalyticalActivity camera = newCustomerToCamera("林小姐", "13912345678");
        // The gallery answers with an image made in the test, filled with the given skin colour
        // and saved under the given file name.
        FullFacePicBrowserActivity preview = pickPhoto(camera, facePhoto("face.jpg", new Color(236, 196, 168)));
        SkinAnalysisFailBean taken = (SkinAnalysisFailBean) preview.getIntent().getSerializableExtra("serial_model_fail_bean_full_face");
        assertEquals("林小姐", taken.getCustomer().name);
        // The preview's bean points at the saved photo file, and a length above zero shows the
        // image was actually written.
        assertTrue(new File(taken.getPicPathFullFace()).length() > 0);
    }

    /** The photo is uploaded and analysed; the report shows the scores of that photo, and the test is recorded. */
    @Test
    public void theFacePhotoIsAnalysedAndTheReportShowsItsScores() throws Exception {
        logIn();
        // Each helper finishes one step: pickPhoto gives the preview, upload gives the loading
        // screen, and report gives the result screen it opens.
        AnalyticalResultActivityV4 fair = report(upload(pickPhoto(newCustomerToCamera("林小姐", "13912345678"),
                facePhoto("fair.jpg", new Color(240, 200, 175)))));
        JsonObject record = testingOf(fair);
        assertEquals("FINISH", record.get("status").getAsString());
        // The user id in the report's bean must equal the customer id on the backend's testing
        // record, which ties the test to this customer.
        assertEquals(record.get("customerId").getAsString(), ((TestResultBeanV4) fair.getIntent().getSerializableExtra("analytical_result_v4")).getUserId());
        // The shown text is passed as the assertion message, so a failure prints what the report
        // displayed.
        assertTrue(shown(fair), shown(fair).startsWith(record.get("totalScore").getAsString() + ":"));
        assertTrue(shown(fair), shown(fair).contains("色斑;"));
        // the aging tab: the face ten years on opens the aging prediction
        fair.findViewById(R.id.face_original10).performClick();
        AgingPredictionActivity aging = follow(fair, AgingPredictionActivity.class);
        // The aging prediction opens on its first page, index 0.
        assertEquals(0, ((ViewPager) aging.findViewById(R.id.view_pager)).getCurrentItem());
        // another face, another skin: another report; a user's tap on the new form comes well over a second on
        forgetTaps();
        AnalyticalResultActivityV4 tanned = report(upload(pickPhoto(newCustomerToCamera("赵女士", "13712345678"),
                facePhoto("tanned.jpg", new Color(190, 140, 110)))));
        // A darker photo for a second customer must give a different score or a different set of
        // tabs than the fair one.
        assertTrue(!shown(tanned).equals(shown(fair)));
    }

    /** An anonymous quick test; from its report the customer is created and the test is hers. */
    @Test
    public void anAnonymousTestIsAttachedToTheCustomerCreatedFromItsReport() throws Exception {
        logIn();
        CreateCustomerActivity form = Robolectric.buildActivity(CreateCustomerActivity.class, faceToFaceFromHome()).setup().get();
        ((CreateCustomerBinding2) field(form, "binding")).selectTestingiv.performClick();
        CreateCustomerBinding ask = field(ShadowDialog.getLatestDialog(), "binding");
        ask.ivProtocolCreateCustomer.performClick();
        ask.etAgeCustomer.setText("33");
        ask.tvGenderWomenCreateCustomer.performClick();
        allowCamera();
        ask.tvSaveCreateCustomer.performClick();
        AnalyticalResultActivityV4 report = report(upload(pickPhoto(follow(form, FullFaceAnalyticalActivity.class),
                facePhoto("anonymous.jpg", new Color(238, 205, 180)))));
        String testing = testingOf(report).get("testingId").getAsString();
        // The report of an anonymous test offers to complete the customer, and tapping it opens
        // the form prefilled from the test.
        TextView complete = report.findViewById(R.id.tvAnonymous);
        assertEquals(View.VISIBLE, complete.getVisibility());
        complete.performClick();
        CreateCustomerActivity improve = follow(report, CreateCustomerActivity.class);
        CreateCustomerBinding2 b = field(improve, "binding");
        // The gender chosen in the anonymous dialog is carried over to the new form.
        assertTrue(b.tvGenderWomenCreateCustomer.isSelected());
        fillCustomer(b, "赵女士", "13712345678");
        b.tvSaveCreateCustomer.performClick();
        // Linking the test to the new customer happens after the save, so the test waits until the
        // testing record gains a customerId before reading it.
        assertTrue(idleUntil(() -> backend.testing(testing).has("customerId")));
        String customerId = backend.testing(testing).get("customerId").getAsString();
        assertEquals("赵女士", backend.customersOf("100001").get(customerId).get("name").getAsString());
    }

    @Test
    public void aPhotoWithoutAFaceIsToBeRetakenAndItsTestIsRecordedAsFailed() throws Exception {
        logIn();
        FullFaceAnalyticalActivity camera = newCustomerToCamera("林小姐", "13912345678");
        FullFacePicLoadingActivity analysis = upload(pickPhoto(camera, facePhoto("wall.jpg", new Color(225, 228, 232))));
        // For a photo with no face the analysis shows a HintDialog, and its single button returns
        // to the camera so the photo can be retaken.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof HintDialog && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_button_single).performClick();
        follow(analysis, FullFaceAnalyticalActivity.class);
        // the records: the failed test is among all of them, not among the finished ones
        List<String> unfinished = records("all");
        unfinished.removeAll(records("finish"));
        assertEquals(1, unfinished.size());
        assertEquals("FACE_TO_FACE_FAIL", backend.testing(unfinished.get(0)).get("status").getAsString());
    }

    /** The consultant's records as the records tabs ask for them: ids of the first page. */
    private static List<String> records(String typeName) {
        List<String> ids = new ArrayList<>();
        boolean[] done = new boolean[1];
        // The request asks for page 1 with ten records per page, with the given type name and two
        // empty strings as the last text arguments. A one-element array holds the done flag
        // because the lambda can only capture effectively final locals.
        HttpRequests.queryTestRecords(10, 1, typeName, "", "", true, new Answer<List<TestRecordsBeanV3>>(list -> {
            list.forEach(r -> ids.add(r.getId()));
            done[0] = true;
        }));
        // The ids list is filled only in the callback, so it is returned only after the flag is
        // set.
        assertTrue(idleUntil(() -> done[0]));
        return ids;
    }

    @Test
    public void aScoreHiddenWhenTheTestIsMadeStaysHiddenOnItsReport() throws Exception {
        logIn();
        CreateCustomerActivity form = Robolectric.buildActivity(CreateCustomerActivity.class, faceToFaceFromHome()).setup().get();
        CreateCustomerBinding2 b = field(form, "binding");
        // Hiding is switched on from the form before the test is made, and the backend flag is
        // awaited before the test goes on.
        b.hideScoreIv.performClick();
        assertTrue(idleUntil(() -> backend.scoresHidden("100001")));
        fillCustomer(b, "林小姐", "13912345678");
        allowCamera();
        b.tvSaveCreateCustomer.performClick();
        AnalyticalResultActivityV4 report = report(upload(pickPhoto(follow(form, FullFaceAnalyticalActivity.class),
                facePhoto("face.jpg", new Color(236, 196, 168)))));
        // The report hides the whole score block, not just the number.
        assertEquals(View.GONE, report.findViewById(R.id.llScore).getVisibility());
    }

    @Test
    public void aFailedAnalysisOffersToAnalyseLaterFromTheCustomerFile() throws Exception {
        logIn();
        FullFacePicBrowserActivity preview = pickPhoto(newCustomerToCamera("林小姐", "13912345678"), facePhoto("face.jpg", new Color(236, 196, 168)));
        ((FullFacePicBrowserBinding) field(preview, "binding")).btnUpload.performClick();
        // The started intent is kept but not followed yet, so the backend can be stopped before
        // the loading screen starts its work.
        Intent loading = started(preview, FullFacePicLoadingActivity.class);
        backend.stop();                                            // the network is lost once the photo is up
        FullFacePicLoadingActivity analysis = Robolectric.buildActivity(FullFacePicLoadingActivity.class, loading).setup().get();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof HintDialog && ShadowDialog.getLatestDialog().isShowing()));
        // The left button of the two-button dialog takes the user to the customer's detail screen,
        // from which the photo can be analysed later.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_button_double_left).performClick();
        CustomerDetailActivity detail = follow(analysis, CustomerDetailActivity.class);
        assertEquals("林小姐", ((CustomerBean) detail.getIntent().getSerializableExtra("serial_model_customer")).name);
    }

    @Test
    public void theEntryFormsLetOnlyACompleteCustomerOrAPlausibleAgeThrough() {
        logIn();
        CreateCustomerActivity form = Robolectric.buildActivity(CreateCustomerActivity.class, faceToFaceFromHome()).setup().get();
        CreateCustomerBinding2 b = field(form, "binding");
        // The save button stays disabled while any field fails, so the test checks isEnabled
        // rather than tapping.
        fillCustomer(b, "林小姐", "1391234567");                  // ten digits: no CN mobile
        assertFalse(b.tvSaveCreateCustomer.isEnabled());
        b.etPhoneCreateCustomer.setText("13912345678");
        assertTrue(b.tvSaveCreateCustomer.isEnabled());
        b.ivProtocolCreateCustomer.performClick();                 // consent withdrawn
        assertFalse(b.tvSaveCreateCustomer.isEnabled());

        b.selectTestingiv.performClick();                         // the anonymous quick test asks sex and age
        Dialog ask = ShadowDialog.getLatestDialog();
        CreateCustomerBinding q = field(ask, "binding");
        q.ivProtocolCreateCustomer.performClick();
        // An age of 120 is refused: the dialog stays open and a toast reports that the age is out
        // of range.
        q.etAgeCustomer.setText("120");
        q.tvSaveCreateCustomer.performClick();
        assertTrue(ask.isShowing());
        assertEquals("年龄超出合理范围", ShadowToast.getTextOfLatestToast());
        q.etAgeCustomer.setText("28");
        // Choosing male gives anonymous_gender 1 on the camera intent; 0 there would mean the
        // extra is missing.
        q.tvGenderManCreateCustomer.performClick();
        q.tvSaveCreateCustomer.performClick();
        Intent test = next(form);
        assertEquals(FullFaceAnalyticalActivity.class.getName(), test.getComponent().getClassName());
        assertTrue(test.getBooleanExtra("anonymous", false));
        assertEquals(1, test.getIntExtra("anonymous_gender", 0));
        assertEquals(28, test.getIntExtra("anonymous_age", 0));
        // After starting the anonymous test, the form finishes, just as it does for a saved
        // customer.
        assertTrue(form.isFinishing());
    }

    @Test
    public void scoreHidingFollowsTheBackendElseTheChoiceStoredLast() {
        logIn();
        boolean[] set = new boolean[1];
        // The backend is switched to hiding scores directly through the request, and the flag is
        // set only when the response's data is true.
        HttpRequests.setScoreHidden(new Answer<SetScoreHiddenResBean>(r -> set[0] = r.isData()), "1");
        assertTrue(idleUntil(() -> set[0]));
        Intent start = faceToFaceFromHome();
        CreateCustomerBinding2 b = field(Robolectric.buildActivity(CreateCustomerActivity.class, start).setup().get(), "binding");
        // The form reads the backend setting and shows the hide icon with the selected drawable;
        // the drawable's source resource is checked through its shadow.
        assertTrue(idleUntil(() -> b.hideScoreIv.getDrawable() != null && shadowOf(b.hideScoreIv.getDrawable()).getCreatedFromResId() == R.drawable.faceinfo_done_selected));

        backend.stop();                                            // offline: the last stored choice stands
        // The same start intent builds a second form. With the backend stopped, the icon can only
        // come from the choice stored by the first form.
        CreateCustomerBinding2 offline = field(Robolectric.buildActivity(CreateCustomerActivity.class, start).setup().get(), "binding");
        assertTrue(idleUntil(() -> offline.hideScoreIv.getDrawable() != null && shadowOf(offline.hideScoreIv.getDrawable()).getCreatedFromResId() == R.drawable.faceinfo_done_selected));
    }
}
