/*
 * Holds the six TextViews of the app upgrade dialog layout under a FrameLayout root. inflate
 * builds the layout from AppResources.LayoutRes.appUpgradeDialog and passes its root to bind,
 * which looks up each view by id and either returns a complete binding or throws naming the first
 * id it could not find.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class AppUpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The two-button pair and buttonSingle are separate views, and bind requires all three to exist
   * in the layout.
   */
  @NonNull
  public final TextView buttonDoubleLeft;

  @NonNull
  public final TextView buttonDoubleRight;

  @NonNull
  public final TextView buttonSingle;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView titleText;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private AppUpgradeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView appUpgradeButtonDoubleLeftTv,
      @NonNull TextView appUpgradeButtonDoubleRightTv, @NonNull TextView appUpgradeButtonSingleTv,
      @NonNull TextView appUpgradeContentTv, @NonNull TextView appUpgradeDownloadTv,
      @NonNull TextView appUpgradeTitleTv) {
    this.rootView = rootView;
    this.buttonDoubleLeft = appUpgradeButtonDoubleLeftTv;
    this.buttonDoubleRight = appUpgradeButtonDoubleRightTv;
    this.buttonSingle = appUpgradeButtonSingleTv;
    this.contentText = appUpgradeContentTv;
    this.downloadText = appUpgradeDownloadTv;
    this.titleText = appUpgradeTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent;
    // attaching happens on the next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.appUpgradeDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpgradeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block to the throw, with id left at the missing id;
    // the order of lookups decides which id is reported when several are absent.
    missingId: {
      id = AppResources.IdRes.appUpgradeButtonDoubleLeftTv;
      TextView buttonDoubleLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoubleLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.appUpgradeButtonDoubleRightTv;
      TextView buttonDoubleRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoubleRight == null) {
        break missingId;
      }

      id = AppResources.IdRes.appUpgradeButtonSingleTv;
      TextView buttonSingle = ViewBindings.findChildViewById(rootView, id);
      if (buttonSingle == null) {
        break missingId;
      }

      id = AppResources.IdRes.appUpgradeContentTv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = AppResources.IdRes.appUpgradeDownloadTv;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = AppResources.IdRes.appUpgradeTitleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new AppUpgradeDialogBinding((FrameLayout) rootView, buttonDoubleLeft,
          buttonDoubleRight, buttonSingle, contentText, downloadText, titleText);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
