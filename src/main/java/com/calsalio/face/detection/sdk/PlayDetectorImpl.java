/*
 * Turns detector status callbacks into spoken prompts, text hooks and a final vibration. Each
 * status callback sets mState and calls scheduleAudio, which resolves the clip and text for that
 * state and reposts mRunnable; the runnable stops current playback and plays the clip. When a clip
 * finishes, or 500 ms after the run when sound is off, dispatchNextAction repeats the prompt after
 * 3 seconds, moves PREPARE to SUCCESS, or ends SUCCESS through takePhotoSuccess. All these steps
 * share mState, so a later callback changes what the pending steps play.
 */
package com.calsalio.face.detection.sdk;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

/**
 * 控制语音播放器及设备的震动反馈.
 */
public class PlayDetectorImpl implements FaceStatusCallback,
        MediaPlayer.OnCompletionListener {
    public Context mContext;
    protected String detector;
    public State mState = State.BACK;
    protected Uri mPath;
    /**
     * Bound to the Looper of the constructing thread; every delayed prompt and completion step
     * runs there.
     */
    protected Handler mHandler = new Handler(Looper.myLooper());
    private SoundPlayer mMediaPlayUtil;
    private boolean isPlaySound = true;
    private boolean isResume = true;
    /**
     * At most one run is pending, because scheduleAudio removes it before reposting. With sound on
     * but paused, nothing plays and no completion arrives, so the repeat loop stops until the next
     * status callback.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            detecterTxt(detector);
            if (mMediaPlayUtil.isPlaying()) {
                mMediaPlayUtil.stopPlayback();
            }
            if (isPlaySound) {
                if (isResume) {
                    mMediaPlayUtil.playSource(mContext, mPath);
                }
            } else {
                // With sound off there is no completion event, so the next step is started 500 ms
                // later instead.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dispatchNextAction();
                    }
                }, 500);
            }
        }
    };
    @Internal
    public enum State {
        BACK, FRONT, FACES, FAR, NEAR, POSITION, STAND_FACE, PREPARE, SUCCESS, NOT_ALIVE, OBSTACLE
    }

    /**
     * Stores the application context, which is used for resource lookups and the vibrator service.
     */
    public PlayDetectorImpl(Context context) {
        mContext = context.getApplicationContext();
        initMediaPlayer();
    }

    @Override
    public void start() {

    }

    @Override
    @Deprecated
    public void disStandardFace() {
        mState = State.STAND_FACE;
        playSound();
    }

    @Override
    public void outBoundary() {

        mState = State.POSITION;
        playSound();
    }

    @Override
    public void distanceFar() {

        mState = State.FAR;
        playSound();
    }

    @Override
    public void distanceNear() {

        mState = State.NEAR;
        playSound();
    }

    @Override
    public void okFace() {

        mState = State.PREPARE;
        playSound();
    }

    @Override
    public void multipelFace() {

        mState = State.FACES;
        playSound();
    }

    @Override
    public void noFace() {

        // isBackCamera defaults to true; FRONT and BACK use different clips but the same hint
        // text.
        if (isBackCamera()) {
            mState = State.BACK;
        } else {
            mState = State.FRONT;
        }
        playSound();
    }

    @Deprecated
    @Override
    public void faceInfo(IntValue facesinfo) {}

    @Internal
    protected boolean isBackCamera() {
        return true;
    }

    @Override
    public void obstacle() {

        mState = State.OBSTACLE;
        playSound();
    }

    /**
     * A failed liveness result only updates the state and passes the text to detecterTxt; no sound
     * is scheduled.
     */
    @Override
    @Deprecated
    public void liveness(boolean isLiveness) {
        if (!isLiveness) {
            mState = State.NOT_ALIVE;
            detecterTxt(getPlayText(mState));
        }
    }

    /**
     * The next step runs through mHandler, so it shares the handler thread with the scheduled
     * prompts.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        mHandler.post(new Runnable() {
            public void run() {
                dispatchNextAction();
            }
        });
    }

    /**
     * PREPARE advances to SUCCESS, SUCCESS ends the session, and any other state repeats its
     * prompt after 3000 ms, so a status keeps being announced until it changes.
     */
    private synchronized void dispatchNextAction() {
        if (mState == State.SUCCESS) {
            takePhotoSuccess();
        } else if (mState == State.PREPARE) {
            prepareTakePhoto();
        } else {
            scheduleAudio(3000);
        }
    }

    public void pause() {
        isResume = false;
    }

    public void resume() {
        isResume = true;
    }

    /**
     * Logs the text of the previously scheduled prompt, since scheduleAudio updates detector
     * afterwards. The 300 ms delay collapses several statuses within that window into one prompt
     * for the last state.
     */
    protected void playSound() {
        Logger.logDebug("detector:" + detector);
        scheduleAudio(300);
    }

    /**
     * Path and text come from mState at scheduling time, so a later state change before the run
     * still plays this clip.
     */
    private void scheduleAudio(int delay) {
        mPath = getPlayPath(mState);
        detector = getPlayText(mState);
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, delay);
    }

    /**
     * Clearing the whole handler queue also drops pending 500 ms steps and completion posts, which
     * ends the repeat loop.
     */
    @Override
    public void destory() {
        mMediaPlayUtil.stopPlayback();
        mHandler.removeCallbacks(mRunnable);
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initMediaPlayer() {
        isResume = true;
        mMediaPlayUtil = SoundPlayer.getInstance();
        mMediaPlayUtil.setCompletionListener(this);
    }

    public Uri getPlayPath(State state) {
        // NOT_ALIVE has no case here, so its URI ends in -1.
        int miscId = -1;
        switch (state) {
            case FRONT:
                miscId = AppResources.MiscIds.miscId2;
                break;
            case BACK:
                miscId = AppResources.MiscIds.miscId1;
                break;
            case FAR:
                miscId = AppResources.MiscIds.miscId4;
                break;
            case FACES:
                miscId = AppResources.MiscIds.miscId3;
                break;
            case NEAR:
                miscId = AppResources.MiscIds.miscId5;
                break;
            case POSITION:
                miscId = AppResources.MiscIds.miscId6;
                break;
            case STAND_FACE:
                miscId = AppResources.MiscIds.miscId7;
                break;
            case PREPARE:
                miscId = AppResources.MiscIds.miscId8;
                break;
            case SUCCESS:
                miscId = AppResources.MiscIds.miscId9;
                break;
            case OBSTACLE:
                miscId = AppResources.MiscIds.miscId11;
                break;
        }
        // Builds an android.resource URI from the package name and the raw resource id.
        return Uri.parse("android.resource://" + mContext.getPackageName() + "/"
                + miscId);
    }

    public String getPlayText(State state) {
        String playTxt = "";
        switch (state) {
            case FRONT:
                playTxt = mContext.getString(AppResources.StringIds.stringHintNoFace);
                break;
            case BACK:
                playTxt = mContext.getString(AppResources.StringIds.stringHintNoFace);
                break;
            case FAR:
                playTxt = mContext.getString(AppResources.StringIds.stringHintDistanceFar);
                break;
            case FACES:
                playTxt = mContext
                        .getString(AppResources.StringIds.stringHintMultipleFaces);
                break;
            case NEAR:
                playTxt = mContext.getString(AppResources.StringIds.stringHintDistanceNear);
                break;
            case POSITION:
                playTxt = mContext.getString(AppResources.StringIds.stringHintOutOfBounds);
                break;
            case STAND_FACE:
                playTxt = mContext.getString(AppResources.StringIds.stringHintNotStandardFace);
                break;
            case PREPARE:
                playTxt = mContext.getString(AppResources.StringIds.stringHintStart);
                break;
            case SUCCESS:
                playTxt = mContext.getString(AppResources.StringIds.stringHintOkFace);
                break;
            case NOT_ALIVE:
                playTxt = mContext.getString(AppResources.StringIds.stringId19);
                break;
            case OBSTACLE:
                playTxt = mContext.getString(AppResources.StringIds.stringHintObstacle);
                break;
        }
        return playTxt;
    }

    public void playTakeSuccess() {
        mState = State.SUCCESS;
        playSound();
    }

    /**
     * Reached from dispatchNextAction after the PREPARE prompt finishes; it switches to SUCCESS
     * and plays that prompt.
     */
    public void prepareTakePhoto() {
        playTakeSuccess();
    }

    public void setPlaySound(boolean isPlaySound) {
        this.isPlaySound = isPlaySound;
    }

    /**
     * Stops the current clip; a pending run reads the new flag when it fires.
     */
    public void switchAudio() {
        isPlaySound = !isPlaySound;
        mMediaPlayUtil.stopPlayback();
    }

    public boolean isPlaySound() {
        return isPlaySound;
    }

    /**
     * Vibrates for 300 ms only when sound is off, then calls destory, which stops playback and
     * clears every pending prompt.
     */
    public void takePhotoSuccess() {
        if (!isPlaySound) {
            Vibrator vibrator = (Vibrator) mContext
                    .getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(300);
            }
        }
        destory();
    }

    /**
     * Empty hook that receives the current prompt text each time mRunnable fires.
     */
    public void detecterTxt(String msg) {

    }

    @Override
    public void detectorLog(String msg) {

    }

    @Override
    public void checkLight(int level) {
    }

    @Override
    public void checkLowPicPixel(long averageRGBPixel) {
    }

}
