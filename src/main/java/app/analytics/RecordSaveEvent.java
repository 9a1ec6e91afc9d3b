/*
 * Empty BusEvent subtype; subscribers receive it by class alone.
 */
package app.analytics;

public class RecordSaveEvent extends BusEvent {
}
