package app.analytics;

/**
 * Type -1 closes the album picture screen; type 0 carries the album directory to show.
 */
public class MessageEvent extends BusEvent {
}
