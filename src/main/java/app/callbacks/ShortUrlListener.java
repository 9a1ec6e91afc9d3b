/*
 * Reports the outcome of short URL generation: a URL string on success, an error string on
 * failure.
 */
package app.callbacks;

public interface ShortUrlListener {

    void onGenerateShortUrlSuccess(String url);

    void onGenerateShortUrlFailure(String error);
}
