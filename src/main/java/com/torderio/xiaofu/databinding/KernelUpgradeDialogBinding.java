/*
 * Binds the kernel upgrade dialog layout, whose root must be a FrameLayout, to typed references
 * for its thirteen required child views. Both inflate overloads inflate the layout and pass the
 * new root to bind. bind looks up each child by resource id in a fixed order. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. Callers read the views through the public final fields and the root through getRoot, and
 * no view is looked up again after construction.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

/**
 * Instances are created only inside bind, after every lookup has succeeded, so each field is
 * non-null once a binding exists.
 */
public final class KernelUpgradeDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Each public field takes the constructor argument in the same position, and those arguments
   * carry the layout ids as names: btnLay feeds btnLayout, and kernelUpgradeHotModeLl feeds
   * hotModeLayout.
   */
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView doubleLeftButton;

  @NonNull
  public final TextView doubleRightButton;

  @NonNull
  public final TextView singleButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final ImageView hotModeCloseIcon;

  @NonNull
  public final LinearLayout hotModeDetermineLayout;

  @NonNull
  public final LinearLayout hotModeLayout;

  @NonNull
  public final TextView hotModeNameText;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so any widget class carrying the splitLine id satisfies the lookup.
   */
  @NonNull
  public final View splitLine;

  /**
   * Eight of the parameters are TextView, so swapping two of them in the call from bind would
   * still compile but would bind the wrong views; the argument order must match this list.
   */
  private KernelUpgradeDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnLay,
      @NonNull TextView kernelUpgradeButtonDoubleLeftTv,
      @NonNull TextView kernelUpgradeButtonDoubleRightTv,
      @NonNull TextView kernelUpgradeButtonSingleTv, @NonNull TextView kernelUpgradeContentTv,
      @NonNull TextView kernelUpgradeDownloadTv, @NonNull ImageView kernelUpgradeHotModeCloseIv,
      @NonNull LinearLayout kernelUpgradeHotModeDetermineLl,
      @NonNull LinearLayout kernelUpgradeHotModeLl, @NonNull TextView kernelUpgradeHotModeNameTv,
      @NonNull TextView kernelUpgradeSuccessTv, @NonNull TextView kernelUpgradeTitleTv,
      @NonNull View splitLine) {
    this.root = rootView;
    this.btnLayout = btnLay;
    this.doubleLeftButton = kernelUpgradeButtonDoubleLeftTv;
    this.doubleRightButton = kernelUpgradeButtonDoubleRightTv;
    this.singleButton = kernelUpgradeButtonSingleTv;
    this.contentText = kernelUpgradeContentTv;
    this.downloadText = kernelUpgradeDownloadTv;
    this.hotModeCloseIcon = kernelUpgradeHotModeCloseIv;
    this.hotModeDetermineLayout = kernelUpgradeHotModeDetermineLl;
    this.hotModeLayout = kernelUpgradeHotModeLl;
    this.hotModeNameText = kernelUpgradeHotModeNameTv;
    this.successText = kernelUpgradeSuccessTv;
    this.titleText = kernelUpgradeTitleTv;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the inflated root are not turned into
   * LayoutParams until the caller adds it to a container.
   */
  @NonNull
  public static KernelUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KernelUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build LayoutParams from that
    // parent. Whether to attach is left to the next lines.
    View root = inflater.inflate(AppResources.LayoutRes.kernelUpgradeDialog, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached, so the same id checks apply
    // on both paths.
    return bind(root);
  }

  @NonNull
  public static KernelUpgradeDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the id whose
    // lookup failed.
    int id;
    // Any lookup that returns null breaks out here and skips the return. Only the first missing
    // view in this order is reported, and the later ones are never checked. A view that has the
    // right id but a different class throws ClassCastException at its assignment instead.
    missingId: {
      id = AppResources.IdRes.btnLay;
      LinearLayout btnLay = ViewBindings.findChildViewById(rootView, id);
      if (btnLay == null) {
        break missingId;
      }

      id = AppResources.IdRes.kernelUpgradeButtonDoubleLeftTv;
      TextView kernelUpgradeButtonDoubleLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (kernelUpgradeButtonDoubleLeftTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.kernelUpgradeButtonDoubleRightTv;
      TextView kernelUpgradeButtonDoubleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (kernelUpgradeButtonDoubleRightTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.kernelUpgradeButtonSingleTv;
      TextView kernelUpgradeButtonSingleTv = ViewBindings.findChildViewById(rootView, id);
      if (kernelUpgradeButtonSingleTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.kernelUpgradeContentTv;
      TextView kernelUpgradeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (kernelUpgradeContentTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.kernelUpgradeDownloadTv;
      TextView kernelUpgradeDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (kernelUpgradeDownloadTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.kernelUpgradeHotModeCloseIv;
      ImageView kernelUpgradeHotModeCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (kernelUpgradeHotModeCloseIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.kernelUpgradeHotModeDetermineLl;
      LinearLayout kernelUpgradeHotModeDetermineLl = ViewBindings.findChildViewById(rootView, id);
      if (kernelUpgradeHotModeDetermineLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.kernelUpgradeHotModeLl;
      LinearLayout kernelUpgradeHotModeLl = ViewBindings.findChildViewById(rootView, id);
      if (kernelUpgradeHotModeLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.kernelUpgradeHotModeNameTv;
      TextView kernelUpgradeHotModeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (kernelUpgradeHotModeNameTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.kernelUpgradeSuccessTv;
      TextView kernelUpgradeSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (kernelUpgradeSuccessTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.kernelUpgradeTitleTv;
      TextView kernelUpgradeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (kernelUpgradeTitleTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // Requires the root itself to be a FrameLayout; another root type throws ClassCastException
      // here, even after every child was found.
      return new KernelUpgradeDialogBinding((FrameLayout) rootView, btnLay,
          kernelUpgradeButtonDoubleLeftTv, kernelUpgradeButtonDoubleRightTv,
          kernelUpgradeButtonSingleTv, kernelUpgradeContentTv, kernelUpgradeDownloadTv,
          kernelUpgradeHotModeCloseIv, kernelUpgradeHotModeDetermineLl, kernelUpgradeHotModeLl,
          kernelUpgradeHotModeNameTv, kernelUpgradeSuccessTv, kernelUpgradeTitleTv, splitLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers are not forced to catch it when the layout
    // lacks one of the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
