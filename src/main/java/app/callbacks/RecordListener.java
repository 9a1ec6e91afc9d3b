package app.callbacks;

/**
 * Progress and outcome of recording a voice comment; times are the length recorded so far.
 */
public interface RecordListener {

    void onError();

    void onFinish(long time);

    void onTime(long time);
}
