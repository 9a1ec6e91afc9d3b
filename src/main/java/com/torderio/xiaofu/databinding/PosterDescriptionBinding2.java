/*
 * Binds the poster_description layout, whose RelativeLayout root holds an EditText, an included
 * sub-layout, two LinearLayouts and three TextViews. inflate builds the tree and calls bind, which
 * looks up each child by id in field order and throws with the resource name of the first one
 * missing. The included view is not stored as a plain view. bind passes it to
 * HostessSelectBinding.bind, so myName is a nested binding, and it is built before the remaining
 * children here are searched.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class PosterDescriptionBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText descriptionInput;

  /**
   * A nested binding built from the view found under include_my_name, not the view itself.
   */
  @NonNull
  public final HostessSelectBinding myName;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView posterText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionTips;

  /**
   * Only bind calls this, after every lookup and the nested bind have completed.
   */
  private PosterDescriptionBinding2(@NonNull RelativeLayout rootView,
      @NonNull EditText etDescription, @NonNull HostessSelectBinding includeMyName,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDescription,
      @NonNull TextView tvCreatePoster, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionInputTips) {
    this.rootView = rootView;
    this.descriptionInput = etDescription;
    this.myName = includeMyName;
    this.contentLayout = llContent;
    this.descriptionLayout = llDescription;
    this.posterText = tvCreatePoster;
    this.descriptionText = tvDescription;
    this.descriptionTips = tvDescriptionInputTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterDescriptionBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterDescriptionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root and not the parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.poster_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterDescriptionBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.IdRes.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = AppResources.IdRes.include_my_name;
      // Looked up as a plain View; typed access to its children comes from the nested binding
      // built next.
      View includeMyName = ViewBindings.findChildViewById(rootView, id);
      if (includeMyName == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here, before ll_content and the
      // later ids are searched.
      HostessSelectBinding binding_includeMyName = HostessSelectBinding.bind(includeMyName);

      id = AppResources.IdRes.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_create_poster;
      TextView tvCreatePoster = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePoster == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_description_input_tips;
      TextView tvDescriptionInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionInputTips == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new PosterDescriptionBinding2((RelativeLayout) rootView, etDescription,
          binding_includeMyName, llContent, llDescription, tvCreatePoster, tvDescription,
          tvDescriptionInputTips);
    }
    // Example: if tv_description is missing, the five lookups before it have succeeded, so the
    // message names tv_description and tv_description_input_tips is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
