/*
 * Holds direct references to the seven required children of the compactness_grade layout, whose
 * root is a DimensionView. Callers either use one of the two inflate overloads, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when all seven are present. If one is absent, it throws a
 * NullPointerException naming the first missing id. The fields are final, so a holder stays tied
 * to the one view tree it was bound from.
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
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV4;
import com.torderio.xiaofu.view.DimensionView;
import com.torderio.xiaofu.view.FlowLayout;

public final class CompactnessGradeBinding implements ViewBinding {
  @NonNull
  private final DimensionView root;

  @NonNull
  public final AnalyticalDetailGradeViewV4 compactnessGradeView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView compactnessIcon;

  @NonNull
  public final RelativeLayout descLayout;

  @NonNull
  public final TextView compactnessNameText;

  @NonNull
  public final TextView compactnessTagText;

  @NonNull
  public final TextView moreInfoText;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private CompactnessGradeBinding(@NonNull DimensionView rootView,
      @NonNull AnalyticalDetailGradeViewV4 adgv3Compactness, @NonNull FlowLayout flLayout,
      @NonNull ImageView ivCompactness, @NonNull RelativeLayout llDesc,
      @NonNull TextView tvCompactnessName, @NonNull TextView tvCompactnessTag,
      @NonNull TextView tvMoreInformation) {
    this.root = rootView;
    this.compactnessGradeView = adgv3Compactness;
    this.flowLayout = flLayout;
    this.compactnessIcon = ivCompactness;
    this.descLayout = llDesc;
    this.compactnessNameText = tvCompactnessName;
    this.compactnessTagText = tvCompactnessTag;
    this.moreInfoText = tvMoreInformation;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return root;
  }

  @NonNull
  public static CompactnessGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root element are not turned into
    // layout params, so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompactnessGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false here so that inflate returns the layout root itself rather than
    // parent. Parent is still passed so the root gets layout params suited to that container. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(AppResources.LayoutRes.compactness_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompactnessGradeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labelled block lets each failed lookup jump to the shared error path below while id
    // still holds the failing id. For example, if fl_layout is absent, id is fl_layout's id and
    // the five later lookups never run.
    missingId: {
      id = AppResources.IdRes.adgv3_compactness;
      AnalyticalDetailGradeViewV4 adgv3Compactness = ViewBindings.findChildViewById(rootView, id);
      if (adgv3Compactness == null) {
        break missingId;
      }

      id = AppResources.IdRes.fl_layout;
      FlowLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_compactness;
      ImageView ivCompactness = ViewBindings.findChildViewById(rootView, id);
      if (ivCompactness == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_desc;
      RelativeLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_compactness_name;
      TextView tvCompactnessName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompactnessName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_compactness_tag;
      TextView tvCompactnessTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCompactnessTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_more_information;
      TextView tvMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInformation == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // given root is not a DimensionView.
      return new CompactnessGradeBinding((DimensionView) rootView, adgv3Compactness, flLayout, ivCompactness, llDesc, tvCompactnessName, tvCompactnessTag, tvMoreInformation);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
