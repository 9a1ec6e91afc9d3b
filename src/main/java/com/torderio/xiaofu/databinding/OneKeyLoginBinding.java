/*
 * Declares the data-binding class for the one_key_login layout, exposing two buttons, a
 * ConstraintLayout and two text views as final fields. The class is abstract with a protected
 * constructor, so instances come only from ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, whose results are cast here. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so every
 * path ends in one of those two library calls.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.AppResources;

public abstract class OneKeyLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button oneKeyLoginButton;

  @NonNull
  public final Button changePhoneButton;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final TextView myPhoneText;

  @NonNull
  public final TextView oneKeyPhoneText;

  protected OneKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOneKeyLogin, Button changePhoneOneKeyLogin, ConstraintLayout clFrame,
      TextView tvMyPhone, TextView tvOneKeyPhone) {
    // The base class receives the binding component, the root view and the count of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.oneKeyLoginButton = btnOneKeyLogin;
    this.changePhoneButton = changePhoneOneKeyLogin;
    this.frameLayout = clFrame;
    this.myPhoneText = tvMyPhone;
    this.oneKeyPhoneText = tvOneKeyPhone;
  }

  @NonNull
  public static OneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the inflation parent and attachToRoot decides whether the inflated layout is added
    // to it; the cast throws ClassCastException if the library returns some other binding type for
    // this layout.
    return (OneKeyLoginBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.one_key_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OneKeyLoginBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.one_key_login, null, false, component);
  }

  public static OneKeyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OneKeyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating one; the layout id tells the
    // library which binding to build for that view.
    return (OneKeyLoginBinding)ViewDataBinding.bind(component, view, AppResources.LayoutRes.one_key_login);
  }
}
