/*
 * Binds the hostess-select layout to typed view references: inflate builds the tree from
 * AppResources.LayoutRes.hostessSelect and passes its root to bind. bind looks up six required
 * children by id and stores them with the root in final fields. It stops at the first id it cannot
 * find and throws a NullPointerException naming that resource, so a layout edit that drops or
 * renames one of these ids fails at bind time rather than at a later field access.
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

import com.torderio.xiaofu.AppResources;

public final class HostessSelectBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; bind casts the given view to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView clearInfoIcon;

  @NonNull
  public final LinearLayout selectPersonLayout;

  @NonNull
  public final RelativeLayout hostessInfoLayout;

  @NonNull
  public final TextView hostessNameText;

  @NonNull
  public final TextView listSelectText;

  @NonNull
  public final TextView newCreateText;

  private HostessSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClearInfo,
      @NonNull LinearLayout llSelectPerson, @NonNull RelativeLayout rlHostessInfo,
      @NonNull TextView tvHostessName, @NonNull TextView tvListSelect,
      @NonNull TextView tvNewCreate) {
    rootLayout = rootView;
    clearInfoIcon = ivClearInfo;
    selectPersonLayout = llSelectPerson;
    hostessInfoLayout = rlHostessInfo;
    hostessNameText = tvHostessName;
    listSelectText = tvListSelect;
    newCreateText = tvNewCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HostessSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostessSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and it
    // returns the layout's own root; with attach true the inflater would return the parent, which
    // bind would then search as the root. When attachToParent is true, parent must be non-null
    // because it is used directly.
    View root = inflater.inflate(AppResources.LayoutRes.hostessSelect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostessSelectBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so the code after the labelled block can report exactly which
    // view was missing.
    int id;
    missingId: {
      id = AppResources.IdRes.ivClearInfo;
      ImageView clearInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearInfoIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.llSelectPerson;
      LinearLayout selectPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectPersonLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.rlHostessInfo;
      RelativeLayout hostessInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostessInfoLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvHostessName;
      TextView hostessNameText = ViewBindings.findChildViewById(rootView, id);
      if (hostessNameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvListSelect;
      TextView listSelectText = ViewBindings.findChildViewById(rootView, id);
      if (listSelectText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tvNewCreate;
      TextView newCreateText = ViewBindings.findChildViewById(rootView, id);
      if (newCreateText == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new HostessSelectBinding((LinearLayout) rootView, clearInfoIcon, selectPersonLayout,
          hostessInfoLayout, hostessNameText, listSelectText, newCreateText);
    }
    // getResourceName turns the failing id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
