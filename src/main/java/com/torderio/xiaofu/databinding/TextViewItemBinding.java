/*
 * Wraps a layout whose root is a single TextView and exposes that view twice, through getRoot and
 * as the text field.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torderio.xiaofu.R;

public final class TextViewItemBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private TextViewItemBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.root = rootView;
    this.text = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static TextViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it after a
    // detached inflate.
    View root = inflater.inflate(R.layout.p4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewItemBinding bind(@NonNull View rootView) {
    // Fails at once with a message naming the parameter when a null view gets past the @NonNull
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so no id lookup happens and nothing can be reported
    // missing.
    TextView textView = (TextView) rootView;

    return new TextViewItemBinding((TextView) rootView, textView);
  }
}
