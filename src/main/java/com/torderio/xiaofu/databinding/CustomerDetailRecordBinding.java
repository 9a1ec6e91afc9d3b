/*
 * Abstract data-binding base for the customer_detail layout. It holds the bindable record and view
 * variables plus five child views, and leaves setRecord and setView to subclasses so they can
 * track changes and schedule rebinds. The static inflate and bind factories delegate to
 * ViewDataBinding with the customer_detail layout id, and the library chooses the concrete
 * subclass to create. Overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads that take one.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.CustomerDetailRecordsBean;

public abstract class CustomerDetailRecordBinding extends ViewDataBinding {
    /**
     * The subclass setters write view and record, and getView and getRecord read them back.
     */
    @Bindable
    protected View view;
    @Bindable
    protected CustomerDetailRecordsBean record;
    @NonNull
    public final FrameLayout carryOutFrame;
    @NonNull
    public final LinearLayout carryOutLayout;
    @NonNull
    public final LinearLayout inviteLayout;
    @NonNull
    public final LinearLayout localLayout;
    @NonNull
    public final TextView deleteItemText;

    protected CustomerDetailRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout customerDetailCarryOutFl, LinearLayout customerDetailCarryOutLl,
            LinearLayout customerDetailInviteLl, LinearLayout customerDetailLocalLl, TextView deleteItemTv) {
        // Subclasses pass the number of observable fields they track as the local field count;
        // CustomerDetailItemBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.carryOutFrame = customerDetailCarryOutFl;
        this.carryOutLayout = customerDetailCarryOutLl;
        this.inviteLayout = customerDetailInviteLl;
        this.localLayout = customerDetailLocalLl;
        this.deleteItemText = deleteItemTv;
    }

    public abstract void setRecord(@Nullable CustomerDetailRecordsBean record);

    @Nullable
    public CustomerDetailRecordsBean getRecord() {
        return record;
    }

    public abstract void setView(@Nullable View view);

    @Nullable
    public View getView() {
        return view;
    }

    @NonNull
    public static CustomerDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // The component-less overloads forward to the deprecated overloads with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomerDetailRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomerDetailRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root to a
        // container itself.
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.customer_detail, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CustomerDetailRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attach flag go straight to the library inflater, so the root is attached
        // when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.customer_detail, root, attachToRoot, component);
    }

    public static CustomerDetailRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomerDetailRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view, and the result is
        // cast to this base type.
        return (CustomerDetailRecordBinding) ViewDataBinding.bind(component, view, AppResources.LayoutRes.customer_detail);
    }
}
