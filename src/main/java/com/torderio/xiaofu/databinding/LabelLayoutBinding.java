/*
 * Exposes the single label TextView of a layout with a FrameLayout root; inflate produces the
 * hierarchy from AppResources.LayoutRes.labelLayout, and bind finds the text view by ID.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class LabelLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView labelTv;

  private LabelLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView labelLayoutTv) {
    this.rootLayout = rootView;
    this.labelTv = labelLayoutTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate returns the label root because attach is false; adding it to parent afterwards needs
    // a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.labelLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelLayoutBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: the lookup and its failure path sit
    // inline, throwing a NullPointerException carrying the resource name of the missing ID.
    int id = AppResources.IdRes.labelLayoutTv;
    TextView labelTv = ViewBindings.findChildViewById(rootView, id);
    if (labelTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the label is found, so a missing label is reported even if the
    // root type is also wrong.
    return new LabelLayoutBinding((FrameLayout) rootView, labelTv);
  }
}
