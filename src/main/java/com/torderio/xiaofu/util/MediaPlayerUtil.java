package com.torderio.xiaofu.util;

import android.media.MediaPlayer;

import java.util.Timer;
import java.util.TimerTask;

import app.callbacks.MediaPlayerListener;

/**
 * Plays a voice comment from a file path or URL. While it plays, the listener gets the position
 * reached in whole seconds once a second (on a timer thread); stop() and the end of the sound
 * report onEnd, a failure reports onError.
 */
public class MediaPlayerUtil {

    private final MediaPlayerListener listener;
    private MediaPlayer player;
    private Timer timer;

    public MediaPlayerUtil(MediaPlayerListener listener) {
        this.listener = listener;
    }

    public synchronized void play(String path) {
        release();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnPreparedListener(mp -> {
                mp.start();
                startProgress(mp);
            });
            player.setOnCompletionListener(mp -> stop());
            player.setOnErrorListener((mp, what, extra) -> {
                release();
                listener.onError();
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            release();
            listener.onError();
        }
    }

    /** Stops playback; only a player that was playing or preparing reports onEnd. */
    public synchronized void stop() {
        if (player != null) {
            release();
            listener.onEnd();
        }
    }

    public synchronized void release() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private synchronized void startProgress(final MediaPlayer mp) {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (MediaPlayerUtil.this) {
                    if (player == mp) {
                        listener.onPaly(mp.getCurrentPosition() / 1000);
                    }
                }
            }
        }, 0, 1000);
    }
}
