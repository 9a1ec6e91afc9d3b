package com.torderio.xiaofu;

/**
 * The app's styleable arrays under the names their views read, each through {@link R}.
 */
public final class StyleAttrs {
    private StyleAttrs() {
    }

    public static final class StyleableArrays {
        private StyleableArrays() {
        }

        public static final int[] analyticalResultItemLayoutV3 = R.styleable.AnalyticalResultItemLayoutV3;
    }
}
