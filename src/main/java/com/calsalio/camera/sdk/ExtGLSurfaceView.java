/*
 * Surface view that can hold its measured size to a width/height ratio. A changed ratio triggers
 * requestLayout, and onMeasure then fits the ratio into the parent's spec. A ratio of 0, the
 * initial value, leaves the spec sizes as they are.
 */
package com.calsalio.camera.sdk;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class ExtGLSurfaceView extends GLSurfaceView {

    private final String tag = getClass().getSimpleName();

    // The ratio of width to height
    private double aspectRatio;

    private boolean autoFitMax = false;

    public ExtGLSurfaceView(Context context) {
        super(context);

        resetAspectRatio();
    }

    public ExtGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        resetAspectRatio();
    }

    private void resetAspectRatio() {
        aspectRatio = 0;
    }

    public void setAspectRatioFromSize(int width, int height) {
        double newRatio = (double) width / height;
        // Only a changed ratio requests a new layout; an equal ratio causes no layout pass.
        if (aspectRatio != newRatio) {
            aspectRatio = newRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (aspectRatio != 0) {
            final double specWidth = width, specHeight = height;

            // Largest size with the aspect ratio that fits inside the spec
            int fitWidth, fitHeight;
            // Picks the largest size with the ratio inside the spec. For example, spec 1080x1920
            // at ratio 0.75: 1920*0.75=1440 is not less than 1080, so the height becomes
            // 1080/0.75=1440, giving 1080x1440.
            if (specWidth > (specHeight * aspectRatio)) {
                fitWidth = (int) (specHeight * aspectRatio + 0.5);
                fitHeight = height;
            } else {
                fitHeight = (int) (specWidth / aspectRatio + 0.5);
                fitWidth = width;
            }

            // Also fits the inverse ratio and keeps the candidate with the larger area. In the
            // same example, the inverse gives 1080x810, so 1080x1440 wins.
            if (autoFitMax) {
                double inverseRatio = 1 / aspectRatio;
                double maxW = specHeight * inverseRatio;

                if (specWidth > maxW) {
                    width = (int) (maxW + 0.5);
                } else {
                    height = (int) (specWidth / inverseRatio + 0.5);
                }

                // 面积最大且长宽比例不变
                if (fitWidth * fitHeight > width * height) {
                    width = fitWidth;
                    height = fitHeight;
                }
            } else {
                width = fitWidth;
                height = fitHeight;
            }
        }

        // Both specs are always EXACTLY, which replaces the parent's AT_MOST or UNSPECIFIED modes.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setAspectRatio(double ratio) {
        if (aspectRatio != ratio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    public void setAutoFitMax(boolean autoFitMax) {
        // Takes effect on the next measure pass, because this does not call requestLayout.
        this.autoFitMax = autoFitMax;
    }

}
