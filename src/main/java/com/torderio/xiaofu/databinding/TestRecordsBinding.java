/*
 * Wraps the test_records layout with a RelativeLayout root, exposing four ImageViews, a
 * SlidingTabLayout, a CustomViewPager, FrameLayout and LinearLayout containers, two TextViews and
 * an AppCompatTextView. Both inflate overloads inflate test_records and then call bind, which
 * looks up twelve children by id in declaration order before calling the private constructor.
 * Construction happens only when every lookup succeeds; otherwise bind throws a
 * NullPointerException carrying the resource name of the first id not found, so callers never
 * receive a partly bound instance.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.CustomViewPager;

public final class TestRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView though the name starts with btn; the view at btn_create_customer must be an
   * ImageView or subclass.
   */
  @NonNull
  public final ImageView btnCreateCustomer;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final ImageView ivWorkBenchHome;

  @NonNull
  public final ImageView menuMoreIv;

  @NonNull
  public final FrameLayout menuTitleFl;

  /**
   * Held only as a reference; this class makes no link between it and testRecordsTestVp.
   */
  @NonNull
  public final SlidingTabLayout stlTestRecordsTest;

  @NonNull
  public final FrameLayout testRecordsCustomerFileFl;

  @NonNull
  public final TextView testRecordsCustomerFileTv;

  @NonNull
  public final LinearLayout testRecordsTestOrderLl;

  @NonNull
  public final TextView testRecordsTestTv;

  /**
   * Typed as the app's CustomViewPager, so the view at test_records_test_vp must be that class or
   * a subclass.
   */
  @NonNull
  public final CustomViewPager testRecordsTestVp;

  /**
   * Typed as AppCompatTextView rather than TextView, so the lookup casts to the AppCompat type.
   */
  @NonNull
  public final AppCompatTextView tvPolicyTips;

  /**
   * Arguments map to fields by position; adding a view means changing this list, these assignments
   * and the call in bind together.
   */
  private TestRecordsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCreateCustomer,
      @NonNull ImageView ivScreen, @NonNull ImageView ivWorkBenchHome,
      @NonNull ImageView menuMoreIv, @NonNull FrameLayout menuTitleFl,
      @NonNull SlidingTabLayout stlTestRecordsTest, @NonNull FrameLayout testRecordsCustomerFileFl,
      @NonNull TextView testRecordsCustomerFileTv, @NonNull LinearLayout testRecordsTestOrderLl,
      @NonNull TextView testRecordsTestTv, @NonNull CustomViewPager testRecordsTestVp,
      @NonNull AppCompatTextView tvPolicyTips) {
    this.rootView = rootView;
    this.btnCreateCustomer = btnCreateCustomer;
    this.ivScreen = ivScreen;
    this.ivWorkBenchHome = ivWorkBenchHome;
    this.menuMoreIv = menuMoreIv;
    this.menuTitleFl = menuTitleFl;
    this.stlTestRecordsTest = stlTestRecordsTest;
    this.testRecordsCustomerFileFl = testRecordsCustomerFileFl;
    this.testRecordsCustomerFileTv = testRecordsCustomerFileTv;
    this.testRecordsTestOrderLl = testRecordsTestOrderLl;
    this.testRecordsTestTv = testRecordsTestTv;
    this.testRecordsTestVp = testRecordsTestVp;
    this.tvPolicyTips = tvPolicyTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must place getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root while parent supplies layout
    // params.
    View root = inflater.inflate(AppResources.LayoutRes.test_records, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. For example, if
    // menu_title_fl is absent, the four ImageView lookups succeed, id stays at menu_title_fl, and
    // the seven lookups after it are skipped.
    missingId: {
      id = AppResources.IdRes.btn_create_customer;
      ImageView btnCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCustomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_screen;
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_work_bench_home;
      ImageView ivWorkBenchHome = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkBenchHome == null) {
        break missingId;
      }

      id = AppResources.IdRes.menu_more_iv;
      ImageView menuMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (menuMoreIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.menu_title_fl;
      FrameLayout menuTitleFl = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleFl == null) {
        break missingId;
      }

      id = AppResources.IdRes.stl_test_records_test;
      // A view of another class at this id fails the assignment with ClassCastException rather
      // than returning null.
      SlidingTabLayout stlTestRecordsTest = ViewBindings.findChildViewById(rootView, id);
      if (stlTestRecordsTest == null) {
        break missingId;
      }

      id = AppResources.IdRes.test_records_customer_file_fl;
      FrameLayout testRecordsCustomerFileFl = ViewBindings.findChildViewById(rootView, id);
      if (testRecordsCustomerFileFl == null) {
        break missingId;
      }

      id = AppResources.IdRes.test_records_customer_file_tv;
      TextView testRecordsCustomerFileTv = ViewBindings.findChildViewById(rootView, id);
      if (testRecordsCustomerFileTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.test_records_test_order_ll;
      LinearLayout testRecordsTestOrderLl = ViewBindings.findChildViewById(rootView, id);
      if (testRecordsTestOrderLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.test_records_test_tv;
      TextView testRecordsTestTv = ViewBindings.findChildViewById(rootView, id);
      if (testRecordsTestTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.test_records_test_vp;
      CustomViewPager testRecordsTestVp = ViewBindings.findChildViewById(rootView, id);
      if (testRecordsTestVp == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_policy_tips;
      AppCompatTextView tvPolicyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, after all twelve lookups
      // succeeded.
      return new TestRecordsBinding((RelativeLayout) rootView, btnCreateCustomer, ivScreen,
          ivWorkBenchHome, menuMoreIv, menuTitleFl, stlTestRecordsTest, testRecordsCustomerFileFl,
          testRecordsCustomerFileTv, testRecordsTestOrderLl, testRecordsTestTv, testRecordsTestVp,
          tvPolicyTips);
    }
    // Reached only through a break; getResourceName turns the id into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
