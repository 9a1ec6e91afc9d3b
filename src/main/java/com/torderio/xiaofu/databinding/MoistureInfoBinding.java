/*
 * Binds the moisture info layout, whose root is a DimensionView, to typed fields: an icon, a
 * RelativeLayout description block and three text views. inflate turns the layout into a view tree
 * and forwards its root to bind. bind resolves the five children by ID in a fixed order. It either
 * returns a holder whose fields are all set or throws naming the first ID it could not find.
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
import com.torderio.xiaofu.view.DimensionView;

public final class MoistureInfoBinding implements ViewBinding {
  @NonNull
  private final DimensionView rootView;

  @NonNull
  public final ImageView ivMoisture;

  @NonNull
  public final RelativeLayout llDesc;

  @NonNull
  public final TextView tvMoistureName;

  @NonNull
  public final TextView tvMoistureTag;

  @NonNull
  public final TextView tvMoreInformation;

  private MoistureInfoBinding(@NonNull DimensionView rootView, @NonNull ImageView ivMoisture,
      @NonNull RelativeLayout llDesc, @NonNull TextView tvMoistureName,
      @NonNull TextView tvMoistureTag, @NonNull TextView tvMoreInformation) {
    this.rootView = rootView;
    this.ivMoisture = ivMoisture;
    this.llDesc = llDesc;
    this.tvMoistureName = tvMoistureName;
    this.tvMoistureTag = tvMoistureTag;
    this.tvMoreInformation = tvMoreInformation;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoistureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoistureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.moisture_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoistureInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, description block, name, tag, then more information. If both the name and
    // the tag were missing, the exception would report the name because it is checked first and
    // nothing after it is looked up.
    missingId: {
      id = AppResources.IdRes.iv_moisture;
      ImageView ivMoisture = ViewBindings.findChildViewById(rootView, id);
      if (ivMoisture == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_desc;
      RelativeLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_moisture_name;
      TextView tvMoistureName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoistureName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_moisture_tag;
      TextView tvMoistureTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMoistureTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_more_information;
      TextView tvMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInformation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a DimensionView; any other root fails here with
      // ClassCastException rather than with the missing-ID error.
      return new MoistureInfoBinding((DimensionView) rootView, ivMoisture, llDesc, tvMoistureName,
          tvMoistureTag, tvMoreInformation);
    }
    // getResourceName turns the numeric ID back into its package-qualified resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
