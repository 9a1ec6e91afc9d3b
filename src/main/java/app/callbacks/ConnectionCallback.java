/*
 * Declares two callbacks: a bare disconnect notice, and a failure notice carrying a message
 * string.
 */
package app.callbacks;

public interface ConnectionCallback {

    void onDisconnectAoa();

    void onDeviceConnectionFailedAoa(String message);
}
