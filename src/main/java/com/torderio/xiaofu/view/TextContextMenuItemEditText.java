/*
 * An AppCompatEditText with no behavior of its own: its three constructors pass their arguments
 * straight to the matching superclass constructors.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field of the customer address and mobile number pages.
 */
public class TextContextMenuItemEditText extends AppCompatEditText {

    public TextContextMenuItemEditText(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this form, passing the attributes from the XML.
     */
    public TextContextMenuItemEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextContextMenuItemEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
