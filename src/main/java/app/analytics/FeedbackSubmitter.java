package app.analytics;

/**
 * Carries the feedback types picked for a new feedback.
 */
public class FeedbackSubmitter extends BusEvent {
}
