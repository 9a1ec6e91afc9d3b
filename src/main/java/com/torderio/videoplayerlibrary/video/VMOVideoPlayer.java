/*
 * Builds its child views in code and plays one url with a plain MediaPlayer, which it also
 * registers as the shared player of GSYVideoManager. setUp only stores the url and title.
 * startPlay discards any old player and prepares a new one asynchronously; it runs directly,
 * through play or playVideo, through beginPlayback once allowPlay was called, or from the start
 * button. The prepared, completion and error listeners move currentState and show or hide the
 * cover and start button. The texture listener creates the Surface and gives it to whatever player
 * exists, so startPlay may run before or after the texture is ready.
 */
package com.torderio.videoplayerlibrary.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * The video view of the player library: a cover image with a start button over a texture that
 * shows the video, a top bar (back, title, share) and a full-screen button. Playback runs on the
 * shared player of {@link GSYVideoManager}. States follow the GSY numbering the screens test:
 * 0 normal, 1 preparing, 2 playing, 5 paused, 6 completed, 7 error.
 */
public class VMOVideoPlayer extends RelativeLayout implements TextureView.SurfaceTextureListener {
    /**
     * Only these six values are ever stored in currentState; 3 and 4 are never set here.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private final TextureView textureView;
    private final ImageView cover;
    private final ImageView startButton;
    private final ImageView backButton;
    private final ImageView shareButton;
    private final ImageView fullscreenButton;
    private final TextView titleTextView;

    /**
     * The player of the current playback, or null after releasePlayer; each startPlay replaces it
     * with a new one.
     */
    private MediaPlayer player;
    /**
     * Created when the texture becomes available and released when it is destroyed; it is null in
     * between, and startPlay copes with that.
     */
    private Surface surface;
    private String url;
    private int currentState = CURRENT_STATE_NORMAL;
    /**
     * Position in ms asked for before the player could seek; applied and reset to 0 once prepared.
     * 0 means there is none.
     */
    private long seekOnPrepared;
    /**
     * Set only by allowPlay and never cleared, so once it is true every beginPlayback plays.
     */
    private boolean playAllowed;
    /**
     * Read back through isRotateViewAuto, for example by VideoOrientationUtils.setEnable.
     */
    private boolean rotateViewAuto = true;
    private boolean autoFullWithSize = true;
    private boolean touchWiget = true;
    private VideoAllCallBack videoAllCallBack;
    /**
     * When set, it replaces the button's own resume or start behaviour entirely.
     */
    private OnClickListener onStartClickListener;

    public VMOVideoPlayer(Context context) {
        this(context, null);
    }

    public VMOVideoPlayer(Context context, AttributeSet attrs) {
        // Children are added in z-order: the texture at the bottom, the cover over it, then the
        // controls, so the cover hides the video until the prepared listener hides it.
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        cover = new ImageView(context);
        cover.setId(libraryId("iv_cover"));
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        LayoutParams startParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        startParams.addRule(CENTER_IN_PARENT);
        addView(startButton, startParams);
        // The callback hears every tap first. After that a custom listener wins; otherwise a
        // paused video resumes, and any other state (normal, preparing, playing, completed, error)
        // starts again from scratch through startPlay.
        startButton.setOnClickListener(v -> {
            if (videoAllCallBack != null) {
                videoAllCallBack.onClickStartIcon(url);
            }
            if (onStartClickListener != null) {
                onStartClickListener.onClick(v);
            } else if (currentState == CURRENT_STATE_PAUSE) {
                onVideoResume();
            } else {
                startPlay();
            }
        });

        backButton = new ImageView(context);
        backButton.setId(libraryId("back"));
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_HORIZONTAL);
        addView(titleTextView, titleParams);

