/*
 * Drives the app the way a user would from a fresh install, using UserPathTestBase's helpers under
 * Robolectric: each test launches the splash, follows the screens the app starts, and checks
 * dialogs, tabs, the stored session and the beacons the backend received. The @Before reset runs
 * ahead of every test so that consent, device id and session left by an earlier test in the same
 * process do not carry over. Tests that need a signed-in user first pass through toLogin and
 * logIn, so their later steps start from the main shell.
 */
package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TabHost;
import android.widget.TextView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.CnLoginActivity;
import com.torderio.xiaofu.activity.MainActivity;
import com.torderio.xiaofu.activity.PageNotFoundActivity;
import com.torderio.xiaofu.activity.SplashActivity;
import com.torderio.xiaofu.activity.TestRecordsActivity;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.util.DeviceInfo2;
import com.torderio.xiaofu.util.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** Start-up, one-key login falling back, the main shell, log out, app links. */
public class StartJobsTest extends UserPathTestBase {
    @Before
    public void fresh() {
        // Must run before any launch; otherwise the privacy dialog would not show after another
        // test agreed to it, and isLogin could already be true.
        freshInstall();
    }

    /**
     * The cast throws if the id names a view that is not a TextView, and a missing id gives a
     * NullPointerException, so a wrong id fails the test either way.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- start-up, one-key login

    @Test
    public void firstStartAsksConsentRegistersTheDeviceAndFallsBackFromOneKeyToTheLoginScreen() {
        SplashActivity splash = launch(launcher());
        // shownDialog gives null unless the latest dialog is still showing, so this is null when
        // consent is already stored.
        Dialog privacy = shownDialog();
        assertEquals(splash.getString(R.string.privacyTitle), text(privacy, R.id.tv_title));
        // The right-hand button of the two-button dialog is the agreeing one; tapping it lets the
        // splash go on.
        privacy.findViewById(R.id.tv_button_double_right).performClick();
        // the one-key SDK (a stand-in) answers "not available": the SMS / password screen, not the one-key one
        follow(splash, CnLoginActivity.class);
        // freshInstall set the device id to an empty string, so a "dev-" prefix shows that
        // registration during start-up set it again.
        assertTrue("registered with the backend", DeviceInfo2.INSTANCE.getDeviceId().startsWith("dev-"));

        // A second launch in the same test, with consent now stored, must skip the dialog and
        // still end on the login screen.
        SplashActivity again = launch(launcher());
        assertNull("consent is asked once", shownDialog());
        follow(again, CnLoginActivity.class);
    }

    // ---------------------------------------------------------------- main shell and side menu

    @Test
    public void mainShellShowsConsultantAndSideMenuSwitchesTabs() {
        MainActivity main = logIn(toLogin());
        assertEquals("演示顾问", ((TextView) main.findViewById(R.id.side_user_name)).getText().toString());
        TabHost tabs = main.getTabHost();
        // After login the skin test tab is current; each side-menu tap then changes the TabHost's
        // current tag.
        assertEquals("skin_test", tabs.getCurrentTabTag());
        main.findViewById(R.id.side_test_records).performClick();
        assertEquals("test_records", tabs.getCurrentTabTag());
        main.findViewById(R.id.side_setting).performClick();
        assertEquals("setting", tabs.getCurrentTabTag());
    }

    // ---------------------------------------------------------------- clear cache, log out

    private long tokenBeacons() {
        // Checking has("source") first skips beacons without that key, avoiding a
        // NullPointerException from get; counts before and after an action isolate the beacons
        // that action sent.
        return backend.beacons().stream().filter(b -> b.getAsJsonObject("query").has("source")
                && "tokenStatistics".equals(b.getAsJsonObject("query").get("source").getAsString())).count();
    }

    @Test
    public void clearCacheEmptiesTheFolderThenLogOutOpensTheLoginScreenAndTheUserStaysThere() throws Exception {
        MainActivity main = logIn(toLogin());
        // a photo the app keeps in its folder (the host's part: a file on the phone)
        File photo = new File(StorageUtils.getStorageRoot() + "TordeRio", "face.jpg");
        // mkdirs creates the app's folder on a fresh run so the write can succeed.
        photo.getParentFile().mkdirs();
        // 48 KiB of zeros makes the folder non-empty, so the 0.0MB label afterwards shows a real
        // change.
        Files.write(photo.toPath(), new byte[48 * 1024]);
        main.findViewById(R.id.side_clear_cache).performClick();
        // Clearing asks for confirmation first; the right button confirms it.
        shownDialog().findViewById(R.id.tv_button_double_right).performClick();
        assertFalse(photo.exists());
        assertEquals("0.0MB", ((TextView) main.findViewById(R.id.cache_size)).getText().toString());

        main.findViewById(R.id.side_logout).performClick();
        Dialog confirm = shownDialog();
        assertEquals(main.getString(R.string.logout_title), text(confirm, R.id.tv_title));
        // Taken before confirming, so the later check counts only beacons from the log out and the
        // new login screen.
        long beacons = tokenBeacons();
        confirm.findViewById(R.id.tv_button_double_right).performClick();
        // Runs main-looper work posted within 200 ms so the log out can start the login screen
        // before follow looks for it.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        CnLoginActivity login = follow(main, CnLoginActivity.class);
        assertFalse(LoginBean.isLogin());

        // clearing the session is reported to the tracking host (the log out, the new login screen);
        // its answer must not send the user back to login again
        assertTrue("token beacons answered", idleUntil(() -> tokenBeacons() >= beacons + 2));
        // 500_000_000 ns is half a second of further idling, so that answers to the beacons have
        // been handled before the check.
        long until = System.nanoTime() + 500_000_000L;
        idleUntil(() -> System.nanoTime() > until);
        // Null means the login screen started nothing while those answers came in.
        assertNull("re-login", shadowOf(login).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- app links

    private MainActivity openLink(String link) {
        // Limiting the VIEW intent to the app's own package makes resolution consider only this
        // app's filters.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity reads the manifest's intent filters; the splash being the target shows
        // that links enter through it.
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        return follow(launch(intent), MainActivity.class);
    }

    @Test
    public void appLinksPassThroughSplashToTheLinkedScreenOrPageNotFound() {
        // A session comes first because openLink expects the splash to hand on to the main screen.
        logIn(toLogin());
        Intent records = started(openLink("mkcnskin://open/test_records?subsidiary=cn"), TestRecordsActivity.class);
        assertTrue(records.getBooleanExtra("test_records_main", false));

        // lucky_wheel is a path the app does not handle; started fails the test if the not-found
        // page is not started within idleUntil's wait.
        started(openLink("mkcnskin://open/lucky_wheel?subsidiary=cn"), PageNotFoundActivity.class);
    }

    /** A detail link that names no market is refused with a message; the app stays open. */
    @Test
    public void aDetailLinkWithoutAMarketIsRefusedWithAMessage() {
        logIn(toLogin());
        // Unlike the other links, this one carries no subsidiary parameter.
        MainActivity main = openLink("mkcnskin://open/open_detail?action=1&version=V4");
        assertTrue(ShadowToast.showedToast(main.getString(R.string.market_mismatch)));
    }
}
