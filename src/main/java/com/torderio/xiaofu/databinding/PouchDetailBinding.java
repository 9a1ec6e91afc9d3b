/*
 * Provides typed access to the pouch_detail layout, whose root is a NestedScrollView containing an
 * image, two linear layouts and three text views. Both inflate overloads inflate the layout
 * detached and then go through bind, which resolves the six children in a fixed order. The first
 * absent child stops the search and is reported by resource name in a NullPointerException.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class PouchDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView pouchImage;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView pouchNameText;

  @NonNull
  public final TextView pouchTagText;

  @NonNull
  public final TextView titleText;

  private PouchDetailBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivPouch,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llDescription,
      @NonNull TextView tvPouchName, @NonNull TextView tvPouchTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pouchImage = ivPouch;
    this.descLayout = llDesc;
    this.descriptionLayout = llDescription;
    this.pouchNameText = tvPouchName;
    this.pouchTagText = tvPouchTag;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PouchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PouchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached with the parent still supplies its layout parameters. With attachToParent
    // true the view is added afterwards, so a parent must then be given.
    View root = inflater.inflate(R.layout.pouch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PouchDetailBinding.bind(root);
  }

  @NonNull
  public static PouchDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before every lookup, so on a break it names exactly the view that was not
    // found. For example, a layout lacking tv_pouch_tag passes the first four checks and reports
    // tv_pouch_tag.
    missingId: {
      id = R.id.iv_pouch;
      ImageView ivPouch = ViewBindings.findChildViewById(rootView, id);
      if (ivPouch == null) {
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

      id = R.id.tv_pouch_name;
      TextView tvPouchName = ViewBindings.findChildViewById(rootView, id);
      if (tvPouchName == null) {
        break missingId;
      }

      id = R.id.tv_pouch_tag;
      TextView tvPouchTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPouchTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views exist at this point; the root cast fails with ClassCastException if the
      // layout's root is not a NestedScrollView.
      return new PouchDetailBinding((NestedScrollView) rootView, ivPouch, llDesc, llDescription,
          tvPouchName, tvPouchTag, tvTitle);
    }
    // Only reached through a break, since the labeled block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
