/*
 * Holds typed references to the views of the customer_detail layout, whose root is a LinearLayout.
 * The inflate overloads create the view tree and pass it to bind, and bind can also be given an
 * already-inflated tree. bind looks up each required child by id in a fixed order and builds the
 * holder only when all fifteen are found. Otherwise it throws a NullPointerException that names
 * the first id it could not find.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.FlowLayout;

public final class CustomerDetailBinding implements ViewBinding {
  /**
   * This is the inflated layout root, returned by getRoot as the view that callers add to the
   * screen or hand to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flRecordTag;

  @NonNull
  public final ImageView ivGenderCustomerDetail;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final RelativeLayout noticeRlyt;

  @NonNull
  public final TextView tvCallPhoneDetail;

  @NonNull
  public final TextView tvCustomerAge;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvCustomerSex;

  @NonNull
  public final TextView tvDayBefore;

  @NonNull
  public final TextView tvNoTestRecord;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPhoneTips;

  @NonNull
  public final TextView tvPhoneTips2;

  @NonNull
  public final TextView tvTestScore;

  /**
   * The constructor is private, so instances come only from bind, which checks that every argument
   * exists before calling it.
   */
  private CustomerDetailBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flRecordTag,
      @NonNull ImageView ivGenderCustomerDetail, @NonNull LinearLayout llRecord,
      @NonNull RelativeLayout noticeRlyt, @NonNull TextView tvCallPhoneDetail,
      @NonNull TextView tvCustomerAge, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerPhone, @NonNull TextView tvCustomerSex,
      @NonNull TextView tvDayBefore, @NonNull TextView tvNoTestRecord, @NonNull TextView tvNotice,
      @NonNull TextView tvPhoneTips, @NonNull TextView tvPhoneTips2,
      @NonNull TextView tvTestScore) {
    this.rootView = rootView;
    this.flRecordTag = flRecordTag;
    this.ivGenderCustomerDetail = ivGenderCustomerDetail;
    this.llRecord = llRecord;
    this.noticeRlyt = noticeRlyt;
    this.tvCallPhoneDetail = tvCallPhoneDetail;
    this.tvCustomerAge = tvCustomerAge;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvCustomerSex = tvCustomerSex;
    this.tvDayBefore = tvDayBefore;
    this.tvNoTestRecord = tvNoTestRecord;
    this.tvNotice = tvNotice;
    this.tvPhoneTips = tvPhoneTips;
    this.tvPhoneTips2 = tvPhoneTips2;
    this.tvTestScore = tvTestScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout inflates without parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent's layout params are
    // applied without the view being added. The view is then added by hand only when
    // attachToParent is true, and the root goes to bind either way.
    View root = inflater.inflate(AppResources.LayoutRes.customer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break, it still names the view that was
    // missing, and that id goes into the error message.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below. The first missing id in this order is the one reported, even if several are
    // missing.
    missingId: {
      id = AppResources.IdRes.fl_record_tag;
      FlowLayout flRecordTag = ViewBindings.findChildViewById(rootView, id);
      if (flRecordTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_gender_customer_detail;
      ImageView ivGenderCustomerDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderCustomerDetail == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = AppResources.IdRes.notice_rlyt;
      RelativeLayout noticeRlyt = ViewBindings.findChildViewById(rootView, id);
      if (noticeRlyt == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_call_phone_detail;
      TextView tvCallPhoneDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhoneDetail == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_customer_age;
      TextView tvCustomerAge = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAge == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_customer_phone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_customer_sex;
      TextView tvCustomerSex = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSex == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_day_before;
      TextView tvDayBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvDayBefore == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_no_test_record;
      TextView tvNoTestRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTestRecord == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_phone_tips;
      TextView tvPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_phone_tips2;
      TextView tvPhoneTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTips2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_test_score;
      TextView tvTestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTestScore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout because rootView is declared as that type. All fifteen
      // children are non-null by this point.
      return new CustomerDetailBinding((LinearLayout) rootView, flRecordTag,
          ivGenderCustomerDetail, llRecord, noticeRlyt, tvCallPhoneDetail, tvCustomerAge,
          tvCustomerName, tvCustomerPhone, tvCustomerSex, tvDayBefore, tvNoTestRecord, tvNotice,
          tvPhoneTips, tvPhoneTips2, tvTestScore);
    }
    // Turns the numeric id into its resource name, so the message reads as the id as written in
    // the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
