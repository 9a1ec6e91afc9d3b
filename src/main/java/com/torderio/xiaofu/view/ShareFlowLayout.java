package com.torderio.xiaofu.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Flow of the nickname and service-info chips on the share picture.
 */
public class ShareFlowLayout extends FlowLayout {

    public ShareFlowLayout(Context context) {
        super(context);
    }

    public ShareFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
