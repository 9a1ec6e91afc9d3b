package app.analytics;

/**
 * Carries the edited skincare suggestion list.
 */
public class SkincareSuggestEvent extends BusEvent {
}
