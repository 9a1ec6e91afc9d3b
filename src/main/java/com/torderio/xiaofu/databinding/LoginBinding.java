/*
 * Declares the typed view fields of the login layout on top of the data-binding library's
 * ViewDataBinding, and leaves the class abstract so the library supplies the concrete binding.
 * Every inflate overload funnels into ViewDataBinding.inflateInternal and both bind overloads into
 * ViewDataBinding.bind, all with the login layout id; the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() for the component. Fields are assigned once in the
 * protected constructor and are final afterwards.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.widget.CleanableEditText;
import com.torderio.xiaofu.AppResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView codeButton;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final TextView resetPasswordButton;

    /**
     * A nested binding object rather than a view, so its contents are reached through that
     * binding, not through this class.
     */
    @NonNull
    public final VerificationCodeBinding2 codeView;

    @NonNull
    public final CleanableEditText password;

    @NonNull
    public final CleanableEditText phoneOrId;

    @NonNull
    public final ImageView checkImage;

    @NonNull
    public final TextView wechatLoginImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView seePasswordImage;

    @NonNull
    public final ImageView oneKeyBackImage;

    /**
     * Declared as a plain View, as is secondLine, so only View methods are available on it without
     * a cast.
     */
    @NonNull
    public final View firstLayout;

    @NonNull
    public final LinearLayout idLayout;

    @NonNull
    public final LinearLayout linLogin;

    @NonNull
    public final LinearLayout outPasswordLayout;

    @NonNull
    public final View secondLine;

    @NonNull
    public final LinearLayout checkLayout;

    @NonNull
    public final ConstraintLayout loginView;

    @NonNull
    public final TextView privacyAgreeText;

    @NonNull
    public final TextView privacyPolicyText;

    @NonNull
    public final TextView registerText;

    @NonNull
    public final TextView registerTipText;

    /**
     * _localFieldCount is handed straight to ViewDataBinding along with the component and root;
     * the remaining arguments map one to one onto the fields, with parameter names following the
     * layout ids.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnCode, Button btnLogin, TextView btnResetPwd,
            VerificationCodeBinding2 codeView, CleanableEditText etPassword,
            CleanableEditText etPhoneOrId, ImageView imgCheck, TextView imgLoginWechat,
            ImageView imgLogo, ImageView imgSeePwd, ImageView ivBackOneKey,
            View linFirst, LinearLayout linId, LinearLayout linLogin,
            LinearLayout linOutPwd, View lineSecond, LinearLayout lnCheck,
            ConstraintLayout loginView, TextView tvPrivacyAgree, TextView tvPrivacyPolicy,
            TextView tvRegister, TextView tvRegisterTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeButton = btnCode;
        this.loginButton = btnLogin;
        this.resetPasswordButton = btnResetPwd;
        this.codeView = codeView;
        this.password = etPassword;
        this.phoneOrId = etPhoneOrId;
        this.checkImage = imgCheck;
        this.wechatLoginImage = imgLoginWechat;
        this.logoImage = imgLogo;
        this.seePasswordImage = imgSeePwd;
        this.oneKeyBackImage = ivBackOneKey;
        this.firstLayout = linFirst;
        this.idLayout = linId;
        this.linLogin = linLogin;
        this.outPasswordLayout = linOutPwd;
        this.secondLine = lineSecond;
        this.checkLayout = lnCheck;
        this.loginView = loginView;
        this.privacyAgreeText = tvPrivacyAgree;
        this.privacyPolicyText = tvPrivacyPolicy;
        this.registerText = tvRegister;
        this.registerTipText = tvRegisterTip;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the result is neither attached to nor given
        // layout params from any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Passes the layout id and attach flag to the library, which creates the concrete binding;
        // inflateInternal is generic, so no explicit cast is needed here.
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.login, null, false, component);
    }

    /**
     * Binds a view that already exists instead of inflating one, using the default component.
     */
    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind is declared to return the base class.
        return (LoginBinding)ViewDataBinding.bind(component, view, AppResources.LayoutRes.login);
    }
}
