package app.analytics;

/**
 * Carries an invitation poster event: the type says what happened, the data holds its payload.
 */
public class EventMessage extends BusEvent {
}
