/*
 * Relative layout that carries two caller-set values, a type code string and a scrolled flag, with
 * no behaviour of its own beyond the standard constructors.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DimensionView extends RelativeLayout {

    private String typeCode;
    private boolean scrolled;

    public DimensionView(Context context) {
        super(context);
    }

    public DimensionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DimensionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DimensionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the code with surrounding whitespace removed; calling it before setTypeCode with a
     * non-null value throws NullPointerException.
     */
    public String getTypeCode() {
        return typeCode.trim();
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public boolean isScrolled() {
        return scrolled;
    }

    public void setScrolled(boolean scrolled) {
        this.scrolled = scrolled;
    }

}
