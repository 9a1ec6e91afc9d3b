// Stand-in for transferee (com.hitomi.tilibrary), which no registry serves: the progress indicator
// of the viewer, a spinner centred on a page while its image loads.
package com.hitomi.tilibrary.indicator;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class TransferProgressIndicator {
    public View attach(FrameLayout page) {
        ProgressBar bar = new ProgressBar(page.getContext());
        page.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return bar;
    }
}
