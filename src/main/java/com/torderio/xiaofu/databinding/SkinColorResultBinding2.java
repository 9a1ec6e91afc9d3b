/*
 * Holds references to the six required children of the skin_color_result2 layout, whose root is a
 * DimensionView: a skin-tone view, a logo, a description row and three labels. The inflate
 * overloads create the view tree and hand its root to bind. bind looks up the children in a fixed
 * order, from arscv_skintone through tv_skin_tag, and returns a holder only when all six are
 * found. Otherwise it throws a NullPointerException naming the first missing id. Because every
 * field is final, each holder belongs to exactly the tree it was bound from.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.AnalyticalResultSkinColorViewLA;
import com.torderio.xiaofu.view.DimensionView;

public final class SkinColorResultBinding2 implements ViewBinding {
  @NonNull
  private final DimensionView root;

  @NonNull
  public final AnalyticalResultSkinColorViewLA skinToneView;

  @NonNull
  public final ImageView skinLogo;

  @NonNull
  public final RelativeLayout descLayout;

  @NonNull
  public final TextView moreInfoText;

  @NonNull
  public final TextView skinNameText;

  @NonNull
  public final TextView skinTagText;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private SkinColorResultBinding2(@NonNull DimensionView rootView,
      @NonNull AnalyticalResultSkinColorViewLA arscvSkintone, @NonNull ImageView ivSkinLogo,
      @NonNull RelativeLayout llDesc, @NonNull TextView tvMoreInformation,
      @NonNull TextView tvSkinName, @NonNull TextView tvSkinTag) {
    this.root = rootView;
    this.skinToneView = arscvSkintone;
    this.skinLogo = ivSkinLogo;
    this.descLayout = llDesc;
    this.moreInfoText = tvMoreInformation;
    this.skinNameText = tvSkinName;
    this.skinTagText = tvSkinTag;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return root;
  }

  @NonNull
  public static SkinColorResultBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes give no layout params until some container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinColorResultBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what bind receives. Adding to parent is done
    // separately and only on request, which then needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.skin_color_result2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinColorResultBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // On a break, id holds the last id tried, which is the first missing child. For example, if
    // tv_more_information is absent, tv_skin_name and tv_skin_tag are never looked up.
    missingId: {
      id = AppResources.IdRes.arscv_skintone;
      AnalyticalResultSkinColorViewLA arscvSkintone = ViewBindings.findChildViewById(rootView, id);
      if (arscvSkintone == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_skin_logo;
      ImageView ivSkinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSkinLogo == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_desc;
      RelativeLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_more_information;
      TextView tvMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInformation == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_skin_name;
      TextView tvSkinName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_skin_tag;
      TextView tvSkinTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinTag == null) {
        break missingId;
      }

      // Reached only with all six children found. The cast throws ClassCastException if the root
      // is not a DimensionView.
      return new SkinColorResultBinding2((DimensionView) rootView, arscvSkintone, ivSkinLogo, llDesc, tvMoreInformation, tvSkinName, tvSkinTag);
    }
    // This throws Resources.NotFoundException instead if the id is not in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
