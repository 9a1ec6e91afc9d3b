/*
 * Connects the tag_name_item layout, a LinearLayout root with one TextView, to the tagNameText
 * field. inflate and inflateAndAttach inflate the layout and pass it to bind. bind returns the
 * binding or throws a NullPointerException naming tv_tag_name.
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

import com.torderio.xiaofu.AppResources;

public final class TagNameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ID tv_tag_name.
   */
  @NonNull
  public final TextView tagNameText;

  private TagNameItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.tagNameText = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static TagNameItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding happens below when attachToParent is true.
    View view = inflater.inflate(AppResources.LayoutRes.tag_name_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static TagNameItemBinding bind(@NonNull View rootView) {
    // id keeps the searched ID for the error message.
    int id;
    missingId: {
      id = AppResources.IdRes.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // Reached only after tv_tag_name was found. The root must be a LinearLayout for the cast.
      return new TagNameItemBinding((LinearLayout) rootView, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
