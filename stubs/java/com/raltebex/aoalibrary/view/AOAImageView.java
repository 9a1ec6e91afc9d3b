// Stand-in for the AOA camera library's preview view (com.raltebex.aoalibrary.view.AOAImageView),
// which is not served: a plain ImageView that shows the frames AOAUvcCameraUtil hands it.
package com.raltebex.aoalibrary.view;

import android.content.Context;
import android.util.AttributeSet;

public class AOAImageView extends androidx.appcompat.widget.AppCompatImageView {

    public AOAImageView(Context context) {
        super(context);
    }

    public AOAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
