/*
 * Gives typed access to the tag layout: a LinearLayout root holding one text view, tagName. The
 * inflate overloads create the layout, optionally add it to a parent, and pass the root to bind.
 * bind throws with the resource name of tv_tag_name if that view is missing.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tagName;

  private TagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTagName) {
    this.root = rootView;
    this.tagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach; the addView below does so only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(com.torderio.xiaofu.R.layout.tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The block has a single lookup, so the only id a break can report is tv_tag_name.
    missingId: {
      id = com.torderio.xiaofu.R.id.tv_tag_name;
      TextView tagName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TagBinding((LinearLayout) rootView, tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
