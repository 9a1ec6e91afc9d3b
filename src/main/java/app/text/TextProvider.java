/*
 * Supplies a String on demand through a single no-argument getter.
 */
package app.text;

public interface TextProvider {

    String getText();
}
