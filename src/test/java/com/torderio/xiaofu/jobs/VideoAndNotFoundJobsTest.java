package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.torderio.videoplayerlibrary.video.VMOVideoPlayer;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.activity.IndexActivity;
import com.torderio.xiaofu.activity.PageNotFoundActivity;
import com.torderio.xiaofu.activity.VideoPlayerActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.databinding.TestHomeBinding;
import com.torderio.xiaofu.util.ConfigPrefs;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Jobs 31, 37: the video player and the page-not-found screen. */
public class VideoAndNotFoundJobsTest extends JobTestBase {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        BaseApplication.getInstance().setAlwaysPlayVideo(false);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the home screen and taps its banner slide at the given position. */
    private Intent tapHomeBanner(int slide) {
        IndexActivity home = open(IndexActivity.class, new Intent());
        TestHomeBinding b;
        try {
            java.lang.reflect.Field f = IndexActivity.class.getDeclaredField("binding");
            f.setAccessible(true);
            b = (TestHomeBinding) f.get(home);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ViewGroup pager = (ViewGroup) b.convenientBanner.getChildAt(0);
        assertTrue("slides", idleUntil(() -> pager.getChildCount() > slide));
        pager.getChildAt(slide).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static VMOVideoPlayer player(Activity a) {
        return a.findViewById(R.id.split_video_player);
    }

    // ---------------------------------------------------------------- job 31: video player

    @Test
    public void videoBannerOpensThePlayerWhichPlaysAfterTheStartTapAndHandsBackItsPosition() {
        logIn();
        Intent video = tapHomeBanner(1);
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("测肤指南", video.getStringExtra("VIDEO_TITLE"));
        String url = video.getStringExtra("VIDEO_URL");
        assertEquals(backend.url() + "/cdn/video/guide.mp4", url);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));

        VideoPlayerActivity screen = open(VideoPlayerActivity.class, video);
        VMOVideoPlayer p = player(screen);
        // no Wi-Fi here: the player waits for the user's start tap
        assertEquals(VMOVideoPlayer.CURRENT_STATE_NORMAL, p.getCurrentState());
        View start = p.getChildAt(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VMOVideoPlayer.CURRENT_STATE_PLAYING, p.getCurrentState());
        assertEquals(View.GONE, start.getVisibility());

        p.getBackButton().performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra("VIDEO_INIT_PLAY_POSITION"));
    }

    @Test
    public void videoWithoutUrlClosesAtOnce() {
        VideoPlayerActivity screen = open(VideoPlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("VIDEO_TITLE", "x"));
        assertTrue(screen.isFinishing());
        assertEquals(VMOVideoPlayer.CURRENT_STATE_NORMAL, player(screen).getCurrentState());
    }

    @Test
    public void wifiLossAsksOnceThenContinuingPlaysForTheWholeApp() {
        String url = "https://content.example/video/1.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("VIDEO_URL", url);
        VideoPlayerActivity screen = open(VideoPlayerActivity.class, intent);
        Intent wifiOff = new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
        screen.sendBroadcast(wifiOff);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_sure).performClick();
        assertTrue(BaseApplication.getInstance().getAlwaysPlayVideo());
        assertFalse(screen.isFinishing());

        // a second screen starts playing by itself and a later Wi-Fi loss no longer asks
        VideoPlayerActivity next = open(VideoPlayerActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VMOVideoPlayer.CURRENT_STATE_PLAYING, player(next).getCurrentState());
        ShadowDialog.reset();
        next.sendBroadcast(wifiOff);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---------------------------------------------------------------- job 37: page not found

    /** The banner list that an earlier visit cached; the backend is out of reach now, so the home keeps it. */
    private Intent tapCachedBanner(String path) {
        // the first resource has no bannerJson, so it is no slide
        ConfigPrefs.putString("HOMEPAGE", "[{\"id\":0,\"target\":\"Video\"},{\"id\":1,\"target\":\"H5\",\"path\":\"" + path
                + "\",\"bannerJson\":{\"image\":\"/cdn/banner/1.png\"}}]");
        backend.stop();
        return tapHomeBanner(0);
    }

    @Test
    public void bannerWithAnUnknownAppLinkOpensTheNotFoundPageWhoseBackCloses() {
        logIn();
        Intent next = tapCachedBanner("mkcnskin://open/no_such_page");
        assertEquals(PageNotFoundActivity.class.getName(), next.getComponent().getClassName());

        PageNotFoundActivity page = open(PageNotFoundActivity.class, next);
        assertTrue(page.findViewById(R.id.notFoundTv).isShown());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareLinkWithoutItsResourceIsNotFound() {
        logIn();
        Intent next = tapCachedBanner("mkcnskin://test_share?type=photo");
        assertEquals(PageNotFoundActivity.class.getName(), next.getComponent().getClassName());
    }
}
