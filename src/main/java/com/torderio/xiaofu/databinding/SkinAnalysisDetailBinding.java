/*
 * Binds the skin analysis detail layout: a LinearLayout root holding a ReportHeadView head, a
 * RelativeLayout header, an AnalyticalDetailGradeViewV3, a pigment image, two description
 * containers and four text views. inflate creates the tree detached, optionally attaches it, and
 * calls bind. bind resolves ten children in a fixed order and throws naming the first absent id.
 * Each field is final and non-null once the private constructor returns.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.het.widget.ReportHeadView;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV3;

public final class SkinAnalysisDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnalyticalDetailGradeViewV3 adgv3Seban;

  @NonNull
  public final ImageView ivPigment;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llDescription;

  /**
   * Typed RelativeLayout, so a view of another class under ll_header fails with ClassCastException
   * during bind.
   */
  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final ReportHeadView skinDetialHead;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvPigmentName;

  @NonNull
  public final TextView tvPigmentTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional. llDesc and llDescription share a type, as do the four TextViews, so
   * swapping them in the call from bind would compile yet bind the wrong views.
   */
  private SkinAnalysisDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AnalyticalDetailGradeViewV3 adgv3Seban, @NonNull ImageView ivPigment,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llDescription,
      @NonNull RelativeLayout llHeader, @NonNull ReportHeadView skinDetialHead,
      @NonNull TextView tvOriginal, @NonNull TextView tvPigmentName, @NonNull TextView tvPigmentTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adgv3Seban = adgv3Seban;
    this.ivPigment = ivPigment;
    this.llDesc = llDesc;
    this.llDescription = llDescription;
    this.llHeader = llHeader;
    this.skinDetialHead = skinDetialHead;
    this.tvOriginal = tvOriginal;
    this.tvPigmentName = tvPigmentName;
    this.tvPigmentTag = tvPigmentTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.skin_analysis_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinAnalysisDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id left on it. If ll_desc is found but ll_description is
    // not, the message names ll_description and the six later ids are not searched.
    missingId: {
      id = R.id.adgv3_seban;
      AnalyticalDetailGradeViewV3 adgv3Seban = ViewBindings.findChildViewById(rootView, id);
      if (adgv3Seban == null) {
        break missingId;
      }

      id = R.id.iv_pigment;
      ImageView ivPigment = ViewBindings.findChildViewById(rootView, id);
      if (ivPigment == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_header;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.skin_detial_head;
      ReportHeadView skinDetialHead = ViewBindings.findChildViewById(rootView, id);
      if (skinDetialHead == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_pigment_name;
      TextView tvPigmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPigmentName == null) {
        break missingId;
      }

      id = R.id.tv_pigment_tag;
      TextView tvPigmentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPigmentTag == null) {
        break missingId;
      }

      // tv_title is also looked up by ItemDescriptionBinding. Here the search covers only this
      // root's subtree, so the shared id does not reach across layouts.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root has
      // another type.
      return new SkinAnalysisDetailBinding((LinearLayout) rootView, adgv3Seban, ivPigment, llDesc,
          llDescription, llHeader, skinDetialHead, tvOriginal, tvPigmentName, tvPigmentTag,
          tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
