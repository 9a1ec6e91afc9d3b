/*
 * Binds a layout rooted at a LinearLayout to typed references for its 30 child views: EditText
 * fields, plain text views, LinearLayout containers, image views and one BaseTitleBarLayout. bind
 * resolves the children one by one in field order and calls the private constructor only after
 * every lookup succeeds, so a returned object never holds a null field. The first missing id ends
 * the search and is reported in a NullPointerException. Both inflate overloads inflate the layout
 * and then delegate to bind, so they share its failure behavior.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public final class CreateCustomerBinding3 implements ViewBinding {
  /**
   * Private and returned only by getRoot; typed as LinearLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six EditText fields share one type, so at bind time only their ids tell them apart.
   */
  @NonNull
  public final EditText etAddressCreateCustomer;

  @NonNull
  public final EditText etAgeCreateCustomer;

  @NonNull
  public final EditText etEmailCreateCustomer;

  /**
   * Declared as TextView although its et prefix matches the EditText fields; bind accepts any
   * TextView subclass for this id, so callers cannot rely on EditText methods here.
   */
  @NonNull
  public final TextView etGenderCreateCustomer;

  @NonNull
  public final EditText etNameCreateCustomer;

  @NonNull
  public final EditText etPhoneCreateCustomer;

  @NonNull
  public final EditText etRemarkCreateCustomer;

  @NonNull
  public final ImageView ivProtocolCreateCustomer;

  /**
   * The seven lay fields are LinearLayout views bound by id like the rest; bind throws
   * ClassCastException if a layout change gives any of them another class.
   */
  @NonNull
  public final LinearLayout layCustomerAddress;

  @NonNull
  public final LinearLayout layCustomerAge;

  @NonNull
  public final LinearLayout layCustomerBirthday;

  @NonNull
  public final LinearLayout layCustomerEmail;

  @NonNull
  public final LinearLayout layCustomerGender;

  @NonNull
  public final LinearLayout layCustomerProtocol;

  @NonNull
  public final LinearLayout layCustomerRemark;

  /**
   * Despite the lay prefix this is an ImageView, as is onlyLineCustomerAddress below; a
   * LinearLayout under this id would fail the cast in bind.
   */
  @NonNull
  public final ImageView layCustomerRemarkLine;

  @NonNull
  public final ImageView onlyLineCustomerAddress;

  /**
   * Imported from the app's own view package, the only field whose class does not come from the
   * platform.
   */
  @NonNull
  public final BaseTitleBarLayout titleBtbl;

  @NonNull
  public final TextView tvAddressCreateCustomer;

  @NonNull
  public final TextView tvAgeCreateCustomerTip;

  @NonNull
  public final TextView tvBirthdayCreateCustomer;

  @NonNull
  public final TextView tvBirthdayCreateCustomerTip;

  @NonNull
  public final TextView tvEmailCreateCustomer;

  @NonNull
  public final TextView tvGenderManCreateCustomer;

  @NonNull
  public final TextView tvGenderWomenCreateCustomer;

  @NonNull
  public final TextView tvNameCreateCustomer;

  @NonNull
  public final TextView tvPhoneCreateCustomer;

  @NonNull
  public final TextView tvProtocolCreateCustomer;

  @NonNull
  public final TextView tvRemarkCreateCustomer;

  @NonNull
  public final TextView tvSaveCreateCustomer;

  private CreateCustomerBinding3(@NonNull LinearLayout rootView,
      @NonNull EditText etAddressCreateCustomer, @NonNull EditText etAgeCreateCustomer,
      @NonNull EditText etEmailCreateCustomer, @NonNull TextView etGenderCreateCustomer,
      @NonNull EditText etNameCreateCustomer, @NonNull EditText etPhoneCreateCustomer,
      @NonNull EditText etRemarkCreateCustomer, @NonNull ImageView ivProtocolCreateCustomer,
      @NonNull LinearLayout layCustomerAddress, @NonNull LinearLayout layCustomerAge,
      @NonNull LinearLayout layCustomerBirthday, @NonNull LinearLayout layCustomerEmail,
      @NonNull LinearLayout layCustomerGender, @NonNull LinearLayout layCustomerProtocol,
      @NonNull LinearLayout layCustomerRemark, @NonNull ImageView layCustomerRemarkLine,
      @NonNull ImageView onlyLineCustomerAddress, @NonNull BaseTitleBarLayout titleBtbl,
      @NonNull TextView tvAddressCreateCustomer, @NonNull TextView tvAgeCreateCustomerTip,
      @NonNull TextView tvBirthdayCreateCustomer, @NonNull TextView tvBirthdayCreateCustomerTip,
      @NonNull TextView tvEmailCreateCustomer, @NonNull TextView tvGenderManCreateCustomer,
      @NonNull TextView tvGenderWomenCreateCustomer, @NonNull TextView tvNameCreateCustomer,
      @NonNull TextView tvPhoneCreateCustomer, @NonNull TextView tvProtocolCreateCustomer,
      @NonNull TextView tvRemarkCreateCustomer, @NonNull TextView tvSaveCreateCustomer) {
    this.rootView = rootView;
    this.etAddressCreateCustomer = etAddressCreateCustomer;
    this.etAgeCreateCustomer = etAgeCreateCustomer;
    this.etEmailCreateCustomer = etEmailCreateCustomer;
    this.etGenderCreateCustomer = etGenderCreateCustomer;
    this.etNameCreateCustomer = etNameCreateCustomer;
    this.etPhoneCreateCustomer = etPhoneCreateCustomer;
    this.etRemarkCreateCustomer = etRemarkCreateCustomer;
    this.ivProtocolCreateCustomer = ivProtocolCreateCustomer;
    this.layCustomerAddress = layCustomerAddress;
    this.layCustomerAge = layCustomerAge;
    this.layCustomerBirthday = layCustomerBirthday;
    this.layCustomerEmail = layCustomerEmail;
    this.layCustomerGender = layCustomerGender;
    this.layCustomerProtocol = layCustomerProtocol;
    this.layCustomerRemark = layCustomerRemark;
    this.layCustomerRemarkLine = layCustomerRemarkLine;
    this.onlyLineCustomerAddress = onlyLineCustomerAddress;
    this.titleBtbl = titleBtbl;
    this.tvAddressCreateCustomer = tvAddressCreateCustomer;
    this.tvAgeCreateCustomerTip = tvAgeCreateCustomerTip;
    this.tvBirthdayCreateCustomer = tvBirthdayCreateCustomer;
    this.tvBirthdayCreateCustomerTip = tvBirthdayCreateCustomerTip;
    this.tvEmailCreateCustomer = tvEmailCreateCustomer;
    this.tvGenderManCreateCustomer = tvGenderManCreateCustomer;
    this.tvGenderWomenCreateCustomer = tvGenderWomenCreateCustomer;
    this.tvNameCreateCustomer = tvNameCreateCustomer;
    this.tvPhoneCreateCustomer = tvPhoneCreateCustomer;
    this.tvProtocolCreateCustomer = tvProtocolCreateCustomer;
    this.tvRemarkCreateCustomer = tvRemarkCreateCustomer;
    this.tvSaveCreateCustomer = tvSaveCreateCustomer;
  }

  /**
   * Returns the root that bind received; the 30 bound views are found beneath it through
   * ViewBindings.findChildViewById.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: LayoutInflater then ignores the root's layout params and the root is not
   * attached anywhere.
   */
  @NonNull
  public static CreateCustomerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the call returns the layout's own root even when a
   * parent is given; parent then only supplies layout params. When attachToParent is true the root
   * is added explicitly, which needs a non-null parent, and only then bound.
   */
  @NonNull
  public static CreateCustomerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.create_customer3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from a layout with these ids, not only on inflate's result.
   * Each lookup searches beneath rootView and returns null on a miss; the result is cast to its
   * field type, so a view with the right id but the wrong class throws ClassCastException rather
   * than the NullPointerException below.
   */
  @NonNull
  public static CreateCustomerBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if et_address_create_customer and tv_save_create_customer are both absent, only
    // the address id is reported, because the search stops at the first null.
    missingId: {
      id = AppResources.IdRes.et_address_create_customer;
      EditText etAddressCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (etAddressCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_age_create_customer;
      EditText etAgeCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (etAgeCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_email_create_customer;
      EditText etEmailCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (etEmailCreateCustomer == null) {
        break missingId;
      }

      // Cast to TextView, matching the field; any TextView subclass under this id passes.
      id = AppResources.IdRes.et_gender_create_customer;
      TextView etGenderCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (etGenderCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_name_create_customer;
      EditText etNameCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (etNameCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_phone_create_customer;
      EditText etPhoneCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_remark_create_customer;
      EditText etRemarkCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_protocol_create_customer;
      ImageView ivProtocolCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocolCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.lay_customer_address;
      LinearLayout layCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (layCustomerAddress == null) {
        break missingId;
      }

      id = AppResources.IdRes.lay_customer_age;
      LinearLayout layCustomerAge = ViewBindings.findChildViewById(rootView, id);
      if (layCustomerAge == null) {
        break missingId;
      }

      id = AppResources.IdRes.lay_customer_birthday;
      LinearLayout layCustomerBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layCustomerBirthday == null) {
        break missingId;
      }

      id = AppResources.IdRes.lay_customer_email;
      LinearLayout layCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (layCustomerEmail == null) {
        break missingId;
      }

      id = AppResources.IdRes.lay_customer_gender;
      LinearLayout layCustomerGender = ViewBindings.findChildViewById(rootView, id);
      if (layCustomerGender == null) {
        break missingId;
      }

      id = AppResources.IdRes.lay_customer_protocol;
      LinearLayout layCustomerProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layCustomerProtocol == null) {
        break missingId;
      }

      id = AppResources.IdRes.lay_customer_remark;
      LinearLayout layCustomerRemark = ViewBindings.findChildViewById(rootView, id);
      if (layCustomerRemark == null) {
        break missingId;
      }

      // Looked up as ImageView, unlike the LinearLayout lookups with the same lay prefix just
      // above.
      id = AppResources.IdRes.lay_customer_remark_line;
      ImageView layCustomerRemarkLine = ViewBindings.findChildViewById(rootView, id);
      if (layCustomerRemarkLine == null) {
        break missingId;
      }

      id = AppResources.IdRes.only_line_customer_address;
      ImageView onlyLineCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (onlyLineCustomerAddress == null) {
        break missingId;
      }

      // Its class must be BaseTitleBarLayout or a subclass of it, or the assignment throws
      // ClassCastException.
      id = AppResources.IdRes.title_btbl;
      BaseTitleBarLayout titleBtbl = ViewBindings.findChildViewById(rootView, id);
      if (titleBtbl == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_address_create_customer;
      TextView tvAddressCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_age_create_customer_tip;
      TextView tvAgeCreateCustomerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeCreateCustomerTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_birthday_create_customer;
      TextView tvBirthdayCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_birthday_create_customer_tip;
      TextView tvBirthdayCreateCustomerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayCreateCustomerTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_email_create_customer;
      TextView tvEmailCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_gender_man_create_customer;
      TextView tvGenderManCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderManCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_gender_women_create_customer;
      TextView tvGenderWomenCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderWomenCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name_create_customer;
      TextView tvNameCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_phone_create_customer;
      TextView tvPhoneCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_protocol_create_customer;
      TextView tvProtocolCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_remark_create_customer;
      TextView tvRemarkCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCreateCustomer == null) {
        break missingId;
      }

      // Last of the 30 lookups; reaching the return below means every required view was found.
      id = AppResources.IdRes.tv_save_create_customer;
      TextView tvSaveCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCreateCustomer == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a LinearLayout
      // but has every id present fails with ClassCastException rather than a missing-view error.
      return new CreateCustomerBinding3((LinearLayout) rootView, etAddressCreateCustomer,
          etAgeCreateCustomer, etEmailCreateCustomer, etGenderCreateCustomer, etNameCreateCustomer,
          etPhoneCreateCustomer, etRemarkCreateCustomer, ivProtocolCreateCustomer,
          layCustomerAddress, layCustomerAge, layCustomerBirthday, layCustomerEmail,
          layCustomerGender, layCustomerProtocol, layCustomerRemark, layCustomerRemarkLine,
          onlyLineCustomerAddress, titleBtbl, tvAddressCreateCustomer, tvAgeCreateCustomerTip,
          tvBirthdayCreateCustomer, tvBirthdayCreateCustomerTip, tvEmailCreateCustomer,
          tvGenderManCreateCustomer, tvGenderWomenCreateCustomer, tvNameCreateCustomer,
          tvPhoneCreateCustomer, tvProtocolCreateCustomer, tvRemarkCreateCustomer,
          tvSaveCreateCustomer);
    }
    // Reached only by a break; getResourceName turns the failing id into its package:type/name
    // form, so a missing save view yields a message ending in the tv_save_create_customer entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
