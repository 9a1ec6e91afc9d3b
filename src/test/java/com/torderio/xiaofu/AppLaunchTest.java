/*
 * Robolectric loads the manifest's application. The test checks that it is the BaseApplication
 * whose static instance is set, that the package's launch intent resolves to SplashActivity, and
 * that after setup the splash stays open, is tracked as the current activity and shows its video
 * view.
 */
package com.torderio.xiaofu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.torderio.xiaofu.activity.SplashActivity;
import com.torderio.xiaofu.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its launcher: the application, then the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @Test
    public void launcherStartsSplashInTheApplication() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        assertEquals(app, BaseApplication.getInstance());

        // Without a launcher activity this intent is null, and the test fails with
        // NullPointerException on the next line rather than with an assertion.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives create, start, post-create, resume and visible, so isShown sees an
        // attached, visible view.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertFalse(splash.isFinishing());
        assertEquals(splash, BaseApplication.getInstance().currentActivity);
        assertTrue(splash.findViewById(AppResources.IdRes.splashVideoView).isShown());
    }
}
