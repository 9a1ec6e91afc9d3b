package app.analytics;

/**
 * Type 0 carries a new customer name, type 1 a new mobile number.
 */
public class CustomerUpdateRequest extends BusEvent {
}
