/*
 * Picks the colour at a fraction along a gradient with several stops: getGradientColor finds the
 * first stop at or beyond the fraction and blends it with the stop before it through
 * evaluateColor.
 */
package com.torderio.xiaofu.util;

import android.animation.ArgbEvaluator;
import android.graphics.Color;

public class GradientColorUtil {

    /**
     * Maps radio into 0..1 within one segment, so 0.5 between stops 0.4 and 0.6 gives 0.5.
     */
    private static float getRatio(float radio, float startPosition, float endPosition) {
        return (radio - startPosition) / (endPosition - startPosition);
    }

    public static int evaluateColor(int startColor, int endColor, float ratio) {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        int currentColor = (int) evaluator.evaluate(ratio, startColor, endColor);
        return currentColor;
    }

    public static int getGradientColor(int[] colors, float[] colorPositionFloat, float radio) {
        if (radio >= 1) return colors[colors.length - 1];

        for (int i = 0; i < colorPositionFloat.length; i++) {
            float position = colorPositionFloat[i];
            if (radio <= position) {
                if (i == 0) {
                    return colors[0];
                }
                int preIndex = i - 1;
                return evaluateColor(colors[preIndex], colors[i], getRatio(radio,
                        colorPositionFloat[preIndex], position));
            }
        }
        // Reached when radio is under 1 but past every stop, or when the stop array is empty.
        return Color.WHITE;
    }
}
