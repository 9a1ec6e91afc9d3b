package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.VideoView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.CnLoginActivity;
import com.torderio.xiaofu.activity.MainActivity;
import com.torderio.xiaofu.activity.SplashActivity;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.PrivacyCheckRequest;
import com.torderio.xiaofu.util.DeviceInfo2;
import com.torderio.xiaofu.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app as a user starts it from the launcher. The host's part only: it ends the splash video
 * (Robolectric's video view plays nothing) and opens each screen the app starts, with the app's
 * own intent, ending the old screens where that intent clears the task, as Android does.
 */
final class AppStart {
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final List<Intent> started = new ArrayList<>();

    /**
     * A fresh install: no device id, no session and no consent yet. The host's part, as the app's
     * stores outlive a test here (one process runs every test).
     */
    static void freshInstall() {
        DeviceInfo2.INSTANCE.setDeviceId("");
        LoginBean.clear();
        LoginUserInfoBean.clear();
        SpUtils.getDefaultSp().remove("privacy_show_" + PrivacyCheckRequest.VERSION);
    }

    static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    SplashActivity launch(Intent intent) {
        SplashActivity splash = open(SplashActivity.class, intent);
        VideoView video = splash.findViewById(AppResources.IdRes.splashVideoView);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** Every screen the open screens started so far, oldest first. */
    List<Intent> started() {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(i);
        }
        for (ActivityController<?> c : opened) {
            for (Intent i; (i = shadowOf(c.get()).getNextStartedActivity()) != null; ) {
                started.add(i);
            }
        }
        return started;
    }

    private static boolean is(Intent i, Class<?> cls) {
        return i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName());
    }

    int count(Class<?> cls) {
        return (int) started().stream().filter(i -> is(i, cls)).count();
    }

    /** Lets the phone's clock and the app's network threads run, as waiting does, until the condition holds (at most ms). */
    static boolean waitFor(int ms, BooleanSupplier condition) {
        for (int i = 0; i < ms / 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The intent of the next screen of that class the app started (waiting at most 10 s), else null. */
    Intent next(Class<?> cls) {
        Intent[] next = new Intent[1];
        waitFor(10_000, () -> (next[0] = started().stream().filter(i -> is(i, cls)).findFirst().orElse(null)) != null);
        started.remove(next[0]);
        return next[0];
    }

    /** Opens the next screen of that class the app started, as Android would; null if none. */
    <T extends Activity> T follow(Class<T> cls) {
        Intent next = next(cls);
        if (next == null) {
            return null;
        }
        List<ActivityController<?>> task = new ArrayList<>(opened);
        T screen = open(cls, next);
        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<?> c : task) {
                c.pause().stop().destroy();
                opened.remove(c);
            }
        }
        return screen;
    }

    /** Launcher, the privacy dialog agreed where it shows (a fresh install), the login screen. */
    CnLoginActivity toLogin() {
        launch(launcher());
        Dialog privacy = shownDialog();
        if (privacy != null) {
            privacy.findViewById(R.id.tv_button_double_right).performClick();
        }
        CnLoginActivity login = follow(CnLoginActivity.class);
        assertNotNull("login screen", login);
        return login;
    }

    /** The demo consultant logs in with mobile and password, agreement ticked; the main screen. */
    MainActivity toMain() {
        CnLoginActivity login = toLogin();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000001");
        ((EditText) login.findViewById(R.id.ll_code_container)).setText("demo1234");
        login.findViewById(R.id.check_image).performClick();
        login.findViewById(R.id.login_button).performClick();
        MainActivity main = follow(MainActivity.class);
        assertNotNull("main screen", main);
        return main;
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Screens end as the process does, so none of one test keeps calling the backend in the next. */
    void close() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
    }
}
