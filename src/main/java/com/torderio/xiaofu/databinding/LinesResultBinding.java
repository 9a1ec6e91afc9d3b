/*
 * Inflates or wraps the lines_result layout on a DimensionView root and exposes its nine views as
 * final fields: a RelativeLayout, a MultiColorProgressBar and seven TextViews. Unlike the
 * blackhead and pigment result bindings, it has no nested included binding, so every field is a
 * direct view reference. The inflate overloads delegate to bind, which looks each child up in a
 * fixed order and throws, naming the first missing id.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.DimensionView;
import com.torderio.xiaofu.view.MultiColorProgressBar;

public final class LinesResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is a DimensionView because bind casts the root to
   * that type.
   */
  @NonNull
  private final DimensionView rootView;

  @NonNull
  public final RelativeLayout llDesc;

  @NonNull
  public final MultiColorProgressBar mcpLines;

  @NonNull
  public final TextView tvGlabellarStria;

  @NonNull
  public final TextView tvHeadLifting;

  @NonNull
  public final TextView tvLaughingFault;

  @NonNull
  public final TextView tvLinesName;

  @NonNull
  public final TextView tvMoreInformation;

  @NonNull
  public final TextView tvNoseSunken;

  @NonNull
  public final TextView tvTextureTag;

  private LinesResultBinding(@NonNull DimensionView rootView, @NonNull RelativeLayout llDesc,
      @NonNull MultiColorProgressBar mcpLines, @NonNull TextView tvGlabellarStria,
      @NonNull TextView tvHeadLifting, @NonNull TextView tvLaughingFault,
      @NonNull TextView tvLinesName, @NonNull TextView tvMoreInformation,
      @NonNull TextView tvNoseSunken, @NonNull TextView tvTextureTag) {
    this.rootView = rootView;
    this.llDesc = llDesc;
    this.mcpLines = mcpLines;
    this.tvGlabellarStria = tvGlabellarStria;
    this.tvHeadLifting = tvHeadLifting;
    this.tvLaughingFault = tvLaughingFault;
    this.tvLinesName = tvLinesName;
    this.tvMoreInformation = tvMoreInformation;
    this.tvNoseSunken = tvNoseSunken;
    this.tvTextureTag = tvTextureTag;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LinesResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so the same bind path
    // runs either way. A null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.lines_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinesResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, and when several views are absent only the first
      // in this sequence is named. For example, with both ll_desc and tv_texture_tag gone, the
      // message names ll_desc.
      id = R.id.ll_desc;
      RelativeLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.mcp_lines;
      MultiColorProgressBar mcpLines = ViewBindings.findChildViewById(rootView, id);
      if (mcpLines == null) {
        break missingId;
      }

      id = R.id.tv_glabellar_stria;
      TextView tvGlabellarStria = ViewBindings.findChildViewById(rootView, id);
      if (tvGlabellarStria == null) {
        break missingId;
      }

      id = R.id.tv_head_lifting;
      TextView tvHeadLifting = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadLifting == null) {
        break missingId;
      }

      id = R.id.tv_laughing_fault;
      TextView tvLaughingFault = ViewBindings.findChildViewById(rootView, id);
      if (tvLaughingFault == null) {
        break missingId;
      }

      id = R.id.tv_lines_name;
      TextView tvLinesName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinesName == null) {
        break missingId;
      }

      id = R.id.tv_more_information;
      TextView tvMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInformation == null) {
        break missingId;
      }

      id = R.id.tv_nose_sunken;
      TextView tvNoseSunken = ViewBindings.findChildViewById(rootView, id);
      if (tvNoseSunken == null) {
        break missingId;
      }

      id = R.id.tv_texture_tag;
      TextView tvTextureTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTextureTag == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. A root that is not a DimensionView throws
      // ClassCastException here instead of the missing-view error.
      return new LinesResultBinding((DimensionView) rootView, llDesc, mcpLines, tvGlabellarStria,
          tvHeadLifting, tvLaughingFault, tvLinesName, tvMoreInformation, tvNoseSunken,
          tvTextureTag);
    }
    // id still holds the failed lookup's value, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
