package com.torderio.xiaofu.util;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.RecordListener;

/**
 * Records a voice comment from the microphone into a file, reporting the seconds recorded once a
 * second and stopping by itself at the given maximum. Times are in seconds.
 */
public class AudioRecorderUtil {
    private final RecordListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private long seconds;
    private long maxSeconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            listener.onTime(seconds);
            if (seconds >= maxSeconds) {
                stop();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public AudioRecorderUtil(RecordListener listener) {
        this.listener = listener;
    }

    public void start(String path, long maxTime) {
        release();
        seconds = 0;
        maxSeconds = maxTime;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            release();
            listener.onError();
            return;
        }
        listener.onTime(0);
        handler.postDelayed(tick, 1000);
    }

    public void startRecord(String path, long maxTime) {
        start(path, maxTime);
    }

    /** Ends the recording and reports its length; a recorder that fails to stop reports an error. */
    public void stop() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(tick);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            release();
            listener.onError();
            return;
        }
        release();
        listener.onFinish(seconds);
    }

    public void stopRecord() {
        stop();
    }

    public void release() {
        handler.removeCallbacks(tick);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
