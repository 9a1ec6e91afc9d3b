/*
 * Declares the abstract data-binding type for the customer_file_edit layout, exposing its inputs,
 * labels, buttons, containers and title bar as final fields. Views are not looked up here: the
 * protected constructor receives them ready-made and stores each one, after passing the binding
 * component, root and local field count to ViewDataBinding. The static bind and inflate overloads
 * fill in DataBindingUtil's default component when none is given and then hand the layout id to
 * ViewDataBinding's bind or inflateInternal, which build the instance.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public abstract class CustomerFileEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText addressInput;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final EditText ageInput;
    @NonNull
    public final TextView ageText;
    /**
     * Comes from the tvBirthday argument, whereas birthdayText comes from etBirthday, which is
     * typed as a TextView rather than an EditText.
     */
    @NonNull
    public final TextView birthdayLabel;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView genderManText;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView genderWomenText;
    @NonNull
    public final ImageView lineEditAddressLay;
    @NonNull
    public final LinearLayout editAddressLayout;
    @NonNull
    public final LinearLayout editAgeLayout;
    @NonNull
    public final LinearLayout editBirthdayLayout;
    @NonNull
    public final NestedScrollView editCustomerFileScroll;
    @NonNull
    public final LinearLayout editEmailLayout;
    @NonNull
    public final LinearLayout editGenderLayout;
    @NonNull
    public final LinearLayout editNameLayout;
    @NonNull
    public final LinearLayout editNumberLayout;
    @NonNull
    public final LinearLayout editRemarkLayout;
    @NonNull
    public final EditText nameInput;
    /**
     * Comes from tvName; nameText below comes from etNameTv, so the label/text suffixes do not
     * follow the tv/et prefixes of the constructor parameters.
     */
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final EditText remarkInput;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final BaseTitleBarLayout titleBar;
    @NonNull
    public final TextView startAnalyticalButton;

    /**
     * Parameters are grouped by view-id prefix (btn, edit, et, line, title, tv) and not in field
     * order, so a subclass must pass views in this exact sequence; many share a type and a
     * misordered call still compiles.
     */
    protected CustomerFileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView btnDelete, TextView btnSave, TextView btnStartAnalytical, LinearLayout editAddressLay,
                                      LinearLayout editAgeLay, LinearLayout editBirthdayLay, NestedScrollView editCustomerFileSc,
                                      LinearLayout editEmailLay, LinearLayout editGenderLay, LinearLayout editNameLay,
                                      LinearLayout editNumberLay, LinearLayout editRemarkLay, EditText etAddress, EditText etAge,
                                      TextView etBirthday, EditText etEmail, EditText etName, TextView etNameTv, EditText etPhone,
                                      TextView etPhoneTv, EditText etRemark, ImageView lineEditAddressLay, BaseTitleBarLayout titleBtbl,
                                      TextView tvAddress, TextView tvAge, TextView tvBirthday, TextView tvEmail, TextView tvGender,
                                      TextView tvGenderMan, TextView tvGenderWomen, TextView tvName, TextView tvPhone, TextView tvRemark) {
        // The superclass call must come first in a Java constructor, so the view fields are
        // assigned only after ViewDataBinding has set up the root and local field slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = btnDelete;
        this.saveButton = btnSave;
        this.startAnalyticalButton = btnStartAnalytical;
        this.editAddressLayout = editAddressLay;
        this.editAgeLayout = editAgeLay;
        this.editBirthdayLayout = editBirthdayLay;
        this.editCustomerFileScroll = editCustomerFileSc;
        this.editEmailLayout = editEmailLay;
        this.editGenderLayout = editGenderLay;
        this.editNameLayout = editNameLay;
        this.editNumberLayout = editNumberLay;
        this.editRemarkLayout = editRemarkLay;
        this.addressInput = etAddress;
        this.ageInput = etAge;
        this.birthdayText = etBirthday;
        this.emailInput = etEmail;
        this.nameInput = etName;
        this.nameText = etNameTv;
        this.phoneInput = etPhone;
        this.phoneText = etPhoneTv;
        this.remarkInput = etRemark;
        this.lineEditAddressLay = lineEditAddressLay;
        this.titleBar = titleBtbl;
        this.addressText = tvAddress;
        this.ageText = tvAge;
        this.birthdayLabel = tvBirthday;
        this.emailText = tvEmail;
        this.genderText = tvGender;
        this.genderManText = tvGenderMan;
        this.genderWomenText = tvGenderWomen;
        this.nameLabel = tvName;
        this.phoneLabel = tvPhone;
        this.remarkText = tvRemark;
    }

    /**
     * Uses whatever component DataBindingUtil currently holds as default, so binding behaves the
     * same as DataBindingUtil-driven inflation elsewhere.
     */
    public static CustomerFileEditBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomerFileEditBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns its base type; the cast here throws ClassCastException if
        // the binding it builds for this layout id is not a CustomerFileEditBinding.
        return (CustomerFileEditBinding) bind(component, view, AppResources.LayoutRes.customer_file_edit);
    }

    @NonNull
    public static CustomerFileEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the two-argument overload below, which inflates with a null parent and no
        // attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomerFileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component; root and attachToRoot are passed through unchanged to
        // the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomerFileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic over the binding type, so unlike bind no explicit cast is
        // written here.
        return inflateInternal(inflater, AppResources.LayoutRes.customer_file_edit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CustomerFileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false mean the inflated view is not attached and gets no parent layout
        // params; the caller places getRoot() itself.
        return inflateInternal(inflater, AppResources.LayoutRes.customer_file_edit, null, false, component);
    }
}
