/*
 * Gives typed access to the five required child views of the version_info layout under a
 * LinearLayout root: a RecyclerView for the update log and four TextViews for version and date
 * text. Both inflate methods end in bind. bind finds each view by id in order and throws
 * NullPointerException naming the first id that is missing.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class VersionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView updateLogList;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView bleVersionText;

  @NonNull
  public final TextView firmwareVersionText;

  @NonNull
  public final TextView updateDateText;

  private VersionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemUpdateLog, @NonNull TextView tvAppVersion,
      @NonNull TextView tvBleVersion, @NonNull TextView tvFirmwareVersion,
      @NonNull TextView tvUpdateDate) {
    this.rootView = rootView;
    // Constructor arguments use different names from the fields and are stored by position.
    this.updateLogList = rvItemUpdateLog;
    this.appVersionText = tvAppVersion;
    this.bleVersionText = tvBleVersion;
    this.firmwareVersionText = tvFirmwareVersion;
    this.updateDateText = tvUpdateDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and gets no layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only supplying layout parameters. When attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id naming the first view that was not found.
    missingId: {
      id = R.id.update_log_list;
      RecyclerView updateLogList = ViewBindings.findChildViewById(rootView, id);
      if (updateLogList == null) {
        break missingId;
      }

      id = R.id.appVersionText;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.bleVersionText;
      TextView bleVersionText = ViewBindings.findChildViewById(rootView, id);
      if (bleVersionText == null) {
        break missingId;
      }

      id = R.id.firmwareVersionText;
      TextView firmwareVersionText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionText == null) {
        break missingId;
      }

      id = R.id.updateDateText;
      TextView updateDateText = ViewBindings.findChildViewById(rootView, id);
      if (updateDateText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a LinearLayout fails the
      // cast.
      return new VersionInfoBinding((LinearLayout) rootView, updateLogList, appVersionText,
          bleVersionText, firmwareVersionText, updateDateText);
    }
    // The message carries the resource name of that id, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
