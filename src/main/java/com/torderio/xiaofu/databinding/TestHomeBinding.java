/*
 * Inflates or binds the test_home layout, whose root is a FrameLayout, and holds nine of its
 * descendants as typed fields. These include a ConvenientBanner from the com.shinetech.banner
 * package and the project's BaseTitleBarLayout. Callers get an instance from an inflate overload,
 * which inflates and then calls bind, or from bind on a view that already exists. bind looks up
 * the nine IDs one by one and throws on the first one missing, so every field of a built instance
 * is non-null.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import com.shinetech.banner.ConvenientBanner;

public final class TestHomeBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as FrameLayout, so callers need no cast to reach the root's
   * layout API.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under convenientBanner must be a ConvenientBanner or a subclass of it; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConvenientBanner convenientBanner;

  @NonNull
  public final ImageView ivSampling;

  @NonNull
  public final LinearLayout llFaceToFace;

  @NonNull
  public final LinearLayout llRemoteTest;

  @NonNull
  public final LinearLayout llTestRecord;

  @NonNull
  public final LinearLayout llTestType;

  @NonNull
  public final LinearLayout outLoPageTurningPoint;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * As with the banner, the view under title_btbl must be a BaseTitleBarLayout for bind to
   * succeed.
   */
  @NonNull
  public final BaseTitleBarLayout titleBtbl;

  /**
   * The constructor is private and only stores its arguments, so every instance comes from bind
   * after all nine lookups have passed.
   */
  private TestHomeBinding(@NonNull FrameLayout rootView, @NonNull ConvenientBanner convenientBanner,
      @NonNull ImageView ivSampling, @NonNull LinearLayout llFaceToFace,
      @NonNull LinearLayout llRemoteTest, @NonNull LinearLayout llTestRecord,
      @NonNull LinearLayout llTestType, @NonNull LinearLayout outLoPageTurningPoint,
      @NonNull RelativeLayout rlBanner, @NonNull BaseTitleBarLayout titleBtbl) {
    this.rootView = rootView;
    this.convenientBanner = convenientBanner;
    this.ivSampling = ivSampling;
    this.llFaceToFace = llFaceToFace;
    this.llRemoteTest = llRemoteTest;
    this.llTestRecord = llTestRecord;
    this.llTestType = llTestType;
    this.outLoPageTurningPoint = outLoPageTurningPoint;
    this.rlBanner = rlBanner;
    this.titleBtbl = titleBtbl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the returned root has no parent and is not attached; the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout params; adding the root to the
    // parent happens next, only when requested.
    View root = inflater.inflate(R.layout.test_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this block with id set to the failed ID, so the views that come
    // later in the order are never searched.
    missingId: {
      id = R.id.convenientBanner;
      ConvenientBanner convenientBanner = ViewBindings.findChildViewById(rootView, id);
      if (convenientBanner == null) {
        break missingId;
      }

      id = R.id.iv_sampling;
      ImageView ivSampling = ViewBindings.findChildViewById(rootView, id);
      if (ivSampling == null) {
        break missingId;
      }

      id = R.id.ll_face_to_face;
      LinearLayout llFaceToFace = ViewBindings.findChildViewById(rootView, id);
      if (llFaceToFace == null) {
        break missingId;
      }

      id = R.id.ll_remote_test;
      LinearLayout llRemoteTest = ViewBindings.findChildViewById(rootView, id);
      if (llRemoteTest == null) {
        break missingId;
      }

      id = R.id.ll_test_record;
      LinearLayout llTestRecord = ViewBindings.findChildViewById(rootView, id);
      if (llTestRecord == null) {
        break missingId;
      }

      id = R.id.ll_test_type;
      LinearLayout llTestType = ViewBindings.findChildViewById(rootView, id);
      if (llTestType == null) {
        break missingId;
      }

      id = R.id.out_lo_page_turning_point;
      LinearLayout outLoPageTurningPoint = ViewBindings.findChildViewById(rootView, id);
      if (outLoPageTurningPoint == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.title_btbl;
      BaseTitleBarLayout titleBtbl = ViewBindings.findChildViewById(rootView, id);
      if (titleBtbl == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new TestHomeBinding((FrameLayout) rootView, convenientBanner, ivSampling, llFaceToFace,
          llRemoteTest, llTestRecord, llTestType, outLoPageTurningPoint, rlBanner, titleBtbl);
    }
    // For example, if rl_banner is absent, the message reads Missing required view with ID:
    // com.torderio.xiaofu:id/rl_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
