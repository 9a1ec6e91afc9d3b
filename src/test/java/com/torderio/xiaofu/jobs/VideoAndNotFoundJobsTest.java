/*
 * Exercises the video player and the page-not-found screen by going from login to the home tab,
 * tapping every banner slide and collecting the intents each tap started. The video tests register
 * media info with ShadowMediaPlayer, open VideoPlayerActivity with the collected intent, and then
 * drive its start button, its back button and a Wi-Fi broadcast. The not-found test copies the
 * backend's data, adds two banners with links the app cannot handle, restarts the backend on the
 * copy and points the app's hosts at it before tapping. The @After reset clears an app-wide
 * always-play flag that one test sets and that would otherwise carry into later tests in the same
 * process.
 */
package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.networkConfig.BackendHost;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.account.CountryConfig;
import stubs.backend.Backend;

/** The video player and the page-not-found screen, reached from the home banner. */
public class VideoAndNotFoundJobsTest extends UserPathTestBase {
    @After
    public void alwaysPlayOff() {
        // With the flag off, a player waits for the start tap, which the first video test relies
        // on.
        BaseApplication.getInstance().setAlwaysPlayVideo(false);
    }

    /** Taps each home banner slide in turn and returns what each tap started. */
    private List<Intent> tapEveryBannerSlide() {
        // tab opens the tab's screen with the tab's own intent, because Robolectric's tab host
        // starts none.
        IndexActivity home = tab(toMain(), R.id.side_skin_test, IndexActivity.class);
        // The banner's first child is taken as the pager, with one child per slide.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        // Slides arrive from the backend asynchronously, so this waits until more than one exists.
        assertTrue("slides", idleUntil(() -> pager.getChildCount() > 1));
        List<Intent> started = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Waiting over a second between taps lets each tap past the app's debouncer.
            pause();
            pager.getChildAt(i).performClick();
            // Drains every intent the tap started: a slide that starts nothing adds nothing, and
            // one that starts several adds them all.
            for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
        }
        return started;
    }

    /**
     * Gives the first intent whose component class matches, skipping intents without a component,
     * or null when none matches.
     */
    private static Intent find(List<Intent> intents, Class<?> cls) {
        for (Intent i : intents) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        return null;
    }

    /** The video slide's player screen; the network serves a 60-second clip at its address (the network's part). */
    private VideoPlayerActivity videoFromTheBanner() {
        Intent video = find(tapEveryBannerSlide(), VideoPlayerActivity.class);
        assertNotNull("video slide", video);
        assertEquals("测肤指南", video.getStringExtra("VIDEO_TITLE"));
        String url = video.getStringExtra("VIDEO_URL");
        // Only the path is checked, because the host part comes from the backend's address.
        assertTrue(url, url.endsWith("/cdn/video/guide.mp4"));
        // Robolectric's media player needs media info for a data source before preparing it;
        // 60_000 is the length in milliseconds and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Opened directly rather than followed, because the start came from the home screen and is
        // already in the list.
        return open(VideoPlayerActivity.class, video);
    }

    private static VMOVideoPlayer player(Activity a) {
        return a.findViewById(R.id.split_video_player);
    }

    // ---------------------------------------------------------------- video player

    @Test
    public void videoBannerOpensThePlayerWhichPlaysAfterTheStartTapAndHandsBackItsPosition() {
        VideoPlayerActivity screen = videoFromTheBanner();
        VMOVideoPlayer p = player(screen);
        // no Wi-Fi here: the player waits for the user's start tap
        assertEquals(VMOVideoPlayer.CURRENT_STATE_NORMAL, p.getCurrentState());
        // Child 2 of the player is used as its start button; its visibility before and after the
        // tap shows whether playback began.
        View start = p.getChildAt(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // Lets the media player's prepare and start callbacks run before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VMOVideoPlayer.CURRENT_STATE_PLAYING, p.getCurrentState());
        assertEquals(View.GONE, start.getVisibility());

        // Back finishes the screen with RESULT_OK and puts the play position in the
        // VIDEO_INIT_PLAY_POSITION extra.
        p.getBackButton().performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra("VIDEO_INIT_PLAY_POSITION"));
    }

    @Test
    public void wifiLossAsksOnceThenContinuingPlaysForTheWholeApp() {
        VideoPlayerActivity screen = videoFromTheBanner();
        // Playback starts first so that the Wi-Fi loss arrives during play.
        player(screen).getChildAt(2).performClick();
        Intent wifiOff = new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
        screen.sendBroadcast(wifiOff);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the one the broadcast raised; tv_sure is its continue button.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_sure).performClick();
        // The flag sits on the application, not on the screen, so it outlasts this player.
        assertTrue(BaseApplication.getInstance().getAlwaysPlayVideo());
        assertFalse(screen.isFinishing());

        // the next video starts by itself and a later Wi-Fi loss no longer asks
        VideoPlayerActivity next = open(VideoPlayerActivity.class, screen.getIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VMOVideoPlayer.CURRENT_STATE_PLAYING, player(next).getCurrentState());
        // Clearing the latest-dialog record means a null afterwards shows that the second
        // broadcast raised no dialog.
        ShadowDialog.reset();
        next.sendBroadcast(wifiOff);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---------------------------------------------------------------- page not found

    @Test
    public void bannersWithLinksTheAppDoesNotKnowOpenTheNotFoundPageWhoseBackCloses() throws Exception {
        // the CMS editor publishes two banners whose links this app version does not handle
        Path cms = Files.createTempDirectory("cms");
        // The data folder is read relative to the working directory and copied, so the originals
        // stay unchanged.
        for (File f : new File("stubs/backend/data").listFiles()) {
            Files.copy(f.toPath(), cms.resolve(f.getName()));
        }
        // The two entries are inserted before the entry with id 411 by rewriting its opening text,
        // so they join module 41; if that text were absent nothing would change and the count of
        // two would fail.
        String pages = new String(Files.readAllBytes(cms.resolve("pages.json")), StandardCharsets.UTF_8).replace("{\"id\": 411,",
                "{\"id\": 419, \"moduleId\": 41, \"resourceName\": \"幸运转盘\", \"target\": \"H5\", \"path\": \"mkcnskin://lucky_wheel?round=3\", \"bannerJson\": {\"image\": \"/cdn/banner/1.png\"}}, "
                + "{\"id\": 418, \"moduleId\": 41, \"resourceName\": \"拍照分享\", \"target\": \"H5\", \"path\": \"mkcnskin://test_share?type=photo\", \"bannerJson\": {\"image\": \"/cdn/banner/2.png\"}}, {\"id\": 411,");
        Files.write(cms.resolve("pages.json"), pages.getBytes(StandardCharsets.UTF_8));
        // The running backend is stopped, and a new one serves the copy on a free port (start(0)).
        backend.stop();
        backend = new Backend(Paths.get(cms.toString())).start(0);
        // The new address goes through the BackendHost.SETTING property; applyCountry then
        // rebuilds the app's hosts from it.
        System.setProperty(BackendHost.SETTING, backend.url());
        CountryConfig.Config.applyCountry(CountryEnum.CN);   // the app's hosts follow the setting

        List<Intent> started = tapEveryBannerSlide();
        // Exactly two means each added banner opened the page and no known banner did; the list's
        // toString shows every start if the count is wrong.
        int notFound = 0;
        for (Intent i : started) {
            notFound += i.getComponent().getClassName().equals(PageNotFoundActivity.class.getName()) ? 1 : 0;
        }
        assertEquals(started.toString(), 2, notFound);

        // find gives the first of the two not-found intents; its back button must finish the page.
        PageNotFoundActivity page = open(PageNotFoundActivity.class, find(started, PageNotFoundActivity.class));
        assertTrue(page.findViewById(R.id.notFoundTv).isShown());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
