package app.analytics;

/**
 * Type 0 carries a product taken out of the formula selection.
 */
public class EventBusMessage extends BusEvent {
}
