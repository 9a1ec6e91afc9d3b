/*
 * Declares the data binding for the verification code layout: public final fields for its two
 * constraint layouts, back image, text views and VerificationView, filled by the protected
 * constructor that a concrete subclass calls. The static inflate and bind methods do not construct
 * the class themselves; they hand the layout id and a binding component to ViewDataBinding. The
 * overloads that take no component use DataBindingUtil's default component.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.widget.VerificationView;
import com.torderio.xiaofu.R;

public abstract class VerificationCodeBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout codeView;

  @NonNull
  public final ConstraintLayout conCode;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView getButton;

  @NonNull
  public final TextView getTip;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView sendPhone;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView times;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final VerificationView verificationView;

  protected VerificationCodeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout codeView, ConstraintLayout conCode, ImageView imgBack, TextView tvGet,
      TextView tvGetTip, TextView tvSend, TextView tvSendPhone, TextView tvTime, TextView tvTimes,
      TextView tvTip, TextView tvTitle, VerificationView verCode) {
    // ViewDataBinding receives the component, the root and the count of local observed fields; the
    // view fields are set only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.conCode = conCode;
    this.backImage = imgBack;
    this.getButton = tvGet;
    this.getTip = tvGetTip;
    this.sendButton = tvSend;
    this.sendPhone = tvSendPhone;
    this.time = tvTime;
    this.times = tvTimes;
    this.tip = tvTip;
    this.title = tvTitle;
    this.verificationView = verCode;
  }

  @NonNull
  public static VerificationCodeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerificationCodeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerificationCodeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_verification_code, root,
        attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VerificationCodeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the overload above, with no parent and nothing attached, so the caller adds the
    // root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_verification_code, null,
        false, component);
  }

  public static VerificationCodeBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerificationCodeBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this class; a binding of another type for this
    // view would throw ClassCastException here.
    return (VerificationCodeBinding2)ViewDataBinding.bind(component, view,
        R.layout.layout_verification_code);
  }
}
