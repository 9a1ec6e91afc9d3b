/*
 * Binds the create_customer_2 layout to typed references. inflate builds the view tree and hands
 * its root to bind. bind looks up twenty-nine child views by ID and passes them, with the root
 * cast to LinearLayout, into a private constructor. Callers then reach each widget through a
 * public final field and the root through getRoot. Every field is set once in the constructor and
 * never reassigned, so each field keeps pointing at the view it was bound to. If any required ID
 * is absent, bind throws before any object is built, naming the first missing ID in lookup order.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import com.torderio.xiaofu.view.SteadyMarqueeTextView;

/**
 * Implements ViewBinding so code that works with any binding can call getRoot on it. The class is
 * final and its only constructor is private, so instances come only from inflate or bind.
 */
public final class CreateCustomerBinding2 implements ViewBinding {
  /**
   * Root of the bound layout. It is private and exposed through getRoot with its LinearLayout
   * type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six EditText fields are never null. bind refuses to construct the binding if any lookup
   * returns null, so no instance exists with a missing input.
   */
  @NonNull
  public final EditText etAddressCreateCustomer;

  @NonNull
  public final EditText etAgeCreateCustomer;

  @NonNull
  public final EditText etEmailCreateCustomer;

  @NonNull
  public final EditText etNameCreateCustomer;

  @NonNull
  public final EditText etPhoneCreateCustomer;

  @NonNull
  public final EditText etRemarkCreateCustomer;

  /**
   * Declared as FrameLayout because bind assigns it straight from the generic findChildViewById.
   * If the view under this ID is of another class, the implicit cast at that assignment throws
   * ClassCastException inside bind rather than the missing-view error.
   */
  @NonNull
  public final FrameLayout flSelectFromCustomerFileCreateCustomer;

  @NonNull
  public final ImageView hideScoreIv;

  @NonNull
  public final RelativeLayout hideScoreRlyt;

  @NonNull
  public final ImageView ivProtocolCreateCustomer;

  @NonNull
  public final LinearLayout layCustomerAddress;

  @NonNull
  public final ImageView lineCustomerAddress;

  @NonNull
  public final LinearLayout selectCustomerAndTestingLlyt;

  @NonNull
  public final ImageView selectCustomeriv;

  @NonNull
  public final ImageView selectTestingiv;

  /**
   * Typed as BaseTitleBarLayout, so the view declared under title_btbl must be that class or a
   * subclass for bind to succeed.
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

  /**
   * Typed as SteadyMarqueeTextView rather than plain TextView, so the view under tv_policy_tips
   * must be that class or a subclass.
   */
  @NonNull
  public final SteadyMarqueeTextView tvPolicyTips;

  @NonNull
  public final TextView tvProtocolCreateCustomer;

  @NonNull
  public final TextView tvRemarkCreateCustomer;

  @NonNull
  public final TextView tvSaveCreateCustomer;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, so their
   * order must match bind's argument list exactly. A swapped pair of TextViews would still compile
   * but would wire the wrong widget to a field.
   */
  private CreateCustomerBinding2(@NonNull LinearLayout rootView,
      @NonNull EditText etAddressCreateCustomer, @NonNull EditText etAgeCreateCustomer,
      @NonNull EditText etEmailCreateCustomer, @NonNull EditText etNameCreateCustomer,
      @NonNull EditText etPhoneCreateCustomer, @NonNull EditText etRemarkCreateCustomer,
      @NonNull FrameLayout flSelectFromCustomerFileCreateCustomer, @NonNull ImageView hideScoreIv,
      @NonNull RelativeLayout hideScoreRlyt, @NonNull ImageView ivProtocolCreateCustomer,
      @NonNull LinearLayout layCustomerAddress, @NonNull ImageView lineCustomerAddress,
      @NonNull LinearLayout selectCustomerAndTestingLlyt, @NonNull ImageView selectCustomeriv,
      @NonNull ImageView selectTestingiv, @NonNull BaseTitleBarLayout titleBtbl,
      @NonNull TextView tvAddressCreateCustomer, @NonNull TextView tvAgeCreateCustomerTip,
      @NonNull TextView tvBirthdayCreateCustomer,
      @NonNull TextView tvBirthdayCreateCustomerTip, @NonNull TextView tvEmailCreateCustomer,
      @NonNull TextView tvGenderManCreateCustomer, @NonNull TextView tvGenderWomenCreateCustomer,
      @NonNull TextView tvNameCreateCustomer, @NonNull TextView tvPhoneCreateCustomer,
      @NonNull SteadyMarqueeTextView tvPolicyTips, @NonNull TextView tvProtocolCreateCustomer,
      @NonNull TextView tvRemarkCreateCustomer, @NonNull TextView tvSaveCreateCustomer) {
    this.rootView = rootView;
    this.etAddressCreateCustomer = etAddressCreateCustomer;
    this.etAgeCreateCustomer = etAgeCreateCustomer;
    this.etEmailCreateCustomer = etEmailCreateCustomer;
    this.etNameCreateCustomer = etNameCreateCustomer;
    this.etPhoneCreateCustomer = etPhoneCreateCustomer;
    this.etRemarkCreateCustomer = etRemarkCreateCustomer;
    this.flSelectFromCustomerFileCreateCustomer = flSelectFromCustomerFileCreateCustomer;
    this.hideScoreIv = hideScoreIv;
    this.hideScoreRlyt = hideScoreRlyt;
    this.ivProtocolCreateCustomer = ivProtocolCreateCustomer;
    this.layCustomerAddress = layCustomerAddress;
    this.lineCustomerAddress = lineCustomerAddress;
    this.selectCustomerAndTestingLlyt = selectCustomerAndTestingLlyt;
    this.selectCustomeriv = selectCustomeriv;
    this.selectTestingiv = selectTestingiv;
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
    this.tvPolicyTips = tvPolicyTips;
    this.tvProtocolCreateCustomer = tvProtocolCreateCustomer;
    this.tvRemarkCreateCustomer = tvRemarkCreateCustomer;
    this.tvSaveCreateCustomer = tvSaveCreateCustomer;
  }

