/*
 * Empty BusEvent subtype, told apart from siblings only by class.
 */
package app.analytics;

public class FilterChangeEvent extends BusEvent {
}
