/*
 * Declares the typed fields and factory methods for a data-binding layout with a title bar, a top
 * bar with a text view, two RecyclerViews and an empty-state image. Unlike the plain view
 * bindings, the class is abstract, and creation is delegated to ViewDataBinding, which inflates or
 * binds the layout and returns the binding object for it. The non-deprecated overloads fill in
 * DataBindingUtil's default component and pass it on.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ScreenListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmptyWhite;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final RecyclerView rcyTags;

  @NonNull
  public final RelativeLayout rlTopScreen;

  @NonNull
  public final BaseTitleBarLayout titleBtbl;

  @NonNull
  public final TextView tvScreen;

  /**
   * The binding component, root and local field count go to ViewDataBinding unchanged; the six
   * view references arrive already resolved.
   */
  protected ScreenListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmptyWhite, RecyclerView rcyList, RecyclerView rcyTags,
      RelativeLayout rlTopScreen, BaseTitleBarLayout titleBtbl, TextView tvScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyWhite = ivEmptyWhite;
    this.rcyList = rcyList;
    this.rcyTags = rcyTags;
    this.rlTopScreen = rlTopScreen;
    this.titleBtbl = titleBtbl;
    this.tvScreen = tvScreen;
  }

  @NonNull
  public static ScreenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates screen_list and attaches it to root only when attachToRoot is true;
    // its generic return type supplies the ScreenListBinding type without an explicit cast.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.screen_list, root,
        attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScreenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.screen_list, null,
        false, component);
  }

  public static ScreenListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the view using the screen_list layout id, and
    // the result is cast, so the view must come from that layout.
    return (ScreenListBinding) ViewDataBinding.bind(component, view,
        AppResources.LayoutRes.screen_list);
  }
}
