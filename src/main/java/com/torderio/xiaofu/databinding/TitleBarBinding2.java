/*
 * Declares the data-binding contract for the title_bar layout and exposes its BaseTitleBarLayout
 * as titleBar. Each inflate and bind overload passes R.layout.title_bar to ViewDataBinding's
 * inflateInternal or bind. They use DataBindingUtil's default component unless one is supplied.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public abstract class TitleBarBinding2 extends ViewDataBinding {
  @NonNull
  public final BaseTitleBarLayout titleBar;

  /**
   * The view arrives as titleBtbl and is stored as titleBar, the only view field here.
   */
  protected TitleBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBarLayout titleBtbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBtbl;
  }

  @NonNull
  public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded to the data-binding runtime, which attaches the root when it is
    // true. The view-binding classes here call addView themselves instead.
    return ViewDataBinding.<TitleBarBinding2>inflateInternal(inflater, R.layout.title_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TitleBarBinding2>inflateInternal(inflater, R.layout.title_bar, null, false, component);
  }

  public static TitleBarBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding result is cast to this abstract type. The layout id selects which
    // binding class the runtime builds.
    return (TitleBarBinding2)bind(component, view, R.layout.title_bar);
  }
}
