/*
 * Measures frame rate in batches. The first calculateFps call after a reset only records the start
 * time, and each later call counts one frame. On the tenth counted frame it returns the label with
 * the integer FPS, where 10 frames in 400 ms gives 25, and clears the start time so the next call
 * begins a new batch. Every other call returns null, and so does every call while the counter is
 * disabled.
 */
package com.calsalio.camera.sdk;

public class FpsCounter {

    private long lastTimeMillis;
    private long frameCount;
    private final String tag = getClass().getSimpleName();
    private String label = "";
    private boolean enabled = true;


    public FpsCounter() {
        reset();
    }

    /**
     * The counters are reset only if the counter was enabled before this call, whatever the new
     * value is.
     */
    public void open(boolean enabeld) {
        if (this.enabled)
            reset();
        this.enabled = enabeld;
    }

    public String calculateFps() {
        if (enabled) {
            if (this.lastTimeMillis == 0L) {
                this.lastTimeMillis = System.currentTimeMillis();
                this.frameCount = 0L;
            } else {
                ++this.frameCount;
                if (this.frameCount >= 10L) {
                    long diff = System.currentTimeMillis() - this.lastTimeMillis;
                    double fps = this.frameCount * 1000.0 / diff;
                    String result = label + "  FPS = " + (int) fps;
                    this.lastTimeMillis = 0L;

                    return result;
                }
            }
        }
        return null;

    }

    public void reset() {
        this.lastTimeMillis = 0L;
        this.frameCount = 0L;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
