package app.callbacks;

/**
 * Asks the host to show the original photo behind a detail page.
 */
public interface OriginalImgListener {

    void onViewOriginalImg();
}
