/*
 * Binds the card title layout, a CardView holding a content frame, a background image and two text
 * views, into typed fields. inflate inflates the layout and passes its root to bind. bind finds
 * the four children by id in a fixed order, throws on the first one that is absent, and otherwise
 * builds the binding.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class CardTitleBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private CardTitleBinding(@NonNull CardView rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivBgCardView, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.contentLayout = flContent;
    this.backgroundImage = ivBgCardView;
    this.subtitle = tvSubtitle;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vw_card_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTitleBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // On a failed lookup, id still holds that view's id, so the message names it; for example, a
    // layout without tv_subtitle fails naming tv_subtitle, even though fl_content and
    // iv_bg_card_view were found.
    missingId: {
      id = R.id.fl_content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg_card_view;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardTitleBinding((CardView) rootView, contentLayout, backgroundImage, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
