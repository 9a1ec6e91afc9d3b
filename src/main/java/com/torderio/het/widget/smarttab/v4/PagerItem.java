/*
 * Holds a page's title and width fraction, both fixed at construction. It also holds an optional
 * url, which is set only by the three-argument constructor and stays null otherwise.
 */
package com.torderio.het.widget.smarttab.v4;

public abstract class PagerItem {
    /**
     * A width of 1 means the page fills the whole pager width when returned from getPageWidth.
     */
    protected static final float DEFAULT_WIDTH = 1;
    private final CharSequence title;
    private final float width;
    private String url;

    protected PagerItem(CharSequence title, float width) {
        this.title = title;
        this.width = width;
    }

    protected PagerItem(CharSequence title, String url, float width) {
        this.title = title;
        this.width = width;
        this.url = url;
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public float getWidth() {
        return width;
    }
}
