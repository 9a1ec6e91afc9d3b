package app.analytics;

/**
 * Carries the CustomerBean chosen or created for a skin test (test type 200) to the screen that
 * started the choice, which binds the customer to its test record.
 */
public class CustomerAnalysisEventBuilder extends BusEvent {
}
