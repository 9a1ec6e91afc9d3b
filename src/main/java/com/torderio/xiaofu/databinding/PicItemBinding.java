/*
 * Binds the pic_item layout: a LinearLayout root holding three ImageViews, a CheckBox and three
 * RelativeLayouts. inflate creates the tree and hands it to bind. bind resolves each child by ID
 * in a fixed order and constructs the binding only when all seven are present; otherwise it throws
 * a NullPointerException naming the first missing ID. The itemView field is not looked up but is
 * the root LinearLayout itself, so getRoot and itemView return the same object.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class PicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView additionalImage;

  @NonNull
  public final ImageView addDottedImage;

  /**
   * The view behind iv_pic_status must be a CheckBox. A view of another class makes bind fail with
   * a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final CheckBox picStatus;

  @NonNull
  public final ImageView selectShadow;

  /**
   * Not looked up by ID: bind fills it with the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final RelativeLayout addPicDotted;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout deletePic;

  private PicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdditional,
      @NonNull ImageView ivPicAddDotted, @NonNull CheckBox ivPicStatus,
      @NonNull ImageView ivSelectShaow, @NonNull LinearLayout llItemView,
      @NonNull RelativeLayout rlAddPicDotted, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlDeletePic) {
    this.rootView = rootView;
    this.additionalImage = ivAdditional;
    this.addDottedImage = ivPicAddDotted;
    this.picStatus = ivPicStatus;
    this.selectShadow = ivSelectShaow;
    this.itemView = llItemView;
    this.addPicDotted = rlAddPicDotted;
    this.content = rlContent;
    this.deletePic = rlDeletePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(AppResources.LayoutRes.pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the ID that failed.
    missingId: {
      id = AppResources.IdRes.iv_additional;
      ImageView additionalImage = ViewBindings.findChildViewById(rootView, id);
      if (additionalImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_pic_add_dotted;
      ImageView addDottedImage = ViewBindings.findChildViewById(rootView, id);
      if (addDottedImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_pic_status;
      CheckBox picStatus = ViewBindings.findChildViewById(rootView, id);
      if (picStatus == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_select_shaow;
      ImageView selectShadow = ViewBindings.findChildViewById(rootView, id);
      if (selectShadow == null) {
        break missingId;
      }

      // The item container is the root view itself
      LinearLayout itemView = (LinearLayout) rootView;

      // Lookups continue after the root cast. If rootView were not a LinearLayout, that cast would
      // already have thrown before rl_add_pic_dotted, rl_content or rl_delete_pic are checked.
      id = AppResources.IdRes.rl_add_pic_dotted;
      RelativeLayout addPicDotted = ViewBindings.findChildViewById(rootView, id);
      if (addPicDotted == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_delete_pic;
      RelativeLayout deletePic = ViewBindings.findChildViewById(rootView, id);
      if (deletePic == null) {
        break missingId;
      }

      return new PicItemBinding((LinearLayout) rootView, additionalImage, addDottedImage, picStatus,
          selectShadow, itemView, addPicDotted, content, deletePic);
    }
    // For example, when the iv_select_shaow view is absent, the resolved name, and so the message,
    // ends in "id/iv_select_shaow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
