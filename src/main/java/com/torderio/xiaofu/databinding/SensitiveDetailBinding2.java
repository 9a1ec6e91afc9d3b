/*
 * Holds the seven required child views of the sensitive_detail layout, found by id under a
 * DimensionView root. Callers reach the grade view, the icon, the description layout, the report
 * header and three texts directly. Inflating goes through bind, which checks the views in
 * declaration order and throws on the first one absent, naming it by resource name.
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
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.AnalyticalDetailGradeViewV4;
import com.torderio.xiaofu.view.DimensionView;

public final class SensitiveDetailBinding2 implements ViewBinding {
  @NonNull
  private final DimensionView rootView;

  @NonNull
  public final AnalyticalDetailGradeViewV4 gradeView;

  @NonNull
  public final ImageView sensitiveIcon;

  @NonNull
  public final RelativeLayout descLayout;

  @NonNull
  public final ReportHeadView skinReportHead;

  @NonNull
  public final TextView moreInfoText;

  @NonNull
  public final TextView sensitiveNameText;

  @NonNull
  public final TextView sensitiveTagText;

  private SensitiveDetailBinding2(@NonNull DimensionView rootView,
      @NonNull AnalyticalDetailGradeViewV4 adgv3Sensitive, @NonNull ImageView ivSentive,
      @NonNull RelativeLayout llDesc, @NonNull ReportHeadView skinDetialAnce,
      @NonNull TextView tvMoreInformation, @NonNull TextView tvSentiveName,
      @NonNull TextView tvSentiveTag) {
    this.rootView = rootView;
    // Constructor parameters are stored into the fields one to one in the same order. Their names
    // differ from the field names, so match them by position when editing.
    this.gradeView = adgv3Sensitive;
    this.sensitiveIcon = ivSentive;
    this.descLayout = llDesc;
    this.skinReportHead = skinDetialAnce;
    this.moreInfoText = tvMoreInformation;
    this.sensitiveNameText = tvSentiveName;
    this.sensitiveTagText = tvSentiveTag;
  }

  @Override
  @NonNull
  public DimensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static SensitiveDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensitiveDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, and the parent is still
    // supplied for layout parameters. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sensitive_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensitiveDetailBinding2 bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out with id left on the view that failed, so the checks stop at
    // the first missing one.
    missingId: {
      id = R.id.gradeView;
      AnalyticalDetailGradeViewV4 gradeView = ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      id = R.id.sensitiveIcon;
      ImageView sensitiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveIcon == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      RelativeLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.skinReportHead;
      ReportHeadView skinReportHead = ViewBindings.findChildViewById(rootView, id);
      if (skinReportHead == null) {
        break missingId;
      }

      id = R.id.moreInfoText;
      TextView moreInfoText = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoText == null) {
        break missingId;
      }

      id = R.id.sensitiveNameText;
      TextView sensitiveNameText = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveNameText == null) {
        break missingId;
      }

      id = R.id.sensitiveTagText;
      TextView sensitiveTagText = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveTagText == null) {
        break missingId;
      }

      // The root must itself be a DimensionView. Otherwise the cast throws ClassCastException even
      // when every child was found.
      return new SensitiveDetailBinding2((DimensionView) rootView, gradeView, sensitiveIcon,
          descLayout, skinReportHead, moreInfoText, sensitiveNameText, sensitiveTagText);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
