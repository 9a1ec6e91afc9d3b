/*
 * Binds the texture_item layout, whose root is a DimensionView, to six typed child references: an
 * ImageView, a RelativeLayout, a ReportHeadView and three TextViews. inflate builds the tree
 * without attaching it, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each ID in a fixed order. It either constructs the binding with all six views or throws a
 * NullPointerException naming the first ID it could not find.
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

import com.torderio.het.widget.ReportHeadView;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.DimensionView;

public final class TextureItemBinding implements ViewBinding {
  /**
   * Kept at its DimensionView type so getRoot returns that class with no cast. The cast in bind
   * requires the inflated root to actually be a DimensionView.
   */
  @NonNull
  private final DimensionView rootView;

  @NonNull
  public final ImageView ivTexture;

  @NonNull
  public final RelativeLayout llDesc;

  /**
   * Typed from the com.torderio.het.widget package. The view under skin_detial_ance must be a
   * ReportHeadView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ReportHeadView skinDetialAnce;

  @NonNull
  public final TextView tvMoreInformation;

  @NonNull
  public final TextView tvTextureName;

  @NonNull
  public final TextView tvTextureTag;

  private TextureItemBinding(@NonNull DimensionView rootView, @NonNull ImageView ivTexture,
      @NonNull RelativeLayout llDesc, @NonNull ReportHeadView skinDetialAnce,
      @NonNull TextView tvMoreInformation, @NonNull TextView tvTextureName,
      @NonNull TextView tvTextureTag) {
    this.rootView = rootView;
    this.ivTexture = ivTexture;
    this.llDesc = llDesc;
    this.skinDetialAnce = skinDetialAnce;
    this.tvMoreInformation = tvMoreInformation;
    this.tvTextureName = tvTextureName;
    this.tvTextureTag = tvTextureTag;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the DimensionView root, not
    // parent. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(AppResources.LayoutRes.texture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextureItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still holding the ID that failed. Example: if only
    // tv_more_information is absent, the first three lookups pass and the message names that
    // resource.
    missingId: {
      id = AppResources.IdRes.iv_texture;
      ImageView ivTexture = ViewBindings.findChildViewById(rootView, id);
      if (ivTexture == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_desc;
      RelativeLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = AppResources.IdRes.skin_detial_ance;
      ReportHeadView skinDetialAnce = ViewBindings.findChildViewById(rootView, id);
      if (skinDetialAnce == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_more_information;
      TextView tvMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInformation == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_texture_name;
      TextView tvTextureName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextureName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_texture_tag;
      TextView tvTextureTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTextureTag == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed.
      return new TextureItemBinding((DimensionView) rootView, ivTexture, llDesc, skinDetialAnce,
          tvMoreInformation, tvTextureName, tvTextureTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