        shareButton = new ImageView(context);
        shareButton.setId(libraryId("share"));
        shareButton.setImageResource(android.R.drawable.ic_menu_share);
        LayoutParams shareParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        shareParams.addRule(ALIGN_PARENT_END);
        addView(shareButton, shareParams);

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        LayoutParams fullParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        fullParams.addRule(ALIGN_PARENT_END);
        fullParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(fullscreenButton, fullParams);
    }

    /** The ids the screens look these views up by (R.id.back, share, iv_cover of this library). */
    private int libraryId(String name) {
        // getIdentifier returns 0 when the app has no id of that name; a generated id then still
        // gives the view an id, but lookups by R.id will not find it.
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    /**
     * Prepares nothing and always returns true; nothing plays until startPlay.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public boolean setUpVideo(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, title);
    }

    public void loadCover(String coverUrl, int placeholderRes) {
        // Loads through the application context, so the request is not tied to an activity's
        // lifecycle.
        Glide.with(getContext().getApplicationContext()).load(coverUrl).placeholder(placeholderRes).into(cover);
    }

    /** Puts the view back in its first look: cover and start button shown. */
    public void initLayout() {
        // Leaves currentState alone; callers that change state do so themselves.
        cover.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getShare() {
        return shareButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public boolean isRotateViewAuto() {
        return rotateViewAuto;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public void setOnStartClickListener(OnClickListener onStartClickListener) {
        this.onStartClickListener = onStartClickListener;
    }

    public int getCurrentState() {
        return currentState;
    }

    /** Lets beginPlayback start at once (the network allows it or the user agreed). */
    public void allowPlay() {
        playAllowed = true;
    }

    /** Starts playing when allowed; otherwise waits for the start button. */
    public void beginPlayback() {
        // Without permission only the cover and start button are shown, and a later tap on the
        // button plays.
        if (playAllowed) {
            startPlay();
        } else {
            initLayout();
        }
    }

    public void play() {
        startPlay();
    }

    public void playVideo() {
        startPlay();
    }

    /** Prepares the url on a new shared player and plays it when ready. */
    public void startPlay() {
        // Releasing also resets currentState to normal, so a null url leaves the view stopped with
        // no player.
        releasePlayer();
        if (url == null) {
            return;
        }
        player = new MediaPlayer();
        // The manager's shared player is now this one; releasePlayer clears it only while it still
        // points here.
        GSYVideoManager.instance().setPlayer(player);
        currentState = CURRENT_STATE_PREPAREING;
        // The start button hides while preparing, and the cover hides only once playback starts.
        startButton.setVisibility(GONE);
        player.setOnPreparedListener(mp -> {
            mp.start();
            currentState = CURRENT_STATE_PLAYING;
            cover.setVisibility(GONE);
            // A seek asked for before prepare is applied here, after start; for example,
            // seekTo(30000) while preparing makes playback run from 30 s.
            if (seekOnPrepared > 0) {
                mp.seekTo((int) seekOnPrepared);
                seekOnPrepared = 0;
            }
            if (videoAllCallBack != null) {
                videoAllCallBack.onPrepared(url);
            }
        });
        // The cover is not shown again, so a later tap on the start button calls startPlay and
        // plays from the start.
        player.setOnCompletionListener(mp -> {
            currentState = CURRENT_STATE_AUTO_COMPLETE;
            startButton.setVisibility(VISIBLE);
            if (videoAllCallBack != null) {
                videoAllCallBack.onAutoComplete(url);
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        player.setOnErrorListener((mp, what, extra) -> {
            currentState = CURRENT_STATE_ERROR;
            initLayout();
            return true;
        });
        try {
            // If the texture is not ready yet, onSurfaceTextureAvailable attaches the surface
            // later.
            if (surface != null) {
                player.setSurface(surface);
            }
            player.setDataSource(url);
            // prepareAsync returns at once, and the prepared or error listener carries on.
            // Exceptions from setDataSource or prepareAsync end in the catch, which shows the
            // cover again.
            player.prepareAsync();
        } catch (Exception e) {
            currentState = CURRENT_STATE_ERROR;
            initLayout();
        }
    }

    public void seekTo(long position) {
        // Seeks directly only while playing or paused. In any other state, including normal with
        // no player, the position is kept for the next prepare; for example, seekTo(5000) after
        // completion makes the next startPlay begin at 5 s.
        if (player != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
            player.seekTo((int) position);
        } else {
            seekOnPrepared = position;
        }
    }

    public void seekToPosition(long position) {
        seekTo(position);
    }

    public void onVideoPause() {
        // Pauses only from playing; calls while preparing or after completion do nothing.
        if (player != null && currentState == CURRENT_STATE_PLAYING) {
            player.pause();
            currentState = CURRENT_STATE_PAUSE;
            startButton.setVisibility(VISIBLE);
        }
    }

    public void onVideoResume() {
        // Resumes only from paused, the state onVideoPause leaves behind.
        if (player != null && currentState == CURRENT_STATE_PAUSE) {
            player.start();
            currentState = CURRENT_STATE_PLAYING;
            startButton.setVisibility(GONE);
        }
    }

    /** Stops playback and shows the cover again, ready for the next start. */
    public void reset() {
        releasePlayer();
        initLayout();
    }

    public void release() {
        releasePlayer();
    }

    public void releasePlayer() {
        if (player != null) {
            // Another player may have replaced this one in the manager, so it is cleared only
            // while it is still ours.
            if (GSYVideoManager.instance().getPlayer() == player) {
                GSYVideoManager.instance().setPlayer(null);
            }
            player.release();
            player = null;
        }
        // Reset even when there is no player, so releasePlayer always ends in normal.
        currentState = CURRENT_STATE_NORMAL;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Each new texture gets a new Surface, which is attached at once to any existing player.
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The surface is detached before it is released, so the player is not left holding a
        // released surface. Returning true lets the TextureView release the SurfaceTexture itself.
        if (player != null) {
            player.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
