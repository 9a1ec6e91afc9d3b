/*
 * Single callback that receives the changed text as a String.
 */
package app.callbacks;

public interface TextListener {

    void onTextChanged(String text);
}
