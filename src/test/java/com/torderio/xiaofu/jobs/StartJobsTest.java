package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TabHost;
import android.widget.TextView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.CnLoginActivity;
import com.torderio.xiaofu.activity.CnOneKeyLoginActivity;
import com.torderio.xiaofu.activity.MainActivity;
import com.torderio.xiaofu.activity.PageNotFoundActivity;
import com.torderio.xiaofu.activity.SplashActivity;
import com.torderio.xiaofu.activity.TestRecordsActivity;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.util.DeviceInfo2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1, 2, 5, 35, 36, 37: start-up, one-key login falling back, the main shell, log out, app links. */
public class StartJobsTest extends JobTestBase {
    private final AppStart start = new AppStart();

    @Before
    public void freshInstall() {
        AppStart.freshInstall();
    }

    @After
    public void closeScreens() {
        start.close();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- jobs 1 and 2: start-up, one-key login

    @Test
    public void firstStartAsksConsentRegistersTheDeviceAndFallsBackFromOneKeyToTheLoginScreen() {
        SplashActivity splash = start.launch(AppStart.launcher());
        Dialog privacy = AppStart.shownDialog();
        assertNotNull("privacy dialog", privacy);
        assertEquals(splash.getString(R.string.privacyTitle), text(privacy, R.id.tv_title));
        privacy.findViewById(R.id.tv_button_double_right).performClick();
        // the one-key SDK (a stand-in) answers "not available": the SMS / password screen opens
        assertNotNull("login screen", start.follow(CnLoginActivity.class));
        assertEquals(0, start.count(CnOneKeyLoginActivity.class));
        assertTrue("registered with the backend", DeviceInfo2.INSTANCE.getDeviceId().startsWith("dev-"));

        start.launch(AppStart.launcher());
        assertNull("consent is asked once", AppStart.shownDialog());
        assertNotNull(start.follow(CnLoginActivity.class));
    }

    // ---------------------------------------------------------------- job 5: main shell and side menu

    @Test
    public void mainShellShowsConsultantAndSideMenuSwitchesTabs() {
        MainActivity main = start.toMain();
        assertEquals("演示顾问", ((TextView) main.findViewById(R.id.side_user_name)).getText().toString());
        TabHost tabs = main.getTabHost();
        assertEquals("skin_test", tabs.getCurrentTabTag());
        main.findViewById(R.id.side_test_records).performClick();
        assertEquals("test_records", tabs.getCurrentTabTag());
        main.findViewById(R.id.side_setting).performClick();
        assertEquals("setting", tabs.getCurrentTabTag());
    }

    // ---------------------------------------------------------------- job 35: log out

    private int tokenBeacons() {
        return (int) backend.beacons().stream().filter(b -> "tokenStatistics".equals(
                b.getAsJsonObject("query").has("source") ? b.getAsJsonObject("query").get("source").getAsString() : null)).count();
    }

    @Test
    public void logOutAsksThenOpensTheLoginScreenOnceAndTheUserStaysThere() {
        MainActivity main = start.toMain();
        main.findViewById(R.id.side_logout).performClick();
        Dialog confirm = AppStart.shownDialog();
        assertEquals(main.getString(R.string.logout_title), text(confirm, R.id.tv_title));
        int beacons = tokenBeacons();
        confirm.findViewById(R.id.tv_button_double_right).performClick();
        assertNotNull(start.follow(CnLoginActivity.class));
        assertFalse(LoginBean.isLogin());

        // clearing the session reports it to the tracking host (twice: the log out, the new login
        // screen); its answer must not send the user back to login again
        assertTrue("token beacons answered", AppStart.waitFor(10_000, () -> tokenBeacons() >= beacons + 2));
        assertFalse("re-login", AppStart.waitFor(1_000, () -> start.count(CnLoginActivity.class) > 0));
    }

    // ---------------------------------------------------------------- jobs 36 and 37: app links

    private MainActivity openLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        start.launch(intent);
        return start.follow(MainActivity.class);
    }

    @Test
    public void appLinksPassThroughSplashToTheLinkedScreenOrPageNotFound() {
        start.toMain();
        assertNotNull(openLink("mkcnskin://open/test_records?subsidiary=cn"));
        Intent records = start.next(TestRecordsActivity.class);
        assertNotNull("test records", records);
        assertTrue(records.getBooleanExtra("test_records_main", false));

        assertNotNull(openLink("mkcnskin://open/lucky_wheel?subsidiary=cn"));
        assertNotNull("page not found", start.next(PageNotFoundActivity.class));
    }
}
