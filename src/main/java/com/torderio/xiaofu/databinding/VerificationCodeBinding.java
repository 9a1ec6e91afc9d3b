/*
 * Abstract data-binding type for the verification_code layout, exposing six views: two images,
 * three texts and a VerificationView. A subclass supplies the views through the protected
 * constructor. The two-argument and three-argument inflate calls forward to the deprecated forms
 * with DataBindingUtil.getDefaultComponent(). Those forms call ViewDataBinding.inflateInternal
 * with the layout ID. bind likewise goes through ViewDataBinding.bind and casts the result to this
 * type.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.widget.VerificationView;
import com.torderio.xiaofu.R;

/**
 * 验证码空间
 */
public abstract class VerificationCodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView codeImage;
    @NonNull
    public final TextView changeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView okText;
    @NonNull
    public final VerificationView verificationCode;

    /**
     * localFieldCount goes straight to ViewDataBinding; the six views are assigned by position,
     * for example imgClose becomes closeImage and vCode becomes verificationCode.
     */
    protected VerificationCodeBinding(final Object bindingComponent, final View root, final int localFieldCount,
            final ImageView imgClose, final ImageView imgCode, final TextView tvChange, final TextView tvContent,
            final TextView tvOk, final VerificationView vCode) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = imgClose;
        this.codeImage = imgCode;
        this.changeText = tvChange;
        this.contentText = tvContent;
        this.okText = tvOk;
        this.verificationCode = vCode;
    }

    @NonNull
    public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Unlike the view bindings, attachment is left to inflateInternal, which receives
        // attachToRoot directly.
        return ViewDataBinding.inflateInternal(inflater, R.layout.verification_code, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates without a parent and without attaching, so the caller must add the root
        // to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.verification_code, null, false, component);
    }

    public static VerificationCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding produced for R.layout.verification_code is a
        // VerificationCodeBinding; any other type would fail here.
        return (VerificationCodeBinding) ViewDataBinding.bind(component, view, R.layout.verification_code);
    }
}
