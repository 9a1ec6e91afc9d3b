/*
 * Binds the poster_description layout, a RelativeLayout root, to nine children: an EditText, an
 * ImageView, several LinearLayouts and TextViews, and an included sub-layout exposed as a nested
 * HostessSelectBinding. inflate passes the inflated root to bind, which resolves each child by id
 * in a fixed order and builds the binding only after every lookup succeeds. The included layout is
 * first found as a plain View and then passed to HostessSelectBinding.bind, so this binding holds
 * a second binding object rather than the raw include root. A missing child ends in a
 * NullPointerException naming its id.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class PosterDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final ImageView hideScoreImage;

  @NonNull
  public final LinearLayout hideScoreLayout;

  /**
   * Nested binding for the include_my_name child, built by HostessSelectBinding.bind from that
   * child view.
   */
  @NonNull
  public final HostessSelectBinding myNameBinding;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView createPosterText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionTipsText;

  /**
   * Private; only bind calls it, with every argument already found to be non-null.
   */
  private PosterDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDescription, @NonNull ImageView hideScoreImg,
      @NonNull LinearLayout hideScoreLlyt, @NonNull HostessSelectBinding includeMyName,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDescription,
      @NonNull TextView tvCreatePoster, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionInputTips) {
    this.rootView = rootView;
    this.descriptionEdit = etDescription;
    this.hideScoreImage = hideScoreImg;
    this.hideScoreLayout = hideScoreLlyt;
    this.myNameBinding = includeMyName;
    this.contentLayout = llContent;
    this.descriptionLayout = llDescription;
    this.createPosterText = tvCreatePoster;
    this.descriptionText = tvDescription;
    this.descriptionTipsText = tvDescriptionInputTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is returned; addView attaches it when asked
    // and then needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.poster_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterDescriptionBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = AppResources.IdRes.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = AppResources.IdRes.hide_score_img;
      ImageView hideScoreImg = ViewBindings.findChildViewById(rootView, id);
      if (hideScoreImg == null) {
        break missingId;
      }

      id = AppResources.IdRes.hide_score_llyt;
      LinearLayout hideScoreLlyt = ViewBindings.findChildViewById(rootView, id);
      if (hideScoreLlyt == null) {
        break missingId;
      }

      id = AppResources.IdRes.include_my_name;
      // Looked up as a plain View because its children are reached through the nested binding
      // rather than through this one.
      View includeMyName = ViewBindings.findChildViewById(rootView, id);
      if (includeMyName == null) {
        break missingId;
      }
      // Runs only after the include root is found, so a missing include is reported under
      // include_my_name. Any exception thrown inside HostessSelectBinding.bind is not caught here;
      // it leaves this method directly and skips the throw below.
      HostessSelectBinding myNameBinding = HostessSelectBinding.bind(includeMyName);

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

      // All nine lookups and the nested bind succeeded; the view passed in must be a
      // RelativeLayout for this cast.
      return new PosterDescriptionBinding((RelativeLayout) rootView, etDescription, hideScoreImg,
          hideScoreLlyt, myNameBinding, llContent, llDescription, tvCreatePoster, tvDescription,
          tvDescriptionInputTips);
    }
    // id holds the last lookup tried; for example, if et_description through ll_content are found
    // but ll_description is not, the message names ll_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
