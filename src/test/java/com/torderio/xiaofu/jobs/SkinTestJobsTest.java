package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.CustomerDetailActivity;
import com.torderio.xiaofu.bean.SetScoreHiddenResBean;
import com.torderio.xiaofu.databinding.CreateCustomerBinding;
import com.torderio.xiaofu.view.HintDialog;
import org.robolectric.shadows.ShadowToast;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torderio.xiaofu.activity.AnalyticalResultActivityV4;
import com.torderio.xiaofu.activity.FullFacePicLoadingActivity;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.TestRecordBean;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.databinding.FullFacePicBrowserBinding;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.activity.CreateCustomerActivity;
import com.torderio.xiaofu.activity.FullFaceAnalyticalActivity;
import com.torderio.xiaofu.activity.FullFacePicBrowserActivity;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.SkinAnalysisFailBean;
import com.torderio.xiaofu.databinding.CreateCustomerBinding2;
import com.torderio.xiaofu.util.PermissionManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import javax.imageio.ImageIO;
import android.view.View;
import android.view.ViewGroup;

import com.torderio.xiaofu.activity.IndexActivity;
import com.torderio.xiaofu.activity.RemoteAnalyzerActivity;
import com.torderio.xiaofu.activity.TestTypeActivity;
import com.torderio.xiaofu.activity.WebViewActivity;
import com.torderio.xiaofu.databinding.AnalysisBinding;
import com.torderio.xiaofu.databinding.TestHomeBinding;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 6, 7, 8, 9, 13, 23: the home screen, starting a skin test, the photo, the analysis, binding, remote test type. */
public class SkinTestJobsTest extends JobTestBase {
    private static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            @SuppressWarnings("unchecked") T t = (T) f.get(owner);
            return t;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheCmsBannersAndCachesTheFunctionConfig() {
        logIn();
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestHomeBinding b = field(home, "binding");
        assertTrue(idleUntil(() -> b.outLoPageTurningPoint.getChildCount() == 2
                && AppUtil.getFunctionConfig().getConsultantLevel().equals("1")));
        // only resources with a bannerJson become slides; the H5 one opens its web page
        ViewGroup pager = (ViewGroup) b.convenientBanner.getChildAt(0);
        idleUntil(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent web = next(home);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://content.example/new.html", web.getStringExtra("url"));
        // the config says questionnaires are on: the remote test opens the test-type chooser
        b.llRemoteTest.performClick();
        assertEquals(TestTypeActivity.class.getName(), next(home).getComponent().getClassName());
    }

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
        assertTrue(chooser.isFinishing());
    }

    /** The home screen's face-to-face entry, as the user taps it. */
    private Intent faceToFaceFromHome() {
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
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup bar = (ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0);
        bar.getChildAt(1).performClick();                       // the picker's confirm
        b.ivProtocolCreateCustomer.performClick();
    }

