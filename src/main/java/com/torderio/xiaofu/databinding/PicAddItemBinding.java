/*
 * Wraps the pic_add_item layout, giving typed access to its icons, a CheckBox, a selection-shadow
 * image, three RelativeLayout containers and a text view. Both inflate overloads end in bind,
 * which looks up nine children by id in order and throws a NullPointerException naming the first
 * one missing. The root LinearLayout is stored twice, as rootView and as itemView, so getRoot()
 * and itemView are one object.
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

public final class PicAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView additionalIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView picAddDotted;

  /**
   * Read from the id iv_pic_status but typed as CheckBox; a view of another class there makes bind
   * fail with ClassCastException.
   */
  @NonNull
  public final CheckBox picStatus;

  @NonNull
  public final ImageView selectShadow;

  /**
   * Not looked up by id: bind assigns the root itself, so this is the instance getRoot() returns.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final RelativeLayout addPicDotted;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout deletePic;

  @NonNull
  public final TextView addPicText;

  /**
   * Private; bind passes the found views by position, and llItemView receives the root a second
   * time.
   */
  private PicAddItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdditional,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPicAddDotted, @NonNull CheckBox ivPicStatus,
      @NonNull ImageView ivSelectShaow, @NonNull LinearLayout llItemView,
      @NonNull RelativeLayout rlAddPicDotted, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlDeletePic, @NonNull TextView tvAddPic) {
    this.rootView = rootView;
    this.additionalIcon = ivAdditional;
    this.deleteIcon = ivDelete;
    this.picAddDotted = ivPicAddDotted;
    this.picStatus = ivPicStatus;
    this.selectShadow = ivSelectShaow;
    this.itemView = llItemView;
    this.addPicDotted = rlAddPicDotted;
    this.content = rlContent;
    this.deletePic = rlDeletePic;
    this.addPicText = tvAddPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.LayoutRes.pic_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicAddItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it at the missing view. For example,
    // if only rl_delete_pic is absent, the seven lookups before it succeed, tv_add_pic is never
    // searched, and the error names rl_delete_pic.
    missingId: {
      id = AppResources.IdRes.iv_additional;
      ImageView additionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionalIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_pic_add_dotted;
      ImageView picAddDotted = ViewBindings.findChildViewById(rootView, id);
      if (picAddDotted == null) {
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

      // The root view itself serves as the item view.
      LinearLayout llItemView = (LinearLayout) rootView;

      // Lookups continue after the cast above; a root that is a ViewGroup but not a LinearLayout
      // fails there with ClassCastException before these ids are checked.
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

      id = AppResources.IdRes.tv_add_pic;
      TextView addPicText = ViewBindings.findChildViewById(rootView, id);
      if (addPicText == null) {
        break missingId;
      }

      return new PicAddItemBinding((LinearLayout) rootView, additionalIcon, deleteIcon,
          picAddDotted, picStatus, selectShadow, llItemView, addPicDotted, content, deletePic,
          addPicText);
    }
    // Only reached after a break; the message carries the resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
