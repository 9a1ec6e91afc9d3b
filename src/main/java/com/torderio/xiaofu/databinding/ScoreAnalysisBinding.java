/*
 * Binds the score_analysis layout to typed final fields. Its FrameLayout root holds a hide-score
 * icon and its LinearLayout, device and phone analysis layouts, and a BaseTitleBarLayout.
 * Inflation goes through the inflater without attaching and optionally adds the root to a parent.
 * bind then looks the five children up by id, throwing with the first missing view's resource
 * name.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScoreAnalysisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView hideScoreIv;

  @NonNull
  public final LinearLayout hideScoreLayout;

  @NonNull
  public final LinearLayout deviceAnalysisLayout;

  @NonNull
  public final RelativeLayout phoneAnalysisLayout;

  @NonNull
  public final BaseTitleBarLayout titleBar;

  /**
   * The constructor only stores the views; bind checks that none is null before calling it.
   * hideScoreLlyt, llDeviceAnalysis and llPhoneAnalysis land in fields with different names.
   */
  private ScoreAnalysisBinding(@NonNull FrameLayout rootView, @NonNull ImageView hideScoreIv,
      @NonNull LinearLayout hideScoreLlyt, @NonNull LinearLayout llDeviceAnalysis,
      @NonNull RelativeLayout llPhoneAnalysis, @NonNull BaseTitleBarLayout titleBtbl) {
    this.rootView = rootView;
    this.hideScoreIv = hideScoreIv;
    this.hideScoreLayout = hideScoreLlyt;
    this.deviceAnalysisLayout = llDeviceAnalysis;
    this.phoneAnalysisLayout = llPhoneAnalysis;
    this.titleBar = titleBtbl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false for the inflater call. The addView below handles attachment and
    // fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.score_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks here with id left at that view's id. For instance, if
    // hide_score_iv is found but hide_score_llyt is not, the message names hide_score_llyt.
    missingId: {
      id = R.id.hide_score_iv;
      ImageView hideScoreIv = ViewBindings.findChildViewById(rootView, id);
      if (hideScoreIv == null) {
        break missingId;
      }

      id = R.id.hide_score_llyt;
      LinearLayout hideScoreLlyt = ViewBindings.findChildViewById(rootView, id);
      if (hideScoreLlyt == null) {
        break missingId;
      }

      id = R.id.ll_device_analysis;
      LinearLayout llDeviceAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_phone_analysis;
      RelativeLayout llPhoneAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneAnalysis == null) {
        break missingId;
      }

      id = R.id.title_btbl;
      BaseTitleBarLayout titleBtbl = ViewBindings.findChildViewById(rootView, id);
      if (titleBtbl == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException.
      return new ScoreAnalysisBinding((FrameLayout) rootView, hideScoreIv, hideScoreLlyt,
          llDeviceAnalysis, llPhoneAnalysis, titleBtbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
