/*
 * Binds the training_guidance layout: a LinearLayout root holding a menu bar, a WebView with a
 * companion WebViewProgressView, and a retry frame with its text. The static inflate and
 * inflateAttached methods inflate the layout and pass it to bind. bind resolves all eight child
 * IDs in turn and only then calls the private constructor, so no field is left null. A missing
 * child stops binding with a NullPointerException that names its resource ID.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.WebViewProgressView;

/**
 * 培训指导
 */
public final class TrainingGuidanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout menuBarFl;

  @NonNull
  public final TextView menuBarTv;

  @NonNull
  public final ImageView menuMoreIv;

  /**
   * Shares its resource name with a field in another binding here, but lookups are scoped to this
   * root, so it never picks up a view from another layout.
   */
  @NonNull
  public final FrameLayout menuTitleFl;

  @NonNull
  public final FrameLayout trainingGuidanceRetryFl;

  @NonNull
  public final TextView trainingGuidanceRetryTv;

  /**
   * Typed as the platform WebView, so any WebView subclass declared in the layout also binds here.
   */
  @NonNull
  public final WebView trainingGuidanceWv;

  /**
   * A custom view from the app's own view package; bind requires it like every other child and
   * creates no link between it and the WebView.
   */
  @NonNull
  public final WebViewProgressView trainingGuidanceWvpv;

  private TrainingGuidanceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout menuBarFl,
      @NonNull TextView menuBarTv, @NonNull ImageView menuMoreIv, @NonNull FrameLayout menuTitleFl,
      @NonNull FrameLayout trainingGuidanceRetryFl, @NonNull TextView trainingGuidanceRetryTv,
      @NonNull WebView trainingGuidanceWv,
      @NonNull WebViewProgressView trainingGuidanceWvpv) {
    this.rootView = rootView;
    this.menuBarFl = menuBarFl;
    this.menuBarTv = menuBarTv;
    this.menuMoreIv = menuMoreIv;
    this.menuTitleFl = menuTitleFl;
    this.trainingGuidanceRetryFl = trainingGuidanceRetryFl;
    this.trainingGuidanceRetryTv = trainingGuidanceRetryTv;
    this.trainingGuidanceWv = trainingGuidanceWv;
    this.trainingGuidanceWvpv = trainingGuidanceWvpv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static TrainingGuidanceBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached manually after inflation
    // when attachToParent is true, which therefore requires a non-null parent.
    View view = inflater.inflate(AppResources.LayoutRes.training_guidance, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static TrainingGuidanceBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it identifies the failed one. For
    // example, if menu_bar_tv is absent, menu_bar_fl has already passed and the message names
    // menu_bar_tv.
    missingId: {
      id = AppResources.IdRes.menu_bar_fl;
      FrameLayout menuBarFl = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
      if (menuBarFl == null) {
        break missingId;
      }

      id = AppResources.IdRes.menu_bar_tv;
      TextView menuBarTv = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (menuBarTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.menu_more_iv;
      ImageView menuMoreIv = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (menuMoreIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.menu_title_fl;
      FrameLayout menuTitleFl = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
      if (menuTitleFl == null) {
        break missingId;
      }

      id = AppResources.IdRes.training_guidance_retry_fl;
      FrameLayout trainingGuidanceRetryFl = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
      if (trainingGuidanceRetryFl == null) {
        break missingId;
      }

      id = AppResources.IdRes.training_guidance_retry_tv;
      TextView trainingGuidanceRetryTv = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (trainingGuidanceRetryTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.training_guidance_wv;
      WebView trainingGuidanceWv = ViewBindings.<WebView>findChildViewById(rootView, id);
      if (trainingGuidanceWv == null) {
        break missingId;
      }

      id = AppResources.IdRes.training_guidance_wvpv;
      WebViewProgressView trainingGuidanceWvpv = ViewBindings.<WebViewProgressView>findChildViewById(rootView, id);
      if (trainingGuidanceWvpv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the LinearLayout cast means a root of
      // another type throws ClassCastException here.
      return new TrainingGuidanceBinding((LinearLayout) rootView, menuBarFl, menuBarTv, menuMoreIv,
          menuTitleFl, trainingGuidanceRetryFl, trainingGuidanceRetryTv, trainingGuidanceWv,
          trainingGuidanceWvpv);
    }
    // The name is resolved only on failure, turning the integer ID into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
