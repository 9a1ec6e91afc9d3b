package app.analytics;

/**
 * Carries the month picked for the monthly report.
 */
public class MonthlyReportEvent extends BusEvent {
}
