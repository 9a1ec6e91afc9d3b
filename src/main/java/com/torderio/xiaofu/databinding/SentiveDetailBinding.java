/*
 * Inflates the sentive_detail layout, whose root is a NestedScrollView, and binds it to an
 * ImageView, two LinearLayouts and three TextViews. bind resolves iv_sentive, ll_desc,
 * ll_description, tv_sentive_name, tv_sentive_tag and tv_title in that order. It either returns a
 * binding with all six set or throws a NullPointerException naming the first missing id. Because
 * the root is itself the scroll container, getRoot returns the scrolling view directly.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torderio.xiaofu.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SentiveDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView sentiveImage;

  /**
   * descLayout (ll_desc) and descriptionLayout (ll_description) are separate views. Both are
   * LinearLayouts, so mixing them up compiles but changes the wrong container.
   */
  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView sentiveName;

  @NonNull
  public final TextView sentiveTag;

  @NonNull
  public final TextView title;

  /**
   * Two LinearLayouts and three TextViews sit next to each other in this list, so a swap compiles
   * silently. Keep the order that bind passes.
   */
  private SentiveDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivSentive, @NonNull LinearLayout llDesc,
      @NonNull LinearLayout llDescription, @NonNull TextView tvSentiveName,
      @NonNull TextView tvSentiveTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sentiveImage = ivSentive;
    this.descLayout = llDesc;
    this.descriptionLayout = llDescription;
    this.sentiveName = tvSentiveName;
    this.sentiveTag = tvSentiveTag;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SentiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater give the root LayoutParams. Attaching is done afterwards
    // by addView.
    View root = inflater.inflate(AppResources.LayoutRes.sentive_detail, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentiveDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id keeps the last id tried, so a break leaves it naming the view that findChildViewById did
    // not find.
    missingId: {
      id = AppResources.IdRes.iv_sentive;
      ImageView sentiveImage = ViewBindings.findChildViewById(rootView, id);
      if (sentiveImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_desc;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_description;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sentive_name;
      TextView sentiveName = ViewBindings.findChildViewById(rootView, id);
      if (sentiveName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sentive_tag;
      TextView sentiveTag = ViewBindings.findChildViewById(rootView, id);
      if (sentiveTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a NestedScrollView.
      return new SentiveDetailBinding((NestedScrollView) rootView, sentiveImage, descLayout,
          descriptionLayout, sentiveName, sentiveTag, title);
    }
    // getResourceName gives the full package:type/entry name of the missing id, for example the
    // name of tv_title if only that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
