/*
 * Single callback that reports a range as two int values, start and end.
 */
package app.callbacks;

public interface IntPairListener {

    void onRangeChanged(int start, int end);
}
