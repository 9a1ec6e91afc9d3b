/*
 * Walks a first run from the launcher to each side-menu screen on a 360 x 740 dp phone. Instead of
 * calling performClick, it sends down and up events through each window, so a control that is
 * hidden, has no size or lies off screen fails the walk. After the privacy dialog and a password
 * login, it opens the records screen from home and backs out of it. It then swipes the side menu
 * open for three entries and ends on the clear-cache dialog of the settings screen. touch and
 * swipeFromTheLeftEdge each let the main looper run once after their events.
 */
package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.CnLoginActivity;
import com.torderio.xiaofu.activity.IndexActivity;
import com.torderio.xiaofu.activity.MainActivity;
import com.torderio.xiaofu.activity.SettingActivity;
import com.torderio.xiaofu.activity.SplashActivity;
import com.torderio.xiaofu.activity.TestRecordsActivity;
import com.torderio.xiaofu.activity.TrainingGuidanceActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The walk from the launcher on a phone of 360 x 740 dp, by touch: each control the user touches
 * has a size, lies on the screen and takes the touch.
 */
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneScreenWalkTest extends UserPathTestBase {
    @Test
    public void fromTheLauncherThroughSignInToEachTab() {
        freshInstall();
        SplashActivity splash = launch(launcher());
        // On a fresh install the splash screen first shows the privacy dialog, and its right-hand
        // button leads on to the login screen.
        seen("privacy", shownDialog().getWindow().getDecorView());
        touch(shownDialog().findViewById(R.id.tv_button_double_right));
        CnLoginActivity login = follow(splash, CnLoginActivity.class);

        seen("login", login.getWindow().getDecorView());
        touch(login.findViewById(R.id.et_mobile));
        type(login, R.id.et_mobile, "13800000001");
        touch(login.findViewById(R.id.ll_code_container));
        type(login, R.id.ll_code_container, "demo1234");
        touch(login.findViewById(R.id.check_image));
        pause();
        touch(login.findViewById(R.id.login_button));
        MainActivity main = follow(login, MainActivity.class);

        IndexActivity home = tabScreen(main, IndexActivity.class);
        seen("home", home.getWindow().getDecorView());
        touch(home.findViewById(R.id.ll_test_record));
        TestRecordsActivity records = follow(home, TestRecordsActivity.class);
        seen("records", records.getWindow().getDecorView());
        touch(records.findViewById(R.id.iv_back));
        assertTrue("back closes the records", records.isFinishing());

        // The menu closes after each entry, so each pass swipes it open again; the last entry is
        // the settings screen, which the clear-cache steps below rely on.
        for (int entry : new int[] {R.id.side_test_records, R.id.side_training_guidance, R.id.side_setting}) {
            swipeFromTheLeftEdge(main.getWindow().getDecorView());
            seen("side menu", main.getWindow().getDecorView());
            pause();
            touch(main.findViewById(entry));
            // Maps each menu entry to the screen it should open; any entry other than records or
            // settings means training guidance.
            Class<? extends Activity> screen = entry == R.id.side_test_records ? TestRecordsActivity.class
                    : entry == R.id.side_setting ? SettingActivity.class : TrainingGuidanceActivity.class;
            Activity tab = tabScreen(main, screen);
            seen(screen.getSimpleName(), tab.getWindow().getDecorView());
        }
        // The last screen recorded is the one opened by the final entry, R.id.side_setting.
        Activity setting = opened.get(opened.size() - 1).get();
        touch(setting.findViewById(R.id.ll_cache));
        Dialog clear = shownDialog();
        seen("clear cache", clear.getWindow().getDecorView());
        // The left button of the two is expected to cancel, leaving the dialog closed.
        touch(clear.findViewById(R.id.tv_button_double_left));
        assertFalse("cancel closes the dialog", clear.isShowing());
    }

    /** A finger drags from the left edge to the middle of the screen: the side menu slides out. */
    private static void swipeFromTheLeftEdge(View root) {
        // One gesture: every event shares this down time, with moves 16 ms apart and the lift at
        // 200 ms.
        long down = SystemClock.uptimeMillis();
        float y = root.getHeight() / 2f;
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Each of the ten moves adds a twentieth of the width; at xhdpi a 720 px wide root
            // gives steps of 36 px, with the last move at x = 370.
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, 10 + i * root.getWidth() / 20f, y, 0));
        }
        // The finger lifts at half the width, after the drag has crossed the middle.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, root.getWidth() / 2f, y, 0));
        // idleUntil with a condition that always holds runs the main looper once and returns at
        // once.
        idleUntil(() -> true);
    }

    /** A screen the walk reaches. */
    protected void seen(String name, View root) {
    }

    /** A finger on the middle of the control: it must show, have a size and lie on the screen; the touch goes through the window. */
    protected static void touch(View control) {
        // getResourceEntryName throws for a view without a resource id, so every touched control
        // needs one; the name also labels each failed assertion.
        String name = control.getResources().getResourceEntryName(control.getId());
        assertTrue(name + " shows", control.isShown());
        assertTrue(name + " has a size", control.getWidth() > 0 && control.getHeight() > 0);
        View root = control.getRootView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // getLocationInWindow gives the top-left corner in window pixels, so a 100 x 40 control at
        // (20, 300) is touched at (70, 320).
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        assertTrue(name + " lies on the screen", x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point 50 ms apart, with no move in between, make a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleUntil(() -> true);
        // Only edit fields must gain focus from a tap; other controls pass this check whether they
        // take focus or not.
        assertTrue(name + " takes the touch", !(control instanceof EditText) || control.hasFocus());
    }
}
