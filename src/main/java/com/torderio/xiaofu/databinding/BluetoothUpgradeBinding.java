/*
 * Holds typed references to the views of the bluetooth_upgrade layout, a FrameLayout root holding
 * seven TextViews and one LinearLayout. Both inflate overloads build the view tree and pass its
 * root to bind, which looks up each child by id and builds the binding through the private
 * constructor only once every lookup has succeeded. If any child is absent, bind throws rather
 * than returning a partly filled binding. All fields are final and set once, so a binding stays
 * tied to the single view tree it was built from.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class BluetoothUpgradeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to FrameLayout, so a layout whose root
   * has another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final TextView successText;

  @NonNull
  public final TextView titleText;

  /**
   * Looked up last in bind, after all seven TextViews have been found.
   */
  @NonNull
  public final LinearLayout doubleBtnContainer;

  /**
   * Private so that only bind can call it, after every lookup has returned non-null; that is what
   * makes each NonNull field hold.
   */
  private BluetoothUpgradeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView blueToothUpgradeButtonDoubleLeftTv,
      @NonNull TextView blueToothUpgradeButtonDoubleRightTv,
      @NonNull TextView blueToothUpgradeButtonSingleTv,
      @NonNull TextView blueToothUpgradeContentTv, @NonNull TextView blueToothUpgradeDownloadTv,
      @NonNull TextView blueToothUpgradeSuccessTv, @NonNull TextView blueToothUpgradeTitleTv,
      @NonNull LinearLayout llDoubleBtnContainer) {
    this.rootView = rootView;
    this.buttonDoubleLeft = blueToothUpgradeButtonDoubleLeftTv;
    this.buttonDoubleRight = blueToothUpgradeButtonDoubleRightTv;
    this.buttonSingle = blueToothUpgradeButtonSingleTv;
    this.contentText = blueToothUpgradeContentTv;
    this.downloadText = blueToothUpgradeDownloadTv;
    this.successText = blueToothUpgradeSuccessTv;
    this.titleText = blueToothUpgradeTitleTv;
    this.doubleBtnContainer = llDoubleBtnContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not applied and the view is not
   * attached anywhere.
   */
  @NonNull
  public static BluetoothUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root and not the
    // parent; the parent only supplies layout params, and attaching is done in the next step.
    View root = inflater.inflate(AppResources.LayoutRes.bluetooth_upgrade, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched in field order, and a missing one stops the search. Example: if the
   * content text is absent, the three button lookups succeed, the break is taken at
   * blue_tooth_upgrade_content_tv, and the download, success, title and container lookups never
   * run.
   */
  @NonNull
  public static BluetoothUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.IdRes.blue_tooth_upgrade_button_double_left_tv;
      TextView blueToothUpgradeButtonDoubleLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (blueToothUpgradeButtonDoubleLeftTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.blue_tooth_upgrade_button_double_right_tv;
      TextView blueToothUpgradeButtonDoubleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (blueToothUpgradeButtonDoubleRightTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.blue_tooth_upgrade_button_single_tv;
      TextView blueToothUpgradeButtonSingleTv = ViewBindings.findChildViewById(rootView, id);
      if (blueToothUpgradeButtonSingleTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.blue_tooth_upgrade_content_tv;
      TextView blueToothUpgradeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (blueToothUpgradeContentTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.blue_tooth_upgrade_download_tv;
      TextView blueToothUpgradeDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (blueToothUpgradeDownloadTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.blue_tooth_upgrade_success_tv;
      TextView blueToothUpgradeSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (blueToothUpgradeSuccessTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.blue_tooth_upgrade_title_tv;
      TextView blueToothUpgradeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (blueToothUpgradeTitleTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_double_btn_container;
      LinearLayout llDoubleBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleBtnContainer == null) {
        break missingId;
      }

      // Every child has been found by this point; only the root cast can still fail.
      return new BluetoothUpgradeBinding((FrameLayout) rootView, blueToothUpgradeButtonDoubleLeftTv,
          blueToothUpgradeButtonDoubleRightTv, blueToothUpgradeButtonSingleTv,
          blueToothUpgradeContentTv, blueToothUpgradeDownloadTv, blueToothUpgradeSuccessTv,
          blueToothUpgradeTitleTv, llDoubleBtnContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the exception message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
