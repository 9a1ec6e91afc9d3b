/*
 * Declares a parameterless reset callback and a change callback that carries a String tag and
 * float x and y coordinates.
 */
package app.callbacks;

/**
 * 位置变换 Listener
 */
public interface PositionListener {

    void onReset();

    void onPositionChanged(String tag, float x, float y);
}
