/*
 * Wraps a report layout with a LinearLayout root and exposes its image group, scroll container,
 * header row, status image and three text views as typed fields. inflate and inflateAndAttach
 * inflate the layout and pass the root to bind. bind looks up each child by id in a fixed order
 * and throws on the first one missing, so a returned instance has every field set. One field is
 * not looked up at all: it is the root itself.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.hetseekbarphoto.ProspectCurtainImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * rootView and rootLlyt refer to the same LinearLayout object, because bind passes the root for
 * both.
 */
public final class SkinHeadReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProspectCurtainImageView civView;

  @NonNull
  public final LinearLayout contentInnerLlyt;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final LinearLayout headLlyt;

  @NonNull
  public final FrameLayout imgGroupFlyt;

  @NonNull
  public final ImageView ivHeadStatus;

  @NonNull
  public final LinearLayout rootLlyt;

  @NonNull
  public final TextView tvHeadName;

  @NonNull
  public final TextView tvMoistureTag;

  @NonNull
  public final TextView tvReportDes;

  private SkinHeadReportBinding(@NonNull LinearLayout rootView,
      @NonNull ProspectCurtainImageView civView, @NonNull LinearLayout contentInnerLlyt,
      @NonNull ScrollView contentScrollView, @NonNull LinearLayout headLlyt,
      @NonNull FrameLayout imgGroupFlyt, @NonNull ImageView ivHeadStatus,
      @NonNull LinearLayout rootLlyt, @NonNull TextView tvHeadName,
      @NonNull TextView tvMoistureTag, @NonNull TextView tvReportDes) {
    this.rootView = rootView;
    this.civView = civView;
    this.contentInnerLlyt = contentInnerLlyt;
    this.contentScrollView = contentScrollView;
    this.headLlyt = headLlyt;
    this.imgGroupFlyt = imgGroupFlyt;
    this.ivHeadStatus = ivHeadStatus;
    this.rootLlyt = rootLlyt;
    this.tvHeadName = tvHeadName;
    this.tvMoistureTag = tvMoistureTag;
    this.tvReportDes = tvReportDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinHeadReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static SkinHeadReportBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; adding to it is left to the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.skinHeadReport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinHeadReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and id is updated before each one, so the message after the block
    // names the first view in this order that is absent.
    missingId: {
      id = AppResources.IdRes.civView;
      // The view under this id must be a ProspectCurtainImageView, or the cast throws
      // ClassCastException rather than the missing-view exception.
      ProspectCurtainImageView civView = (ProspectCurtainImageView) ViewBindings.findChildViewById(rootView, id);
      if (civView == null) {
        break missingId;
      }

      id = AppResources.IdRes.contentInnerLlyt;
      LinearLayout contentInnerLlyt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentInnerLlyt == null) {
        break missingId;
      }

      id = AppResources.IdRes.contentScrollView;
      ScrollView contentScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = AppResources.IdRes.headLlyt;
      LinearLayout headLlyt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headLlyt == null) {
        break missingId;
      }

      id = AppResources.IdRes.imgGroupFlyt;
      FrameLayout imgGroupFlyt = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgGroupFlyt == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivHeadStatus;
      ImageView ivHeadStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeadStatus == null) {
        break missingId;
      }

      // rootLlyt is not searched for; it is the root cast to LinearLayout. It therefore can never
      // be reported missing, and a root of another type throws ClassCastException here, before the
      // remaining lookups.
      LinearLayout rootLlyt = (LinearLayout) rootView;

      id = AppResources.IdRes.tvHeadName;
      TextView tvHeadName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvMoistureTag;
      TextView tvMoistureTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoistureTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvReportDes;
      TextView tvReportDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReportDes == null) {
        break missingId;
      }

      // The root is cast again for rootView, which gives the same object already stored as
      // rootLlyt.
      return new SkinHeadReportBinding((LinearLayout) rootView, civView, contentInnerLlyt,
          contentScrollView, headLlyt, imgGroupFlyt, ivHeadStatus, rootLlyt, tvHeadName,
          tvMoistureTag, tvReportDes);
    }
    // This is reached only through a break, and it converts the failing id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
