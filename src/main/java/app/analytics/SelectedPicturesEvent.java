package app.analytics;

/**
 * Carries the paths of the pictures picked in the album.
 */
public class SelectedPicturesEvent extends BusEvent {
}
