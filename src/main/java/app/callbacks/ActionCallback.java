/*
 * Declares four parameterless void callbacks that any implementer must provide together.
 */
package app.callbacks;

public interface ActionCallback {

    void onStart();

    void onStop();

    void onPause();

    void onResume();
}
