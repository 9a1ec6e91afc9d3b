package com.torderio.xiaofu.util;

import android.media.MediaRecorder;

import java.util.Timer;
import java.util.TimerTask;

import app.callbacks.RecordListener;

/**
 * Records a voice comment from the microphone into the given file (AAC in MP4). The listener gets
 * the seconds recorded so far once a second (on a timer thread); the recording stops by itself
 * at the given maximum. Stopping reports onFinish with the seconds recorded, a failure onError.
 */
public class AudioRecorderUtil {

    private final RecordListener listener;
    private MediaRecorder recorder;
    private Timer timer;
    private long seconds;

    public AudioRecorderUtil(RecordListener listener) {
        this.listener = listener;
    }

    public synchronized void start(String path, long maxSeconds) {
        release();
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
        seconds = 0;
        final MediaRecorder current = recorder;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (AudioRecorderUtil.this) {
                    if (recorder != current) {
                        return;
                    }
                    seconds++;
                    listener.onTime(seconds);
                    if (seconds >= maxSeconds) {
                        stop();
                    }
                }
            }
        }, 1000, 1000);
    }

    public void startRecord(String path, long maxSeconds) {
        start(path, maxSeconds);
    }

    /** Ends a running recording; MediaRecorder refuses to stop one that holds no audio yet. */
    public synchronized void stop() {
        if (recorder == null) {
            return;
        }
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

    public synchronized void release() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
