package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.annotation.Config;

/** Jobs 6, 7, 8, 9, 13, 23: the home screen, starting a skin test, the photo, the analysis, binding, remote test type. */
@Config(instrumentedPackages = "retrofit2") // a sandbox of its own, so Retrofit's platform is chosen below
public class SkinTestJobsTest extends JobTestBase {
    static {
        // On the phone (Dalvik) Retrofit hands each answer to the main thread, where the app's callbacks
        // touch views and show toasts; Robolectric's JVM is no Dalvik, so Retrofit picks it here as the phone does.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, SkinTestJobsTest.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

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
        idleUntil(() -> false == (boolean) field(chooser, "hideScore") && !chooser.isFinishing());
        b.hideScoreImage.performClick();
        assertTrue(idleUntil(() -> backend.scoresHidden("100001")));
        assertTrue(idleUntil(() -> SpUtils.getDefaultSp().getBoolean("HideScore", false)));
        b.phoneAnalysisLayout.performClick();
        assertEquals(RemoteAnalyzerActivity.class.getName(), next(chooser).getComponent().getClassName());
        assertTrue(chooser.isFinishing());
    }
}
