/*
 * Declares a single refresh() callback that a view implements to redraw its content.
 */
package com.torderio.het.widget;

public interface Refreshable {
    void refresh();
}
