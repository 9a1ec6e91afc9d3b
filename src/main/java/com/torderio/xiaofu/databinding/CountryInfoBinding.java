/*
 * Declares the data-binding view holder for one layout: seven public view fields set once by the
 * constructor, plus static factories. The non-deprecated inflate overloads and bind(View) fetch
 * the default binding component and pass it to the deprecated overloads. Those overloads hand
 * R.layout.l0 to ViewDataBinding, and the result is cast to this type.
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

import com.torderio.xiaofu.R;

public abstract class CountryInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout argentina;

  @NonNull
  public final LinearLayout brazil;

  @NonNull
  public final ImageView goToButton;

  @NonNull
  public final LinearLayout colombia;

  @NonNull
  public final LinearLayout mexico;

  @NonNull
  public final LinearLayout peru;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the view arguments must arrive in
   * exactly this parameter order, because each one is stored in the field at the same position.
   */
  protected CountryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout argentinaLay, LinearLayout brazilLay, ImageView btnGoto,
      LinearLayout colombiaLay, LinearLayout mexicoLay, LinearLayout peruLay, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.argentina = argentinaLay;
    this.brazil = brazilLay;
    this.goToButton = btnGoto;
    this.colombia = colombiaLay;
    this.mexico = mexicoLay;
    this.peru = peruLay;
    this.title = txtTitle;
  }

  @NonNull
  public static CountryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CountryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout params; with true the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CountryInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.l0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CountryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent, so the root is inflated detached and
    // without layout params from a container.
    return (CountryInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.l0, null, false, component);
  }

  public static CountryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from R.layout.l0 instead of inflating a new one.
    return (CountryInfoBinding)ViewDataBinding.bind(component, view, R.layout.l0);
  }
}
