package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.VideoView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.CnLoginActivity;
import com.torderio.xiaofu.activity.MainActivity;
import com.torderio.xiaofu.activity.TestRecordsActivity;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.activity.SplashActivity;
import com.torderio.xiaofu.bean.PrivacyCheckRequest;
import com.torderio.xiaofu.util.DeviceInfo2;
import com.torderio.xiaofu.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs 1, 2, 5, 35, 36: start-up, one-key login falling back, the main shell, log out, app links. */
public class StartJobsTest extends JobTestBase {
    @Before
    public void freshDevice() {
        // A fresh install: no device id yet (DeviceInfo2 keeps it for the process) ...
        DeviceInfo2.INSTANCE.setDeviceId("");
        // ... and no one logged in (the beans keep the session for the process).
        LoginBean.clear();
        LoginUserInfoBean.clear();
    }

    /** Starts the launcher activity as a launcher does and lets the splash video play to its end. */
    private SplashActivity launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Robolectric's video view plays nothing: the host ends the splash video.
        VideoView video = splash.findViewById(AppResources.IdRes.splashVideoView);
        assertTrue(video.isPlaying());
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted(Activity a) {
        return shadowOf(a).peekNextStartedActivity();
    }

    private final List<Intent> startedIntents = new ArrayList<>();

    /** The screen that the activity itself started (not a log-out that clears the task), else null. */
    private Intent startedBy(Activity a, Class<?> cls) {
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            startedIntents.add(i);
        }
        for (Intent i : startedIntents) {
            if (i.getComponent().getClassName().equals(cls.getName()) && (i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0) {
                return i;
            }
        }
        return null;
    }

    private boolean started(Activity a, Class<?> cls) {
        return startedBy(a, cls) != null;
    }

    // ---------------------------------------------------------------- job 1: start-up checks

    @Test
    public void startShowsPrivacyDialogThenRegistersDeviceAndOpensLogin() {
        SplashActivity splash = launch(launcherIntent());
        Dialog privacy = shownDialog();
        assertNotNull("privacy dialog", privacy);
        assertEquals(splash.getString(R.string.privacyTitle), text(privacy, R.id.tv_title));

        privacy.findViewById(R.id.tv_button_double_right).performClick();
        assertTrue(SpUtils.getDefaultSp().getBooleanOrDefault("privacy_show_" + PrivacyCheckRequest.VERSION, false));
        assertTrue("login screen", idleUntil(() -> started(splash, CnLoginActivity.class)));
        assertFalse(DeviceInfo2.INSTANCE.getDeviceId().isEmpty());
    }

    // ---------------------------------------------------------------- job 2: one-key login

    @Test
    public void oneKeyNotAvailableFallsBackToLoginScreenWithoutAskingConsentAgain() {
        // Agreed on an earlier start: the preference the privacy dialog writes.
        SpUtils.getDefaultSp().putBoolean("privacy_show_" + PrivacyCheckRequest.VERSION, true);
        SplashActivity splash = launch(launcherIntent());
        assertNull(shownDialog());
        assertTrue("login screen", idleUntil(() -> started(splash, CnLoginActivity.class)));
    }

    // ---------------------------------------------------------------- job 5: main shell and side menu

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens end as the process does, so no screen of one test keeps calling the backend in the next. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private MainActivity mainScreen(Intent intent) {
        logIn();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    @Test
    public void mainShellShowsConsultantAndSideMenuSwitchesTabs() {
        MainActivity main = mainScreen(new Intent());
        assertEquals("演示顾问", ((TextView) main.findViewById(R.id.side_user_name)).getText().toString());
        TabHost tabs = main.getTabHost();
        assertEquals("skin_test", tabs.getCurrentTabTag());
        main.findViewById(R.id.side_test_records).performClick();
        assertEquals("test_records", tabs.getCurrentTabTag());
        main.findViewById(R.id.side_setting).performClick();
        assertEquals("setting", tabs.getCurrentTabTag());
    }

    // ---------------------------------------------------------------- job 35: log out

    @Test
    public void logOutAsksThenClearsSessionAndOpensLogin() {
        MainActivity main = mainScreen(new Intent());
        main.findViewById(R.id.side_logout).performClick();
        Dialog confirm = shownDialog();
        assertEquals(main.getString(R.string.logout_title), text(confirm, R.id.tv_title));
        confirm.findViewById(R.id.tv_button_double_right).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = nextStarted(main);
        assertEquals(CnLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(LoginBean.isLogin());
    }

    // ---------------------------------------------------------------- job 36: app links and notifications

    @Test
    public void appLinkPassesThroughSplashToTheLinkedScreen() {
        logIn();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mkcnskin://open/test_records?subsidiary=cn"));
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        // The splash keeps the link among the extras that it hands on to the next screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        assertEquals("mkcnskin://open/test_records?subsidiary=cn", splash.getIntent().getStringExtra("open_intent_link_data"));
        Intent toMain = new Intent(splash, MainActivity.class).putExtras(splash.getIntent().getExtras());

        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        opened.add(c);
        MainActivity main = c.get();
        Intent records = startedBy(main, TestRecordsActivity.class);
        assertNotNull("test records", records);
        assertTrue(records.getBooleanExtra("test_records_main", false));
    }
}
