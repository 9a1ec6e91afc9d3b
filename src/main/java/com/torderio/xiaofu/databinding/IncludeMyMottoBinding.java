/*
 * Wraps an inflated include_my_motto tree and exposes the motto input, the motto item row and the
 * two text views as final fields. A caller either inflates the layout, which then binds the new
 * root, or passes an existing root, such as the included view inside a larger layout, straight to
 * bind. bind resolves the four children in a fixed order and fails on the first one that is
 * absent. The result is therefore either complete or not built at all.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

/**
 * View binding for include_my_motto, the motto block that ProfileEditBinding includes: the motto
 * text, the row of suggested mottos and two hint texts.
 */
public final class IncludeMyMottoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMotto;

  @NonNull
  public final LinearLayout llMottoItems;

  @NonNull
  public final TextView tvMottoDes;

  @NonNull
  public final TextView tvMottoInputTips;

  private IncludeMyMottoBinding(@NonNull LinearLayout rootView, @NonNull EditText etMotto,
      @NonNull LinearLayout llMottoItems, @NonNull TextView tvMottoDes,
      @NonNull TextView tvMottoInputTips) {
    this.rootView = rootView;
    this.etMotto = etMotto;
    this.llMottoItems = llMottoItems;
    this.tvMottoDes = tvMottoDes;
    this.tvMottoInputTips = tvMottoInputTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMyMottoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyMottoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout root; the optional attach is done
    // by hand below.
    View root = inflater.inflate(R.layout.include_my_motto, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyMottoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it names the view that was not found,
    // for example tv_motto_des when only the first two lookups succeed.
    missingId: {
      id = R.id.et_motto;
      EditText etMotto = ViewBindings.findChildViewById(rootView, id);
      if (etMotto == null) {
        break missingId;
      }

      id = R.id.ll_motto_items;
      LinearLayout llMottoItems = ViewBindings.findChildViewById(rootView, id);
      if (llMottoItems == null) {
        break missingId;
      }

      id = R.id.tv_motto_des;
      TextView tvMottoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMottoDes == null) {
        break missingId;
      }

      id = R.id.tv_motto_input_tips;
      TextView tvMottoInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMottoInputTips == null) {
        break missingId;
      }

      // Assumes the root of this layout is a LinearLayout; another root type makes the cast throw.
      return new IncludeMyMottoBinding((LinearLayout) rootView, etMotto, llMottoItems, tvMottoDes,
          tvMottoInputTips);
    }
    // getResourceName expands the numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
