/*
 * Holds only a private log tag constant and defines no behavior.
 */
package com.torderio.xiaofu.util;

import org.jetbrains.annotations.NotNull;

public final class FullFaceDataUtil2 {


    @NotNull
    private static final String TAG = "FullFaceDataUtil";


}
