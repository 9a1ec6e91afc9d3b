/*
 * Declares two parameterless void callbacks, one for showing and one for dismissal.
 */
package app.callbacks;

public interface ActionListener {

    void onShow();

    void onDismiss();
}
