package com.torderio.het.widget.smarttab.v4;

import android.content.Context;

import java.util.ArrayList;

/**
 * The pages of a pager, in order, with the context their titles and layouts are resolved in.
 */
public abstract class PagerItems<T extends PagerItem> extends ArrayList<T> {
    private final Context context;

    protected PagerItems(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
