/*
 * Declares three parameterless void callbacks, for accept, reject and confirm outcomes.
 */
package app.callbacks;

public interface StateListener {

    void onAccept();

    void onReject();

    void onConfirm();
}
