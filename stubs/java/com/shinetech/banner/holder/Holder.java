// Stand-in for the shinetech ConvenientBanner (com.shinetech.banner), which no registry serves: one
// banner page; createView builds its view once, UpdateUI shows the item at a position.
package com.shinetech.banner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