  /**
   * Returns the same LinearLayout that bind received, with the return type narrowed from
   * ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_ attributes are therefore not
   * turned into LayoutParams for any container.
   */
  @NonNull
  public static CreateCustomerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called directly.
   */
  @NonNull
  public static CreateCustomerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are built for that container. attachToRoot is
    // always false, so the returned View is the layout root itself. With true, the inflater would
    // return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(AppResources.LayoutRes.create_customer_2, parent, false);
    // Adding the root by hand after inflation attaches it just as attachToRoot true would, while
    // keeping the root reference that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. rootView must be a LinearLayout, or the cast in the
   * final return throws ClassCastException.
   */
  @NonNull
  public static CreateCustomerBinding2 bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labeled block so the code
    // after the block can still read which lookup failed.
    int id;
    // Each lookup either succeeds and continues, or breaks out of this block. The return is the
    // only normal exit from inside, so reaching the code after the block means a view was missing.
    // Example: if et_email_create_customer is absent, the address and age lookups succeed, id then
    // holds the email ID, and the error names that resource.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. When several IDs are absent,
      // only the earliest one in the sequence is reported.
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

      id = AppResources.IdRes.fl_select_from_customer_file_create_customer;
      FrameLayout flSelectFromCustomerFileCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (flSelectFromCustomerFileCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.hide_score_iv;
      ImageView hideScoreIv = ViewBindings.findChildViewById(rootView, id);
      if (hideScoreIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.hide_score_rlyt;
      RelativeLayout hideScoreRlyt = ViewBindings.findChildViewById(rootView, id);
      if (hideScoreRlyt == null) {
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

      id = AppResources.IdRes.line_customer_address;
      ImageView lineCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (lineCustomerAddress == null) {
        break missingId;
      }

      id = AppResources.IdRes.select_customer_and_testing_llyt;
      LinearLayout selectCustomerAndTestingLlyt = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerAndTestingLlyt == null) {
        break missingId;
      }

      id = AppResources.IdRes.select_customeriv;
      ImageView selectCustomeriv = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomeriv == null) {
        break missingId;
      }

      id = AppResources.IdRes.select_testingiv;
      ImageView selectTestingiv = ViewBindings.findChildViewById(rootView, id);
      if (selectTestingiv == null) {
        break missingId;
      }

      // As with the other typed lookups, a view found under this ID but not a BaseTitleBarLayout
      // fails with ClassCastException, not with the NullPointerException below.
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

      id = AppResources.IdRes.tv_policy_tips;
      SteadyMarqueeTextView tvPolicyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTips == null) {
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

      id = AppResources.IdRes.tv_save_create_customer;
      TextView tvSaveCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCreateCustomer == null) {
        break missingId;
      }

      // The root cast happens only after all twenty-nine lookups, so a root of the wrong type is
      // reported only when every ID is present.
      return new CreateCustomerBinding2((LinearLayout) rootView, etAddressCreateCustomer,
          etAgeCreateCustomer, etEmailCreateCustomer, etNameCreateCustomer, etPhoneCreateCustomer,
          etRemarkCreateCustomer, flSelectFromCustomerFileCreateCustomer, hideScoreIv, hideScoreRlyt,
          ivProtocolCreateCustomer, layCustomerAddress, lineCustomerAddress,
          selectCustomerAndTestingLlyt, selectCustomeriv, selectTestingiv, titleBtbl,
          tvAddressCreateCustomer, tvAgeCreateCustomerTip, tvBirthdayCreateCustomer,
          tvBirthdayCreateCustomerTip, tvEmailCreateCustomer, tvGenderManCreateCustomer,
          tvGenderWomenCreateCustomer, tvNameCreateCustomer, tvPhoneCreateCustomer, tvPolicyTips,
          tvProtocolCreateCustomer, tvRemarkCreateCustomer, tvSaveCreateCustomer);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message identifies
    // the entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing has been constructed at this point, so a failed bind never yields a partly filled
    // binding. Callers that want to recover must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
