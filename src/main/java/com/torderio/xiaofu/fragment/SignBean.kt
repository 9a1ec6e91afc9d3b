/*
 * Holds the label and drawable that SignAdapter shows in one row.
 */
package com.torderio.xiaofu.fragment

import android.graphics.drawable.Drawable

data class SignBean(
        val name: String,
        val drawable: Drawable
)
