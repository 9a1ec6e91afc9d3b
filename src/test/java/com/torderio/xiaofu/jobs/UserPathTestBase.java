package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.VideoView;

import com.torderio.xiaofu.AppResources;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.AnalyticalResultActivityV4;
import com.torderio.xiaofu.activity.CnLoginActivity;
import com.torderio.xiaofu.activity.FullFaceAnalyticalActivity;
import com.torderio.xiaofu.activity.FullFacePicBrowserActivity;
import com.torderio.xiaofu.activity.FullFacePicLoadingActivity;
import com.torderio.xiaofu.activity.MainActivity;
import com.torderio.xiaofu.activity.SplashActivity;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.PrivacyCheckRequest;
import com.torderio.xiaofu.util.DeviceInfo2;
import com.torderio.xiaofu.util.PermissionManager;
import com.torderio.xiaofu.util.SpUtils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/** Job tests that go the user's way: from the login screen by taps, following the screens the app starts. */
public abstract class UserPathTestBase extends JobTestBase {
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens end as the process does, so none of one test keeps calling the backend in the next. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The intent of the screen that `from` started with the class, once the app has started it. */
    protected static Intent started(Activity from, Class<?> cls) {
        Intent[] found = new Intent[1];
        assertTrue(cls.getSimpleName() + " started", idleUntil(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName()) ? i : null;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /**
     * Opens the screen that `from` started, as Android would, and ends the screens that finished
     * meanwhile, or all the others where the intent clears the task.
     */
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = started(from, cls);
        T next = open(cls, intent);
        for (int i = opened.size() - 2; i >= 0; i--) {
            if (opened.get(i).get().isFinishing() || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                opened.remove(i).pause().stop().destroy();
            }
        }
        return next;
    }

    /**
     * A fresh install: no device id, no session and no consent yet. The host's part, as the app's
     * stores outlive a test here (one process runs every test).
     */
    protected static void freshInstall() {
        DeviceInfo2.INSTANCE.setDeviceId("");
        LoginBean.clear();
        LoginUserInfoBean.clear();
        SpUtils.getDefaultSp().remove("privacy_show_" + PrivacyCheckRequest.VERSION);
    }

    protected static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    protected static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The view that shows the text, the view itself or one inside it, where it and the views around it are visible. */
    protected static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the view or one inside it shows the text. */
    protected static boolean shows(View view, String text) {
        return findText(view, text) != null;
    }

    /** Taps the button with this text in the dialog, once one shows, and lets the dialog close. */
    protected static void tapInDialog(String text) {
        assertTrue(idleUntil(() -> shownDialog() != null));
        Dialog dialog = shownDialog();
        View button = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        button.performClick();
        idleUntil(() -> !dialog.isShowing());
    }

    /** The splash as the launcher (or a link) starts it; the host ends its video (Robolectric's video view plays nothing). */
    protected SplashActivity launch(Intent intent) {
        SplashActivity splash = open(SplashActivity.class, intent);
        shadowOf((VideoView) splash.findViewById(AppResources.IdRes.splashVideoView)).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** From the launcher to the login screen, agreeing to the privacy dialog where it shows (a fresh install). */
    protected CnLoginActivity toLogin() {
        SplashActivity splash = launch(launcher());
        Dialog privacy = shownDialog();
        if (privacy != null) {
            privacy.findViewById(R.id.tv_button_double_right).performClick();
        }
        return follow(splash, CnLoginActivity.class);
    }

    /** The app's tap debouncers let a next tap through after a second, as a user's next tap comes. */
    protected static void pause() {
        long until = System.currentTimeMillis() + 1100;
        idleUntil(() -> System.currentTimeMillis() > until);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Password login on the login screen (as the splash opens it), then the main screen it hands on to. */
    protected MainActivity toMain() {
        return logIn(open(CnLoginActivity.class, new Intent()));
    }

    /** The demo consultant logs in with mobile and password, agreement ticked; the main screen. */
    protected MainActivity logIn(CnLoginActivity login) {
        type(login, R.id.et_mobile, "13800000001");
        type(login, R.id.ll_code_container, "demo1234");
        login.findViewById(R.id.check_image).performClick();
        login.findViewById(R.id.login_button).performClick();
        return follow(login, MainActivity.class);
    }

    /** A side-menu entry's tab screen, started with the intent its tab holds (Robolectric's tab host starts none). */
    protected <T extends Activity> T tab(MainActivity main, int sideEntry, Class<T> cls) {
        main.findViewById(sideEntry).performClick();
        return tabScreen(main, cls);
    }

    /** The screen the current tab holds, started with the tab's intent (Robolectric's tab host starts none). */
    protected <T extends Activity> T tabScreen(MainActivity main, Class<T> cls) {
        TabHost.TabSpec spec = shadowOf(main.getTabHost()).getCurrentTabSpec();
        Intent intent = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getContentAsIntent();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** Lays the window holding the view out on a phone-sized screen, so list rows exist and have bounds. */
    protected static void layOut(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** A field of the object or of a class it extends (a screen's binding, a fragment), as the app holds it. */
    protected static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                @SuppressWarnings("unchecked") T t = (T) f.get(owner);
                return t;
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The system's permission dialogs for the camera screen, answered "allow" (the host's part). */
    protected static void allowCamera() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app).grantPermissions(PermissionManager.getStoragePermissions());
    }

    /** A face photo made here: a skin-coloured oval with eyes and mouth on a light wall, as a JPEG. */
    protected static File facePhoto(String name, Color skin) throws Exception {
        BufferedImage img = new BufferedImage(1200, 1600, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(225, 228, 232));
        g.fillRect(0, 0, 1200, 1600);
        g.setColor(skin);
        g.fillOval(300, 350, 600, 900);
        g.setColor(new Color(40, 30, 30));
        g.fillOval(435, 665, 70, 70);
        g.fillOval(695, 665, 70, 70);
        g.setColor(new Color(170, 60, 60));
        g.fillRect(500, 1020, 200, 30);
        g.dispose();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(img, "jpg", photo);
        return photo;
    }

    /** The camera screen's gallery button; the gallery (the host) answers with the photo; the preview opens. */
    protected FullFacePicBrowserActivity pickPhoto(FullFaceAnalyticalActivity camera, File photo) {
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        long[] tapped = {0};
        assertTrue("the gallery opens", idleUntil(() -> {
            // the picker takes no tap within a moment of its last opening: the user taps again
            if (System.currentTimeMillis() - tapped[0] > 900) {
                camera.findViewById(R.id.select_picture).performClick();
                tapped[0] = System.currentTimeMillis();
            }
            for (ShadowActivity.IntentForResult i; opened[0] == null && (i = shadowOf(camera).getNextStartedActivityForResult()) != null; ) {
                opened[0] = i.intent.getComponent().getClassName().equals("com.luck.picture.lib.PictureSelectorActivity") ? i : null;
            }
            return opened[0] != null;
        }));
        ShadowActivity.IntentForResult gallery = opened[0];
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setAndroidQToPath(photo.getPath());
        shadowOf(camera).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        return follow(camera, FullFacePicBrowserActivity.class);
    }

    /** The preview's "confirm": the photo is uploaded and the analysis screen opens. */
    protected FullFacePicLoadingActivity upload(FullFacePicBrowserActivity preview) {
        preview.findViewById(R.id.btn_upload).performClick();
        return follow(preview, FullFacePicLoadingActivity.class);
    }

    /** The analysis arrives, the analysis page's animation ends (its script calls the bridge: the host's part); the report opens. */
    protected AnalyticalResultActivityV4 report(FullFacePicLoadingActivity analysis) {
        assertTrue(idleUntil(analysis::getHetAnalysisResult));
        analysis.getApi().finishFaceLoad("{}", null);
        return follow(analysis, AnalyticalResultActivityV4.class);
    }
}
