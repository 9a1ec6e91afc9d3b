// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the one shared
// media player of the app's video views (an android.media.MediaPlayer), its position and mute.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private MediaPlayer player;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Pauses the shared player if it is playing. */
    public static void onPause() {
        MediaPlayer player = INSTANCE.player;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /** The player now in use; a video view sets it when it starts and clears it on release. */
    public void setPlayer(MediaPlayer player) {
        this.player = player;
        applyMute();
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public long getCurrentPosition() {
        try {
            return player != null ? player.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        applyMute();
    }

    public boolean isNeedMute() {
        return needMute;
    }

    private void applyMute() {
        if (player != null) {
            float volume = needMute ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }
}
