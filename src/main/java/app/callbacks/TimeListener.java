/*
 * Declares a parameterless start callback and two callbacks that each carry a long time value.
 */
package app.callbacks;

public interface TimeListener {

    void onStart();

    void onProgress(long time);

    void onTime(long time);
}
