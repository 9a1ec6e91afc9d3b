/*
 * Declares only a private log-tag constant, which nothing in this class reads.
 */
package com.torderio.xiaofu.bean;

import androidx.annotation.NonNull;

public final class ProductInfoBeanKt {

    @NonNull
    private static final String TAG = "ProductInfoBean";
}
