package app.analytics;

/**
 * Type 0 carries a product selection, 1 and 2 an analysis result with a text or voice comment.
 */
public class EventBuilder extends BusEvent {
}
