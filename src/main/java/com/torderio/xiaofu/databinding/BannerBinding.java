/*
 * Binds the banner layout, a FrameLayout holding two ImageViews, to typed fields. Both inflate
 * overloads inflate the layout detached and pass its root to bind, which looks up the two images
 * in order and throws, naming the first one it cannot find.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView centerIconImage;

  private BannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBannerImg,
      @NonNull ImageView ivCenterIconBanner) {
    this.rootView = rootView;
    this.bannerImage = ivBannerImg;
    this.centerIconImage = ivCenterIconBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; attaching separately keeps root
    // pointing at the banner view itself.
    View root = inflater.inflate(R.layout.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BannerBinding.bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If the main image is missing, the lookup of the center icon is skipped, so the banner image
    // is reported even when both views are absent.
    missingId: {
      id = R.id.iv_banner_img;
      ImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImg == null) {
        break missingId;
      }

      id = R.id.iv_center_icon_banner;
      ImageView ivCenterIconBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterIconBanner == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw.
      return new BannerBinding((FrameLayout) rootView, ivBannerImg, ivCenterIconBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
