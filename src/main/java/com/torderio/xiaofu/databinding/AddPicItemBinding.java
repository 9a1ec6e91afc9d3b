/*
 * Holds direct references to the views of the add-picture item layout, so callers can reach them
 * without repeated ID lookups. Both inflate overloads inflate
 * AppResources.LayoutRes.addPicItemLayout and hand its root to bind. bind looks up each required
 * child by ID and builds the immutable binding through the private constructor. bind also works on
 * a hierarchy inflated elsewhere, as long as its root is a LinearLayout containing every required
 * ID. A missing child stops construction with a NullPointerException naming that ID.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class AddPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView additionalIv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView addPicDottedIv;

  @NonNull
  public final CheckBox picStatusCheck;

  @NonNull
  public final ImageView selectShadowIv;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final RelativeLayout addPicDottedLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout deletePicLayout;

  @NonNull
  public final TextView addPicTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameters are positional and several share the ImageView type, so a swapped argument in
   * bind would still compile but bind the wrong view.
   */
  private AddPicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdditional,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPicAddDotted,
      @NonNull CheckBox ivPicStatus, @NonNull ImageView ivSelectShaow,
      @NonNull LinearLayout llItemView, @NonNull RelativeLayout rlAddPicDotted,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlDeletePic,
      @NonNull TextView tvAddPic) {
    this.rootLayout = rootView;
    this.additionalIv = ivAdditional;
    this.deleteIv = ivDelete;
    this.addPicDottedIv = ivPicAddDotted;
    this.picStatusCheck = ivPicStatus;
    this.selectShadowIv = ivSelectShaow;
    this.itemLayout = llItemView;
    this.addPicDottedLayout = rlAddPicDotted;
    this.contentLayout = rlContent;
    this.deletePicLayout = rlDeletePic;
    this.addPicTv = tvAddPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AddPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no container to build layout params
    // for, so the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated for it; attachToRoot stays false so
    // inflate returns the item root instead of the parent, which bind needs.
    View root = inflater.inflate(AppResources.LayoutRes.addPicItemLayout, parent, false);
    // The attach is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPicItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup, so after a break it names the first view that was
    // not found.
    int id;
    // Each break leaves this labeled block and falls through to the exception below; only a
    // complete set of views reaches the return.
    missingId: {
      id = AppResources.IdRes.ivAdditional;
      ImageView additionalIv = ViewBindings.findChildViewById(rootView, id);
      if (additionalIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivDelete;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivPicAddDotted;
      ImageView addPicDottedIv = ViewBindings.findChildViewById(rootView, id);
      if (addPicDottedIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivPicStatus;
      CheckBox picStatusCheck = ViewBindings.findChildViewById(rootView, id);
      if (picStatusCheck == null) {
        break missingId;
      }

      id = AppResources.IdRes.ivSelectShaow;
      ImageView selectShadowIv = ViewBindings.findChildViewById(rootView, id);
      if (selectShadowIv == null) {
        break missingId;
      }

      // The item layout is the root view itself, cast rather than looked up, so it can never be
      // missing; a root of another type throws ClassCastException here.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = AppResources.IdRes.rlAddPicDotted;
      RelativeLayout addPicDottedLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPicDottedLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.rlContent;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.rlDeletePic;
      RelativeLayout deletePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (deletePicLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvAddPic;
      TextView addPicTv = ViewBindings.findChildViewById(rootView, id);
      if (addPicTv == null) {
        break missingId;
      }

      // Cast a second time for the root parameter; getRoot and itemLayout therefore return the
      // same LinearLayout.
      return new AddPicItemBinding((LinearLayout) rootView, additionalIv, deleteIv, addPicDottedIv,
          picStatusCheck, selectShadowIv, itemLayout, addPicDottedLayout, contentLayout,
          deletePicLayout, addPicTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the first absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
