/*
 * Binds the wired_kernel_upgrade layout, rooted in a FrameLayout, to one LinearLayout and five
 * TextViews exposed as public final fields. The static inflate methods create the view tree,
 * attach it only on request, and pass its root to bind. bind resolves the six IDs in declaration
 * order. It stops at the first absent ID with a NullPointerException carrying that ID's resource
 * name, so a binding object exists only when every widget was found.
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

/**
 * Final with a private constructor, so instances come only from inflate or bind.
 */
public final class WiredKernelUpgradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LinearLayout, so the view under ll_double_btn_container must be that class or a
   * subclass. The TextView fields that follow are looked up from the root, not through this
   * container.
   */
  @NonNull
  public final LinearLayout llDoubleBtnContainer;

  @NonNull
  public final TextView wiredKernelUpgradeButtonDoubleLeftTv;

  @NonNull
  public final TextView wiredKernelUpgradeButtonDoubleRightTv;

  @NonNull
  public final TextView wiredKernelUpgradeButtonSingleTv;

  @NonNull
  public final TextView wiredKernelUpgradeContentTv;

  @NonNull
  public final TextView wiredKernelUpgradeTitleTv;

  /**
   * Five TextView parameters follow one another, so their order here must match bind's call
   * exactly. A swapped pair compiles but wires the wrong text view to a field.
   */
  private WiredKernelUpgradeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llDoubleBtnContainer,
      @NonNull TextView wiredKernelUpgradeButtonDoubleLeftTv,
      @NonNull TextView wiredKernelUpgradeButtonDoubleRightTv,
      @NonNull TextView wiredKernelUpgradeButtonSingleTv,
      @NonNull TextView wiredKernelUpgradeContentTv, @NonNull TextView wiredKernelUpgradeTitleTv) {
    this.rootView = rootView;
    this.llDoubleBtnContainer = llDoubleBtnContainer;
    this.wiredKernelUpgradeButtonDoubleLeftTv = wiredKernelUpgradeButtonDoubleLeftTv;
    this.wiredKernelUpgradeButtonDoubleRightTv = wiredKernelUpgradeButtonDoubleRightTv;
    this.wiredKernelUpgradeButtonSingleTv = wiredKernelUpgradeButtonSingleTv;
    this.wiredKernelUpgradeContentTv = wiredKernelUpgradeContentTv;
    this.wiredKernelUpgradeTitleTv = wiredKernelUpgradeTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams built for a
   * container.
   */
  @NonNull
  public static WiredKernelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiredKernelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become LayoutParams for that container.
    // attachToRoot false keeps the return value as the FrameLayout root that bind casts.
    View root = inflater.inflate(AppResources.LayoutRes.wired_kernel_upgrade, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiredKernelUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // The return inside the block is the only way to leave it without throwing.
    missingId: {
      id = AppResources.IdRes.ll_double_btn_container;
      LinearLayout llDoubleBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleBtnContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.wired_kernel_upgrade_button_double_left_tv;
      TextView wiredKernelUpgradeButtonDoubleLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (wiredKernelUpgradeButtonDoubleLeftTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.wired_kernel_upgrade_button_double_right_tv;
      TextView wiredKernelUpgradeButtonDoubleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (wiredKernelUpgradeButtonDoubleRightTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.wired_kernel_upgrade_button_single_tv;
      TextView wiredKernelUpgradeButtonSingleTv = ViewBindings.findChildViewById(rootView, id);
      if (wiredKernelUpgradeButtonSingleTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.wired_kernel_upgrade_content_tv;
      TextView wiredKernelUpgradeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (wiredKernelUpgradeContentTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.wired_kernel_upgrade_title_tv;
      TextView wiredKernelUpgradeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wiredKernelUpgradeTitleTv == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six children are found, so a wrong root type
      // surfaces as ClassCastException here.
      return new WiredKernelUpgradeBinding((FrameLayout) rootView, llDoubleBtnContainer,
          wiredKernelUpgradeButtonDoubleLeftTv, wiredKernelUpgradeButtonDoubleRightTv,
          wiredKernelUpgradeButtonSingleTv, wiredKernelUpgradeContentTv, wiredKernelUpgradeTitleTv);
    }
    // getResourceName turns the numeric ID into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
