/*
 * Abstract callback that receives the skin shade matched for a color, holding an Activity checked
 * non-null at construction and returned by getActivity.
 */
package com.raltebex.aoalibrary;

import android.app.Activity;

import com.raltebex.aoalibrary.bean.AOASkinTypeBean;

import java.util.Objects;

import androidx.annotation.NonNull;

public abstract class AOAUvcColorListener {
    /**肤色色号回调
     * @param data 匹配到的色号*/
    public abstract void onColor(AOASkinTypeBean data);

    Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public AOAUvcColorListener(@NonNull Activity activity) {
        this.activity = Objects.requireNonNull(activity);
    }
}
