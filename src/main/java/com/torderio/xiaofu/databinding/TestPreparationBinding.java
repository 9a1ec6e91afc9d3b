/*
 * Binds the test_preparation layout, a LinearLayout root with ten required children: an equipment
 * image, a connecting ProgressBar, a RelativeLayout around the connect button, a
 * BaseTitleBarLayout and six TextViews. The two inflate overloads inflate the layout, optionally
 * add it to a parent, and hand the root to bind. bind can also be called on a view tree inflated
 * elsewhere. bind resolves the children in a fixed order and keeps the current ID in one variable
 * so a failed lookup can report it. It constructs the binding only after all ten lookups succeed,
 * so every public field is non-null.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

public final class TestPreparationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView equipmentImage;

  @NonNull
  public final ProgressBar connectingProgress;

  @NonNull
  public final RelativeLayout connectBtnContainer;

  @NonNull
  public final BaseTitleBarLayout titleBar;

  @NonNull
  public final TextView connectBtn;

  @NonNull
  public final TextView connectState;

  @NonNull
  public final TextView operationTip;

  @NonNull
  public final TextView testHelp;

  @NonNull
  public final TextView testTips;

  @NonNull
  public final TextView testTipsHeader;

  /**
   * Receives the views in the same order bind looks them up. Being private, it is reached only
   * from bind, after all null checks.
   */
  private TestPreparationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEquipment,
      @NonNull ProgressBar pbConnectingTestPreparation,
      @NonNull RelativeLayout rlContainerConnectBtnTestPreparation,
      @NonNull BaseTitleBarLayout titleBtbl, @NonNull TextView tvConnectBtnTestPreparation,
      @NonNull TextView tvConnectStateTestPreparation,
      @NonNull TextView tvOperationTipTestPreparation,
      @NonNull TextView tvTestHelpTestPreparation, @NonNull TextView tvTestTipsTestPreparation,
      @NonNull TextView tvTestTipsTestPreparationHeader) {
    this.rootView = rootView;
    this.equipmentImage = ivEquipment;
    this.connectingProgress = pbConnectingTestPreparation;
    this.connectBtnContainer = rlContainerConnectBtnTestPreparation;
    this.titleBar = titleBtbl;
    this.connectBtn = tvConnectBtnTestPreparation;
    this.connectState = tvConnectStateTestPreparation;
    this.operationTip = tvOperationTipTestPreparation;
    this.testHelp = tvTestHelpTestPreparation;
    this.testTips = tvTestTipsTestPreparation;
    this.testTipsHeader = tvTestTipsTestPreparationHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to build params from, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. false stops the
    // inflater from attaching, so the root is returned instead of parent. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.test_preparation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestPreparationBinding bind(@NonNull View rootView) {
    int id;
    // Suppose a layout is missing both tv_connect_state_test_preparation and
    // tv_test_help_test_preparation. The block is left at the first of these, so only
    // tv_connect_state_test_preparation is named; once that is fixed, the second surfaces on the
    // next bind.
    missingId: {
      id = AppResources.IdRes.iv_equipment;
      ImageView equipmentImage = ViewBindings.findChildViewById(rootView, id);
      if (equipmentImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.pb_connecting_test_preparation;
      ProgressBar connectingProgress = ViewBindings.findChildViewById(rootView, id);
      if (connectingProgress == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_container_connect_btn_test_preparation;
      RelativeLayout connectBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectBtnContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.title_btbl;
      // The view under title_btbl must be a BaseTitleBarLayout. Assigning to this typed local
      // casts the result, so a view of another class throws ClassCastException rather than
      // yielding null.
      BaseTitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_connect_btn_test_preparation;
      TextView connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_connect_state_test_preparation;
      TextView connectState = ViewBindings.findChildViewById(rootView, id);
      if (connectState == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_operation_tip_test_preparation;
      TextView operationTip = ViewBindings.findChildViewById(rootView, id);
      if (operationTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_test_help_test_preparation;
      TextView testHelp = ViewBindings.findChildViewById(rootView, id);
      if (testHelp == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_test_tips_test_preparation;
      TextView testTips = ViewBindings.findChildViewById(rootView, id);
      if (testTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_test_tips_test_preparation_header;
      TextView testTipsHeader = ViewBindings.findChildViewById(rootView, id);
      if (testTipsHeader == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after all
      // ten children were found.
      return new TestPreparationBinding((LinearLayout) rootView, equipmentImage,
          connectingProgress, connectBtnContainer, titleBar, connectBtn, connectState, operationTip,
          testHelp, testTips, testTipsHeader);
    }
    // getResourceName gives a "package:type/entry" name such as "<package>:id/title_btbl", so the
    // message names the layout ID rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
