package com.torderio.xiaofu.util;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.MediaPlayerListener;

/**
 * Plays a recorded voice comment, reporting the whole seconds played once a second.
 */
public class MediaPlayerUtil {
    private final MediaPlayerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                listener.onPaly(player.getCurrentPosition() / 1000);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public MediaPlayerUtil(MediaPlayerListener listener) {
        this.listener = listener;
    }

    public void play(String path) {
        release();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> {
                release();
                listener.onEnd();
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            release();
            listener.onError();
            return;
        }
        handler.post(tick);
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
        release();
    }

    public void release() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
