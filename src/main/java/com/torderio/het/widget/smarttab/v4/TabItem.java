/*
 * Describes one tab page whose content is either a layout resource built on demand or a view made
 * by the caller. Once inflated, the view is kept on the item, so each later call returns that same
 * instance. The factory methods pick one of the two sources, with either a given width or the
 * default width.
 */
package com.torderio.het.widget.smarttab.v4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public class TabItem extends PagerItem {
    /**
     * Stays 0 for view-based items. It is read only while view is still null.
     */
    private int layoutResId;
    private View view;

    protected TabItem(CharSequence title, float width, @LayoutRes int resource) {
        super(title, width);
        this.layoutResId = resource;
    }

    protected TabItem(CharSequence title, float width, View view) {
        super(title, width);
        this.view = view;
    }

    public static TabItem create(CharSequence title, float width, @LayoutRes int resource) {
        return new TabItem(title, width, resource);
    }

    public static TabItem createFromView(CharSequence title, float width, View view) {
        return new TabItem(title, width, view);
    }

    public static TabItem createWithResource(CharSequence title, @LayoutRes int resource) {
        return create(title, DEFAULT_WIDTH, resource);
    }

    public static TabItem createWithView(CharSequence title, View view) {
        return createFromView(title, DEFAULT_WIDTH, view);
    }

    /**
     * Returns null for a resource item until inflateView has run once.
     */
    public View getView() {
        return this.view;
    }

    /**
     * Inflate the content.
     *
     * @param inflater  The inflater to use.
     * @param container The container to add the view to.
     * @return The inflated view.
     */
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        if (this.view != null) {
            return this.view;
        }
        // attachToRoot is false because the caller adds the view to the container itself.
        this.view = inflater.inflate(this.layoutResId, container, false);
        return this.view;
    }
}
