/*
 * Declares the typed fields for the one_key_login2 layout as an abstract data-binding holder.
 * Instances are not built here: they come from the data binding library, which inflates or binds
 * the layout and returns an object of this type. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload ends in ViewDataBinding.bind. The
 * shorter overloads fill in DataBindingUtil's default component.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.AppResources;

public abstract class OneKeyLoginBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView imgLoginWechat;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout lnCheck;

  /**
   * A binding object rather than a View, so the views inside it are reached through its own
   * fields.
   */
  @NonNull
  public final OneKeyLoginBinding oneKeyLoginQuick;

  @NonNull
  public final TextView tvPrivacyAgree;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable variables by
   * it.
   */
  protected OneKeyLoginBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCheck, TextView imgLoginWechat, ImageView imgLogo, LinearLayout lnCheck,
      OneKeyLoginBinding oneKeyLoginQuick, TextView tvPrivacyAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheck = imgCheck;
    this.imgLoginWechat = imgLoginWechat;
    this.imgLogo = imgLogo;
    this.lnCheck = lnCheck;
    this.oneKeyLoginQuick = oneKeyLoginQuick;
    this.tvPrivacyAgree = tvPrivacyAgree;
  }

  @NonNull
  public static OneKeyLoginBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument form with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OneKeyLoginBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OneKeyLoginBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes in this package, attachToRoot is passed through, so the
    // library does any attaching.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.one_key_login2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OneKeyLoginBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.one_key_login2, null, false, component);
  }

  public static OneKeyLoginBinding2 bind(@NonNull View view) {
    // Uses whatever component DataBindingUtil currently holds as its default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OneKeyLoginBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view. Its result is cast to this
    // type.
    return (OneKeyLoginBinding2)ViewDataBinding.bind(component, view, AppResources.LayoutRes.one_key_login2);
  }
}
