/*
 * The text size resolved in the constructor is the ceiling. Whenever the width or the text
 * changes, the text is measured with a copy of the view's paint, stepping the size down 1 px at a
 * time until it fits the width inside the padding or reaches half the ceiling.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text that shrinks its text size until the text fits the view's width, down to
 * half the size the layout gives.
 */
public class AutoScaleTextView extends AppCompatTextView {
    private final float defaultTextSize;

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refitText(getText().toString(), w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    private void refitText(String text, int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // TextView's constructor sets the text while defaultTextSize still reads 0, and a view not
        // yet laid out has width 0. Both cases return here, and the later onSizeChanged refits the
        // text.
        if (available <= 0 || defaultTextSize == 0) {
            return;
        }
        Paint paint = new Paint(getPaint());
        float size = defaultTextSize;
        paint.setTextSize(size);
        // With a 40 px ceiling the loop tries 39, 38 and so on. It stops at the first size that
        // fits, or at 20 px even if the text still overflows.
        while (size > defaultTextSize / 2 && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
