/*
 * Clips the image drawing to a rounded rectangle covering the whole view. The corner radius is
 * fixed at construction. The path is rebuilt on every onDraw from the current size.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image with its four corners rounded by 8 dp, as the poster pictures are shown.
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
    private final float radius;
    private final Path path = new Path();

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converted once from dp to pixels, so at density 2 the radius is 16 pixels.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // save and restore limit the clip to the image draw, so later drawing on the same canvas
        // is unaffected.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
