/*
 * Binds a LinearLayout-rooted layout to typed references for its eleven required child views: one
 * custom grade view, three image views, two nested linear layouts and five text views. inflate
 * builds the view tree from a layout resource and passes it to bind. bind looks up each child by
 * ID in a fixed order and passes them all to the private constructor. If any lookup returns null,
 * bind stops at that first missing view and throws with its resource name, so a constructed
 * binding always holds non-null references.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV3;

public final class AnalyticalDetailGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnalyticalDetailGradeViewV3 adgv3Proe;

  @NonNull
  public final ImageView ivHeadScore;

  @NonNull
  public final ImageView ivHeadStatus;

  @NonNull
  public final ImageView ivProe;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final TextView tvHeadScore;

  @NonNull
  public final TextView tvHeadStatus;

  @NonNull
  public final TextView tvPigmentTag;

  @NonNull
  public final TextView tvProeName;

  @NonNull
  public final TextView tvTitle;

  private AnalyticalDetailGradeBinding(@NonNull LinearLayout rootView,
      @NonNull AnalyticalDetailGradeViewV3 adgv3Proe, @NonNull ImageView ivHeadScore,
      @NonNull ImageView ivHeadStatus, @NonNull ImageView ivProe, @NonNull LinearLayout llDesc,
      @NonNull LinearLayout llDescription, @NonNull TextView tvHeadScore,
      @NonNull TextView tvHeadStatus, @NonNull TextView tvPigmentTag,
      @NonNull TextView tvProeName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adgv3Proe = adgv3Proe;
    this.ivHeadScore = ivHeadScore;
    this.ivHeadStatus = ivHeadStatus;
    this.ivProe = ivProe;
    this.llDesc = llDesc;
    this.llDescription = llDescription;
    this.tvHeadScore = tvHeadScore;
    this.tvHeadStatus = tvHeadStatus;
    this.tvPigmentTag = tvPigmentTag;
    this.tvProeName = tvProeName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticalDetailGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticalDetailGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater so the root gets LayoutParams for that container, but
    // attaching is done by addView below. parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.o2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticalDetailGradeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; when every
    // lookup succeeds, the method returns from inside the block.
    missingId: {
      id = AppResources.IdRes.j;
      AnalyticalDetailGradeViewV3 adgv3pro = ViewBindings.findChildViewById(rootView, id);
      if (adgv3pro == null) {
        break missingId;
      }

      id = AppResources.IdRes.V7;
      ImageView ivHeadScore = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadScore == null) {
        break missingId;
      }

      id = AppResources.IdRes.W7;
      ImageView ivHeadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadStatus == null) {
        break missingId;
      }

      id = AppResources.IdRes.w8;
      ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = AppResources.IdRes.Ub;
      LinearLayout llDescV3 = ViewBindings.findChildViewById(rootView, id);
      if (llDescV3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.Vb;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = AppResources.IdRes.ei;
      TextView tvHeadScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadScore == null) {
        break missingId;
      }

      id = AppResources.IdRes.fi;
      TextView tvHeadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadStatus == null) {
        break missingId;
      }

      id = AppResources.IdRes.aj;
      TextView tvPigmentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPigmentTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.rj;
      TextView tvProName = ViewBindings.findChildViewById(rootView, id);
      if (tvProName == null) {
        break missingId;
      }

      id = AppResources.IdRes.ln;
      TextView tvTitleV3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleV3 == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new AnalyticalDetailGradeBinding((LinearLayout) rootView, adgv3pro, ivHeadScore,
          ivHeadStatus, ivPro, llDescV3, llDescription, tvHeadScore, tvHeadStatus, tvPigmentTag,
          tvProName, tvTitleV3);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