    @Test
    public void aNewCustomerIsCreatedAndTheFaceTestStartsForHer() {
        logIn();
        Intent start = faceToFaceFromHome();
        assertEquals(CreateCustomerActivity.class.getName(), start.getComponent().getClassName());
        CreateCustomerActivity form = Robolectric.buildActivity(CreateCustomerActivity.class, start).setup().get();
        CreateCustomerBinding2 b = field(form, "binding");
        assertEquals(View.VISIBLE, b.selectCustomerAndTestingLlyt.getVisibility());
        fillCustomer(b, "林小姐", "13912345678");
        assertTrue(b.tvSaveCreateCustomer.isEnabled());
        b.tvSaveCreateCustomer.performClick();
        Intent[] test = new Intent[1];
        assertTrue(idleUntil(() -> (test[0] = next(form)) != null));
        assertEquals(FullFaceAnalyticalActivity.class.getName(), test[0].getComponent().getClassName());
        assertEquals(103, test[0].getIntExtra("test_type", 0));
        CustomerBean customer = (CustomerBean) test[0].getSerializableExtra("serial_model_customer");
        JsonObject stored = backend.customersOf("100001").get(customer.userid);
        assertEquals("林小姐", stored.get("name").getAsString());
        assertEquals("13912345678", stored.get("mobile").getAsString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void theGalleryPhotoOfTheFaceGoesToThePreview() throws Exception {
        logIn();
        CustomerBean customer = new CustomerBean();
        customer.userid = "7";
        customer.name = "林小姐";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app).grantPermissions(PermissionManager.getStoragePermissions());
        Intent start = new Intent(app, FullFaceAnalyticalActivity.class)
                .putExtra("serial_model_customer", customer).putExtra("test_type", 103);
        FullFaceAnalyticalActivity camera = Robolectric.buildActivity(FullFaceAnalyticalActivity.class, start).setup().get();
        // the picked photo comes back as the gallery answers the screen's request (PictureConfig.CHOOSE_REQUEST)
        File photo = new File(app.getCacheDir(), "face.jpg");
        ImageIO.write(new BufferedImage(1200, 1600, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setAndroidQToPath(photo.getPath());
        shadowOf(camera).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        Intent[] preview = new Intent[1];
        assertTrue(idleUntil(() -> (preview[0] = next(camera)) != null));
        assertEquals(FullFacePicBrowserActivity.class.getName(), preview[0].getComponent().getClassName());
        SkinAnalysisFailBean bean = (SkinAnalysisFailBean) preview[0].getSerializableExtra("serial_model_fail_bean_full_face");
        assertEquals("7", bean.getCustomer().userid);
        assertTrue(new File(bean.getPicPathFullFace()).length() > 0);
    }

    @Test
    public void theFacePhotoIsUploadedAnalysedAndRecordedForTheCustomer() throws Exception {
        logIn();
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "face.jpg");
        ImageIO.write(new BufferedImage(1200, 1600, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        CustomerBean customer = new CustomerBean();
        customer.userid = "7";
        customer.name = "林小姐";
        SkinAnalysisFailBean taken = new SkinAnalysisFailBean();
        taken.setCustomer(customer);
        taken.setPicPathFullFace(photo.getPath());
        Intent preview = new Intent(app, FullFacePicBrowserActivity.class).putExtra("test_type", 103)
                .putExtra("serial_model_fail_bean_full_face", taken).putExtra("boolean_is_from_full_face", true);
        FullFacePicBrowserActivity browser = Robolectric.buildActivity(FullFacePicBrowserActivity.class, preview).setup().get();
        FullFacePicBrowserBinding b = field(browser, "binding");
        b.btnUpload.performClick();
        Intent[] loading = new Intent[1];
        assertTrue(idleUntil(() -> (loading[0] = next(browser)) != null));
        assertEquals(FullFacePicLoadingActivity.class.getName(), loading[0].getComponent().getClassName());
        SkinAnalysisFailBean uploaded = (SkinAnalysisFailBean) loading[0].getSerializableExtra("serial_model_fail_bean_full_face");
        assertTrue(uploaded.getOriginalImageUrl().startsWith(backend.url()));

        FullFacePicLoadingActivity analysis = Robolectric.buildActivity(FullFacePicLoadingActivity.class, loading[0]).setup().get();
        assertTrue(idleUntil(() -> analysis.getHetAnalysisResult()));
        analysis.getApi().finishFaceLoad("{}", null);             // the analysis page's animation ends
        Intent[] result = new Intent[1];
        assertTrue(idleUntil(() -> (result[0] = next(analysis)) != null));
        assertEquals(AnalyticalResultActivityV4.class.getName(), result[0].getComponent().getClassName());
        TestResultBeanV4 report = (TestResultBeanV4) result[0].getSerializableExtra("analytical_result_v4");
        JsonObject record = backend.testing(report.getTestingId());
        assertEquals("7", record.get("customerId").getAsString());
        assertEquals(uploaded.getOriginalImageUrl(),
                record.getAsJsonObject("results").get("faceOriginalUrl").getAsString());
        assertTrue(analysis.isFinishing());
    }

    @Test
    public void theEntryFormsLetOnlyACompleteCustomerOrAPlausibleAgeThrough() {
        logIn();
        CreateCustomerActivity form = Robolectric.buildActivity(CreateCustomerActivity.class, faceToFaceFromHome()).setup().get();
        CreateCustomerBinding2 b = field(form, "binding");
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
        q.etAgeCustomer.setText("120");
        q.tvSaveCreateCustomer.performClick();
        assertTrue(ask.isShowing());
        assertEquals("年龄超出合理范围", ShadowToast.getTextOfLatestToast());
        q.etAgeCustomer.setText("28");
        q.tvGenderManCreateCustomer.performClick();
        q.tvSaveCreateCustomer.performClick();
        Intent test = next(form);
        assertEquals(FullFaceAnalyticalActivity.class.getName(), test.getComponent().getClassName());
        assertTrue(test.getBooleanExtra("anonymous", false));
        assertEquals(1, test.getIntExtra("anonymous_gender", 0));
        assertEquals(28, test.getIntExtra("anonymous_age", 0));
        assertTrue(form.isFinishing());
    }

    @Test
    public void scoreHidingFollowsTheBackendElseTheChoiceStoredLast() {
        logIn();
        boolean[] set = new boolean[1];
        HttpRequests.setScoreHidden(new Answer<SetScoreHiddenResBean>(r -> set[0] = r.isData()), "1");
        assertTrue(idleUntil(() -> set[0]));
        Intent start = faceToFaceFromHome();
        CreateCustomerBinding2 b = field(Robolectric.buildActivity(CreateCustomerActivity.class, start).setup().get(), "binding");
        assertTrue(idleUntil(() -> b.hideScoreIv.getDrawable() != null && shadowOf(b.hideScoreIv.getDrawable()).getCreatedFromResId() == R.drawable.faceinfo_done_selected));

        backend.stop();                                            // offline: the last stored choice stands
        CreateCustomerBinding2 offline = field(Robolectric.buildActivity(CreateCustomerActivity.class, start).setup().get(), "binding");
        assertTrue(idleUntil(() -> offline.hideScoreIv.getDrawable() != null && shadowOf(offline.hideScoreIv.getDrawable()).getCreatedFromResId() == R.drawable.faceinfo_done_selected));
    }

    @Test
    public void aFailedAnalysisOffersToAnalyseLaterFromTheCustomerFile() {
        logIn();
        CustomerBean customer = new CustomerBean();
        customer.userid = "7";
        SkinAnalysisFailBean uploaded = new SkinAnalysisFailBean();
        uploaded.setCustomer(customer);
        uploaded.setOriginalImageUrl(backend.url() + "/cdn/face.jpg");
        backend.stop();
        Intent loading = new Intent(RuntimeEnvironment.getApplication(), FullFacePicLoadingActivity.class)
                .putExtra("test_type", 103).putExtra("serial_model_fail_bean_full_face", uploaded)
                .putExtra("boolean_is_from_full_face", true);
        FullFacePicLoadingActivity analysis = Robolectric.buildActivity(FullFacePicLoadingActivity.class, loading).setup().get();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof HintDialog && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_button_double_left).performClick();
        Intent detail = next(analysis);
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", ((CustomerBean) detail.getSerializableExtra("serial_model_customer")).userid);
    }

    /** An anonymous test of a man of 30 stored at the backend through the app's own calls; its id. */
    private String anonymousTest() {
        String[] id = new String[1];
        HttpRequests.getTestRecord("AISKIN", "APP_FACE", 1, 30, new Answer<TestRecordBean>(r -> id[0] = r.getUseHisId()));
        assertTrue(idleUntil(() -> id[0] != null));
        boolean[] done = new boolean[1];
        HttpRequests.uploadFaceOriginal("anonymous", id[0], backend.url() + "/cdn/face.jpg", new Answer<BaseHttpBean>(r -> done[0] = true));
        assertTrue(idleUntil(() -> done[0]));
        return id[0];
    }

    @Test
    public void anAnonymousTestIsAttachedToTheCustomerCreatedForIt() {
        logIn();
        String testing = anonymousTest();
        // as the anonymous report's "complete the information" link starts it
        Intent improve = new Intent(RuntimeEnvironment.getApplication(), CreateCustomerActivity.class)
                .putExtra("improve_customer_information", true).putExtra("anonymous_gender", 1)
                .putExtra("anonymous_age", 30).putExtra("use_his_id", testing).putExtra("test_type", 103);
        ActivityController<CreateCustomerActivity> c = Robolectric.buildActivity(CreateCustomerActivity.class, improve).setup();
        CreateCustomerBinding2 b = field(c.get(), "binding");
        assertTrue(b.tvGenderManCreateCustomer.isSelected());
        assertEquals(View.GONE, b.hideScoreRlyt.getVisibility());
        fillCustomer(b, "王先生", "13712345678");
        b.tvSaveCreateCustomer.performClick();
        assertTrue(idleUntil(() -> backend.testing(testing).has("customerId")));
        String customerId = backend.testing(testing).get("customerId").getAsString();
        assertEquals("王先生", backend.customersOf("100001").get(customerId).get("name").getAsString());
        assertTrue(idleUntil(() -> c.get().isFinishing()));
    }

    /** A callback that keeps the answer. */
    private static final class Answer<T> implements HttpCallback<T> {
        private final java.util.function.Consumer<T> onAnswer;

        Answer(java.util.function.Consumer<T> onAnswer) {
            this.onAnswer = onAnswer;
        }

        @Override
        public void onSuccess(T bean, int code, String msg) {
            onAnswer.accept(bean);
        }

        @Override
        public void onError(HttpErrorBean error) {
            throw new AssertionError(error.ErrorMessage);
        }

        @Override
        public void onLogOut() {
            throw new AssertionError("logged out");
        }
    }
}
