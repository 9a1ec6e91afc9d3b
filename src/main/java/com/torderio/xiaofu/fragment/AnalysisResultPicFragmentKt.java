/*
 * Holds a single private log tag constant and nothing that reads it.
 */
package com.torderio.xiaofu.fragment;

import org.jetbrains.annotations.NotNull;

public final class AnalysisResultPicFragmentKt {
    @NotNull
    private static final String TAG = "AnalysisResultP";

}
