/*
 * Abstract data binding for the screen_filter layout. It holds the empty-state image, the product
 * and tag lists, the top screen layout, the title bar and the screen text as public fields set
 * once in the constructor. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil's default component. Every path ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.screen_filter, which creates the concrete subclass for that layout.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public abstract class ScreenFilterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final RecyclerView tagList;

    @NonNull
    public final RelativeLayout topScreenLayout;

    @NonNull
    public final BaseTitleBarLayout titleBar;

    @NonNull
    public final TextView screenText;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * will track. The six views arrive already found and are stored without checks.
     */
    protected ScreenFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivEmptyWhite, RecyclerView rcyList, RecyclerView rcyTags,
            RelativeLayout rlTopScreen, BaseTitleBarLayout titleBtbl, TextView tvScreen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = ivEmptyWhite;
        this.productList = rcyList;
        this.tagList = rcyTags;
        this.topScreenLayout = rlTopScreen;
        this.titleBar = titleBtbl;
        this.screenText = tvScreen;
    }

    @NonNull
    public static ScreenFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScreenFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScreenFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic in its return type, so its result is returned as
        // ScreenFilterBinding without an explicit cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.screen_filter, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ScreenFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument overload with a null parent and no attachment, so the
        // root comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.screen_filter, null, false, component);
    }

    public static ScreenFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScreenFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the result is cast to ScreenFilterBinding
        // for callers.
        return (ScreenFilterBinding) ViewDataBinding.bind(component, view, R.layout.screen_filter);
    }
}
