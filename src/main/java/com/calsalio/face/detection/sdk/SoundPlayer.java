/*
 * Plays one audio clip at a time through a single MediaPlayer owned by a lazily created singleton.
 * playSource, pause, resetPlayer and stopPlayback do their work in tasks posted to a Handler. The
 * play, reset and stop tasks, like isPlaying, hold the lock object so they do not overlap. release
 * frees the MediaPlayer and drops pending tasks, and the next getInstance or playSource builds a
 * fresh player, so the singleton stays usable afterwards.
 */
package com.calsalio.face.detection.sdk;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

@Internal
public class SoundPlayer {
    /**
     * Created on the first getInstance call; release never clears it, only its player.
     */
    private static SoundPlayer instance;
    private MediaPlayer player;
    /**
     * Guards the player calls in isPlaying and in the posted play, reset and stop tasks.
     */
    private Object lock = new Object();
    private Handler handler;

    private SoundPlayer() {
        // new Handler() binds to the calling thread's Looper, so the first getInstance call must
        // come from a thread that has one, such as the main thread.
        handler = new Handler();
        prepare();
    }

    private void prepare() {
        if (player == null) {
            player = new MediaPlayer();
        }
    }

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }

        // Recreates the player after release has set it to null.
        if (instance.player == null) {
            instance.prepare();
        }

        return instance;
    }

    public void release() {
        if (player != null) {
            player.setOnPreparedListener(null);
            player.setOnCompletionListener(null);
            try {
                // stop can throw on a player that was never started or prepared; the exception is
                // caught so release still runs.
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.release();
        }

        // Drops tasks already queued by pause, playSource, resetPlayer or stopPlayback.
        handler.removeCallbacksAndMessages(null);

        player = null;
    }

    public int getPosition() {
        // Both getters return 0 unless something is playing at the moment of the call.
        if (player != null && player.isPlaying()) {
            return player.getCurrentPosition();
        } else {
            return 0;
        }
    }

    public int getDuration() {
        if (player != null && player.isPlaying()) {
            return player.getDuration();
        } else {
            return 0;
        }
    }

    @Internal
    public boolean isPlaying() {
        synchronized (lock) {
            if (player == null) {
                return false;
            } else {
                return player.isPlaying();
            }
        }
    }

    public void pause() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    player.pause();
                }
            }
        });
    }

    @Internal
    public void playSource(final Context context, final Uri uri) {
        // Makes sure a player exists now, before the posted task reads it.
        prepare();

        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    try {
                        // stop then reset returns the player to idle so a new data source can be
                        // set; prepare is synchronous on the handler's thread, and any exception
                        // is printed and the clip skipped.
                        player.stop();
                        player.reset();
                        player.setDataSource(context, uri);
                        player.prepare();
                        player.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void resetPlayer() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (player != null) {
                        player.reset();
                    }
                }
            }
        });
    }

    public void setCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
        // Applied directly rather than through the handler, and only to the current player; a
        // player rebuilt after release starts without a listener.
        if (player != null) {
            player.setOnCompletionListener(completionListener);
        }
    }

    @Internal
    public void stopPlayback() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (player != null && player.isPlaying()) {
                        player.stop();
                    }
                }
            }
        });
    }
}
