package com.torderio.xiaofu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One choice of the connection-mode page; its selected state marks the mode in use.
 */
public class ConnectModeItemLayout extends LinearLayout {

    public ConnectModeItemLayout(Context context) {
        super(context);
    }

    public ConnectModeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectModeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
