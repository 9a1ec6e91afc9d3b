/*
 * Holds only a private log tag constant and no other members.
 */
package com.torderio.xiaofu.activity;

import androidx.annotation.NonNull;

public final class FullFacePicLoadingActivityKt {
    @NonNull
    private static final String TAG = "FullFacePicLoading";
}
