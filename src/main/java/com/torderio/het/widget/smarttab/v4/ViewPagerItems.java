/*
 * Collects the ordered TabItem pages that the adapter reads by position. The Builder wraps one
 * ViewPagerItems created from the given context, and each add call appends a page and returns the
 * builder for chaining. The overloads that take a StringRes title resolve it through that context
 * when the tab is added, not later.
 */
package com.torderio.het.widget.smarttab.v4;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

public class ViewPagerItems extends PagerItems<TabItem> {
    public ViewPagerItems(Context context) {
        super(context);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final ViewPagerItems pages;

        public Builder(Context context) {
            pages = new ViewPagerItems(context);
        }

        public Builder addResourceTab(@StringRes int name, @LayoutRes int resource) {
            return add(TabItem.createWithResource(pages.getContext().getString(name), resource));
        }

        public Builder addResourceTab(CharSequence name, @LayoutRes int resource) {
            return add(TabItem.createWithResource(name, resource));
        }

        public Builder addResourceTabWithWidth(@StringRes int name, float width, @LayoutRes int resource) {
            return add(TabItem.create(pages.getContext().getString(name), width, resource));
        }

        public Builder addViewTab(@StringRes int name, View view) {
            return add(TabItem.createWithView(pages.getContext().getString(name), view));
        }

        public Builder addViewTabWithText(CharSequence name, View view) {
            return add(TabItem.createWithView(name, view));
        }

        /**
         * Every other Builder method funnels through here, so pages keep the order in which they
         * were added.
         */
        public Builder add(TabItem tab) {
            pages.add(tab);
            return this;
        }

        /**
         * Returns the same instance the builder keeps appending to, so calling add after build
         * still changes the returned list.
         */
        public ViewPagerItems build() {
            return pages;
        }
    }
}
