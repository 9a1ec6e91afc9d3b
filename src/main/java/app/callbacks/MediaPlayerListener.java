package app.callbacks;

/**
 * Progress and outcome of playing a voice comment; onPaly gets the position reached.
 */
public interface MediaPlayerListener {

    void onPaly(long progress);

    void onEnd();

    void onError();
}
