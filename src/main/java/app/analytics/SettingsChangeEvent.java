/*
 * Empty BusEvent subtype, delivered to subscribers purely by class.
 */
package app.analytics;

public class SettingsChangeEvent extends BusEvent{
}
