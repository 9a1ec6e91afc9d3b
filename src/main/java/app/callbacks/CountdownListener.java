/*
 * Declares start, per-tick and finish callbacks; only the tick callback receives a long time
 * value.
 */
package app.callbacks;

public interface CountdownListener {

    void onStart();

    void onTick(long time);

    void onFinish();
}
