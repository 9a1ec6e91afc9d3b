/*
 * Gives typed access to the pigment_detail layout, whose root is a DimensionView. The layout holds
 * a dark-spots grade view, an image, a description container and three text views. The inflate
 * overloads create the layout and pass its root to bind. bind looks up the six children by id and
 * throws, naming the first missing id, if any lookup fails.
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

import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV4;
import com.torderio.xiaofu.view.DimensionView;

public final class PigmentDetailBinding implements ViewBinding {
  @NonNull
  private final DimensionView root;

  @NonNull
  public final AnalyticalDetailGradeViewV4 darkSpots;

  @NonNull
  public final RelativeLayout desc;

  @NonNull
  public final TextView moreInformation;

  @NonNull
  public final ImageView pigment;

  @NonNull
  public final TextView pigmentName;

  @NonNull
  public final TextView pigmentTag;

  /**
   * The parameter order differs from the field order: the image view comes second after the grade
   * view, ahead of desc. bind passes its arguments in this same order, so the two must change
   * together.
   */
  private PigmentDetailBinding(@NonNull DimensionView rootView,
      @NonNull AnalyticalDetailGradeViewV4 adgv3DarkSpots, @NonNull ImageView ivPigment,
      @NonNull RelativeLayout llDesc, @NonNull TextView tvMoreInformation,
      @NonNull TextView tvPigmentName, @NonNull TextView tvPigmentTag) {
    this.root = rootView;
    this.darkSpots = adgv3DarkSpots;
    this.desc = llDesc;
    this.moreInformation = tvMoreInformation;
    this.pigment = ivPigment;
    this.pigmentName = tvPigmentName;
    this.pigmentTag = tvPigmentTag;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return root;
  }

  @NonNull
  public static PigmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PigmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and attaches only through the addView below when
    // requested. In that case parent must be non-null.
    View root = inflater.inflate(com.torderio.xiaofu.R.layout.pigment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PigmentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Each lookup leaves its id in id before checking for null. The first missing view breaks out
    // with that id; for example, an absent tv_more_information stops the method before
    // tv_pigment_name is searched.
    missingId: {
      id = com.torderio.xiaofu.R.id.adgv3_dark_spots;
      // The cast fixes the expected class. A view with this id but a different class throws
      // ClassCastException rather than the missing-view error.
      AnalyticalDetailGradeViewV4 darkSpots = (AnalyticalDetailGradeViewV4) ViewBindings.findChildViewById(rootView, id);
      if (darkSpots == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.iv_pigment;
      ImageView pigment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pigment == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.ll_desc;
      RelativeLayout desc = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.tv_more_information;
      TextView moreInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.tv_pigment_name;
      TextView pigmentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pigmentName == null) {
        break missingId;
      }

      id = com.torderio.xiaofu.R.id.tv_pigment_tag;
      TextView pigmentTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pigmentTag == null) {
        break missingId;
      }

      // The root must be a DimensionView, or this cast throws. Only a successful run of all six
      // lookups reaches this point.
      return new PigmentDetailBinding((DimensionView) rootView, darkSpots, pigment, desc,
          moreInformation, pigmentName, pigmentTag);
    }
    // This is reached only by a break. The resource name of the failed id becomes the message of
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
